// Stand-in for the AndEngine game engine (not rebuilt): a texture, "loaded" while its TextureManager holds it.
package org.andengine.opengl.texture;

public interface ITexture {

	public int getWidth();

	public int getHeight();

	public void load();

	public void unload();

	public boolean isLoadedToHardware();
}
