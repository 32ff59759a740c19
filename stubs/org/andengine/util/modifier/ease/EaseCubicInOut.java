// Stand-in for the AndEngine game engine (not rebuilt): the cubic in-out curve.
package org.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {

	private static final EaseCubicInOut INSTANCE = new EaseCubicInOut();

	public static EaseCubicInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t < 0.5f ? 4 * t * t * t : 1 - (float) Math.pow(2 - 2 * t, 3) / 2;
	}
}
