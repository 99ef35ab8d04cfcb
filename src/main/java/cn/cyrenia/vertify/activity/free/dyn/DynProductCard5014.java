/*
 * Reuses the search and paging of the 5004 product list and only swaps in 5014 versions of the
 * search key listener, the footer refresh listener and the handler.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import unnamed.ProductCard5014FootRefreshListener;
import unnamed.ProductCard5014Handler;
import unnamed.ProductCard5014KeyEnterListener;

/**
 * 商品卡片5014：与5004同样的搜索和分页，行为大图卡片
 */
public class DynProductCard5014 extends DynPorductList5004 {

    @Override
    protected void setListeners() {
        ProductCard5014KeyEnterListener keyListener = new ProductCard5014KeyEnterListener(this);
        etSearch.setMyEditTextClickListener(keyListener);
        pullListView.setonFootRefreshListener(new ProductCard5014FootRefreshListener(this));
        // The handler gets the same key listener instance that was given to the search box, so the
        // two share it.
        handler = new ProductCard5014Handler(this, keyListener);
    }
}
