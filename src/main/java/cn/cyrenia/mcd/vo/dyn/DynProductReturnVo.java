/*
 * Serializable product list entry. Prices and counts are strings as received, while activityType
 * and count are ints that stay 0 when the reply omits them. Most fields can be set, but oriPrice,
 * soldCount and activityType are read-only.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 商品列表条目；count为符合条件的商品总数
 */
public class DynProductReturnVo implements Serializable {
    private String id;
    private String title;
    private String picPath;
    private String price;
    private String oriPrice;
    private String soldCount;
    private String commentCount;
    private String type;//1 2 3 标题前的图标
    /**
     * Uses the same codes as BuyDiscountActVo.activeType, but carried on each product.
     */
    private int activityType;//1折扣 2满减 3优惠券
    private int count;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getOriPrice() { return oriPrice; }
    public String getSoldCount() { return soldCount; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getActivityType() { return activityType; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
