/*
 * Gson-based helpers that turn a JSON reply into an ArrayList of the requested element type. They
 * read either an array under a named key of the top-level object or a reply that is itself an
 * array. Every failure is logged and returns null.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 动态模块的JSON解析
 */
public class JsonParserDyn {

    /**
     * 取返回中node节点的数组，按type转为列表；没有该节点或无法解析时为null
     */
    public static ArrayList parseItem2Vo(String json, Type type, String node) {
        try {
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            JsonElement element = obj.get(node);
            // A missing key, a JSON null or an object under the key returns null without calling
            // Gson; for example, node "list" with {"list":{}} gives null.
            if (element == null || !element.isJsonArray()) {
                return null;
            }
            // type should describe an ArrayList-compatible list, such as a TypeToken for
            // ArrayList<DynProductReturnVo>, because the result is returned as ArrayList.
            return new Gson().fromJson(element, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回本身为数组时按type转为列表；无法解析时为null
     */
    public static ArrayList parseJson2List(String json, Type type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
