/*
 * On Enter, stores the trimmed search text as the list's keyword, shows the loading dialog and
 * then calls list.initData().
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText.MyEditTextClickListener;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;

public final class ProductList5004KeyEnterListener implements MyEditTextClickListener {
	final DynPorductList5004 list;

	public ProductList5004KeyEnterListener(DynPorductList5004 list) {
		this.list = list;
	}

	public final void onKeyEnter() {
		DynPorductList5004.setKeyword(list,DynPorductList5004.getEtSearch(list).getText().toString().trim());
		DynPorductList5004.getLoadDialog(list).show();
		list.initData();
	}
}
