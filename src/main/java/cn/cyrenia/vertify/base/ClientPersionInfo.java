/*
 * Stores the logged-in user's fields as strings in one private preferences file. Every instance
 * opens the same file, so a new instance created anywhere sees the same values. Each setter
 * commits synchronously. Each getter returns null for a field that was never written.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户，保存在应用配置中；userId为null表示未登录
 */
public class ClientPersionInfo {
    private static final String PREFS = "client_persion_info";
    private final SharedPreferences prefs;

    public ClientPersionInfo(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getUserId() { return prefs.getString("userId", null); }
    public void setUserId(String userId) { prefs.edit().putString("userId", userId).commit(); }
    public String getUserJIDUserName() { return prefs.getString("userJIDUserName", null); }
    public void setUserJIDUserName(String name) { prefs.edit().putString("userJIDUserName", name).commit(); }
    public String getNickName() { return prefs.getString("nickName", null); }
    public void setNickName(String nickName) { prefs.edit().putString("nickName", nickName).commit(); }
    public String getHeadFace() { return prefs.getString("headFace", null); }
}
