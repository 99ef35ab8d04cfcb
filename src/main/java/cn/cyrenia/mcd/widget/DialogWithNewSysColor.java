/*
 * Shows a themed dialog that cannot be cancelled, in one of two button arrangements chosen by
 * viewType. A viewType of 1 hides the two-button row and shows a single button; any other value
 * shows the row. Builder creates the dialog and sets viewType and the visibility of both
 * arrangements before any button setter runs, since setButton3 reads viewType to pick its target
 * button. Button backgrounds are recoloured with the application's theme color. create() hands
 * back the prepared dialog without showing it, so the caller must call show().
 */
package cn.cyrenia.mcd.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 按钮使用主题色的Dialog
 */
public class DialogWithNewSysColor extends AlertDialog {
    private static final int DEFAULT_HEIGHT = PublicUtil.dip2px(206);
    private long lastClickTime = 0;
    private int clickNum = 0;
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mView;
    private TextView tv_title; //标题
    private TextView tv_msg; //消息
    private Button btn_cancel;
    private Button btn_sure;
    /**
     * A value of 1 selects the single-button arrangement. Builder sets it before any buttons are
     * configured.
     */
    int viewType;
    LinearLayout ll_btn;
    Button btn_confirm;

    protected DialogWithNewSysColor(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_with_new_sys_color, null);
        tv_title = (TextView) mView.findViewById(R.id.dialog_with_new_sys_color_tv_title);
        tv_msg = (TextView) mView.findViewById(R.id.dialog_with_new_sys_color_tv_msg);
        ll_btn = (LinearLayout) mView.findViewById(R.id.dialog_with_new_sys_color_ll_btn);
        // The single button used when viewType is 1; setButton3 looks up the same id when it fills
        // this button.
        btn_confirm = (Button) mView.findViewById(R.id.dialog_with_new_sys_color_btn_net_error);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        // Sets the width to 75% of the display width, so 1080 px gives 810, and lets the height
        // wrap the content. The context must be an Activity.
        mView.getLayoutParams().width = (int) (7.5 * ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 10);
        mView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

    }

    public void setMessage(CharSequence message) {
        tv_msg.setText(message);
    }

    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    public void setButton(CharSequence text,
                          final OnClickListener listener) {
        Button btn = (Button) mView.findViewById(R.id.dialog_with_new_sys_color_btnOK);
        // The cast requires the button's background in the layout to be a GradientDrawable. That
        // background is filled with the color FunctionPublic.convertColor returns for
        // HQCHApplication.PERSIONCENTER_TOP_COLOR.
        GradientDrawable bgButton = (GradientDrawable) btn.getBackground();
        bgButton.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        ButtonColorFilter.setButtonFocusChanged(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DialogWithNewSysColor.this, 0);
                }
                DialogWithNewSysColor.this.dismiss();
            }
        });
        super.setButton(text, listener);
    }


    @Override
    public void setButton3(CharSequence text, final OnClickListener listener) {
        Button btn;
        // With viewType 1 the negative action goes to the single themed button instead of the
        // row's cancel button. That cancel button keeps its layout background and, unlike in
        // setButton, is not passed to ButtonColorFilter.
        if (viewType == 1) {
            btn = (Button) mView.findViewById(R.id.dialog_with_new_sys_color_btn_net_error);
            GradientDrawable bgButton = (GradientDrawable) btn.getBackground();
            bgButton.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        } else {
            btn = (Button) mView.findViewById(R.id.dialog_with_new_sys_color_btnCANCEL);

        }
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    // Both buttons report 0 as the button index and always dismiss the dialog
                    // after the listener.
                    listener.onClick(DialogWithNewSysColor.this, 0);
                }
                DialogWithNewSysColor.this.dismiss();
            }
        });
        // Also registers the text and listener as the base AlertDialog's neutral button.
        super.setButton3(text, listener);
    }

    public static class Builder extends AlertDialog.Builder {
    	private Context mContext;
    	private DialogWithNewSysColor dialog;

        public Builder(Context context,int viewType) {
            super(context);
            dialog = new DialogWithNewSysColor(context);
            // Back presses and taps outside the dialog do not close it, so one of the buttons has
            // to dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            this.mContext = context;

            // Must be set before setNegativeButton is called, because setButton3 branches on it;
            // setting it in the constructor guarantees that order.
            dialog.viewType = viewType;

            // Only the exact value 1 picks the single button; 0 or any other value shows the
            // two-button row.
            if(dialog.viewType == 1){
            	dialog.ll_btn.setVisibility(View.GONE);
            	dialog.btn_confirm.setVisibility(View.VISIBLE);
            }else{
            	dialog.ll_btn.setVisibility(View.VISIBLE);
            	dialog.btn_confirm.setVisibility(View.GONE);
            }
        }


        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setTitle(CharSequence title){
            dialog.setTitle(title);
            return this;
        }

        public Builder setPositiveButton(
                CharSequence text, final DialogInterface.OnClickListener listener) {
            dialog.setButton(text, listener);
            return this;
        }


        @Override
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton3(text, listener);
        	return this;
        }

        /**
         * Returns the same instance the constructor built. AlertDialog.Builder's own create()
         * logic is not used, so only the setters overridden here affect the dialog.
         */
        public DialogWithNewSysColor create() {
        	return dialog;
        }
    }
}
