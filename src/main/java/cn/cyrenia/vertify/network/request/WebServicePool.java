/*
 * Runs one POST per instance on a shared pool of three threads, so at most three requests are in
 * flight at once. The body is the params string in UTF-8. The content type is built from type, so
 * "json" gives "application/json; charset=utf-8". After the request ends, with a reply or with a
 * failure, one message carrying the text or a WebServiceRequest marker under "soresult" is posted
 * to the handler with the caller's what.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * 接口请求：在后台把JSON参数POST到 地址+命名空间+"/"+方法，结果以what发给handler，
 * 数据中soresult为返回文本，空返回为NO_DATA，失败为WEB_ERROR
 */
public class WebServicePool implements Runnable {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    private final int what;
    private final Handler handler;
    private final String type;
    private final String params;
    private final String url;
    private final String namespace;
    private final String method;

    public WebServicePool(int what, Handler handler, String type, String params, String url, String namespace, String method) {
        this.what = what;
        this.handler = handler;
        this.type = type;
        this.params = params;
        this.url = url;
        this.namespace = namespace;
        this.method = method;
    }

    public void doRequest(WebServicePool pool) {
        POOL.execute(pool);
    }

    /** 接口地址：配置中设置了则用配置的，否则用调用方给出的 */
    private String serviceUrl() {
        // When mHelper is null, the setting counts as absent and the caller's url is used.
        String setting = HQCHApplication.mHelper == null ? null : HQCHApplication.mHelper.getServiceUrl();
        return StringUtil.isNotNull(setting) ? setting : url;
    }

    @Override
    public void run() {
        String result;
        try {
            // Example: url "A", namespace "N" and method "rosterList" give "AN/rosterList". No
            // separator is added between url and namespace.
            HttpURLConnection conn = (HttpURLConnection) new URL(serviceUrl() + namespace + "/" + method).openConnection();
            // Ten seconds to connect and thirty per read. A timeout throws and ends as WEB_ERROR.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/" + type + "; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            // A null params value sends an empty body.
            out.write((params == null ? "" : params).getBytes("utf-8"));
            out.close();
            // Any status other than 200 is thrown and so handled as a failure by the catch below.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            result = bytes.toString("utf-8");
            // Text that StringUtil.isNull flags becomes NO_DATA, so handlers can tell an empty
            // reply from a failed one.
            if (StringUtil.isNull(result)) {
                result = WebServiceRequest.NO_DATA;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including the status check above, becomes WEB_ERROR.
            result = WebServiceRequest.WEB_ERROR;
        }
        Message msg = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("soresult", result);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
