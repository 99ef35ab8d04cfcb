package cn.cyrenia.vertify.activity.xmpp.xf;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 贴子消息
 */
public class TieziList extends BaseAct {
}
