/*
 * News comment bean holding the author name, avatar, time, text and type code as strings. The
 * picture, time and content have setters so they can be adjusted after parsing; userName and
 * strType are read-only.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 资讯评论；strType 1会员 2管理员
 */
public class DynCommentReturnVo {
    private String userName;
    private String picUrl;
    private String createTime;
    private String content;
    private String strType;

    public String getUserName() { return userName; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getStrType() { return strType; }
}
