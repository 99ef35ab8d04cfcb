/*
 * EditText that sends the Enter key and editor actions to a single MyEditTextClickListener in
 * place of the default handling. Without a listener it behaves like a plain EditText.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 输入框：按回车（或软键盘的搜索键）时回调onKeyEnter
 */
public class MyEditText extends EditText {

    public interface MyEditTextClickListener {
        void onKeyEnter();
    }

    private MyEditTextClickListener listener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyEditTextClickListener(MyEditTextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the Enter press keeps the default Enter handling from running. The callback
        // waits for the key release.
        if (keyCode == KeyEvent.KEYCODE_ENTER && listener != null) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Fires once per Enter release, and only while a listener is set.
        if (keyCode == KeyEvent.KEYCODE_ENTER && listener != null) {
            listener.onKeyEnter();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Any IME action code, such as search or done, goes to the listener, and the default
        // action is skipped.
        if (listener != null) {
            listener.onKeyEnter();
        } else {
            super.onEditorAction(actionCode);
        }
    }
}
