/*
 * Tests the person-centre screens against a StubWebServer started per test. A member is signed in
 * before each screen is built, so its data loads for that member. From the assertions, member 1001
 * has points, coins, a VIP level and promoter data, while 1002 has no level and is not a promoter.
 * HQCHApplication.haveSpread is a shared static, set to "1" in setUp and cleared in tearDown so a
 * test's value does not leak. Tests check shown values, sign-in raising points and failing a
 * second time the same day, becoming a promoter, badge counts, and the unread count reloaded by a
 * broadcast.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import stubs.ws.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        HQCHApplication.haveSpread = "1";
    }

    @After
    public void tearDown() {
        server.stop();
        HQCHApplication.haveSpread = null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static <T extends Activity> T open(Class<T> cls, String user, String pageId) {
        // The user id is used as both sign-in arguments, and sign-in happens before the build so
        // the first load is for this member.
        TestSupport.signIn(user, user);
        return Robolectric.buildActivity(cls, new Intent().putExtra("pageId", pageId)).setup().get();
    }

    private static void assertOpened(Activity a) {
        // Becoming a promoter must open SpreadPersonCenter; the started intent is removed as it is
        // read.
        assertEquals(SpreadPersonCenter.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void center5060ShowsDetailsAndSignsInOnceADay() throws Exception {
        DynPersonCenter5060 a = open(DynPersonCenter5060.class, "1001", null);
        // Waits on both the points and the promoter block so later checks don't read a half-loaded
        // screen.
        TestSupport.waitFor(() -> "120".equals(text(a, R.id.tv_points)) && shown(a, R.id.ll_spread_root) == View.VISIBLE);
        assertEquals("35", text(a, R.id.tv_coins));
        assertEquals("签到", text(a, R.id.tv_signin));
        assertEquals(View.VISIBLE, shown(a, R.id.iv_signin));
        assertEquals("黄金会员", text(a, R.id.tv_vip_level));
        assertEquals("88", text(a, R.id.tv_spread_points));
        assertEquals(View.GONE, shown(a, R.id.iv_no_spread));
        // The loading dialog must be dismissed once data is shown.
        assertFalse(a.loadDialog.isShowing());

        a.findViewById(R.id.ll_signin).performClick();
        TestSupport.waitFor(() -> "已签到".equals(text(a, R.id.tv_signin)));
        // Sign-in adds 5 points (120 to 125) and hides the sign-in icon.
        assertEquals("125", text(a, R.id.tv_points));
        assertEquals(View.GONE, shown(a, R.id.iv_signin));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        // a second sign-in the same day fails
        ShadowToast.reset();
        a.findViewById(R.id.ll_signin).performClick();
        // The toasts were reset first, so this waits for the new toast rather than the earlier
        // success one.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("签到失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void center5060NonPromoterWithoutLevelBecomesPromoter() throws Exception {
        DynPersonCenter5060 a = open(DynPersonCenter5060.class, "1002", null);
        // Member 1002 shows 0 points and the become-a-promoter image instead of the promoter
        // block.
        TestSupport.waitFor(() -> "0".equals(text(a, R.id.tv_points)) && shown(a, R.id.iv_no_spread) == View.VISIBLE);
        assertEquals(View.GONE, shown(a, R.id.tv_vip_level));
        assertEquals(View.GONE, shown(a, R.id.ll_spread_root));

        // Tapping the image makes the member a promoter, shows a toast and opens
        // SpreadPersonCenter.
        a.findViewById(R.id.iv_no_spread).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("恭喜成为推广员", ShadowToast.getTextOfLatestToast());
        assertOpened(a);
    }

    @Test
    public void center5060NewShowsPageBadgesAndCentreLevel() throws Exception {
        // Page p5060a shows the level in the centre view; p5060b below shows it in the left view.
        DynPersonCenter5060New a = open(DynPersonCenter5060New.class, "1001", "p5060a");
        TestSupport.waitFor(() -> "120".equals(text(a, R.id.tv_points)) && shown(a, R.id.ll_spread_root) == View.VISIBLE);
        assertEquals("35", text(a, R.id.tv_coins));
        assertEquals("2", text(a, R.id.tv_coupon));
        assertEquals("1", text(a, R.id.tv_cards));
        assertEquals("签到", text(a, R.id.tv_signin));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_vip_center));
        assertEquals("黄金会员", text(a, R.id.tv_vip_center));
        assertEquals(View.GONE, shown(a, R.id.tv_vip_left));
        assertEquals(View.VISIBLE, shown(a, R.id.ll_spread));
        assertEquals("88", text(a, R.id.tv_spread_points));
        // badges in item order: 150 capped, 0 hidden, 7 shown
        TextView[] badges = DynPersonCenter5060New.getNumberList(a).toArray(new TextView[0]);
        assertEquals(3, badges.length);
        assertEquals("99+", badges[0].getText().toString());
        assertEquals(View.VISIBLE, badges[0].getVisibility());
        assertEquals(View.INVISIBLE, badges[1].getVisibility());
        assertEquals("7", badges[2].getText().toString());
        assertEquals(View.VISIBLE, badges[2].getVisibility());
    }

    @Test
    public void center5060NewLeftLevelAndSignIn() throws Exception {
        DynPersonCenter5060New a = open(DynPersonCenter5060New.class, "1001", "p5060b");
        TestSupport.waitFor(() -> "120".equals(text(a, R.id.tv_points)));
        assertEquals(View.GONE, shown(a, R.id.tv_vip_center));
        assertEquals("黄金会员", text(a, R.id.tv_vip_left));

        // In this variant the sign-in is triggered from tv_signin itself.
        a.findViewById(R.id.tv_signin).performClick();
        TestSupport.waitFor(() -> "已签到".equals(text(a, R.id.tv_signin)));
        assertEquals("125", text(a, R.id.tv_points));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void center5060NewNonPromoterWithoutLevelBecomesPromoter() throws Exception {
        // Overrides setUp's "1" for this test only; tearDown clears it.
        HQCHApplication.haveSpread = "0";
        DynPersonCenter5060New a = open(DynPersonCenter5060New.class, "1002", "p5060a");
        TestSupport.waitFor(() -> "0".equals(text(a, R.id.tv_points)) && shown(a, R.id.iv_no_spread) == View.VISIBLE);
        assertEquals(View.GONE, shown(a, R.id.tv_vip_center));
        assertEquals(View.GONE, shown(a, R.id.tv_vip_left));
        assertEquals(View.GONE, shown(a, R.id.ll_spread_root));
        // the promoter entry stays hidden without haveSpread "1"
        assertEquals(View.GONE, shown(a, R.id.ll_spread));

        a.findViewById(R.id.iv_no_spread).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("恭喜成为推广员", ShadowToast.getTextOfLatestToast());
        assertOpened(a);
    }

    @Test
    public void center5006ShowsUnreadCountAndHidesZero() throws Exception {
        DynPersonCenter5006 a = open(DynPersonCenter5006.class, "1001", null);
        TestSupport.waitFor(() -> shown(a, R.id.tv_msg_count) == View.VISIBLE);
        assertEquals("3", text(a, R.id.tv_msg_count));

        // the messages get read; a new-message broadcast reloads the count
        for (var msg : server.data.getAsJsonObject("personCenterMembers").getAsJsonObject("1001").getAsJsonArray("messages")) {
            ((JsonObject) msg).addProperty("read", true);
        }
        // The "xf_receiveMsg" broadcast reloads the count; with nothing unread the badge hides
        // rather than showing 0.
        a.sendBroadcast(new Intent("xf_receiveMsg"));
        TestSupport.waitFor(() -> shown(a, R.id.tv_msg_count) == View.GONE);
    }
}
