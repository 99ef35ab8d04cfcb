/*
 * Pull-down handler for chat history. While more pages remain, it moves to the next page and
 * requests it with what 1. When none remain, it ends the refresh and turns pulling off.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;

/**
 * 下拉读取更早一页，没有更早的页时停止
 */
public final class ChatHistoryRefreshListener implements PullDownListView.OnRefreshListener {
    final XfChatHistory activity;

    public ChatHistoryRefreshListener(XfChatHistory activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        if (XfChatHistory.getCurrentPage(activity) < XfChatHistory.getTotalPageCount(activity)) {
            // The page number is raised before the request, so the background callback reads the
            // new page.
            XfChatHistory.setCurrentPage(activity, XfChatHistory.getCurrentPage(activity) + 1);
            XfChatHistory.getHistoryMsg(activity, 1, XfChatHistory.getServerInfo(activity).getRoasterJid());
        } else {
            XfChatHistory.getChatListView(activity).onHeadRefreshComplete();
            XfChatHistory.getChatListView(activity).setRefreshable(false);
        }
    }
}
