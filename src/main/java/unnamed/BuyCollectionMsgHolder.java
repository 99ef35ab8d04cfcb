/*
 * Holds public references to the views of one saved-article row, so they can be set again when the
 * row is reused.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 收藏资讯项
 */
public final class BuyCollectionMsgHolder {
	 public RemoteImageView iconImage;
	 public TextView titleText;
	 public TextView noteText;
	 public TextView commentCountText;
	 public TextView collectCountText;
}
