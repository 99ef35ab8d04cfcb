/*
 * Drives the place-search and place-select screens in Robolectric: search and select start them
 * from built intents, rows reads their lists back as text, and choose taps a row and returns the
 * result intent. Each test starts from the state that reset leaves in the shared application
 * statics and in the located street. The stored history under "_InfoListData" is seeded and read
 * back through prefs. Assertions cover what a caller receives, the statics a choice sets and the
 * history it saves. Expected names, codes and coordinates are the places the search serves.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static cn.cyrenia.ckj10898426.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;
import cn.cyrenia.vertify.activity.buy.BuySelProvience;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

/** InfoSearchAddress and InfoAddressSelect on the map SDK stand-in (stubs/data/baidu/pois.json). */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

    /**
     * Uses the same stored preferences the screens use, so history seeded here is what the select
     * screen lists, and savedHistory sees what a choice saved.
     */
    private final ClientInitInfoHelpler prefs = new ClientInitInfoHelpler(RuntimeEnvironment.getApplication(), "YOUR_APP_ID");

    /**
     * Runs before each test because these statics outlive a single test and the screens read them.
     * A test that needs another location, or none, overwrites LOCATION_DETAIL itself.
     */
    @Before
    public void reset() {
        HQCHApplication.currentPosName = "";
        HQCHApplication.adCode = "";
        YYGYContants.LOCATION_DETAIL = new YYGYContants.LocationDetail("福中三路", "深圳市", "广东省", 22.5495, 114.0662);
    }

    /**
     * Builds InfoSearchAddress through setup() with the city, province 广东省, template id t1, the
     * keyword and the release flag as extras. A null city or keyword is put as a null extra.
     */
    private static InfoSearchAddress search(String city, String keyword, String isInfoRelease) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InfoSearchAddress.class)
                .putExtra("cityName", city).putExtra("provinceName", "广东省").putExtra("templateId", "t1")
                .putExtra("keyword", keyword).putExtra("isInfoRelease", isInfoRelease);
        return Robolectric.buildActivity(InfoSearchAddress.class, i).setup().get();
    }

    /**
     * Uses template id t2, so a result from this screen can be told apart from the search screen's
     * t1.
     */
    private static InfoAddressSelect select(String isInfoRelease) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InfoAddressSelect.class)
                .putExtra("isInfoRelease", isInfoRelease).putExtra("templateId", "t2");
        return Robolectric.buildActivity(InfoAddressSelect.class, i).setup().get();
    }

    /** The texts of the list's data rows (header and footer rows left out). */
    private static List<String> rows(Activity a, int listId) {
        ListView lv = a.findViewById(listId);
        ListAdapter ad = lv.getAdapter();
        List<String> out = new ArrayList<>();
        // A null adapter ends the loop at once and gives an empty list, so waitFor keeps polling
        // until rows appear.
        for (int i = 0; ad != null && i < ad.getCount(); i++) {
            // Header and footer rows have no item, and this check is what leaves them out.
            if (ad.getItem(i) != null) {
                // Each row is rendered fresh and its texts are joined. trim drops the space that
                // text adds after the last piece, so name and address views read as "莲花山公园
                // 福田区红荔路6030号".
                out.add(text(ad.getView(i, null, lv)).trim());
            }
        }
        return out;
    }

    /**
     * Flattens a view depth first. A TextView gives its text plus one space, a ViewGroup gives its
     * children's texts in order, and any other view gives an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static List<String> searchRows(Activity a) {
        return rows(a, R.id.infocenter_search_lv_itemList);
    }

    /**
     * Only the key release is sent; these screens act on a single Enter release.
     */
    private static void enter(EditText et, String text) {
        et.setText(text);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Sets only a name and coordinates, with no area code, so any code returned for such an entry
     * comes from the screen itself.
     */
    private static BaiduiAddressVo place(String name, double lat, double lng) {
        BaiduiAddressVo vo = new BaiduiAddressVo();
        vo.setName(name);
        vo.setLatitude(lat);
        vo.setLongtitude(lng);
        return vo;
    }

    /**
     * Names come back in stored order, so tests can check both what was added and where it sits.
     */
    private List<String> savedHistory() {
        List<String> names = new ArrayList<>();
        for (BaiduiAddressVo vo : prefs.getInfoDataList("_InfoListData")) {
            names.add(vo.getName());
        }
        return names;
    }

    /** Taps the row, waits for the screen to close and gives back what it returned. */
    private static Intent choose(Activity a, int listId, int position) throws Exception {
        ListView lv = a.findViewById(listId);
        // A null view with the position runs the list's item listener as if that row were tapped.
        lv.performItemClick(null, position, 0);
        // Polls until finish() has been called, because the result can be set after background
        // work.
        waitFor(a::isFinishing);
        // Any result code other than RESULT_OK fails here, so callers only ever see intents from
        // successful picks.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void searchOpensWithTheKeywordInTheCity() throws Exception {
        // With both a city and a keyword the search runs as soon as the screen opens. Rows keep
        // the served order, and the loading view is hidden once they show.
        InfoSearchAddress a = search("深圳市", "公园", null);
        waitFor(() -> !searchRows(a).isEmpty());
        assertEquals(Arrays.asList("莲花山公园 福田区红荔路6030号", "深圳湾公园 南山区滨海大道", "中山公园 南山区中山园路"), searchRows(a));
        assertEquals(View.GONE, a.findViewById(R.id.load).getVisibility());
    }

    @Test
    public void searchWithoutKeywordOrResults() throws Exception {
        // Without a keyword nothing is searched: the screen toasts about location and hides the
        // loading view. A keyword with no matches ends in the 暂无数据 toast instead of rows.
        InfoSearchAddress a = search("深圳市", null, null);
        assertEquals("请检查定位是否开启！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.load).getVisibility());

        search("深圳市", "火星基地", null);
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enterSearchesTheTrimmedKeywordInTheLocatedCity() throws Exception {
        // With no city extra the search city comes from LOCATION_DETAIL, here 广州市. The padded
        // keyword is trimmed, so only that city's two parks come back.
        YYGYContants.LOCATION_DETAIL = new YYGYContants.LocationDetail("天河路", "广州市", "广东省", 23.138, 113.329);
        InfoSearchAddress a = search(null, null, null);
        enter(a.findViewById(R.id.infocenter_search_et_search), "  公园 ");
        waitFor(() -> !searchRows(a).isEmpty());
        assertEquals(Arrays.asList("天河公园 天河区员村二横路", "越秀公园 越秀区解放北路988号"), searchRows(a));

        // no fix: Enter on the select screen opens the search with no city, which toasts, as Enter there does
        YYGYContants.LOCATION_DETAIL = null;
        InfoAddressSelect s = select(null);
        enter(s.findViewById(R.id.info_address_et_search), "公园");
        Intent next = shadowOf(s).getNextStartedActivity();
        assertNull(next.getStringExtra("cityName"));
        InfoSearchAddress b = Robolectric.buildActivity(InfoSearchAddress.class, next).setup().get();
        assertEquals("请检查定位是否开启！", ShadowToast.getTextOfLatestToast());
        // Comparing the toast count shows that Enter on the opened search screen raises one more
        // toast instead of searching.
        int toasts = ShadowToast.shownToastCount();
        enter(b.findViewById(R.id.infocenter_search_et_search), "公园");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void searchRowBecomesThePlaceAndJoinsTheHistory() throws Exception {
        // The second item tapped is 莲花山公园, the first data row, because position 0 holds a row with
        // no item. Without isInfoRelease the result carries the template id, area code,
        // coordinates as strings and the name. The choice is also written to the application
        // statics and added to the history.
        InfoSearchAddress a = search("深圳市", "公园", null);
        waitFor(() -> !searchRows(a).isEmpty());
        Intent r = choose(a, R.id.infocenter_search_lv_itemList, 1);
        assertEquals("t1", r.getStringExtra("templateId"));
        assertEquals("440304", r.getStringExtra("adCode"));
        assertEquals("114.061", r.getStringExtra("lng"));
        assertEquals("22.558", r.getStringExtra("lat"));
        assertEquals("莲花山公园", r.getStringExtra("posName"));
        assertEquals("莲花山公园", HQCHApplication.currentPosName);
        assertEquals("22.558", HQCHApplication.currentLat);
        assertEquals("440304", HQCHApplication.adCode);
        assertEquals(Arrays.asList("莲花山公园"), savedHistory());
    }

    @Test
    public void cityRowOpensTheProvincePicker() {
        InfoSearchAddress a = search("深圳市", null, null);
        a.findViewById(R.id.infocenter_search_ll_selectCity).performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuySelProvience.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2, next.requestCode);
        shadowOf(a).receiveResult(next.intent, 1, new Intent().putExtra("cityName", "广州市"));
        assertEquals("广州市", ((TextView) a.findViewById(R.id.infocenter_search_tv_city)).getText().toString());
    }

    @Test
    public void historyKeepsTenNamesWithoutRepeats() throws Exception {
        ArrayList<BaiduiAddressVo> full = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            full.add(place("h" + i, 22.5, 114.0));
        }
        prefs.setInfoDataList("_InfoListData", full);
        InfoSearchAddress a = search("深圳市", "公园", null);
        waitFor(() -> !searchRows(a).isEmpty());
        choose(a, R.id.infocenter_search_lv_itemList, 2);
        List<String> saved = savedHistory();
        assertEquals(10, saved.size());
        assertEquals("h1", saved.get(0));
        assertEquals("深圳湾公园", saved.get(9));

        // a place already in the full history: all ten stay
        InfoSearchAddress b = search("深圳市", "公园", null);
        waitFor(() -> !searchRows(b).isEmpty());
        choose(b, R.id.infocenter_search_lv_itemList, 2);
        // Choosing the same place again leaves the history exactly as it was: nothing is added and
        // nothing is dropped.
        assertEquals(saved, savedHistory());
    }

    @Test
    public void infoReleaseLeavesTheCurrentPlaceAlone() throws Exception {
        // With isInfoRelease "1" the place is still returned, but the application statics keep the
        // empty values from reset. The select screen does the same for its nearby rows, where
        // position 0 is the first row.
        InfoSearchAddress a = search("深圳市", "公园", "1");
        waitFor(() -> !searchRows(a).isEmpty());
        Intent r = choose(a, R.id.infocenter_search_lv_itemList, 1);
        assertEquals("莲花山公园 440304", r.getStringExtra("posName") + " " + r.getStringExtra("adCode"));
        assertEquals("", HQCHApplication.currentPosName);
        assertEquals("", HQCHApplication.adCode);

        InfoAddressSelect s = select("1");
        waitFor(() -> !rows(s, R.id.info_address_lv_poi).isEmpty());
        assertEquals("440304", choose(s, R.id.info_address_lv_poi, 0).getStringExtra("adCode"));
        assertEquals("", HQCHApplication.currentPosName);
        assertEquals("", HQCHApplication.adCode);
    }

    @Test
    public void emptyKeywordIsRefused() {
        // A keyword of only spaces is refused, so the check trims first. On the select screen an
        // empty keyword is refused too and starts no search screen.
        InfoSearchAddress a = search("深圳市", null, null);
        enter(a.findViewById(R.id.infocenter_search_et_search), "  ");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        InfoAddressSelect s = select(null);
        enter(s.findViewById(R.id.info_address_et_search), "");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void selectShowsHistoryAndNearbyPlacesAndReturnsOne() throws Exception {
        // The stored entry shows in the history list at once, while nearby places fill in later.
        // This list has no leading non-data row, so position 2 is its third row, 莲花山公园.
        prefs.setInfoDataList("_InfoListData", new ArrayList<>(Arrays.asList(place("深圳大学", 22.538, 113.936))));
        InfoAddressSelect s = select(null);
        assertEquals(Arrays.asList("深圳大学"), rows(s, R.id.info_address_lv_history));
        waitFor(() -> !rows(s, R.id.info_address_lv_poi).isEmpty());
        assertEquals(Arrays.asList("深圳市民中心", "深圳中心书城", "莲花山公园", "深圳会展中心"), rows(s, R.id.info_address_lv_poi));
        Intent r = choose(s, R.id.info_address_lv_poi, 2);
        assertEquals("莲花山公园", r.getStringExtra("posName"));
        assertEquals("t2", r.getStringExtra("templateId"));
        assertEquals("莲花山公园", HQCHApplication.currentPosName);
        assertEquals("440304", HQCHApplication.adCode);
    }

    @Test
    public void selectHistoryRowReturnsIt() throws Exception {
        // The history entry has no area code, yet the result carries 440305 worked out from its
        // coordinates, so choosing a history row looks up its area before finishing.
        prefs.setInfoDataList("_InfoListData", new ArrayList<>(Arrays.asList(place("深圳大学", 22.538, 113.936))));
        Intent r = choose(select(null), R.id.info_address_lv_history, 0);
        assertEquals("深圳大学", r.getStringExtra("posName"));
        assertEquals("440305", r.getStringExtra("adCode"));
        assertEquals("113.936", r.getStringExtra("lng"));
        assertEquals("深圳大学", HQCHApplication.currentPosName);
    }

    @Test
    public void failedReverseGeocodeReturnsNothing() {
        // The lookup gives no area for an entry at 0,0. After the main looper runs all pending
        // work, the screen is still open and has set no result.
        prefs.setInfoDataList("_InfoListData", new ArrayList<>(Arrays.asList(place("海上", 0, 0))));
        InfoAddressSelect s = select(null);
        ((ListView) s.findViewById(R.id.info_address_lv_history)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(s.isFinishing());
        assertNull(shadowOf(s).getResultIntent());
    }

    @Test
    public void selectSearchOpensTheSearchScreenAndPassesItsChoiceOn() throws Exception {
        // Enter starts the search screen for result with request code 3, the located city and the
        // trimmed keyword. The place picked there at position 3, 中山公园, is fed back as RESULT_OK.
        // The select screen then finishes with that place under its own template id t2.
        InfoAddressSelect s = select(null);
        enter(s.findViewById(R.id.info_address_et_search), " 公园 ");
        ShadowActivity.IntentForResult next = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(3, next.requestCode);
        assertEquals("深圳市", next.intent.getStringExtra("cityName"));
        assertEquals("公园", next.intent.getStringExtra("keyword"));
        InfoSearchAddress a = Robolectric.buildActivity(InfoSearchAddress.class, next.intent).setup().get();
        waitFor(() -> !searchRows(a).isEmpty());
        Intent chosen = choose(a, R.id.infocenter_search_lv_itemList, 3);
        shadowOf(s).receiveResult(next.intent, Activity.RESULT_OK, chosen);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("中山公园", shadowOf(s).getResultIntent().getStringExtra("posName"));
        assertEquals("t2", shadowOf(s).getResultIntent().getStringExtra("templateId"));
    }
}
