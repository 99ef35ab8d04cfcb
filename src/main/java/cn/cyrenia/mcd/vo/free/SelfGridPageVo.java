/*
 * A grid page with its id, its title and its list of SelfGridItem2Vo cells. item2List has no
 * initializer or setter, so it stays null unless filled from outside.
 */
package cn.cyrenia.mcd.vo.free;

import java.util.ArrayList;

/**
 * 九宫格页面：页面id、标题和各项
 */
public class SelfGridPageVo {
    private String sys_pageID;
    private String sys_title;
    private ArrayList<SelfGridItem2Vo> item2List;

    public String getSys_pageID() { return sys_pageID; }
    public String getSys_title() { return sys_title; }
    public ArrayList<SelfGridItem2Vo> getItem2List() { return item2List; }
}
