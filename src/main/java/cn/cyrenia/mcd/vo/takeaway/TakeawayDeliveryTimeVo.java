package cn.cyrenia.mcd.vo.takeaway;

/**
 * 可选的送达/到店时间
 */
public class TakeawayDeliveryTimeVo {
    private String day;
    private String time;

    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
