/*
 * Maps a whole JSON reply onto one object of the given class with Gson, logging any parse error
 * and returning null.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;

/**
 * JSON转对象
 */
public class JsonParserUtil {

    /**
     * 整个返回转为vo，无法解析时为null
     */
    public static <T> T parseJson2Vo(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
