/*
 * Retry action for a failed sub-category load: it shows the loading view, then requests page 1
 * again, as a pull-down refresh does.
 */
package unnamed;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;

final class SubCategoryReloadListener implements IReloadDataProgress {
    final SubCategoryHandler handler;

    SubCategoryReloadListener(SubCategoryHandler handler) {
        this.handler=handler;
    }

    @Override
    public final void reloadData() {
        InfoSubCategoryList.getLoad(handler.activity).show(R.string.loadding, true, true, "255");
        InfoSubCategoryList.requestDetail(handler.activity,1);
    }
}
