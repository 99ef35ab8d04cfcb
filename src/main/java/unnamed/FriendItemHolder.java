/*
 * Public view slots for a friend row: avatar, name, remark, status and time.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 好友项
 */
public final class FriendItemHolder {
	 public RemoteImageView avatar;
	 public TextView nameText;
	 public TextView remarkText;
	 public TextView statusText;
	 public TextView timeText;
}
