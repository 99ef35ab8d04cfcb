/*
 * View slots for a new-friend row: avatar, name, remark, status, an accept button and an image
 * view. It keeps the XfHandlerNewFriendAdapter that created it.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfHandlerNewFriendAdapter;

/**
 * 新好友
 */
public final class NewFriendHolder {
	final XfHandlerNewFriendAdapter adapter;
    public RemoteImageView avatar;
    public TextView nameText;
    public TextView remarkText;
    public TextView statusText;
    public Button acceptButton;
    public ImageView imageView;
    
    public NewFriendHolder(XfHandlerNewFriendAdapter adapter)
    {
      this.adapter = adapter;
    }
}
