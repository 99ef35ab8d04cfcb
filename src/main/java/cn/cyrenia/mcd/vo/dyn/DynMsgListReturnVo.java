/*
 * Serializable news list entry holding the id, name, note, picture, comment count and collect
 * count as strings. Every field except note and collectCount has a setter, so those two can only
 * come from parsing or deserialization.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 资讯列表条目
 */
public class DynMsgListReturnVo implements Serializable {
    private String id;
    private String name;
    private String note;
    private String picPath;
    private String commentCount;
    private String collectCount;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNote() { return note; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public String getCollectCount() { return collectCount; }
}
