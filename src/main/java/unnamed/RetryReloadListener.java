/*
 * Reload callback installed on the friend list's error view. A retry resends the roster request
 * with code 1 for the handler's fragment.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;

final class RetryReloadListener implements IReloadDataProgress
{
  final FriendDataHandler handler;

  RetryReloadListener(FriendDataHandler handler)
  {
    this.handler = handler;
  }

  public final void reloadData()
  {
	  FriendFragment.sendRosterRequest(handler.fragment,1);
  }
}
