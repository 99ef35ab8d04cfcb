/*
 * Draws two filled, semi-transparent sine waves, a back one and a front one, and moves them by
 * shifting their phases. A caller sets the colors, calls configure with width, amplitude and speed
 * levels, then initPaints; the geometry is read from the view once it has a nonzero width. While
 * the window is visible a WaveRunnable built with this view is posted, and advanceWaves rebuilds
 * both paths from the shared phase, amplitude and geometry fields for onDraw to paint.
 */
package cn.cyrenia.mcd.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.PublicUtil;

import unnamed.WaveRunnable;

public class Wave extends View {
    /**
     * Amplitudes are converted from dip to pixels once, when the view is created.
     */
    private final int amplitudeLarge = PublicUtil.dip2px(20);
    private final int amplitudeMedium = PublicUtil.dip2px(12);
    private final int amplitudeSmall = PublicUtil.dip2px(8);
    private final float widthFactorLarge = 2;
    private final float widthFactorMedium = 1;
    private final float widthFactorSmall = 0.75f;
    private final float speedLarge = 0.13f;
    private final float speedMedium = 0.09f;
    private final float speedSmall = 0.02f;
    public final int frontAlpha = 100;
    public final int backAlpha = 180;
    /**
     * Horizontal spacing, in pixels, between vertices of each wave path.
     */
    private final float stepSize = 20;
    private final double twoPi = 2 * Math.PI;
    private Path frontPath = new Path();
    private Path backPath = new Path();
    private Paint frontPaint = new Paint();
    private Paint backPaint = new Paint();
    private float frontPhase = 0;
    /**
     * Starts at amplitude * 0.4 (set in configure), so the back wave is offset from the front one.
     */
    private float backPhase;
    private int frontColor;
    private int backColor;
    private int amplitude;
    private float speed;
    private float widthFactor;
    private float width;
    private int left;
    private int right;
    private int bottom;
    private double angularFrequency;
    private float maxX;
    private WaveRunnable waveRunnable;

