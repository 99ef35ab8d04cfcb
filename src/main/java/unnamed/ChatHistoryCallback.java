/*
 * Runs on the XmppRequestPool thread and loads one page of stored messages between the chat's user
 * JID and the given JID into the activity's temporary list. It returns 1 on success and -1 on any
 * exception. On page 0 it first calls getPageCount, so the total page count is set before the
 * handler decides whether pulling down is allowed.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;
import cn.cyrenia.vertify.network.XmppRequestPool.DoXmppRequest;

/**
 * 从本地库读出与该聊天对象的当前页消息；首次读取前先算出总页数
 */
public final class ChatHistoryCallback implements DoXmppRequest {
    final XfChatHistory activity;
    final String jid;

    public ChatHistoryCallback(XfChatHistory activity, String jid) {
        this.activity = activity;
        this.jid = jid;
    }

    @Override
    public int onXmppRequest() {
        try {
            if (XfChatHistory.getCurrentPage(activity) == 0) {
                XfChatHistory.getPageCount(activity, jid);
            }
            // The temporary list is written here, on the background thread, and read by the
            // handler only after the result message arrives.
            XfChatHistory.setItemListTemp(activity, RoasterMessageDao.getInstance(activity).getChatMsgList2Roster(
                    XfChatHistory.getServerInfo(activity).getUserJid(), jid,
                    XfChatHistory.getCurrentPage(activity), XfChatHistory.getPageSize(activity)));
            return 1;
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }
}
