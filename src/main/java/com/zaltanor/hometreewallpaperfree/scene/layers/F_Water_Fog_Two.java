/*
 * Builds the two lowest fog bands, each a scaled fog sprite in its own AutoParallaxObject, tinted
 * with corrections 0.75 and 0.8. updateState cancels any running fade on both and starts new eased
 * ColorModifiers from their current colors. It therefore relies on the constructor having set both
 * wrappers, and one transition time drives both fades so they finish together.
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

public class F_Water_Fog_Two extends Entity {
    
    MainWallpaperService mService;
    BaseIsland mIslandThree;
    int mParallaxFactor = -1;
    
    AutoParallaxObject parallaxObject9, parallaxObject10;
    
    public F_Water_Fog_Two(MainWallpaperService pService, Scene pScene, float pWideMultiplier) {
        super();
        
        this.mService = pService;
        
            ITextureRegion fogTextureRegion = pService.mTexturesLoader.mTexturesSea.getFogTextureRegion();

            /* FOG  */
            this.parallaxObject9 = new AutoParallaxObject(1);
            // The unscaled bottom sits at 97.5% of the screen height and the sprite is shifted
            // left by 82% of the texture width. For example, a 1280-high screen puts its top at
            // 1248 minus the fog height.
            Sprite fog9 = new Sprite(- fogTextureRegion.getWidth()*0.82f , (pService.getHeight()*0.975f) - fogTextureRegion.getHeight(), fogTextureRegion, pService.getVertexBufferObjectManager());
            fog9.setScale(3.0f);
            this.parallaxObject9.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-16.0f, 3.2f, 0.0f, fog9));
            this.parallaxObject9.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.75f));
            this.attachChild(this.parallaxObject9);
        
            /* FOG  */
            this.parallaxObject10 = new AutoParallaxObject(1.0f);
            // The unscaled bottom lies 2.5% below the screen edge, at 1.025 times the height, and
            // this band has the largest scale of the layer, 3.25.
            Sprite fog10 = new Sprite(- fogTextureRegion.getWidth()*0.69f , (pService.getHeight()*1.025f) - fogTextureRegion.getHeight(), fogTextureRegion, pService.getVertexBufferObjectManager());
            fog10.setScale(3.25f);
            this.parallaxObject10.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-19.0f, 3.2f, 0.0f, fog10));
            this.parallaxObject10.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.8f));
            this.attachChild(this.parallaxObject10);
    
    }
    
    public void updateState(float pTransitionLenght) {
    
        // Both wrappers are cleared before either new fade is added, so neither keeps an older
        // modifier running alongside the new one.
        parallaxObject9.clearEntityModifiers();
        parallaxObject10.clearEntityModifiers();
    
        // Each band fades to the correction it was built with, 0.75 and 0.8.
        this.parallaxObject9.registerEntityModifier(new ColorModifier(pTransitionLenght, this.parallaxObject9.getColor(), this.mService.mPreferencesContainer.getFogColorCorrection(0.75f), EaseCubicInOut.getInstance()));
        this.parallaxObject10.registerEntityModifier(new ColorModifier(pTransitionLenght, this.parallaxObject10.getColor(), this.mService.mPreferencesContainer.getFogColorCorrection(0.8f), EaseCubicInOut.getInstance()));
    }
}
