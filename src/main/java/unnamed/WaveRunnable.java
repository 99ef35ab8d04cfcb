package unnamed;

import cn.cyrenia.mcd.widget.wave.Wave;

/**
 * Moves the waves one step, redraws and runs again after one frame.
 */
public final class WaveRunnable implements Runnable {
	final Wave wave;

	public WaveRunnable(Wave wave, Object ignored) {
		this.wave = wave;
	}

	public final void run() {
		Wave.advanceWaves(wave);
		wave.invalidate();
		wave.postDelayed(this, 16);
	}
}
