/*
 * Consumption code and its used flag, both held as strings; it is Serializable so it can be
 * carried in an Intent or Bundle.
 */
package cn.cyrenia.mcd.vo.buy;

import java.io.Serializable;

/**
 * 消费码，isUse为"1"时已使用
 */
public class BuyComsuptionCodeVo implements Serializable {
    private String consumerCode;
    private String isUse;

    public String getConsumerCode() { return consumerCode; }
    public String getIsUse() { return isUse; }
}
