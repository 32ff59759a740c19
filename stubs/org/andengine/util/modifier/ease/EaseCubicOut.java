// Stand-in for the AndEngine game engine (not rebuilt): the cubic out curve.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {

	private static final EaseCubicOut INSTANCE = new EaseCubicOut();

	public static EaseCubicOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return 1 - (float) Math.pow(1 - t, 3);
	}
}
