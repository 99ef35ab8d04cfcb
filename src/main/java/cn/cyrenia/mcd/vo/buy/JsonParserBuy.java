/*
 * JSON helpers for the shop module. List parsing delegates to JsonParserDyn, and node text is read
 * directly with Gson's tree parser.
 */
package cn.cyrenia.mcd.vo.buy;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;

/**
 * 商城模块的JSON解析
 */
public class JsonParserBuy {

    /**
     * 按节点取列表
     */
    public static ArrayList parseToListByNode(String json, Type type, String node) {
        return JsonParserDyn.parseItem2Vo(json, type, node);
    }

    /**
     * 取返回中某个节点的文本，没有时为null
     */
    public static String parseNodeResult(String json, String node) {
        try {
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(node);
            // A missing key or a JSON null gives null. Numbers come back as text, so 5 becomes
            // "5", while an object node throws and is caught.
            return element == null || element.isJsonNull() ? null : element.getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
