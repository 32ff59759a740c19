/*
 * Builds the hedgehog's three animation sheets as texture atlases and returns each one as a tiled
 * region. The constructor picks hdpi or ldpi art and halves the atlas sizes for ldpi, but uploads
 * nothing. Each getter loads its atlas to the GPU on first request. unloadCharacter frees all
 * three, after which a getter loads its atlas again if the atlas reports it is not loaded.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesHedgehog
{
    MainWallpaperService mService;

    BitmapTextureAtlas mEmotionTextureAtlas;
    ITiledTextureRegion mEmotionTextureRegion;

    BitmapTextureAtlas mListTextureAtlas;
    ITiledTextureRegion mListTextureRegion;

    BitmapTextureAtlas mReadTextureAtlas;
    ITiledTextureRegion mReadTextureRegion;


    public TexturesHedgehog(MainWallpaperService pService, boolean host_lowres)
    {
        mService = pService;
        int div = 1;
        String artFolderName = "";

        if( !host_lowres)
        {
            div = 1;
            artFolderName = "hdpi";
        }
        else
        {
            div = 2;
            artFolderName = "ldpi";
        }

        // The sheet sits at (0, 0) and is cut into 8 × 4 equal frames; if it fills this hdpi
        // atlas, each frame is 568 / 8 = 71 by 308 / 4 = 77 pixels.
        mEmotionTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 568/div, 308/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mEmotionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mEmotionTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/hedgehog/hedgehog_emotion.png", 0, 0, 8, 4);

        mListTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 568/div, 308/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mListTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mListTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/hedgehog/hedgehog_list.png", 0, 0, 8, 4);

        // The read sheet has 4 columns in half the width, so 284 / 4 = 71 keeps the same 71 × 77
        // frame as the other two sheets.
        mReadTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 284/div, 308/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mReadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mReadTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/hedgehog/hedgehog_read.png", 0, 0, 4, 4);
    }

    /**
     * Loads the atlas only when it is not yet on the GPU, then returns the region built in the
     * constructor; the other two getters follow the same pattern.
     */
    public ITiledTextureRegion getEmotionTextureRegion()
    {
        if( !mEmotionTextureAtlas.isLoadedToHardware() ) {
            mEmotionTextureAtlas.load();
        }
        return mEmotionTextureRegion;
    }

    public ITiledTextureRegion getListTextureRegion()
    {
        if( !mListTextureAtlas.isLoadedToHardware() ) {
            mListTextureAtlas.load();
        }
        return mListTextureRegion;
    }

    public ITiledTextureRegion getReadTextureRegion()
    {
        if( !mReadTextureAtlas.isLoadedToHardware() ) {
            mReadTextureAtlas.load();
        }
        return mReadTextureRegion;
    }

    /**
     * The regions stay in their fields, so a later getter call can reload the atlas and return the
     * same region.
     */
    public void unloadCharacter()
    {
        mEmotionTextureAtlas.unload();
        mListTextureAtlas.unload();
        mReadTextureAtlas.unload();
    }
}
