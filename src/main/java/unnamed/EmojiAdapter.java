/*
 * Grid adapter over EmoticonView's emoji list. Each entry is a hexadecimal code point string,
 * shown as the matching character in a recycled text cell.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView;

public final class EmojiAdapter extends BaseAdapter
{
  final EmoticonView emoticonView;
  /**
   * One holder field is shared by every getView call and reassigned on each call, so it only
   * refers to the current cell.
   */
  private EmojiViewHolder holder;
  
  public EmojiAdapter(EmoticonView emoticonView)
  {
    this.emoticonView = emoticonView;
  }
  
  public final int getCount()
  {
    return EmoticonView.getEmojiList(emoticonView).size();
  }
  
  public final Object getItem(int position)
  {
    return EmoticonView.getEmojiList(emoticonView).get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    // A recycled view is reused only when it carries a holder tag; otherwise a new cell is
    // inflated and tagged.
    if ((convertView != null) && (convertView.getTag() != null))
    {
    	view = convertView;
    	holder = (EmojiViewHolder)convertView.getTag();
    }else{
    	holder = new EmojiViewHolder();
    	view = LayoutInflater.from(EmoticonView.getContext(emoticonView)).inflate(R.layout.xm_emojiview_cell, null);
    	holder.textView = (TextView)view.findViewById(R.id.emoji_cell_tv);
        view.setTag(holder);
    }

    // 十六进制码点转成表情字符
    int codePoint = Integer.parseInt(EmoticonView.getEmojiList(emoticonView).get(position), 16);
    // For example, the string "1F600" parses to 128512. Character.toChars turns code points above
    // 0xFFFF into a two-char surrogate pair. A non-hex entry makes parseInt throw
    // NumberFormatException.
    holder.textView.setText(new String(Character.toChars(codePoint)));
    return view;
  }
  
}
