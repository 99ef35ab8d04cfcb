/*
 * View slots for a right-side chat row being sent: the avatar, text and image slots plus a
 * progress bar and a resend button.
 */
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;

import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 聊天右侧发送
 */
public final class ChatRightSendHolder {
	public RemoteImageView headImage;
	public MyChatTextView contentText;
	public RemoteImageView contentImage;
	public ProgressBar progressBar;
	public Button resendButton;
}
