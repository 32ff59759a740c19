/*
 * Packs four white cloud images side by side into one shared atlas and hands out their regions.
 * The constructor chooses hdpi or ldpi sizes, places the clouds at fixed horizontal offsets, then
 * calls clearRegionBorders on the atlas with all four regions. Every getter first makes sure the
 * shared atlas is loaded to hardware, so whichever getter runs first triggers the upload and later
 * calls skip it.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturesClouds {
	
	/**
	 * The constructor uses this for the texture manager and asset context; the getters use its
	 * engine to load the atlas on demand.
	 */
	MainWallpaperService mService;
	
	/**
	 * One atlas backs all four cloud regions, so loading it once makes every region drawable.
	 */
	private BitmapTextureAtlas mCloudsWhiteSimpleTextureAtlas;
	private ITextureRegion mCloudsWhiteSimple01TextureRegion;
	private ITextureRegion mCloudsWhiteSimple02TextureRegion;
	private ITextureRegion mCloudsWhiteSimple03TextureRegion;
	private ITextureRegion mCloudsWhiteSimple04TextureRegion;

	public TexturesClouds(MainWallpaperService pService, boolean lowResolution)
	{
		mService = pService;
		
		int mAtlasDivide = 1;
		String mAtlasPath = "hdpi";
		
		if (lowResolution)
		{
			mAtlasDivide = 2;
			mAtlasPath = "ldpi";
		}
		

		// 448 x 128 at hdpi, 224 x 64 at ldpi. It uses premultiplied-alpha bilinear filtering,
		// unlike the plain bilinear of the other atlases.
		mCloudsWhiteSimpleTextureAtlas = 
				new BitmapTextureAtlas(
						mService.getTextureManager(), 
						448 / mAtlasDivide, 
						128 / mAtlasDivide,
						BitmapTextureFormat.RGBA_8888, 
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mCloudsWhiteSimple01TextureRegion =
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mCloudsWhiteSimpleTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/background/clouds/clouds_white_a_simple_01.png", 
		    			0, 
		    			0);

		// The x offsets 0, 100, 212 and 320 cap the cloud widths at 100, 112, 108 and 128 pixels
		// in the 448-wide atlas. At ldpi they become 0, 50, 106 and 160 in a 224-wide atlas.
		mCloudsWhiteSimple02TextureRegion = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mCloudsWhiteSimpleTextureAtlas, 
						mService,
		    			"gfx/art_" + mAtlasPath + "/background/clouds/clouds_white_a_simple_02.png",
		    			(100/mAtlasDivide), 
		    			0);
		
		mCloudsWhiteSimple03TextureRegion = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mCloudsWhiteSimpleTextureAtlas,
						mService,
		    			"gfx/art_" + mAtlasPath + "/background/clouds/clouds_white_a_simple_03.png",
		    			(212/mAtlasDivide), 
		    			0);
		
		mCloudsWhiteSimple04TextureRegion = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mCloudsWhiteSimpleTextureAtlas,
						mService,
		    			"gfx/art_" + mAtlasPath + "/background/clouds/clouds_white_a_simple_04.png",
		    			(320/mAtlasDivide), 
		    			0);
		
		// Called only after all four regions are placed, so it receives every region that shares
		// this atlas.
		mCloudsWhiteSimpleTextureAtlas.clearRegionBorders(
				mCloudsWhiteSimple01TextureRegion, 
				mCloudsWhiteSimple02TextureRegion, 
				mCloudsWhiteSimple03TextureRegion, 
				mCloudsWhiteSimple04TextureRegion);
	}
	
	/**
	 * Loads the shared atlas through the engine's texture manager if it is not yet on the
	 * hardware, then returns it.
	 */
	public BitmapTextureAtlas getCloudsWhiteSimpleTextureAtlas()
	{
		if (!mCloudsWhiteSimpleTextureAtlas.isLoadedToHardware())
		{
			mService.getEngine().getTextureManager().loadTexture(mCloudsWhiteSimpleTextureAtlas);
		}
		
		return mCloudsWhiteSimpleTextureAtlas;
	}

	/**
	 * Each region getter runs the same load-if-needed check before returning its region, so the
	 * region is drawable no matter which getter is called first.
	 */
	public ITextureRegion getCloudsWhiteSimple01TextureRegion()
	{
		if (!mCloudsWhiteSimpleTextureAtlas.isLoadedToHardware())
		{
			mService.getEngine().getTextureManager().loadTexture(mCloudsWhiteSimpleTextureAtlas);
		}
		
		return mCloudsWhiteSimple01TextureRegion;
	}
	
	public ITextureRegion getCloudsWhiteSimple02TextureRegion()
	{
		if (!mCloudsWhiteSimpleTextureAtlas.isLoadedToHardware())
		{
			mService.getEngine().getTextureManager().loadTexture(mCloudsWhiteSimpleTextureAtlas);
		}
		
		return mCloudsWhiteSimple02TextureRegion;
	}
	
	public ITextureRegion getCloudsWhiteSimple03TextureRegion()
	{
		if (!mCloudsWhiteSimpleTextureAtlas.isLoadedToHardware())
		{
			mService.getEngine().getTextureManager().loadTexture(mCloudsWhiteSimpleTextureAtlas);
		}
		
		return mCloudsWhiteSimple03TextureRegion;
	}
	
	public ITextureRegion getCloudsWhiteSimple04TextureRegion()
	{
		if (!mCloudsWhiteSimpleTextureAtlas.isLoadedToHardware())
		{
			mService.getEngine().getTextureManager().loadTexture(mCloudsWhiteSimpleTextureAtlas);
		}
		
		return mCloudsWhiteSimple04TextureRegion;
	}
}
