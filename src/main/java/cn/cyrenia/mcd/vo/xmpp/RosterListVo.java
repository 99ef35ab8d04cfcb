/*
 * A friend-list row with a jid, nickname, avatar URL, remark and first letter, exposed through
 * getters only.
 */
package cn.cyrenia.mcd.vo.xmpp;

/**
 * 好友列表项
 */
public class RosterListVo {
    private String jid;//好友jid（不含域名）
    private String nickName;
    private String headUrl;
    private String remark;
    private String firstLetter;//首字母

    public String getJid() {
        return jid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
