/*
 * Builds one floating island scene node from a bookshelf base sprite, with a drop shadow, a window
 * light, a flame particle effect with a soft glow, and up to two optional characters, all placed
 * as children at fractions of the base sprite's size. The constructor reads the light and color
 * correction preferences once. updateState re-reads them later: it tweens the base and characters
 * toward the new tint and switches the window light, the flame and the glow together. addThoughts
 * forwards a mode to whichever characters were created.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import android.opengl.GLES20;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Girl;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Hedgehog;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class IslandBookshelf extends BaseIsland {

	// ===========================================================
	// Fields
	// ===========================================================
	float mColorCorrection;
	
	ITextureRegion baseTextureRegion,windowsLightTextureRegion;
	Sprite mBaseSprite,mWindowsLightSprite;
	
	/**
	 * The flame particles and the glow sprite above them are switched on and off together by the
	 * light preference in updateState.
	 */
	SpriteParticleSystem mFireParticleSystem;
	Sprite mGlowSprite;

	/**
	 * These stay null when the matching constructor flag is false, and updateState and addThoughts
	 * check for null before using them.
	 */
	Hedgehog mHedgehog;
	Girl mGirl;
	// ===========================================================
	// Constructors
	// ===========================================================

	public IslandBookshelf(final MainWallpaperService pService, final Scene pScene,
			float pX,float pY,float pWideMultiplier, 
			float pColorCorrection,
			boolean pCharOne, boolean pCharTwo) {
		super(pService,pWideMultiplier);

		// The node sits at fraction pX of the widened screen width and pY of the screen height.
		// The base sprite below is offset so that this point becomes its bottom edge, at fraction
		// pX across.
		setX(pService.getWidth() * pWideMultiplier * pX);
		setY(pService.getHeight() * pY);

		mColorCorrection = pColorCorrection;
		
		baseTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandBookTextureRegion();
		// Shifting by -width*pX and -height puts the node's origin on the sprite's bottom edge.
		// For pX 0.5 and a 400-pixel texture, the sprite starts 200 pixels left of the origin, so
		// the origin is its horizontal center.
		mBaseSprite = new Sprite(-baseTextureRegion.getWidth() * pX, -baseTextureRegion.getHeight(), baseTextureRegion,pService.getVertexBufferObjectManager());
		mBaseSprite.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
		ITextureRegion shadowTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandBookShadowTextureRegion();
		Sprite shadow = new Sprite(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.49f - shadowTextureRegion.getWidth()/2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.945f,
				shadowTextureRegion,pService.getVertexBufferObjectManager());
		// Scaling around the top-center keeps the shadow hanging from the island base while it
		// grows 3.06 times wider and 3.8 times taller. Attaching it first draws it behind every
		// other child.
		shadow.setScaleCenterX(shadowTextureRegion.getWidth()/2);
		shadow.setScaleCenterY(0f);
		shadow.setScaleX(3.06f);
		shadow.setScaleY(3.8f);
		shadow.setAlpha(0.5f);
		this.attachChild(shadow);
		
		windowsLightTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandBookLightTextureRegion();
		// Subtracting the light texture's height puts the light's bottom edge at 79.8% of the base
		// height. It starts visible only when the light preference is on.
		mWindowsLightSprite = new Sprite(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.437f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.798f - windowsLightTextureRegion.getHeight(),
				windowsLightTextureRegion,pService.getVertexBufferObjectManager());
		mWindowsLightSprite.setVisible(mService.mPreferencesContainer.isLightOn());
		
	    final PointParticleEmitter fireParticleEmitter = new PointParticleEmitter(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.245f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.325f);	    
	    // Three particles per second with a three-second lifetime keep about nine alive, which is
	    // under the cap of fourteen.
	    this.mFireParticleSystem = new SpriteParticleSystem(fireParticleEmitter, 3, 3, 14, pService.mTexturesLoader.mTexturesParticles.getParticlesTextureRegion(6), pService.getVertexBufferObjectManager());
	    this.mFireParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1f, 0f, 0f));
	    this.mFireParticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0f));
	    // Additive blending for the flame
	    this.mFireParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
  	    // Each flame particle starts pure red and invisible. x velocity is picked from -2 to 2 and
  	    // y from -12 to -8, so particles rise with a slight sideways drift.
  	    this.mFireParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2, 2, -12, -8));
	    this.mFireParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(3));
	    
	    // Particles grow from 0.3 to 0.9 scale over the first second, then shrink back to 0.3
	    // between 1.25 and 2 seconds.
	    this.mFireParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 0.3f, 0.9f));
	    this.mFireParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(1.25f, 2, 0.9f, 0.3f));
	    // The colour moves from red toward orange (green reaches 0.5) by 1.2 seconds, then toward
	    // a pale tone (green and blue at 0.9) until the particle expires at 3 seconds.
	    this.mFireParticleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 1.2f, 1f, 1f, 0f, 0.5f, 0f, 0f));
	    this.mFireParticleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(1.2f, 3, 1f, 1f, 0.5f, 0.9f, 0f, 0.9f));	    
	    // Particles fade in over the first half second and out over their last second, so they are
	    // invisible when they are born and when they expire.
	    this.mFireParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.5f, 0.0f, 1.0f)); 
	    this.mFireParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2, 3, 1.0f, 0.0f)); 
	    // The flame starts with the windows' light; updateState switches it afterwards.
	    this.mFireParticleSystem.setParticlesSpawnEnabled(mService.mPreferencesContainer.isLightOn());	
	        
	    ITextureRegion lightTextureRegion = pService.mTexturesLoader.mTexturesBackground.getFlameGlowTextureRegion();
		mGlowSprite = new Sprite(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.1f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.12f, 
				lightTextureRegion,pService.getVertexBufferObjectManager());
		mGlowSprite.setScale(0.5f);
		// The glow starts at quarter opacity whatever the light setting is; updateState replaces
		// this with a two-second fade.
		mGlowSprite.setAlpha(0.25f);
		// Keeping updates enabled lets the alpha modifiers registered in updateState run on this
		// sprite.
		mGlowSprite.setIgnoreUpdate(false); 
			    
		// The island reports the base sprite's size as its own, so the scaled shadow and the
		// characters do not enlarge it.
		mWidth = mBaseSprite.getWidth();
		mHeight= mBaseSprite.getHeight();

		// Children draw in attach order: the window light covers the base, the flame covers both,
		// and the glow is drawn on top of the flame.
		this.attachChild(mBaseSprite);
		this.attachChild(mWindowsLightSprite);	
		this.attachChild(mFireParticleSystem);	
		this.attachChild(mGlowSprite);
		
		if (pCharOne){
				// Hedgehog gets one of two random spots
				if (random.nextBoolean()){
					mHedgehog = new Hedgehog(pService,pScene);
					mHedgehog.setPosition(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.38f,mBaseSprite.getY() + mBaseSprite.getHeight() * 0.45f);				
				} else {
					mHedgehog = new Hedgehog(pService,pScene);
					mHedgehog.setPosition(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.62f,mBaseSprite.getY() + mBaseSprite.getHeight() * 0.68f);				
				}
				if (mHedgehog != null) {
					// Characters take the same tint as the base so that they match its lighting.
					mHedgehog.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
					this.attachChild(mHedgehog);							
				}
		}
		
		if (pCharTwo){
			mGirl = new Girl(pService,pScene);
			// The girl sits near the top of the island, at 40.5% across and 9.5% down the base.
			mGirl.setPosition(mBaseSprite.getX() + mBaseSprite.getWidth() * 0.405f,mBaseSprite.getY() + mBaseSprite.getHeight() * 0.095f);
			mGirl.setColor(pService.mPreferencesContainer.getIslandColorCorrection(pColorCorrection));
			this.attachChild(mGirl);			
		}

	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void updateState(float pTransitionLenght) {
		// Base
		mBaseSprite.clearEntityModifiers();
		// Clearing first stops an unfinished tween from a previous call from competing with this
		// one. The new tween starts from the current color, so an interrupted transition carries
		// on without a jump.
		mBaseSprite.registerEntityModifier(new ColorModifier(pTransitionLenght,mBaseSprite.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection),EaseCubicInOut.getInstance()));
		
		// Windows and Flame
		if (mService.mPreferencesContainer.isLightOn()) {
			mWindowsLightSprite.setVisible(true);	
			// Turning spawning off leaves live particles to finish their three-second life, so the
			// flame dies out gradually rather than vanishing.
			mFireParticleSystem.setParticlesSpawnEnabled(true);	
			mGlowSprite.clearEntityModifiers();
			// The glow fade starts from fully transparent here (fully opaque when turning off)
			// rather than from the current alpha. It lasts two seconds whatever pTransitionLenght
			// is.
			mGlowSprite.registerEntityModifier(new AlphaModifier(2f,0f,1f));			
		} else {
			mWindowsLightSprite.setVisible(false);
			mFireParticleSystem.setParticlesSpawnEnabled(false);	
			mGlowSprite.clearEntityModifiers();
			mGlowSprite.registerEntityModifier(new AlphaModifier(2f,1f,0f));						
		}
		
		// Characters
		if (mHedgehog != null) {
			mHedgehog.clearEntityModifiers();
			// Character tints get no ease function, unlike the base, so they change at a constant
			// rate over the same duration.
			mHedgehog.registerEntityModifier(new ColorModifier(pTransitionLenght,mHedgehog.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection)));			
		}
		
		if (mGirl != null) {
			mGirl.clearEntityModifiers();
			mGirl.registerEntityModifier(new ColorModifier(pTransitionLenght,mGirl.getColor(),mService.mPreferencesContainer.getIslandColorCorrection(mColorCorrection)));						
		}		
	}

	@Override
	public void addThoughts(int pMode) {
		// Only characters that the constructor created receive the mode.
		if (mHedgehog != null) mHedgehog.addThoughts(pMode);
		if (mGirl != null) mGirl.addThoughts(pMode);
	}
}
