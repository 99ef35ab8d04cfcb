/*
 * Public view slots for a left-side chat row: avatar, text content and image content.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 聊天左侧项
 */
public final class ChatLeftMsgHolder {
	public RemoteImageView headImage;
	public MyChatTextView contentText;
	public RemoteImageView contentImage;
}
