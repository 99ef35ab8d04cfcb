/*
 * Runs a local chat-data task on one shared background thread, so queued tasks run one at a time
 * in submission order. When a task finishes, its int result is posted to the handler under the
 * caller's what, together with the request parameter when one was given.
 */
package cn.cyrenia.vertify.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地聊天数据的后台任务：执行task，结果以what发给handler，数据中intresult为返回值
 */
public class XmppRequestPool implements Runnable {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();

    public interface DoXmppRequest {
        int onXmppRequest();
    }

    private final int what;
    private final Handler handler;
    private final DoXmppRequest task;
    private final String requestParam;

    public XmppRequestPool(int what, Handler handler, DoXmppRequest task) {
        this(what, handler, task, null);
    }

    public XmppRequestPool(int what, Handler handler, DoXmppRequest task, String requestParam) {
        this.what = what;
        this.handler = handler;
        this.task = task;
        this.requestParam = requestParam;
    }

    public void doRequest(XmppRequestPool pool) {
        // Executes the object passed in, not necessarily this instance. Callers pass the instance
        // they built.
        POOL.execute(pool);
    }

    @Override
    public void run() {
        int result;
        try {
            result = task.onXmppRequest();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception becomes -1, so the handler still gets a message when the task fails.
            result = -1;
        }
        // obtainMessage ties the message to this handler, and sendMessage delivers it on the
        // thread of the handler's looper.
        Message msg = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putInt("intresult", result);
        if (requestParam != null) {
            data.putString("requestParam", requestParam);
        }
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
