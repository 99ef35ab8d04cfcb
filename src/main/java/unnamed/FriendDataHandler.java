/*
 * Main-thread handler for the friend roster web response. On success it parses the rosterList node
 * and drops entries with no first letter. It then replaces FriendFragment's static roster list,
 * sorts it and saves each entry to the local DAO through the fragment's single shared roster-info
 * object. Finally it refreshes the adapter and clears the loading flag. On failure it shows an
 * error whose retry sends the roster request again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.Collections;

@SuppressLint("HandlerLeak")
public final class FriendDataHandler extends Handler
{
  final FriendFragment fragment;

  private FriendDataHandler(FriendFragment fragment)
  {
    this.fragment = fragment;
  }

  public FriendDataHandler(FriendFragment fragment, FriendRefreshReceiver receiver)
  {
    this(fragment);
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);

    // The response text comes in the message bundle under "soresult".
    String res = msg.getData().getString("soresult");
    // Only what == 1 is handled; any other code leaves the screen unchanged.
    switch (msg.what)
    {
    case 1:
      if ((!WebServiceRequest.NO_DATA.equals(res)) && (!WebServiceRequest.WEB_ERROR.equals(res)))
      {
        FriendFragment.getLoadProgress(fragment).hidden();
        Type type = new RosterListTypeToken(this).getType();

        // The list is parsed from the "rosterList" node using the generic type captured by
        // RosterListTypeToken.
        fragment.tempVoList = JsonParserBuy.parseToListByNode(res, type, "rosterList");
        if (fragment.tempVoList != null){
        	// The i-- after a removal revisits the index that now holds the next element. For
        	// example, with null letters at 1 and 2, removing 1 moves the old entry 2 to index 1,
        	// which is checked again.
        	for (int i = 0; i < fragment.tempVoList.size(); i++)
    		{
                if(fragment.tempVoList.get(i).getFirstLetter()==null){
                    fragment.tempVoList.remove(i);
                    i--;
                }
    		}
		}
        // When the filtered list is empty, the shared roster list, the adapter and the loading
        // flag stay as they were.
        if ((fragment.tempVoList != null) && (fragment.tempVoList.size() != 0))
          {
            // rosterList is static on FriendFragment, so this replaces the contents seen by every
            // user of that list.
            FriendFragment.rosterList.clear();
            FriendFragment.rosterList.addAll(fragment.tempVoList);

            Collections.sort(FriendFragment.rosterList, FriendFragment.getRosterComparator(fragment));
            for (int i = 0; i < FriendFragment.rosterList.size(); i++) {
              // The same roster-info object is refilled and saved on every pass. The DAO is handed
              // one record per iteration, with the sorted roster order as the save order.
              FriendFragment.setCurrentRoster(fragment,FriendFragment.rosterList.get(i));
              FriendFragment.getRosterInfo(fragment).setAppId("10898426");
              // The roster JID is the raw jid with "@xmpp.example" appended.
              FriendFragment.getRosterInfo(fragment).setRoasterJid(FriendFragment.getCurrentRoster(fragment).getJid()+"@xmpp.example");
              FriendFragment.getRosterInfo(fragment).setUserJid(HQCHApplication.selfJid);
              FriendFragment.getRosterInfo(fragment).setRoasterHeadFace(FriendFragment.getCurrentRoster(fragment).getHeadUrl());
              FriendFragment.getRosterInfo(fragment).setRoasterName(FriendFragment.getCurrentRoster(fragment).getNickName());
              FriendFragment.getRosterInfo(fragment).setRoasterRemark(FriendFragment.getCurrentRoster(fragment).getRemark());

              RoasterMessageDao.getInstance(fragment.getActivity()).saveOrUpdateRosterInfo(FriendFragment.getRosterInfo(fragment));
            }

            // The adapter is notified only after every entry is saved, then loading is marked
            // finished.
            FriendFragment.getRosterAdapter(fragment).notifyDataSetChanged();
            FriendFragment.setLoading(fragment,false);
          }
      }
      else
      {
        // The retry hook resends request code 1 through RetryReloadListener.
        FriendFragment.getLoadProgress(fragment).showError(R.string.error_str, true, false, "255");
        FriendFragment.getLoadProgress(fragment).setInterfaceRef( new RetryReloadListener(this)  );
      }
    }
  }
}
