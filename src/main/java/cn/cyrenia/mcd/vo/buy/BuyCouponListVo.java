/*
 * Serializable coupon bean in which amounts, times, counts and status codes are all kept as the
 * strings received. couponStatus describes the coupon itself and useStatus a copy the user has
 * received. Only createTime can be changed after parsing.
 */
package cn.cyrenia.mcd.vo.buy;

import java.io.Serializable;

/**
 * 优惠券；数量、状态都是数字字符串
 */
public class BuyCouponListVo implements Serializable {
    private String couponTitle;
    private String couponPrice;
    private String couponCondition;//满多少可用
    private String couponStartTime;
    private String couponEndTime;
    private String createTime;
    private String couponTime;
    private String couponNumber;//剩余可领数量
    private String couponStatus;//0未使用 1已使用 2已过期
    /**
     * Compare status values with string literals such as "1", not with ints.
     */
    private String useStatus;//已领取的 0未使用 1已使用

    public String getCouponTitle() { return couponTitle; }
    public String getCouponPrice() { return couponPrice; }
    public String getCouponCondition() { return couponCondition; }
    public String getCouponStartTime() { return couponStartTime; }
    public String getCouponEndTime() { return couponEndTime; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getCouponTime() { return couponTime; }
    public String getCouponNumber() { return couponNumber; }
    public String getCouponStatus() { return couponStatus; }
    public String getUseStatus() { return useStatus; }
}
