/*
 * Robolectric tests of the black-list screen against a stub web server. Each test starts the
 * server, signs a user in, sets up Main and then XfBlackList, and waits until the loading view is
 * gone before checking the rows, the empty view or the retry after a failed load. tearDown stops
 * the server and clears HQCHApplication.selfJid, so no sign-in is carried into the next test.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class XfBlackListTest {
    private StubWebServer server;
    /**
     * Set by open and read by waitLoaded and loadText, so open must run before either helper.
     */
    private XfBlackList act;

    @After
    public void tearDown() {
        server.stop();
        HQCHApplication.selfJid = null;
    }

    /** the user signs in and starts the app, then opens the black list */
    private XfBlackList open(String user) throws Exception {
        TestSupport.signIn("1", user);
        Robolectric.buildActivity(Main.class).setup();
        act = Robolectric.buildActivity(XfBlackList.class).setup().get();
        return act;
    }

    private void waitLoaded() throws Exception {
        // Loading counts as done once the progress view is GONE; a failed load leaves it visible
        // with an error text, so this wait would not end in that case.
        TestSupport.waitFor(() -> act.findViewById(R.id.loadDataProgress).getVisibility() == View.GONE);
    }

    @Test
    public void showsTheUsersBlackListAndRowOpensChat() throws Exception {
        server = TestSupport.startServer();
        open("alice");
        waitLoaded();
        ListView list = (ListView) act.findViewById(R.id.black_list);
        assertEquals(2, XfBlackList.getData(act).size());
        // The position is one of the list adapter's, not an index into getData, so position 2 is
        // the row named Dave although getData holds two items.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Dave", ((TextView) row.findViewById(R.id.xmpp_xf_bl_item_name)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.xmpp_xf_bl_emp).getVisibility());

        // The click uses the same position as the row above, so the chat that opens is expected to
        // be Dave's.
        list.performItemClick(row, 2, 0);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(XfChatAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("dave@xmpp.example", ((RoasterInfoVo) intent.getSerializableExtra(XfChatAct.SERVER_INFO_PARAM)).getRoasterJid());
    }

    @Test
    public void emptyListShowsEmptyView() throws Exception {
        server = TestSupport.startServer();
        open("dave");
        waitLoaded();
        // The test expects dave's black list to be empty, so the empty view is visible.
        assertEquals(View.VISIBLE, act.findViewById(R.id.xmpp_xf_bl_emp).getVisibility());
    }

    @Test
    public void failedLoadShowsReloadAndRetryLoads() throws Exception {
        server = TestSupport.startServer();
        // Stopped right away so the first load finds no server and fails.
        server.stop();
        open("carol");
        // Waits until the load view shows the loaderror text; waitLoaded cannot be used here
        // because the view stays visible.
        TestSupport.waitFor(() -> act.getString(R.string.loaderror).equals(loadText()));
        server = TestSupport.startServer();
        // Clicking the load view retries the load, this time against the restarted server.
        act.findViewById(R.id.loadDataProgress).performClick();
        waitLoaded();
        assertEquals(1, XfBlackList.getData(act).size());
        assertEquals("erin@xmpp.example", XfBlackList.getData(act).get(0).getJid());
    }

    private String loadText() {
        View load = act.findViewById(R.id.loadDataProgress);
        // Reads the second child of the load view only while it is visible, and gives ""
        // otherwise.
        return load.getVisibility() == View.VISIBLE ? ((TextView) ((android.view.ViewGroup) load).getChildAt(1)).getText().toString() : "";
    }
}
