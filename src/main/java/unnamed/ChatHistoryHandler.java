/*
 * Applies a loaded history page after ChatHistoryCallback has filled the temporary list. The first
 * reply finds no adapter, so it builds one over the activity's item list with the user's face and
 * nickname. Later replies put the older page at the front. It then shows the empty view for an
 * empty list and allows pulling down only while the current page is below the total page count.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史消息Handler：首页建列表并滚到最新，较早的页放在最前并停在原来看的位置
 */
@SuppressLint("HandlerLeak")
public final class ChatHistoryHandler extends Handler {
    final XfChatHistory activity;
    final XfChatAdapter.OnCellClickListeners cellListener;

    public ChatHistoryHandler(XfChatHistory activity, XfChatAdapter.OnCellClickListeners cellListener) {
        this.activity = activity;
        this.cellListener = cellListener;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 1) {
            return;
        }
        // Ends the pull-down indicator first, so it stops even when the page adds nothing.
        XfChatHistory.getChatListView(activity).onHeadRefreshComplete();
        List<XChartMsgVo> temp = XfChatHistory.getItemListTemp(activity);
        // A null temporary list is treated as an empty page.
        if (temp == null) {
            temp = new ArrayList<XChartMsgVo>();
        }
        List<XChartMsgVo> itemList = XfChatHistory.getItemList(activity);
        // No adapter yet means this reply carries the first page.
        if (XfChatHistory.getChatAdapter(activity) == null) {
            itemList.addAll(temp);
            XfChatAdapter adapter = new XfChatAdapter(activity, itemList, activity.getInfo().getHeadFace(),
                    activity.getInfo().getNickName(), XfChatHistory.getServerInfo(activity));
            adapter.setOnCellClickListener(cellListener);
            XfChatHistory.setChatAdapter(activity, adapter);
            XfChatHistory.getChatListView(activity).setAdapter(adapter);
            XfChatHistory.dataChange(activity);
        } else {
            // Older messages go to the front. Selecting temp.size() keeps the previous first
            // message in view; for example, prepending 20 items selects index 20, where that
            // message now sits.
            itemList.addAll(0, temp);
            XfChatHistory.getChatAdapter(activity).notifyDataSetChanged();
            XfChatHistory.getChatListView(activity).setSelection(temp.size());
        }
        XfChatHistory.getEmptyView(activity).setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
        // 还有更早的页时才能下拉
        XfChatHistory.getChatListView(activity).setRefreshable(
                XfChatHistory.getCurrentPage(activity) < XfChatHistory.getTotalPageCount(activity));
    }
}
