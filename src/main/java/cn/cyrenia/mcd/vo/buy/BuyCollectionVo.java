/*
 * Title and picture path of a collected shop; a plain bean whose field names serve as JSON keys
 * when parsed with Gson.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 收藏的店铺
 */
public class BuyCollectionVo {
    private String title;
    private String picPath;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
}
