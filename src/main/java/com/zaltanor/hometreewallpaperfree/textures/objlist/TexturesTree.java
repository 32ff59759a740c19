/*
 * Prepares the tree island's textures: the tree body, its shadow, a window-light overlay and a
 * wheel, each in its own atlas built from the hdpi or ldpi asset folder. Construction only creates
 * the atlases and places the images, and each getter calls load() when its atlas is not yet on the
 * hardware. unloadTextures releases all four at once. Because the getters check the loaded state
 * on every call, a later getter call loads its atlas again once that atlas reports it is not
 * loaded.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturesTree {


	MainWallpaperService mService;


	/**
	 * isLowResolution switches to the ldpi folder and halves each atlas size with integer
	 * division; for example, the 614x794 tree atlas becomes 307x397.
	 */
	public TexturesTree(MainWallpaperService pService, boolean isLowResolution) {


		// Saving pService
		mService = pService;

		int multiplier;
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
// Tree
////////////////////////////////////////////////////////////////////////////////

		mTreeMainTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 614 / multiplier, 794  / multiplier, BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// clearRegionBorders is called right after the image is placed, for the tree and its
		// shadow only; the window-light and wheel atlases skip that step.
		mTreeMainTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeMainTextureAtlas, pService,"gfx/art_"+ resolutionPath +"/islands/tree/island_tree.png", 0, 0);
		mTreeMainTextureAtlas.clearRegionBorders(mTreeMainTextureRegion);

		mTreeMainShadowTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 184 / multiplier, 128 / multiplier, BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The shadow is read from the separate shadows folder, but it uses the same file name as
		// the tree image.
		mTreeMainShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeMainShadowTextureAtlas, pService,"gfx/art_"+ resolutionPath +"/islands/shadows/island_tree.png", 0, 0);
		mTreeMainShadowTextureAtlas.clearRegionBorders(mTreeMainShadowTextureRegion);



		mTreeWidowsLightTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 68 / multiplier, 140 / multiplier, BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The window-light overlay is 68x140 (34x70 when halved) and has its own atlas, so it
		// loads independently of the tree body.
		mTreeWidowsLightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeWidowsLightTextureAtlas, pService,"gfx/art_"+ resolutionPath +"/islands/tree/island_tree_light.png", 0, 0);


		mTreeWheelTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 194 / multiplier, 194  / multiplier, BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The wheel sits in a square 194x194 atlas, which becomes 97x97 on low resolution.
		mTreeWheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeWheelTextureAtlas, pService,"gfx/art_"+ resolutionPath +"/islands/tree/wheel.png", 0, 0);


	}


////////////////////////////////////////////////////////////////////////////////
// RenderTextures
////////////////////////////////////////////////////////////////////////////////

	public BitmapTextureAtlas getTreeMainTextureAtlas() {
		// The atlas getter and region getter for each image check the same atlas, so either one
		// can be called first.
		if(!mTreeMainTextureAtlas.isLoadedToHardware())
		{
			mTreeMainTextureAtlas.load();
		}
		return mTreeMainTextureAtlas;
	}
	public ITextureRegion getTreeMainTextureRegion() {
		if(!mTreeMainTextureAtlas.isLoadedToHardware())
		{
			mTreeMainTextureAtlas.load();
		}
		return mTreeMainTextureRegion;
	}
	/**
	 * The shadow has only a region getter, so this is the only method in the class that loads its
	 * atlas.
	 */
	public ITextureRegion getTreeMainShadowTextureRegion() {
		if(!mTreeMainShadowTextureAtlas.isLoadedToHardware())
		{
			mTreeMainShadowTextureAtlas.load();
		}
		return mTreeMainShadowTextureRegion;
	}


	public BitmapTextureAtlas getTreeWidowsLightTextureAtlas() {
		if(!mTreeWidowsLightTextureAtlas.isLoadedToHardware())
		{
			mTreeWidowsLightTextureAtlas.load();
		}
		return mTreeWidowsLightTextureAtlas;
	}
	public ITextureRegion getTreeWidowsLightTextureRegion() {
		if(!mTreeWidowsLightTextureAtlas.isLoadedToHardware())
		{
			mTreeWidowsLightTextureAtlas.load();
		}
		return mTreeWidowsLightTextureRegion;
	}


	public BitmapTextureAtlas getTreeWheelTextureAtlas() {
		if(!mTreeWheelTextureAtlas.isLoadedToHardware())
		{
			mTreeWheelTextureAtlas.load();
		}
		return mTreeWheelTextureAtlas;
	}
	public ITextureRegion getTreeWheelTextureRegion() {
		if(!mTreeWheelTextureAtlas.isLoadedToHardware())
		{
			mTreeWheelTextureAtlas.load();
		}
		return mTreeWheelTextureRegion;
	}

////////////////////////////////////////////////////////////////////////////////
// Unloading
////////////////////////////////////////////////////////////////////////////////

	public void unloadTextures() {
		// Calls unload on all four atlases without checking their loaded state. The regions stay
		// assigned, so the getters can load the atlases again and return the same region objects.
		mTreeMainTextureAtlas.unload();
		mTreeMainShadowTextureAtlas.unload();
		mTreeWidowsLightTextureAtlas.unload();
		mTreeWheelTextureAtlas.unload();
	}
	
////////////////////////////////////////////////////////////////////////////////
// TexturesHolders
////////////////////////////////////////////////////////////////////////////////

	// Tree
	private BitmapTextureAtlas mTreeMainTextureAtlas;
	/**
	 * Each region below refers into the atlas declared just before it, so it can only be drawn
	 * while that atlas is loaded.
	 */
	private ITextureRegion mTreeMainTextureRegion;

	private BitmapTextureAtlas mTreeMainShadowTextureAtlas;
	private ITextureRegion mTreeMainShadowTextureRegion;

	private BitmapTextureAtlas mTreeWidowsLightTextureAtlas;
	private ITextureRegion mTreeWidowsLightTextureRegion;

	private BitmapTextureAtlas mTreeWheelTextureAtlas;
	private ITextureRegion mTreeWheelTextureRegion;
	
}
