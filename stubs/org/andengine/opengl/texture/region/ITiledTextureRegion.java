// Stand-in for the AndEngine game engine (not rebuilt): a texture region cut into tiles.
package org.andengine.opengl.texture.region;

/**
 * getWidth()/getHeight() give tile 0's size.
 */
public interface ITiledTextureRegion extends ITextureRegion {

	public int getTileCount();

	public float getWidth(int pTileIndex);

	public float getHeight(int pTileIndex);

	public ITextureRegion getTextureRegion(int pTileIndex);
}
