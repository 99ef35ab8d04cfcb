/*
 * Gson type token whose getType() yields ArrayList<InfoSubCategoryVo>, which SubCategoryHandler
 * uses to parse the sub-category list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoSubCategoryVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SubCategoryTypeToken extends TypeToken<ArrayList<InfoSubCategoryVo>> {
    final SubCategoryHandler handler;

    SubCategoryTypeToken(SubCategoryHandler handler) {
        this.handler=handler;
    }

}
