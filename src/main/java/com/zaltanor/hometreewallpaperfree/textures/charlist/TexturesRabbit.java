/*
 * Builds the texture atlases for the rabbit's five animations and hands them out. Each atlas holds
 * one sprite sheet cut into square frames of 102 pixels, or 51 in low-memory mode. The constructor
 * creates every atlas and region, calling clearRegionBorders on each region right after cutting
 * it, and uploads nothing. Each getter uploads its atlas only while that atlas is not on the
 * hardware. unloadCharacter releases all five, after which any getter reloads its atlas.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesRabbit {
	/**
	 * Supplies the texture manager for each atlas and the context used to read the sheet assets.
	 */
	MainWallpaperService mService;
	
	BitmapTextureAtlas mRabbitHaTextureAtlas;
	ITiledTextureRegion mRabbitHaTextureRegion;

	BitmapTextureAtlas mRabbitHelloTextureAtlas;
	ITiledTextureRegion mRabbitHelloTextureRegion;
	
	BitmapTextureAtlas mRabbitIdleTextureAtlas;
	ITiledTextureRegion mRabbitIdleTextureRegion;
	
	BitmapTextureAtlas mRabbitMusicPlayTextureAtlas;
	ITiledTextureRegion mRabbitMusicPlayTextureRegion;
	
	BitmapTextureAtlas mRabbitMusicStartTextureAtlas;
	ITiledTextureRegion mRabbitMusicStartTextureRegion;
	
	public TexturesRabbit(MainWallpaperService pService, boolean lowMemory) 
	{
		mService = pService;
		
		// With lowMemory the art comes from the ldpi folder, and each atlas dimension is halved by
		// integer division. For example, 816x408 becomes 408x204, and 408x204 becomes 204x102. The
		// ldpi sheets must be drawn at those halved sizes.
		int scaleFactor = 1;
		String artFolderName = "hdpi";
		
		if (lowMemory) 
		{
			scaleFactor = 2;
			artFolderName = "ldpi";
		}
		
		// Sized to the sheet: 8 columns by 4 rows of 102-pixel frames gives 816x408, placed at the
		// atlas origin. The hello and music-start sheets below share this layout.
		mRabbitHaTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 816/scaleFactor, 408/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mRabbitHaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRabbitHaTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/rabbit/rabbit_ha.png", 0, 0, 8, 4);
		// Runs on the region immediately after it is created, still inside the constructor and
		// before any load. Every one of the five blocks repeats this step.
		mRabbitHaTextureAtlas.clearRegionBorders(mRabbitHaTextureRegion);
		
		mRabbitHelloTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 816/scaleFactor, 408/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mRabbitHelloTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRabbitHelloTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/rabbit/rabbit_hello.png", 0, 0, 8, 4);
		mRabbitHelloTextureAtlas.clearRegionBorders(mRabbitHelloTextureRegion);
		
		// The idle sheet is smaller: 4 columns by 2 rows of 102-pixel frames gives 408x204.
		mRabbitIdleTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 408/scaleFactor, 204/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mRabbitIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRabbitIdleTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/rabbit/rabbit_idle.png", 0, 0, 4, 2);
		mRabbitIdleTextureAtlas.clearRegionBorders(mRabbitIdleTextureRegion);
		
		// A square sheet: 4 columns by 4 rows of 102-pixel frames gives 408x408.
		mRabbitMusicPlayTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 408/scaleFactor, 408/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mRabbitMusicPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRabbitMusicPlayTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/rabbit/rabbit_music_play.png", 0, 0, 4, 4);
		mRabbitMusicPlayTextureAtlas.clearRegionBorders(mRabbitMusicPlayTextureRegion);
		
		mRabbitMusicStartTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 816/scaleFactor, 408/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mRabbitMusicStartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRabbitMusicStartTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/rabbit/rabbit_music_start.png", 0, 0, 8, 4);
		mRabbitMusicStartTextureAtlas.clearRegionBorders(mRabbitMusicStartTextureRegion);
	}
	
	/**
	 * Requests the upload only when the atlas is not yet on the hardware, so repeated calls during
	 * animation do not upload it again. The same region object is returned every time.
	 */
	public ITiledTextureRegion getRabbitIdleTextureRegion() {
		if (!mRabbitIdleTextureAtlas.isLoadedToHardware()) {
			mRabbitIdleTextureAtlas.load();
		}
		return mRabbitIdleTextureRegion;
	}
	public ITiledTextureRegion getRabbitHaTextureRegion() {
		if (!mRabbitHaTextureAtlas.isLoadedToHardware()) {
			mRabbitHaTextureAtlas.load();
		}
		return mRabbitHaTextureRegion;
	}
	public ITiledTextureRegion getRabbitHelloTextureRegion() {
		if (!mRabbitHelloTextureAtlas.isLoadedToHardware()) {
			mRabbitHelloTextureAtlas.load();
		}
		return mRabbitHelloTextureRegion;
	}
	public ITiledTextureRegion getRabbitMusicPlayTextureRegion() {
		if (!mRabbitMusicPlayTextureAtlas.isLoadedToHardware()) {
			mRabbitMusicPlayTextureAtlas.load();
		}
		return mRabbitMusicPlayTextureRegion;
	}
	public ITiledTextureRegion getRabbitMusicStartTextureRegion() {
		if (!mRabbitMusicStartTextureAtlas.isLoadedToHardware()) {
			mRabbitMusicStartTextureAtlas.load();
		}
		return mRabbitMusicStartTextureRegion;
	}
	
	/**
	 * Unloads all five atlases. The regions stay in their fields, so any getter called afterwards
	 * uploads its atlas again before returning.
	 */
	public void unloadCharacter() {
		mRabbitIdleTextureAtlas.unload();
		mRabbitHaTextureAtlas.unload();
		mRabbitHelloTextureAtlas.unload();
		mRabbitMusicPlayTextureAtlas.unload();
		mRabbitMusicStartTextureAtlas.unload();
	}
}
