/*
 * Touch listener bound to a MsgFragment that returns true for every event, so each touch counts as
 * consumed and the view's own handling is skipped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class TouchConsumeListener implements View.OnTouchListener {
	final MsgFragment fragment;
	public TouchConsumeListener(MsgFragment fragment) {
		this.fragment = fragment;
	}
	
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
	  return true;
	}
}
