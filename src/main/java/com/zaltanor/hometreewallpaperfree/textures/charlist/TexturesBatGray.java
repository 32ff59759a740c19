/*
 * Holds the gray bat's four animation sheets, sized and cut the same way as the black bat's, with
 * assets from the bat_gray folder. Getters load an atlas to the GPU on demand and return its 4 by
 * 4 tiled region. Unloading is split in two: unloadCharacter frees the sleep start and stroke
 * sheets, and unloadBoatCharacter frees the sleep idle sheet. Callers must use both to release
 * everything.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesBatGray {
	
	MainWallpaperService mService;
	BitmapTextureAtlas mSleepIdleTextureAtlas;
	ITiledTextureRegion mSleepIdleTextureRegion;
	BitmapTextureAtlas mSleepStartTextureAtlas;
	ITiledTextureRegion mSleepStartTextureRegion;

	BitmapTextureAtlas mStroke01TextureAtlas;
	ITiledTextureRegion mStroke01TextureRegion;
	BitmapTextureAtlas mStroke02TextureAtlas;
	ITiledTextureRegion mStroke02TextureRegion;
	
	
	public TexturesBatGray(MainWallpaperService pService, boolean pHalfResolution){
		
		mService = pService;
		
		int mHalfResMultiplier = 1;
		String mCurrentResolution = "hdpi";
		
		// Half resolution divides each atlas side by 2 and reads the ldpi art, so the asset images
		// must match the halved sizes.
		if(pHalfResolution == true)
		{
			mHalfResMultiplier = 2;
			mCurrentResolution = "ldpi";
		}	
		
		
		// At half resolution this atlas is 136 by 172, which gives 16 frames of 34 by 43.
		mSleepIdleTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (272/mHalfResMultiplier), (344/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mSleepIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSleepIdleTextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_gray/bat_gray_sleep_idle.png", 0, 0,  4 ,  4 );
		
		// The start and stroke sheets use 564 by 368, or 282 by 184 at half resolution.
		mSleepStartTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (564/mHalfResMultiplier), (368/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mSleepStartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSleepStartTextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_gray/bat_gray_sleep_start.png", 0, 0,  4 ,  4 );
		
		mStroke01TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (564/mHalfResMultiplier), (368/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mStroke01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mStroke01TextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_gray/bat_gray_stroke1.png", 0, 0,  4 ,  4 );
		
		mStroke02TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), (564/mHalfResMultiplier), (368/mHalfResMultiplier),  BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);    
		mStroke02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mStroke02TextureAtlas, pService, "gfx/art_"+mCurrentResolution+"/characters/bat_gray/bat_gray_stroke2.png", 0, 0,  4 ,  4 );
		
	}
	
	public ITiledTextureRegion getSleepIdleTextureRegion()
	{
		// The sheet is uploaded only when it is not already resident, so repeated calls stay
		// cheap, and a call made after unloadBoatCharacter reloads it.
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
	
	// The sleep-idle atlas is left loaded here; unloadBoatCharacter releases it.
	public void unloadCharacter()
	{
		// Calling only this method leaves one atlas resident; TexturesLoader's mouse house branch
		// does exactly that.
		mSleepStartTextureAtlas.unload();
		mStroke01TextureAtlas.unload();
		mStroke02TextureAtlas.unload();	
	}
	
	public void unloadBoatCharacter()
	{
		// Freeing only this sheet leaves the other three as they were; the next
		// getSleepIdleTextureRegion call uploads it again.
		mSleepIdleTextureAtlas.unload();
	}
}
