/*
 * Shows a grid of emoji in eight columns and, on a tap, inserts the tapped emoji into the attached
 * input field at the cursor. Each emoji is kept as a hexadecimal code-point string and turned back
 * into characters only when it is tapped. The adapter is given this view. The static accessors
 * expose the list and the context to code outside the class.
 */
package cn.cyrenia.vertify.activity.xmpp.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmojiAdapter;

/**
 * 表情选择：表情以十六进制码点保存，点击把表情加到输入框
 */
public class EmoticonView extends GridView implements AdapterView.OnItemClickListener {
    private final List<String> emojiList = new ArrayList<String>();
    private EditText editText;

    public EmoticonView(Context context) {
        this(context, null);
    }

    public EmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 表情符号 U+1F600 - U+1F64F
        for (int c = 0x1F600; c <= 0x1F64F; c++) {
            // Example: 0x1F600 is stored as "1f600". The inclusive range holds 80 entries, so the
            // grid has ten rows of eight.
            emojiList.add(Integer.toHexString(c));
        }
        setNumColumns(8);
        setAdapter(new EmojiAdapter(this));
        setOnItemClickListener(this);
    }

    public static List<String> getEmojiList(EmoticonView view) {
        return view.emojiList;
    }

    public static Context getContext(EmoticonView view) {
        return view.getContext();
    }

    /** 表情要加入的输入框 */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that come before setEditText has been called are ignored.
        if (editText == null) {
            return;
        }
        // Parses the hex back to an int, so "1f600" becomes 128512. Character.toChars returns a
        // surrogate pair because every code point in this range is above U+FFFF.
        String emoji = new String(Character.toChars(Integer.parseInt(emojiList.get(position), 16)));
        // getSelectionStart returns -1 when the field has no selection. Math.max turns that into
        // 0, so the emoji goes at the start instead of an invalid index.
        editText.getText().insert(Math.max(editText.getSelectionStart(), 0), emoji);
    }
}
