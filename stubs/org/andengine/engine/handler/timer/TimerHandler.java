// Stand-in for the AndEngine game engine (not rebuilt): calls back once, or every given seconds.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Without auto reset it calls back once when the seconds have passed; with it, every time they
 * pass again, the leftover time counting towards the next call. A callback may change the
 * seconds with setTimerSeconds.
 */
public class TimerHandler implements IUpdateHandler {

	private float mTimerSeconds;
	private float mSecondsPassed;
	private boolean mTriggered;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pCallback) {
		this(pTimerSeconds, false, pCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mCallback = pCallback;
	}

	public void setTimerSeconds(final float pTimerSeconds) {
		mTimerSeconds = pTimerSeconds;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mTriggered) {
			return;
		}
		mSecondsPassed += pSecondsElapsed;
		while (!mTriggered && mSecondsPassed >= mTimerSeconds) {
			mSecondsPassed -= mTimerSeconds;
			mTriggered = !mAutoReset;
			mCallback.onTimePassed(this);
			if (mTimerSeconds <= 0) {
				break;
			}
		}
	}

	@Override
	public void reset() {
		mTriggered = false;
		mSecondsPassed = 0;
	}
}
