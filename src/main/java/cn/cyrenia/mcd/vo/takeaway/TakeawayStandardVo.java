/*
 * Names one spec group of a product and holds its options as DetailStandardVo entries;
 * TakeawayProductVo keeps a list of these groups, and both fields start null.
 */
package cn.cyrenia.mcd.vo.takeaway;

import java.util.ArrayList;

/**
 * 外卖规格
 *
 */
public class TakeawayStandardVo {
    private String standardTitle;

    private ArrayList<DetailStandardVo> detailStandard;

    public String getStandardTitle() {
        return standardTitle;
    }

    public void setStandardTitle(String standardTitle) {
        this.standardTitle = standardTitle;
    }

    public ArrayList<DetailStandardVo> getDetailStandard() {
        return detailStandard;
    }

    public void setDetailStandard(ArrayList<DetailStandardVo> detailStandard) {
        this.detailStandard = detailStandard;
    }
}
