/*
 * Holds the dog character's seven animation sheets, each in its own RGBA atlas with a tiled region
 * read from a PNG under gfx/art_hdpi or gfx/art_ldpi. The constructor creates every atlas and
 * region but loads none of them. Each getter loads its own atlas when it reports not loaded, then
 * returns the stored region. unloadCharacter unloads all of the atlases, after which the getters
 * reload them one by one on demand.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesDog {
	/**
	 * Supplies the texture manager and the asset context; it is only used while the constructor
	 * runs.
	 */
	MainWallpaperService mService;

	BitmapTextureAtlas mCareTextureAtlas;
	ITiledTextureRegion mCareTextureRegion;

	BitmapTextureAtlas mHihiTextureAtlas;
	ITiledTextureRegion mHihiTextureRegion;

	BitmapTextureAtlas mIdleTextureAtlas;
	ITiledTextureRegion mIdleTextureRegion;

	BitmapTextureAtlas mMiTextureAtlas;
	ITiledTextureRegion mMiTextureRegion;

	BitmapTextureAtlas mSmellTextureAtlas;
	ITiledTextureRegion mSmellTextureRegion;

	BitmapTextureAtlas mTakeTextureAtlas;
	ITiledTextureRegion mTakeTextureRegion;

	BitmapTextureAtlas mWalkTextureAtlas;
	ITiledTextureRegion mWalkTextureRegion;

	public TexturesDog(MainWallpaperService pService, boolean ldpi) {
		// Divisor applied to every atlas dimension: 1 with hdpi art, 2 with ldpi. For example,
		// 400/2 = 200, 176/2 = 88 and 88/2 = 44.
		int size = 1;
		String prefix = "hdpi";
		if (ldpi) {
			size = 2;
			prefix = "ldpi";
		}

		mService = pService;

		// A single row of 8 frames fits in 400 by 88; the care, idle and walk sheets use this
		// height.
		mCareTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 400/size, 88/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mCareTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCareTextureAtlas, mService, "gfx/art_"+prefix+"/characters/dog/dog_care.png", 0, 0, 8, 1);

		mHihiTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 400/size, 176/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Two rows of 8 frames (16 in all) need double the height, 176 at hdpi; the hihi, mi,
		// smell and take sheets use this layout.
		mHihiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mHihiTextureAtlas, mService, "gfx/art_"+prefix+"/characters/dog/dog_hihi.png", 0, 0, 8, 2);

		mIdleTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 400/size, 88/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mIdleTextureAtlas, mService, "gfx/art_"+prefix+"/characters/dog/dog_idle.png", 0, 0, 8, 1);

		mMiTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 400/size, 176/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mMiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMiTextureAtlas, mService, "gfx/art_"+prefix+"/characters/dog/dog_mi.png", 0, 0, 8, 2);
		
		mSmellTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 400/size, 176/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mSmellTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSmellTextureAtlas, mService, "gfx/art_"+prefix+"/characters/dog/dog_smell.png", 0, 0, 8, 2);

		mTakeTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 400/size, 176/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mTakeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTakeTextureAtlas, mService, "gfx/art_"+prefix+"/characters/dog/dog_take.png", 0, 0, 8, 2);
		
		mWalkTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 400/size, 88/size, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mWalkTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mWalkTextureAtlas, mService, "gfx/art_"+prefix+"/characters/dog/dog_walk.png", 0, 0, 8, 1);
	}

	/**
	 * Loads the care atlas if it is not loaded yet, so the first call pays the load cost; later
	 * calls just return the stored region.
	 */
	public ITiledTextureRegion getCareTextureRegion() {
		if(!mCareTextureAtlas.isLoadedToHardware()) {
			mCareTextureAtlas.load();
		}
		return mCareTextureRegion;
	}

	public ITiledTextureRegion getHihiTextureRegion() {
		if(!mHihiTextureAtlas.isLoadedToHardware()) {
			mHihiTextureAtlas.load();
		}
		return mHihiTextureRegion;
	}

	public ITiledTextureRegion getIdleTextureRegion() {
		if(!mIdleTextureAtlas.isLoadedToHardware()) {
			mIdleTextureAtlas.load();
		}
		return mIdleTextureRegion;
	}

	public ITiledTextureRegion getMiTextureRegion() {
		if(!mMiTextureAtlas.isLoadedToHardware()) {
			mMiTextureAtlas.load();
		}
		return mMiTextureRegion;
	}

	public ITiledTextureRegion getSmellTextureRegion() {
		if(!mSmellTextureAtlas.isLoadedToHardware()) {
			mSmellTextureAtlas.load();
		}
		return mSmellTextureRegion;
	}

	public ITiledTextureRegion getTakeTextureRegion() {
		if(!mTakeTextureAtlas.isLoadedToHardware()) {
			mTakeTextureAtlas.load();
		}
		return mTakeTextureRegion;
	}

	/**
	 * Same lazy-load pattern for the walk sheet, the last of the seven.
	 */
	public ITiledTextureRegion getWalkTextureRegion() {
		if(!mWalkTextureAtlas.isLoadedToHardware()) {
			mWalkTextureAtlas.load();
		}
		return mWalkTextureRegion;
	}

	/**
	 * Unloads all seven atlases in declaration order; the regions stay assigned, so any getter
	 * called afterwards loads its atlas again.
	 */
	public void unloadCharacter() {
		mCareTextureAtlas.unload();
		mHihiTextureAtlas.unload();
		mIdleTextureAtlas.unload();
		mMiTextureAtlas.unload();
		mSmellTextureAtlas.unload();
		mTakeTextureAtlas.unload();
		mWalkTextureAtlas.unload();
	}
}
