/*
 * Retry action for a failed info-release search: it shows the loading view, resets the page to 1
 * and requests the first page again. The reply arrives at InfoReleaseSearchAllHandler.
 */
package unnamed;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

final class SearchAllReloadListener implements IReloadDataProgress{
    final InfoReleaseSearchAllHandler handler;

    SearchAllReloadListener(InfoReleaseSearchAllHandler handler) {
        this.handler=handler;
    }

    @Override
    public final void reloadData() {
        InfoReleaseSearchAll.getLoad(handler.activity).show(R.string.loadding, true, true, "255");
        InfoReleaseSearchAll.resetCurrentPage(handler.activity,1);
        InfoReleaseSearchAll.invokeGetDetail(handler.activity,1);
    }
}
