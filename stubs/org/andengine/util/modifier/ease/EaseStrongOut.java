// Stand-in for the AndEngine game engine (not rebuilt): the strong (quintic) out curve.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {

	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return 1 - (float) Math.pow(1 - t, 5);
	}
}
