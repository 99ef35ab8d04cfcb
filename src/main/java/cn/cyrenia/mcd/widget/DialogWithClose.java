/*
 * Shows a dialog with a title, a message and a close button, all from its own inflated layout.
 * onCreate installs that layout and sizes it to a share of the screen width and a fixed height.
 * The close button runs the caller's listener and then dismisses the dialog.
 */
package cn.cyrenia.mcd.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 带关闭按钮的Dialog
 */
public class DialogWithClose extends AlertDialog {
    private static final int DEFAULT_HEIGHT = PublicUtil.dip2px(206);
    private long lastClickTime = 0;
    private int clickNum = 0;
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mView;
    private TextView mItemTitle;
    private TextView mItemMessage;

    protected DialogWithClose(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_with_close, null);
        mItemTitle = (TextView) mView.findViewById(R.id.dialog_title);
        mItemMessage = (TextView) mView.findViewById(R.id.dialog_msg);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        // Sets the width to 69% of the display width: for example 1080 px gives (int)(6.9*1080/10)
        // = 745. The context must be an Activity for this cast to succeed.
        mView.getLayoutParams().width = (int) (6.9 * ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 10);
        mView.getLayoutParams().height = DEFAULT_HEIGHT;

    }

    public void setMessage(CharSequence message) {
        mItemMessage.setText(message);
    }

    public void setTitle(CharSequence title) {
        mItemTitle.setText(title);
    }

    public void setButton(CharSequence text,
                          final OnClickListener listener) {
        // Only reveals and wires the close button; the text argument is not applied to it, so the
        // button's label comes from the layout. The text only reaches super.setButton, which
        // records it for the base dialog's positive button.
        Button btn = (Button) mView.findViewById(R.id.dialog_twobtn_bt_close);
        btn.setVisibility(View.VISIBLE);
        ButtonColorFilter.setButtonFocusChanged(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    // Passes 0 as the button index. The dialog is dismissed whether or not a
                    // listener was given.
                    listener.onClick(DialogWithClose.this, 0);
                }
                DialogWithClose.this.dismiss();
            }
        });
        super.setButton(text, listener);
    }
}
