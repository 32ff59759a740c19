/*
 * Builds one fog sprite inside an auto-scrolling parallax object and tints it with a fog colour
 * derived from the preferences. updateState later fades that tint to the current preference over a
 * given time.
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

public class A_BackgroundFog1 extends Entity {

	/**
	 * The only child of this layer; its tint colours the fog sprite it holds.
	 */
	AutoParallaxObject parallaxObject1;
	MainWallpaperService mService;

	public A_BackgroundFog1(MainWallpaperService pService, Scene pScene, float wideMultiplier) {

		mService = pService;
		ITextureRegion fogTextureRegion = pService.mTexturesLoader.mTexturesSea.getFogTextureRegion();
		parallaxObject1 = new AutoParallaxObject(1f);
		// Shifts the sprite left by 0.22 of the texture width and puts its unscaled bottom edge at
		// 0.74 of the screen height.
		Sprite fog1 = new Sprite(-fogTextureRegion.getWidth() * 0.22f, pService.getHeight() * 0.74f - fogTextureRegion.getHeight(), fogTextureRegion, pService.getVertexBufferObjectManager());
		fog1.setScale(1.25f);
		parallaxObject1.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-0.8f, 2.2f, 0, fog1));
		parallaxObject1.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.35f));
		attachChild(parallaxObject1);

	}

	/**
	 * Animates the fog color to the current preferences.
	 */
	public void updateState(float pTransitionLenght) {

		parallaxObject1.clearEntityModifiers();
		// Clears any running fade first, then eases from the current tint, using the same 0.35
		// argument as the constructor.
		parallaxObject1.registerEntityModifier(new ColorModifier(pTransitionLenght, parallaxObject1.getColor(), mService.mPreferencesContainer.getFogColorCorrection(0.35f), EaseCubicInOut.getInstance()));

	}

}
