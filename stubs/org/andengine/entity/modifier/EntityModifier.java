// Stand-in for the AndEngine game engine (not rebuilt): the common part of the entity modifiers.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/**
 * Tells its listeners when its first update starts it and when an update finishes it. Once
 * finished it uses no more time until reset.
 */
public abstract class EntityModifier implements IEntityModifier {

	private final ArrayList<IModifierListener<IEntity>> mListeners = new ArrayList<IModifierListener<IEntity>>();
	private String mModifierInternalName;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(final IEntityModifierListener pListener) {
		if (pListener != null) {
			mListeners.add(pListener);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public String getModifierInternalName() {
		return mModifierInternalName;
	}

	@Override
	public void setModifierInternalName(final String pName) {
		mModifierInternalName = pName;
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pListener) {
		mListeners.add(pListener);
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			for (final IModifierListener<IEntity> l : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
				l.onModifierStarted(this, pItem);
			}
		}
		final float used = onStep(pSecondsElapsed, pItem);
		if (mFinished) {
			for (final IModifierListener<IEntity> l : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
				l.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/** Advances by up to pSecondsElapsed, sets mFinished at the end, returns the seconds used. */
	protected abstract float onStep(float pSecondsElapsed, IEntity pItem);

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}
}
