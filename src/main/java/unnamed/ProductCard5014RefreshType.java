/*
 * A Gson TypeToken for ArrayList<DynProductReturnVo>, used by ProductCard5014Handler to parse
 * paged replies into product rows.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductCard5014RefreshType extends TypeToken<ArrayList<DynProductReturnVo>> {
	final ProductCard5014Handler handler;

    ProductCard5014RefreshType(ProductCard5014Handler handler) {
		super();
		this.handler = handler;
	}
}
