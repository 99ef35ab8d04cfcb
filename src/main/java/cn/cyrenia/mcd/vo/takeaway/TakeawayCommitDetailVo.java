/*
 * Carries what is shown when a takeaway order is submitted: shop name, fees, reductions, support
 * and payment flags, the chosen products and the offered delivery times. Every value is a string
 * or a list that starts null, and setters store what they are given without checks. No method here
 * computes a total, so combining packageFee, deliveryPrice, reducePrice and newUserReduce is left
 * to the reader of this object. Each product in productList can carry nested spec groups through
 * TakeawayProductVo.
 */
package cn.cyrenia.mcd.vo.takeaway;

import java.util.ArrayList;

/**
 * 外卖提交明细内容实体
 *
 */
public class TakeawayCommitDetailVo {
    private String shopName;

    /**
     * Fee amounts here are kept as text, so any sum needs parsing first, and a null field means
     * its setter was never called.
     */
    private String packageFee;//餐盒费

    private String newUserReduce;//新用户立减

    private String reducePrice;//可减少的配送费

    /**
     * The support and payment flags are strings too, and this class assigns no meaning to any of
     * their values.
     */
    private String isSupportSelfTake;//是否支持自提

    private String deliveryPrice;//配送费用

    private String totalPrice;//餐品费用

    private String isSupportTicket;//是否支持发票

    private String haveWexinPay;//是否支持微信支付

    private String haveAlipay;//是否支持支付宝

    private String haveCod;//是否可货到付款

    private ArrayList<TakeawayProductVo> productList;

    private ArrayList<TakeawayDeliveryTimeVo> deliveryTime;//到店 送达时间


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public String getNewUserReduce() {
        return newUserReduce;
    }

    public void setNewUserReduce(String newUserReduce) {
        this.newUserReduce = newUserReduce;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getIsSupportSelfTake() {
        return isSupportSelfTake;
    }

    public void setIsSupportSelfTake(String isSupportSelfTake) {
        this.isSupportSelfTake = isSupportSelfTake;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsSupportTicket() {
        return isSupportTicket;
    }

    public void setIsSupportTicket(String isSupportTicket) {
        this.isSupportTicket = isSupportTicket;
    }

    public String getHaveWexinPay() {
        return haveWexinPay;
    }

    public void setHaveWexinPay(String haveWexinPay) {
        this.haveWexinPay = haveWexinPay;
    }

    public String getHaveAlipay() {
        return haveAlipay;
    }

    public void setHaveAlipay(String haveAlipay) {
        this.haveAlipay = haveAlipay;
    }

    public String getHaveCod() {
        return haveCod;
    }

    public void setHaveCod(String haveCod) {
        this.haveCod = haveCod;
    }

    public ArrayList<TakeawayProductVo> getProductList() {
        return productList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getProductList.
     */
    public void setProductList(ArrayList<TakeawayProductVo> productList) {
        this.productList = productList;
    }

    public ArrayList<TakeawayDeliveryTimeVo> getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(ArrayList<TakeawayDeliveryTimeVo> deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
