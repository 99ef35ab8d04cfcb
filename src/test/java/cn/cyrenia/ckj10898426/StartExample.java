package cn.cyrenia.ckj10898426;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.ws.StubWebServer;

/**
 * The README's start command: the host's part only. It starts the web service stand-in, points the
 * app's service setting at it, gives the device a last known location and the location permission,
 * launches Main as Android would and prints what the screen shows and the place Main located.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        StubWebServer server = TestSupport.startServer();
        try {
            // the device: a last known location near 深圳市民中心, and the permission granted
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(22.5496);
            fix.setLongitude(114.0661);
            Application app = RuntimeEnvironment.getApplication();
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            TestSupport.waitFor(() -> YYGYContants.LOCATION_DETAIL != null);
            List<String> texts = new ArrayList<>();
            collect(main.getWindow().getDecorView(), texts);
            System.out.println("Main shows (service at " + server.url() + "):");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            System.out.println("Located: " + YYGYContants.LOCATION_DETAIL.getStreet() + ", " + YYGYContants.LOCATION_DETAIL.getCity()
                    + " (area " + HQCHApplication.adCode + ")");
            assertFalse(texts.isEmpty());
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
