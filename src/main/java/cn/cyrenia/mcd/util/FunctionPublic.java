/*
 * Shared UI helpers. They parse hex colours with a fallback default, convert Simplified Chinese to
 * Traditional through opencc4j, scale design-width values to the screen, parse integers leniently
 * and show short toasts.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * 公共方法
 */
public class FunctionPublic {

    /**
     * 十六进制颜色（可不带#）转为颜色值，无法识别时用默认颜色
     */
    public static int convertColor(String color) {
        if (StringUtil.isNull(color)) {
            color = HQCHApplication.PERSIONCENTER_DEFAULT_COLOR;
        }
        try {
            // A missing '#' is added, so "ff0000" and "#ff0000" give the same red. Blank or "null"
            // input has already been replaced by the default.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            // The fallback always prefixes '#', so it expects the default colour string without
            // one.
            return Color.parseColor("#" + HQCHApplication.PERSIONCENTER_DEFAULT_COLOR);
        }
    }

    public static void setBackgroundColor(String color, View view) {
        view.setBackgroundColor(convertColor(color));
    }

    /**
     * 简体转繁体
     */
    public static String convertToFanti(String str) {
        // null is passed through instead of reaching the converter.
        if (str == null) {
            return null;
        }
        return ZhConverterUtil.toTraditional(str);
    }

    public static void convertToFantiWithTextView(TextView tv) {
        tv.setText(convertToFanti(tv.getText().toString()));
    }

    /**
     * 按设计宽度375换算为当前屏幕的像素
     */
    public static int getConvertValue(int value) {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps precision. On a 1080-pixel-wide display, 20 gives
        // 21600 / 375 = 57 after integer truncation.
        return value * width / 375;
    }

    public static int str2int(String str) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12. Any failure, including null or
            // "1.5", returns 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
