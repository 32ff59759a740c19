// Stand-in for the AndEngine game engine (not rebuilt): a texture of a given size that regions are placed on (no pixels kept).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Loading and unloading go through its TextureManager.
 */
public class BitmapTextureAtlas implements ITexture {

	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
		mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		mTextureManager.unloadTexture(this);
	}

	@Override
	public boolean isLoadedToHardware() {
		return mTextureManager.isTextureLoaded(this);
	}

	/** Clears the pixels around the regions against filtering bleed; no pixels here, so nothing to do. */
	public void clearRegionBorders(final ITextureRegion... pTextureRegions) {
	}
}
