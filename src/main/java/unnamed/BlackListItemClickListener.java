/*
 * Opens a chat with a tapped blacklisted contact. The contact's JID fills both the id and the
 * roster JID, and the nickname fills the name, in the info passed to the chat screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.xmpp.BlackListVo;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.activity.xmpp.xf.XfBlackList;

/**
 * 点击黑名单中的人，打开与其的聊天
 */
public final class BlackListItemClickListener implements AdapterView.OnItemClickListener {
    final XfBlackList activity;

    public BlackListItemClickListener(XfBlackList activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 列表头部占一行，底部一行不是数据
        if (position < 1 || position > XfBlackList.getData(activity).size()) {
            return;
        }
        BlackListVo vo = XfBlackList.getData(activity).get(position - 1);
        RoasterInfoVo info = new RoasterInfoVo();
        info.setId(vo.getJid());
        info.setRoasterJid(vo.getJid());
        info.setRoasterName(vo.getNickName());
        Intent intent = new Intent(activity, XfChatAct.class);
        intent.putExtra(XfChatAct.SERVER_INFO_PARAM, info);
        activity.startActivity(intent);
    }
}
