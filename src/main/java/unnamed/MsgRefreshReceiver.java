/*
 * Broadcast receiver that, on any intent, has MsgFragment send its roster request with code 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

/**
 *刷新消息
 */
public final class MsgRefreshReceiver extends BroadcastReceiver {
    final MsgFragment fragment;

    public MsgRefreshReceiver(MsgFragment msgFragment) {
        this.fragment = msgFragment;
    }

    public final void onReceive(Context context, Intent intent) {
        MsgFragment.sendRosterRequest(this.fragment,1);
    }
}
