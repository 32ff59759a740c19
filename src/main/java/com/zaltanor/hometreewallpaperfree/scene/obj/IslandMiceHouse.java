/*
 * Builds a floating island scene node from a house base sprite, with a drop shadow, a window
 * light, smoke particles and up to two optional characters, all placed relative to the base
 * sprite. The constructor reads the color correction and light preferences once. updateState
 * re-reads them: it toggles the window light at once and tweens the base, the characters and the
 * smoke toward the new tint. addThoughts forwards a mode to whichever characters exist.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.BatGray;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Mouse;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class IslandMiceHouse extends BaseIsland implements Cloneable {

	// ===========================================================
	// Fields
	// ===========================================================
	// Base
	float mColorCorrection;
	
	ITextureRegion baseTextureRegion;
	Sprite mBaseSprite,mWindowsLightSprite;
	/**
	 * The system's color is bound onto its particles, so tinting the system tints the smoke.
	 */
	private SpriteParticleSystem mSmokeParticleSystem;
		
	// Characters
	BatGray mBatGray;
	/**
	 * This is null unless the matching constructor flag was set, and it is checked before every
	 * use.
	 */
	Mouse mMouse;

	// ===========================================================
	// Constructors
	// ===========================================================

	public IslandMiceHouse(final MainWallpaperService pService, final Scene pScene,
			float pX,float pY,float pWideMultiplier, 
			float pColorCorrection,
			boolean pCharOne, boolean pCharTwo) {
		super(pService,pWideMultiplier);

		setX(pService.getWidth() * pWideMultiplier * pX);
		setY(pService.getHeight() * pY);
	
		mColorCorrection = pColorCorrection;
		baseTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandHomeTextureRegion();
		// These offsets put the node's origin on the sprite's bottom edge, at fraction pX across,
		// matching the point set by setX and setY.
		mBaseSprite = new Sprite(-baseTextureRegion.getWidth() * pX, -baseTextureRegion.getHeight(), baseTextureRegion,pService.getVertexBufferObjectManager());
		mBaseSprite.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
		ITextureRegion shadowTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandHomeShadowTextureRegion();
		Sprite shadow = new Sprite(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.5f - shadowTextureRegion.getWidth()/2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.96f,
				shadowTextureRegion,pService.getVertexBufferObjectManager());
		// The shadow is scaled 2.9 by 4 around its top-center, so it spreads below the island
		// instead of growing upward.
		shadow.setScaleCenterX(shadowTextureRegion.getWidth()/2);
		shadow.setScaleCenterY(0f);
		shadow.setScaleX(2.9f);
		shadow.setScaleY(4f);
		shadow.setAlpha(0.5f);
		this.attachChild(shadow);
		
		ITextureRegion windowsLightTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandHomeLightTextureRegion();
		// The light's bottom edge sits at 60.1% of the base height.
		mWindowsLightSprite = new Sprite(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.372f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.601f - windowsLightTextureRegion.getHeight(),
				windowsLightTextureRegion,pService.getVertexBufferObjectManager());
		mWindowsLightSprite.setVisible(mService.mPreferencesContainer.isLightOn());
		
	    // The emitter sits 26% across and 1.5% down the base, close to its top edge.
	    final PointParticleEmitter smokeParticleEmitter = new PointParticleEmitter(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.26f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.015f);	    
	    // Two particles per second over a six-second life keep about twelve alive, within the cap
	    // of fourteen.
	    this.mSmokeParticleSystem = new SpriteParticleSystem(smokeParticleEmitter, 2, 2, 14, pService.mTexturesLoader.mTexturesParticles.getParticlesTextureRegion(6), pService.getVertexBufferObjectManager());
	    // Binding the system color means that setColor here and the ColorModifier in updateState
	    // tint the smoke particles.
	    this.mSmokeParticleSystem.bindColorFromSystem(true);
	    this.mSmokeParticleSystem.setColor(mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection));
	    this.mSmokeParticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0));
		// Both x bounds are negative, so the smoke drifts left while rising at 14 to 16 units per
		// second.
		this.mSmokeParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-12, -14, -14, -16));
	    this.mSmokeParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6));
	    
		// Puffs widen from 1.5 to 4 times their size over the whole six-second life. They fade in
		// during the first 1.5 seconds and out over the last two.
		this.mSmokeParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 6, 1.5f, 4));
	    this.mSmokeParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1.5f, 0.0f, 0.9f)); 
	    this.mSmokeParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(4, 6, 0.9f, 0.0f)); 
	        
		// The base sprite alone defines the island size.
		mWidth = mBaseSprite.getWidth();
		mHeight= mBaseSprite.getHeight();

		// Smoke is drawn behind the house
		this.attachChild(mSmokeParticleSystem);
		this.attachChild(mBaseSprite);
		this.attachChild(mWindowsLightSprite);
		
		if (pCharOne) {
			mBatGray = new BatGray(pService,pScene);
			mBatGray.setPosition(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.7f,mBaseSprite.getY() + mBaseSprite.getHeight() * 0.3f);
			// The 180-degree rotation draws the bat upside down.
			mBatGray.setRotation(180f);
			mBatGray.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
			this.attachChild(mBatGray);
		}

		if (pCharTwo) {
			mMouse = new Mouse(pService,pScene);
			mMouse.setPosition(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.325f,mBaseSprite.getY() + mBaseSprite.getHeight() * 0.81f);
			mMouse.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
			this.attachChild(mMouse);
		}

	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void updateState(float pTransitionLenght) {	
		// Windows
		mWindowsLightSprite.setVisible(mService.mPreferencesContainer.isLightOn());
		
		// Color
		mBaseSprite.clearEntityModifiers();
		// The tween starts from the current color, so an interrupted transition continues without
		// a jump. Clearing first keeps an older tween from running against the new target.
		mBaseSprite.registerEntityModifier(new ColorModifier(pTransitionLenght,mBaseSprite.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection),EaseCubicInOut.getInstance()));
		
		// Characters
		if (mBatGray != null) {
			mBatGray.clearEntityModifiers();
			// Characters tween linearly, while the base and the smoke use a cubic ease in and out.
			mBatGray.registerEntityModifier(new ColorModifier(pTransitionLenght,mBatGray.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection)));			
		}
		
		if (mMouse != null) {
			mMouse.clearEntityModifiers();
			mMouse.registerEntityModifier(new ColorModifier(pTransitionLenght,mMouse.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection)));						
		}		
		
		// Color smoke
		mSmokeParticleSystem.clearEntityModifiers();
		// The smoke system's color is bound to its particles, so this tween tints the smoke along
		// with the house.
		mSmokeParticleSystem.registerEntityModifier(new ColorModifier(pTransitionLenght,mSmokeParticleSystem.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection),EaseCubicInOut.getInstance()));
		
	}

	@Override
	public void addThoughts(int pMode) {
		// Only characters created by the constructor receive the mode.
		if (mBatGray != null) mBatGray.addThoughts(pMode);
		if (mMouse != null) mMouse.addThoughts(pMode);
	}
}
