/*
 * Handles a right-click on a message row by opening a two-button dialog. The positive slot is
 * labelled cancel and does nothing. The negative slot is labelled confirm and runs
 * DeleteConfirmListener with the row position.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.xmpp.adapter.MsgFragmentAdapter;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class MsgItemClickListener implements MsgFragmentAdapter.onItemClickListeners {
	/**
	 * DeleteConfirmListener reads this fragment through its outer reference.
	 */
	final MsgFragment fragment;
	public MsgItemClickListener(MsgFragment fragment) {
		this.fragment = fragment;
	}
	public final void itemRightClick(View view, int position) {
		new DialogTwoBtn.Builder(fragment.getActivity())
				.setTitle(R.string.affirmdel)
				.setMessage("确定删除与该用户的聊天记录?")
				.setPositiveButton(R.string.cancel, new CancelClickListener(this))
				.setNegativeButton(R.string.confirm, new DeleteConfirmListener(this, position)).show();
	}
}
