/*
 * Builds a single fog band layer: one scaled fog sprite inside an AutoParallaxObject, tinted with
 * correction 0.7. updateState cancels any running fade and eases the tint from its current color
 * to the correction recomputed for 0.7 over the given time, so it needs the constructor to have
 * set parallaxObject8.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.andengine.tmextension.parallax.ParallaxObject;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.BaseIsland;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class E_Water_Fog_One extends Entity {
    
    MainWallpaperService mService;
    BaseIsland mIslandThree;
    int mParallaxFactor = -1;
    
    AutoParallaxObject parallaxObject8;
    
    public E_Water_Fog_One(MainWallpaperService pService, Scene pScene, float pWideMultiplier) {
        super();
        
        this.mService = pService;
        
            ITextureRegion fogTextureRegion = pService.mTexturesLoader.mTexturesSea.getFogTextureRegion();

            /* FOG  */
            this.parallaxObject8 = new AutoParallaxObject(1);
            // Lower than the island layer's bands, with its unscaled bottom at 92.5% of the screen
            // height and a left shift of 30% of the texture width.
            Sprite fog8 = new Sprite(- fogTextureRegion.getWidth()*0.3f , (pService.getHeight()*0.925f) - fogTextureRegion.getHeight(), fogTextureRegion, pService.getVertexBufferObjectManager());
            fog8.setScale(2.75f);
            this.parallaxObject8.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-13.0f, 3.2f, 0.0f, fog8));
            this.parallaxObject8.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.7f));
            this.attachChild(this.parallaxObject8);
        
    }
    
    public void updateState(float pTransitionLenght) {
    
        // Dropping any unfinished fade before adding the new one keeps a single ColorModifier on
        // the wrapper. The new fade starts from the current color.
        parallaxObject8.clearEntityModifiers();
        this.parallaxObject8.registerEntityModifier(new ColorModifier(pTransitionLenght, this.parallaxObject8.getColor(), this.mService.mPreferencesContainer.getFogColorCorrection(0.7f), EaseCubicInOut.getInstance()));
    }
}
