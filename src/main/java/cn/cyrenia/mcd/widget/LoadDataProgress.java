/*
 * Overlay that covers content while data loads or after loading fails, with a spinner above a
 * message in a centered vertical layout. show and showError share display and differ only in the
 * error flag. That flag decides whether a tap calls the registered IReloadDataProgress, and hidden
 * clears it. The view is its own click listener, so a tap anywhere on it counts.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中/加载失败的遮盖视图；失败时点击调用重新加载
 */
public class LoadDataProgress extends LinearLayout implements View.OnClickListener {
    private final ProgressBar progressBar;
    private final TextView textView;
    private IReloadDataProgress reload;
    /**
     * True only from showError until the next show or hidden call. onClick uses it to gate
     * reloads.
     */
    private boolean error;

    public LoadDataProgress(Context context) {
        this(context, null);
    }

    public LoadDataProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(textView);
        // Clicks are taken in every state, so taps do not reach views underneath. onClick ignores
        // them unless the overlay is in the error state.
        setOnClickListener(this);
    }

    /**
     * 显示加载中
     * @param msg 提示文字
     * @param visible 是否显示
     * @param showProgress 是否显示进度圈
     * @param alpha 背景透明度 0-255
     */
    public void show(int msg, boolean visible, boolean showProgress, String alpha) {
        error = false;
        display(msg, visible, showProgress, alpha);
    }

    /**
     * 显示加载失败，点击重新加载
     */
    public void showError(int msg, boolean visible, boolean showProgress, String alpha) {
        error = true;
        display(msg, visible, showProgress, alpha);
    }

    private void display(int msg, boolean visible, boolean showProgress, String alpha) {
        // msg is a string resource id, not literal text.
        textView.setText(msg);
        progressBar.setVisibility(showProgress ? VISIBLE : GONE);
        int alphaValue;
        try {
            // A null or non-numeric alpha falls back to 255, which is fully opaque. For example,
            // "128" gives half-transparent white.
            alphaValue = Integer.parseInt(alpha);
        } catch (Exception e) {
            alphaValue = 255;
        }
        setBackgroundColor(Color.argb(alphaValue, 255, 255, 255));
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void hidden() {
        error = false;
        setVisibility(GONE);
    }

    public void setInterfaceRef(IReloadDataProgress reload) {
        this.reload = reload;
    }

    @Override
    public void onClick(View v) {
        // Taps while loading do nothing, and so do taps when no callback has been registered.
        if (error && reload != null) {
            reload.reloadData();
        }
    }
}
