/*
 * Holds public references to the text and layout views of one coupon row. It also keeps the
 * adapter given at construction, which cannot be changed afterwards.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;

/**
 * 优惠券项
 */
public final class BuyCouponListHolder {
	 final BuyCouponListAdapter adapter;
	 public TextView priceText;
	 public TextView unitText;
	 public TextView conditionText;
	 public TextView titleText;
	 public TextView timeText;
	 public TextView actionButton;
	 public LinearLayout buttonLayout;
	 public LinearLayout leftLayout;
	 public LinearLayout rightLayout;

	 public BuyCouponListHolder(BuyCouponListAdapter adapter) {
		 this.adapter = adapter;
	 }
}
