/*
 * Search result row holder with an avatar and a nickname view, plus the SearchFriendAdapter that
 * created it.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.SearchFriendAdapter;

/**
 *搜索好友
 */
public final class SearchFriendHolder {
   final SearchFriendAdapter adapter;
   public RemoteImageView avatar;
   public TextView nicknameText;
  
  public SearchFriendHolder(SearchFriendAdapter adapter)
  {
    this.adapter = adapter;
  }
}
