/*
 * Holds app-wide mutable statics (device data, currency sign, shopping flag, last geocoded
 * address) and API path prefixes. It also has helpers that read the "result" field of a JSON
 * reply, optionally show a toast for the outcome, and name the login activity. Main writes
 * LOCATION_DETAIL after a successful reverse geocode.
 */
package cn.cyrenia.ckj10898426;

import android.widget.Toast;

import org.json.JSONObject;

import cn.cyrenia.vertify.base.LoginActivity;

/**
 * 全局常量
 */
public class YYGYContants {

    public static String IMEI;//设备标识
    public static int VERSION_CODE;//版本号
    public static String PHONE_NUMBER;//手机号
    public static boolean HAS_BAIDUKEY = false;//是否配置了百度地图key

    //接口命名空间
    public static final String INFO_RELEASE_BASE = "/infoRelease";
    public static final String XMPP_MEG = "/xmppMsg";

    public static String moneyFlag = "￥";//货币符号
    public static String hasBuy = "1";//是否支持购物

    //最后一次定位的地址，未定位时为null
    public static LocationDetail LOCATION_DETAIL;

    /**
     * 定位得到的地址
     */
    public static class LocationDetail {
        /**
         * Immutable: every field is final and set only in the constructor.
         */
        private final String street;
        private final String city;
        private final String province;
        private final double latitude;
        private final double longitude;

        public LocationDetail(String street, String city, String province, double latitude, double longitude) {
            this.street = street;
            this.city = city;
            this.province = province;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getStreet() { return street; }
        public String getCity() { return city; }
        public String getProvince() { return province; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
    }

    /**
     * 接口返回是否成功：JSON中result为"1"
     */
    public static boolean checkResult(String result) {
        try {
            // optString returns "" for a missing key and converts numbers to text, so {"result":1}
            // and {"result":"1"} both pass while {} fails. Text that is not a JSON object throws
            // and is caught below.
            return "1".equals(new JSONObject(result).optString("result"));
        } catch (Exception e) {
            // Any exception, whatever the input, yields false.
            return false;
        }
    }

    /**
     * 判断返回并提示
     */
    public static boolean checkResult(String result, String failText, String okText) {
        boolean ok = checkResult(result);
        // The toast is shown for both outcomes, and it uses the application instance so no
        // activity is needed.
        Toast.makeText(HQCHApplication.getInstance(), ok ? okText : failText, Toast.LENGTH_SHORT).show();
        return ok;
    }

    /**
     * 登录界面
     */
    public static Class<?> getLoginClass() {
        return LoginActivity.class;
    }
}
