/*
 * Shared click listener for the person centre. The tapped view's id selects signIn for ll_signin
 * or applySpread for iv_no_spread, and taps on any other view do nothing.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060;

/**
 * 个人中心5060：签到和申请成为推广员
 */
public final class PersonCenter5060Listener implements View.OnClickListener {
	final DynPersonCenter5060 center;

	public PersonCenter5060Listener(DynPersonCenter5060 center) {
		this.center = center;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.ll_signin) {
			center.signIn();
		} else if (view.getId() == R.id.iv_no_spread) {
			center.applySpread();
		}
	}
}
