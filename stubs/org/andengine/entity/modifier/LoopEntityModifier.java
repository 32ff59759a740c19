// Stand-in for the AndEngine game engine (not rebuilt): repeats a modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Restarts its modifier each time it finishes, the leftover time going into the next round;
 * it never finishes itself.
 */
public class LoopEntityModifier extends EntityModifier {

	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		super(null);
		mModifier = pModifier;
	}

	@Override
	public float getDuration() {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		float rest = pSecondsElapsed;
		while (rest > 0) {
			final float used = mModifier.onUpdate(rest, pItem);
			rest -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}
}
