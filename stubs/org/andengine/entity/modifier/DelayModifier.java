// Stand-in for the AndEngine game engine (not rebuilt): a modifier that only lets time pass.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class DelayModifier extends SpanEntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(getDuration());
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
	}
}
