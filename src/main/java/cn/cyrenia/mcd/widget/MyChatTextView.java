/*
 * TextView with the two constructors used for code and XML inflation and no added behavior.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 聊天文字
 */
public class MyChatTextView extends TextView {
    public MyChatTextView(Context context) {
        super(context);
    }

    public MyChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
