/*
 * Entry points into chat. It provides the wallet page address, built from the CMS base address,
 * and a method that opens the chat screen with a customer-service contact.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;

/**
 * 聊天相关入口
 */
public class XmppHelper {
    /** 钱包页地址 */
    public static String xmppWalletUrl = HQCHApplication.IP_CMS + "/xmppWallet";

    /** 打开与客服的聊天 */
    public static void forwardCustomerService(Context context, String serviceJid, String serviceName) {
        RoasterInfoVo vo = new RoasterInfoVo();
        // The service JID fills both the id and the roster JID. The filled object reaches the chat
        // screen as the SERVER_INFO_PARAM extra.
        vo.setId(serviceJid);
        vo.setRoasterJid(serviceJid);
        vo.setRoasterName(serviceName);
        Intent intent = new Intent(context, XfChatAct.class);
        intent.putExtra(XfChatAct.SERVER_INFO_PARAM, vo);
        context.startActivity(intent);
    }
}
