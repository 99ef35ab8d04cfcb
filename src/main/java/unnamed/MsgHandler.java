/*
 * Applies replies to the message fragment's list on the main thread. For what 1 it sorts the
 * fragment's data in place with MsgIdComparator, then calls notifyDataSetChanged so the adapter
 * redraws in that order, ends the pull refresh and closes the loading dialog. For what 2 it calls
 * sendRosterRequest with 1 again; other what values are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

import java.util.Collections;

/**
 * 消息列表Handler：what=1 最近聊天已读出，最新的在前显示；what=2 删除完成后重新读取
 */
@SuppressLint("HandlerLeak")
public final class MsgHandler extends Handler {
    final MsgFragment fragment;

    public MsgHandler(MsgFragment fragment, MsgRefreshListener ignored) {
        this.fragment = fragment;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Collections.sort(MsgFragment.getSimpleData(fragment), new MsgIdComparator(fragment));
                MsgFragment.getAdapter(fragment).notifyDataSetChanged();
                MsgFragment.getPtrl(fragment).refreshFinish();
                MsgFragment.getLoadDialog(fragment).dismiss();
                break;
            case 2:
                MsgFragment.sendRosterRequest(fragment, 1);
                break;
        }
    }
}
