// Stand-in for the AndEngine game engine (not rebuilt): changes the scale through setScale(x, y).
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * deepCopy throws UnsupportedOperationException in this stub; AndEngine's ScaleModifier returns a
 * copy.
 */
public class ScaleModifier extends SpanEntityModifier {

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pEaseFunction);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction, null, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setScale(pValues[0], pValues[1]);
	}
}
