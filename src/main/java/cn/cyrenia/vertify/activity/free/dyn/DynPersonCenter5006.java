/*
 * Shows the unread message count. onCreate binds the layout, registers a receiver for the
 * "xf_receiveMsg" action, builds a handler for web-service replies and then requests the count
 * once. loadMsgCount sends appId and the member id as JSON to getUnreadMsgCount under the
 * person-centre path, with code 6 and that handler. getTvMsgCount gives outside code the badge
 * view.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;
import unnamed.PersonCenter5006CountHandler;
import unnamed.PersonCenter5006MsgReceiver;

/**
 * 个人中心5006：未读消息数角标，收到新消息时刷新
 */
public class DynPersonCenter5006 extends BaseAct {
    public static final String METHOD_MSG_COUNT = "getUnreadMsgCount";

    private TextView tvMsgCount;
    private PersonCenter5006MsgReceiver receiver;
    private PersonCenter5006CountHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyn_person_center_5006);
        tvMsgCount = (TextView) findViewById(R.id.tv_msg_count);
        receiver = new PersonCenter5006MsgReceiver(this);
        // The handler is built after the receiver because its constructor takes it.
        handler = new PersonCenter5006CountHandler(this, receiver);
        // This must pair with the unregisterReceiver call in onDestroy.
        registerReceiver(receiver, new IntentFilter("xf_receiveMsg"));
        loadMsgCount();
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** 获取未读消息数 */
    public void loadMsgCount() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("memberId", getInfo().getUserId());
        // Code 6 and the handler go to WebServicePool with the request; the member id is read
        // fresh on each call.
        WebServicePool pool = new WebServicePool(6, handler, "json", map2Json(maps), "http://ws.app.example", DynPersonCenter5060.PERSON_CENTER_BASE, METHOD_MSG_COUNT);
        pool.doRequest(pool);
    }

    public static TextView getTvMsgCount(DynPersonCenter5006 center) { return center.tvMsgCount; }
}
