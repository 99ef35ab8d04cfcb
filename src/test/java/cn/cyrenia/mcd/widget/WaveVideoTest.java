/*
 * Robolectric tests, with native graphics so drawing yields real pixels, of the Wave view
 * animating while attached and of Mp4VideoView's completion handling with a MediaController. Each
 * test instance builds its own Main and adds views under main_root. The views therefore attach to
 * a live window and get laid out when the main looper is idled.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.MediaController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.wave.Wave;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveVideoTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh Main and root.
     */
    private final Main activity = Robolectric.buildActivity(Main.class).setup().get();
    private final ViewGroup root = (ViewGroup) activity.findViewById(R.id.main_root);

    /**
     * Draws the view into a bitmap of its current size. createBitmap rejects a zero width or
     * height, so the view must already be laid out.
     */
    private static Bitmap snapshot(Wave wave) {
        Bitmap b = Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(b));
        return b;
    }

    @Test
    public void waveFillsAndMovesWhileShown() {
        Wave wave = new Wave(activity, null);
        wave.setFrontColor(Color.RED);
        wave.setBackColor(Color.BLUE);
        wave.configure(1, 1, 1);
        wave.initPaints();
        root.addView(wave);
        // The 50 ms idle lets layout and the first posted frames run before the first snapshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Bitmap first = snapshot(wave);
        // the bottom row is under both waves
        assertTrue(Color.alpha(first.getPixel(first.getWidth() / 2, first.getHeight() - 1)) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After a further 300 ms the drawing must differ, so the view keeps redrawing on its own
        // while attached.
        assertFalse(first.sameAs(snapshot(wave)));
    }

    @Test
    public void completionHidesControllerAndReachesListenerIfSet() {
        Mp4VideoView video = new Mp4VideoView(activity);
        root.addView(video, new ViewGroup.LayoutParams(320, 240));
        MediaController controller = new MediaController(activity);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        // A one-element array lets the anonymous listener hand back the player it received.
        final MediaPlayer[] done = {null};
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                done[0] = mp;
            }
        });
        video.setVideoPath("/sdcard/intro.mp4");
        video.start();
        assertTrue(video.isPlaying());
        assertEquals("/sdcard/intro.mp4", shadowOf(video).getVideoPath());
        // the platform prepares the player, shows the controller and ends playback
        MediaPlayer player = new MediaPlayer();
        // The test plays the platform's part, calling the listeners that the shadow recorded on
        // the view, first prepared and then completion.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        controller.setMediaPlayer(video);
        controller.show(0);
        assertTrue(controller.isShowing());
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        // Completion hides a controller that was shown with no timeout.
        assertFalse(controller.isShowing());
        // The test's own listener receives the same player instance.
        assertSame(player, done[0]);

        // without a listener the controller is still hidden
        Mp4VideoView plain = new Mp4VideoView(activity);
        root.addView(plain, new ViewGroup.LayoutParams(320, 240));
        MediaController other = new MediaController(activity);
        other.setAnchorView(plain);
        plain.setMediaController(other);
        other.setMediaPlayer(plain);
        other.show(0);
        // Here no completion listener was set, and completion must still hide the controller
        // without failing.
        shadowOf(plain).getOnCompletionListener().onCompletion(player);
        assertFalse(other.isShowing());
    }
}
