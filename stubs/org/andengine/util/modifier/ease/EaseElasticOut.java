// Stand-in for the AndEngine game engine (not rebuilt): the elastic out curve (period 0.3).
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {

	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		if (t <= 0 || t >= 1) {
			return t <= 0 ? 0 : 1;
		}
		return (float) (Math.pow(2, -10 * t) * Math.sin((10 * t - 0.75) * 2 * Math.PI / 3) + 1);
	}
}
