// Stand-in for the AndEngine game engine (not rebuilt): moves the entity through setPosition.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends SpanEntityModifier {

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction, null, pFromX, pToX, pFromY, pToY);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setPosition(pValues[0], pValues[1]);
	}
}
