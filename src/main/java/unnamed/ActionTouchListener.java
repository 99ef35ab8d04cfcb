/*
 * Touch listener bound to a MsgFragment. onTouch returns true for every event, so Android treats
 * each touch as consumed and skips the view's own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class ActionTouchListener implements View.OnTouchListener {
	final MsgFragment fragment;
	public ActionTouchListener(MsgFragment fragment){
		this.fragment = fragment;
	}
	
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
	  return true;
	}
}
