// Stand-in for the AndEngine game engine (not rebuilt): a touch at a scene point.
package org.andengine.input.touch;

/**
 * Actions are those of android.view.MotionEvent.
 */
public class TouchEvent {

	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final float mX, mY;
	private final int mAction;

	private TouchEvent(final float pX, final float pY, final int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public static TouchEvent obtain(final float pX, final float pY, final int pAction) {
		return new TouchEvent(pX, pY, pAction);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

}
