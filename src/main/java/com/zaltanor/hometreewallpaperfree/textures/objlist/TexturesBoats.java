/*
 * Builds the textures for the boats and the characters that ride or idle on them, ready for
 * sprites to draw. The constructor does all the work in one pass. It picks a resolution tier, then
 * for each picture creates its own bitmap atlas sized for that tier and cuts one region from it.
 * Static pictures get a plain region, and animations get a tiled region split into frames. The
 * constructor only builds the atlases and regions; it never loads them to hardware.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesBoats {
	
	/**
	 * Set once in the constructor. It supplies the texture manager that owns every atlas and
	 * serves as the context that assets are read from.
	 */
	MainWallpaperService mService;
	
	/**
	 * Each atlas in this class holds exactly one image, so its paired region always starts at the
	 * atlas origin (0, 0). Fields typed ITiledTextureRegion hold animation frames; the others hold
	 * one still image.
	 */
	BitmapTextureAtlas mBaloonTextureAtlas;
	public ITextureRegion mBaloonTextureRegion;

	BitmapTextureAtlas mBatBoatTextureAtlas;
	public ITextureRegion mBatBoatTextureRegion;
	
	/**
	 * The black and gray bat animations use identical atlas sizes and grids, so the two files are
	 * expected to share a frame layout.
	 */
	BitmapTextureAtlas mBatBlackSleepIdleTextureAtlas;
	public ITiledTextureRegion mBatBlackSleepIdleTextureRegion;
	
	BitmapTextureAtlas mBatGraySleepIdleTextureAtlas;
	public ITiledTextureRegion mBatGraySleepIdleTextureRegion;

	BitmapTextureAtlas mCatBoatTextureAtlas;
	public ITiledTextureRegion mCatBoatTextureRegion;
	
	BitmapTextureAtlas mCatBoatFishTextureAtlas;
	public ITiledTextureRegion mCatBoatFishTextureRegion;
	
	BitmapTextureAtlas mElfBoatTextureAtlas;
	public ITiledTextureRegion mElfBoatTextureRegion;

	BitmapTextureAtlas mGirlBoatTextureAtlas;
	public ITextureRegion mGirlBoatTextureRegion;
	
	BitmapTextureAtlas mGirlIdleAnimTextureAtlas;
	public ITiledTextureRegion mGirlIdleAnimTextureRegion;

	BitmapTextureAtlas mHedgehogBoatTextureAtlas;
	public ITextureRegion mHedgehogBoatTextureRegion;
	
	BitmapTextureAtlas mHedgehogReadTextureAtlas;
	public ITiledTextureRegion mHedgehogReadTextureRegion;
	
	BitmapTextureAtlas mMouseBoatTextureAtlas;
	public ITextureRegion mMouseBoatTextureRegion;
	
	BitmapTextureAtlas mPandaBoatTextureAtlas;
	public ITextureRegion mPandaBoatTextureRegion;
	
	BitmapTextureAtlas mRabbitBoatTextureAtlas;
	public ITextureRegion mRabbitBoatTextureRegion;
	
	BitmapTextureAtlas mRabbitMusicPlayTextureAtlas;
	public ITiledTextureRegion mRabbitMusicPlayTextureRegion;

	public TexturesBoats(MainWallpaperService pService, boolean lowResolution)
	{
		mService = pService;
		
		// Every atlas size below is written for hdpi art and divided by this value. All of those
		// sizes are even, so halving is exact, e.g. 496 x 424 becomes 248 x 212.
		int mAtlasDivide = 1;
		// Selects the asset folder, so the same file name resolves to "gfx/art_hdpi/..." or
		// "gfx/art_ldpi/...". The ldpi images must be half-size to fit the halved atlases.
		String mAtlasPath = "hdpi";
		
		// Both settings change together, so an atlas size and the folder it is filled from always
		// match one tier.
		if (lowResolution)
		{
			mAtlasDivide = 2;
			mAtlasPath = "ldpi";
		}
		
		// Every atlas here uses full 32-bit RGBA with bilinear filtering. The image placed at (0,
		// 0) must fit inside the atlas, so each width and height matches its image for the chosen
		// tier.
		mBaloonTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						118/mAtlasDivide, 
						220/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		// A plain region placed at x = 0, y = 0 of its own atlas, covering the whole balloon
		// image.
		mBaloonTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBaloonTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/balloon.png",
		    			0,
		    			0);
		
		mBatBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						134/mAtlasDivide, 
						94/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mBatBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBatBoatTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/bat_boat.png",
		    			0,
		    			0);
		
		mBatBlackSleepIdleTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						272/mAtlasDivide, 
						344/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);

		// The last two arguments are tile columns then rows. Here a 4 x 4 grid gives 16 frames,
		// each a quarter of the image's width and height.
		mBatBlackSleepIdleTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mBatBlackSleepIdleTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/characters/bat_black/bat_black_sleep_idle.png",
		    			0, 
		    			0,
		    			4,
		    			4);
		
		mBatGraySleepIdleTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						272/mAtlasDivide, 
						344/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mBatGraySleepIdleTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mBatGraySleepIdleTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/characters/bat_gray/bat_gray_sleep_idle.png",
		    			0, 
		    			0,
		    			4,
		    			4);

		// The largest boat atlas: 496 x 424 at hdpi, 248 x 212 at ldpi.
		mCatBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						496/mAtlasDivide, 
						424/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mCatBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mCatBoatTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/cat_boat.png",
		    			0, 
		    			0,
		    			4, 
		    			4);
		
		mCatBoatFishTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						320/mAtlasDivide, 
						120/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		// 8 columns by 4 rows, giving 32 frames laid out wider than tall.
		mCatBoatFishTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mCatBoatFishTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/cat_boat_fish.png",
		    			0, 
		    			0,
		    			8, 
		    			4);

		mElfBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						544/mAtlasDivide, 
						624/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		// The grid order is the reverse of the fish: 4 columns by 8 rows, still 32 frames.
		// Swapping the two numbers would cut the frames wrongly.
		mElfBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mElfBoatTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/elf_boat.png",
		    			0, 
		    			0,
		    			4, 
		    			8);
		
		// The smallest atlas: 82 x 28, or 41 x 14 in low resolution.
		mGirlBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						82/mAtlasDivide, 
						28/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mGirlBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mGirlBoatTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/girl_boat.png",
		    			0,
		    			0);
		
		mGirlIdleAnimTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						432/mAtlasDivide, 
						70/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		// 8 columns by 1 row, so the idle animation is a single horizontal strip of 8 frames.
		mGirlIdleAnimTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mGirlIdleAnimTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/characters/girl/girl_idle.png",
		    			0, 
		    			0,
		    			8, 
		    			1);
		
		mHedgehogBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						320/mAtlasDivide,
						296/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		// Although its atlas is large (320 x 296), this boat is a single still region and not a
		// tiled one.
		mHedgehogBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mHedgehogBoatTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/hedgehog_boat.png",
		    			0, 
		    			0);
		
		mHedgehogReadTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						284/mAtlasDivide, 
						308/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mHedgehogReadTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mHedgehogReadTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/characters/hedgehog/hedgehog_read.png",
		    			0, 
		    			0,
		    			4,
		    			4);
		
		mMouseBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						140/mAtlasDivide, 
						86/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mMouseBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mMouseBoatTextureAtlas,
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/mouse_boat.png",
		    			0,
		    			0);
		
		mPandaBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						66/mAtlasDivide, 
						68/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mPandaBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mPandaBoatTextureAtlas,
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/panda_boat.png",
		    			0,
		    			0);
		
		mRabbitBoatTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						142/mAtlasDivide, 
						74/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		mRabbitBoatTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mRabbitBoatTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/boats/rabbit_boat.png",
		    			0,
		    			0);
		
		// A square atlas: 408 x 408 at hdpi, 204 x 204 at ldpi.
		mRabbitMusicPlayTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						408/mAtlasDivide, 
						408/mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR);
		
		// A 4 x 4 grid, giving 16 frames for the rabbit's music animation.
		mRabbitMusicPlayTextureRegion =  
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						mRabbitMusicPlayTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/characters/rabbit/rabbit_music_play.png",
		    			0, 
		    			0,
		    			4,
		    			4);

	}
}
