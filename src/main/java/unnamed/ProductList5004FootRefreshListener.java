/*
 * Turns foot-refresh events from the pull-down list into DynPorductList5004.loadData calls with
 * the list's current page and 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;

public final class ProductList5004FootRefreshListener implements OnFootRefreshListener {
	final DynPorductList5004 list;

	public ProductList5004FootRefreshListener(DynPorductList5004 list) {
		this.list = list;
	}

	public final void onFootRefresh() {
		DynPorductList5004.loadData(list,DynPorductList5004.getCurrentPage(list), 1);
	}
}
