/*
 * A ListView whose rows can be swiped sideways. Once a horizontal move beats both the touch slop
 * and the vertical move, the pressed row's content is scrolled left by a fixed width to reveal
 * what lies to its right, or back to 0 on a rightward drag. The open row is remembered, so a later
 * press on any other spot closes it. During a swipe, moves and the release are consumed, so the
 * list neither scrolls nor clicks; all other events go to ListView. canPullDown lets a
 * pull-to-refresh parent ask whether the list is at its top.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 可左滑显示右侧按钮的列表：左滑一行露出其右侧视图，右滑或按下别的行时收回
 */
public class PullableAndAutomoreSwipListView extends ListView {
    /**
     * This is the horizontal scroll offset an open row gets; getRightViewWidth exposes it.
     */
    private final int rightViewWidth = PublicUtil.dip2px(80);
    private final int touchSlop;
    private float downX, downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;
    /**
     * The one row currently scrolled open, or null.
     */
    private View shownRow;

    public PullableAndAutomoreSwipListView(Context context) {
        this(context, null);
    }

    public PullableAndAutomoreSwipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 右侧视图宽度 */
    public int getRightViewWidth() {
        return rightViewWidth;
    }

    /** 列表在顶部，可下拉 */
    public boolean canPullDown() {
        // An empty list counts as at its top. Otherwise the first item must be position 0 with its
        // top edge not above the list; for example, first visible 0 with top -5 gives false.
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // The position counts header views and is INVALID_POSITION when the press is not
                // on a row.
                downPosition = pointToPosition((int) downX, (int) downY);
                // The child index is the adapter position minus the first visible position.
                View row = downPosition == INVALID_POSITION ? null : getChildAt(downPosition - getFirstVisiblePosition());
                // Pressing the open row again leaves it open; a press anywhere else, including
                // empty space, closes it.
                if (shownRow != null && shownRow != row) {
                    shownRow.scrollTo(0, 0);
                    shownRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts at most once per gesture. Header rows and INVALID_POSITION (-1)
                // fail the header-count check. Example: slop 16, dx -20, dy 5 starts a swipe.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && downPosition >= getHeaderViewsCount()) {
                    swiping = true;
                }
                if (swiping) {
                    View target = getChildAt(downPosition - getFirstVisiblePosition());
                    if (target != null) {
                        // The row snaps rather than following the finger: any leftward dx from the
                        // press point opens it fully, and any rightward dx closes it.
                        target.scrollTo(dx < 0 ? rightViewWidth : 0, 0);
                        shownRow = dx < 0 ? target : null;
                    }
                    // The move is consumed so ListView does not also scroll.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release is consumed so the swiped row does not also register a click.
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
