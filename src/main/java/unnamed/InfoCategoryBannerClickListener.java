/*
 * Banner page click listener whose onPageClick does nothing; taps on the banner images are handled
 * by the listeners the view holder attaches to each image.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCategoryBannerClickListener implements MZBannerView.BannerPageClickListener {
    final InfoCatagoryBase activity;

    public InfoCategoryBannerClickListener(InfoCatagoryBase activity) { this.activity = activity; }

    @Override
    public final void onPageClick(View view, int position) {}
}
