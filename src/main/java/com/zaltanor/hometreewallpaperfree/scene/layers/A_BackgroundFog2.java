/*
 * Builds one fog sprite inside an auto-scrolling parallax container and tints it with the fog
 * color correction from the preferences. The constructor fixes position, scale and first tint, and
 * updateState later fades the tint toward whatever the preferences return at that moment.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.andengine.tmextension.parallax.ParallaxObject;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class A_BackgroundFog2 extends Entity {
	
	MainWallpaperService mService;
	AutoParallaxObject parallaxObject2;

	/*
	 * +Background fog image
	 */
	public A_BackgroundFog2(MainWallpaperService pService, Scene pScene, float pWideMultiplier){
		super();
		
		mService = pService;
		
	    ITextureRegion fogTextureRegion = pService.mTexturesLoader.mTexturesSea.getFogTextureRegion();
		
		parallaxObject2 = new AutoParallaxObject(1);
		
		// The top edge is placed so the unscaled bottom edge sits at 76.5% of the service height;
		// e.g. height 1280 and texture height 256 give y = 979.2 - 256 = 723.2.
		Sprite fog = new Sprite(-fogTextureRegion.getWidth()*0.22f, (pService.getHeight()*0.765f)-fogTextureRegion.getHeight(),
				fogTextureRegion, pService.getVertexBufferObjectManager());
		fog.setScale(1.5f);
		parallaxObject2.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-0.8f, 2, 0, fog));
		
		parallaxObject2.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.35f));
		attachChild(parallaxObject2);
	}
	
	public void updateState(float pTransitionLenght){
		// Clearing first drops a fade still in progress, so a repeated call starts from the
		// current color instead of running two color modifiers at once.
		parallaxObject2.clearEntityModifiers();
		parallaxObject2.registerEntityModifier(new ColorModifier(pTransitionLenght, parallaxObject2.getColor(), mService.mPreferencesContainer.getFogColorCorrection(0.35f), EaseCubicInOut.getInstance()));
	}
}
