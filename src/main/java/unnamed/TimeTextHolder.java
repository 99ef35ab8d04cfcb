/*
 * Holder for a row that shows a single time text view.
 */
package unnamed;

import android.widget.TextView;

/**
 * 时间文本
 */
public final class TimeTextHolder {
	public TextView textView;
}
