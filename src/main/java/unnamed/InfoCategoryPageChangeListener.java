/*
 * Keeps the dot indicator in step with the pager: on each page selection it resets the previous
 * dot, highlights the new one and records the new index, which the grid click listener uses to
 * offset item positions.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final InfoCatagoryBase activity;

    public InfoCategoryPageChangeListener(InfoCatagoryBase activity) { this.activity = activity; }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        // curIndex must still hold the old page here; storing the new index before this line would
        // clear the new dot instead.
        InfoCatagoryBase.getLlDot(activity).getChildAt(InfoCatagoryBase.getCurIndex(activity))
                .findViewById(R.id.dot).setBackgroundResource(R.drawable.widget_dot);
        InfoCatagoryBase.getLlDot(activity).getChildAt(position)
                .findViewById(R.id.dot).setBackgroundResource(R.drawable.widget_dot_select);
        // The index is stored last for that reason.
        InfoCatagoryBase.setCurIndex(activity, position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
