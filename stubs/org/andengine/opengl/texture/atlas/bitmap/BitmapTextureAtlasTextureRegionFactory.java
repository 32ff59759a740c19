// Stand-in for the AndEngine game engine (not rebuilt): places asset images on atlases as regions.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The image is opened through the context's assets and only its size is read. A missing image,
 * or one that does not fit the atlas at the given position, throws an IllegalArgumentException.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = place(pAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final int[] size = place(pAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] place(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing image asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + options.outWidth > pAtlas.getWidth() || pTextureY + options.outHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Image " + pAssetPath + " (" + options.outWidth + "x" + options.outHeight + ") does not fit its " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas at (" + pTextureX + ", " + pTextureY + ")");
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
