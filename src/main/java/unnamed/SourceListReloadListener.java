/*
 * Retry action for the source list's error view. It shows the loading state again, then re-sends
 * by the remembered what: 4 calls requestHaveLocation and 3 calls invokeSearchDetail. Anything
 * else calls invokeGetDetail; since showError only passes 1, 3 or 4, that means what 1.
 */
package unnamed;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

/**
 * 加载失败后点击重试：重新发出失败的那个请求
 */
final class SourceListReloadListener implements IReloadDataProgress {
    final SourceListHandler handler;
    final int what;

    SourceListReloadListener(SourceListHandler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public final void reloadData() {
        InfoSubCategorySourceList.getLoad(handler.activity).show(R.string.loadding, true, true, "255");
        if (what == 4) {
            InfoSubCategorySourceList.requestHaveLocation(handler.activity, 4);
        } else if (what == 3) {
            InfoSubCategorySourceList.invokeSearchDetail(handler.activity, 3);
        } else {
            InfoSubCategorySourceList.invokeGetDetail(handler.activity, 1);
        }
    }
}
