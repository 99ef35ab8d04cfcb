/*
 * Fills a DynPorductList5004 product list from web-service replies carrying JSON in the "soresult"
 * bundle entry. what == 1 is the paged load: page 1 clears the shared data list, later pages
 * append, and the adapter is created the first time. what == 2 replaces every row and scrolls back
 * to the top. Each path ends by giving the footer the server total and the number of rows held.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.adapter.DynProduct5004Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表5004接口回调
 *
 */
public final class ProductList5004Handler extends Handler {
	final DynPorductList5004 list;

    /**
     * Handler's no-argument constructor uses the creating thread's Looper, so the view calls below
     * need this object created on the UI thread.
     */
    private ProductList5004Handler(DynPorductList5004 list) {
		super();
		this.list = list;
	}

	public ProductList5004Handler(DynPorductList5004 list, ProductList5004KeyEnterListener listener) {
		this(list);
	}


	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		Type type;
		List<DynProductReturnVo> items;
		switch (msg.what) {
		case 1:
			// Footer completion and dialog dismissal come before the error check, so the loading
			// state also ends on failure.
			DynPorductList5004.getPullListView(list).onFootRefreshComplete();
			
			if(DynPorductList5004.getLoadDialog(list) != null){
				DynPorductList5004.getLoadDialog(list).dismiss();
			}
			if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result))) {
				list.loadFail(2);
				break;
			}
			type = new ProductList5004RefreshType(this).getType();
			items = JsonParserDyn.parseJson2List(result,type);
			DynPorductList5004.setTempList(list,items);
			// A null parse result is turned into an empty list so the addAll calls below stay
			// valid.
			if (DynPorductList5004.getTempList(list) == null) {
				DynPorductList5004.setTempList(list,new ArrayList<DynProductReturnVo>());
			}
			// loadSuccess(2) fires only on the first page; later pages skip it.
			if(DynPorductList5004.getCurrentPage(list) == 1){//后台返回的第一页数据要清空原来的数据
				DynPorductList5004.getDataList(list).clear();
				list.loadSuccess(2);
			}
			
			// The adapter is created over the same list instance that later calls fill, so
			// notifyDataSetChanged alone refreshes it on later pages.
			if (DynPorductList5004.getProductAdapter(list) == null) {
				DynPorductList5004.getDataList(list).addAll(DynPorductList5004.getTempList(list));
				DynPorductList5004.setProductAdapter(list,new DynProduct5004Adapter(DynPorductList5004.getContext(list),DynPorductList5004.getInflater(list),DynPorductList5004.getDataList(list)));
				DynPorductList5004.getPullListView(list).setAdapter(DynPorductList5004.getProductAdapter(list));
			} else {
				DynPorductList5004.getDataList(list).addAll(DynPorductList5004.getTempList(list));
				DynPorductList5004.getProductAdapter(list).notifyDataSetChanged();
			}
			DynPorductList5004.getProductAdapter(list).setClickListener(new ProductList5004ItemClickListener(this));
			DynPorductList5004.refreshView(list);
			
			// The first row's count is taken as the server total, for example 60 with 40 rows
			// loaded; with no rows the footer gets 0 and 0.
			if (DynPorductList5004.getDataList(list) != null && DynPorductList5004.getDataList(list).size() > 0) {
				DynPorductList5004.getPullListView(list).onFootNodata(DynPorductList5004.getDataList(list).get(0).getCount(),DynPorductList5004.getDataList(list).size());
			}else{
				DynPorductList5004.getPullListView(list).onFootNodata(0,0);
			}		
			
			break;

		case 2:
			if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result))) {
				list.loadFail(3);
				break;
			}
			list.loadSuccess(3);
			DynPorductList5004.refreshView(list);
			type = new ProductList5004LoadType(this).getType();
			items = JsonParserDyn.parseJson2List(result,type);
			DynPorductList5004.setTempList(list,items);
			// The adapter is used without a null check, so this path relies on a prior page load
			// having created it. Null parsed data leaves the rows unchanged.
			if (DynPorductList5004.getTempList(list) != null) {
				DynPorductList5004.getDataList(list).clear();
				DynPorductList5004.getDataList(list).addAll(DynPorductList5004.getTempList(list));
				DynPorductList5004.getProductAdapter(list).notifyDataSetChanged();
				if (DynPorductList5004.getDataList(list).size() > 0) {
					DynPorductList5004.getPullListView(list).setSelection(0);
				}
			}
			if (DynPorductList5004.getDataList(list) != null && DynPorductList5004.getDataList(list).size() > 0) {
				DynPorductList5004.getPullListView(list).onFootNodata(DynPorductList5004.getDataList(list).get(0).getCount(),DynPorductList5004.getDataList(list).size());
			}else{
				DynPorductList5004.getPullListView(list).onFootNodata(0, 0);
			}
			
			break;
		default:
			break;
		}
	}
}
