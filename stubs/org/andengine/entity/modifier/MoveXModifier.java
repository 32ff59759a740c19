// Stand-in for the AndEngine game engine (not rebuilt): moves the entity along x through setX.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier extends SpanEntityModifier {

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, null, null, pFromX, pToX);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setX(pValues[0]);
	}
}
