/*
 * Closes the soft keyboard through PublicUtil whenever any message row is tapped, whatever its
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;

/**
 * 点击消息行收起键盘
 */
public final class ChatHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final XfChatHistory activity;

    public ChatHistoryItemClickListener(XfChatHistory activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PublicUtil.closeKeyBoard(activity);
    }
}
