// Stand-in for the AndEngine game engine (not rebuilt): changes the alpha through setAlpha.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * deepCopy throws UnsupportedOperationException in this stub; AndEngine's AlphaModifier returns a
 * copy.
 */
public class AlphaModifier extends SpanEntityModifier {

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction, null, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setAlpha(pValues[0]);
	}
}
