package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

final class ProductList5004ItemClickListener implements MsgItemClickListener {
	final ProductList5004Handler handler;

	ProductList5004ItemClickListener(ProductList5004Handler handler) {
		this.handler = handler;
	}

	/**
	 * position is the row position in the shared data list, and that row's product id goes into
	 * the "id" extra. The intent is built from the main activity but started from the list's
	 * context.
	 */
	public final void onMsgItemClickListener(int position) {
		Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
		intent.putExtra("id",DynPorductList5004.getDataList(handler.list).get(position).getId());
		DynPorductList5004.getContext(handler.list).startActivity(intent);
	}
}
