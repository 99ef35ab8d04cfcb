/*
 * Feeds the dialog's ViewPager with page views the dialog already holds. The count and positions
 * come from DialogWithViewPager.getViewList. instantiateItem adds the stored view to the container
 * and returns that view as the page key, and destroyItem removes it again.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrenia.mcd.widget.DialogWithViewPager;

/**
 * One page per consumption code view of the dialog.
 */
public final class CodePagerAdapter extends PagerAdapter {
	final DialogWithViewPager dialog;

	public CodePagerAdapter(DialogWithViewPager dialog) {
		this.dialog = dialog;
	}

	public final int getCount() {
		return DialogWithViewPager.getViewList(dialog).size();
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		View v = (View) DialogWithViewPager.getViewList(dialog).get(position);
		container.addView(v);
		return v;
	}

	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
