/*
 * Checks the info category home screen against a test server started for each test. The screen
 * shows headlines in a flipper, a banner of two items per page, a paged category grid with dots,
 * and a look-around list under a location bar. Tests change server.data between requests to switch
 * features off or make calls fail, then tap retry or refresh and wait for the screen to catch up.
 * open stores the activity in act, which v, headlines, next and lookAroundTitle read, so open must
 * come first. setUp sets the shared place statics the screen reads, because they persist across
 * tests.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static cn.cyrenia.ckj10898426.TestSupport.startServer;
import static cn.cyrenia.ckj10898426.TestSupport.waitFor;
import static cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAllTest.loadText;
import static cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAllTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.google.gson.JsonObject;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.*;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class InfoCatagoryBaseTest {
    private StubWebServer server;
    private InfoCatagoryBase act;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        HQCHApplication.currentPosName = "科技园";
        HQCHApplication.adCode = "";
    }

    @After
    public void tearDown() {
        server.stop();
        HQCHApplication.currentPosName = "";
    }

    /**
     * A null sourceId is put as a null extra, which the screen meets by toasting and finishing.
     */
    private InfoCatagoryBase open(String sourceId) {
        return act = Robolectric.buildActivity(InfoCatagoryBase.class, new Intent().putExtra("sourceId", sourceId)).setup().get();
    }

    private View v(int id) {
        return act.findViewById(id);
    }

    /**
     * The flipper holds one child view per headline.
     */
    private int headlines() {
        return ((ViewGroup) v(R.id.flipper)).getChildCount();
    }

    /** Opens src1 and waits for the headlines and this many look-around rows. */
    private void openLoaded(int lookAround) throws Exception {
        open("src1");
        waitFor(() -> headlines() == 4 && rows((ListView) v(R.id.list)) == lookAround);
    }

    /**
     * getNextStartedActivity also removes the intent, so each call sees only the next start.
     */
    private Intent next() {
        return shadowOf(act).getNextStartedActivity();
    }

    /**
     * The title at adapter position 2 is compared before and after a refresh to see that the list
     * content changed.
     */
    private String lookAroundTitle() {
        ListView list = (ListView) v(R.id.list);
        return ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homeLoadsInTheLocatedAreaAndLocationOffHidesTheBar() throws Exception {
        // With area 440306 the look-around list has 3 rows instead of 4, and the bar shows the
        // chosen place name. The banner background comes from the served image URL.
        HQCHApplication.adCode = "440306";
        openLoaded(3);
        assertEquals("http://img.app.example/info/top1.png", ((RemoteImageView) v(R.id.iv_bg)).getImageUrl());
        // Two dots mean the category grid spans two pages.
        assertEquals(2, ((ViewGroup) v(R.id.ll_dot)).getChildCount());
        assertEquals("科技园", ((TextView) v(R.id.tv_location)).getText().toString());

        // Switching this app's isOpenLocation entry to "0" on the server hides the bar, and the
        // area no longer narrows the list, even though adCode is still 440306.
        server.data.getAsJsonObject("isOpenLocation").addProperty("YOUR_APP_ID", "0");
        openLoaded(4);
        assertEquals(View.GONE, v(R.id.ll_location).getVisibility());
    }

    @Test
    public void missingSourceIdToastsAndCloses() {
        assertTrue(open(null).isFinishing());
        assertTrue(ShadowToast.showedToast("初始化异常！"));
    }

    @Test
    public void headlineTapRoutesByDynamicType() throws Exception {
        openLoaded(4);
        // Headline i opens targets[i], so each headline's dynamic type picks its screen. next()
        // removes each intent, so each loop step checks only its own tap.
        Class<?>[] targets = {DynMsgDetail.class, BuyProductDetail.class, DynMsgSubmit3011Act.class, InfoReleaseDetail.class};
        for (int i = 0; i < 4; i++) {
            ((ViewGroup) v(R.id.flipper)).getChildAt(i).performClick();
            assertEquals(targets[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void bannerPairsItemsTwoAPageAndTheOddLastSlotIgnoresTaps() throws Exception {
        // Three banner pages hold the items in pairs, with the last page holding one. On page 0
        // the right image opens product p202. The last page's empty right slot starts nothing, so
        // next() is null, while its left item opens release r3.
        openLoaded(4);
        PagerAdapter adapter = ((ViewPager) ((ViewGroup) v(R.id.banner_carousel)).getChildAt(0)).getAdapter();
        assertEquals(3, adapter.getCount());
        ((View) adapter.instantiateItem(new FrameLayout(act), 0)).findViewById(R.id.iv_banner_top_right).performClick();
        assertEquals("p202", next().getStringExtra("id"));
        View last = (View) adapter.instantiateItem(new FrameLayout(act), 2);
        last.findViewById(R.id.iv_banner_top_right).performClick();
        assertNull(next());
        last.findViewById(R.id.iv_banner_top_left).performClick();
        assertEquals("r3", next().getStringExtra("infoReleaseId"));
    }

    @Test
    public void gridItemOnSecondPageOpensItsSubCategory() throws Exception {
        openLoaded(4);
        ViewPager pager = (ViewPager) v(R.id.vp_contains);
        pager.setCurrentItem(1);
        // Idling 100 ms lets the page change land, after which the second dot uses the selected
        // drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View dot = ((ViewGroup) v(R.id.ll_dot)).getChildAt(1).findViewById(R.id.dot);
        assertEquals(R.drawable.widget_dot_select, shadowOf(dot.getBackground()).getCreatedFromResId());
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            // Page 1's grid is found as the grid whose first item id is 8. It holds 3 items, and
            // its third opens sub-category c11 titled 搬家.
            if (grid.getAdapter().getItemId(0) == 8) {
                assertEquals(3, grid.getAdapter().getCount());
                grid.performItemClick(null, 2, 10);
            }
        }
        Intent intent = next();
        assertEquals("c11", intent.getStringExtra("categoryAppSub"));
        assertEquals("搬家", intent.getStringExtra("title"));

        // a reload rebuilds the grid on page 1 and the headlines anew
        PagerAdapter old = pager.getAdapter();
        // The location bar starts the place picker. A RESULT_OK answer reloads, which replaces the
        // pager adapter and rebuilds four headlines. The first grid's first item is then c1 again.
        v(R.id.ll_location).performClick();
        shadowOf(act).receiveResult(next(), Activity.RESULT_OK, new Intent());
        waitFor(() -> pager.getAdapter() != old);
        assertEquals(4, headlines());
        ((GridView) pager.getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals("c1", next().getStringExtra("categoryAppSub"));
    }

    @Test
    public void headButtonsOpenScreensAndRefreshOrLocationReturnReloads() throws Exception {
        openLoaded(4);
        // Search passes the sourceId on; release opens InfoCategoryNine.
        v(R.id.ll_search).performClick();
        assertEquals("src1", next().getStringExtra("sourceId"));
        v(R.id.ll_release).performClick();
        assertEquals(InfoCategoryNine.class.getName(), next().getComponent().getClassName());

        String first = lookAroundTitle();
        // Refresh asks for new look-around content, so the title at position 2 changes.
        v(R.id.ll_refresh).performClick();
        waitFor(() -> !first.equals(lookAroundTitle()));

        // the chosen place's area: 440306 has 3 releases
        v(R.id.ll_location).performClick();
        // The statics are set as the picker would set them before its result arrives. The result
        // makes the bar show 南山 and the list reload with area 440306's 3 rows.
        HQCHApplication.currentPosName = "南山";
        HQCHApplication.adCode = "440306";
        shadowOf(act).receiveResult(next(), Activity.RESULT_OK, new Intent());
        assertEquals("南山", ((TextView) v(R.id.tv_location)).getText().toString());
        waitFor(() -> rows((ListView) v(R.id.list)) == 3);
    }

    @Test
    public void failedLoadsShowReloadViewWhoseRetryAsksAgain() throws Exception {
        // With this app's switch removed and src1 removed from infoCategory, the first load fails
        // and the load view shows the loaderror text. Restoring only the switch still fails, with
        // a 刷新失败 toast and no headlines. Restoring src1 as well lets retry load everything and
        // hide the load view.
        JsonObject apps = server.data.getAsJsonObject("isOpenLocation");
        apps.remove("YOUR_APP_ID");
        JsonObject cats = server.data.getAsJsonObject("infoCategory");
        JsonObject src1 = cats.remove("src1").getAsJsonObject();
        open("src1");
        String error = act.getString(R.string.loaderror);
        waitFor(() -> error.equals(loadText(v(R.id.load))));

        apps.addProperty("YOUR_APP_ID", "1");
        v(R.id.load).performClick();
        waitFor(() -> error.equals(loadText(v(R.id.load))) && ShadowToast.showedToast("刷新失败"));
        assertEquals(0, headlines());

        cats.add("src1", src1);
        v(R.id.load).performClick();
        waitFor(() -> headlines() == 4 && rows((ListView) v(R.id.list)) == 4);
        assertEquals(View.GONE, v(R.id.load).getVisibility());
    }

    @Test
    public void lookAroundAnswerKeepsTheFailedDetailsRetryView() throws Exception {
        // Only the category details fail here. A refresh then fills the look-around list with 4
        // rows, but the load view left by the failed details stays visible.
        JsonObject cats = server.data.getAsJsonObject("infoCategory");
        JsonObject src1 = cats.remove("src1").getAsJsonObject();
        open("src1");
        String error = act.getString(R.string.loaderror);
        waitFor(() -> error.equals(loadText(v(R.id.load))) && ShadowToast.showedToast("刷新失败"));
        cats.add("src1", src1);
        v(R.id.ll_refresh).performClick();
        waitFor(() -> rows((ListView) v(R.id.list)) == 4);
        assertEquals(View.VISIBLE, v(R.id.load).getVisibility());
    }
}
