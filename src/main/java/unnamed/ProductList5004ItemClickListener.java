package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

final class ProductList5004ItemClickListener implements MsgItemClickListener {
	final ProductList5004Handler handler;

	ProductList5004ItemClickListener(ProductList5004Handler param) {
		this.handler = param;
	}

	/**
	 * paramInt is the row position in the shared data list, and that row's product id goes into
	 * the "id" extra. The intent is built from the main activity but started from the list's
	 * context.
	 */
	public final void onMsgItemClickListener(int paramInt) {
		Intent localIntent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
		localIntent.putExtra("id",((DynProductReturnVo) DynPorductList5004.getDataList(handler.list).get(paramInt)).getId());
		DynPorductList5004.getContext(handler.list).startActivity(localIntent);
	}
}
