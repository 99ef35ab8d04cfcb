/*
 * Darkens a view's background while it is pressed. One shared touch listener puts a colour-matrix
 * filter on the background when the press starts and switches back to the identity matrix on
 * release or cancel.
 */
package cn.cyrenia.mcd.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按钮按下时变暗
 */
public class ButtonColorFilter {
    //按下时亮度降低
    public static final float[] BT_SELECTED = new float[]{
            1, 0, 0, 0, -50,
            0, 1, 0, 0, -50,
            0, 0, 1, 0, -50,
            0, 0, 0, 1, 0};
    /**
     * Identity matrix: every channel passes through unchanged, which undoes the pressed matrix's
     * -50 on R, G and B. For example, a pressed pixel (200,120,30) shows as (150,70,0) after
     * clamping.
     */
    public static final float[] BT_NOT_SELECTED = new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};

    private static final View.OnTouchListener TOUCH_LISTENER = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setFilter(v, BT_SELECTED);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                setFilter(v, BT_NOT_SELECTED);
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false;
        }
    };

    private static void setFilter(View v, float[] matrix) {
        Drawable bg = v.getBackground();
        // A view without a background gets no filter.
        if (bg != null) {
            bg.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
            v.setBackgroundDrawable(bg);
        }
    }

    public static void setButtonFocusChanged(View view) {
        view.setOnTouchListener(TOUCH_LISTENER);
    }
}
