/*
 * Lets this grid scroll inside a parent scroll view: while a finger is down or moving, the parent
 * is told not to intercept the touches, and when the finger lifts it may intercept again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4007;

public final class GridView4007TouchListener implements View.OnTouchListener {
    final SelfGridView4007 page;

    public GridView4007TouchListener(SelfGridView4007 page) { this.page = page; }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SelfGridView4007.getParentScroll(page).requestDisallowInterceptTouchEvent(false);
        } else {
            SelfGridView4007.getParentScroll(page).requestDisallowInterceptTouchEvent(true);
        }
        // False leaves the event to the grid's own handling, so taps and scrolling still reach it.
        return false;
    }
}
