package unnamed;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

final class InfoCategoryReloadListener implements IReloadDataProgress {
    final InfoCategoryMessageHandler handler;

    InfoCategoryReloadListener(InfoCategoryMessageHandler handler) { this.handler = handler; }

    @Override
    public final void reloadData() {
        // This retries both loads, the main data of message 1 and the look-around of message 2.
        InfoCatagoryBase.getLoad(handler.category).show(R.string.loadding, true, true, "255");
        InfoCatagoryBase.requestDetail(handler.category, 1);
        InfoCatagoryBase.requestDetailRefresh(handler.category, 2);
    }
}
