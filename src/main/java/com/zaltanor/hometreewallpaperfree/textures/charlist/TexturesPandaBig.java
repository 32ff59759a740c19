/*
 * Builds the big panda's six animation sheets as texture atlases and returns each one as a tiled
 * region. The constructor chooses hdpi or ldpi art, divides every atlas dimension by div and
 * attaches each PNG at the atlas corner, but sends nothing to the GPU. Each getter uploads its own
 * atlas on first request, so unrequested sheets take no video memory. unloadCharacter releases all
 * six atlases, and a getter called afterwards loads its atlas again if the atlas reports it is not
 * loaded.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesPandaBig
{
    MainWallpaperService mService;

    /**
     * Each sheet has its own atlas and region pair so it can be uploaded independently; with all
     * six loaded at hdpi they take 4 × 544 × 272 × 4 + 2 × 544 × 136 × 4 = 2,959,360 bytes, and at
     * ldpi a quarter of that.
     */
    BitmapTextureAtlas mPandaDoTextureAtlas;
    ITiledTextureRegion mPandaDoTextureRegion;

    BitmapTextureAtlas mPandaDoInTextureAtlas;
    ITiledTextureRegion mPandaDoInTextureRegion;

    BitmapTextureAtlas mPandaIdleTextureAtlas;
    ITiledTextureRegion mPandaIdleTextureRegion;

    BitmapTextureAtlas mPandaPotDoTextureAtlas;
    ITiledTextureRegion mPandaPotDoTextureRegion;

    BitmapTextureAtlas mPandaPotGetTextureAtlas;
    ITiledTextureRegion mPandaPotGetTextureRegion;

    BitmapTextureAtlas mPandaTeaTextureAtlas;
    ITiledTextureRegion mPandaTeaTextureRegion;

    public TexturesPandaBig(MainWallpaperService pService, boolean host_lowres)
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

        // The sheet is cut into 8 × 4 equal frames from (0, 0); if it fills this hdpi atlas, each
        // frame is 544 / 8 = 68 by 272 / 4 = 68 pixels.
        mPandaDoTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 544/div, 272/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mPandaDoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaDoTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/panda_big/panda_big_do.png", 0, 0, 8, 4);

        mPandaDoInTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 544/div, 272/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mPandaDoInTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaDoInTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/panda_big/panda_big_do_in.png", 0, 0, 8, 4);

        // The idle sheet has a single row in a 136-pixel height, so if it fills its atlas, each
        // frame is 68 wide by 136 tall, twice the height of the 8 × 4 sheets.
        mPandaIdleTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 544/div, 136/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mPandaIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaIdleTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/panda_big/panda_big_idle.png", 0, 0, 8, 1);

        mPandaPotDoTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 544/div, 272/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mPandaPotDoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaPotDoTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/panda_big/panda_big_pot_do.png", 0, 0, 8, 4);

        // Two rows in the same 136-pixel height give 136 / 2 = 68, so this sheet's frames match
        // the square 68 × 68 frames of the 8 × 4 sheets.
        mPandaPotGetTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 544/div, 136/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mPandaPotGetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaPotGetTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/panda_big/panda_big_pot_get.png", 0, 0, 8, 2);

        mPandaTeaTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 544/div, 272/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mPandaTeaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPandaTeaTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/panda_big/panda_big_tea.png", 0, 0, 8, 4);
    }

    /**
     * Loads the atlas to the GPU only when it reports it is not loaded, then returns the region
     * created in the constructor; the other five getters follow the same pattern.
     */
    public ITiledTextureRegion getPandaDoTextureRegion()
    {
        if( !mPandaDoTextureAtlas.isLoadedToHardware() ) {
            mPandaDoTextureAtlas.load();
        }
        return mPandaDoTextureRegion;
    }

    public ITiledTextureRegion getPandaDoInTextureRegion()
    {
        if( !mPandaDoInTextureAtlas.isLoadedToHardware() ) {
            mPandaDoInTextureAtlas.load();
        }
        return mPandaDoInTextureRegion;
    }

    public ITiledTextureRegion getPandaIdleTextureRegion()
    {
        if( !mPandaIdleTextureAtlas.isLoadedToHardware() ) {
            mPandaIdleTextureAtlas.load();
        }
        return mPandaIdleTextureRegion;
    }

    public ITiledTextureRegion getPandaPotDoTextureRegion()
    {
        if( !mPandaPotDoTextureAtlas.isLoadedToHardware() ) {
            mPandaPotDoTextureAtlas.load();
        }
        return mPandaPotDoTextureRegion;
    }

    public ITiledTextureRegion getPandaPotGetTextureRegion()
    {
        if( !mPandaPotGetTextureAtlas.isLoadedToHardware() ) {
            mPandaPotGetTextureAtlas.load();
        }
        return mPandaPotGetTextureRegion;
    }

    public ITiledTextureRegion getPandaTeaTextureRegion()
    {
        if( !mPandaTeaTextureAtlas.isLoadedToHardware() ) {
            mPandaTeaTextureAtlas.load();
        }
        return mPandaTeaTextureRegion;
    }

    /**
     * The regions stay in their fields, so a later getter call can reload the atlas and return the
     * same region.
     */
    public void unloadCharacter()
    {
        mPandaDoTextureAtlas.unload();
        mPandaDoInTextureAtlas.unload();
        mPandaIdleTextureAtlas.unload();
        mPandaPotDoTextureAtlas.unload();
        mPandaPotGetTextureAtlas.unload();
        mPandaTeaTextureAtlas.unload();
    }
}
