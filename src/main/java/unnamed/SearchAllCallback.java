/*
 * Pull and footer listener for the search-all list. Pulling from the top calls resetCurrentPage
 * with 1 and then invokeGetDetail with 1. The footer calls invokeGetDetail alone, without any
 * reset.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

/**
 * Pull refresh asks page 1 again; the footer asks the next page.
 */
public final class SearchAllCallback implements PullDownListView.OnRefreshListener, PullDownListView.OnFootRefreshListener {
    final InfoReleaseSearchAll activity;

    public SearchAllCallback(InfoReleaseSearchAll activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        InfoReleaseSearchAll.resetCurrentPage(activity, 1);
        InfoReleaseSearchAll.invokeGetDetail(activity, 1);
    }

    @Override
    public final void onFootRefresh() {
        InfoReleaseSearchAll.invokeGetDetail(activity, 1);
    }
}
