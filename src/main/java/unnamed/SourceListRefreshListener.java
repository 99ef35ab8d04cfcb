package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

/**
 * Pull-down refresh: resets the page to 1 and reloads through searchDetail, so the list restarts
 * with the keyword, filters and sort that the screen shows.
 */
public final class SourceListRefreshListener implements OnRefreshListener {
    final InfoSubCategorySourceList activity;

    public SourceListRefreshListener(InfoSubCategorySourceList activity) {
        this.activity=activity;
    }

    @Override
    public final void onRefresh() {
        //下拉刷新的时候把页数还原1
        InfoSubCategorySourceList.resetCurrentPage(activity, 1);
        InfoSubCategorySourceList.invokeSearchDetail(activity, 3);
    }

}
