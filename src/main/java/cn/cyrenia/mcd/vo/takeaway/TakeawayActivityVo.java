/*
 * A shop promotion with a type and a display title, both mutable strings.
 */
package cn.cyrenia.mcd.vo.takeaway;

/**
 * 店铺活动
 */
public class TakeawayActivityVo {
    private String activeType;
    private String activeTitle;

    public String getActiveType() { return activeType; }
    public void setActiveType(String activeType) { this.activeType = activeType; }
    public String getActiveTitle() { return activeTitle; }
    public void setActiveTitle(String activeTitle) { this.activeTitle = activeTitle; }
}
