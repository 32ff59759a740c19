// Stand-in for the AndEngine game engine (not rebuilt): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Keeps only the rectangle; AndEngine's TextureRegion also holds UV coordinates, scale and
 * rotation.
 */
public class TextureRegion implements ITextureRegion {

	private final ITexture mTexture;
	private final float mTextureX, mTextureY, mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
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
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}
}
