package cn.cyrenia.vertify.activity.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowToast;

import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        Robolectric.buildActivity(Main.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends Activity> T open(Class<T> screen, String pageId) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("pageId", pageId)).setup().get();
    }

    private static PullDownListView list(Activity a) {
        return (PullDownListView) a.findViewById(R.id.lv_product);
    }

    private static int rows(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
    }

    private static View row(Activity a, int position) {
        return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter().getView(position, null, list(a));
    }

    private static String title(Activity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.product_title)).getText().toString();
    }

    private static void clickFooter(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list(a))).getChildAt(0).performClick();
    }

    private static void search(Activity a, String keyword) {
        MyEditText et = (MyEditText) a.findViewById(R.id.et_search);
        et.setText(keyword);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void productList5004PagesThroughAndOpensDetail() throws Exception {
        DynPorductList5004 screen = open(DynPorductList5004.class, "p5004");
        TestSupport.waitFor(() -> rows(screen) == 10);
        assertEquals("红富士苹果", title(screen, 0));
        assertEquals("点击加载更多", list(screen).getFootText());
        clickFooter(screen);
        TestSupport.waitFor(() -> rows(screen) == 20);
        assertEquals("红富士苹果", title(screen, 0));
        assertEquals("烟台樱桃", title(screen, 10));
        clickFooter(screen);
        TestSupport.waitFor(() -> rows(screen) == 23);
        assertEquals("已加载全部", list(screen).getFootText());

        row(screen, 3).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuyProductDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("p104", next.getStringExtra("id"));
    }

    @Test
    public void productCard5014SearchReplacesRowsAndShowsEmptyView() throws Exception {
        DynProductCard5014 screen = open(DynProductCard5014.class, "p5014");
        TestSupport.waitFor(() -> rows(screen) == 5);
        assertEquals("已加载全部", list(screen).getFootText());

        search(screen, " 礼盒 ");
        TestSupport.waitFor(() -> rows(screen) == 1);
        assertEquals("精选礼盒", title(screen, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());

        search(screen, "没有的东西");
        TestSupport.waitFor(() -> rows(screen) == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("", list(screen).getFootText());

        search(screen, "");
        TestSupport.waitFor(() -> rows(screen) == 5);
        row(screen, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuyProductDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("c202", next.getStringExtra("id"));
    }

    @Test
    public void failedPagesShowReloadOrKeepRowsAndRetry() throws Exception {
        JsonObject pages = server.data.getAsJsonObject("productPages");
        JsonElement products = pages.remove("p5004");
        DynPorductList5004 screen = open(DynPorductList5004.class, "p5004");
        LoadDataProgress load = (LoadDataProgress) screen.findViewById(R.id.load_progress);
        TestSupport.waitFor(() -> ((TextView) load.getChildAt(1)).getText().toString().equals(screen.getString(R.string.loaderror)));
        assertEquals(View.VISIBLE, load.getVisibility());
        assertEquals(0, rows(screen));

        // a tap on the reload view loads page 1 again
        pages.add("p5004", products);
        load.performClick();
        TestSupport.waitFor(() -> rows(screen) == 10);
        assertEquals(View.GONE, load.getVisibility());

        // a failed later page keeps the rows and the footer retries that page
        pages.remove("p5004");
        clickFooter(screen);
        TestSupport.waitFor(() -> screen.getString(R.string.loaderror).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, rows(screen));
        assertEquals(View.GONE, load.getVisibility());
        assertEquals("点击加载更多", list(screen).getFootText());
        pages.add("p5004", products);
        clickFooter(screen);
        TestSupport.waitFor(() -> rows(screen) == 20);
        assertEquals("烟台樱桃", title(screen, 10));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
