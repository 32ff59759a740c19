/*
 * Builds one texture atlas per sea sprite (a fog strip, six lily images and a whitecaps sheet cut
 * into a 4 by 4 grid) and hands out their regions on demand. The constructor picks an asset folder
 * and a size divisor from the resolution flag, creates each atlas sized for its image, and places
 * the image at the atlas origin without loading anything. Each getter checks whether its atlas is
 * loaded to hardware and calls load() if not, so the first request for a sprite triggers its load
 * and later calls just return the stored object. A sprite's atlas getter and region getter check
 * the same atlas, so calling either one first is enough.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesSea {


	MainWallpaperService mService;


	/**
	 * isLowResolution selects the ldpi asset folder and halves every atlas dimension; otherwise
	 * the hdpi folder and full sizes are used. pService must already provide a texture manager,
	 * because every atlas is created against pService.getTextureManager() here.
	 */
	public TexturesSea(MainWallpaperService pService, boolean isLowResolution) {

		mService = pService;

		// Integer divisor applied to each hard-coded atlas size; for example, the 206x52 fog atlas
		// becomes 103x26 when it is 2.
		int multiplier;
		// Inserted into every asset path as gfx/art_<folder>/sea/..., so the hdpi and ldpi folders
		// must both contain files with the same names.
		String resolutionPath;

		if(!isLowResolution)
		{
			multiplier = 1;
			resolutionPath = "hdpi";
		}
		else
		{
			multiplier = 2;
			resolutionPath = "ldpi";
		}


////////////////////////////////////////////////////////////////////////////////
// Fog
////////////////////////////////////////////////////////////////////////////////


		// Fog
		mFogTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 206  / multiplier, 52 / multiplier , BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Places the fog image at (0,0), so the atlas (206x52, or 103x26 on low resolution) must
		// be at least as large as the image in the chosen folder.
		mFogTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFogTextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/fogt2.png", 0, 0);

////////////////////////////////////////////////////////////////////////////////
// Lilies
////////////////////////////////////////////////////////////////////////////////

		mLily01TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 52 / multiplier, 26 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each lily gets its own atlas instead of sharing one. Lilies 01 to 04 use 52x26 (26x13
		// when halved), lily 05 uses 36x16 and lily 06 uses 44x22.
		mLily01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLily01TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/lily0001.png", 0, 0);

		mLily02TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 52 / multiplier, 26 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLily02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLily02TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/lily0002.png", 0, 0);

		mLily03TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 52 / multiplier, 26 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLily03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLily03TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/lily0003.png", 0, 0);

		mLily04TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 52 / multiplier, 26 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLily04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLily04TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/lily0004.png", 0, 0);

		mLily05TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 36 / multiplier, 16 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLily05TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLily05TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/lily0005.png", 0, 0);

		mLily06TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 44 / multiplier, 22 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLily06TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLily06TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/lily0006.png", 0, 0);

////////////////////////////////////////////////////////////////////////////////
// Sea animation
////////////////////////////////////////////////////////////////////////////////

		mWhiteCapsTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 410 / multiplier, 410 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Splits whitecaps.png into 4 columns by 4 rows, giving a tiled region of 16 frames; the
		// atlas is 410x410, or 205x205 with the low-resolution divisor.
		mWhiteCapsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mWhiteCapsTextureAtlas, pService, "gfx/art_"+ resolutionPath +"/sea/whitecaps.png", 0, 0, 4, 4);

	}



////////////////////////////////////////////////////////////////////////////////
// RenderTextures
////////////////////////////////////////////////////////////////////////////////

	
	public BitmapTextureAtlas getFogTextureAtlas() {
		// load() is called only while the atlas reports it is not on the hardware, so repeated
		// getter calls do not load it again.
		if(!mFogTextureAtlas.isLoadedToHardware())
		{
			 mFogTextureAtlas.load();
		}
		return mFogTextureAtlas;
	}
	public ITextureRegion getFogTextureRegion() {
		// Same check as the atlas getter: whichever of the two runs first loads the shared fog
		// atlas.
		if(!mFogTextureAtlas.isLoadedToHardware())
		{
			 mFogTextureAtlas.load();
		}
		return mFogTextureRegion;
	}


