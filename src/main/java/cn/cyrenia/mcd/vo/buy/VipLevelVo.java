/*
 * Member summary bean with getters only. Most values are strings as received, while signedStatus
 * is an int that stays 0 when the reply omits it.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

import cn.cyrenia.mcd.vo.free.PersoncenterItemListVo;

/**
 * 会员信息：积分、金币、签到状态、VIP等级、优惠券、会员卡及各功能项的数量
 */
public class VipLevelVo {
    private String point;
    private String coins;
    private int signedStatus;//1已签到
    private String vipLevel;
    private String couponNum;
    private String memberCard;
    /**
     * Starts as an empty list, so getNumberList returns null only if parsing writes null into the
     * field.
     */
    private ArrayList<PersoncenterItemListVo> numberList = new ArrayList<PersoncenterItemListVo>();

    public String getPoint() { return point; }
    public String getCoins() { return coins; }
    public int getSignedStatus() { return signedStatus; }
    public String getVipLevel() { return vipLevel; }
    public String getCouponNum() { return couponNum; }
    public String getMemberCard() { return memberCard; }
    public ArrayList<PersoncenterItemListVo> getNumberList() { return numberList; }
}
