/*
 * Main-thread handler for chat screen replies, each told apart by what. Code 1 appends or prepends
 * a loaded message page and sets pull-to-refresh. Code 2 sends the pending message. Code 3 writes
 * a message's send status to the DB and the list. Code 4 applies server details to the title and
 * roster info. The load dialog is dismissed before any case runs.
 */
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
     * A weak reference lets the activity be collected while messages are still queued.
     */
    WeakReference<XfChatAct> activityRef;
    
    public XfChatHandler(XfChatAct activity) {
        activityRef = new WeakReference<>(activity);
    }
    
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        Bundle data = msg.getData();
        XfChatAct activity = activityRef.get();
        // A reply that arrives after the chat screen is gone has nothing to update.
        if (activity == null) {
            return;
        }
        // Dismissed for every message code, before the switch.
        XfChatAct.getLoadDialog(activity).dismiss();
        
        switch (msg.what){
            // A page of messages has loaded, so the header refresh is ended first.
            case 1:
                XfChatAct.getListView(activity).onHeadRefreshComplete();
                // A null loaded list is replaced with an empty one, so the addAll calls below
                // always get a list.
                if(XfChatAct.getLoadedMsgList(activity) == null){
                    XfChatAct.setLoadedMsgList(activity,new ArrayList<XChartMsgVo>());
                }
                // First page: the adapter does not exist yet, so the messages are appended and the
                // adapter is built, given click handling and attached.
                if(XfChatAct.getChatAdapter(activity) == null){
                    XfChatAct.getMsgList(activity).addAll(XfChatAct.getLoadedMsgList(activity));
                    XfChatAct.setChatAdapter(activity,new XfChatAdapter(XfChatAct.getContext(activity), XfChatAct.getMsgList(activity), XfChatAct.getSelfHeadFace(activity), XfChatAct.getSelfNickName(activity),XfChatAct.getRoasterInfo(activity)));
                    XfChatAct.getChatAdapter(activity).setOnCellClickListener(activity);
                    XfChatAct.getListView(activity).setAdapter(XfChatAct.getChatAdapter(activity));
                    XfChatAct.refreshMsgList(activity);

                }else{
                    // Later pages hold older messages, so they go in at index 0. Selecting index
                    // loadedSize keeps the previously top row in view; with 20 loaded, selection
                    // 20 is that former first row.
                    XfChatAct.getMsgList(activity).addAll(0, XfChatAct.getLoadedMsgList(activity));
                    XfChatAct.getChatAdapter(activity).notifyDataSetChanged();
                    XfChatAct.getListView(activity).setSelected(true);
                    XfChatAct.getListView(activity).setSelection(XfChatAct.getLoadedMsgList(activity).size());

                }
				if (XfChatAct.getCurrentPage(activity) < XfChatAct.getTotalPage(activity)) {// 当当前页总数小于总页数的时候，加载更多可用
					XfChatAct.enableLoadMore(activity);
				} else {
					XfChatAct.getListView(activity).setRefreshable(false);// 否则不可用
				}
                break;
            case 2://发送消息
                // Sends the pending message with request code 2, building its parameters from the
                // same pending message.
                XfChatAct.sendMsgRequest(activity,2, XfChatAct.buildMsgParam(activity, XfChatAct.getPendingMsg(activity)), XfChatAct.getPendingMsg(activity));
                break;
            case 3://更新当前聊天记录当中的发送状态
                // requestParam carries the message id and intresult carries the new status.
                String msgId = data.getString("requestParam");
                int status = data.getInt("intresult");

                RoasterMessageDao.getInstance(XfChatAct.getContext(activity)).updateMsgSendStatue(msgId, status);
                // The scan runs from the newest end, and only the first matching id is updated and
                // redrawn.
                for (int i = XfChatAct.getMsgList(activity).size() -1; i >=0; i--) {
                    if(XfChatAct.getMsgList(activity).get(i).getId() != null && XfChatAct.getMsgList(activity).get(i).getId().equals(msgId)){
                        XfChatAct.getMsgList(activity).get(i).setSendStatus(status);
                        XfChatAct.refreshMsgList(activity);
                        break;
                    }
                }
                break;
            case 4://服务器的详情返回回来
                // Nothing changes when soresult is missing or does not parse.
                String soresult  = data.getString("soresult");
                if(soresult!=null){

                    ServerInfoVo vo = JsonParserUtil.parseJson2Vo(soresult, ServerInfoVo.class);
                    if(vo!=null){
                        // The nickname wins when it is set; otherwise the service name becomes
                        // both the roster name and the title.
                        if(StringUtil.isNotNull(vo.getServiceUserNickName())){
                            XfChatAct.getRoasterInfo(activity).setRoasterName(vo.getServiceUserNickName());
                            XfChatAct.getTitleText(activity).setText(vo.getServiceUserNickName());
                        }else{
                            XfChatAct.getRoasterInfo(activity).setRoasterName(vo.getServiceName());
                            XfChatAct.getTitleText(activity).setText(vo.getServiceName());
                        }

                        // An empty head face keeps the current avatar URL.
                        if(StringUtil.isNotNull(vo.getServiceHeadFace())){
                            XfChatAct.getRoasterInfo(activity).setRoasterHeadFace(vo.getServiceHeadFace());
                        }
                        // The roster info is saved even if only the name changed. The adapter is
                        // redrawn only when it already exists.
                        XfChatAct.saveRoasterInfo(activity,XfChatAct.getRoasterInfo(activity));
                        if(XfChatAct.getChatAdapter(activity)!=null){
                            XfChatAct.getChatAdapter(activity).notifyDataSetChanged();
                        }
                    }
                }

                break;
        }
    }
}
