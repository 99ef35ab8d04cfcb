/*
 * Describes one product in a takeaway listing: its picture link, name, id, popularity and sale
 * figures, prices, and its spec groups. Through standardList a product holds TakeawayStandardVo
 * groups, each holding DetailStandardVo options. All scalar values are strings that start null,
 * and the class only stores and returns them, so no price or discount is worked out here.
 */
package cn.cyrenia.mcd.vo.takeaway;

import java.util.ArrayList;

/**
 * 外卖商品内容实体
 *
 */
public class TakeawayProductVo {
	private String prePicUrl;
	private String productName;
	private String productId;
	private String hotLevel;
	private String markType;
	private String isSoldOut;
	private String isSoldTime;
	private String likeCount;
	private String discount;
	private String originalPrice;
	/**
	 * haveStandard and standardList are set separately, so nothing here keeps them in agreement,
	 * and a reader may find the flag set while the list is null or empty.
	 */
	private String haveStandard;
	private ArrayList<TakeawayStandardVo> standardList;

	public String getPrePicUrl() {
		return prePicUrl;
	}

	public void setPrePicUrl(String prePicUrl) {
		this.prePicUrl = prePicUrl;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getHotLevel() {
		return hotLevel;
	}

	public void setHotLevel(String hotLevel) {
		this.hotLevel = hotLevel;
	}

	public String getMarkType() {
		return markType;
	}

	public void setMarkType(String markType) {
		this.markType = markType;
	}

	public String getIsSoldOut() {
		return isSoldOut;
	}

	public void setIsSoldOut(String isSoldOut) {
		this.isSoldOut = isSoldOut;
	}

	public String getIsSoldTime() {
		return isSoldTime;
	}

	public void setIsSoldTime(String isSoldTime) {
		this.isSoldTime = isSoldTime;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getHaveStandard() {
		return haveStandard;
	}

	public void setHaveStandard(String haveStandard) {
		this.haveStandard = haveStandard;
	}

	public ArrayList<TakeawayStandardVo> getStandardList() {
		return standardList;
	}

	/**
	 * Keeps the passed list by reference, so changes the caller makes afterward are seen through
	 * getStandardList.
	 */
	public void setStandardList(ArrayList<TakeawayStandardVo> standardList) {
		this.standardList = standardList;
	}
}
