/*
 * Shows a dialog with a title, a message, one text field and up to two buttons, all taken from an
 * inflated layout that onCreate installs at a fixed size. Callers set the message and the buttons,
 * then read the field after the user confirms. They can read it as an int through getText or as
 * the raw EditText through getEditText. Each button runs its listener and then dismisses the
 * dialog.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;

import unnamed.EditTextFocusListener;

/**
 * 带有一个输入框的Dialog
 */
public class DialogWith1EditText extends AlertDialog {
    /**
     * A fixed pixel size from PublicUtil.dip2px, computed once at class load and shared by every
     * instance.
     */
    private static final int DEFAULT_WIDTH = PublicUtil.dip2px(320);
    private static final int DEFAULT_HEIGHT = PublicUtil.dip2px(180);

    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mView;
    private TextView mItemTitle;
    private TextView mItemMessage;
    private EditText mEditText;

    protected DialogWith1EditText(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_with_1edit, null);
        mItemTitle = (TextView) mView.findViewById(R.id.withedit_title);
        mItemMessage = (TextView) mView.findViewById(R.id.withedit_msg);
        mEditText = (EditText) mView.findViewById(R.id.edit_dialog);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        mView.getLayoutParams().width = DEFAULT_WIDTH;
        mView.getLayoutParams().height = DEFAULT_HEIGHT;

        // Focus handling is passed to EditTextFocusListener, which is given this dialog. It is
        // attached only when the dialog is created, not in the constructor.
        mEditText.setFocusable(true);
        mEditText.setOnFocusChangeListener(new EditTextFocusListener(this));
    }

    public void setMessage(CharSequence message) {
        mItemMessage.setText(message);
    }

    public void setButton(CharSequence text,
                          final OnClickListener listener) {
        Button btn = (Button) mView.findViewById(R.id.dialog_confim);
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        ButtonColorFilter.setButtonFocusChanged(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    // Both buttons report 0 as the button index. The dialog is dismissed after the
                    // listener returns, even when the listener is null.
                    listener.onClick(DialogWith1EditText.this, 0);
                }
                DialogWith1EditText.this.dismiss();
            }
        });
        // Also registers the same text and listener as the base AlertDialog's positive button;
        // setButton3 does the same for the neutral button.
        super.setButton(text, listener);
    }

    public void setButton3(CharSequence text,
                           final OnClickListener listener) {
        Button btn = (Button) mView.findViewById(R.id.dialog_cancel);
        ButtonColorFilter.setButtonFocusChanged(btn);
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DialogWith1EditText.this, 0);
                }
                DialogWith1EditText.this.dismiss();
            }
        });
        super.setButton3(text, listener);
    }

    /**
     * A static accessor for the private field, so code outside the class can reach the field
     * directly. It returns the view held by the inflated layout itself.
     */
    public static EditText getEditText(DialogWith1EditText dialog){
    	return dialog.mEditText;
    }
    
    public int getText() {
		// Parses the trimmed text as an int, so " 42 " gives 42, and returns -1 when
		// StringUtil.isNotNull rejects the trimmed text. Text that is not a valid int, such as
		// "4a" or a value above Integer.MAX_VALUE, makes Integer.parseInt throw
		// NumberFormatException.
		return StringUtil.isNotNull(mEditText.getText().toString().trim()) ? Integer.parseInt(mEditText.getText().toString().trim()) : -1;
	}
}
