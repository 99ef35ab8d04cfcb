/*
 * Treats null, whitespace-only text and the word "null" (after trimming, so " null " also counts)
 * as empty; isNotNull is the negation.
 */
package cn.cyrenia.mcd.util.more;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }
}
