/*
 * Implementations build the page view in createView, then get the position and an untyped data
 * object in onBind, which they must cast themselves.
 */
package cn.cyrenia.mcd.widget.mzbanner;

import android.content.Context;
import android.view.View;

/**
 * 轮播页：先 createView，再 onBind 绑定该页数据
 */
public interface MZViewHolder {
    View createView(Context context);

    void onBind(Context context, int position, Object data);
}
