/*
 * Shows or hides a message-count badge on a DynPersonCenter5006 screen from replies posted to this
 * Handler; the JSON text arrives in the bundle under "soresult", and only what == 6 is acted on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public final class PersonCenter5006CountHandler extends Handler {
	final DynPersonCenter5006 center;

	 private PersonCenter5006CountHandler(DynPersonCenter5006 center) {
		super();
		this.center = center;
	}

	public PersonCenter5006CountHandler(DynPersonCenter5006 center, PersonCenter5006MsgReceiver receiver) {
		this(center);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 6:
			try {
				String count = new JSONObject(result).getString("count");
				// A count of "0" hides the badge with GONE so it takes no layout space; any other
				// value, such as "12", is shown as it stands.
				if(count != null && !"0".equals(count)){
					DynPersonCenter5006.getTvMsgCount(center).setVisibility(View.VISIBLE);
					DynPersonCenter5006.getTvMsgCount(center).setText(count);
				}else{
					DynPersonCenter5006.getTvMsgCount(center).setVisibility(View.GONE);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
