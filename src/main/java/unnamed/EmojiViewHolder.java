/*
 * Holds the text view of one EmojiAdapter cell, stored as the view tag.
 */
package unnamed;

import android.widget.TextView;

/**
 * 表情网格视图项
 */
public final class EmojiViewHolder
{
  TextView textView;

  EmojiViewHolder() {}
  
}
