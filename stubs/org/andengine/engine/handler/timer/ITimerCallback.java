// Stand-in for the AndEngine game engine (not rebuilt): what a TimerHandler calls when its time has passed.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	public void onTimePassed(TimerHandler pTimerHandler);
}
