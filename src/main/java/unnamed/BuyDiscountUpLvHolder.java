/*
 * Holds the type and title text views of one promotion row, along with the adapter given at
 * construction.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyDiscountUpLvAdapter;

/**
 * 优惠活动项
 */
public final class BuyDiscountUpLvHolder {
	 final BuyDiscountUpLvAdapter adapter;
	 public TextView typeText;
	 public TextView titleText;

	 public BuyDiscountUpLvHolder(BuyDiscountUpLvAdapter adapter) {
		 this.adapter = adapter;
	 }
}
