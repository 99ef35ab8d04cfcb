/*
 * Holds one selectable option inside a takeaway spec group, as kept in the list of a
 * TakeawayStandardVo; each of its four fields is a plain string that starts null until its setter
 * runs.
 */
package cn.cyrenia.mcd.vo.takeaway;

/**
 *
 * 外卖规格
 *
 */
public class DetailStandardVo {
    private String standardName;

    /**
     * Stored as text rather than a number, so a caller must parse it before adding it to a product
     * price.
     */
    private String addPrice;

    private String haveStock;

    private String standardId;

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getHaveStock() {
        return haveStock;
    }

    public void setHaveStock(String haveStock) {
        this.haveStock = haveStock;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }
}
