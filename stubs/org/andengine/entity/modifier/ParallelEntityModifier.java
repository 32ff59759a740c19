// Stand-in for the AndEngine game engine (not rebuilt): runs modifiers side by side.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Finished when all of its modifiers are.
 */
public class ParallelEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	/**
	 * This stub accepts an empty list, which finishes on its first update, while AndEngine's
	 * constructor throws IllegalArgumentException.
	 */
	public ParallelEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		super(pListener);
		mModifiers = pModifiers;
	}

	@Override
	public float getDuration() {
		float d = 0;
		for (final IEntityModifier m : mModifiers) {
			d = Math.max(d, m.getDuration());
		}
		return d;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		boolean finished = true;
		for (final IEntityModifier m : mModifiers) {
			used = Math.max(used, m.onUpdate(pSecondsElapsed, pItem));
			finished &= m.isFinished();
		}
		mFinished = finished;
		return finished ? used : pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		for (final IEntityModifier m : mModifiers) {
			m.reset();
		}
	}
}
