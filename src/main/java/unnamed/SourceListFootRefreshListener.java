package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

/**
 * Footer pull-to-load-more listener; it continues through invokeSearchDetail with 3, so the keyword,
 * filters and sort are kept, and does not reset the page.
 */
public final class SourceListFootRefreshListener implements OnFootRefreshListener {
    final InfoSubCategorySourceList activity;

    public SourceListFootRefreshListener(InfoSubCategorySourceList activity) {
        this.activity=activity;
    }

    @Override
    public final void onFootRefresh() {
        InfoSubCategorySourceList.invokeSearchDetail(activity, 3);
    }

}
