/*
 * For any broadcast it is registered for, it ignores the intent and calls loadMsgCount on the
 * person centre, so each delivery reloads the count.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

/**
 * 收到新消息时刷新个人中心5006的未读消息数
 */
public final class PersonCenter5006MsgReceiver extends BroadcastReceiver {
	final DynPersonCenter5006 center;

	public PersonCenter5006MsgReceiver(DynPersonCenter5006 center) {
		this.center = center;
	}

	public final void onReceive(Context context, Intent intent) {
		center.loadMsgCount();
	}
}
