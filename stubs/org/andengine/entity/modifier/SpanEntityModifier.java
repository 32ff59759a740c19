// Stand-in for the AndEngine game engine (not rebuilt): a modifier taking values from/to over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves each value from its start to its end through the ease curve (linear without one) and
 * hands the values to {@link #onSetValues} at every step, the last step giving the end values.
 */
public abstract class SpanEntityModifier extends EntityModifier {

	private final float mDuration;
	protected final IEaseFunction mEaseFunction;
	protected final float[] mFromTo;
	private final float[] mValues;
	private float mSecondsElapsed;

	/** @param pFromTo pairs of (from, to), one pair per value. */
	protected SpanEntityModifier(final float pDuration, final IEaseFunction pEaseFunction, final IEntityModifierListener pListener, final float... pFromTo) {
		super(pListener);
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
		mFromTo = pFromTo;
		mValues = new float[pFromTo.length / 2];
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		final float rest = mDuration - mSecondsElapsed;
		final float used = Math.min(pSecondsElapsed, rest);
		mSecondsElapsed = pSecondsElapsed >= rest ? mDuration : mSecondsElapsed + used;
		final float p = mSecondsElapsed >= mDuration ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		for (int i = 0; i < mValues.length; i++) {
			mValues[i] = mFromTo[2 * i] + (mFromTo[2 * i + 1] - mFromTo[2 * i]) * p;
		}
		if (mValues.length > 0) {
			onSetValues((Entity) pItem, mValues);
		}
		mFinished = mSecondsElapsed >= mDuration;
		return used;
	}

	/** Applies the current values through the entity's own (overridable) setters. */
	protected abstract void onSetValues(Entity pEntity, float[] pValues);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
