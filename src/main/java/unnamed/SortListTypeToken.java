/*
 * Carries the type ArrayList<InfoListBaseVo> for parsing the sort list; the subclass keeps the
 * generic type available to getType.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SortListTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {
    final InfoCategoryMessageHandler handler;

    SortListTypeToken(InfoCategoryMessageHandler handler) { this.handler = handler; }
}
