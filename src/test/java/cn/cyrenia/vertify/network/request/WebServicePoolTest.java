/*
 * Tests of WebServicePool against the stub web server. A request delivers one Message to the
 * handler; its what is the code given to the constructor and its data holds the reply under
 * "soresult". The tests cover a normal reply, an empty reply (NO_DATA), a stopped server
 * (WEB_ERROR), and a request made while the stored service address is cleared.
 */
package cn.cyrenia.vertify.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.ckj10898426.YYGYContants;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class WebServicePoolTest {
    private StubWebServer server;
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Copied because the looper recycles the dispatched message, clearing its fields, once
            // handleMessage returns.
            Message copy = Message.obtain(msg);
            copy.setData(msg.getData());
            replies.add(copy);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String call(String params) throws Exception {
        replies.clear();
        // Request code 7 must come back as the reply's what, as checked below.
        WebServicePool pool = new WebServicePool(7, handler, "json", params, "http://ws.app.example",
                YYGYContants.INFO_RELEASE_BASE, "getIsOpenLocation");
        pool.doRequest(pool);
        TestSupport.waitFor(() -> !replies.isEmpty());
        assertEquals(7, replies.get(0).what);
        // Each call clears replies first, so the first message is this call's reply.
        return replies.get(0).getData().getString("soresult");
    }

    @Test
    public void replyEmptyReplyAndUnreachableService() throws Exception {
        String reply = call("{\"appId\":\"YOUR_APP_ID\"}");
        assertTrue(YYGYContants.checkResult(reply));
        assertTrue(reply.contains("\"isOpenLocation\":\"1\""));

        // The stub has no data for this appId and answers with an empty reply, which the pool
        // reports as NO_DATA.
        assertEquals(WebServiceRequest.NO_DATA, call("{\"appId\":\"unknown\"}"));

        server.stop();
        // With the server stopped, the same call that succeeded above gives WEB_ERROR.
        assertEquals(WebServiceRequest.WEB_ERROR, call("{\"appId\":\"YOUR_APP_ID\"}"));
    }

    @Test
    public void callerAddressIsUsedWithoutTheSetting() throws Exception {
        // The stored service address is cleared, so the request can reach the stub only through
        // the address passed in, server.url().
        HQCHApplication.mHelper.setServiceUrl(null);
        WebServicePool pool = new WebServicePool(1, handler, "json", "{\"appId\":\"YOUR_APP_ID\"}", server.url(),
                YYGYContants.INFO_RELEASE_BASE, "getIsOpenLocation");
        pool.doRequest(pool);
        TestSupport.waitFor(() -> !replies.isEmpty());
        assertTrue(YYGYContants.checkResult(replies.get(0).getData().getString("soresult")));
    }
}
