/*
 * Creates textures for two bubble images and 62 numbered thought images, loading each one to the
 * hardware only when its region is requested. Each thought atlas has a use count:
 * getThoughtsTextureRegion raises it and unloadThought lowers it, unloading the atlas when the
 * last user releases it, so every get must be matched by exactly one unload. The bubble atlases
 * are loaded on request in the same way, but nothing in this class unloads them.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturesThought {

	MainWallpaperService mService;


	// Thoughts
	public final int mThougtsNumber = 62;
	/**
	 * Use count per thought index, all zero at start. Its length follows mThougtsNumber, so valid
	 * indexes run from 0 to 61.
	 */
	private int active[] = new int[mThougtsNumber];

	private BitmapTextureAtlas mThoughtsTextureAtlas[] = new BitmapTextureAtlas[mThougtsNumber];
	private ITextureRegion mThoughtsTextureRegion[] = new ITextureRegion[mThougtsNumber];

	public TexturesThought(MainWallpaperService pService, boolean isLowResolution) {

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
// Bubbles
////////////////////////////////////////////////////////////////////////////////

		mBubble01TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 102 / multiplier, 102  / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBubble01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBubble01TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/thought/bubble_thoughts_0001.png", 0, 0);

		mBubble02TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 102 / multiplier, 102  / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBubble02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBubble02TextureAtlas, pService, "gfx/art_"+ resolutionPath +"/thought/bubble_thoughts_0002.png", 0, 0);




////////////////////////////////////////////////////////////////////////////////
// Thoughts
////////////////////////////////////////////////////////////////////////////////

		String thoughtName;
		// Zero-pads indexes below 10, so i = 7 loads thought_07.png and i = 42 loads
		// thought_42.png. All 62 atlases are created here, but none of them is loaded yet.
		for(int i=0;i<mThoughtsTextureAtlas.length;i++) {

			if(i < 10)
				thoughtName = "0" + i;
			else
				thoughtName = Integer.toString(i);

			// Each thought atlas is 74x56, or 37x28 when the divisor is 2.
			mThoughtsTextureAtlas[i] = new BitmapTextureAtlas(pService.getTextureManager(), 74 / multiplier, 56 / multiplier, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mThoughtsTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mThoughtsTextureAtlas[i], pService, "gfx/art_"+ resolutionPath +"/thought/thought_"+ thoughtName +".png", 0, 0);
		}


	}


	////////////////////////////////////////////////////////////////////////////////
	// Bubbles
	////////////////////////////////////////////////////////////////////////////////

	public ITextureRegion getBubble01TextureRegion() {
		if(!mBubble01TextureAtlas.isLoadedToHardware())
		{
			mBubble01TextureAtlas.load();
		}
		return mBubble01TextureRegion;
	}
	public ITextureRegion getBubble02TextureRegion() {
		if(!mBubble02TextureAtlas.isLoadedToHardware())
		{
			mBubble02TextureAtlas.load();
		}
		return mBubble02TextureRegion;
	}


	////////////////////////////////////////////////////////////////////////////////
	// Thoughts
	////////////////////////////////////////////////////////////////////////////////

	public ITextureRegion getThoughtsTextureRegion(int i) {

		// The atlas is loaded on the first request, and the count rises on every call, whether a
		// load happened or not, so it records how many callers hold this region. An index outside
		// 0 to 61 throws ArrayIndexOutOfBoundsException before anything changes.
		if(!mThoughtsTextureAtlas[i].isLoadedToHardware())
		{
			mThoughtsTextureAtlas[i].load();
		}
		active[i] +=1;
		return mThoughtsTextureRegion[i];
	}

	public void unloadThought(int i) {

		// Above 1, another caller still uses the atlas, so only the count drops. At 1 or below,
		// the count drops and the atlas is unloaded; for example, after two gets the first unload
		// leaves 1 and the second unloads.
		if(active[i] > 1)
		{
			active[i] -=1;
		}
		else
		{
			active[i] -=1;
			mThoughtsTextureAtlas[i].unload();
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	// TexturesHolders
	////////////////////////////////////////////////////////////////////////////////


	private BitmapTextureAtlas mBubble01TextureAtlas;
	private ITextureRegion mBubble01TextureRegion;
	private BitmapTextureAtlas mBubble02TextureAtlas;
	private ITextureRegion mBubble02TextureRegion;


}
