/*
 * One entry in information lists such as headlines, banners, categories and search results, with
 * every value held as a string. The second group of fields (title2, picUrl2, dynamicId2,
 * dynamicType2) lets one entry carry a second title, picture and id/type pair alongside the first.
 * Only infoReleaseId and categoryAppSubId lack setters, so those two keep whatever was written
 * into them when the object was filled.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 信息列表条目（头条、轮播、分类、猜你想看、搜索结果）
 */
public class InfoListBaseVo {
    private String infoReleaseId;
    private String title;
    private String picUrl;
    private String price;
    private String distance;
    private String createTime;
    private String categoryAppSubId;
    private String name;
    /**
     * First id/type pair. It is read together with title and picUrl.
     */
    private String dynamicId;
    private String dynamicType;
    /**
     * Second id/type pair, set independently of the first and read together with title2 and
     * picUrl2.
     */
    private String dynamicId2;
    private String dynamicType2;
    private String title2;
    private String picUrl2;

    public String getInfoReleaseId() { return infoReleaseId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getCategoryAppSubId() { return categoryAppSubId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDynamicId() { return dynamicId; }
    public void setDynamicId(String dynamicId) { this.dynamicId = dynamicId; }
    public String getDynamicType() { return dynamicType; }
    public void setDynamicType(String dynamicType) { this.dynamicType = dynamicType; }
    public String getDynamicId2() { return dynamicId2; }
    public void setDynamicId2(String dynamicId2) { this.dynamicId2 = dynamicId2; }
    public String getDynamicType2() { return dynamicType2; }
    public void setDynamicType2(String dynamicType2) { this.dynamicType2 = dynamicType2; }
    public void setTitle2(String title2) { this.title2 = title2; }
    public String getPicUrl2() { return picUrl2; }
    public void setPicUrl2(String picUrl2) { this.picUrl2 = picUrl2; }
}
