package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

/**
 * 收到新消息时刷新个人中心5006的未读消息数
 */
public final class PersonCenter5006Listener extends BroadcastReceiver {
	final DynPersonCenter5006 center;

	public PersonCenter5006Listener(DynPersonCenter5006 param) {
		this.center = param;
	}

	public final void onReceive(Context context, Intent intent) {
		center.loadMsgCount();
	}
}
