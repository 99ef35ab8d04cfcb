/*
 * A Gson TypeToken for ArrayList<DynProductReturnVo>, used by ProductList5004Handler to parse
 * paged-load replies.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductList5004RefreshType extends TypeToken<ArrayList<DynProductReturnVo>> {
	final ProductList5004Handler handler;

    ProductList5004RefreshType(ProductList5004Handler handler) {
		super();
		this.handler = handler;
	}
}
