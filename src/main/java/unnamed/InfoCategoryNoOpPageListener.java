/*
 * Receives page change events and ignores all three callbacks, so attaching it has no effect on
 * the pager.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCategoryNoOpPageListener implements ViewPager.OnPageChangeListener {
    final InfoCatagoryBase activity;

    public InfoCategoryNoOpPageListener(InfoCatagoryBase activity) { this.activity = activity; }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public final void onPageSelected(int position) {}
    @Override
    public final void onPageScrollStateChanged(int state) {}
}
