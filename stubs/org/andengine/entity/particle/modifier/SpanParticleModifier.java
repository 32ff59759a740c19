// Stand-in for the AndEngine game engine (not rebuilt): takes particle values from/to over a span of the particle's life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/**
 * Between life times pFromTime and pToTime the values go linearly from their start to their end.
 * The update that passes pToTime still sets the end values; a span starting at 0 sets the start
 * values at spawn.
 */
public abstract class SpanParticleModifier<T extends IEntity> implements IParticleModifier<T> {

	private final float mFromTime, mToTime;
	private final float[] mFromTo;
	private final float[] mValues;

	/** @param pFromTo pairs of (from, to), one pair per value. */
	protected SpanParticleModifier(final float pFromTime, final float pToTime, final float... pFromTo) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromTo = pFromTo;
		mValues = new float[pFromTo.length / 2];
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		if (mFromTime <= 0) {
			apply(pParticle, 0);
		}
	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		final float t = pParticle.getLifeTime();
		if (t >= mFromTime && pParticle.getLastLifeTime() < mToTime) {
			apply(pParticle, t >= mToTime ? 1 : (t - mFromTime) / (mToTime - mFromTime));
		}
	}

	private void apply(final Particle<T> pParticle, final float pPercentage) {
		for (int i = 0; i < mValues.length; i++) {
			mValues[i] = mFromTo[2 * i] + (mFromTo[2 * i + 1] - mFromTo[2 * i]) * pPercentage;
		}
		onSetValues((Entity) pParticle.getEntity(), mValues);
	}

	protected abstract void onSetValues(Entity pEntity, float[] pValues);
}
