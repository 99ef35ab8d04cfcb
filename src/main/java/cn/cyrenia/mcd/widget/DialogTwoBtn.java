/*
 * Shows a two-button dialog from its own inflated layout instead of the AlertDialog framework
 * views. The constructor inflates the layout and caches the title and message views, onCreate
 * installs the layout as content and sizes it, and the setters fill those views before or after
 * showing. Builder creates one DialogTwoBtn up front and forwards its overridden setters to it, so
 * show() displays that same instance. Each button click runs the caller's listener and then
 * dismisses the dialog. The title also works as a hidden switch that flips the application's debug
 * flag after rapid repeated taps.
 */
package cn.cyrenia.mcd.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 两个Button的Dialog
 */
public class DialogTwoBtn extends AlertDialog {
    /**
     * Computed once when the class loads, from PublicUtil.dip2px(180), so every instance uses the
     * same fixed pixel height.
     */
    private static final int DEFAULT_HEIGHT = PublicUtil.dip2px(180);
    Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mView;
    private TextView mItemTitle;
    private TextView mItemMessage;

    protected DialogTwoBtn(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_two_btn, null);
        mItemTitle = (TextView) mView.findViewById(R.id.dialog_twobtn_title);
        mItemMessage = (TextView) mView.findViewById(R.id.dialog_twobtn_tv_msg);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        // Sets the width to 94% of the display width: for example 1080 px gives (int)(4.7*1080/5)
        // = 1015. The cast needs the context passed in to be an Activity; any other Context throws
        // ClassCastException here.
        mView.getLayoutParams().width = (int) (4.7 * ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 5);
        mView.getLayoutParams().height = DEFAULT_HEIGHT;
    }

    public void setMessage(CharSequence message) {
        mItemMessage.setText(message);
    }

    public void setTitle(CharSequence title) {
        mItemTitle.setText(title);
        mItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts taps that each come within 2000 ms of the previous one. The first tap
                // always lands in the reset branch because lastClickTime starts at 0. For taps at
                // 0, 0.5, 1, 1.5 and 2 s, clickNum goes from 1 to 5 and the flag flips once. A
                // sixth quick tap makes clickNum 6 and does nothing, so another toggle needs a
                // pause of over 2 s to restart the count at 1.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    clickNum++;
                    if (clickNum == 5) {
                        //设置为对调，通过一个按钮来进行对数据形势debug和正式调用的控制
                        boolean wasDebug = HQCHApplication.mHelper.getIsDebug();
                        // The toast shows the value the flag is about to take, not its old value.
                        Toast.makeText(mContext, "debug:" + !wasDebug + "-10898426", Toast.LENGTH_LONG).show();
                        HQCHApplication.mHelper.setIsDebug(!wasDebug);
                        // The stored helper flag and the static DEBUG field are both set to the
                        // new value !wasDebug, so they stay in agreement.
                        HQCHApplication.DEBUG = !wasDebug;
                    }
                } else {
                    clickNum = 1;
                }

                // Updated on every tap, whether it was counted or not, so the 2000 ms window is
                // always measured from the latest tap.
                lastClickTime = System.currentTimeMillis();
            }
        });
    }


    public void setButton(CharSequence text,
                          final OnClickListener listener) {
        // Fills in and reveals the confirm button in the inflated layout; each call replaces its
        // click handler.
        Button btn = (Button) mView.findViewById(R.id.dialog_twobtn_bt_confim);
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        ButtonColorFilter.setButtonFocusChanged(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    // Both buttons report 0 as the button index, so a shared listener cannot tell
                    // them apart by that argument. The dialog is dismissed after the listener
                    // returns, and also when listener is null.
                    listener.onClick(DialogTwoBtn.this, 0);
                }
                DialogTwoBtn.this.dismiss();
            }
        });
        // Also registers the same text and listener with the base AlertDialog as its positive
        // button; setButton3 does the same for the neutral button.
        super.setButton(text, listener);
    }

    public void setButton3(CharSequence text,
                           final OnClickListener listener) {
        Button btn = (Button) mView.findViewById(R.id.dialog_twobtn_bt_cancel);
        ButtonColorFilter.setButtonFocusChanged(btn);
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DialogTwoBtn.this, 0);
                }
                DialogTwoBtn.this.dismiss();
            }
        });
        super.setButton3(text, listener);
    }

    /**
     * Tap-tracking state for the title's debug switch. Every listener that setTitle installs
     * shares it, so calling setTitle again keeps the running count.
     */
    long lastClickTime = 0;
    int clickNum = 0;

    /**
     * 构建两个Button的Dialog，setPositiveButton用确定按钮，setNegativeButton用取消按钮
     */
    public static class Builder extends AlertDialog.Builder {
        private Context mContext;
        private DialogTwoBtn dialog;

        /**
         * The dialog is built here, so Builder setters act on it immediately and show() returns
         * that instance. Only the setters overridden below reach this dialog; other
         * AlertDialog.Builder setters stay on the base builder.
         */
        public Builder(Context context) {
            super(context);
            this.mContext = context;
            dialog = new DialogTwoBtn(context);
        }

        @Override
        public Builder setTitle(int titleId) {
            dialog.setTitle(mContext.getText(titleId));
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        @Override
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(mContext.getText(textId), listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton3(mContext.getText(textId), listener);
            return this;
        }

        @Override
        public DialogTwoBtn show() {
            // Shows the prebuilt dialog directly rather than going through create(), and returns
            // it typed as DialogTwoBtn.
            dialog.show();
            return dialog;
        }
    }
}
