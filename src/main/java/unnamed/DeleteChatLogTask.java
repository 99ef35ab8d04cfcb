/*
 * XMPP request-pool job that deletes the locally stored chat log matching one app id, server JID
 * and user JID.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;
import cn.cyrenia.vertify.network.XmppRequestPool.DoXmppRequest;

public final class DeleteChatLogTask implements DoXmppRequest {
    final MsgFragment fragment;
    final XChartMsgVo msgVo;


    public DeleteChatLogTask(MsgFragment fragment, XChartMsgVo msgVo) {
        this.fragment = fragment;
        this.msgVo = msgVo;
    }

    @Override
    public int onXmppRequest() {
        // Returns 1 once the DAO call returns and -1 if it throws. The exception is only printed,
        // so the caller learns of failure through the return code alone.
        try {
            RoasterMessageDao.getInstance(fragment.getActivity()).delRosterChatLogByJID(msgVo.getAppId(), msgVo.getServerJid(),msgVo.getUserJid());

            return 1;
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }
}
