/*
 * Variant of PullDownListView that calls loadMore whenever scrolling reaches the end of the list,
 * instead of waiting for a footer tap. The guards inside loadMore stop repeat calls while a page
 * is loading.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * 滑到底部时自动加载下一页的下拉刷新列表
 */
public class PullDownListViewAutoLoad extends PullDownListView implements AbsListView.OnScrollListener {

    /**
     * Extends the base callback, so it can be passed to setonFootRefreshListener.
     */
    public interface OnFootRefreshListener extends PullDownListView.OnFootRefreshListener {
    }

    public PullDownListViewAutoLoad(Context context) {
        this(context, null);
    }

    public PullDownListViewAutoLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself as the scroll listener. Replacing that listener elsewhere would stop
        // the automatic loading.
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the header and footer rows. For example, first 5 with 6 visible
        // and a total of 11 reaches the end.
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }
}
