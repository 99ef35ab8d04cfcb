/*
 * Describes one shop in takeaway search results: name, score, sales, distance, send time, prices,
 * reduction notes, logo and tag. The products matched for it are TakeawayProductVo entries. Each
 * field is only stored and returned, starting null until set.
 */
package cn.cyrenia.mcd.vo.takeaway;

import java.util.ArrayList;

/**
 * 外卖搜索内容实体
 *
 */
public class TakeawaySearchVo {
	private String shopName;
	private String commScore;
	private String shopSoldCount;

	private String distance;
	private ArrayList<TakeawayProductVo> productList;

	private String sendTime;

	/**
	 * Its name starts with a capital letter, but the bean property read from getSupportTake and
	 * setSupportTake is still supportTake.
	 */
	private String SupportTake;

	/**
	 * Each entry is a plain string, so this class gives no structure for the amount or condition
	 * of a reduction.
	 */
	private ArrayList<String> reduceList;//店铺减免信息
	private String sendPrice;//起送价
	private String canSendPrice;//可配送价格
	private String shopPic;//品牌商铺logo
	private String tag;//品牌标签

	public String getShopPic() {
		return shopPic;
	}

	public void setShopPic(String shopPic) {
		this.shopPic = shopPic;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getCommScore() {
		return commScore;
	}

	public void setCommScore(String commScore) {
		this.commScore = commScore;
	}

	public String getShopSoldCount() {
		return shopSoldCount;
	}

	public void setShopSoldCount(String shopSoldCount) {
		this.shopSoldCount = shopSoldCount;
	}

	public String getCanSendPrice() {
		return canSendPrice;
	}

	public void setCanSendPrice(String canSendPrice) {
		this.canSendPrice = canSendPrice;
	}

	public String getSendPrice() {
		return sendPrice;
	}

	public void setSendPrice(String sendPrice) {
		this.sendPrice = sendPrice;
	}

	public ArrayList<String> getReduceList() {
		return reduceList;
	}

	public void setReduceList(ArrayList<String> reduceList) {
		this.reduceList = reduceList;
	}

	public String getSupportTake() {
		return SupportTake;
	}

	public void setSupportTake(String supportTake) {
		// No this prefix is needed, because the parameter differs from the field in the case of
		// its first letter and so does not shadow it.
		SupportTake = supportTake;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public ArrayList<TakeawayProductVo> getProductList() {
		return productList;
	}

	public void setProductList(ArrayList<TakeawayProductVo> productList) {
		this.productList = productList;
	}
}
