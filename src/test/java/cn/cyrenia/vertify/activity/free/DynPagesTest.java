/*
 * Runs the dynamic page screens against a StubWebServer started for each test. The server's JSON
 * data is edited mid-test to make requests fail and then succeed. Screens open with a "pageId"
 * extra. The product lists are PullDownListViews whose adapter is a HeaderViewListAdapter, so row
 * counts and row views come from the wrapped adapter, while the footer is the wrapper's last item.
 * Tests cover paging, search replacing rows, first-page and later-page failures with retry, grid
 * pages that keep a touch gesture and open other pages, and Main's router that maps module type
 * codes to screens. Grid clicks and the router start their activities through the Main built in
 * setUp.
 */
package cn.cyrenia.vertify.activity.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4007;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class DynPagesTest {
    /**
     * Prefix for the fully qualified names that started intents' component names are compared
     * with.
     */
    private static final String DYN = "cn.cyrenia.vertify.activity.free.dyn.";
    private StubWebServer server;
    private Main main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // the location permission is granted, so Main asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Built after the permission grant, so Main comes up without a permission prompt.
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp can start its own.
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String pageId) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("pageId", pageId)).setup().get();
    }

    private static PullDownListView list(Activity a) {
        return (PullDownListView) a.findViewById(R.id.lv_product);
    }

    private static int rows(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        // The list has no adapter before its first load, which counts as 0. After that, the
        // wrapped adapter's count leaves out header and footer views.
        return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
    }

    private static View row(Activity a, int position) {
        // The row is detached, so performClick on it reaches only a click listener the adapter set
        // on the row, not the list's item-click listener.
        return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter().getView(position, null, list(a));
    }

    private static void clickFooter(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list(a))).getChildAt(0).performClick();
    }

    private static void search(Activity a, String keyword) {
        TextView et = (TextView) a.findViewById(R.id.et_search);
        et.setText(keyword);
        // Sends both down and up Enter, so the search fires whichever action the screen's key
        // handling acts on.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static String loadText(Activity a) {
        ViewGroup load = (ViewGroup) a.findViewById(R.id.load_progress);
        // A GONE load view means loading finished and is reported as ""; otherwise its second
        // child holds the status or error text.
        return load.getVisibility() == View.GONE ? "" : ((TextView) load.getChildAt(1)).getText().toString();
    }

    private static void assertOpened(Activity from, String screen, String extra, String value) {
        // getNextStartedActivity removes the intent it returns, so repeated calls check launches
        // in order. If nothing started, getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen, next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
    }

    @Test
    public void productList5004PagesThroughAndOpensDetail() throws Exception {
        DynPorductList5004 screen = open(DynPorductList5004.class, "p5004");
        // Pages hold 10 rows. The first page fills 10 and leaves the footer offering more.
        TestSupport.waitFor(() -> rows(screen) == 10);
        assertEquals("点击加载更多", list(screen).getFootText());
        clickFooter(screen);
        TestSupport.waitFor(() -> rows(screen) == 20);
        clickFooter(screen);
        // The third page adds only 3 (20 to 23). A short page switches the footer to 已加载全部.
        TestSupport.waitFor(() -> rows(screen) == 23);
        assertEquals("已加载全部", list(screen).getFootText());
        row(screen, 3).performClick();
        // Row 3's product id, p104, is passed as the "id" extra.
        assertOpened(screen, "cn.cyrenia.vertify.activity.buy.BuyProductDetail", "id", "p104");
    }

    @Test
    public void productCard5014SearchReplacesRowsAndShowsEmptyView() throws Exception {
        DynProductCard5014 screen = open(DynProductCard5014.class, "p5014");
        // All 5 rows arrive in one short page, so the footer already reads all loaded.
        TestSupport.waitFor(() -> rows(screen) == 5);
        assertEquals("已加载全部", list(screen).getFootText());
        // The keyword is padded with spaces and still finds the one matching product.
        search(screen, " 礼盒 ");
        TestSupport.waitFor(() -> rows(screen) == 1);
        row(screen, 0).performClick();
        assertOpened(screen, "cn.cyrenia.vertify.activity.buy.BuyProductDetail", "id", "c201");
        search(screen, "没有的东西");
        // A search with no match empties the list, shows tv_empty and blanks the footer text.
        TestSupport.waitFor(() -> rows(screen) == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("", list(screen).getFootText());
    }

    @Test
    public void failedPagesShowReloadOrKeepRowsAndRetry() throws Exception {
        JsonObject pages = server.data.getAsJsonObject("productPages");
        // Removing this page's entry makes its requests fail; the removed JSON is kept so it can
        // be put back.
        JsonElement products = pages.remove("p5004");
        DynPorductList5004 screen = open(DynPorductList5004.class, "p5004");
        String error = screen.getString(R.string.loaderror);
        // A failed first page shows loaderror in the load view instead of rows.
        TestSupport.waitFor(() -> loadText(screen).equals(error));
        pages.add("p5004", products);
        // Tapping the load view retries the first page once the data is back.
        screen.findViewById(R.id.load_progress).performClick();
        TestSupport.waitFor(() -> rows(screen) == 10);
        // a failed later page keeps the rows; the footer asks for that page again
        pages.remove("p5004");
        clickFooter(screen);
        // A later-page failure only toasts; the load view and rows stay as they were.
        TestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, rows(screen));
        assertEquals("点击加载更多", list(screen).getFootText());
        pages.add("p5004", products);
        clickFooter(screen);
        TestSupport.waitFor(() -> rows(screen) == 20);
        // Row 10 is the first row of page two, so this shows the retry fetched the second page,
        // not the first again.
        assertEquals("烟台樱桃", ((TextView) row(screen, 10).findViewById(R.id.product_title)).getText().toString());
    }

    private static boolean interceptDisallowed(View grid, int action) throws Exception {
        // Dispatches at (10,10) so the grid can ask its ancestors not to intercept the gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        // mGroupFlags is private, so reflection reads sv_parent's disallow-intercept bit.
        Field flags = ViewGroup.class.getDeclaredField("mGroupFlags");
        flags.setAccessible(true);
        return (flags.getInt(grid.getRootView().findViewById(R.id.sv_parent)) & 0x80000) != 0; // FLAG_DISALLOW_INTERCEPT
    }

    @Test
    public void gridPagesShowItemsHoldTheGestureAndOpenTheTappedPage() throws Exception {
        SelfGridView4007 page = open(SelfGridView4007.class, "g4007");
        // An empty load text means the grid data has arrived.
        TestSupport.waitFor(() -> loadText(page).isEmpty());
        GridView grid = (GridView) page.findViewById(R.id.gv_item);
        assertEquals("本地生活", ((TextView) page.findViewById(R.id.tv_grid_title)).getText().toString());
        assertEquals(6, grid.getCount());
        // The flag is set on DOWN and cleared on UP, so the grid holds the gesture only while it
        // is touched.
        assertEquals(true, interceptDisallowed(grid, MotionEvent.ACTION_DOWN));
        assertEquals(false, interceptDisallowed(grid, MotionEvent.ACTION_UP));
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The grid's item click starts the target through main, so the intent is read from main's
        // shadow.
        assertOpened(main, DYN + "DynPorductList5004", "pageId", "p5004");

        // SelfGridView4008 is assignable to SelfGridView4007, so it shares that screen's grid and
        // loading.
        SelfGridView4007 page8 = open(SelfGridView4008.class, "g4008");
        TestSupport.waitFor(() -> loadText(page8).isEmpty());
        GridView grid8 = (GridView) page8.findViewById(R.id.gv_item);
        grid8.performItemClick(grid8.getAdapter().getView(0, null, grid8), 0, 0);
        assertOpened(main, SelfGridView4007.class.getName(), "pageId", "g4007");

        SelfGridView4007 missing = open(SelfGridView4007.class, "nothing");
        // An unknown pageId ends in loaderror rather than an empty grid.
        TestSupport.waitFor(() -> loadText(missing).equals(missing.getString(R.string.loaderror)));
    }

    @Test
    public void routerOpensTheScreenOfEachModuleType() {
        String[][] modules = {{"4007", SelfGridView4007.class.getName()}, {"4008", SelfGridView4008.class.getName()},
                {"5004", DYN + "DynPorductList5004"}, {"5014", DYN + "DynProductCard5014"},
                {"5006", DYN + "DynPersonCenter5006"}, {"5060", DYN + "DynPersonCenter5060"}};
        for (String[] m : modules) {
            // For each type code, the router must start the listed screen and pass the page id
            // through as "pageId".
            main.pageGroup.goNextPage("home", "page" + m[0], true, "1", m[0]);
            assertOpened(main, m[1], "pageId", "page" + m[0]);
        }
        // With "3" and type 9001, no activity starts.
        main.pageGroup.goNextPage("home", "w9001", true, "3", "9001");
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
