/*
 * Row holder for the blacklist list: one text view plus the BlackListAdapter that created it.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.vertify.activity.xmpp.adapter.BlackListAdapter;

/**
 *黑名单
 */
public final class BlackListViewHolder {
    final BlackListAdapter adapter;
	 public TextView textView;
	 
	 public BlackListViewHolder(BlackListAdapter blackListAdapter)
	  {
	    this.adapter = blackListAdapter;
	  }
}
