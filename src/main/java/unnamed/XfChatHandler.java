package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 聊天Handler
 */
public final class XfChatHandler extends Handler {
    /**
     * Held weakly so that queued messages do not keep a closed chat screen in memory.
     */
    WeakReference<XfChatAct> activityRef;
    
    public XfChatHandler(XfChatAct topActivity) {
        activityRef = new WeakReference<>(topActivity);
    }
    
    /**
     * Runs on the handler's thread. what=1 is a finished history page, 2 sends the pending
     * message, 3 updates a send status, 4 applies the server's details.
     */
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();

        Bundle data = msg.getData();
        XfChatAct tmpAct = activityRef.get();
        // A reply that arrives after the chat screen is gone has nothing to update.
        if (tmpAct == null) {
            return;
        }
        // The loading dialog is dismissed for every message type, before the switch.
        XfChatAct.getLoadDialog(tmpAct).dismiss();
        
        switch (msg.what){
            // A finished history page. A missing result is treated as an empty list so that the
            // addAll calls below stay valid.
            case 1:
                XfChatAct.getListView(tmpAct).onHeadRefreshComplete();
                if(XfChatAct.getLoadedMsgList(tmpAct) == null){
                    XfChatAct.setLoadedMsgList(tmpAct,new ArrayList<XChartMsgVo>());
                }
                // First page: the adapter is built over the activity's message list, so that list
                // must be filled before the adapter is created.
                if(XfChatAct.getChatAdapter(tmpAct) == null){
                    XfChatAct.getMsgList(tmpAct).addAll(XfChatAct.getLoadedMsgList(tmpAct));
                    XfChatAct.setChatAdapter(tmpAct,new XfChatAdapter(XfChatAct.getContext(tmpAct), XfChatAct.getMsgList(tmpAct), XfChatAct.getSelfHeadFace(tmpAct), XfChatAct.getSelfNickName(tmpAct),XfChatAct.getRoasterInfo(tmpAct)));
                    XfChatAct.getChatAdapter(tmpAct).setOnCellClickListener(tmpAct);
                    XfChatAct.getListView(tmpAct).setAdapter(XfChatAct.getChatAdapter(tmpAct));
                    XfChatAct.refreshMsgList(tmpAct);

                }else{
                    // Later pages are older messages, so they are put at the head of the list.
                    XfChatAct.getMsgList(tmpAct).addAll(0, XfChatAct.getLoadedMsgList(tmpAct));
                    XfChatAct.getChatAdapter(tmpAct).notifyDataSetChanged();
                    XfChatAct.getListView(tmpAct).setSelected(true);
                    // Keeps the rows the user was reading in view. For example, after 20 older
                    // rows are loaded, selection 20 is the row that was on top before.
                    XfChatAct.getListView(tmpAct).setSelection(XfChatAct.getLoadedMsgList(tmpAct).size());

                }
				// Pull-to-load stays on only while pages remain. For example, page 2 of 3 keeps it
				// on and page 3 of 3 turns it off.
				if (XfChatAct.getCurrentPage(tmpAct) < XfChatAct.getTotalPage(tmpAct)) {// 当当前页总数小于总页数的时候，加载更多可用
					XfChatAct.enableLoadMore(tmpAct);
				} else {
					XfChatAct.getListView(tmpAct).setRefreshable(false);// 否则不可用
				}
                break;
            case 2://发送消息
                // The pending message is read twice here, once to build the request parameters and
                // once as the message itself. Both reads should return the same object.
                XfChatAct.sendMsgRequest(tmpAct,2, XfChatAct.buildMsgParam(tmpAct, XfChatAct.getPendingMsg(tmpAct)), XfChatAct.getPendingMsg(tmpAct));
                break;
            case 3://更新当前聊天记录当中的发送状态
                // requestParam holds the message's UUID, used to match both the stored row and the
                // row in memory.
                String tmpUUid = data.getString("requestParam");
                int status = data.getInt("intresult");

                RoasterMessageDao.getInstance(XfChatAct.getContext(tmpAct)).updateMsgSendStatue(tmpUUid, status);
                // Searches from the newest message, since the one that was just sent is most
                // likely near the end. It stops at the first id that matches.
                for (int i = XfChatAct.getMsgList(tmpAct).size() -1; i >=0; i--) {
                    if(XfChatAct.getMsgList(tmpAct).get(i).getId() != null && XfChatAct.getMsgList(tmpAct).get(i).getId().equals(tmpUUid)){
                        XfChatAct.getMsgList(tmpAct).get(i).setSendStatus(status);
                        XfChatAct.refreshMsgList(tmpAct);
                        break;
                    }
                }
                break;
            case 4://服务器的详情返回回来
                // A null result leaves the title and contact info unchanged.
                String soresult  = data.getString("soresult");
                if(soresult!=null){

                    ServerInfoVo vo = JsonParserUtil.parseJson2Vo(soresult, ServerInfoVo.class);
                    if(vo!=null){
                        // The nickname is preferred. The service name is used when the nickname is
                        // empty and may be empty itself.
                        if(StringUtil.isNotNull(vo.getServiceUserNickName())){
                            XfChatAct.getRoasterInfo(tmpAct).setRoasterName(vo.getServiceUserNickName());
                            XfChatAct.getTitleText(tmpAct).setText(vo.getServiceUserNickName());
                        }else{
                            XfChatAct.getRoasterInfo(tmpAct).setRoasterName(vo.getServiceName());
                            XfChatAct.getTitleText(tmpAct).setText(vo.getServiceName());
                        }

                        if(StringUtil.isNotNull(vo.getServiceHeadFace())){
                            XfChatAct.getRoasterInfo(tmpAct).setRoasterHeadFace(vo.getServiceHeadFace());
                        }
                        // The contact info is saved before the list redraws, so the name and head
                        // image stay the same after a restart.
                        XfChatAct.saveRoasterInfo(tmpAct,XfChatAct.getRoasterInfo(tmpAct));
                        if(XfChatAct.getChatAdapter(tmpAct)!=null){
                            XfChatAct.getChatAdapter(tmpAct).notifyDataSetChanged();
                        }
                    }
                }

                break;
        }
    }
}