////////////////////////////////////////////////////////////////////////////////
// Lilies
////////////////////////////////////////////////////////////////////////////////

	public BitmapTextureAtlas getLily01TextureAtlas() {
		// Every lily getter pair checks and loads only its own atlas, so drawing one lily never
		// loads the other five.
		if(!mLily01TextureAtlas.isLoadedToHardware())
		{
			mLily01TextureAtlas.load();
		}
		return mLily01TextureAtlas;
	}
	public ITextureRegion getLily01TextureRegion() {
		if(!mLily01TextureAtlas.isLoadedToHardware())
		{
			mLily01TextureAtlas.load();
		}
		return mLily01TextureRegion;
	}

	public BitmapTextureAtlas getLily02TextureAtlas() {
		if(!mLily02TextureAtlas.isLoadedToHardware())
		{
			mLily02TextureAtlas.load();
		}
		return mLily02TextureAtlas;
	}
	public ITextureRegion getLily02TextureRegion() {
		if(!mLily02TextureAtlas.isLoadedToHardware())
		{
			mLily02TextureAtlas.load();
		}
		return mLily02TextureRegion;
	}

	public BitmapTextureAtlas getLily03TextureAtlas() {
		if(!mLily03TextureAtlas.isLoadedToHardware())
		{
			mLily03TextureAtlas.load();
		}
		return mLily03TextureAtlas;
	}
	public ITextureRegion getLily03TextureRegion() {
		if(!mLily03TextureAtlas.isLoadedToHardware())
		{
			mLily03TextureAtlas.load();
		}
		return mLily03TextureRegion;
	}

	public BitmapTextureAtlas getLily04TextureAtlas() {
		if(!mLily04TextureAtlas.isLoadedToHardware())
		{
			mLily04TextureAtlas.load();
		}
		return mLily04TextureAtlas;
	}
	public ITextureRegion getLily04TextureRegion() {
		if(!mLily04TextureAtlas.isLoadedToHardware())
		{
			mLily04TextureAtlas.load();
		}
		return mLily04TextureRegion;
	}

	public BitmapTextureAtlas getLily05TextureAtlas() {
		if(!mLily05TextureAtlas.isLoadedToHardware())
		{
			mLily05TextureAtlas.load();
		}
		return mLily05TextureAtlas;
	}
	public ITextureRegion getLily05TextureRegion() {
		if(!mLily05TextureAtlas.isLoadedToHardware())
		{
			mLily05TextureAtlas.load();
		}
		return mLily05TextureRegion;
	}

	public BitmapTextureAtlas getLily06TextureAtlas() {
		if(!mLily06TextureAtlas.isLoadedToHardware())
		{
			mLily06TextureAtlas.load();
		}
		return mLily06TextureAtlas;
	}
	public ITextureRegion getLily06TextureRegion() {
		if(!mLily06TextureAtlas.isLoadedToHardware())
		{
			mLily06TextureAtlas.load();
		}
		return mLily06TextureRegion;
	}

////////////////////////////////////////////////////////////////////////////////
// Sea animation
////////////////////////////////////////////////////////////////////////////////

	public BitmapTextureAtlas getWhiteCapsTextureAtlas() {
		// Loads the whitecaps atlas on first use.
		if(!mWhiteCapsTextureAtlas.isLoadedToHardware())
		{
			mWhiteCapsTextureAtlas.load();
		}
		return mWhiteCapsTextureAtlas;
	}

	public ITiledTextureRegion getWhiteCapsTextureRegion() {
		// Returns the tiled region so callers can pick among its 16 frames. The atlas is checked
		// here too, in case getWhiteCapsTextureAtlas was never called.
		if(!mWhiteCapsTextureAtlas.isLoadedToHardware())
		{
			mWhiteCapsTextureAtlas.load();
		}
		return mWhiteCapsTextureRegion;
	}

	
////////////////////////////////////////////////////////////////////////////////
// TexturesHolders
////////////////////////////////////////////////////////////////////////////////

	private BitmapTextureAtlas mFogTextureAtlas;
	/**
	 * Each region below is bound to the atlas declared just before it, and the getters rely on
	 * that pairing to decide which atlas to load.
	 */
	private ITextureRegion mFogTextureRegion;

	private BitmapTextureAtlas mLily01TextureAtlas;
	private ITextureRegion mLily01TextureRegion;
	private BitmapTextureAtlas mLily02TextureAtlas;
	private ITextureRegion mLily02TextureRegion;
	private BitmapTextureAtlas mLily03TextureAtlas;
	private ITextureRegion mLily03TextureRegion;
	private BitmapTextureAtlas mLily04TextureAtlas;
	private ITextureRegion mLily04TextureRegion;
	private BitmapTextureAtlas mLily05TextureAtlas;
	private ITextureRegion mLily05TextureRegion;
	private BitmapTextureAtlas mLily06TextureAtlas;
	private ITextureRegion mLily06TextureRegion;

	// Sea animation
	private BitmapTextureAtlas mWhiteCapsTextureAtlas;
	/**
	 * Tiled rather than plain because its image holds the 4x4 frame grid set up in the
	 * constructor.
	 */
	private ITiledTextureRegion mWhiteCapsTextureRegion;
	
}
