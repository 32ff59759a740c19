// Stand-in for the AndEngine game engine (not rebuilt): changes the rotation through setRotation.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * deepCopy throws UnsupportedOperationException in this stub; AndEngine's RotationModifier returns
 * a copy.
 */
public class RotationModifier extends SpanEntityModifier {

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction, null, pFromRotation, pToRotation);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setRotation(pValues[0]);
	}
}
