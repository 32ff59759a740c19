// Stand-in for the AndEngine game engine (not rebuilt): logs the frame rate.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Every pAverageDuration seconds, logs the frames per second of that span (tag "AndEngine").
 */
public class FPSLogger implements IUpdateHandler {

	private final float mAverageDuration;
	private float mSeconds;
	private int mFrames;

	public FPSLogger(final float pAverageDuration) {
		mAverageDuration = pAverageDuration;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSeconds += pSecondsElapsed;
		mFrames++;
		if (mSeconds >= mAverageDuration) {
			Log.d("AndEngine", String.format(java.util.Locale.ROOT, "FPS: %.2f", mFrames / mSeconds));
			reset();
		}
	}

	@Override
	public void reset() {
		mSeconds = 0;
		mFrames = 0;
	}
}
