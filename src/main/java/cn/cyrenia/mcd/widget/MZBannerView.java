/*
 * Carousel that shows a list of items in a ViewPager, with a row of dots over its bottom edge, and
 * can page forward on a timer. setPages builds one dot per item and installs a fresh adapter whose
 * pages come from holders made by the creator. start and pause drive a self-reposting Runnable on
 * a main-thread Handler. The view keeps its own page-change listener for the dots and forwards
 * every event to listeners added through addPageChangeLisnter.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件：ViewPager + 底部指示点，start 后每隔 DELAY 毫秒翻到下一页
 */
public class MZBannerView extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final int DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper, so the auto-advance always runs on the UI thread where the
     * ViewPager is changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();
    /**
     * Never null, because setPages swaps null for an empty list. getCount and the timer read its
     * size without a null check.
     */
    private List<?> pages = new ArrayList<>();
    private MZHolderCreator creator;
    private BannerPageClickListener clickListener;
    /**
     * Set by start and cleared by pause. next checks it before paging and reposting.
     */
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (playing && pages.size() > 1) {
                // Wraps to the first page after the last. With 3 pages, item 2 becomes (2+1)%3 =
                // 0. Reposting happens only inside this branch, so the loop ends once paused or
                // when fewer than 2 pages remain.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // This is the pager's only listener, so outside listeners are kept in pageListeners and
        // fed from here.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (ViewPager.OnPageChangeListener l : pageListeners) {
                    l.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dots update before outside listeners hear about the new page.
                markIndicator(position);
                for (ViewPager.OnPageChangeListener l : pageListeners) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : pageListeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** 设置数据，每页由 creator 创建的 holder 显示 */
    public void setPages(List<?> data, MZHolderCreator holderCreator) {
        pages = data == null ? new ArrayList<>() : data;
        creator = holderCreator;
        // A new adapter on each call makes the pager rebuild every page from the new list.
        pager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        // Dots are size pixels square, with size/2 margins on each side and size above and below.
        // For example, 6dp dots end up 6dp apart.
        int size = PublicUtil.dip2px(6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
        // Highlights the first dot. With no pages the loop in markIndicator does nothing.
        markIndicator(0);
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a fresh oval drawable, white for the current page and grey otherwise.
            // A position past the last dot leaves all dots grey.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.GRAY);
            indicator.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    public void start() {
        // Removing any pending callback first stops a second start from running two timer chains
        // at once.
        pause();
        playing = true;
        // The first move happens after one full DELAY, not immediately.
        handler.postDelayed(next, DELAY);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(next);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    /**
     * Added listeners are kept for the view's lifetime, since no removal method exists.
     */
    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // creator must be set by setPages before the pager asks for pages. Each page built
            // gets its own new holder.
            MZViewHolder holder = creator.createViewHolder();
            final View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            // The click listener is read when a page is built, so a listener set later applies
            // only to pages built after that.
            if (clickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index into pages, and the reported view is the page's
                        // own view.
                        clickListener.onPageClick(view, position);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
