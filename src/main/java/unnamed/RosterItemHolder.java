/*
 * Public view slots for a roster row: avatar, name, remark, time, status text and a status icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 好友列表
 */
public final class RosterItemHolder {
	 public RemoteImageView avatar;
	 public TextView nameText;
	 public TextView remarkText;
	 public TextView timeText;
	 public TextView statusText;
	 public ImageView statusIcon;
}
