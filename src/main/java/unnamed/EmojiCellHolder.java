/*
 * Cell holder for an emoji grid: one image view plus the TEmojiCellAdapter that created it.
 */
package unnamed;

import android.widget.ImageView;

import cn.cyrenia.vertify.activity.xmpp.adapter.TEmojiCellAdapter;

/**
 * 表情单元格视图项
 */
public final class EmojiCellHolder {
	final TEmojiCellAdapter adapter;
	public ImageView imageView;
	
   public EmojiCellHolder(TEmojiCellAdapter tEmojiCellAdapter)
   {
    this.adapter = tEmojiCellAdapter;
   }
}
