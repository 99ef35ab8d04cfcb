/*
 * Robolectric tests for the friend list FriendFragment as it appears inside Main, backed by a stub
 * web server whose chatRosterList data supplies each user's roster. One test checks the sorted
 * rows, the letter headers, and that roster nicknames are written back to stored chats. The other
 * covers an empty reply, retry through the load view, and a reload triggered by the REFRESH_ACTION
 * broadcast. setUp clears the static FriendFragment.rosterList and tearDown resets
 * HQCHApplication.selfJid, because both are static and would otherwise carry over between tests.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class FriendFragmentTest {
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        FriendFragment.rosterList.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        HQCHApplication.selfJid = null;
    }

    /** the names the rows show, top to bottom */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, so the text comes from the adapter's
            // data rather than from what is laid out on screen.
            View row = adapter.getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.friend_item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void mainShowsTheUsersRosterSortedAndSavesIt() throws Exception {
        TestSupport.signIn("1", "user01");
        // a stored chat with kefu01 under an old name
        XChartMsgVo msg = new XChartMsgVo();
        msg.setUserJid("user01");
        msg.setServerJid("kefu01@xmpp.example");
        msg.setServerName("old name");
        msg.setMsgContentType(1);
        // The chat is stored under "old name" so the final assertion can show that loading the
        // roster renamed it.
        RoasterMessageDao.getInstance(HQCHApplication.getInstance()).saveChatMsg(msg);

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ListView list = (ListView) main.findViewById(R.id.friend_listview);
        // The roster arrives asynchronously, so the test waits for the first rows.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        // 访客 has no first letter; by letter, the two L entries in the service's order
        assertEquals("[安娜, 李四, 刘六, 王五, 小美]", names(list).toString());
        // The load view is hidden once rows arrive.
        assertEquals(View.GONE, main.findViewById(R.id.friend_load).getVisibility());
        View lRow2 = list.getAdapter().getView(2, null, list);
        // Row 2 is the second L entry, so its letter header is hidden; only the first row of each
        // letter shows one.
        assertEquals(View.GONE, lRow2.findViewById(R.id.friend_item_letter).getVisibility());
        // The stored chat's "old name" has been replaced by kefu01's roster nickname.
        assertEquals("小美", RoasterMessageDao.getInstance(main).getRosterHisList("user01").get(0).getServerName());
    }

    @Test
    public void failedLoadRetriesAndRefreshBroadcastReloads() throws Exception {
        TestSupport.signIn("9", "user09");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View load = main.findViewById(R.id.friend_load);
        ListView list = (ListView) main.findViewById(R.id.friend_listview);
        // user09 is not in the data: empty reply, the reload view
        TestSupport.waitFor(() -> HQCHApplication.getInstance().getString(R.string.error_str)
                .equals(((TextView) ((android.view.ViewGroup) load).getChildAt(1)).getText().toString()));
        assertEquals(View.VISIBLE, load.getVisibility());

        JsonArray roster = JsonParser.parseString("[{\"jid\":\"a\",\"nickName\":\"阿甲\",\"firstLetter\":\"A\"}]").getAsJsonArray();
        // Adding a one-entry roster for user09 to the live server data lets the next request
        // succeed.
        server.data.getAsJsonObject("chatRosterList").add("user09", roster);
        // Tapping the load view retries the request, and the view hides once the row is shown.
        load.performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, load.getVisibility());

        roster.add(JsonParser.parseString("{\"jid\":\"b\",\"nickName\":\"白乙\",\"firstLetter\":\"B\"}"));
        // The array is already part of the server data, so appending to it changes the next reply
        // without adding it again; the broadcast then makes the fragment reload.
        main.sendBroadcast(new Intent(FriendFragment.REFRESH_ACTION));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // The explicit first letters A and B put 阿甲 before 白乙.
        assertEquals("[阿甲, 白乙]", names(list).toString());
    }
}
