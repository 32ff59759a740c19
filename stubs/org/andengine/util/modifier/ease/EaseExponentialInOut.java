// Stand-in for the AndEngine game engine (not rebuilt): the exponential in-out curve.
package org.andengine.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {

	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		if (t <= 0 || t >= 1) {
			return t <= 0 ? 0 : 1;
		}
		return (float) (t < 0.5f ? Math.pow(2, 20 * t - 10) / 2 : (2 - Math.pow(2, 10 - 20 * t)) / 2);
	}
}