    public Wave(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.waveViewStyle);
    }

    public Wave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The back wave is drawn first so the front wave paints over it.
        canvas.drawPath(this.backPath, this.backPaint);
        canvas.drawPath(this.frontPath, this.frontPaint);
    }

    /**
     * A new color takes effect only when initPaints runs again.
     */
    public final void setFrontColor(int color) {
        this.frontColor = color;
    }

    public final void setBackColor(int color) {
        this.backColor = color;
    }

    public final Paint getFrontPaint() {
        return this.frontPaint;
    }

    public final Paint getBackPaint() {
        return this.backPaint;
    }

    /**
     * Each level maps 1, 2 or 3 to the large, medium or small preset, and any other value gives 0;
     * configure(2, 1, 3) gives widthFactor 1, the 20 dip amplitude and speed 0.02.
     */
    public final void configure(int widthLevel, int amplitudeLevel, int speedLevel) {
        switch (widthLevel) {
            case 1:
                this.widthFactor = widthFactorLarge;
                break;
            case 2:
                this.widthFactor = widthFactorMedium;
                break;
            case 3:
                this.widthFactor = widthFactorSmall;
                break;
            default:
                this.widthFactor = 0;
                break;
        }

        switch (amplitudeLevel) {
            case 1:
                this.amplitude = amplitudeLarge;
                break;
            case 2:
                this.amplitude = amplitudeMedium;
                break;
            case 3:
                this.amplitude = amplitudeSmall;
                break;
            default:
                this.amplitude = 0;
                break;
        }

        switch (speedLevel) {
            case 1:
                this.speed = speedLarge;
                break;
            case 2:
                this.speed = speedMedium;
                break;
            case 3:
                this.speed = speedSmall;
                break;
            default:
                this.speed = 0;
                break;
        }

        this.backPhase = this.amplitude * 0.4F;
        // The height is twice the amplitude because each wave's y runs from 0 to 2 * amplitude.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.amplitude * 2));
    }

    /**
     * Alpha is set after the color because setColor also replaces the paint's alpha.
     */
    public final void initPaints() {
        this.frontPaint.setColor(this.frontColor);
        this.frontPaint.setAlpha(frontAlpha);
        this.frontPaint.setStyle(Paint.Style.FILL);
        this.frontPaint.setAntiAlias(true);
        this.backPaint.setColor(this.backColor);
        this.backPaint.setAlpha(backAlpha);
        this.backPaint.setStyle(Paint.Style.FILL);
        this.backPaint.setAntiAlias(true);
    }

    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // GONE: stop animating. Otherwise the old runnable is removed before a new one
        // is posted, so only one is ever queued.
        if (visibility == GONE) {
            this.removeCallbacks(waveRunnable);
        } else {
            this.removeCallbacks(waveRunnable);
            this.waveRunnable = new WaveRunnable(this, null);
            this.post(waveRunnable);
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // Advances both phases and rebuilds the front and back wave paths.
    public static void advanceWaves(Wave wave) {
        // Both paths are cleared first so each call builds a fresh shape instead of adding to the
        // previous frame.
        wave.frontPath.reset();
        wave.backPath.reset();
        // A phase past one full turn (2 * PI) goes back by a turn, so it stays small.
        if (wave.backPhase > 2 * Math.PI) {
            wave.backPhase -= 2 * Math.PI;
        } else {
            // The back wave moves 0.02 radians per call faster than the front one, so the two
            // drift apart.
            wave.backPhase += wave.speed + 0.02F;
        }
        if (wave.frontPhase > 2 * Math.PI) {
            wave.frontPhase -= 2 * Math.PI;
        } else {
            wave.frontPhase += wave.speed;
        }

        // Each path starts at the bottom-left corner and ends at the bottom-right, so the filled
        // area lies under the curve.
        wave.frontPath.moveTo(wave.left, wave.bottom);
        // With a 1080 px view and widthFactor 1, angularFrequency is 2 * PI / 1080, so one period
        // spans the view; maxX reaches one step past right so the last vertex overshoots the edge.
        for (float x = 0; x <= wave.maxX; x += wave.stepSize) {
            // Adding the amplitude shifts the sine from [-amplitude, amplitude] to [0, 2 *
            // amplitude], inside the view's height.
            float y = (float) (wave.amplitude * Math.sin(wave.angularFrequency * x + wave.frontPhase) + wave.amplitude);
            wave.frontPath.lineTo(x, y);
        }

        wave.frontPath.lineTo(wave.right, wave.bottom);
        wave.backPath.moveTo(wave.left, wave.bottom);

        for (float x = 0; x <= wave.maxX; x += wave.stepSize) {
            float y = (float) (wave.amplitude * Math.sin(wave.angularFrequency * x + wave.backPhase) + wave.amplitude);
            wave.backPath.lineTo(x, y);
        }

        wave.backPath.lineTo(wave.right, wave.bottom);
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // A width of 0 means the geometry has not been read yet, so it is read at most once it
        // succeeds.
        if (hasWindowFocus && this.width == 0.0F) {
            this.initGeometry();
        }

    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.width == 0.0F) {
            this.initGeometry();
        }

    }

    private void initGeometry() {
        // Before the first layout getWidth is 0; the guard leaves width at 0 so a later callback
        // tries again.
        if (this.getWidth() != 0) {
            this.width = this.getWidth() * this.widthFactor;
            this.left = this.getLeft();
            this.right = this.getRight();
            // The bottom edge sits 2 px below the view's bottom.
            this.bottom = this.getBottom() + 2;
            this.maxX = this.right + this.stepSize;
            // A widthFactor of 2 stretches one sine period over twice the view width, giving
            // longer, flatter waves.
            this.angularFrequency = this.twoPi / this.width;
        }

    }
}
