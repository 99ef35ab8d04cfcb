package cn.cyrenia.vertify.activity.xmpp.xf;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 消息
 */
public class XfMsgList extends BaseAct {
}
