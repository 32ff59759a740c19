/*
 * Builds the girl character's five animation sheets as texture atlases and hands each one out as a
 * tiled region. The constructor only sizes each atlas and attaches its PNG from the hdpi or ldpi
 * asset folder, so nothing is sent to the GPU there. Each getter uploads its own atlas the first
 * time it is asked for, so a sheet no caller requests takes no video memory. unloadCharacter
 * releases all five atlases together, and a getter called afterwards loads its atlas again if the
 * atlas reports it is not loaded.
 */
package com.zaltanor.hometreewallpaperfree.textures.charlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TexturesGirl
{
    MainWallpaperService mService;

    /**
     * Each sheet gets its own atlas and region pair, so each one is uploaded and sized on its own.
     */
    BitmapTextureAtlas mIdleTextureAtlas;
    ITiledTextureRegion mIdleTextureRegion;

    BitmapTextureAtlas mFlowerSmellTextureAtlas;
    ITiledTextureRegion mFlowerSmellTextureRegion;

    BitmapTextureAtlas mFlowerGetTextureAtlas;
    ITiledTextureRegion mFlowerGetTextureRegion;

    BitmapTextureAtlas mHit01TextureAtlas;
    ITiledTextureRegion mHit01TextureRegion;

    BitmapTextureAtlas mHit02TextureAtlas;
    ITiledTextureRegion mHit02TextureRegion;


    public TexturesGirl(MainWallpaperService pService, boolean host_lowres)
    {
        mService = pService;
        int div = 1;
        String artFolderName = "";

        // Low-res hosts read the ldpi art into atlases half the hdpi size. Both branches set div
        // and artFolderName, so the initial values are never used. Every size here is even, so halving loses
        // nothing.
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

        // In RGBA_8888 each pixel takes four bytes, so this hdpi atlas holds 432 × 70 × 4 =
        // 120,960 bytes; with div = 2 it is 216 × 35, a quarter of that.
        mIdleTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 432/div, 70/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        // The sheet is placed at the atlas corner (0, 0) and cut into 8 columns by 1 row of equal
        // frames, so the atlas has to be at least as large as the PNG; if the sheet fills it, each
        // hdpi frame is 432 / 8 = 54 by 70 pixels.
        mIdleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mIdleTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/girl/girl_idle.png", 0, 0, 8, 1);

        mFlowerSmellTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 432/div, 140/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mFlowerSmellTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mFlowerSmellTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/girl/girl_flower_smell.png", 0, 0, 8, 2);

        mFlowerGetTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 432/div, 280/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        // With four rows in a 280-pixel height, 280 / 4 = 70, so this sheet and hit1 share the
        // idle frame size when they fill their atlases.
        mFlowerGetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mFlowerGetTextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/girl/girl_flower_get.png", 0, 0, 8, 4);

        mHit01TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 432/div, 280/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mHit01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mHit01TextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/girl/girl_hit1.png", 0, 0, 8, 4);

        mHit02TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 432/div, 140/div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mHit02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mHit02TextureAtlas, pService, "gfx/art_" + artFolderName + "/characters/girl/girl_hit2.png", 0, 0, 8, 2);
    }

    /**
     * Uploads the atlas on first use and then returns the region; later calls skip the upload
     * while the atlas reports it is loaded. The other four getters work the same way for their own
     * atlas.
     */
    public ITiledTextureRegion getIdleTextureRegion()
    {
        if( !mIdleTextureAtlas.isLoadedToHardware() ) {
            mIdleTextureAtlas.load();
        }
        return mIdleTextureRegion;
    }

    public ITiledTextureRegion getFlowerSmellTextureRegion()
    {
        if( !mFlowerSmellTextureAtlas.isLoadedToHardware() ) {
            mFlowerSmellTextureAtlas.load();
        }
        return mFlowerSmellTextureRegion;
    }

    public ITiledTextureRegion getFlowerGetTextureRegion()
    {
        if( !mFlowerGetTextureAtlas.isLoadedToHardware() ) {
            mFlowerGetTextureAtlas.load();
        }
        return mFlowerGetTextureRegion;
    }

    public ITiledTextureRegion getHit01TextureRegion()
    {
        if( !mHit01TextureAtlas.isLoadedToHardware() ) {
            mHit01TextureAtlas.load();
        }
        return mHit01TextureRegion;
    }

    public ITiledTextureRegion getHit02TextureRegion()
    {
        if( !mHit02TextureAtlas.isLoadedToHardware() ) {
            mHit02TextureAtlas.load();
        }
        return mHit02TextureRegion;
    }

    /**
     * The region objects stay in their fields, so a later getter call can reload an atlas and
     * return the same region.
     */
    public void unloadCharacter()
    {
        mFlowerSmellTextureAtlas.unload();
        mFlowerGetTextureAtlas.unload();
        mHit01TextureAtlas.unload();
        mHit02TextureAtlas.unload();
        mIdleTextureAtlas.unload();
    }
}
