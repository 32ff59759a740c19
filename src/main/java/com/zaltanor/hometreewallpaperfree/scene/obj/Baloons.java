/*
 * Builds a balloon decoration whose layout depends on the chosen character. A shared balloon
 * sprite and, for each recognised EnumCharacters value, an animated character sprite are placed
 * under an inner group entity that sways a few degrees about its (0,0) pivot without end. The
 * textures come from the service's texture loader, which must have prepared them before
 * construction. Callers read mWidth/mHeight or getWidth() for the size, recolor both sprites
 * through setColor, and release or restore their textures with unload() and load().
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.settingslists.EnumCharacters;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseQuadInOut;

public class Baloons extends  Entity  {
	

	float mX;
	float mY;
	MainWallpaperService mService ;
	protected Scene mScene;
	

	Sprite mSprite;
	AnimatedSprite mAnimatedSprite;
	
	/**
	 * The size reported to callers. Which sprite it is taken from depends on the character branch,
	 * and it stays 0 if pCharactersStatus matches no branch.
	 */
	public float mWidth;
	public float mHeight;
	
	public Baloons(MainWallpaperService pService,Scene pScene, EnumCharacters pCharactersStatus){
		
		mService = pService;
		mScene = pScene;
		
		
		ITextureRegion mBaloonTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mBaloonTextureRegion;
		// Centers the balloon horizontally on the group's (0,0) pivot and shifts it by its full
		// height, so a 100x150 region gives (-50, -150). If no character branch matches, this
		// sprite is built but never attached.
		mSprite = new Sprite(-mBaloonTextureAtlas.getWidth() / 2,-mBaloonTextureAtlas.getHeight(),
				mBaloonTextureAtlas,
				pService.getVertexBufferObjectManager());
		
		
		// Both bat branches share one layout. The bat frame is turned upside down and offset by
		// -0.22 of a frame's height, so a 100-pixel frame gives y = -22. The balloon is attached
		// before the bat, so the bat draws over it.
		if( pCharactersStatus == EnumCharacters.BAT_BLACK){

			Entity lEntity = new Entity();

			ITiledTextureRegion mBatTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mBatBlackSleepIdleTextureRegion;
			
			mAnimatedSprite = new AnimatedSprite(-mBatTextureAtlas.getWidth(0) * 0.5f,
					 mBatTextureAtlas.getHeight(0) * -0.22f,
					mBatTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			// The scale center is set to the frame's horizontal middle at y 0, so any later
			// scaling keeps that point in place.
			mAnimatedSprite.setRotation(180);
			mAnimatedSprite.setScaleCenter(mAnimatedSprite.getWidth()/2, 0);
			// Shows each frame for 180 ms and loops through all frames.
			mAnimatedSprite.animate(180);
			
			// The sway rotates about the group's origin, so the balloon and the character turn
			// together around the shared pivot instead of each around its own center.
			lEntity.setRotationCenter(0, 0);
			// Loops a 3-second eased turn from -2 to 2 degrees and a 3-second turn back, a
			// 6-second swing that repeats without end.
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);

			
			lEntity.attachChild(mSprite);
			lEntity.attachChild(mAnimatedSprite);
			
			
			attachChild(lEntity);


			// The bats report the balloon's size, not the bat's.
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
		}
		
		else if( pCharactersStatus == EnumCharacters.BAT_GRAY){

			Entity lEntity = new Entity();
			// Uses the same layout as the black bat, only with the gray bat's texture.
			ITiledTextureRegion mBatTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mBatGraySleepIdleTextureRegion;
			
			mAnimatedSprite = new AnimatedSprite(-mBatTextureAtlas.getWidth(0) * 0.5f,
					 mBatTextureAtlas.getHeight(0) * -0.22f,
					mBatTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.setRotation(180);
			mAnimatedSprite.setScaleCenter(mAnimatedSprite.getWidth()/2, 0);
			mAnimatedSprite.animate(180);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mSprite);
			lEntity.attachChild(mAnimatedSprite);
			
			
			
			
			attachChild(lEntity);

			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();

		}
		
		else if( pCharactersStatus == EnumCharacters.DOG){

			// Dog, cat, elf and girl share one layout. The character frame is centered on x and
			// offset by a negative multiple of its frame height (1.2 here, so a 100-pixel frame
			// gives y = -120). It is attached before the balloon, so the balloon draws over it.
			Entity lEntity = new Entity();
			ITiledTextureRegion mDogTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mDogBaloonTextureRegion;
			mAnimatedSprite = new AnimatedSprite(-mDogTextureAtlas.getWidth(0) / 2,
					-mDogTextureAtlas.getHeight(0) * 1.2f,
					mDogTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			// Shows each frame for 100 ms.
			mAnimatedSprite.animate(100);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			
			
			attachChild(lEntity);
			// Unlike the bats, these four characters report the character frame's size.
			mWidth = mAnimatedSprite.getWidth();
			mHeight = mAnimatedSprite.getHeight();

		}		
		
		else if( pCharactersStatus == EnumCharacters.CAT){

			Entity lEntity = new Entity();
			ITiledTextureRegion mCatTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mCatBaloonTextureRegion;
			// The cat uses a 1.15 frame-height offset with 100 ms frames.
			mAnimatedSprite = new AnimatedSprite(-mCatTextureAtlas.getWidth(0) / 2,
					-mCatTextureAtlas.getHeight(0) * 1.15f,
					mCatTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.animate(100);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			
			
			attachChild(lEntity);
			mWidth = mAnimatedSprite.getWidth();
			mHeight = mAnimatedSprite.getHeight();

		}
		
		else if( pCharactersStatus == EnumCharacters.ELF){

			Entity lEntity = new Entity();
			ITiledTextureRegion mElfTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mElfBaloonTextureRegion;
			// The elf uses a 1.3 frame-height offset and 160 ms frames.
			mAnimatedSprite = new AnimatedSprite(-mElfTextureAtlas.getWidth(0) / 2,
					-mElfTextureAtlas.getHeight(0) * 1.3f,
					mElfTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.animate(160);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			attachChild(lEntity);
			
			
			mWidth = mAnimatedSprite.getWidth();
			mHeight = mAnimatedSprite.getHeight();

			
		}
		
		else if( pCharactersStatus == EnumCharacters.GIRL){

			Entity lEntity = new Entity();
			ITiledTextureRegion mCharTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mGirlBaloonAnimTextureRegion;
			// The girl uses a 1.4 frame-height offset and 160 ms frames.
			mAnimatedSprite = new AnimatedSprite(-mCharTextureAtlas.getWidth(0) / 2,
					-mCharTextureAtlas.getHeight(0) * 1.4f,
					mCharTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.animate(160);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			attachChild(lEntity);
			
			
			mWidth = mAnimatedSprite.getWidth();
			mHeight = mAnimatedSprite.getHeight();
			
		}
		
		else if( pCharactersStatus == EnumCharacters.HEDGEHOG){

			Entity lEntity = new Entity();
			ITiledTextureRegion mCharTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mHedgehogBaloonTextureRegion;
			// The hedgehog is shifted by 0.55 of a frame width instead of half. Like the remaining
			// characters, it reports the balloon's size rather than its own.
			mAnimatedSprite = new AnimatedSprite(-mCharTextureAtlas.getWidth(0) * 0.55f,
					-mCharTextureAtlas.getHeight(0) * 1.4f,
					mCharTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.animate(160);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			attachChild(lEntity);
			
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
			
		}
		
		else if( pCharactersStatus == EnumCharacters.MOUSE){

			Entity lEntity = new Entity();
			ITiledTextureRegion mCharTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mMouseBaloonTextureRegion;
			// The mouse and the panda use the 1.4 offset with 200 ms frames.
			mAnimatedSprite = new AnimatedSprite(-mCharTextureAtlas.getWidth(0) * 0.5f,
					-mCharTextureAtlas.getHeight(0) * 1.4f,
					mCharTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.animate(200);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			attachChild(lEntity);
			
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
			
		}
		
		else if( pCharactersStatus == EnumCharacters.PANDA){

			Entity lEntity = new Entity();
			ITiledTextureRegion mCharTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mPandaBaloonTextureRegion;
			mAnimatedSprite = new AnimatedSprite(-mCharTextureAtlas.getWidth(0) * 0.5f,
					-mCharTextureAtlas.getHeight(0) * 1.4f,
					mCharTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.animate(200);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			attachChild(lEntity);
			
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
			
		}
		
		else if( pCharactersStatus == EnumCharacters.RABBIT){

			Entity lEntity = new Entity();
			ITiledTextureRegion mCharTextureAtlas = pService.mTexturesLoader.mTexturesBaloons.mRabbitBaloonTextureRegion;
			// The rabbit uses a 1.15 offset with 200 ms frames.
			mAnimatedSprite = new AnimatedSprite(-mCharTextureAtlas.getWidth(0) * 0.5f,
					-mCharTextureAtlas.getHeight(0) * 1.15f,
					mCharTextureAtlas,
					pService.getVertexBufferObjectManager());
			
			mAnimatedSprite.animate(200);
			
			lEntity.setRotationCenter(0, 0);
			lEntity.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new RotationModifier(3,-2,2,EaseQuadInOut.getInstance()),
					new RotationModifier(3,2,-2,EaseQuadInOut.getInstance() )
					)
					)
					);
			
			lEntity.attachChild(mAnimatedSprite);
			lEntity.attachChild(mSprite);
			
			
			
			attachChild(lEntity);
			
			
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
			
		}
		
		

	
	}
	
	/**
	 * Colors the two sprites directly as well as this entity, and leaves the inner group between
	 * them untouched. The null check covers mAnimatedSprite, which stays null when no character
	 * branch matched.
	 */
	@Override
	public void setColor(Color pColor) {
		super.setColor(pColor);

		if (mAnimatedSprite != null) {
			mAnimatedSprite.setColor(pColor);
		}

		if (mSprite != null) {
			mSprite.setColor(pColor);
		}
	}

	/**
	 * Passes the color to the sprites in the same way for the RGB overload, leaving alpha as it
	 * is.
	 */
	@Override
	public void setColor(float pRed, float pGreen, float pBlue) {
		super.setColor(pRed, pGreen, pBlue);

		if (mAnimatedSprite != null) {
			mAnimatedSprite.setColor(pRed, pGreen, pBlue);
		}

		if (mSprite != null) {
			mSprite.setColor(pRed, pGreen, pBlue);
		}
	}

	/**
	 * Returns the branch-dependent mWidth rather than a size measured from the children.
	 */
	public float getWidth() {
		return mWidth;
	}


	/**
	 * Unloads the textures behind both sprites, so they cannot render again until load() is
	 * called.
	 */
	public void unload() {
		if (mAnimatedSprite != null) {
			mAnimatedSprite.getTextureRegion().getTexture().unload();
		}
		if (mSprite != null) {
			mSprite.getTextureRegion().getTexture().unload();
		}

	}


	/**
	 * Loads the same two textures again, and must be called before the balloon is shown after
	 * unload().
	 */
	public void load() {
		if (mAnimatedSprite != null) {
			mAnimatedSprite.getTextureRegion().getTexture().load();
		}
		if (mSprite != null) {
			mSprite.getTextureRegion().getTexture().load();
		}
		
	}

}
