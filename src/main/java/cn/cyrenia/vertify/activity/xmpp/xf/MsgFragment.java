/*
 * Shows the chat conversation list below a header of shortcut entries, loads it through
 * XmppRequestPool with a LoadRosterHistoryTask, and reloads it when an "xf_receiveMsg" broadcast
 * arrives. onCreateView inflates the layout, runs initView and registers the receiver; onResume
 * asks for the list again each time the fragment resumes; onDestroy unregisters the receiver.
 * Results come back through MsgHandler, which initView creates before the first request is sent.
 * The static accessors at the end let the handler, task, listener and receiver classes reach the
 * shared list, adapter, dialog and refresh layout, and send roster or delete requests, since those
 * members are private.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;
import cn.cyrenia.mcd.widget.PullableAndAutomoreSwipListView;
import cn.cyrenia.vertify.activity.xmpp.adapter.MsgFragmentAdapter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionTouchListener;
import unnamed.ChatListItemClickListener;
import unnamed.DeleteChatLogTask;
import unnamed.LoadRosterHistoryTask;
import unnamed.MsgHandler;
import unnamed.MsgItemClickListener;
import unnamed.MsgRefreshListener;
import unnamed.MsgRefreshReceiver;
import unnamed.TouchConsumeListener;

/**
 * 消息
 */
public class MsgFragment extends Fragment{
	/**
	 * Request type codes passed to XmppRequestPool together with myHandler; GETFRIEND_LIST (1) is
	 * the one used here, by initView and onResume, to load the chat list.
	 */
	private final int GETFRIEND_LIST = 1;
	private final int DEL_CHAT = 2;
	
	private PullableAndAutomoreSwipListView listview;
	private PullToRefreshLayoutforAutoMoreSwipe ptrl;
	private TextView noNetTView;
	
	/**
	 * Created once in initView and never reassigned. The adapter is built on this same instance
	 * and getSimpleData hands it out, so replacing the field would leave the adapter showing a
	 * different list.
	 */
	private List<XChartMsgVo> simpleData;
	private MsgFragmentAdapter adapter;
	private MsgHandler myHandler;
	private Dialog loadDialog;
	private ClientPersionInfo info;
	private View view;
	
	private LinearLayout ll_search,ll_qianbao,ll_tiezi,ll_msg,ll_service;
	private TextView tv_search,tv_qianbao,tv_tiezi,tv_msg,tv_service;
	private ImageView iv_qianbao,iv_tiezi,iv_msg,iv_service;//根据不同版本分别放不同的图标
	private View line_tieba,line_service,line_msg;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// view must be set before initView, because initView looks up the list view, refresh
		// layout and no-network text inside it.
		view = inflater.inflate(R.layout.xmpp_xf_main2_tab8, container,false);
		initView();
		
 
		//注册消息广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction("xf_receiveMsg");
		// Registered on the hosting activity; onDestroy unregisters the same receiver object.
		getActivity().registerReceiver(msgBroadCastReceivers, filter);
 
