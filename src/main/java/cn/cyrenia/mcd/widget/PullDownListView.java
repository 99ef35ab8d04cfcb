/*
 * ListView with a text header row for pull-to-refresh and a text footer row for loading further
 * pages. onTouchEvent measures a downward drag that starts with the first row visible and calls
 * refresh once the drag exceeds PULL_DISTANCE. The caller's OnRefreshListener does the work and
 * must call onHeadRefreshComplete to hide the header and allow another refresh. Paging runs
 * through three calls: onFootNodata decides hasMore and the footer text, loadMore starts on a
 * footer tap, and onFootRefreshComplete follows once the page arrives.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 下拉刷新、底部加载更多的列表：下拉头部是第一行，所以行点击的位置要减1
 */
public class PullDownListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnFootRefreshListener {
        void onFootRefresh();
    }

    private static final int PULL_DISTANCE = PublicUtil.dip2px(60);

    private final TextView headView;
    protected final TextView footView;
    private OnRefreshListener refreshListener;
    protected OnFootRefreshListener footRefreshListener;
    /**
     * Starts false, so pulling does nothing until setRefreshable or setonRefreshListener enables
     * it.
     */
    private boolean refreshable;
    private boolean refreshing;
    /**
     * Starts false, so loadMore does nothing until onFootNodata reports fewer rows loaded than the
     * total.
     */
    protected boolean hasMore;
    protected boolean footLoading;
    /**
     * -1 means no drag is being tracked.
     */
    private float downY = -1;

    public PullDownListView(Context context) {
        this(context, null);
    }

    public PullDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headView = createRow(context, "下拉刷新");
        headView.setVisibility(GONE);
        footView = createRow(context, "");
        // Passing false keeps the header and footer rows from being selected or reported as item
        // clicks. The footer text handles its own click.
        addHeaderView(wrap(headView), null, false);
        addFooterView(wrap(footView), null, false);
        footView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
    }

    private static TextView createRow(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10));
        tv.setText(text);
        return tv;
    }

    /**
     * The rows added to the list are these boxes, so hiding the inner TextView collapses its
     * content while the row keeps its place.
     */
    private View wrap(TextView tv) {
        android.widget.LinearLayout box = new android.widget.LinearLayout(getContext());
        box.addView(tv, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    public void setonRefreshListener(OnRefreshListener listener, boolean refreshable) {
        this.refreshListener = listener;
        setRefreshable(refreshable);
    }

    public void setonFootRefreshListener(OnFootRefreshListener listener) {
        this.footRefreshListener = listener;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    /** 开始下拉刷新 */
    public void refresh() {
        // A pull is ignored while a refresh is still running, until onHeadRefreshComplete clears
        // refreshing.
        if (!refreshable || refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        headView.setText("正在刷新...");
        headView.setVisibility(VISIBLE);
        refreshListener.onRefresh();
    }

    /** 加载下一页 */
    protected void loadMore() {
        // footLoading blocks repeat calls, such as several scroll callbacks in a row, until
        // onFootRefreshComplete.
        if (!hasMore || footLoading || footRefreshListener == null) {
            return;
        }
        footLoading = true;
        footView.setText("正在加载...");
        footRefreshListener.onFootRefresh();
    }

    public void onHeadRefreshComplete() {
        refreshing = false;
        headView.setVisibility(GONE);
    }

    public void onFootRefreshComplete() {
        footLoading = false;
        // When no more pages remain the text is left unchanged, so onFootNodata must set "已加载全部"
        // or the loading text stays.
        if (hasMore) {
            footView.setText("点击加载更多");
        }
    }

    /**
     * 数据加载后调用：已加载数少于总数时底部为加载更多，否则为已全部加载，没有数据时隐藏
     */
    public void onFootNodata(int total, int loaded) {
        // For example, total 25 with 20 loaded gives hasMore true and "点击加载更多". 25 and 25 give
        // "已加载全部", and 0 and 0 hide the footer. Total 0 with 5 loaded still shows "已加载全部".
        hasMore = loaded < total;
        if (total == 0 && loaded == 0) {
            footView.setVisibility(GONE);
        } else {
            footView.setVisibility(VISIBLE);
            footView.setText(hasMore ? "点击加载更多" : "已加载全部");
        }
    }

    public CharSequence getFootText() {
        // A hidden footer reports empty text even when text was set on it.
        return footView.getVisibility() == VISIBLE ? footView.getText() : "";
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press made while the header row is the first visible row can start a
                // pull.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // The finger must move down more than PULL_DISTANCE (60dp in pixels) between press
                // and release. A press without a tracked start never triggers.
                if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE) {
                    refresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        // The event always reaches ListView as well, so scrolling and item clicks still work
        // during a pull.
        return super.onTouchEvent(ev);
    }
}
