/*
 * Row holder for new-friend search results with an avatar and a nickname view, plus the
 * SearchNewFriendAdapter that created it.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.SearchNewFriendAdapter;

/**
 * 搜索新的好友
 */
public final class SearchNewFriendHolder{
   final SearchNewFriendAdapter adapter;
   public RemoteImageView avatar;
   public TextView nicknameText;
  
  public SearchNewFriendHolder(SearchNewFriendAdapter adapter)
  {
    this.adapter = adapter;
  }
}
