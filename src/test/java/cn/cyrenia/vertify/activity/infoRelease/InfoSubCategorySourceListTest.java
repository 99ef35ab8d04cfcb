/*
 * Checks the release list of one sub-category, named by categoryAppSub, against a fresh test
 * server. It covers the location bar, the filter bar built from the sub-category's template,
 * sorting by price and distance, the spinner and filter popups, keyword search and paging. setUp
 * clears the shared place statics and LOCATION_DETAIL and starts Main, whose activity shows the
 * toasts that several assertions read. Helpers render adapter rows fresh to read one view's text
 * per row, and waitFor polls because every load answers later. Tests change server.data before the
 * request that should see the change.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.widget.PullDownListView;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class InfoSubCategorySourceListTest {
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        HQCHApplication.currentPosName = "";
        HQCHApplication.currentLat = "";
        HQCHApplication.currentLng = "";
        HQCHApplication.adCode = "";
        YYGYContants.LOCATION_DETAIL = null;
        // the app starts at Main, whose activity shows the application's toasts
        Robolectric.buildActivity(Main.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A null isOpenLocation is put as a null extra, which leaves the choice to the server's
     * switch.
     */
    private static InfoSubCategorySourceList open(String sub, String isOpenLocation) {
        Intent i = new Intent(HQCHApplication.getInstance(), InfoSubCategorySourceList.class)
                .putExtra("categoryAppSub", sub).putExtra("sourceId", "s1").putExtra("title", "租房")
                .putExtra("isOpenLocation", isOpenLocation);
        return Robolectric.buildActivity(InfoSubCategorySourceList.class, i).setup().get();
    }

    /**
     * Waits for a full first page of 20 rows. Only 301 reaches that, so sub-categories with fewer
     * rows, such as 302, use open.
     */
    private static InfoSubCategorySourceList openLoaded(String sub, String isOpenLocation) throws Exception {
        InfoSubCategorySourceList act = open(sub, isOpenLocation);
        TestSupport.waitFor(() -> column(act, R.id.tv_title).size() == 20);
        return act;
    }

    /** The text of one view of every shown row. */
    private static List<String> column(InfoSubCategorySourceList act, int id) {
        PullDownListView lv = (PullDownListView) act.findViewById(R.id.listview);
        List<String> out = new ArrayList<>();
        // Any adapter other than the header wrapper means the list is not filled yet, so an empty
        // list is returned and waitFor retries.
        if (!(lv.getAdapter() instanceof HeaderViewListAdapter)) {
            return out;
        }
        ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            out.add(((TextView) rows.getView(i, null, lv).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Strips everything but digits and dots, so "0.0km" parses as 0.0. The values are then
     * compared with a sorted copy. Fewer than two values count as unsorted, so a wait never passes
     * on an empty or single-row list.
     */
    private static boolean sorted(List<String> values, boolean ascending) {
        List<Double> numbers = new ArrayList<>();
        values.forEach(v -> numbers.add(Double.parseDouble(v.replaceAll("[^0-9.]", ""))));
        List<Double> expected = new ArrayList<>(numbers);
        expected.sort(ascending ? Comparator.naturalOrder() : Comparator.reverseOrder());
        return numbers.size() > 1 && numbers.equals(expected);
    }

    /**
     * True only when exactly count rows show, every title contains the text, and the load view is
     * gone, so a wait does not pass while a load is still running.
     */
    private static boolean allContain(InfoSubCategorySourceList act, String text, int count) {
        List<String> titles = column(act, R.id.tv_title);
        return titles.size() == count && titles.stream().allMatch(t -> t.contains(text))
                && act.findViewById(R.id.load).getVisibility() == View.GONE;
    }

    /**
     * The resource the arrow image was created from tells an up arrow from a down arrow.
     */
    private static int arrow(InfoSubCategorySourceList act, int id) {
        return shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity act, int id) {
        return act.findViewById(id).getVisibility();
    }

    private static void enter(InfoSubCategorySourceList act, String text) {
        TextView et = (TextView) act.findViewById(R.id.et_search);
        et.setText(text);
        // Both press and release are sent, because the screen searches only on release.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps the footer row that loads the next page. */
    private static void loadMore(InfoSubCategorySourceList act) {
        ListView lv = (ListView) act.findViewById(R.id.listview);
        // The footer is the wrapper's last row, and its first child carries the click that loads
        // the next page.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) lv.getAdapter();
        ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, lv)).getChildAt(0).performClick();
    }

    @Test
    public void opensWithTheChosenPlaceAndLoadsTheFirstPage() throws Exception {
        HQCHApplication.currentPosName = "科技园";
        // With isOpenLocation "1" the bar shows the chosen place name. Page 1 holds 20 rows, and
        // the footer offers more.
        InfoSubCategorySourceList act = openLoaded("301", "1");
        assertEquals(View.VISIBLE, visibility(act, R.id.ll_topLocation));
        assertEquals("科技园", text(act, R.id.tv_location));
        assertEquals("一室精装房源01", column(act, R.id.tv_title).get(0));
        assertEquals("点击加载更多", ((PullDownListView) act.findViewById(R.id.listview)).getFootText().toString());
    }

    @Test
    public void templateFillsTheSpinnerAndHidesSwitchedOffControls() throws Exception {
        InfoSubCategorySourceList act = openLoaded("301", "0");
        // The filter bar appears only once the template arrives, so it is awaited separately.
        // 301's template gives a spinner titled 户型 with three options, the third being 三室.
        TestSupport.waitFor(() -> visibility(act, R.id.ll_filter_root) == View.VISIBLE);
        assertEquals("户型", text(act, R.id.tv_spinner));
        act.findViewById(R.id.ll_spinner).performClick();
        ListView options = (ListView) InfoSubCategorySourceList.getSpinerPopWindow(act).getContentView().findViewById(R.id.listview);
        assertEquals(3, options.getAdapter().getCount());
        assertEquals("三室", ((TextView) options.getAdapter().getView(2, null, options).findViewById(R.id.option_text)).getText().toString());

        // 302's template switches off price, filter and spinner, leaving only the distance
        // control.
        InfoSubCategorySourceList other = open("302", "0");
        TestSupport.waitFor(() -> visibility(other, R.id.ll_filter_root) == View.VISIBLE);
        assertEquals(View.GONE, visibility(other, R.id.ll_price));
        assertEquals(View.GONE, visibility(other, R.id.ll_filter));
        assertEquals(View.GONE, visibility(other, R.id.ll_spinner));
        assertEquals(View.VISIBLE, visibility(other, R.id.ll_location));
    }

    @Test
    public void pagingRefreshesLoadsMoreAndTellsWhenAllAreLoaded() throws Exception {
        // 301 has 23 rows, so the footer load brings the list to 23 and then says all are loaded.
        // A pull reloads page 1 with 20 rows.
        InfoSubCategorySourceList act = openLoaded("301", "0");
        PullDownListView lv = (PullDownListView) act.findViewById(R.id.listview);
        // the footer row loads the next page: 3 more of 23
        loadMore(act);
        TestSupport.waitFor(() -> column(act, R.id.tv_title).size() == 23);
        assertEquals("已加载全部", lv.getFootText().toString());
        // a pull reloads page 1
        lv.refresh();
        TestSupport.waitFor(() -> column(act, R.id.tv_title).size() == 20);
        assertEquals("点击加载更多", lv.getFootText().toString());

        // Sub-category 303 has no rows: the screen toasts 暂无内容 and leaves the footer text empty.
        InfoSubCategorySourceList empty = open("303", "0");
        TestSupport.waitFor(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((PullDownListView) empty.findViewById(R.id.listview)).getFootText().toString());
    }

    @Test
    public void priceAndDistanceCycleAscendingAndDescending() throws Exception {
        // Distances need a current position, which is set here as strings. Each tap on a sort
        // control flips its order, first ascending and then descending, and its arrow follows.
        HQCHApplication.currentLat = "22.50";
        HQCHApplication.currentLng = "114.00";
        InfoSubCategorySourceList act = openLoaded("301", "0");
        View location = act.findViewById(R.id.ll_location);
        location.performClick();
        TestSupport.waitFor(() -> sorted(column(act, R.id.tv_distance), true));
        assertEquals(R.drawable.icon_txs_uparrow, arrow(act, R.id.iv_location));
        location.performClick();
        TestSupport.waitFor(() -> sorted(column(act, R.id.tv_distance), false));
        assertEquals(R.drawable.icon_txs_downarrow, arrow(act, R.id.iv_location));

        View price = act.findViewById(R.id.ll_price);
        price.performClick();
        TestSupport.waitFor(() -> sorted(column(act, R.id.tv_price), true));
        assertEquals(R.drawable.icon_txs_uparrow, arrow(act, R.id.iv_price));
        price.performClick();
        TestSupport.waitFor(() -> sorted(column(act, R.id.tv_price), false));
        assertEquals(R.drawable.icon_txs_downarrow, arrow(act, R.id.iv_price));
    }

    @Test
    public void spinnerPickAndFilterPopupSubmitTheirOptions() throws Exception {
        InfoSubCategorySourceList act = openLoaded("301", "0");
        TestSupport.waitFor(() -> visibility(act, R.id.ll_filter_root) == View.VISIBLE);
        // Opening the spinner shows the cover and an up arrow. Picking position 1, 两室, closes the
        // popup, hides the cover, sets the title and reloads 8 matching rows.
        act.findViewById(R.id.ll_spinner).performClick();
        assertEquals(View.VISIBLE, visibility(act, R.id.cover));
        assertEquals(R.drawable.icon_txs_uparrow, arrow(act, R.id.iv_spinner));
        ListView options = (ListView) InfoSubCategorySourceList.getSpinerPopWindow(act).getContentView().findViewById(R.id.listview);
        options.performItemClick(null, 1, 1);
        assertFalse(InfoSubCategorySourceList.getSpinerPopWindow(act).isShowing());
        assertEquals(View.GONE, visibility(act, R.id.cover));
        assertEquals(0x7f0203ed, arrow(act, R.id.iv_spinner));
        assertEquals("两室", text(act, R.id.tv_spinner));
        TestSupport.waitFor(() -> allContain(act, "两室", 8));

        // the popup lists both items' options; the checked ones are submitted together
        act.findViewById(R.id.ll_filter).performClick();
        // The window is dimmed to alpha 0.5 while the filter popup shows, and confirming restores
        // 1.
        assertTrue(act.popupWindow.isShowing());
        assertEquals(0.5f, act.getWindow().getAttributes().alpha, 0.01f);
        ViewGroup items = (ViewGroup) act.popupWindow.getContentView().findViewById(R.id.ll_items);
        // The popup has seven children, and only the CheckBoxes for 一室 and 精装 are clicked.
        // Confirming sends both together, leaving 4 rows whose titles contain 一室精装.
        assertEquals(7, items.getChildCount());
        for (int i = 0; i < items.getChildCount(); i++) {
            View v = items.getChildAt(i);
            String text = ((TextView) v).getText().toString();
            if (v instanceof CheckBox && (text.equals("一室") || text.equals("精装"))) {
                v.performClick();
            }
        }
        act.popupWindow.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertFalse(act.popupWindow.isShowing());
        assertEquals(1f, act.getWindow().getAttributes().alpha, 0.01f);
        TestSupport.waitFor(() -> allContain(act, "一室精装", 4));

        // the back key closes the popup
        act.findViewById(R.id.ll_filter).performClick();
        // The content view takes focus and the looper is idled so the back key reaches it. The key
        // press alone closes the popup.
        act.popupWindow.getContentView().requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        act.popupWindow.getContentView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(act.popupWindow.isShowing());
    }

    @Test
    public void enterSearchesTheTrimmedKeywordAndLoadMoreKeepsIt() throws Exception {
        HQCHApplication.currentPosName = "科技园";
        InfoSubCategorySourceList act = openLoaded("301", "1");
        // Enter searches once, on its release: pressing it starts nothing
        act.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.GONE, visibility(act, R.id.load));
        // The padded keyword is trimmed, giving 4 matching rows.
        enter(act, "  两室精装 ");
        TestSupport.waitFor(() -> allContain(act, "两室精装", 4));
        // ten more 精装 rows make 22: the footer brings the last 2 of the search
        JsonArray rows = server.data.getAsJsonArray("sourceListReleases");
        // The copies go in before the new search, so its answer includes them.
        for (int i = 0; i < 10; i++) {
            rows.add(rows.get(0));
        }
        enter(act, "精装");
        TestSupport.waitFor(() -> allContain(act, "精装", 20));
        loadMore(act);
        TestSupport.waitFor(() -> allContain(act, "精装", 22));
        // a pull and a picked place reload the search, and load more continues it
        ((PullDownListView) act.findViewById(R.id.listview)).refresh();
        TestSupport.waitFor(() -> allContain(act, "精装", 20));
        loadMore(act);
        TestSupport.waitFor(() -> allContain(act, "精装", 22));
        // The picker's RESULT_OK reload keeps the keyword, so 20 精装 rows come back rather than the
        // unfiltered page.
        act.findViewById(R.id.ll_topLocation).performClick();
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> allContain(act, "精装", 20));
    }

    @Test
    public void chosenPlacesAreaHoldsForReloadAndSearch() throws Exception {
        HQCHApplication.currentPosName = "科技园";
        // 302 has two rows across areas. Once the picker returns with area 440306, only 招聘司机
        // remains, and a keyword search keeps that area.
        InfoSubCategorySourceList act = open("302", "1");
        TestSupport.waitFor(() -> column(act, R.id.tv_title).size() == 2);
        act.findViewById(R.id.ll_topLocation).performClick();
        HQCHApplication.adCode = "440306";
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> column(act, R.id.tv_title).equals(List.of("招聘司机")));
        enter(act, "招聘");
        TestSupport.waitFor(() -> allContain(act, "招聘司机", 1));
    }

    @Test
    public void oneSearchRunsAtATime() throws Exception {
        // Enter while a search is still pending is ignored, so the list ends with the 8 一室 rows.
        // Only a second Enter after the answer searches for 三室, giving 7 rows.
        InfoSubCategorySourceList act = openLoaded("301", "0");
        enter(act, "一室");
        // dropped: the first search has not answered yet
        enter(act, "三室");
        TestSupport.waitFor(() -> allContain(act, "一室", 8));
        enter(act, "三室");
        TestSupport.waitFor(() -> allContain(act, "三室", 7));
    }

    @Test
    public void rowOpensDetailAndChosenPlaceReloadsWithItsCoordinates() throws Exception {
        HQCHApplication.currentPosName = "科技园";
        InfoSubCategorySourceList act = openLoaded("301", "1");
        ListView lv = (ListView) act.findViewById(R.id.listview);
        // Position 1 is the first data row, below the pull header, and opens release r101.
        lv.performItemClick(null, 1, 0);
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(InfoReleaseDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("r101", detail.getStringExtra("infoReleaseId"));

        act.findViewById(R.id.ll_topLocation).performClick();
        Intent select = shadowOf(act).getNextStartedActivity();
        assertEquals(InfoAddressSelect.class.getName(), select.getComponent().getClassName());
        // With no current coordinates the distance column is empty. Once the picker returns with
        // new coordinates, the bar shows 海岸城 and the reload puts 0.0km on the first row.
        assertEquals("", column(act, R.id.tv_distance).get(0));
        HQCHApplication.currentPosName = "海岸城";
        HQCHApplication.currentLat = "22.57";
        HQCHApplication.currentLng = "114.00";
        shadowOf(act).receiveResult(select, Activity.RESULT_OK, new Intent());
        assertEquals("海岸城", text(act, R.id.tv_location));
        TestSupport.waitFor(() -> "0.0km".equals(column(act, R.id.tv_distance).get(0)));
    }

    @Test
    public void failedLoadShowsReloadViewWhoseRetryAsksAgain() throws Exception {
        server.stop();
        InfoSubCategorySourceList act = open("301", "0");
        // The failure text is read from the load view's second child. After a new server starts,
        // retry loads page 1 and hides the load view.
        TextView loadText = (TextView) ((ViewGroup) act.findViewById(R.id.load)).getChildAt(1);
        TestSupport.waitFor(() -> "加载失败，点击重试".equals(loadText.getText().toString()));
        server = TestSupport.startServer();
        act.findViewById(R.id.load).performClick();
        TestSupport.waitFor(() -> column(act, R.id.tv_title).size() == 20);
        assertEquals(View.GONE, visibility(act, R.id.load));
    }

    @Test
    public void locationSwitchFollowsTheExtraOrTheServer() throws Exception {
        // "1": the located street when no place was chosen
        YYGYContants.LOCATION_DETAIL = new YYGYContants.LocationDetail("深南大道", "深圳市", "广东省", 22.5, 114.0);
        // With "1" and no chosen name, the bar falls back to the located street.
        InfoSubCategorySourceList street = open("301", "1");
        assertEquals("深南大道", text(street, R.id.tv_location));
        // "1" with neither: toast and close
        YYGYContants.LOCATION_DETAIL = null;
        // With "1", no name and no location, the screen toasts and finishes.
        InfoSubCategorySourceList none = open("301", "1");
        assertEquals("您当前不支持定位,请进行相关设置", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        // "0": bar hidden and the area cleared, so every area's rows come
        HQCHApplication.adCode = "440306";
        // With "0" the bar is hidden and the screen clears adCode, so rows from every area load.
        InfoSubCategorySourceList off = openLoaded("301", "0");
        assertEquals(View.GONE, visibility(off, R.id.ll_topLocation));
        assertEquals("", HQCHApplication.adCode);
        // no extra: the server's switch ("1" for this app) decides
        HQCHApplication.currentPosName = "科技园";
        // With no extra, the server's isOpenLocation entry for this app decides. It is "1", so the
        // bar shows the chosen name.
        InfoSubCategorySourceList asked = openLoaded("301", null);
        assertEquals(View.VISIBLE, visibility(asked, R.id.ll_topLocation));
        assertEquals("科技园", text(asked, R.id.tv_location));
    }
}
