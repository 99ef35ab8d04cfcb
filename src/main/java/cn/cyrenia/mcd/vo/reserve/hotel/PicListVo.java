/*
 * Holds a single picture path that can be read and replaced.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 图片
 */
public class PicListVo {
    private String picPath;

    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
}
