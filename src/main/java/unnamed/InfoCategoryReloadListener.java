package unnamed;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

final class InfoCategoryReloadListener implements IReloadDataProgress {
    final InfoCategoryMessageHandler handler;

    InfoCategoryReloadListener(InfoCategoryMessageHandler handler) { this.handler = handler; }

    @Override
    public final void reloadData() {
        // This retries only the main data load of message 1.
        InfoCatagoryBase.getLoad(handler.category).show(R.string.loadding, true, true, "255");
        InfoCatagoryBase.requestDetail(handler.category, 1);
    }
}
