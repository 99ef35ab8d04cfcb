/*
 * Robolectric tests for MsgFragment, the conversation list shown in Main, with alice signed in and
 * roster power switched on by default. Each test saves received messages through RoasterMessageDao
 * and opens Main. It then waits until the list shows the expected number of conversation rows and
 * the fragment's load dialog has closed. The tests cover one row per contact with the newest
 * first, opening a chat from a row, swipe-to-delete, reloads by pull and by the xf_receiveMsg
 * broadcast, and hiding the list without roster power. They also cover the head entries driven by
 * the haveTieba, isMacao and isTraditional flags, which tearDown clears along with the roster
 * power.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullableAndAutomoreSwipListView;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;

/**
 * The tall screen keeps enough rows laid out for getChildAt in name() to reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // 好友列表与消息列表各占半屏
public class MsgFragmentTest {
    private Main main;
    /**
     * Set by open(); the list has one header view, which rows() subtracts and name() skips.
     */
    private PullableAndAutomoreSwipListView list;

    /** 保存一条收到的消息 */
    static void save(String contact, String text, int type) {
        XChartMsgVo vo = new XChartMsgVo();
        // A random id keeps repeated saves for the same contact as separate messages.
        vo.setId(java.util.UUID.randomUUID().toString());
        vo.setAppId("10898426");
        vo.setUserJid("alice@www.platform.example");
        vo.setServerJid(contact + "@xmpp.example");
        vo.setServerName(contact);
        vo.setContent(text);
        // Type 2 content is listed as the fixed label [图片] rather than its text, as the first test
        // checks.
        vo.setMsgContentType(type);
        RoasterMessageDao.getInstance(HQCHApplication.getInstance()).saveChatMsg(vo);
    }

    @Before
    public void setUp() {
        TestSupport.signIn("1", "alice");
        // Roster power is on for every test unless a test switches it off, as the no-power test
        // does.
        HQCHApplication.XMPP_HAVE_ROSTER_POWER = 1;
    }

    @After
    public void tearDown() {
        HQCHApplication.XMPP_HAVE_ROSTER_POWER = 0;
        HQCHApplication.haveTieba = null;
        HQCHApplication.isMacao = null;
        HQCHApplication.isTraditional = null;
    }

    private void open(int rows) throws Exception {
        main = Robolectric.buildActivity(Main.class).setup().get();
        list = (PullableAndAutomoreSwipListView) main.findViewById(R.id.maintab8_list_1);
        // Both conditions must hold, since rows can be present while the load dialog is still
        // showing.
        TestSupport.waitFor(() -> rows() == rows && !MsgFragment.getLoadDialog(fragment()).isShowing());
    }

    private MsgFragment fragment() {
        return (MsgFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_root);
    }

    private int rows() {
        // The adapter count includes header views, so subtracting them leaves only conversation
        // rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private String name(int row) {
        // Child 0 is the header, so conversation row n is child n+1; this works only for children
        // that are laid out.
        return ((TextView) list.getChildAt(row + 1).findViewById(R.id.msg_item_name)).getText().toString();
    }

    @Test
    public void showsLatestMessagePerContactNewestFirstAndRowOpensChat() throws Exception {
        save("bob", "hi", 1);
        save("carol", "hello", 1);
        save("bob", "http://img.example/a.png", 2);
        // bob has two messages and carol one, giving 2 rows, and bob's image is saved last, so bob
        // is the newest and comes first.
        open(2);
        assertEquals("bob", name(0));
        assertEquals("[图片]", ((TextView) list.getChildAt(1).findViewById(R.id.msg_item_last)).getText().toString());
        assertEquals("carol", name(1));
        assertEquals("hello", ((TextView) list.getChildAt(2).findViewById(R.id.msg_item_last)).getText().toString());

        // With the header at 0, adapter position 2 is carol's row, and the click starts XfChatAct
        // with the chat-list source and carol's jid.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(XfChatAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(XfChatAct.REQUEST_FORM_CHATLIST, intent.getStringExtra(XfChatAct.REQUEST_FROM_PARAM));
        assertEquals("carol@xmpp.example", ((RoasterInfoVo) intent.getSerializableExtra(XfChatAct.SERVER_INFO_PARAM)).getRoasterJid());
    }

    @Test
    public void swipeAndConfirmDeletesOnlyThatConversation() throws Exception {
        save("bob", "hi", 1);
        save("carol", "hello", 1);
        open(2);
        // carol was saved last, so the first conversation row at child 1 is carol's.
        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A leftward drag of 200 pixels (x 300 to 100) across the row's vertical middle over 100
        // ms reveals the row's right-hand panel.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        // Once the swipe settles, the row is scrolled by exactly the panel width.
        assertEquals(list.getRightViewWidth(), row.getScrollX());

        row.findViewById(R.id.msg_item_right).performClick();
        // In the two-button dialog, the button with id dialog_twobtn_bt_cancel is the one that
        // leads to the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twobtn_bt_cancel).performClick();
        TestSupport.waitFor(() -> rows() == 1 && !MsgFragment.getLoadDialog(fragment()).isShowing());
        assertEquals("bob", name(0));
        // Only carol's messages leave the database, and bob's single message remains.
        assertEquals(0, RoasterMessageDao.getInstance(main).getChatMsgCount2Roster("carol@xmpp.example"));
        assertEquals(1, RoasterMessageDao.getInstance(main).getChatMsgCount2Roster("bob@xmpp.example"));
    }

    @Test
    public void pullAndBroadcastReload() throws Exception {
        save("bob", "hi", 1);
        open(1);
        // carol is saved after the list has loaded, so her row appears only after a reload.
        save("carol", "hello", 1);
        ((cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe) main.findViewById(R.id.refresh_view)).refresh();
        TestSupport.waitFor(() -> rows() == 2);
        save("dave", "yo", 1);
        // The xf_receiveMsg broadcast also reloads, and dave, saved last, is the newest and comes
        // first.
        main.sendBroadcast(new Intent("xf_receiveMsg"));
        TestSupport.waitFor(() -> rows() == 3);
        assertEquals("dave", name(0));
    }

    @Test
    public void withoutRosterPowerSearchHidesAndListStaysEmpty() throws Exception {
        HQCHApplication.XMPP_HAVE_ROSTER_POWER = 0;
        save("bob", "hi", 1);
        // With roster power at 0, bob's stored message is not listed, so open waits for 0 rows.
        open(0);
        assertEquals(View.GONE, main.findViewById(R.id.xmpp_xf_main_tab8_ll_search).getVisibility());
    }

    @Test
    public void headEntriesFollowSettingsAndOpenTheirPages() throws Exception {
        HQCHApplication.haveTieba = "0";
        HQCHApplication.isMacao = "1";
        // These string flags decide which head entries are shown, plus the wallet's label text and
        // icon.
        HQCHApplication.isTraditional = "1";
        open(0);
        assertEquals(View.GONE, main.findViewById(R.id.xmpp_xf_main_tab8_ll_tiezi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.xmpp_xf_main_tab8_line2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.xmpp_xf_main_tab8_ll_msg).getVisibility());
        assertEquals("錢包", ((TextView) main.findViewById(R.id.xmpp_xf_main_tab8_tv_qianbao)).getText().toString());
        // The icon is compared by the resource id it was created from, here the Macao drawable.
        assertEquals(R.drawable.xmpp_xf_main_tab8_img1_macao,
                shadowOf(((ImageView) main.findViewById(R.id.xmpp_xf_main_tab8_iv_qianbao)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.xmpp_xf_main_tab8_ll_qianbao).performClick();
        // The wallet entry opens XmppHelper.xmppWalletUrl as intent data, while the other entries
        // start XfMsgList, XfChatAct and XfSearch.
        assertEquals(XmppHelper.xmppWalletUrl, shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.xmpp_xf_main_tab8_ll_msg).performClick();
        assertEquals(XfMsgList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.xmpp_xf_main_tab8_ll_service).performClick();
        assertEquals(XfChatAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.xmpp_xf_main_tab8_ll_search).performClick();
        assertEquals(XfSearch.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // None of these taps leaves the load dialog showing.
        assertFalse(MsgFragment.getLoadDialog(fragment()).isShowing());
    }
}
