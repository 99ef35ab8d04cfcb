/*
 * Serializable discount activity: a title plus activeType. activeType is held as an int, unlike
 * the string codes in the other buy beans, so it stays 0 when the reply omits it.
 */
package cn.cyrenia.mcd.vo.buy;

import java.io.Serializable;

/**
 * 优惠活动；activeType 1折扣 2满减 3优惠券
 */
public class BuyDiscountActVo implements Serializable {
    private String activeTitle;
    private int activeType;

    public String getActiveTitle() { return activeTitle; }
    public void setActiveTitle(String activeTitle) { this.activeTitle = activeTitle; }
    public int getActiveType() { return activeType; }
    public void setActiveType(int activeType) { this.activeType = activeType; }
}
