/*
 * Shows a dialog that asks the user to type the code shown in a remote image, with a confirm and a
 * cancel button, all from its own inflated layout at a fixed size. The caller loads the image
 * through setImageUrlSetting, attaches the buttons, and reads the trimmed input with getText once
 * the user confirms. Both buttons take the application's theme color: the confirm button as its
 * fill, the cancel button as a 1 dp outline and its text color.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;

import unnamed.PicValidateFocusListener;

/**
 * 一个输入框，两个按钮(带有图片验证码的Dialog)
 */
public class DialogWithPicValidate extends AlertDialog {
    /**
     * Fixed pixel sizes from PublicUtil.dip2px, computed once at class load.
     */
    private static final int DEFAULT_WIDTH = PublicUtil.dip2px(290);
    private static final int DEFAULT_HEIGHT = PublicUtil.dip2px(180);

    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mView;
    private EditText mEditText;
    private RemoteImageView iv_smsCode;

    protected DialogWithPicValidate(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_with_picvalidate, null);
        mEditText = (EditText) mView.findViewById(R.id.dialog_picvalidate_edit);
        iv_smsCode = (RemoteImageView) mView.findViewById(R.id.dialog_picvalidate_iv_smsCode);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        mView.getLayoutParams().width = DEFAULT_WIDTH;
        mView.getLayoutParams().height = DEFAULT_HEIGHT;

        mEditText.setFocusable(true);
        // Focus changes on the field go to PicValidateFocusListener, which is given this dialog.
        // It is attached only once the dialog is created.
        mEditText.setOnFocusChangeListener(new PicValidateFocusListener(this));
    }

    public void setImageUrlSetting(String url, View.OnClickListener onClickListener) {
        // Passes the URL to RemoteImageView and makes the image clickable with the caller's
        // listener; calling this again replaces both.
        iv_smsCode.setImageUrl(url);
        iv_smsCode.setOnClickListener(onClickListener);
    }

    public void setButton(CharSequence text,
                          final OnClickListener listener) {
        Button btn = (Button) mView.findViewById(R.id.dialog_picvalidate_confim);
        // The cast requires a GradientDrawable background in the layout. That background is filled
        // with the theme color from FunctionPublic.convertColor.
        GradientDrawable bgButton = (GradientDrawable) btn.getBackground();
        bgButton.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        ButtonColorFilter.setButtonFocusChanged(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DialogWithPicValidate.this, 0);
                }
                DialogWithPicValidate.this.dismiss();
            }
        });
        super.setButton(text, listener);
    }

    public void setButton3(CharSequence text,
                           final OnClickListener listener) {
        Button btn = (Button) mView.findViewById(R.id.dialog_picvalidate_cancel);
        GradientDrawable bgButton = (GradientDrawable) btn.getBackground();
        // The cancel button keeps its fill and gets a 1 dp stroke and text in the theme color, so
        // it appears outlined next to the filled confirm button.
        bgButton.setStroke(PublicUtil.dip2px(1), FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        btn.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    // Both buttons pass 0 as the button index and dismiss the dialog after the
                    // listener, whether or not one was given.
                    listener.onClick(DialogWithPicValidate.this, 0);
                }
                DialogWithPicValidate.this.dismiss();
            }
        });
        // Also registers the text and listener as the base AlertDialog's neutral button, as
        // setButton does for the positive button.
        super.setButton3(text, listener);
    }

    public static EditText getEditText(DialogWithPicValidate dialog) {
        return dialog.mEditText;
    }

    public String getText() {
        // Returns the trimmed input, so " ab12 " gives "ab12", or the empty string when
        // StringUtil.isNotNull rejects it; it never returns null.
        return StringUtil.isNotNull(mEditText.getText().toString().trim()) ? mEditText.getText().toString().trim() : "";
    }
}
