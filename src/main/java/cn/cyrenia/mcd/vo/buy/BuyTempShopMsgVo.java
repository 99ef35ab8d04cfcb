/*
 * Serializable pair of a shop id and a message text, with no accessors.
 */
package cn.cyrenia.mcd.vo.buy;

import java.io.Serializable;

/**
 * 暂存的商家消息
 */
public class BuyTempShopMsgVo implements Serializable {
    private String shopId;
    private String msg;
}
