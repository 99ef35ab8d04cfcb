/*
 * One choice in a multi-select list: an id, a name, a picture and a selected flag that starts
 * false. It is Serializable, so a list of choices can be written with Java serialization.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.io.Serializable;

/**
 * 多选项
 */
public class ItemOptions implements Serializable {
    private String id;
    private String name;
    private String picUrl;
    private boolean select;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
