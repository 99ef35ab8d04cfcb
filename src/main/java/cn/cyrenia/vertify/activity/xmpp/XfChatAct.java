/*
 * Runs a one-to-one chat screen with one contact, the RoasterInfoVo passed in the intent. It reads
 * stored messages a page at a time on background jobs, asks a web service for the contact's
 * details, and saves each typed message locally. Every job reports to the single handler mHandler
 * under one of the what codes below, and sendMsgRequest wraps its reply so the activity gets a
 * SEND_STATUS carrying the message id and 1 or -1. The public static methods at the end open this
 * activity's private fields and steps to code outside the class.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView;
import cn.cyrenia.vertify.network.XmppRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.XfChatHandler;

/**
 * 聊天界面
 */
public class XfChatAct extends BaseAct implements View.OnClickListener, XfChatAdapter.OnCellClickListeners {
    public static final String REQUEST_FROM_PARAM = "requestFrom";//打开来源
    public static final String REQUEST_FORM_CHATLIST = "chatList";//从聊天列表打开
    /**
     * onCreate reads this extra as a RoasterInfoVo and uses it at once, so every caller must put
     * one in the intent.
     */
    public static final String SERVER_INFO_PARAM = "serverInfo";//聊天对象

    /**
     * These are the what codes of messages sent to mHandler; SEND_MSG serves both a first send and
     * a resend.
     */
    private static final int GET_MSG = 1;//一页聊天记录
    private static final int SEND_MSG = 2;//发送消息
    private static final int SEND_STATUS = 3;//发送结果
    private static final int GET_SERVER_INFO = 4;//聊天对象详情
    /**
     * Messages per page, used both for the page read and for computing totalPage.
     */
    private static final int PAGE_SIZE = 20;
    private static final String URL = "http://ws.appservice.example";

