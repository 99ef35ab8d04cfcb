/*
 * Holder for a row that shows a single text view.
 */
package unnamed;

import android.widget.TextView;

/**
 * 仅文本
 */
public final class TextOnlyHolder {
	 public TextView textView;
}
