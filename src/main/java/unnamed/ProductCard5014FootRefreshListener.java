/*
 * Turns foot-refresh events from the pull-down list into DynProductCard5014.loadData calls with
 * the card's current page and 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;

public final class ProductCard5014FootRefreshListener implements OnFootRefreshListener {
	final DynProductCard5014 card;

	public ProductCard5014FootRefreshListener(DynProductCard5014 card) {
		this.card = card;
	}

	public final void onFootRefresh() {
		DynProductCard5014.loadData(card,DynProductCard5014.getCurrentPage(card), 1);
	}
}
