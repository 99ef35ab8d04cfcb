/*
 * One chat message, stored and passed around as a Serializable object with a fixed
 * serialVersionUID of 1. Direction, content kind and send state are held as small integer codes
 * described on the fields.
 */
package cn.cyrenia.mcd.vo.xmpp;

import java.io.Serializable;

/**
 * 聊天消息
 */
public class XChartMsgVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;// 消息id：uuid，最近聊天列表中为行号
    private String appId;
    private String userJid;// 自己的jid
    private String serverJid;// 聊天对象jid
    private String serverName;
    private String serverHeadUrl;
    private String remark;
    private String content;// 文字，或图片地址
    /**
     * Boxed Integer, so it can be null when the kind is unknown, unlike msgFrom and sendStatus.
     */
    private Integer msgContentType;// 1 文字 2 图片
    /**
     * Defaults to 0, so a message counts as received unless set to 1.
     */
    private int msgFrom;// 0 对方发来 1 自己发出
    /**
     * Starts at 1, so a new message counts as sent successfully unless set to 0 or -1 before
     * sending.
     */
    private int sendStatus = 1;// 0 发送中 1 成功 -1 失败
    private String msgTime;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getUserJid() { return userJid; }
    public void setUserJid(String userJid) { this.userJid = userJid; }
    public String getServerJid() { return serverJid; }
    public void setServerJid(String serverJid) { this.serverJid = serverJid; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getServerHeadUrl() { return serverHeadUrl; }
    public void setServerHeadUrl(String serverHeadUrl) { this.serverHeadUrl = serverHeadUrl; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Integer getMsgContentType() { return msgContentType; }
    public void setMsgContentType(Integer msgContentType) { this.msgContentType = msgContentType; }
    public int getMsgFrom() { return msgFrom; }
    public void setMsgFrom(int msgFrom) { this.msgFrom = msgFrom; }
    public int getSendStatus() { return sendStatus; }
    public void setSendStatus(int sendStatus) { this.sendStatus = sendStatus; }
    public String getMsgTime() { return msgTime; }
    public void setMsgTime(String msgTime) { this.msgTime = msgTime; }
}
