/*
 * Holds public references to the layout, image and text views of one discount-product row. It also
 * keeps the adapter passed in at construction, which is final for the holder's life.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.adapter.BuyDiscountProductAdapter;

/**
 * 折扣商品项
 */
public final class BuyDiscountProductHolder {
	 final BuyDiscountProductAdapter adapter;
	 public RelativeLayout itemLayout;
	 public RemoteImageView productImage;
	 public TextView titleText;
	 public TextView salesText;
	 public TextView priceText;
	 public TextView oriPriceText;
	 public TextView commentCountText;
	 public TextView discountTypeText;

	 public BuyDiscountProductHolder(BuyDiscountProductAdapter adapter) {
		 this.adapter = adapter;
	 }
}
