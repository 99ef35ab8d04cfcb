package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson uses it to keep the generic type ArrayList of InfoListBaseVo when parsing searchListItem.
 */
final class SourceListTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {
    final SourceListHandler handler;

    SourceListTypeToken(SourceListHandler handler) { this.handler = handler; }
}
