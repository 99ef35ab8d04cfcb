/*
 * Opens the app-private preferences file "cache_util" once per instance and keeps it in prefs.
 */
package cn.cyrenia.mcd.util.imge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存
 */
public class CacheUtil {
    private final SharedPreferences prefs;

    public CacheUtil(Context context) {
        prefs = context.getSharedPreferences("cache_util", Context.MODE_PRIVATE);
    }
}
