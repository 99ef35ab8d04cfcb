/*
 * Opens BuyProductDetail for a tapped row of product card 5014. The position indexes the card's
 * data list, reached through the handler's card field, and that item's id goes into the intent.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

final class ProductCard5014ItemClickListener implements MsgItemClickListener {
	final ProductCard5014Handler handler;

	ProductCard5014ItemClickListener(ProductCard5014Handler handler) {
		this.handler = handler;
	}

	/**
	 * 打开该行商品的详情，id放在"id"中
	 */
	public final void onMsgItemClickListener(int position) {
		// The intent is built against the application's main activity but is started from the
		// card's own context.
		Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
		intent.putExtra("id", DynProductCard5014.getDataList(handler.card).get(position).getId());
		DynProductCard5014.getContext(handler.card).startActivity(intent);
	}
}
