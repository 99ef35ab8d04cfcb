/*
 * A pull on the message list calls MsgFragment.sendRosterRequest with 1, the same call MsgHandler
 * makes for what 2; the layout argument is not read.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

/**
 * 下拉刷新最近聊天
 */
public final class MsgRefreshListener implements PullToRefreshLayoutforAutoMoreSwipe.OnRefreshListener {
    final MsgFragment fragment;

    public MsgRefreshListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh(PullToRefreshLayoutforAutoMoreSwipe layout) {
        MsgFragment.sendRosterRequest(fragment, 1);
    }
}
