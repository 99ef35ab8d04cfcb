/*
 * Hands a URL string to the system as an ACTION_VIEW intent, so an app that handles it opens it.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 页面跳转：打开网页地址
 */
public class ActivityForward {
    public static void forward(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