    private XfChatHandler mHandler;
    private PullDownListView listView;
    private TextView titleText;
    private EditText inputText;
    private EmoticonView emoticonView;
    private XfChatAdapter chatAdapter;
    /**
     * The messages on screen; sendMsg appends to it, onReSendBtnClicks indexes it with the tapped
     * row's position, and getMsgList hands out this same instance, so it is only changed in place.
     */
    private final List<XChartMsgVo> msgList = new ArrayList<XChartMsgVo>();
    /**
     * Result of the latest page read; written by the background job in loadPage and read or
     * replaced through getLoadedMsgList and setLoadedMsgList.
     */
    private List<XChartMsgVo> loadedMsgList;
    private RoasterInfoVo roasterInfo;
    /**
     * The message last sent or resent; each new send or resend overwrites it, so it tracks one
     * message at a time.
     */
    private XChartMsgVo pendingMsg;
    /**
     * Page 1 is the newest; each pull-down asks for currentPage + 1, reaching further back.
     */
    private int currentPage;
    private int totalPage;
    private String selfJid;
    private String selfHeadFace;
    private String selfNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmpp_xf_chat);
        roasterInfo = (RoasterInfoVo) getIntent().getSerializableExtra(SERVER_INFO_PARAM);
        selfJid = getInfo().getUserJIDUserName();
        selfHeadFace = getInfo().getHeadFace();
        selfNickName = getInfo().getNickName();
        roasterInfo.setUserJid(selfJid);
        roasterInfo.setAppId(HQCHApplication.CLIENT_FLAG);

        titleText = (TextView) findViewById(R.id.chat_title);
        titleText.setText(roasterInfo.getRoasterName());
        inputText = (EditText) findViewById(R.id.chat_input);
        emoticonView = (EmoticonView) findViewById(R.id.chat_emoticon);
        emoticonView.setEditText(inputText);
        findViewById(R.id.chat_back).setOnClickListener(this);
        findViewById(R.id.chat_send).setOnClickListener(this);
        findViewById(R.id.chat_emoji_btn).setOnClickListener(this);
        listView = (PullDownListView) findViewById(R.id.chat_listview);
        // 下拉加载更早的一页
        listView.setonRefreshListener(new PullDownListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(currentPage + 1);
            }
        }, false);

        // The handler must exist before loadPage and getServerInfo run, because both hand mHandler
        // to their request pools.
        mHandler = new XfChatHandler(this);
        // Shown before the first read and kept in loadDialog, which getLoadDialog hands out.
        loadDialog = createLoadingDialog(R.string.loadding);
        loadDialog.show();
        loadPage(1);
        getServerInfo();
    }

    /**
     * 从库中读取第page页（从最新算起）
     */
    private void loadPage(final int page) {
        // Set before the read starts, so a second pull-down during a slow read asks for the page
        // after this one.
        currentPage = page;
        XmppRequestPool pool = new XmppRequestPool(GET_MSG, mHandler, new XmppRequestPool.DoXmppRequest() {
            @Override
            public int onXmppRequest() {
                RoasterMessageDao dao = RoasterMessageDao.getInstance(mContext);
                // Pages are rounded up: 45 stored messages give 45 / 20 = 2.25, so 3 pages; no
                // messages give 0.
                totalPage = (int) Math.ceil(dao.getChatMsgCount2Roster(roasterInfo.getRoasterJid()) / (float) PAGE_SIZE);
                // The page is left in loadedMsgList rather than returned, since the job can only
                // return an int.
                loadedMsgList = dao.getChatMsgList2Roster(selfJid, roasterInfo.getRoasterJid(), page, PAGE_SIZE);
                return 1;
            }
        });
        pool.doRequest(pool);
    }

    /**
     * 聊天对象详情
     */
    private void getServerInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The contact is named to the service by its JID under "serverJid".
        map.put("serverJid", roasterInfo.getRoasterJid());
        // The map goes out as JSON from map2Json to the getServerInfo operation, with
        // GET_SERVER_INFO and mHandler given to the pool for the reply.
        WebServicePool pool = new WebServicePool(GET_SERVER_INFO, mHandler, "json", map2Json(map), URL,
                YYGYContants.XMPP_MEG, "getServerInfo");
        pool.doRequest(pool);
    }

    /**
     * 保存为发送中，保存后由handler发送（what 2）
     */
    private void sendMsg(String content) {
        final XChartMsgVo msg = new XChartMsgVo();
        // A random UUID is the message id; sendMsgRequest ties this same id to the SEND_STATUS it
        // produces.
        msg.setId(UUID.randomUUID().toString());
        msg.setAppId(HQCHApplication.CLIENT_FLAG);
        msg.setUserJid(selfJid);
        msg.setServerJid(roasterInfo.getRoasterJid());
        msg.setServerName(roasterInfo.getRoasterName());
        msg.setServerHeadUrl(roasterInfo.getRoasterHeadFace());
        msg.setContent(content);
        // Content type 1 is text; XfChatAdapter treats only type 2 as a picture.
        msg.setMsgContentType(1);
        // msgFrom 1 marks an own message, which XfChatAdapter puts on the right; send status 0
        // means still sending and shows the progress bar.
        msg.setMsgFrom(1);
        msg.setSendStatus(0);
        msg.setMsgTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The message is shown at once, before it is saved.
        pendingMsg = msg;
        msgList.add(msg);
        refreshMsgList(this);
        // Only the local save is done here; nothing goes over the network in this method.
        XmppRequestPool pool = new XmppRequestPool(SEND_MSG, mHandler, new XmppRequestPool.DoXmppRequest() {
            @Override
            public int onXmppRequest() {
                RoasterMessageDao.getInstance(mContext).saveChatMsg(msg);
                return 1;
            }
        });
        pool.doRequest(pool);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_back:
                finish();
                break;
            case R.id.chat_emoji_btn:
                // Toggles the emoticon panel between shown and gone.
                emoticonView.setVisibility(emoticonView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.chat_send:
                String content = inputText.getText().toString();
                // Input that is empty or only whitespace is ignored and left in the box; otherwise
                // the untrimmed text is sent, so "  hi " goes out as "  hi ".
                if (StringUtil.isNotNull(content.trim())) {
                    inputText.setText("");
                    sendMsg(content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onImgClicks(int position) {
    }

    @Override
    public void onReSendBtnClicks(int position) {
        // 失败的消息重新发送
        pendingMsg = msgList.get(position);
        pendingMsg.setSendStatus(0);
        refreshMsgList(this);
        // Unlike sendMsg, nothing is saved or appended here; SEND_MSG is posted directly for the
        // existing message.
        mHandler.sendEmptyMessage(SEND_MSG);
    }

    /**
     * 发送结果转为what 3（requestParam为消息id，intresult为状态：1成功 -1失败）
     */
    private static final class SendResultHandler extends Handler {
        /**
         * The handler that gets the rewritten result, and the id of the message it belongs to.
         */
        private final Handler target;
        private final String msgId;

        SendResultHandler(Handler target, String msgId) {
            this.target = target;
            this.msgId = msgId;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any reply becomes a SEND_STATUS message for the target; the reply's own what and its
            // fields other than "soresult" are dropped.
            Message result = target.obtainMessage(SEND_STATUS);
            Bundle data = new Bundle();
            data.putString("requestParam", msgId);
            // YYGYContants.checkResult judges the "soresult" string: true gives 1, false gives -1.
            data.putInt("intresult", YYGYContants.checkResult(msg.getData().getString("soresult")) ? 1 : -1);
            result.setData(data);
            target.sendMessage(result);
        }
    }

    /**
     * Starts the sendMsg web-service call with param as body; its reply goes through a new
     * SendResultHandler tied to msg's id, so the activity's handler receives SEND_STATUS instead
     * of the raw reply.
     */
    public static void sendMsgRequest(XfChatAct act, int what, String param, XChartMsgVo msg) {
        WebServicePool pool = new WebServicePool(what, new SendResultHandler(act.mHandler, msg.getId()), "json", param,
                URL, YYGYContants.XMPP_MEG, "sendMsg");
        pool.doRequest(pool);
    }

    /**
     * Builds the JSON for one outgoing message: its id, own JID as sender, the message's server
     * JID as receiver, its content and content type.
     */
    public static String buildMsgParam(XfChatAct act, XChartMsgVo msg) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("msgId", msg.getId());
        map.put("fromJid", act.selfJid);
        map.put("toJid", msg.getServerJid());
        map.put("content", msg.getContent());
        map.put("msgType", msg.getMsgContentType());
        return act.map2Json(map);
    }

    /**
     * Does nothing until an adapter has been set through setChatAdapter; otherwise redraws the
     * rows and selects position getCount() to move the list to its end, where new messages are
     * added.
     */
    public static void refreshMsgList(XfChatAct act) {
        if (act.chatAdapter != null) {
            act.chatAdapter.notifyDataSetChanged();
            act.listView.setSelection(act.chatAdapter.getCount());
        }
    }

    public static void enableLoadMore(XfChatAct act) {
        act.listView.setRefreshable(true);
    }

    /**
     * Writes the contact record to the local message store, updating it if it is already there.
     */
    public static void saveRoasterInfo(XfChatAct act, RoasterInfoVo info) {
        RoasterMessageDao.getInstance(act).saveOrUpdateRosterInfo(info);
    }

    /**
     * These accessors return the activity's live fields, not copies, so a list changed through
     * them changes what the activity sees.
     */
    public static Dialog getLoadDialog(XfChatAct act) {
        return act.loadDialog;
    }

    public static PullDownListView getListView(XfChatAct act) {
        return act.listView;
    }

    public static List<XChartMsgVo> getLoadedMsgList(XfChatAct act) {
        return act.loadedMsgList;
    }

    public static void setLoadedMsgList(XfChatAct act, List<XChartMsgVo> list) {
        act.loadedMsgList = list;
    }

    public static XfChatAdapter getChatAdapter(XfChatAct act) {
        return act.chatAdapter;
    }

    public static void setChatAdapter(XfChatAct act, XfChatAdapter adapter) {
        act.chatAdapter = adapter;
    }

    public static List<XChartMsgVo> getMsgList(XfChatAct act) {
        return act.msgList;
    }

    public static Context getContext(XfChatAct act) {
        return act;
    }

    public static String getSelfHeadFace(XfChatAct act) {
        return act.selfHeadFace;
    }

    public static String getSelfNickName(XfChatAct act) {
        return act.selfNickName;
    }

    public static RoasterInfoVo getRoasterInfo(XfChatAct act) {
        return act.roasterInfo;
    }

    public static int getCurrentPage(XfChatAct act) {
        return act.currentPage;
    }

    public static int getTotalPage(XfChatAct act) {
        return act.totalPage;
    }

    public static XChartMsgVo getPendingMsg(XfChatAct act) {
        return act.pendingMsg;
    }

    public static TextView getTitleText(XfChatAct act) {
        return act.titleText;
    }
}
