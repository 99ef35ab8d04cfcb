/*
 * Checks the sub-category list of one category against a fresh test server: loading, pull refresh,
 * opening the release form (or sign-in when signed out), and retry after a failed load.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static cn.cyrenia.ckj10898426.TestSupport.*;
import static cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAllTest.loadText;
import static cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAllTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.base.LoginActivity;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class InfoSubCategoryListTest {
    private StubWebServer server;
    private InfoSubCategoryList act;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PullDownListView open(String sourceId) {
        act = Robolectric.buildActivity(InfoSubCategoryList.class, new Intent().putExtra("categoryId", "cat1")
                .putExtra("sourceId", sourceId).putExtra("title", "发布信息")).setup().get();
        // Rows are counted through the shared rows helper, which leaves out the pull header and
        // footer.
        return (PullDownListView) act.findViewById(R.id.infocenter_select_area_subMenu_lv_itemlist);
    }

    @Test
    public void listsRefreshesAndRowOpensReleaseFormOrSignIn() throws Exception {
        PullDownListView list = open("src1");
        waitFor(() -> rows(list) == 3);
        // A copy of the first sub-category is added to src1's server list, but it shows only after
        // a pull refresh, taking the list from 3 to 4 rows.
        JsonArray subs = server.data.getAsJsonObject("infoSubCategory").getAsJsonArray("src1");
        subs.add(subs.get(0));
        list.refresh();
        waitFor(() -> rows(list) == 4);

        // Tapping position 2 while signed out opens LoginActivity. After signIn the same tap opens
        // the release form with category cat1 and sub-category s2.
        list.performItemClick(null, 2, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        signIn("u1", "u1jid");
        list.performItemClick(null, 2, 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(InfoReleaseDynamic.class.getName(), next.getComponent().getClassName());
        assertEquals("cat1", next.getStringExtra("cateId"));
        assertEquals("s2", next.getStringExtra("subCateId"));
    }

    @Test
    public void errorShowsReloadViewWhoseRetryAsksAgain() throws Exception {
        // src9 has no sub-categories on the server, so the load fails. Copying src1's list under
        // src9 lets retry load 3 rows and hide the load view.
        PullDownListView list = open("src9");
        View load = act.findViewById(R.id.load);
        waitFor(() -> act.getString(R.string.loaderror).equals(loadText(load)));
        JsonObject subs = server.data.getAsJsonObject("infoSubCategory");
        subs.add("src9", subs.get("src1"));
        load.performClick();
        waitFor(() -> rows(list) == 3);
        assertEquals(View.GONE, load.getVisibility());
    }
}
