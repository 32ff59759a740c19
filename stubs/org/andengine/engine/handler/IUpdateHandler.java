// Stand-in for the AndEngine game engine (not rebuilt): something run on every update.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
