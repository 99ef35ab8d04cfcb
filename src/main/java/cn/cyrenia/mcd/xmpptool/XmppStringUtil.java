/*
 * Joins a name and a server name with "@"; string concatenation turns a null part into the text
 * "null".
 */
package cn.cyrenia.mcd.xmpptool;

/**
 * jid字符串工具
 */
public class XmppStringUtil {
    /** 用户名加服务器名组成jid */
    public static String getJidByName(String name, String serverName) {
        return name + "@" + serverName;
    }
}
