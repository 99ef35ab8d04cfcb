package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

final class ProductCard5014ItemClickListener implements MsgItemClickListener {
	final ProductCard5014Handler handler;

	ProductCard5014ItemClickListener(ProductCard5014Handler param) {
		this.handler = param;
	}

	/**
	 * 打开该行商品的详情，id放在"id"中
	 */
	public final void onMsgItemClickListener(int paramInt) {
		Intent localIntent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
		localIntent.putExtra("id", ((DynProductReturnVo) DynProductCard5014.getDataList(handler.card).get(paramInt)).getId());
		DynProductCard5014.getContext(handler.card).startActivity(localIntent);
	}
}
