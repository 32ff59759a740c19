// Stand-in for the AndEngine game engine (not rebuilt): keeps the set of loaded textures (no GL upload).
package org.andengine.opengl.texture;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class TextureManager {

	private final Set<ITexture> mLoadedTextures = Collections.newSetFromMap(new IdentityHashMap<ITexture, Boolean>());

	/** True when the texture was not loaded before. */
	public boolean loadTexture(final ITexture pTexture) {
		return mLoadedTextures.add(pTexture);
	}

	/** True when the texture was loaded. */
	public boolean unloadTexture(final ITexture pTexture) {
		return mLoadedTextures.remove(pTexture);
	}

	public boolean isTextureLoaded(final ITexture pTexture) {
		return mLoadedTextures.contains(pTexture);
	}
}
