/*
 * Filter template for a second-level category. Four string switches decide which sort and filter
 * controls appear. The item list, empty until filled, supplies the filter choices.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 二级分类的筛选模板：各开关为"0"时隐藏对应的排序、筛选控件
 */
public class InfoSearchDetailVo {
    private String isFilter;
    private String showDistance;
    private String showPrice;
    private String isCategoryAppSubCates;
    private ArrayList<InfoReleaseTemplateItemVo> infoReleaseTemplateItemList = new ArrayList<InfoReleaseTemplateItemVo>();

    public String getIsFilter() { return isFilter; }
    public String getShowDistance() { return showDistance; }
    public String getShowPrice() { return showPrice; }
    public String getIsCategoryAppSubCates() { return isCategoryAppSubCates; }
    public ArrayList<InfoReleaseTemplateItemVo> getInfoReleaseTemplateItemList() { return infoReleaseTemplateItemList; }
}
