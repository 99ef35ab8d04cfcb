/*
 * Supplies banner view holders: each call to createViewHolder builds a new
 * InfoCategoryBannerViewHolder, so every banner page gets its own pair of image views.
 */
package unnamed;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class BannerViewHolderCreator implements MZHolderCreator {
    final InfoCatagoryBase activity;

    public BannerViewHolderCreator(InfoCatagoryBase activity) { this.activity = activity; }

    @Override
    public final MZViewHolder createViewHolder() {
        return new InfoCategoryBannerViewHolder();
    }
}
