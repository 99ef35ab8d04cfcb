/*
 * Broadcast receiver that, on any intent, prepares the FriendFragment for refresh and then calls
 * its onResume directly to rerun that logic.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;

public final class FriendRefreshReceiver extends BroadcastReceiver {
	final FriendFragment fragment;

	public FriendRefreshReceiver(FriendFragment friendFragment) {
		this.fragment = friendFragment;
	}

	public final void onReceive(Context context, Intent intent) {
		FriendFragment.prepareRefresh(fragment);
		this.fragment.onResume();
	}
}
