/*
 * Holds the cat character's seven animation sheets, each in its own RGBA atlas with a tiled region
 * cut from a PNG under gfx/art_hdpi or gfx/art_ldpi. The constructor only builds the atlases and
 * regions. Nothing is loaded until a getter is called, and each getter loads its own atlas the
 * first time it finds it not loaded. unloadCharacter releases all of the atlases, and a later
 * getter call loads that atlas again. The service passed in supplies both the texture manager and
 * the context that the asset images are read from.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesCat {
	/**
	 * Gives the texture manager for every atlas and the context for reading assets; it is kept
	 * after construction but only used there.
	 */
	MainWallpaperService mService;

	/**
	 * Each atlas and region below form a pair: the region's frames come from that atlas, so the
	 * atlas has to be loaded before the region is drawn.
	 */
	BitmapTextureAtlas mIdleTextureAtlas;
	ITiledTextureRegion mIdleTextureRegion;

	BitmapTextureAtlas mDanceStartTextureAtlas;
	ITiledTextureRegion mDanceStartTextureRegion;

	BitmapTextureAtlas mDanceTextureAtlas;
	ITiledTextureRegion mDanceTextureRegion;

	BitmapTextureAtlas mSitDownTextureAtlas;
	ITiledTextureRegion mSitDownTextureRegion;

	BitmapTextureAtlas mSitIdleTextureAtlas;
	ITiledTextureRegion mSitIdleTextureRegion;

	BitmapTextureAtlas mSitFishEatTextureAtlas;
	ITiledTextureRegion mSitFishEatTextureRegion;

	BitmapTextureAtlas mSitFishTakeTextureAtlas;
	ITiledTextureRegion mSitFishTakeTextureRegion;

	public TexturesCat(MainWallpaperService pService, boolean ldpi) {
		// Divisor for every atlas size, paired with the asset folder: 1 for hdpi art and 2 for
		// ldpi art, so the ldpi images are meant to be half size. For example, 608/2 = 304 and
		// 200/2 = 100.
		int size = 1;
		String prefix = "hdpi";
		if (ldpi) {
			size = 2;
			prefix = "ldpi";
		}

		mService = pService;
		
		mIdleTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 608/size, 200/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// The image is placed at (0, 0) and split into 8 columns by 2 rows, giving 16 frames; the
		// 608 by 200 atlas is sized to hold that whole sheet.
		mIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mIdleTextureAtlas, mService, "gfx/art_"+prefix+"/characters/cat/cat_idle.png", 0, 0, 8, 2);

		mDanceStartTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 608/size, 200/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mDanceStartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mDanceStartTextureAtlas, mService, "gfx/art_"+prefix+"/characters/cat/cat_dance_start.png", 0, 0, 8, 2);

		mDanceTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 608/size, 200/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mDanceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mDanceTextureAtlas, mService, "gfx/art_"+prefix+"/characters/cat/cat_dance.png", 0, 0, 8, 2);

		mSitDownTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 608/size, 200/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mSitDownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSitDownTextureAtlas, mService, "gfx/art_"+prefix+"/characters/cat/cat_sitdown.png", 0, 0, 8, 2);

		// Sitting idle is a single row of 8 frames, so this atlas is half as tall as the others:
		// 100 pixels at hdpi and 50 at ldpi.
		mSitIdleTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 608/size, 100/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mSitIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSitIdleTextureAtlas, mService, "gfx/art_"+prefix+"/characters/cat/cat_sit_idle.png", 0, 0, 8, 1);

		mSitFishEatTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 608/size, 200/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mSitFishEatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSitFishEatTextureAtlas, mService, "gfx/art_"+prefix+"/characters/cat/cat_sit_fish_eat.png", 0, 0, 8, 2);

		mSitFishTakeTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 608/size, 200/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mSitFishTakeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSitFishTakeTextureAtlas, mService, "gfx/art_"+prefix+"/characters/cat/cat_sit_fish_take.png", 0, 0, 8, 2);
	}

	/**
	 * Loads the atlas on first use, or again after unloadCharacter, then returns the region built
	 * in the constructor; the same region object comes back on every call.
	 */
	public ITiledTextureRegion getIdleTextureRegion() {
		if(!mIdleTextureAtlas.isLoadedToHardware()) {
			mIdleTextureAtlas.load();
		}
		return mIdleTextureRegion;
	}

	/**
	 * Same lazy load-then-return pattern as the idle getter, for the dance-start sheet.
	 */
	public ITiledTextureRegion getDanceStartTextureRegion() {
		if(!mDanceStartTextureAtlas.isLoadedToHardware()) {
			mDanceStartTextureAtlas.load();
		}
		return mDanceStartTextureRegion;
	}

	public ITiledTextureRegion getDanceTextureRegion() {
		if(!mDanceTextureAtlas.isLoadedToHardware()) {
			mDanceTextureAtlas.load();
		}
		return mDanceTextureRegion;
	}

	public ITiledTextureRegion getSitDownTextureRegion() {
		if(!mSitDownTextureAtlas.isLoadedToHardware()) {
			mSitDownTextureAtlas.load();
		}
		return mSitDownTextureRegion;
	}

	/**
	 * Loads only the one-row sit-idle atlas; the other sheets stay unloaded until their own
	 * getters are called.
	 */
	public ITiledTextureRegion getSitIdleTextureRegion() {
		if(!mSitIdleTextureAtlas.isLoadedToHardware()) {
			mSitIdleTextureAtlas.load();
		}
		return mSitIdleTextureRegion;
	}

	public ITiledTextureRegion getSitFishEatTextureRegion() {
		if(!mSitFishEatTextureAtlas.isLoadedToHardware()) {
			mSitFishEatTextureAtlas.load();
		}
		return mSitFishEatTextureRegion;
	}

	public ITiledTextureRegion getSitFishTakeTextureRegion() {
		if(!mSitFishTakeTextureAtlas.isLoadedToHardware()) {
			mSitFishTakeTextureAtlas.load();
		}
		return mSitFishTakeTextureRegion;
	}

	/**
	 * Unloads all seven atlases, in a different order from their declarations. The region objects
	 * are kept, so each getter can reload its atlas when it is next called.
	 */
	public void unloadCharacter() {
		mIdleTextureAtlas.unload();
		mDanceStartTextureAtlas.unload();
		mDanceTextureAtlas.unload();
		mSitFishEatTextureAtlas.unload();
		mSitFishTakeTextureAtlas.unload();
		mSitDownTextureAtlas.unload();
		mSitIdleTextureAtlas.unload();
	}
}
