/*
 * Holds the icon and title views of one saved-shop row.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 收藏店铺项
 */
public final class BuyCollectionShopHolder {
	 public RemoteImageView iconImage;
	 public TextView titleText;
}
