/*
 * Holds public references to the avatar and text views of one comment row.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 评论项
 */
public final class BuyMsgCommentHolder {
	 public RemoteImageView avatarImage;
	 public TextView nameText;
	 public TextView timeText;
	 public TextView contentText;
	 public TextView badgeText;
}
