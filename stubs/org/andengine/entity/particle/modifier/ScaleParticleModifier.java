// Stand-in for the AndEngine game engine (not rebuilt): changes a particle's scale over a span of its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> extends SpanParticleModifier<T> {

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setScale(pValues[0]);
	}
}
