/*
 * Static helpers for device info, unit conversion, hiding the keyboard, masking text and drawing
 * QR codes with ZXing. Where a helper catches a failure, it returns an empty string, 0 or null
 * instead of throwing.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * 公共工具
 */
public class PublicUtil {

    /**
     * 设备MAC地址，取不到时为空串
     */
    public static String getMacAddress(Context context) {
        try {
            // Uses the application context for WifiManager. An exception, a null WifiInfo or a
            // null address all give "".
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        try {
            // Returns 0 if the package cannot be found or anything else throws.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px. It uses the system display metrics, not those of a particular window.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void closeKeyBoard(Activity activity) {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 遮挡中间部分：保留首尾各三分之一，中间用*代替
     */
    public static String getShieldString(String str) {
        // Null, blank, "null" and strings shorter than 3 characters are returned unchanged.
        if (StringUtil.isNull(str) || str.length() < 3) {
            return str;
        }
        // keep is length / 3 rounded down. "13812345678" (11 chars) keeps 3 at each end and gives
        // "138*****678"; "abcd" keeps 1 and gives "a**d".
        int keep = str.length() / 3;
        StringBuilder sb = new StringBuilder(str.substring(0, keep));
        for (int i = keep; i < str.length() - keep; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - keep)).toString();
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // The writer is asked for exactly width by height, so the loop below can read every
            // (x, y) in that range.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are filled row by row at index y * width + x, which is the layout
                    // createBitmap expects; set modules are black and the rest white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // Encoding errors are logged and return null, so callers must check the result before
            // using the bitmap.
            return null;
        }
    }
}
