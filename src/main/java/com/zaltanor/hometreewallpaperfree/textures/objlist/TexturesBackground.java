/*
 * Builds the sky and light textures for the wallpaper scene: each image gets its own bitmap atlas,
 * except four star layers that share one, and each image is bound to a region. The constructor
 * only creates atlases and regions from assets. Each getter uploads its atlas to the GPU on first
 * use if it is not loaded yet. Regions that share an atlas are uploaded together, so the first
 * call to any of them covers the rest.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturesBackground {
	
	/**
	 * Kept so the getters can reach the engine's texture manager when they upload an atlas lazily.
	 */
	MainWallpaperService mService;
	
	private BitmapTextureAtlas mSunTextureAtlas;
	private ITextureRegion mSunTextureRegion;
	private BitmapTextureAtlas mMoonTextureAtlas;
	private ITextureRegion mMoonTextureRegion;
	private BitmapTextureAtlas mStarsTextureAtlas;
	private ITextureRegion mStarsBaseTextureRegion;
	private ITextureRegion mStarsBorderTextureRegion;
	private ITextureRegion mStarsGlowTextureRegion;
	private ITextureRegion mStarsShadowTextureRegion;
	private BitmapTextureAtlas mStarsSimpleTextureAtlas;
	private ITextureRegion mStarsSimpleTextureRegion;
	private BitmapTextureAtlas mStarsParticleTextureAtlas;
	private ITextureRegion mStarsParticleTextureRegion;
	private BitmapTextureAtlas mFlameGlowTextureAtlas;
	private ITextureRegion mFlameGlowTextureRegion;
	
	/**
	 * isLowRes switches every atlas to half size and the asset folder to art_ldpi; no atlas is
	 * uploaded to hardware here.
	 */
	public TexturesBackground(final MainWallpaperService service, boolean isLowRes) {
		mService = service;
		
		// scale divides every atlas size and offset below, so the ldpi images must be exactly half
		// the hdpi ones to fit.
		int scale = 1;
		String scaleStr = "hdpi";
		if (isLowRes == true) {
			scale = 2;
			scaleStr = "ldpi";
		}

		// Sun atlas is 176x176 at scale 1 and 88x88 at scale 2, holding one region at the origin.
		mSunTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 176/scale, 176/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mSunTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mSunTextureAtlas, service, "gfx/art_" + scaleStr + "/background/sun.png", 0, 0);
		
		mMoonTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 144/scale, 164/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mMoonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mMoonTextureAtlas, service, "gfx/art_" + scaleStr + "/background/moon.png", 0, 0);

		// One 128x128 atlas is cut into four 64x64 quadrants for the star layers (32x32 each at
		// low resolution). It is the only atlas here using premultiplied-alpha bilinear filtering.
		mStarsTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 128/scale, 128/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mStarsBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mStarsTextureAtlas, service, "gfx/art_" + scaleStr + "/background/stars/stars_base.png", 0, 0);
		// Offsets track scale: the border quadrant sits at x=64 in hdpi and x=32 in ldpi, so each
		// image must not exceed half the atlas width.
		mStarsBorderTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mStarsTextureAtlas, service, "gfx/art_" + scaleStr + "/background/stars/stars_border.png", 64/scale, 0);
		mStarsGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mStarsTextureAtlas, service, "gfx/art_" + scaleStr + "/background/stars/stars_glow.png", 0, 64/scale);
		mStarsShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mStarsTextureAtlas, service, "gfx/art_" + scaleStr + "/background/stars/stars_shadow.png", 64/scale, 64/scale);

		mStarsSimpleTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 64/scale, 64/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mStarsSimpleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mStarsSimpleTextureAtlas, service, "gfx/art_" + scaleStr + "/background/stars/star_simple.png", 0, 0);
		
		// Smallest atlas: 16x16, or 8x8 at low resolution.
		mStarsParticleTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 16/scale, 16/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mStarsParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mStarsParticleTextureAtlas, service, "gfx/art_" + scaleStr + "/background/stars/star_particle.png", 0, 0);
		
		mFlameGlowTextureAtlas = new BitmapTextureAtlas(
				service.getTextureManager(), 128/scale, 128/scale, 
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mFlameGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mFlameGlowTextureAtlas, service, "gfx/art_" + scaleStr + "/vfx/light.png", 0, 0);
	}
	
	/**
	 * Getters follow one pattern: if the atlas is not on the GPU yet, it is queued for loading
	 * through the engine's texture manager, then the region is returned. Calling again after the
	 * upload does nothing extra.
	 */
	public ITextureRegion getSunCoreTextureRegion() {
		if (mSunTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mSunTextureAtlas);

		return mSunTextureRegion;
	}
	
	public ITextureRegion getMoonTextureRegion() {
		if (mMoonTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mMoonTextureAtlas);

		return mMoonTextureRegion;
	}
	
	/**
	 * Returns the shared star atlas itself, after making sure it is loaded, for callers that need
	 * the texture rather than one region.
	 */
	public BitmapTextureAtlas getStarsTextureAtlas() {
		if (mStarsTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mStarsTextureAtlas);

		return mStarsTextureAtlas;
	}

	/**
	 * The base, border, glow and shadow getters all check the same atlas, so whichever is called
	 * first loads all four layers.
	 */
	public ITextureRegion getStarsBaseTextureRegion() {
		if (mStarsTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mStarsTextureAtlas);

		return mStarsBaseTextureRegion;
	}
	
	public ITextureRegion getStarsBorderTextureRegion() {
		if (mStarsTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mStarsTextureAtlas);

		return mStarsBorderTextureRegion;
	}

	public ITextureRegion getStarsGlowTextureRegion() {
		if (mStarsTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mStarsTextureAtlas);

		return mStarsGlowTextureRegion;
	}

	public ITextureRegion getStarsShadowTextureRegion() {
		if (mStarsTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mStarsTextureAtlas);

		return mStarsShadowTextureRegion;
	}
	
	public ITextureRegion getStarsSimpleTextureRegion() {
		if (mStarsSimpleTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mStarsSimpleTextureAtlas);

		return mStarsSimpleTextureRegion;
	}

	public ITextureRegion getStarsParticleTextureRegion() {
		if (mStarsParticleTextureAtlas.isLoadedToHardware() == false)
			mService.getEngine().getTextureManager().loadTexture(mStarsParticleTextureAtlas);

		return mStarsParticleTextureRegion;
	}
	
	/**
	 * Unlike the other getters, the flame glow atlas is loaded by calling load() on the atlas
	 * directly instead of going through the engine's texture manager.
	 */
	public BitmapTextureAtlas getFlameGlowTextureAtlas() {
		if (mFlameGlowTextureAtlas.isLoadedToHardware() == false)
			mFlameGlowTextureAtlas.load();

		return mFlameGlowTextureAtlas;
	}

	public ITextureRegion getFlameGlowTextureRegion() {
		if (mFlameGlowTextureAtlas.isLoadedToHardware() == false)
			mFlameGlowTextureAtlas.load();

		return mFlameGlowTextureRegion;
	}
	
}
