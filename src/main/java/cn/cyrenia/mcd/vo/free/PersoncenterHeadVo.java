/*
 * Person-centre page bean: a string head type and a list of items. The list starts empty, so
 * getItemList returns null only if parsing writes null into it.
 */
package cn.cyrenia.mcd.vo.free;

import java.util.ArrayList;

/**
 * 个人中心页面：头部类型（1居中显示VIP等级）和功能项
 */
public class PersoncenterHeadVo {
    private String headType;
    private ArrayList<PersoncenterItemListVo> itemList = new ArrayList<PersoncenterItemListVo>();

    public String getHeadType() { return headType; }
    public ArrayList<PersoncenterItemListVo> getItemList() { return itemList; }
}
