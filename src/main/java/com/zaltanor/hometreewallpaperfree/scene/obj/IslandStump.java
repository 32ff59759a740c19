/*
 * Builds a floating island scene node from a stump base sprite, with a drop shadow, a window light
 * and up to two optional characters, all placed relative to the base sprite. The constructor
 * applies the color correction and light preferences once. updateState re-reads them, switching
 * the window light at once and tweening the base and characters toward the new tint. addThoughts
 * passes a mode to whichever characters exist.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Elf;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Fairy;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class IslandStump extends BaseIsland {

	// ===========================================================
	// Fields
	// ===========================================================
	// Base
	float mColorCorrection;
	
	ITextureRegion baseTextureRegion;
	Sprite mBaseSprite,mWindowsLightSprite;
	
	// Characters
	Elf mElf;
	/**
	 * This is null unless its constructor flag was set, and every later use checks for that.
	 */
	Fairy mFairy;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public IslandStump(final MainWallpaperService pService, final Scene pScene,
			float pX,float pY,float pWideMultiplier,
			float pColorCorrection,
			boolean pCharOne, boolean pCharTwo) {
		super(pService,pWideMultiplier);

		// The anchor point lies at fraction pX of the widened screen width and pY of the screen
		// height. The base sprite is offset so that this point is its bottom edge, at fraction pX
		// across.
		setX(pService.getWidth() * pWideMultiplier * pX);
		setY(pService.getHeight() * pY);
		
		mColorCorrection = pColorCorrection;
		baseTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandStumpTextureRegion();
		// For pX 0.25 and a 600-pixel-wide texture, the sprite starts 150 pixels left of the node,
		// so the node sits a quarter of the way across the stump.
		mBaseSprite = new Sprite(-baseTextureRegion.getWidth() * pX, -baseTextureRegion.getHeight(), baseTextureRegion,pService.getVertexBufferObjectManager());
		mBaseSprite.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
		ITextureRegion shadowTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandStumpShadowTextureRegion();
		Sprite shadow = new Sprite(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.5f - shadowTextureRegion.getWidth()/2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.945f,
				shadowTextureRegion,pService.getVertexBufferObjectManager());
		// Scaling 3 by 3.6 around the top-center keeps the half-transparent shadow under the
		// island. Because it is attached first, it draws behind everything else.
		shadow.setScaleCenterX(shadowTextureRegion.getWidth()/2);
		shadow.setScaleCenterY(0f);
		shadow.setScaleX(3f);
		shadow.setScaleY(3.6f);
		shadow.setAlpha(0.5f);
		this.attachChild(shadow);
		
		ITextureRegion windowsLightTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandStumpLightTextureRegion();
		// The light's bottom edge sits at 74.1% of the base height.
		mWindowsLightSprite = new Sprite(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.363f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.741f - windowsLightTextureRegion.getHeight(),
				windowsLightTextureRegion,pService.getVertexBufferObjectManager());
		mWindowsLightSprite.setVisible(mService.mPreferencesContainer.isLightOn());
		
		// The island size comes from the base sprite only.
		mWidth = mBaseSprite.getWidth();
		mHeight= mBaseSprite.getHeight();

		// Attach order puts the light over the base, and the characters over both.
		this.attachChild(mBaseSprite);
		this.attachChild(mWindowsLightSprite);
		
		if (pCharOne) {
				mElf = new Elf(pService,pScene);
				mElf.setPosition(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.305f,mBaseSprite.getY() + mBaseSprite.getHeight() * 0.68f);
				// Characters share the base tint so that they match the island's lighting.
				mElf.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
				this.attachChild(mElf);
		}

		if (pCharTwo) {
			mFairy = new Fairy(pService,pScene);
			mFairy.setPosition(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.645f,mBaseSprite.getY() + mBaseSprite.getHeight() * 0.695f);
			mFairy.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
			this.attachChild(mFairy);
		}

	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void updateState(float pTransitionLenght) {
		// Light
		mWindowsLightSprite.setVisible(mService.mPreferencesContainer.isLightOn());
		
		// Color
		mBaseSprite.clearEntityModifiers();
		// Clearing stops an earlier unfinished tween from fighting this one. Starting from the
		// current color avoids a jump when a transition is interrupted.
		mBaseSprite.registerEntityModifier(new ColorModifier(pTransitionLenght,mBaseSprite.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection),EaseCubicInOut.getInstance()));
		
		// Characters
		if (mElf != null) {
			mElf.clearEntityModifiers();
			// Character tints change linearly, while the base uses a cubic ease.
			mElf.registerEntityModifier(new ColorModifier(pTransitionLenght,mElf.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection)));			
		}
		
		if (mFairy != null) {
			mFairy.clearEntityModifiers();
			mFairy.registerEntityModifier(new ColorModifier(pTransitionLenght,mFairy.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection)));						
		}		
	}

	@Override
	public void addThoughts(int pMode) {
		// Only characters that exist receive the mode.
		if (mElf != null) mElf.addThoughts(pMode);
		if (mFairy != null) mFairy.addThoughts(pMode);
	}
}
