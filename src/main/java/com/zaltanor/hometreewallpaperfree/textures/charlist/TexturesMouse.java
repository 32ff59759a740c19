/*
 * Builds the mouse character's five animation sheets as texture atlases and returns each one as a
 * tiled region. The constructor picks the hdpi or ldpi art folder, halves every atlas dimension
 * for ldpi and attaches each PNG, but does not upload anything. Each getter uploads its own atlas
 * the first time it is called, so only the sheets in use take video memory. unloadCharacter
 * releases all five atlases, and a getter called afterwards loads its atlas again if the atlas
 * reports it is not loaded.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesMouse
{
    MainWallpaperService mService;

    /**
     * Each sheet has its own atlas and region pair so it can be uploaded and freed on its own.
     */
    BitmapTextureAtlas mMouseIdleTextureAtlas;
    ITiledTextureRegion mMouseIdleTextureRegion;

    BitmapTextureAtlas mMouseSitdownTextureAtlas;
    ITiledTextureRegion mMouseSitdownTextureRegion;

    BitmapTextureAtlas mMouseSitTextureAtlas;
    ITiledTextureRegion mMouseSitTextureRegion;

    BitmapTextureAtlas mMouseEatTextureAtlas;
    ITiledTextureRegion mMouseEatTextureRegion;

    BitmapTextureAtlas mMouseJumpTextureAtlas;
    ITiledTextureRegion mMouseJumpTextureRegion;


    public TexturesMouse(MainWallpaperService pService, boolean host_lowres)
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

        // The sheet sits at (0, 0) and is cut into 8 × 2 frames; if it fills this hdpi atlas, each
        // frame is 656 / 8 = 82 by 152 / 2 = 76 pixels, and with div = 2 the atlas is 328 × 76.
        mMouseIdleTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 656/div, 152/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mMouseIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMouseIdleTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/mouse/mouse_idle.png", 0, 0, 8, 2);

        mMouseSitdownTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 656/div, 152/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mMouseSitdownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMouseSitdownTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/mouse/mouse_sitdown.png", 0, 0, 8, 2);

        mMouseSitTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 656/div, 152/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mMouseSitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMouseSitTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/mouse/mouse_sit.png", 0, 0, 8, 2);

        // With four rows in double the height, 304 / 4 = 76 keeps the 82 × 76 frame. At four bytes
        // per RGBA_8888 pixel this hdpi atlas takes 656 × 304 × 4 = 797,696 bytes once loaded.
        mMouseEatTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 656/div, 304/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mMouseEatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMouseEatTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/mouse/mouse_eat.png", 0, 0, 8, 4);

        mMouseJumpTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 656/div, 152/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mMouseJumpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMouseJumpTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/mouse/mouse_jump.png", 0, 0, 8, 2);
    }


    /**
     * Uploads the atlas only when it is not already loaded, then returns the region; the other
     * four getters repeat this for their own atlas.
     */
    public ITiledTextureRegion getMouseIdleTextureRegion()
    {
        if( !mMouseIdleTextureAtlas.isLoadedToHardware() ) {
            mMouseIdleTextureAtlas.load();
        }
        return mMouseIdleTextureRegion;
    }

    public ITiledTextureRegion getMouseSitTextureRegion()
    {
        if( !mMouseSitTextureAtlas.isLoadedToHardware() ) {
            mMouseSitTextureAtlas.load();
        }
        return mMouseSitTextureRegion;
    }

    public ITiledTextureRegion getMouseSitdownTextureRegion()
    {
        if( !mMouseSitdownTextureAtlas.isLoadedToHardware() ) {
            mMouseSitdownTextureAtlas.load();
        }
        return mMouseSitdownTextureRegion;
    }

    public ITiledTextureRegion getMouseEatTextureRegion()
    {
        if( !mMouseEatTextureAtlas.isLoadedToHardware() ) {
            mMouseEatTextureAtlas.load();
        }
        return mMouseEatTextureRegion;
    }

    public ITiledTextureRegion getMouseJumpTextureRegion()
    {
        if( !mMouseJumpTextureAtlas.isLoadedToHardware() ) {
            mMouseJumpTextureAtlas.load();
        }
        return mMouseJumpTextureRegion;
    }


    /**
     * The regions stay in their fields, so a later getter call can reload the atlas and return the
     * same region.
     */
    public void unloadCharacter()
    {
        mMouseIdleTextureAtlas.unload();
        mMouseSitTextureAtlas.unload();
        mMouseSitdownTextureAtlas.unload();
        mMouseEatTextureAtlas.unload();
        mMouseJumpTextureAtlas.unload();
    }
}
