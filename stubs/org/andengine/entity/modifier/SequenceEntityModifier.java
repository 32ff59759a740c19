// Stand-in for the AndEngine game engine (not rebuilt): runs modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * The time left over when one modifier finishes goes on to the next within the same update.
 */
public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		super(pListener);
		mModifiers = pModifiers;
	}

	@Override
	public float getDuration() {
		float d = 0;
		for (final IEntityModifier m : mModifiers) {
			d += m.getDuration();
		}
		return d;
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final IEntityModifier[] copies = new IEntityModifier[mModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = mModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(copies);
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		float rest = pSecondsElapsed;
		while (mIndex < mModifiers.length) {
			final IEntityModifier m = mModifiers[mIndex];
			rest -= m.onUpdate(rest, pItem);
			if (!m.isFinished()) {
				break;
			}
			mIndex++;
		}
		mFinished = mIndex >= mModifiers.length;
		return pSecondsElapsed - rest;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (final IEntityModifier m : mModifiers) {
			m.reset();
		}
	}
}
