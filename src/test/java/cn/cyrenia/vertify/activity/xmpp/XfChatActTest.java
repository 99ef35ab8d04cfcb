/*
 * Robolectric tests for the chat screen XfChatAct, run against a stub web server that is started
 * before each test and stopped after it, with the user signed in as user01. Each test seeds stored
 * messages through RoasterMessageDao where it needs history. It then opens the activity with a
 * contact passed as a RoasterInfoVo extra and waits for the adapter before reading state through
 * XfChatAct's static accessors. The stub server's JSON data decides which contacts return details
 * and which inboxes accept messages, so kefu01, kefu02 and nobody each lead down a different path.
 */
package cn.cyrenia.vertify.activity.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class XfChatActTest {
    /**
     * Tests read this server's data JSON to check what was delivered, and edit it to change what
     * the server accepts.
     */
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The seeded rows below use userJid user01, matching this sign-in.
        TestSupport.signIn("1", "user01");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RoasterMessageDao dao() {
        // Looked up again on every call from the Robolectric application context.
        return RoasterMessageDao.getInstance(RuntimeEnvironment.getApplication());
    }

    /** n stored messages m0..m(n-1) with the contact */
    private static void seed(String jid, int n, int status) {
        // Ids old0.. and contents m0.. follow the loop index, so assertions can name a row by its
        // content, and msgFrom alternates 0 and 1 so both sides of the conversation are present.
        for (int i = 0; i < n; i++) {
            XChartMsgVo vo = new XChartMsgVo();
            vo.setId("old" + i);
            vo.setUserJid("user01");
            vo.setServerJid(jid);
            vo.setServerName("old name");
            vo.setContent("m" + i);
            vo.setMsgContentType(1);
            vo.setMsgFrom(i % 2);
            // Every seeded row gets the same status: 1 for settled history, and 0 for a message
            // left mid-send (see the failed-send test).
            vo.setSendStatus(status);
            dao().saveChatMsg(vo);
        }
    }

    private static XfChatAct open(String jid, String name) throws Exception {
        RoasterInfoVo info = new RoasterInfoVo();
        info.setRoasterJid(jid);
        info.setRoasterName(name);
        // The extras match what the conversation list sends: REQUEST_FORM_CHATLIST as the source
        // and a RoasterInfoVo carrying only the jid and name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XfChatAct.class)
                .putExtra(XfChatAct.REQUEST_FROM_PARAM, XfChatAct.REQUEST_FORM_CHATLIST)
                .putExtra(XfChatAct.SERVER_INFO_PARAM, info);
        XfChatAct act = Robolectric.buildActivity(XfChatAct.class, intent).setup().get();
        // The adapter may appear only after setup() returns, so the helper blocks until
        // getChatAdapter is non-null before any test reads the list.
        TestSupport.waitFor(() -> XfChatAct.getChatAdapter(act) != null);
        return act;
    }

    private static String title(XfChatAct act) {
        return ((TextView) act.findViewById(R.id.chat_title)).getText().toString();
    }

    @Test
    public void showsTheConversationAPageAtATimeAndTheContactsDetails() throws Exception {
        // With 25 rows and pages of 20, the first page holds the newest 20 (m5..m24) and a second
        // page holds the remaining 5 (m0..m4).
        seed("kefu01@xmpp.example", 25, 1);
        XfChatAct act = open("kefu01@xmpp.example", "kefu01");
        // This is the activity's own list, so the later wait sees it grow in place.
        List<XChartMsgVo> msgs = XfChatAct.getMsgList(act);
        assertEquals(20, msgs.size());
        assertEquals("m5", msgs.get(0).getContent());
        assertEquals("m24", msgs.get(19).getContent());
        // the detail's nickname is the title, and is saved with the contact
        TestSupport.waitFor(() -> "小美".equals(title(act)));
        // The contact was seeded as "old name", so reading the nickname back shows that the
        // details fetch rewrote the stored row.
        assertEquals("小美", dao().getRosterHisList("user01").get(0).getServerName());

        // a pull puts the older page on top, the shown rows stay after it
        XfChatAct.getListView(act).refresh();
        // Page 2 adds the 5 oldest: 20 + 5 = 25 rows, with m0 at index 0 and the former first row
        // m5 moved to index 5.
        TestSupport.waitFor(() -> msgs.size() == 25);
        assertEquals("m0", msgs.get(0).getContent());
        assertEquals("m5", msgs.get(5).getContent());
        assertEquals("m24", msgs.get(24).getContent());
        // no page remains: pulling loads nothing more
        XfChatAct.getListView(act).refresh();
        // After a pull with nothing left, the page counter stays at 2 and does not advance to 3.
        assertEquals(2, XfChatAct.getCurrentPage(act));
    }

    @Test
    public void sendingKeepsTheMessageInTheContactsInbox() throws Exception {
        XfChatAct act = open("kefu01@xmpp.example", "kefu01");
        ((EditText) act.findViewById(R.id.chat_input)).setText("你好");
        act.findViewById(R.id.chat_send).performClick();
        // With no stored history the new message sits at index 0, and its status is 0 while the
        // send is in flight.
        XChartMsgVo sent = XfChatAct.getMsgList(act).get(0);
        assertEquals(0, sent.getSendStatus());
        // Status 1 marks a delivered send, and the stub records it in chatInbox under the
        // contact's name kefu01, not the full jid.
        TestSupport.waitFor(() -> sent.getSendStatus() == 1);
        assertEquals("你好", server.data.getAsJsonObject("chatInbox").getAsJsonArray("kefu01")
                .get(0).getAsJsonObject().get("content").getAsString());
        // Reading page 1 (size 20) from the dao shows that the delivered status was also
        // persisted, not only set on the in-memory object.
        assertEquals(1, dao().getChatMsgList2Roster("user01", "kefu01@xmpp.example", 1, 20).get(0).getSendStatus());
    }

    @Test
    public void failedSendIsMatchedByIdAndDetailsChooseTheTitle() throws Exception {
        // a message still sending from before keeps its status
        seed("nobody@xmpp.example", 1, 0);
        XfChatAct act = open("nobody@xmpp.example", "nobody");
        ((EditText) act.findViewById(R.id.chat_input)).setText("hi");
        act.findViewById(R.id.chat_send).performClick();
        List<XChartMsgVo> msgs = XfChatAct.getMsgList(act);
        // The new message follows the seeded one at index 1, and because nobody has no inbox on
        // the stub server, its send ends at -1.
        TestSupport.waitFor(() -> msgs.get(1).getSendStatus() == -1);
        // The seeded status-0 row stays at 0, so the failure changed only the new message.
        assertEquals(0, msgs.get(0).getSendStatus());
        // Rendering row 1 directly through the adapter shows the resend control for a -1 message.
        View row = XfChatAct.getChatAdapter(act).getView(1, null, XfChatAct.getListView(act));
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_item_resend).getVisibility());
        // an unknown contact has no details: the title stays
        assertEquals("nobody", title(act));

        // no nickname: the service name
        XfChatAct act2 = open("kefu02@xmpp.example", "kefu02");
        // A second activity on another contact checks the fallback title independently of the
        // first screen.
        TestSupport.waitFor(() -> "物业服务".equals(title(act2)));
    }

    @Test
    public void failedMessageResentAfterReopeningIsStoredAsSent() throws Exception {
        XfChatAct act = open("nobody@xmpp.example", "nobody");
        ((EditText) act.findViewById(R.id.chat_input)).setText("hi");
        act.findViewById(R.id.chat_send).performClick();
        // The failed message is at index 0 because nobody had no history.
        TestSupport.waitFor(() -> XfChatAct.getMsgList(act).get(0).getSendStatus() == -1);
        // The -1 row stays in the database for the next open.
        act.finish();
        // the contact can now be reached
        server.data.getAsJsonObject("chatInbox").add("nobody", new JsonArray());
        XfChatAct again = open("nobody@xmpp.example", "nobody");
        XChartMsgVo failed = XfChatAct.getMsgList(again).get(0);
        // Reopening reloads from the database, and the row still carries -1, so a failed status is
        // persisted.
        assertEquals(-1, failed.getSendStatus());
        XfChatAct.getChatAdapter(again).getView(0, null, XfChatAct.getListView(again)).findViewById(R.id.chat_item_resend).performClick();
        // The wait watches the very instance whose resend control was tapped until it reaches 1.
        TestSupport.waitFor(() -> failed.getSendStatus() == 1);
        // The newly created inbox holds exactly one entry, because the earlier failed attempt left
        // nothing there.
        assertEquals(1, server.data.getAsJsonObject("chatInbox").getAsJsonArray("nobody").size());
        // A third open reads from the database again, showing that the resend stored status 1.
        assertEquals(1, XfChatAct.getMsgList(open("nobody@xmpp.example", "nobody")).get(0).getSendStatus());
    }

    @Test
    public void emojiTapGoesIntoTheInput() throws Exception {
        XfChatAct act = open("kefu01@xmpp.example", "kefu01");
        EmoticonView emoticon = (EmoticonView) act.findViewById(R.id.chat_emoticon);
        // The emoji button makes the EmoticonView visible; its first cell is then rendered and its
        // text checked.
        act.findViewById(R.id.chat_emoji_btn).performClick();
        assertEquals(View.VISIBLE, emoticon.getVisibility());
        View cell = emoticon.getAdapter().getView(0, null, emoticon);
        assertEquals("\uD83D\uDE00", ((TextView) cell.findViewById(R.id.emoji_cell_tv)).getText().toString());
        // Clicking position 0 puts exactly that cell's text into the empty input.
        emoticon.performItemClick(cell, 0, 0);
        assertTrue(((EditText) act.findViewById(R.id.chat_input)).getText().toString().equals("\uD83D\uDE00"));
    }
}
