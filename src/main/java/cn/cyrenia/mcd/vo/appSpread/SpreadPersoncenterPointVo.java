/*
 * Promoter data with getters only, so its fields can be filled only reflectively, for example by
 * Gson matching field names to JSON keys.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 推广员信息
 */
public class SpreadPersoncenterPointVo {
    private String idSpread;//1为推广员
    private String spreadUrl;
    private String points;

    public String getIdSpread() { return idSpread; }
    public String getSpreadUrl() { return spreadUrl; }
    public String getPoints() { return points; }
}
