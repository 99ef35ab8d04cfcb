/*
 * Public view slots for a right-side chat row: avatar, text content and image content.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 聊天右侧项
 */
public final class ChatRightMsgHolder {
	public RemoteImageView headImage;
	public MyChatTextView contentText;
	public RemoteImageView contentImage;
}
