/*
 * Wraps a list in a vertical layout with a hidden status text above it, and watches touches as
 * they pass down to it. A drag that starts while the list reports it is at its top, and ends more
 * than PULL_DISTANCE lower, calls refresh. While a refresh runs, the header stays visible and
 * further refreshes are ignored until refreshFinish is called. Call setListView and
 * setOnRefreshListener first: with no list no drag is ever recorded, and with no listener refresh
 * returns at once.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 下拉刷新布局：列表在顶部时下拉超过一定距离松手即刷新
 */
public class PullToRefreshLayoutforAutoMoreSwipe extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayoutforAutoMoreSwipe layout);
    }

    private static final int PULL_DISTANCE = PublicUtil.dip2px(60);
    private final TextView headView;
    private PullableAndAutomoreSwipListView listView;
    private OnRefreshListener listener;
    /**
     * -1 means the current gesture did not start with the list at its top, and ACTION_UP only acts
     * when downY is 0 or more.
     */
    private float downY = -1;
    private boolean refreshing;

    public PullToRefreshLayoutforAutoMoreSwipe(Context context) {
        this(context, null);
    }

    public PullToRefreshLayoutforAutoMoreSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headView = new TextView(context);
        headView.setGravity(Gravity.CENTER);
        headView.setPadding(0, PublicUtil.dip2px(8), 0, PublicUtil.dip2px(8));
        headView.setText("正在刷新...");
        headView.setVisibility(GONE);
        // Index 0 makes the header the first, top-most child of the vertical layout.
        addView(headView, 0);
    }

    public void setListView(PullableAndAutomoreSwipListView listView) {
        this.listView = listView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is kept only if the list can be pulled down at the moment of the
                // press.
                downY = listView != null && listView.canPullDown() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // Only the press and release points count, not the moves between them. For
                // example, with a 120 px threshold, down at 100 and up at 250 gives 150, so
                // refresh runs; up at 200 gives 100, so nothing happens.
                if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE) {
                    refresh();
                }
                downY = -1;
                break;
        }
        // The event always continues to the children, so the list still scrolls and clicks; this
        // layout never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }

    /** 开始刷新，即下拉松手时所做的 */
    public void refresh() {
        // This guard keeps a second pull, or a direct call, from firing the listener again before
        // refreshFinish.
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        headView.setVisibility(VISIBLE);
        listener.onRefresh(this);
    }

    /** 刷新完成 */
    public void refreshFinish() {
        refreshing = false;
        headView.setVisibility(GONE);
    }
}
