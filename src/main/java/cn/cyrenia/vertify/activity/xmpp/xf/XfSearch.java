package cn.cyrenia.vertify.activity.xmpp.xf;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 搜索
 */
public class XfSearch extends BaseAct {
}
