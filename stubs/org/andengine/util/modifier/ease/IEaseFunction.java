// Stand-in for the AndEngine game engine (not rebuilt): an easing curve.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	/** The eased share (0 at the start, 1 at the end) after pSecondsElapsed of pDuration. */
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
