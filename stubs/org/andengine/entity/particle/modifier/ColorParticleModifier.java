// Stand-in for the AndEngine game engine (not rebuilt): changes a particle's RGB over a span of its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class ColorParticleModifier<T extends IEntity> extends SpanParticleModifier<T> {

	public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pFromTime, pToTime, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setColor(pValues[0], pValues[1], pValues[2]);
	}
}
