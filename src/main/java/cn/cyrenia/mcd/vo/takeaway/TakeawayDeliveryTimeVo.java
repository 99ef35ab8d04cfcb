/*
 * Declares only two private strings, a day and a time.
 */
package cn.cyrenia.mcd.vo.takeaway;

/**
 * 可选的送达/到店时间
 */
public class TakeawayDeliveryTimeVo {
    private String day;
    private String time;
}
