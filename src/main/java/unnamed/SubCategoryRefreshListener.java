/*
 * Pull-down refresh for the sub-category list: it requests page 1, and SubCategoryHandler handles
 * the reply.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;

public final class SubCategoryRefreshListener implements OnRefreshListener {
    final InfoSubCategoryList activity;

    public SubCategoryRefreshListener(InfoSubCategoryList activity) {
        this.activity=activity;
    }

    @Override
    public final void onRefresh() {
        InfoSubCategoryList.requestDetail(activity,1);
    }

}
