package cn.cyrenia.ckj10898426;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import cn.cyrenia.vertify.base.ClientPersionInfo;
import stubs.ws.StubWebServer;

/**
 * Shared by the tests: the web service stand-in, the signed-in user and waiting for replies.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in and points the app's service setting at it. */
    public static StubWebServer startServer() throws Exception {
        StubWebServer server = StubWebServer.start();
        HQCHApplication.mHelper.setServiceUrl(server.url());
        return server;
    }

    public static void signIn(String userId, String jidUserName) {
        ClientPersionInfo info = new ClientPersionInfo(HQCHApplication.getInstance());
        info.setUserId(userId);
        info.setUserJIDUserName(jidUserName);
    }

    /** Runs the main looper until the condition holds (background replies arrive as messages). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
