/*
 * Shows the stored chat history with one contact, a page at a time. initView sets up the list, its
 * pull-to-refresh and item click listeners, then getUserBaseInfo reads the contact from the Intent
 * and sends the first history request through XmppRequestPool with a ChatHistoryCallback;
 * ChatHistoryHandler receives the results. getPageCount works out the number of pages from the
 * stored message count. The static accessors let those helper classes read and set the paging
 * state, item lists and adapter, which is created outside this class through setChatAdapter.
 * Tapping an image opens a pager over all images in the loaded history.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatHistoryCallback;
import unnamed.ChatHistoryHandler;
import unnamed.ChatHistoryItemClickListener;
import unnamed.ChatHistoryRefreshListener;

/**
 * 历史消息
 */
public class XfChatHistory extends BaseAct implements View.OnClickListener, ChatAdapter.OnCellClickListener, XfChatAdapter.OnCellClickListeners {
    private final static int GET_HIS = 1;
    // 头部
    private Button btn_back;
    private XfChatAdapter chatAdapter;
    // 聊天信息列表
    private PullDownListView chatListView;// 聊天列表
    /**
     * itemList is the list that dataChange redraws and onImgClicks searches; itemListTemp is only
     * read and set through the static accessors.
     */
    private List<XChartMsgVo> itemList = new ArrayList<XChartMsgVo>();
    private List<XChartMsgVo> itemListTemp;
    private int leftColor = -1;

