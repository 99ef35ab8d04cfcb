/*
 * Gson type token whose getType() yields the generic type ArrayList<InfoListBaseVo>, used by
 * InfoReleaseSearchAllHandler to parse search results.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoListTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {

    final InfoReleaseSearchAllHandler handler;

    InfoListTypeToken(InfoReleaseSearchAllHandler handler) {
        this.handler=handler;
    }
}
