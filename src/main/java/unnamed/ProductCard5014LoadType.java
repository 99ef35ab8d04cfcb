/*
 * Because it subclasses TypeToken, ArrayList<DynProductReturnVo> survives at runtime, so getType()
 * lets Gson build list elements of that class.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token for ArrayList<DynProductReturnVo>, parsing message 2.
 */
final class ProductCard5014LoadType extends TypeToken<ArrayList<DynProductReturnVo>> {
	final ProductCard5014Handler handler;

	ProductCard5014LoadType(ProductCard5014Handler handler) {
		super();
		this.handler = handler;
	}
}
