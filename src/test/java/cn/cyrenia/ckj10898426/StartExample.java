package cn.cyrenia.ckj10898426;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.ws.StubWebServer;

/**
 * The README's start command: the host's part only. It starts the web service stand-in, points the
 * app's service setting at it, launches Main as Android would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        StubWebServer server = TestSupport.startServer();
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            List<String> texts = new ArrayList<>();
            collect(main.getWindow().getDecorView(), texts);
            System.out.println("Main shows (service at " + server.url() + "):");
            for (String text : texts) {
                System.out.println("  " + text);
            }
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
