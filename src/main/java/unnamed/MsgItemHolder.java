/*
 * View slots for a conversation row in the message fragment. The holder has avatar, name, last
 * message, time and unread count views, plus container, left and right layouts, and keeps the
 * MsgFragmentAdapter that created it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.MsgFragmentAdapter;

/**
 * 消息fragment adapter项
 */
public final class MsgItemHolder {
	final MsgFragmentAdapter adapter;
	public RemoteImageView avatar;
	public TextView nameText;
	public TextView lastMsgText;
	public TextView timeText;
	public TextView unreadText;
	public LinearLayout containerLayout;
	public LinearLayout leftLayout;
	public LinearLayout rightLayout;

	public MsgItemHolder(MsgFragmentAdapter msgFragmentAdapter) {
		this.adapter = msgFragmentAdapter;
	}
}
