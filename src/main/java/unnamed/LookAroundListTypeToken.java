/*
 * Subclassing TypeToken captures ArrayList<InfoListBaseVo>, so getType keeps the element type that
 * erasure would drop for the look-around list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LookAroundListTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {
    final InfoCategoryMessageHandler handler;

    LookAroundListTypeToken(InfoCategoryMessageHandler handler) { this.handler = handler; }
}
