/*
 * Top-level detail for an information category. It holds a background image, a headline picture,
 * two string flags for showing the gallery and the headline, and three lists of InfoListBaseVo
 * entries. The headline and banner lists can be replaced through setters. The category sub list
 * has only a getter and no initializer, so it is null unless filled from outside.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 信息分类底层详情
 */
public class InfoReleaseBaseVo {
    private String topBgUrl;
    private String headLinePic;
    private String showGallery;
    private String showHeadLine;
    private ArrayList<InfoListBaseVo> headLineList;
    private ArrayList<InfoListBaseVo> headBannerList;
    private ArrayList<InfoListBaseVo> categoryAppSubList;

    public String getTopBgUrl() { return topBgUrl; }
    public String getHeadLinePic() { return headLinePic; }
    public String getShowGallery() { return showGallery; }
    public String getShowHeadLine() { return showHeadLine; }
    public ArrayList<InfoListBaseVo> getHeadLineList() { return headLineList; }
    public void setHeadLineList(ArrayList<InfoListBaseVo> headLineList) { this.headLineList = headLineList; }
    public ArrayList<InfoListBaseVo> getHeadBannerList() { return headBannerList; }
    public void setHeadBannerList(ArrayList<InfoListBaseVo> headBannerList) { this.headBannerList = headBannerList; }
    public ArrayList<InfoListBaseVo> getCategoryAppSubList() { return categoryAppSubList; }
}
