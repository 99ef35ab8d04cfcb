package cn.cyrenia.vertify.activity.xmpp;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 聊天界面
 */
public class XfChatAct extends BaseAct {
    public static final String REQUEST_FROM_PARAM = "requestFrom";//打开来源
    public static final String REQUEST_FORM_CHATLIST = "chatList";//从聊天列表打开
    public static final String SERVER_INFO_PARAM = "serverInfo";//聊天对象
}
