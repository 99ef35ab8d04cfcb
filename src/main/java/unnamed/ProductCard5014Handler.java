/*
 * Fills a DynProductCard5014 product list from web-service replies whose JSON text sits in the
 * "soresult" bundle entry. what == 1 handles paged loads: page 1 replaces the shared data list,
 * later pages append to it, and the adapter is created on first use. what == 2 replaces the whole
 * list and scrolls to the top. Both paths pass the total and the loaded size to the list footer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.adapter.DynProduct5014Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品卡片5014接口回调
 *
 */
public final class ProductCard5014Handler extends Handler {
	final DynProductCard5014 card;

    private ProductCard5014Handler(DynProductCard5014 card) {
		// The no-argument Handler constructor binds to the creating thread's Looper, so this must
		// be built on the UI thread for the view updates below.
		super();
		this.card = card;
	}

	public ProductCard5014Handler(DynProductCard5014 card, ProductCard5014KeyEnterListener listener) {
		this(card);
	}


	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		Type type;
		List<DynProductReturnVo> items;
		switch (msg.what) {
		case 1:
			// The footer and the dialog stop even on an error reply, so a failed page does not
			// leave the list stuck loading.
			DynProductCard5014.getPullListView(card).onFootRefreshComplete();
			
			if(DynProductCard5014.getLoadDialog(card) != null){
				DynProductCard5014.getLoadDialog(card).dismiss();
			}
			if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result))) {
				card.loadFail(2);
				break;
			}
			type = new ProductCard5014RefreshType(this).getType();
			items = JsonParserDyn.parseJson2List(result,type);
			DynProductCard5014.setTempList(card,items);
			// A failed or empty parse becomes an empty list, so addAll below never gets null.
			if (DynProductCard5014.getTempList(card) == null) {
				DynProductCard5014.setTempList(card,new ArrayList<DynProductReturnVo>());
			}
			// loadSuccess(2) is reported only for the first page.
			if(DynProductCard5014.getCurrentPage(card) == 1){//后台返回的第一页数据要清空原来的数据
				DynProductCard5014.getDataList(card).clear();
				card.loadSuccess(2);
			}
			
			// The adapter wraps the same data list object, so later addAll calls plus
			// notifyDataSetChanged are enough to refresh it.
			if (DynProductCard5014.getProductAdapter(card) == null) {
				DynProductCard5014.getDataList(card).addAll(DynProductCard5014.getTempList(card));
				DynProductCard5014.setProductAdapter(card,new DynProduct5014Adapter(DynProductCard5014.getContext(card),DynProductCard5014.getInflater(card),DynProductCard5014.getDataList(card)));
				DynProductCard5014.getPullListView(card).setAdapter(DynProductCard5014.getProductAdapter(card));
			} else {
				DynProductCard5014.getDataList(card).addAll(DynProductCard5014.getTempList(card));
				DynProductCard5014.getProductAdapter(card).notifyDataSetChanged();
			}
			DynProductCard5014.getProductAdapter(card).setClickListener(new ProductCard5014ItemClickListener(this));
			DynProductCard5014.refreshView(card);
			
			// The footer gets the server total from the first row's count and the number of rows
			// held, for example count 45 with 20 rows; an empty list reports 0 and 0.
			if (DynProductCard5014.getDataList(card) != null && DynProductCard5014.getDataList(card).size() > 0) {
				DynProductCard5014.getPullListView(card).onFootNodata(DynProductCard5014.getDataList(card).get(0).getCount(),DynProductCard5014.getDataList(card).size());
			}else{
				DynProductCard5014.getPullListView(card).onFootNodata(0,0);
			}		
			
			break;

		case 2:
			if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result))) {
				card.loadFail(3);
				break;
			}
			card.loadSuccess(3);
			DynProductCard5014.refreshView(card);
			type = new ProductCard5014LoadType(this).getType();
			items = JsonParserDyn.parseJson2List(result,type);
			DynProductCard5014.setTempList(card,items);
			// The adapter is used here without a null check, so a what == 2 reply needs an earlier
			// page load to have created it. A null parse keeps the current rows.
			if (DynProductCard5014.getTempList(card) != null) {
				DynProductCard5014.getDataList(card).clear();
				DynProductCard5014.getDataList(card).addAll(DynProductCard5014.getTempList(card));
				DynProductCard5014.getProductAdapter(card).notifyDataSetChanged();
				if (DynProductCard5014.getDataList(card).size() > 0) {
					DynProductCard5014.getPullListView(card).setSelection(0);
				}
			}
			if (DynProductCard5014.getDataList(card) != null && DynProductCard5014.getDataList(card).size() > 0) {
				DynProductCard5014.getPullListView(card).onFootNodata(DynProductCard5014.getDataList(card).get(0).getCount(),DynProductCard5014.getDataList(card).size());
			}else{
				DynProductCard5014.getPullListView(card).onFootNodata(0, 0);
			}
			
			break;
		default:
			break;
		}
	}
}
