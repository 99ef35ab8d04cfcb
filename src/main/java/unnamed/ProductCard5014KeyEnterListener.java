/*
 * On Enter in the search field, stores the trimmed text as the card's keyword, shows the loading
 * dialog and then calls card.initData().
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText.MyEditTextClickListener;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;

public final class ProductCard5014KeyEnterListener implements MyEditTextClickListener {
	final DynProductCard5014 card;

	public ProductCard5014KeyEnterListener(DynProductCard5014 card) {
		this.card = card;
	}

	public final void onKeyEnter() {
		DynProductCard5014.setKeyword(card,DynProductCard5014.getEtSearch(card).getText().toString().trim());
		DynProductCard5014.getLoadDialog(card).show();
		card.initData();
	}
}
