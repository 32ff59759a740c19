/*
 * Builds the texture atlases for the little panda's five animations and hands them out. Each atlas
 * holds one sprite sheet, cut into a grid of frames. The constructor picks full-size or half-size
 * art once, then creates every atlas and region without uploading anything. Each getter uploads
 * its own atlas to the GPU only when that atlas is not already on the hardware, then returns the
 * region. unloadCharacter releases all five atlases, and a later getter call loads an atlas again.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesPandaLittle {
	/**
	 * Supplies the texture manager for every atlas and the context used to open the asset files.
	 */
	MainWallpaperService mService;
	
	BitmapTextureAtlas mPandaLittleDanceTextureAtlas;
	ITiledTextureRegion mPandaLittleDanceTextureRegion;
	
	BitmapTextureAtlas mPandaLittleDoTextureAtlas;
	ITiledTextureRegion mPandaLittleDoTextureRegion;
	
	BitmapTextureAtlas mPandaLittleDoInTextureAtlas;
	ITiledTextureRegion mPandaLittleDoInTextureRegion;
	
	BitmapTextureAtlas mPandaLittleIdleTextureAtlas;
	ITiledTextureRegion mPandaLittleIdleTextureRegion;
	
	BitmapTextureAtlas mPandaLittleTeaTextureAtlas;
	ITiledTextureRegion mPandaLittleTeaTextureRegion;
	
	
	public TexturesPandaLittle(MainWallpaperService pService, boolean lowMemory) 
	{
		mService = pService;
		
		// With lowMemory the sheets come from the ldpi folder, and every atlas size is halved by
		// integer division. For example, the dance atlas shrinks from 416x208 to 208x104, and each
		// 52x52 frame becomes 26x26. The image files in each folder must match these sizes.
		int scaleFactor = 1;
		String artFolderName = "hdpi";
		
		if (lowMemory) 
		{
			scaleFactor = 2;
			artFolderName = "ldpi";
		}
		// The atlas is exactly the size of its sheet: 8 columns by 4 rows of 52-pixel frames gives
		// 416x208. The sheet is placed at the atlas origin (0, 0), and the same layout holds for
		// the tea sheet below.
		mPandaLittleDanceTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/scaleFactor, 208/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mPandaLittleDanceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaLittleDanceTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/panda_little/panda_little_dance.png", 0, 0, 8, 4);
		
		// 8 columns by 2 rows of 52-pixel frames gives 416x104. The do-in sheet below uses the
		// same layout.
		mPandaLittleDoTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/scaleFactor, 104/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mPandaLittleDoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaLittleDoTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/panda_little/panda_little_do.png", 0, 0, 8, 2);
		
		mPandaLittleDoInTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/scaleFactor, 104/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mPandaLittleDoInTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaLittleDoInTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/panda_little/panda_little_do_in.png", 0, 0, 8, 2);
		
		// A single row of eight frames, so the height is one frame: 52 pixels, or 26 in low-memory
		// mode.
		mPandaLittleIdleTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/scaleFactor, 52/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mPandaLittleIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaLittleIdleTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/panda_little/panda_little_idle.png", 0, 0, 8, 1);
		
		mPandaLittleTeaTextureAtlas = new BitmapTextureAtlas(mService.getTextureManager(), 416/scaleFactor, 208/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mPandaLittleTeaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaLittleTeaTextureAtlas, mService, "gfx/art_" + artFolderName +"/characters/panda_little/panda_little_tea.png", 0, 0, 8, 4);
	}
	
	
	/**
	 * The upload waits until first use, so atlases for animations that are never requested are
	 * never sent to the GPU. Every call returns the same region object.
	 */
	public ITiledTextureRegion getPandaLittleDanceTextureRegion() {
		if (!mPandaLittleDanceTextureAtlas.isLoadedToHardware()) {
			mPandaLittleDanceTextureAtlas.load();
		}
		return mPandaLittleDanceTextureRegion;
	}
	public ITiledTextureRegion getPandaLittleDoTextureRegion() {
		if (!mPandaLittleDoTextureAtlas.isLoadedToHardware()) {
			mPandaLittleDoTextureAtlas.load();
		}
		return mPandaLittleDoTextureRegion;
	}
	public ITiledTextureRegion getPandaLittleDoInTextureRegion() {
		if (!mPandaLittleDoInTextureAtlas.isLoadedToHardware()) {
			mPandaLittleDoInTextureAtlas.load();
		}
		return mPandaLittleDoInTextureRegion;
	}
	public ITiledTextureRegion getPandaLittleIdleTextureRegion() {
		if (!mPandaLittleIdleTextureAtlas.isLoadedToHardware()) {
			mPandaLittleIdleTextureAtlas.load();
		}
		return mPandaLittleIdleTextureRegion;
	}
	public ITiledTextureRegion getPandaLittleTeaTextureRegion() {
		if (!mPandaLittleTeaTextureAtlas.isLoadedToHardware()) {
			mPandaLittleTeaTextureAtlas.load();
		}
		return mPandaLittleTeaTextureRegion;
	}
	
	/**
	 * Unloads all five atlases together. The region fields are kept, so a later getter call
	 * reloads its atlas and returns the same region.
	 */
	public void unloadCharacter() {
		mPandaLittleDanceTextureAtlas.unload();
		mPandaLittleDoTextureAtlas.unload();
		mPandaLittleDoInTextureAtlas.unload();
		mPandaLittleIdleTextureAtlas.unload();
		mPandaLittleTeaTextureAtlas.unload();
	}
}