		return view;
	}
	@SuppressLint("NewApi")
	private void initView(){
		// Must exist before getRosterFriends runs further down, since every XmppRequestPool here
		// is given myHandler to deliver its result.
		myHandler = new MsgHandler(this, null);
		simpleData = new ArrayList<XChartMsgVo>();
		
		// The header is inflated with no parent and only attaches to the list through
		// addHeaderView below.
		View headView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.xmpp_xf_main_tab8_search, null);

		tv_search = (TextView) headView.findViewById(R.id.xmpp_xf_main_tab8_et_search);
		loadDialog = HQCHApplication.createLoadingDialog(getActivity(), R.string.waiting);
		// Shown at once while the first list load runs; getLoadDialog exposes it to code outside
		// this class.
		loadDialog.show();

		listview = (PullableAndAutomoreSwipListView) view.findViewById(R.id.maintab8_list_1);

		ptrl = (PullToRefreshLayoutforAutoMoreSwipe) view.findViewById(R.id.refresh_view);
		ll_search = (LinearLayout) headView.findViewById(R.id.xmpp_xf_main_tab8_ll_search);
		ll_qianbao = (LinearLayout) headView.findViewById(R.id.xmpp_xf_main_tab8_ll_qianbao);
		ll_tiezi = (LinearLayout) headView.findViewById(R.id.xmpp_xf_main_tab8_ll_tiezi);
		ll_msg = (LinearLayout) headView.findViewById(R.id.xmpp_xf_main_tab8_ll_msg);
		ll_service = (LinearLayout) headView.findViewById(R.id.xmpp_xf_main_tab8_ll_service);

		iv_qianbao = (ImageView) headView.findViewById(R.id.xmpp_xf_main_tab8_iv_qianbao);
		iv_tiezi = (ImageView) headView.findViewById(R.id.xmpp_xf_main_tab8_iv_tiezi);
		iv_msg = (ImageView) headView.findViewById(R.id.xmpp_xf_main_tab8_iv_msg);
		iv_service = (ImageView) headView.findViewById(R.id.xmpp_xf_main_tab8_iv_service);

		tv_qianbao = (TextView) headView.findViewById(R.id.xmpp_xf_main_tab8_tv_qianbao);
		tv_tiezi = (TextView) headView.findViewById(R.id.xmpp_xf_main_tab8_tv_tiezi);
		tv_msg= (TextView) headView.findViewById(R.id.xmpp_xf_main_tab8_tv_msg);
		tv_service= (TextView) headView.findViewById(R.id.xmpp_xf_main_tab8_tv_service);
		
		line_tieba = headView.findViewById(R.id.xmpp_xf_main_tab8_line2);
		line_msg = headView.findViewById(R.id.xmpp_xf_main_tab8_line4);
		line_service = headView.findViewById(R.id.xmpp_xf_main_tab8_line3);
		
		noNetTView = (TextView) view.findViewById(R.id.txt_nonet);

		// Only the string "1" enables conversion; null or any other value keeps simplified text.
		// tv_tiezi gets fixed text instead of its current text.
		if("1".equals(HQCHApplication.isTraditional)){//繁体
			FunctionPublic.convertToFantiWithTextView(tv_search);
			FunctionPublic.convertToFantiWithTextView(tv_qianbao);
			tv_tiezi.setText(FunctionPublic.convertToFanti("贴子消息"));
			FunctionPublic.convertToFantiWithTextView(tv_msg);
			FunctionPublic.convertToFantiWithTextView(tv_service);
		}



		// Only the string "1" switches the four header icons to the alternate drawables; any other
		// value keeps the layout defaults.
		if("1".equals(HQCHApplication.isMacao)){
			iv_qianbao.setImageResource(R.drawable.xmpp_xf_main_tab8_img1_macao);
			iv_tiezi.setImageResource(R.drawable.xmpp_xf_main_tab8_img2_macao);
			iv_msg.setImageResource(R.drawable.xmpp_xf_main_tab8_img3_macao);
			iv_service.setImageResource(R.drawable.xmpp_xf_main_tab8_img4_macao);
		}



		ptrl.setListView(listview);
		ptrl.setOnRefreshListener(new MsgRefreshListener(this));
		
		info = new ClientPersionInfo(getActivity());
		// First load of the list. onResume sends the same GETFRIEND_LIST request again after
		// onCreateView, so the list is requested twice on first display.
		getRosterFriends(GETFRIEND_LIST);
		
		// The adapter receives the list view's right view width along with the shared data list.
		adapter = new MsgFragmentAdapter(getActivity(), simpleData,listview.getRightViewWidth());
		// The header goes in before the adapter, as Android before 4.4 requires; header positions
		// shift item positions by one for the item click listener.
		listview.addHeaderView(headView);
		listview.setAdapter(adapter);
		
		adapter.setListener(new MsgItemClickListener(this));
		
		// Taps on a whole row go to ChatListItemClickListener, while the adapter's
		// MsgItemClickListener set just above receives the adapter's own events.
		listview.setOnItemClickListener(new ChatListItemClickListener(this));
		// A roster power of 0 hides the search entry; any other value leaves it visible.
		if(HQCHApplication.XMPP_HAVE_ROSTER_POWER==0){//权限控制
			headView.findViewById(R.id.xmpp_xf_main_tab8_ll_search).setVisibility(View.GONE);
		}
		
		// Each optional entry is hidden together with its divider only when its flag is exactly
		// "0"; null or any other value keeps it shown.
		if("0".equals(HQCHApplication.haveTieba)){
			ll_tiezi.setVisibility(View.GONE);
			line_tieba.setVisibility(View.GONE);
		}
		if("0".equals(HQCHApplication.haveService)){
			ll_service.setVisibility(View.GONE);
			line_service.setVisibility(View.GONE);
		}
		
		if("0".equals(HQCHApplication.haveMsg)){
			ll_msg.setVisibility(View.GONE);
			line_msg.setVisibility(View.GONE);
		}
		
		ll_qianbao.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityForward.forward(getActivity(), XmppHelper.xmppWalletUrl);
			}
		});
		ll_tiezi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),TieziList.class);
				startActivity(intent);
			}
		});
		ll_msg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), XfMsgList.class);
				startActivity(intent);
			}
		});
		ll_service.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				XmppHelper.forwardCustomerService(getActivity(),"","");
			}
		});
		headView.setOnTouchListener(new ActionTouchListener(this));
		// A view holds one touch listener, so this call replaces the ActionTouchListener set on
		// the line above and only TouchConsumeListener stays in effect.
		headView.setOnTouchListener(new TouchConsumeListener(this));//最下面这个是最终处理点击事件的，放在最后写
		ll_search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),XfSearch.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 获取好友聊天列表数据源
	 * @param requestType
	 */
	private void getRosterFriends(int requestType){
		// The request carries its type, the handler for the result and the task doing the work;
		// doRequest is given the request itself.
		XmppRequestPool request = new XmppRequestPool(requestType, myHandler, new LoadRosterHistoryTask(this));
		request.doRequest(request);
	}
	
	/**
	 * 删除聊天record 
	 * @param requestType
	 */
	private void delRosterChatLogs(int requestType,XChartMsgVo chatLogVo){
		// Same request path as getRosterFriends, but the task carries the conversation record to
		// delete.
		XmppRequestPool request = new XmppRequestPool(requestType, myHandler, new DeleteChatLogTask(this,chatLogVo));
		request.doRequest(request);
	}
 
	private void regisMsgBroadcast(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("xf_receiveMsg");
		getActivity().registerReceiver(msgBroadCastReceivers, filter);
	}
	/**
	 * Created with the fragment object, before onCreateView, so the reference is ready when it is
	 * registered.
	 */
	protected BroadcastReceiver msgBroadCastReceivers = new MsgRefreshReceiver(this);
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the field after unregistering means a second onDestroy call skips the
		// unregister.
		if (msgBroadCastReceivers != null) {
			getActivity().unregisterReceiver(msgBroadCastReceivers);
			msgBroadCastReceivers = null;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the conversation list every time the fragment resumes, so returning from a chat
		// or another screen shows current data.
		XmppRequestPool request = new XmppRequestPool(GETFRIEND_LIST, myHandler, new LoadRosterHistoryTask(this));
		request.doRequest(request);
	}
	/**
	 * Static accessors for the private state; they return the live objects, so changes made
	 * through them reach this fragment's list and views.
	 */
	public static List<XChartMsgVo> getSimpleData(MsgFragment fragment) {
		return fragment.simpleData;
	}

	public static ClientPersionInfo getInfo(MsgFragment fragment) {
		return fragment.info;
	}

	public static Dialog getLoadDialog(MsgFragment fragment) {
		return fragment.loadDialog;
	}

	public static MsgFragmentAdapter getAdapter(MsgFragment fragment) {
		return fragment.adapter;
	}

	public static PullToRefreshLayoutforAutoMoreSwipe getPtrl(MsgFragment fragment) {
		return fragment.ptrl;
	}

	/**
	 * Lets outside classes send requests through the private request methods with a request type
	 * of their choosing.
	 */
	public static void sendRosterRequest(MsgFragment fragment, int requestType) {
		fragment.getRosterFriends(requestType);
	}

	public static void sendDelChatRequest(MsgFragment fragment, int requestType, XChartMsgVo chatLogVo) {
		fragment.delRosterChatLogs(requestType, chatLogVo);
	}
}
