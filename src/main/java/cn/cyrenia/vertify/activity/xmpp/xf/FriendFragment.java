/*
 * Friend-list screen. On each resume it posts the current user's JID as JSON to the roster web
 * service, unless an earlier request is still pending. The reply arrives as a message with code
 * GET_ROSTER on a handler that is built with this fragment and its refresh receiver. The adapter
 * is built on the static rosterList, which all instances share. The loading flag stops duplicate
 * requests, and prepareRefresh clears it so that the next onResume loads again. The static
 * accessors expose private state such as the adapter, the comparator, the progress view and the
 * current roster to code outside the class.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.RosterListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.xmpp.adapter.RosterAdapter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FriendDataHandler;
import unnamed.FriendRefreshReceiver;

/**
 * 好友列表
 */
public class FriendFragment extends Fragment {
	/**
	 * The what code for the roster request. It travels through WebServicePool and comes back as
	 * the what of the reply message.
	 */
	private static final int GET_ROSTER = 1;
	/** 刷新好友列表的广播 */
	public static final String REFRESH_ACTION = "xf_refreshRoster";

	/**
	 * Static, so the list outlives any one fragment and is the same list in every instance. The
	 * adapter is created over this list.
	 */
	public static List<RosterListVo> rosterList = new ArrayList<RosterListVo>();
	public List<RosterListVo> tempVoList;

	private View view;
	private LoadDataProgress loadProgress;
	private RosterAdapter rosterAdapter;
	private FriendDataHandler handler;
	private RosterListVo currentRoster;
	private RoasterInfoVo rosterInfo = new RoasterInfoVo();
	/**
	 * Set when a request starts. onResume sends nothing while it is true, so returning to the
	 * screen mid-request does not send a second request.
	 */
	private boolean loading;//请求未完成
	/**
	 * Created when the field is initialised, so it already exists when onCreateView hands it to
	 * the handler and registers it.
	 */
	private FriendRefreshReceiver refreshReceiver = new FriendRefreshReceiver(this);
	// 按首字母排序
	private final Comparator<RosterListVo> rosterComparator = new Comparator<RosterListVo>() {
		@Override
		public int compare(RosterListVo a, RosterListVo b) {
			return a.getFirstLetter().compareTo(b.getFirstLetter());
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.xmpp_xf_friend, container, false);
		loadProgress = (LoadDataProgress) view.findViewById(R.id.friend_load);
		handler = new FriendDataHandler(this, refreshReceiver);
		rosterAdapter = new RosterAdapter(getActivity(), rosterList);
		((ListView) view.findViewById(R.id.friend_listview)).setAdapter(rosterAdapter);
		// Registered here and unregistered in onDestroy. Broadcasts with REFRESH_ACTION reach the
		// receiver only between those two points.
		getActivity().registerReceiver(refreshReceiver, new IntentFilter(REFRESH_ACTION));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sends a request only when no earlier request is still marked pending.
		if (!loading) {
			sendRosterRequest(GET_ROSTER);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(refreshReceiver);
	}

	/**
	 * 请求当前用户的好友列表
	 */
	private void sendRosterRequest(int what) {
		// Marked pending before the request is queued. Nothing in this method clears the flag, so
		// it stays set until setLoading or prepareRefresh is called from outside.
		loading = true;
		loadProgress.show(R.string.loadding, true, true, "255");
		// A new ClientPersionInfo reads the same shared preferences file, so this is whatever JID
		// setUserJIDUserName last saved.
		String userJid = new ClientPersionInfo(getActivity()).getUserJIDUserName();
		Map<String, Object> map = new HashMap<String, Object>();
		// A missing JID is sent as an empty string instead of null, so the userJID key always
		// carries a string.
		map.put("userJID", userJid == null ? "" : userJid);
		// The request is posted as JSON to the given address plus namespace and "/rosterList". If
		// a service URL is set in the app config, that address is used instead. The reply goes to
		// handler under the given what.
		WebServicePool pool = new WebServicePool(what, handler, "json", new Gson().toJson(map),
				"http://ws.appservice.example", YYGYContants.XMPP_MEG, "rosterList");
		// Queues the request on the shared background pool and returns at once. The result comes
		// back later through the handler.
		pool.doRequest(pool);
	}

	/**
	 * Static entry point for callers outside the class. The what passed in becomes the what of the
	 * reply message.
	 */
	public static void sendRosterRequest(FriendFragment fragment, int what) {
		fragment.sendRosterRequest(what);
	}

	/** 刷新前清除请求标识，随后的onResume重新加载 */
	public static void prepareRefresh(FriendFragment fragment) {
		fragment.loading = false;
	}

	public static LoadDataProgress getLoadProgress(FriendFragment fragment) {
		return fragment.loadProgress;
	}

	public static Comparator<RosterListVo> getRosterComparator(FriendFragment fragment) {
		return fragment.rosterComparator;
	}

	public static void setCurrentRoster(FriendFragment fragment, RosterListVo roster) {
		fragment.currentRoster = roster;
	}

	public static RosterListVo getCurrentRoster(FriendFragment fragment) {
		return fragment.currentRoster;
	}

	public static RoasterInfoVo getRosterInfo(FriendFragment fragment) {
		return fragment.rosterInfo;
	}

	public static RosterAdapter getRosterAdapter(FriendFragment fragment) {
		return fragment.rosterAdapter;
	}

	public static void setLoading(FriendFragment fragment, boolean loading) {
		fragment.loading = loading;
	}
}
