// Stand-in for the AndEngine game engine (not rebuilt): changes a particle's alpha over a span of its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> extends SpanParticleModifier<T> {

	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setAlpha(pValues[0]);
	}
}
