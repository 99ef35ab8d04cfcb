/*
 * XMPP request-pool job that reloads MsgFragment's data list from stored roster history for the
 * current user's JID user name. The list contents are replaced when the DAO returns a list. The
 * list is emptied when XMPP_HAVE_ROSTER_POWER is 0. Returns 1 on completion and -1 on any
 * exception.
 */
package unnamed;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;
import cn.cyrenia.vertify.network.XmppRequestPool.DoXmppRequest;

import java.util.List;

public final class LoadRosterHistoryTask implements DoXmppRequest {
   final MsgFragment fragment;

   public LoadRosterHistoryTask(MsgFragment fragment){
       this.fragment = fragment;
  }

  @Override
 public int onXmppRequest() {
       try {
                List<XChartMsgVo> result  = RoasterMessageDao.getInstance(fragment.getActivity()).getRosterHisList(MsgFragment.getInfo(this.fragment).getUserJIDUserName());

                // A null result keeps the existing list contents.
                if(result != null){
                    if(MsgFragment.getSimpleData(fragment) != null){
                        MsgFragment.getSimpleData(fragment).clear();
                    }

                    MsgFragment.getSimpleData(fragment).addAll(result);
                    
                }
                // A power flag of 0 empties the list even after a successful load.
                if(HQCHApplication.XMPP_HAVE_ROSTER_POWER == 0){
                	MsgFragment.getSimpleData(fragment).clear();
                }
               return 1;
           } catch (Exception ex) {
               ex.printStackTrace();
               return -1;
           }
        }
}
