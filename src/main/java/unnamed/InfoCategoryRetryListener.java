/*
 * Retry action for a failed location check: shows the loading view again and requests message 3,
 * whose success in turn starts loads 1 and 2.
 */
package unnamed;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

final class InfoCategoryRetryListener implements IReloadDataProgress {
    final InfoCategoryMessageHandler handler;

    InfoCategoryRetryListener(InfoCategoryMessageHandler handler) { this.handler = handler; }

    @Override
    public final void reloadData() {
        InfoCatagoryBase.getLoad(handler.category).show(R.string.loadding, true, true, "255");
        InfoCatagoryBase.requestHaveLocation(handler.category, 3);
    }
}
