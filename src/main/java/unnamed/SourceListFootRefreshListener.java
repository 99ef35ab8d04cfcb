package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

/**
 * Footer pull-to-load-more listener; it calls invokeGetDetail with 1 and does not reset the page.
 */
public final class SourceListFootRefreshListener implements OnFootRefreshListener {
    final InfoSubCategorySourceList activity;

    public SourceListFootRefreshListener(InfoSubCategorySourceList activity) {
        this.activity=activity;
    }

    @Override
    public final void onFootRefresh() {
        InfoSubCategorySourceList.invokeGetDetail(activity, 1);
    }

}
