// Stand-in for the AndEngine game engine (not rebuilt): a texture region cut into equal columns and rows.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Tiles run left to right, then top to bottom; the region itself reports tile 0's size.
 */
public class TiledTextureRegion implements ITiledTextureRegion {

	private final ITexture mTexture;
	private final float mTextureX, mTextureY;
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTiles = new ITextureRegion[pTileColumns * pTileRows];
		final float w = pWidth / pTileColumns, h = pHeight / pTileRows;
		for (int i = 0; i < mTiles.length; i++) {
			mTiles[i] = new TextureRegion(pTexture, pTextureX + i % pTileColumns * w, pTextureY + i / pTileColumns * h, w, h);
		}
	}

	@Override
	public int getTileCount() {
		return mTiles.length;
	}

	@Override
	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return mTiles[pTileIndex];
	}

	@Override
	public float getWidth(final int pTileIndex) {
		return mTiles[pTileIndex].getWidth();
	}

	@Override
	public float getHeight(final int pTileIndex) {
		return mTiles[pTileIndex].getHeight();
	}

	@Override
	public float getWidth() {
		return getWidth(0);
	}

	@Override
	public float getHeight() {
		return getHeight(0);
	}

	@Override
	public float getTextureX() {
		return mTextureX;
	}

	@Override
	public float getTextureY() {
		return mTextureY;
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}
}
