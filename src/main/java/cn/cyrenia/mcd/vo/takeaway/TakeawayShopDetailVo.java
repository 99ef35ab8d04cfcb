/*
 * Gathers what a takeaway shop detail page shows: name, logo, scores, monthly sales, start and
 * delivery prices, distance, opening hours, rest state, pickup and delivery mode, and comment
 * figures. It also holds three lists for shop pictures, activities and coupons, and this class
 * neither builds nor checks their elements. Each field is a string or a list that starts null, and
 * each getter returns exactly what its setter last stored.
 */
package cn.cyrenia.mcd.vo.takeaway;

import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;

import java.util.ArrayList;

/**
 * 外卖店铺详情内容实体
 *
 */
public class TakeawayShopDetailVo {
    private String shopName;
    private String logoUrl;//品牌logo大图

    /**
     * Kept apart from commScore below; the two are set independently, and this class never derives
     * one from the other.
     */
    private String totalScore;//综合评分

    private String totalMonthSale;//月购买

    private String startPrice;//起送价

    private String deliveryPrice;//配送费用

    private String distance;//配送距离

    private String selfTakeType;//自提方式

    /**
     * Times are stored as the given text, so comparing them with a current time needs parsing
     * outside this class.
     */
    private String businessStartTime;//本日营业开始时间

    /**
     * businessEndTime and businessCloseTime are two separate fields with their own accessors, so
     * setting one leaves the other unchanged.
     */
    private String businessEndTime;

    private String weekbusinessDay;//每周营业日

    private String businessCloseTime;//营业结束时间

    /**
     * Held independently of the hour fields; nothing here updates it from them.
     */
    private String isRest;//是否休息

    private String operateType;//外卖方式


    private String commCount;
    private String commScore;
    /**
     * The underscore in the name carries into getSys_moduleType and setSys_moduleType, so
     * bean-style property names keep it as well.
     */
    private String sys_moduleType;
    private ArrayList<PicListVo> shopPicList;
    private ArrayList<TakeawayActivityVo> activityList;
    /**
     * Elements are BuyCouponListVo objects from the buy package, so a change to that class changes
     * what this list holds.
     */
    private ArrayList<BuyCouponListVo> couponList;//优惠券


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalMonthSale() {
        return totalMonthSale;
    }

    public void setTotalMonthSale(String totalMonthSale) {
        this.totalMonthSale = totalMonthSale;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSelfTakeType() {
        return selfTakeType;
    }

    public void setSelfTakeType(String selfTakeType) {
        this.selfTakeType = selfTakeType;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getWeekbusinessDay() {
        return weekbusinessDay;
    }

    public void setWeekbusinessDay(String weekbusinessDay) {
        this.weekbusinessDay = weekbusinessDay;
    }

    public String getBusinessCloseTime() {
        return businessCloseTime;
    }

    public void setBusinessCloseTime(String businessCloseTime) {
        this.businessCloseTime = businessCloseTime;
    }

    public String getIsRest() {
        return isRest;
    }

    public void setIsRest(String isRest) {
        this.isRest = isRest;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getCommCount() {
        return commCount;
    }

    public void setCommCount(String commCount) {
        this.commCount = commCount;
    }

    public String getCommScore() {
        return commScore;
    }

    public void setCommScore(String commScore) {
        this.commScore = commScore;
    }

    public String getSys_moduleType() {
        return sys_moduleType;
    }

    public void setSys_moduleType(String sys_moduleType) {
        this.sys_moduleType = sys_moduleType;
    }

    public ArrayList<PicListVo> getShopPicList() {
        return shopPicList;
    }

    /**
     * Stores the caller's list itself, so later edits to it are visible through getShopPicList;
     * the same holds for the activity and coupon setters.
     */
    public void setShopPicList(ArrayList<PicListVo> shopPicList) {
        this.shopPicList = shopPicList;
    }

    public ArrayList<TakeawayActivityVo> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<TakeawayActivityVo> activityList) {
        this.activityList = activityList;
    }

    public ArrayList<BuyCouponListVo> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<BuyCouponListVo> couponList) {
        this.couponList = couponList;
    }
}
