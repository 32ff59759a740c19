/*
 * Holds the black bat's four animation sheets, each with its own atlas and a 4 by 4 tiled region,
 * set up in the constructor but not uploaded. Each getter uploads its atlas to the GPU when it is
 * not yet loaded, including after unloadCharacter freed it, then returns the region.
 * unloadCharacter releases all four atlases together, so the bat uses no texture memory while they
 * stay unloaded.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesBatBlack {
	
	MainWallpaperService mService;
	/**
	 * Each atlas and region pair is created together; a region is only drawable while its atlas is
	 * loaded.
	 */
	BitmapTextureAtlas mSleepIdleTextureAtlas;
	ITiledTextureRegion mSleepIdleTextureRegion;
	BitmapTextureAtlas mSleepStartTextureAtlas;
	ITiledTextureRegion mSleepStartTextureRegion;

	BitmapTextureAtlas mStroke01TextureAtlas;
	ITiledTextureRegion mStroke01TextureRegion;
	BitmapTextureAtlas mStroke02TextureAtlas;
	ITiledTextureRegion mStroke02TextureRegion;
	
	
	public TexturesBatBlack(MainWallpaperService pService, boolean pHalfResolution){
		
		mService = pService;
		
		int mHalfResMultiplier = 1;
		String mCurrentResolution = "hdpi";
		
		// Half resolution halves every atlas side by integer division and switches the asset
		// folder to the ldpi art; for example, 564 by 368 becomes 282 by 184.
		if(pHalfResolution == true)
		{
			mHalfResMultiplier = 2;
			mCurrentResolution = "ldpi";
		}	
		
		// The region is placed at 0,0 and cut into 4 columns and 4 rows, giving 16 frames; at full
		// resolution 272 by 344 gives frames of 68 by 86.
		mSleepIdleTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (272/mHalfResMultiplier), (344/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mSleepIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSleepIdleTextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_black/bat_black_sleep_idle.png", 0, 0,  4 ,  4 );
		
		// The other three sheets share the larger 564 by 368 size, which gives 141 by 92 frames at
		// full resolution.
		mSleepStartTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (564/mHalfResMultiplier), (368/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mSleepStartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSleepStartTextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_black/bat_black_sleep_start.png", 0, 0,  4 ,  4 );
		
		mStroke01TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (564/mHalfResMultiplier), (368/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mStroke01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mStroke01TextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_black/bat_black_stroke1.png", 0, 0,  4 ,  4 );
		
		mStroke02TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (564/mHalfResMultiplier), (368/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mStroke02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mStroke02TextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_black/bat_black_stroke2.png", 0, 0,  4 ,  4 );
		
	}
	
	public ITiledTextureRegion getSleepIdleTextureRegion()
	{
		// The check avoids a repeated upload on every call; after an unload, the next call uploads
		// the sheet again.
		if(!mSleepIdleTextureAtlas.isLoadedToHardware()){
			mSleepIdleTextureAtlas.load();
			}	
		return this.mSleepIdleTextureRegion;
	}	
	
	public ITiledTextureRegion getSleepStartTextureRegion()
	{
		if(!mSleepStartTextureAtlas.isLoadedToHardware()){
			mSleepStartTextureAtlas.load();
			}	
		return this.mSleepStartTextureRegion;
	}
	
	public ITiledTextureRegion getStroke01TextureRegion()
	{
		if(!mStroke01TextureAtlas.isLoadedToHardware()){
			mStroke01TextureAtlas.load();
			}	
		return this.mStroke01TextureRegion;
	}
	
	public ITiledTextureRegion getStroke02TextureRegion()
	{
		if(!mStroke02TextureAtlas.isLoadedToHardware()){
			mStroke02TextureAtlas.load();
			}	
		return this.mStroke02TextureRegion;
	}
	
	public void unloadCharacter()
	{
		// All four sheets are freed, so the next call to any getter pays the upload cost again.
		mSleepIdleTextureAtlas.unload();
		mSleepStartTextureAtlas.unload();
		mStroke01TextureAtlas.unload();
		mStroke02TextureAtlas.unload();	
	}
}
