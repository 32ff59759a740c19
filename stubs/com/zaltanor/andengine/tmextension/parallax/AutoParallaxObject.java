// Replacement for the maker's AndEngine extension, which cannot be had: a parallax object whose value grows by itself.
package com.zaltanor.andengine.tmextension.parallax;

/**
 * The parallax value grows by the given change every second, so the entities drift on their own.
 */
public class AutoParallaxObject extends ParallaxObject {

	private final float mParallaxChangePerSecond;

	public AutoParallaxObject(final float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
		super.onManagedUpdate(pSecondsElapsed);
	}
}
