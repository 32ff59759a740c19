// Stand-in for the AndEngine game engine (not rebuilt): colour conversions.
package org.andengine.util.color;

public class ColorUtils {

	public static Color convertARGBPackedIntToColor(final int pARGB) {
		return new Color((pARGB >> 16 & 0xFF) / 255f, (pARGB >> 8 & 0xFF) / 255f, (pARGB & 0xFF) / 255f, (pARGB >>> 24) / 255f);
	}
}
