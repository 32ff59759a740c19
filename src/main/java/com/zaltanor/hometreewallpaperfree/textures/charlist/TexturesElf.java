/*
 * Holds the elf character's four animation sheets, each in its own RGBA atlas with a tiled region
 * cut from a PNG under gfx/art_hdpi or gfx/art_ldpi. Unlike the other characters, each sheet has
 * its own size and grid. The constructor builds the atlases without loading them, each getter
 * loads its atlas on first need, and unloadCharacter unloads all four.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesElf {
	MainWallpaperService mService;

	BitmapTextureAtlas mIdleTextureAtlas;
	ITiledTextureRegion mIdleTextureRegion;

	BitmapTextureAtlas mSitDownTextureAtlas;
	ITiledTextureRegion mSitDownTextureRegion;

	BitmapTextureAtlas mLookUpTextureAtlas;
	ITiledTextureRegion mLookUpTextureRegion;

	BitmapTextureAtlas mWalkTextureAtlas;
	ITiledTextureRegion mWalkTextureRegion;

	public TexturesElf(MainWallpaperService pService, boolean ldpi) {
		// Halves every atlas dimension for ldpi art using integer division, for example 350/2 =
		// 175 and 254/2 = 127.
		int size = 1;
		String prefix = "hdpi";
		if (ldpi) {
			size = 2;
			prefix = "ldpi";
		}

		mService = pService;
		mIdleTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 256/size, 160/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Split into 4 columns by 2 rows, giving 8 idle frames in a 256 by 160 atlas.
		mIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mIdleTextureAtlas, mService, "gfx/art_"+prefix+"/characters/elf/elf_idle.png", 0, 0, 4, 2);

		mSitDownTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 350/size, 340/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// A grid of 5 columns by 4 rows holds 20 frames, in a 350 by 340 atlas (175 by 170 at
		// ldpi).
		mSitDownTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mSitDownTextureAtlas, mService, "gfx/art_"+prefix+"/characters/elf/elf_sitdown.png", 0, 0, 5, 4);

		mLookUpTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 840/size, 254/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// The largest sheet: 12 columns by 3 rows gives 36 frames, in an atlas of 840 by 254 (420
		// by 127 at ldpi).
		mLookUpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mLookUpTextureAtlas, mService, "gfx/art_"+prefix+"/characters/elf/elf_lookup.png", 0, 0, 12, 3);
		
		mWalkTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 280/size, 340/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// 4 columns by 4 rows gives 16 walk frames, in an atlas of 280 by 340.
		mWalkTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mWalkTextureAtlas, mService, "gfx/art_"+prefix+"/characters/elf/elf_walk.png", 0, 0, 4, 4);
	}

	/**
	 * Loads the idle atlas only when it is not already loaded, then returns the region built in
	 * the constructor.
	 */
	public ITiledTextureRegion getIdleTextureRegion() {
		if(!mIdleTextureAtlas.isLoadedToHardware()) {
			mIdleTextureAtlas.load();
		}
		return mIdleTextureRegion;
	}

	public ITiledTextureRegion getSitDownTextureRegion() {
		if(!mSitDownTextureAtlas.isLoadedToHardware()) {
			mSitDownTextureAtlas.load();
		}
		return mSitDownTextureRegion;
	}

	public ITiledTextureRegion getLookUpTextureRegion() {
		if(!mLookUpTextureAtlas.isLoadedToHardware()) {
			mLookUpTextureAtlas.load();
		}
		return mLookUpTextureRegion;
	}

	public ITiledTextureRegion getWalkTextureRegion() {
		if(!mWalkTextureAtlas.isLoadedToHardware()) {
			mWalkTextureAtlas.load();
		}
		return mWalkTextureRegion;
	}

	/**
	 * Unloads all four atlases; a later getter call loads only the atlas it needs.
	 */
	public void unloadCharacter() {
		mIdleTextureAtlas.unload();
		mSitDownTextureAtlas.unload();
		mLookUpTextureAtlas.unload();
		mWalkTextureAtlas.unload();
	}
}
