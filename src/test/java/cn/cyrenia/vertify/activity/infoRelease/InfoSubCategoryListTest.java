package cn.cyrenia.vertify.activity.infoRelease;

import static cn.cyrenia.ckj10898426.TestSupport.signIn;
import static cn.cyrenia.ckj10898426.TestSupport.startServer;
import static cn.cyrenia.ckj10898426.TestSupport.waitFor;
import static cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAllTest.loadText;
import static cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAllTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private InfoSubCategoryList open(String sourceId) {
        return Robolectric.buildActivity(InfoSubCategoryList.class, new Intent().putExtra("categoryId", "cat1")
                .putExtra("sourceId", sourceId).putExtra("title", "发布信息")).setup().get();
    }

    private static PullDownListView list(InfoSubCategoryList act) {
        return (PullDownListView) act.findViewById(R.id.infocenter_select_area_subMenu_lv_itemlist);
    }

    @Test
    public void rowOpensReleaseFormOrSignIn() throws Exception {
        InfoSubCategoryList act = open("src1");
        waitFor(() -> rows(list(act)) == 3);
        assertEquals("发布信息", ((TextView) act.findViewById(R.id.infocenter_select_area_subMenu_tv_title)).getText().toString());
        list(act).performItemClick(null, 2, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        signIn("u1", "u1jid");
        list(act).performItemClick(null, 2, 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(InfoReleaseDynamic.class.getName(), next.getComponent().getClassName());
        assertEquals("cat1", next.getStringExtra("cateId"));
        assertEquals("s2", next.getStringExtra("subCateId"));
        assertEquals("二手买卖", next.getStringExtra("title"));
    }

    @Test
    public void pullRefreshReloads() throws Exception {
        InfoSubCategoryList act = open("src1");
        waitFor(() -> rows(list(act)) == 3);
        JsonObject extra = new JsonObject();
        extra.addProperty("cateId", "s4");
        extra.addProperty("name", "宠物");
        server.data.getAsJsonObject("infoSubCategory").getAsJsonArray("src1").add(extra);
        list(act).refresh();
        waitFor(() -> InfoSubCategoryList.getItemListTemp(act).size() == 4);
    }

    @Test
    public void errorShowsReloadViewWhoseRetryAsksAgain() throws Exception {
        InfoSubCategoryList act = open("src9");
        View load = act.findViewById(R.id.load);
        waitFor(() -> act.getString(R.string.loaderror).equals(loadText(load)));
        server.data.getAsJsonObject("infoSubCategory").add("src9", new JsonArray());
        server.data.getAsJsonObject("infoSubCategory").getAsJsonArray("src9").add(
                server.data.getAsJsonObject("infoSubCategory").getAsJsonArray("src1").get(0));
        load.performClick();
        waitFor(() -> rows(list(act)) == 1);
        assertEquals(View.GONE, load.getVisibility());
    }
}
