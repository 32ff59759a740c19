/*
 * Creates the balloon and character sprite textures: one plain region for the balloon and one
 * tiled animation strip for each character. Each image gets its own atlas, sized at full or half
 * resolution just as the background textures are. The constructor only builds atlases and regions.
 * No method here loads them to hardware, and callers read the public region fields directly.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesBaloons {
	
	MainWallpaperService mService;
	
	/**
	 * Atlases have package access while their regions are public, so outside code sees only the
	 * regions.
	 */
	BitmapTextureAtlas mBaloonTextureAtlas;
	public ITextureRegion mBaloonTextureRegion;
	
	BitmapTextureAtlas mBatBlackSleepIdleTextureAtlas;
	public ITiledTextureRegion mBatBlackSleepIdleTextureRegion;
	BitmapTextureAtlas mBatGraySleepIdleTextureAtlas;
	public ITiledTextureRegion mBatGraySleepIdleTextureRegion;

	BitmapTextureAtlas mCatBaloonTextureAtlas;
	public ITiledTextureRegion mCatBaloonTextureRegion;
	
	BitmapTextureAtlas mDogBaloonTextureAtlas;
	public ITiledTextureRegion mDogBaloonTextureRegion;
	
	BitmapTextureAtlas mElfBaloonTextureAtlas;
	public ITiledTextureRegion mElfBaloonTextureRegion;

	BitmapTextureAtlas mGirlBaloonAnimTextureAtlas;
	public ITiledTextureRegion mGirlBaloonAnimTextureRegion;

	BitmapTextureAtlas mHedgehogBaloonTextureAtlas;
	public ITiledTextureRegion mHedgehogBaloonTextureRegion;

	BitmapTextureAtlas mMouseBaloonTextureAtlas;
	public ITiledTextureRegion mMouseBaloonTextureRegion;
	
	BitmapTextureAtlas mPandaBaloonTextureAtlas;
	public ITiledTextureRegion mPandaBaloonTextureRegion;
	
	BitmapTextureAtlas mRabbitBaloonTextureAtlas;
	public ITiledTextureRegion mRabbitBaloonTextureRegion;

	/**
	 * isLowRes halves each atlas size and reads from art_ldpi instead of art_hdpi. All sizes used
	 * are even, so halving is exact.
	 */
	public TexturesBaloons(final MainWallpaperService service, boolean isLowRes) {
		mService = service;
		
		int scale = 1;
		String scaleStr = "hdpi";
		if (isLowRes == true) {
			scale = 2;
			scaleStr = "ldpi";
		}
		
		// The balloon is the only untiled image: 118x220, or 59x110 at low resolution.
		mBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 118/scale, 220/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/boats/balloon.png", 0, 0);
		

		// Both bat colours share the same layout: a 272x344 atlas split into a 4x4 grid, giving 16
		// frames each.
		mBatBlackSleepIdleTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 272/scale, 344/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mBatBlackSleepIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBatBlackSleepIdleTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/bat_black/bat_black_sleep_idle.png", 0, 0, 4, 4);
		
		mBatGraySleepIdleTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 272/scale, 344/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mBatGraySleepIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBatGraySleepIdleTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/bat_gray/bat_gray_sleep_idle.png", 0, 0, 4, 4);
		

		// Tiled regions are split by columns then rows: 8x2 gives 16 frames. If the image fills
		// its atlas, each frame is 608/8=76 by 200/2=100 pixels, or 38x50 at low resolution.
		mCatBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 608/scale, 200/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mCatBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mCatBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/cat/cat_idle.png", 0, 0, 8, 2);
		

		// Single-row strip of 8 frames: 400/8=50 pixels wide when full size.
		mDogBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 400/scale, 88/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mDogBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mDogBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/dog/dog_idle.png", 0, 0, 8, 1);

		
		mElfBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 256/scale, 160/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mElfBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mElfBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/elf/elf_idle.png", 0, 0, 4, 2);
		

		// 8 frames in one row; at low resolution the atlas is 216x35.
		mGirlBaloonAnimTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 432/scale, 70/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mGirlBaloonAnimTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mGirlBaloonAnimTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/girl/girl_idle.png", 0, 0, 8, 1);


		// The hedgehog strip comes from its reading animation, not an idle one, and uses a 4x4
		// grid in a 284x308 atlas.
		mHedgehogBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 284/scale, 308/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mHedgehogBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mHedgehogBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/hedgehog/hedgehog_read.png", 0, 0, 4, 4);


		mMouseBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 656/scale, 152/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mMouseBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mMouseBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/mouse/mouse_idle.png", 0, 0, 8, 2);
		
		
		// A very wide, short atlas: 8 frames of 68/8=8.5? No—8 frames across 544 pixels give 68
		// pixels each, one row 68 high.
		mPandaBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 544/scale, 68/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mPandaBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mPandaBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/panda_big/panda_big_idle.png", 0, 0, 8, 1);

		
		// 4 columns by 2 rows for 8 frames; 408/4=102 by 204/2=102, so square frames if the image
		// fills the atlas.
		mRabbitBaloonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 408/scale, 204/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mRabbitBaloonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mRabbitBaloonTextureAtlas, service, "gfx/art_" + scaleStr + "/characters/rabbit/rabbit_idle.png", 0, 0, 4, 2);
		
	}
	
}