    // 历史消息
    private ChatHistoryHandler mHandler;
    private int currentPage = 0;
    /**
     * Kept as a float so the division in getPageCount is not truncated before Math.ceil;
     * getPageSize returns it as the int 20.
     */
    private float pageSize = 20;
    private int dbTotalDataCount;// 缓存的总记录数
    private int totalPageCount;// 一共有多少页
    private View view_emp;
    private RoasterInfoVo serverInfo;// 聊天目标信息实体类
    private String jid;// jid
    private int rightColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmpp_xf_chat_list);
        initView();
    }

    @SuppressWarnings("unused")
    private void initView() {

        // The jid extra is stored here, but the first history request uses the roaster JID from
        // serverInfo instead.
        jid = getIntent().getStringExtra("jid");
        view_emp = findViewById(R.id.empty_view);// 关联空的view
        chatListView = (PullDownListView) findViewById(R.id.xmpp_xf_chat_listview);
        chatListView.setDividerHeight(0);
        chatListView.onFootNodata(0, 0);

        ClientInitInfoHelpler clientInitInfoHelpler = new ClientInitInfoHelpler(this, "YOUR_APP_ID");
        rightColor = FunctionPublic.convertColor(clientInitInfoHelpler.getTopMenuBgColor());
        // Created before getUserBaseInfo sends the first request, which is given mHandler.
        mHandler = new ChatHistoryHandler(this, this);
        chatListView.setOnItemClickListener(new ChatHistoryItemClickListener(this));

        chatListView.setFooterDividersEnabled(false);
        chatListView.setHeaderDividersEnabled(false);

        chatListView.setonRefreshListener(new ChatHistoryRefreshListener(this), true);

        // loading more
        chatListView.onFootNodata(0, 0);

        initTopMenu();
        getUserBaseInfo();
    }


    /**
     * 初始化头部
     */
    private void initTopMenu() {
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.menu_layout));
        btn_back = (Button) findViewById(R.id.top_back);
        btn_back.setBackgroundResource(R.drawable.top_back);
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("历史消息");
        btn_back.setOnClickListener(this);
    }

    /**
     * 网络请求
     */
    private void getUserBaseInfo() {
        // The "serverInfo" extra is required; without it the call on the next line fails on a null
        // reference.
        serverInfo = (RoasterInfoVo) this.getIntent().getSerializableExtra("serverInfo");
        serverInfo.setAppId("YOUR_APP_ID");
        // The user JID is built from the current user's JID user name and XMPP_SERVER_NAME.
        serverInfo.setUserJid(XmppStringUtil.getJidByName(getInfo().getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME));
        // The request uses the roaster JID from serverInfo, not the jid extra.
        XmppRequestPool requestPool = new XmppRequestPool(GET_HIS, mHandler, new ChatHistoryCallback(this, serverInfo.getRoasterJid()));
        requestPool.doRequest(requestPool);
    }


    /**
     * 获取历史消息
     *
     * @param roasterJid
     */
    private void getHistoryMsg(int requestType, String roasterJid) {

        XmppRequestPool requestPool = new XmppRequestPool(requestType, mHandler, new ChatHistoryCallback(this, roasterJid));
        requestPool.doRequest(requestPool);
    }

    /**
     * 获取历史聊天记录页数
     *
     * @param jid
     */
    private void getPageCount(String jid) {
        // The page count comes from the number of messages stored locally for this JID, not from a
        // server reply.
        dbTotalDataCount = RoasterMessageDao.getInstance(this).getChatMsgCount2Roster(jid);
        // Example: 45 stored messages give 45 / 20.0 = 2.25, rounded up to 3 pages; 40 gives
        // exactly 2; 0 gives 0.
        totalPageCount = (int) Math.ceil(dbTotalDataCount / pageSize);
        // Each recount sets the current page back to 1.
        currentPage = 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:// 返回
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void clickAddFriend(int position) {
    }

    @Override
    public void clickHeadRight(int position) {
        this.initToast("hahaha");
    }

    @Override
    public void clickHeadLeft(int position) {
        this.initToast("hahaha");
    }

    /**
     * Does nothing until an adapter has been set through setChatAdapter, then redraws and scrolls
     * to the end of the list.
     */
    private void dataChange() {
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
            chatListView.setSelection(chatAdapter.getCount());
        }
    }

    @Override
    public void onImgClick(int position) {
    }

    @Override
    public void onReSendBtnClick(int position) {
    }

    @Override
    public void onReSendBtnClicks(int position) {
    }

    /**
     * Gathers every item whose content type is 2 (image) and records where the tapped item falls
     * among them. Example: items [text, image A, text, image B] with position 3 give picUrls [A,
     * B] and initPosition 1.
     */
    @Override
    public void onImgClicks(int position) {
        ArrayList<XChartMsgVo> picUrls = new ArrayList<XChartMsgVo>();
        String id = itemList.get(position).getId();
        int initPosition = 0;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getMsgContentType().intValue() == 2) {// 图片
                picUrls.add(itemList.get(i));
                if (id.equals(itemList.get(i).getId())) {
                    initPosition = picUrls.size() - 1;
                }
            }
        }

        // With no images in the list, no activity is started.
        if (picUrls.size() > 0) {
            Intent intent = new Intent(mContext, PhotoViewPagerActivity.class);
            intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, picUrls);
            intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, initPosition);
            startActivity(intent);
        }
    }
    /**
     * Static accessors for the private state; the list getters return the live lists, so changes
     * through them reach what this activity shows.
     */
    public static void getPageCount(XfChatHistory act, String jid) {
        act.getPageCount(jid);
    }

    public static void getHistoryMsg(XfChatHistory act, int requestType, String roasterJid) {
        act.getHistoryMsg(requestType, roasterJid);
    }

    public static void dataChange(XfChatHistory act) {
        act.dataChange();
    }

    public static int getCurrentPage(XfChatHistory act) {
        return act.currentPage;
    }

    public static void setCurrentPage(XfChatHistory act, int page) {
        act.currentPage = page;
    }

    public static int getTotalPageCount(XfChatHistory act) {
        return act.totalPageCount;
    }

    /**
     * Cast of the float page size; 20 stays 20.
     */
    public static int getPageSize(XfChatHistory act) {
        return (int) act.pageSize;
    }

    public static RoasterInfoVo getServerInfo(XfChatHistory act) {
        return act.serverInfo;
    }

    public static List<XChartMsgVo> getItemList(XfChatHistory act) {
        return act.itemList;
    }

    public static List<XChartMsgVo> getItemListTemp(XfChatHistory act) {
        return act.itemListTemp;
    }

    public static void setItemListTemp(XfChatHistory act, List<XChartMsgVo> list) {
        act.itemListTemp = list;
    }

    public static XfChatAdapter getChatAdapter(XfChatHistory act) {
        return act.chatAdapter;
    }

    public static void setChatAdapter(XfChatHistory act, XfChatAdapter adapter) {
        act.chatAdapter = adapter;
    }

    public static PullDownListView getChatListView(XfChatHistory act) {
        return act.chatListView;
    }

    public static View getEmptyView(XfChatHistory act) {
        return act.view_emp;
    }
}
