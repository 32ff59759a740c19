/*
 * Holds the fairy character's three animation sheets, each in its own RGBA atlas with a tiled
 * region cut from a PNG under gfx/art_hdpi or gfx/art_ldpi. The constructor creates them without
 * loading anything. Each getter loads its own atlas when it reports not loaded, and
 * unloadCharacter unloads all three.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesFairy {
	MainWallpaperService mService;

	BitmapTextureAtlas mBlinkTextureAtlas;
	ITiledTextureRegion mBlinkTextureRegion;

	BitmapTextureAtlas mHelloTextureAtlas;
	ITiledTextureRegion mHelloTextureRegion;

	BitmapTextureAtlas mIdleTextureAtlas;
	ITiledTextureRegion mIdleTextureRegion;

	public TexturesFairy(MainWallpaperService pService, boolean ldpi) {
		// Divisor for atlas sizes and the asset folder: with ldpi art, 416 becomes 208 and 64
		// becomes 32.
		int size = 1;
		String prefix = "hdpi";
		if (ldpi) {
			size = 2;
			prefix = "ldpi";
		}

		mService = pService;
		// Two rows of 8 frames need a height of 128; the blink and hello sheets share this 416 by
		// 128 layout.
		mBlinkTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/size, 128/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mBlinkTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBlinkTextureAtlas, mService, "gfx/art_"+prefix+"/characters/fairy/blink.png", 0, 0, 8, 2);

		mHelloTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/size, 128/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mHelloTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mHelloTextureAtlas, mService, "gfx/art_"+prefix+"/characters/fairy/hello.png", 0, 0, 8, 2);

		mIdleTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/size, 64/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// The idle sheet is a single row of 8 frames, so its atlas is only 64 pixels tall.
		mIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mIdleTextureAtlas, mService, "gfx/art_"+prefix+"/characters/fairy/idle.png", 0, 0, 8, 1);
	}

	/**
	 * Loads the blink atlas the first time it is needed, then returns the same stored region on
	 * every call.
	 */
	public ITiledTextureRegion getBlinkTextureRegion() {
		if(!mBlinkTextureAtlas.isLoadedToHardware()) {
			mBlinkTextureAtlas.load();
		}
		return mBlinkTextureRegion;
	}

	public ITiledTextureRegion getHelloTakeTextureRegion() {
		if(!mHelloTextureAtlas.isLoadedToHardware()) {
			mHelloTextureAtlas.load();
		}
		return mHelloTextureRegion;
	}

	public ITiledTextureRegion getIdleTextureRegion() {
		if(!mIdleTextureAtlas.isLoadedToHardware()) {
			mIdleTextureAtlas.load();
		}
		return mIdleTextureRegion;
	}

	/**
	 * Unloads all three atlases; the getters load them again on their next call.
	 */
	public void unloadCharacter() {
		mBlinkTextureAtlas.unload();
		mHelloTextureAtlas.unload();
		mIdleTextureAtlas.unload();
	}
}
