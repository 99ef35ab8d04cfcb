/*
 * Closes the filter popup when the back key goes down.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.infoRelease.FilterPopupWindow;

public final class FilterPopupKeyListener implements View.OnKeyListener {
    final FilterPopupWindow popupWindow;

    public FilterPopupKeyListener(FilterPopupWindow popupWindow) { this.popupWindow = popupWindow; }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
        }
        // True is returned for every key and action, so this view consumes all key events,
        // including the up half of back and any other key.
        return true;
    }
}
