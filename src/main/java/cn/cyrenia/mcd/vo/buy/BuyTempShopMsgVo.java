package cn.cyrenia.mcd.vo.buy;

import java.io.Serializable;

/**
 * 暂存的商家消息
 */
public class BuyTempShopMsgVo implements Serializable {
    private String shopId;
    private String msg;

    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
