// Stand-in for the AndEngine game engine (not rebuilt): changes the colour through setColor(r, g, b).
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ColorModifier extends SpanEntityModifier {

	public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor) {
		this(pDuration, pFromColor, pToColor, null);
	}

	/** The colours' values are copied, so the entity's own colour object may be passed. */
	public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromColor.getRed(), pToColor.getRed(), pFromColor.getGreen(), pToColor.getGreen(), pFromColor.getBlue(), pToColor.getBlue(), pEaseFunction);
	}

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		this(pDuration, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue, null);
	}

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction, null, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
		setModifierInternalName("default_ColorModifier");
	}

	@Override
	public ColorModifier deepCopy() {
		return new ColorModifier(getDuration(), mFromTo[0], mFromTo[1], mFromTo[2], mFromTo[3], mFromTo[4], mFromTo[5], mEaseFunction);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float[] pValues) {
		pEntity.setColor(pValues[0], pValues[1], pValues[2]);
	}
}
