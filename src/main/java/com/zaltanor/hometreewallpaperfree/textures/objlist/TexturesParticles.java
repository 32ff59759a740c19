/*
 * Packs seven small particle images into one shared atlas and hands them out by index. Either
 * getter loads that atlas on first access, and there is no unload method here.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturesParticles {
	
	private BitmapTextureAtlas mParticleTextureAtlas;
	private ITextureRegion[] mParticleTextureRegion;
	
	public TexturesParticles(MainWallpaperService service, boolean halfResolution) {
		String artFolderName;
		int scaleFactor;
		
		//Half resolution uses the ldpi art at half the atlas size
		if(!halfResolution) {
			artFolderName = "hdpi";
			scaleFactor = 1;
		} else {
			artFolderName = "ldpi";
			scaleFactor = 2;
		}
		
		// The array has seven slots, so getParticlesTextureRegion accepts only indices 0 to 6.
		mParticleTextureRegion = new ITextureRegion[7];
		
		// The 64x32 atlas holds a 4x2 grid of 16-pixel cells, which becomes 32x16 with 8-pixel
		// cells at half resolution. Unlike the island atlases, it uses the default bitmap format
		// with plain bilinear filtering.
		this.mParticleTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 64/scaleFactor, 32/scaleFactor, TextureOptions.BILINEAR);
		
		// Offsets are cell positions divided by the same factor. Regions 0 to 3 fill the top row
		// and 4 to 6 the bottom row; for example, region 5 sits at (16,16), or (8,8) at half
		// resolution.
		this.mParticleTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleTextureAtlas, service, "gfx/art_" + artFolderName + "/vfx/particles/particles0000.png", 0/scaleFactor, 0/scaleFactor);
		this.mParticleTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleTextureAtlas, service, "gfx/art_" + artFolderName + "/vfx/particles/particles0001.png", 16/scaleFactor, 0/scaleFactor);
		this.mParticleTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleTextureAtlas, service, "gfx/art_" + artFolderName + "/vfx/particles/particles0002.png", 32/scaleFactor, 0/scaleFactor);
		this.mParticleTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleTextureAtlas, service, "gfx/art_" + artFolderName + "/vfx/particles/particles0003.png", 48/scaleFactor, 0/scaleFactor);
		this.mParticleTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleTextureAtlas, service, "gfx/art_" + artFolderName + "/vfx/particles/particles0004.png", 0/scaleFactor, 16/scaleFactor);
		this.mParticleTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleTextureAtlas, service, "gfx/art_" + artFolderName + "/vfx/particles/particles0005.png", 16/scaleFactor, 16/scaleFactor);
		this.mParticleTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleTextureAtlas, service, "gfx/art_" + artFolderName + "/vfx/particles/particles0006.png", 32/scaleFactor, 16/scaleFactor);
	}
	
	/**
	 * Returns the whole atlas after making sure it is loaded, for callers that need the texture
	 * itself rather than one region.
	 */
	public BitmapTextureAtlas getParticlesTextureAtlas() {
		if(!this.mParticleTextureAtlas.isLoadedToHardware()) { this.mParticleTextureAtlas.load(); }
		return this.mParticleTextureAtlas;
	}
	
	/**
	 * Loads the shared atlas if needed, then indexes the array. An index outside 0 to 6 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ITextureRegion getParticlesTextureRegion(int index) {
		if(!this.mParticleTextureAtlas.isLoadedToHardware()) { this.mParticleTextureAtlas.load(); }
		return this.mParticleTextureRegion[index];
	}
	
}
