/*
 * Robolectric tests of app start-up. They cover the application's static helpers and caches,
 * Main's launch and title, Main's location and JID handling around the permission request, the
 * debug flag read back from saved settings, and YYGYContants.checkResult. Main is built with
 * setup(), so its lifecycle runs through resume as on a device. Much of what is checked lives in
 * static fields, so tests set those fields before asserting.
 */
package cn.cyrenia.ckj10898426;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndMainOpens() {
        // The assertions below expect the application start-up to have filled these statics before
        // the test body runs.
        HQCHApplication app = HQCHApplication.getInstance();
        assertNotNull(HQCHApplication.mHelper);
        assertNotNull(HQCHApplication.cacheUtil);
        assertNotNull(HQCHApplication.mNetworktImageCache);
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(SDKInitializer.isInitialized());
        // no API key in the manifest
        assertFalse(YYGYContants.HAS_BAIDUKEY);
        File dir = app.getResourceDir();
        assertTrue(dir.isDirectory());
        // Example: if the resource dir is /r, the cache path must be "/r" + separator + "imgcache"
        // + separator, ending in the separator.
        assertEquals(dir + File.separator + "imgcache" + File.separator, HQCHApplication.baseImgCachePath);

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Launching Main must record it as mainActivity. Other code, such as the product-card
        // click listener, builds intents against that field.
        assertSame(main, HQCHApplication.mainActivity);
        assertNotNull(main.pageGroup);
        assertEquals(app.getString(R.string.app_name), ((TextView) main.findViewById(R.id.main_title)).getText().toString());
    }

    @Test
    public void mainLocatesTheDeviceOnceGrantedAndTakesTheSignedInJid() throws Exception {
        // Both statics are cleared first, so the assertions below see only what this test causes.
        YYGYContants.LOCATION_DETAIL = null;
        HQCHApplication.adCode = "";
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5381);
        fix.setLongitude(113.9361);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The shadow LocationManager now returns this GPS fix as the last known location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // nobody signed in, no permission yet: Main asks and locates nothing
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertNull(HQCHApplication.selfJid);
        // Main's most recent permission request; its requestCode and permissions are reused below
        // to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Draining the looper runs any posted work. Without a grant the location detail must still
        // be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(YYGYContants.LOCATION_DETAIL);

        // granted: the fix near 深圳大学 gives that place's address and area
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Each 0 is PackageManager.PERMISSION_GRANTED, and the grant goes into the shadow
        // application before Main is told about it.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // The place lookup finishes later, so waitFor keeps idling the main looper, for up to ten
        // seconds, until the detail is set.
        TestSupport.waitFor(() -> YYGYContants.LOCATION_DETAIL != null);
        YYGYContants.LocationDetail at = YYGYContants.LOCATION_DETAIL;
        assertEquals("南山区南海大道3688号 深圳市 广东省", at.getStreet() + " " + at.getCity() + " " + at.getProvince());
        // The 1e-9 tolerance means the stored latitude must be the fix's own value, not a rounded
        // one.
        assertEquals(22.5381, at.getLatitude(), 1e-9);
        assertEquals("440305", HQCHApplication.adCode);

        // signed in, no fix: the JID, and nothing located
        YYGYContants.LOCATION_DETAIL = null;
        HQCHApplication.adCode = "";
        // With no last known location there is no fix. The permission granted above still holds,
        // so only the missing fix explains the null detail below.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // The user id and JID user name are saved before the second Main is built, so Main reads
        // them during its start.
        TestSupport.signIn("7", "user07");
        Robolectric.buildActivity(Main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The JID is the saved user name, "@", and the service domain.
        assertEquals("user07@www.platform.example", HQCHApplication.selfJid);
        assertNull(YYGYContants.LOCATION_DETAIL);
        assertEquals("", HQCHApplication.adCode);
    }

    @Test
    public void debugFlagComesFromTheSettings() {
        // The helper writes to the same saved settings the application reads, which lets onCreate
        // be checked directly.
        ClientInitInfoHelpler helper = new ClientInitInfoHelpler(HQCHApplication.getInstance(), HQCHApplication.CLIENT_FLAG);
        helper.setIsDebug(true);
        HQCHApplication.DEBUG = false;
        // Calling onCreate again rereads the settings, so DEBUG goes back to true even though it
        // was cleared just before.
        HQCHApplication.getInstance().onCreate();
        assertTrue(HQCHApplication.DEBUG);
        // The saved setting and the static are both reset, so later tests start with debugging
        // off.
        helper.setIsDebug(false);
        HQCHApplication.DEBUG = false;
    }

    @Test
    public void checkResultTellsSuccessFromFailure() {
        // Only a "result" of "1" passes. A "0", text that is not JSON, and null all fail.
        assertTrue(YYGYContants.checkResult("{\"result\":\"1\"}"));
        assertFalse(YYGYContants.checkResult("{\"result\":\"0\",\"msg\":\"x\"}"));
        assertFalse(YYGYContants.checkResult("not json"));
        assertFalse(YYGYContants.checkResult(null));
        // The three-argument form also shows a toast: the third text on success and the second on
        // failure.
        assertTrue(YYGYContants.checkResult("{\"result\":\"1\"}", "失败", "成功"));
        assertEquals("成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(YYGYContants.checkResult("{\"result\":\"0\"}", "失败", "成功"));
        assertEquals("失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
