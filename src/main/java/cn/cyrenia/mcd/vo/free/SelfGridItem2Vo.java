/*
 * One cell of a grid page. The title and picture path can be set. The three target-page values
 * (id, type and module type) for what the cell opens have getters only.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 九宫格页面的一项：图标、标题和点击后打开的页面
 */
public class SelfGridItem2Vo {
    private String title;
    private String picPath;
    private String nPageId;
    private String nPageType;
    private String nPageModuleType;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
    public String getnPageId() { return nPageId; }
    public String getnPageType() { return nPageType; }
    public String getnPageModuleType() { return nPageModuleType; }
}
