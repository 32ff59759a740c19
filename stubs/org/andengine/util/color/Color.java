// Stand-in for the AndEngine game engine (not rebuilt): an RGBA colour, channels 0..1.
package org.andengine.util.color;

public class Color {

	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0, 1);

	private float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		set(pRed, pGreen, pBlue, pAlpha);
	}

	public Color(final Color pColor) {
		this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void set(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void set(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		set(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public int getARGBPackedInt() {
		return (int) (mAlpha * 255 + 0.5f) << 24 | (int) (mRed * 255 + 0.5f) << 16 | (int) (mGreen * 255 + 0.5f) << 8 | (int) (mBlue * 255 + 0.5f);
	}
}
