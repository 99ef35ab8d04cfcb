/*
 * Confirm handler for deleting a conversation. It shows the fragment's load dialog, stamps the
 * chosen entry with the app id and the current user's JID, then asks MsgFragment to send the
 * delete request with code 2.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final MsgItemClickListener outer;
	final int position;

	DeleteConfirmListener(MsgItemClickListener listener, int position) {
		this.outer = listener;
		this.position = position;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		MsgFragment.getLoadDialog(this.outer.fragment).show();
		// Unlike the chat list click, the position is used as is, with no header offset.
		XChartMsgVo msgVo = MsgFragment.getSimpleData(this.outer.fragment).get(this.position);
		msgVo.setAppId("10898426");
		msgVo.setUserJid(HQCHApplication.selfJid);
		MsgFragment.sendDelChatRequest(this.outer.fragment,2, msgVo);
	}
}
