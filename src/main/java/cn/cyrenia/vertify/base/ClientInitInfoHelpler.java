/*
 * Reads and writes app settings in a private preferences file named after the client flag, so each
 * flag keeps separate settings. Every write uses commit, which saves synchronously before
 * returning. Address lists are stored as Gson JSON strings under keys the caller chooses.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;

/**
 * 应用配置的读写
 */
public class ClientInitInfoHelpler {
    private final SharedPreferences prefs;

    public ClientInitInfoHelpler(Context context, String clientFlag) {
        prefs = context.getSharedPreferences("client_init_" + clientFlag, Context.MODE_PRIVATE);
    }

    public boolean getIsDebug() { return prefs.getBoolean("isDebug", false); }
    public void setIsDebug(boolean debug) { prefs.edit().putBoolean("isDebug", debug).commit(); }

    public String getTopMenuBgColor() { return prefs.getString("topMenuBgColor", "3fc2f9"); }

    /** 接口地址，未设置时为null，请求使用调用方给出的地址 */
    public String getServiceUrl() { return prefs.getString("serviceUrl", null); }
    public void setServiceUrl(String url) { prefs.edit().putString("serviceUrl", url).commit(); }

    public ArrayList<BaiduiAddressVo> getInfoDataList(String key) {
        String json = prefs.getString(key, null);
        // A key that was never written yields a new, empty, mutable list instead of null.
        if (json == null) {
            return new ArrayList<BaiduiAddressVo>();
        }
        // The TypeToken keeps the generic element type, so Gson builds BaiduiAddressVo objects and
        // not generic maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<BaiduiAddressVo>>() {}.getType());
    }

    public void setInfoDataList(String key, ArrayList<BaiduiAddressVo> list) {
        prefs.edit().putString(key, new Gson().toJson(list)).commit();
    }
}
