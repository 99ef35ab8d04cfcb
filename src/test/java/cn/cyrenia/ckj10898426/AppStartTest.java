package cn.cyrenia.ckj10898426;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndMainOpens() {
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
        assertEquals(dir + File.separator + "imgcache" + File.separator, HQCHApplication.baseImgCachePath);

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertSame(main, HQCHApplication.mainActivity);
        assertNotNull(main.pageGroup);
        assertEquals(app.getString(R.string.app_name), ((TextView) main.findViewById(R.id.main_title)).getText().toString());
    }

    @Test
    public void debugFlagComesFromTheSettings() {
        ClientInitInfoHelpler helper = new ClientInitInfoHelpler(HQCHApplication.getInstance(), HQCHApplication.CLIENT_FLAG);
        helper.setIsDebug(true);
        HQCHApplication.DEBUG = false;
        HQCHApplication.getInstance().onCreate();
        assertTrue(HQCHApplication.DEBUG);
        helper.setIsDebug(false);
        HQCHApplication.DEBUG = false;
    }

    @Test
    public void checkResultTellsSuccessFromFailure() {
        assertTrue(YYGYContants.checkResult("{\"result\":\"1\"}"));
        assertFalse(YYGYContants.checkResult("{\"result\":\"0\",\"msg\":\"x\"}"));
        assertFalse(YYGYContants.checkResult("not json"));
        assertFalse(YYGYContants.checkResult(null));
        assertTrue(YYGYContants.checkResult("{\"result\":\"1\"}", "失败", "成功"));
        assertEquals("成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(YYGYContants.checkResult("{\"result\":\"0\"}", "失败", "成功"));
        assertEquals("失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
