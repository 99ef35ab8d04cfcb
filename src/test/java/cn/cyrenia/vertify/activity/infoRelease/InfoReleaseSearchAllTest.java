/*
 * Checks the screen that searches all releases of source src1 against a fresh test server: first
 * page, keyword search, footer paging, pull refresh, and retry after a failed load. rows and
 * loadText are static and package-visible because the other list tests reuse them.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static cn.cyrenia.ckj10898426.TestSupport.startServer;
import static cn.cyrenia.ckj10898426.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.PullDownListView;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class InfoReleaseSearchAllTest {
    private StubWebServer server;
    private InfoReleaseSearchAll act;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Rows without the pull header and footer. */
    static int rows(ListView list) {
        // Returns -1 before an adapter is set, so a wait for a count cannot pass early. Otherwise
        // it counts the wrapped adapter, leaving out the header and footer that
        // HeaderViewListAdapter adds.
        return list.getAdapter() == null ? -1 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * The load view's second child holds its status text, such as the loaderror string.
     */
    static String loadText(View load) {
        return ((TextView) ((ViewGroup) load).getChildAt(1)).getText().toString();
    }

    private PullDownListView open() {
        act = Robolectric.buildActivity(InfoReleaseSearchAll.class, new Intent().putExtra("sourceId", "src1")).setup().get();
        return (PullDownListView) act.findViewById(R.id.list);
    }

    @Test
    public void searchesByKeyword() throws Exception {
        // Page 1 holds 10 rows. The padded keyword finds 3 matches, one page, so the footer says
        // all are loaded.
        PullDownListView list = open();
        waitFor(() -> rows(list) == 10);
        ((EditText) act.findViewById(R.id.et_search)).setText(" 出租 ");
        act.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(list) == 3);
        assertEquals("已加载全部", list.getFootText().toString());
    }

    @Test
    public void footerLoadsNextPageAndRefreshStartsOver() throws Exception {
        PullDownListView list = open();
        waitFor(() -> rows(list) == 10);
        assertEquals("点击加载更多", list.getFootText().toString());
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
        waitFor(() -> rows(list) == 14);
        assertEquals("已加载全部", list.getFootText().toString());
        list.refresh();
        waitFor(() -> rows(list) == 10);
    }

    @Test
    public void errorShowsReloadViewWhoseRetryAsksAgain() throws Exception {
        // Stopping the server makes the first load fail. A new server is started before retry is
        // tapped, so the retry succeeds and hides the load view.
        server.stop();
        PullDownListView list = open();
        View load = act.findViewById(R.id.load);
        waitFor(() -> act.getString(R.string.loaderror).equals(loadText(load)));
        server = startServer();
        load.performClick();
        waitFor(() -> rows(list) == 10);
        assertEquals(View.GONE, load.getVisibility());
    }
}
