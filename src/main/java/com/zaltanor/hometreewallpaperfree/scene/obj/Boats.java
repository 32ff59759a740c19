/*
 * Builds one scene entity showing a boat for the character picked by the EnumCharacters value
 * given to the constructor. Each branch takes its textures from the service's texture loader and
 * makes a static boat Sprite, an AnimatedSprite character, or both. Each part is offset from this
 * entity's origin by fractions of its texture size. Most branches put the parts under a
 * placeholder entity that rocks in an endless eased rotation. The sprite fields stay null for
 * parts a character lacks, and the setColor overrides, load and unload skip those nulls. If no
 * branch matches, nothing is attached and mWidth and mHeight stay at 0.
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

/**
 * Every drawable is a child, so moving or scaling this entity moves the whole boat together.
 */
public class Boats extends Entity{
	
	protected Scene mScene;
	MainWallpaperService mService;
	
	float mX;
	float mY;
	
	/**
	 * Size of one chosen child, not of the combined parts: the boat sprite for most characters,
	 * the animated sprite for CAT, ELF and GIRL.
	 */
	public float mWidth;
	public float mHeight;
	
	/**
	 * Animated character or animated boat; null only for MOUSE and PANDA.
	 */
	AnimatedSprite mAnimatedSprite;
	/**
	 * Only CAT sets this, for the extra animated piece shown with the cat.
	 */
	AnimatedSprite mDetailsAnimatedSprite;
	/**
	 * Static boat image; null for CAT and ELF.
	 */
	Sprite mSprite;
	
	/**
	 * The enum value picks exactly one branch; the parts built there decide which fields are
	 * non-null for the rest of this object's life.
	 */
	public Boats(final MainWallpaperService pService,
			final Scene pScene, final EnumCharacters pCharactersStatus)
	{
		mService = pService;
		mScene = pScene;
		
		// BAT_BLACK and BAT_GRAY share the boat texture and layout and differ only in the tiled
		// region used for the bat.
		if(pCharactersStatus == EnumCharacters.BAT_BLACK){
			Entity placeHolderEntity = new Entity();
			
			ITextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mBatBoatTextureRegion;
			// Offsets are fractions of the texture size, so a 200x100 boat is placed at (-100,
			// -100) and the layout follows the art's size.
			mSprite = new Sprite(
					-mBoatTextureAtlas.getWidth()/2,
					-mBoatTextureAtlas.getHeight(),
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			
			ITiledTextureRegion mBatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mBatBlackSleepIdleTextureRegion;
			// Uses the size of tile 0, so every frame is placed as if it had the first frame's
			// size.
			mAnimatedSprite = new AnimatedSprite(
					-mBatTextureAtlas.getWidth(0)*(0.45f),
					-mBatTextureAtlas.getHeight(0)*(1.16f),
					mBatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			// The bat is turned upside down; the scale center is set to the middle of its top
			// edge, so later scaling grows from that edge.
			mAnimatedSprite.setRotation(180f);
			mAnimatedSprite.setScaleCenter(mAnimatedSprite.getWidth()/2, 0);
			mAnimatedSprite.animate(160);
			
			
			// Rotating about the placeholder's own origin rocks every part around the point all
			// the offsets are measured from.
			placeHolderEntity.setRotationCenter(0, 0);
			// Goes from -2 to 2 degrees in 3 seconds with quadratic ease in and out, then back,
			// giving a 6-second swing that repeats with no end.
			placeHolderEntity.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -2f, 2f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 2f, -2f, EaseQuadInOut.getInstance() )
					)));
			placeHolderEntity.attachChild(mSprite);
			placeHolderEntity.attachChild(mAnimatedSprite);
			attachChild(placeHolderEntity);
			
			// Size is taken from the boat sprite, not from the bat, so callers get the hull's
			// width.
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.BAT_GRAY){
			Entity placeHolderEntity = new Entity();
			
			ITextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mBatBoatTextureRegion;
			mSprite = new Sprite(
					-mBoatTextureAtlas.getWidth()/2,
					-mBoatTextureAtlas.getHeight(),
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			
			ITiledTextureRegion mBatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mBatGraySleepIdleTextureRegion;
			mAnimatedSprite = new AnimatedSprite(
					-mBatTextureAtlas.getWidth(0)*(0.45f),
					-mBatTextureAtlas.getHeight(0)*(1.16f),
					mBatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mAnimatedSprite.setRotation(180f);
			mAnimatedSprite.setScaleCenter(mAnimatedSprite.getWidth()/2, 0);
			mAnimatedSprite.animate(160);
			
			
			placeHolderEntity.setRotationCenter(0, 0);
			placeHolderEntity.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -2f, 2f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 2f, -2f, EaseQuadInOut.getInstance() )
					)));
			placeHolderEntity.attachChild(mSprite);
			placeHolderEntity.attachChild(mAnimatedSprite);
			attachChild(placeHolderEntity);
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.CAT){
			Entity placeHolderEntity = new Entity();
			
			ITiledTextureRegion mFishTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mCatBoatFishTextureRegion;
			// animate(120) further down shows each frame for 120 ms; the cat below uses 100 ms, so
			// the two loops run out of step.
			mDetailsAnimatedSprite = new AnimatedSprite(
					-mFishTextureAtlas.getWidth()*(1.40f),
					-mFishTextureAtlas.getHeight()*(1.70f),
					mFishTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mDetailsAnimatedSprite.animate(120);
			
			ITiledTextureRegion mCharTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mCatBoatTextureRegion;
			mAnimatedSprite = new AnimatedSprite(
					-mCharTextureAtlas.getWidth(0)/2,
					-mCharTextureAtlas.getHeight(0)*0.9f,
					mCharTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mAnimatedSprite.animate(100);
			
			placeHolderEntity.setRotationCenter(0, 0);
			placeHolderEntity.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -2f, 2f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 2f, -2f, EaseQuadInOut.getInstance() )
					)));
			// Children are drawn in the order they are attached, so this piece goes under the cat
			// sprite attached next.
			placeHolderEntity.attachChild(mDetailsAnimatedSprite);
			placeHolderEntity.attachChild(mAnimatedSprite);
			attachChild(placeHolderEntity);
			
			mWidth = mAnimatedSprite.getWidth();
			mHeight = mAnimatedSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.ELF){
			ITiledTextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mElfBoatTextureRegion;
			mAnimatedSprite = new AnimatedSprite(
					-mBoatTextureAtlas.getWidth(0)/2,
					-mBoatTextureAtlas.getHeight(0),
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mAnimatedSprite.animate(120);
			
			attachChild(mAnimatedSprite);
			
			mWidth = mAnimatedSprite.getWidth();
			mHeight = mAnimatedSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.GIRL){
			Entity placeHolderEntity = new Entity();
			
			ITextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mGirlBoatTextureRegion;
			// Only half the boat's height sits above the origin, unlike the other boats, which are
			// lifted by their full or near-full height.
			mSprite = new Sprite(
					-mBoatTextureAtlas.getWidth()/2,
					-mBoatTextureAtlas.getHeight()*(0.5f),
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			
			ITiledTextureRegion mCharTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mGirlIdleAnimTextureRegion;
			mAnimatedSprite = new AnimatedSprite(
					-mCharTextureAtlas.getWidth(0)*0.65f,
					-mCharTextureAtlas.getHeight(0),
					mCharTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mAnimatedSprite.animate(100);
			
			placeHolderEntity.setRotationCenter(0, 0);
			placeHolderEntity.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -2f, 2f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 2f, -2f, EaseQuadInOut.getInstance() )
					)));
			placeHolderEntity.attachChild(mSprite);
			placeHolderEntity.attachChild(mAnimatedSprite);
			attachChild(placeHolderEntity);
			
			// Size comes from the animated girl, not from the boat sprite.
			mWidth = mAnimatedSprite.getWidth();
			mHeight = mAnimatedSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.HEDGEHOG){
			Entity placeHolderEntity = new Entity();
			
			ITiledTextureRegion mCharTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mHedgehogReadTextureRegion;
			mAnimatedSprite = new AnimatedSprite(
					-mCharTextureAtlas.getWidth(0)*(0.95f),
					-mCharTextureAtlas.getHeight(0)*(1.42f),
					mCharTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mAnimatedSprite.animate(150);
			
			ITextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mHedgehogBoatTextureRegion;
			mSprite = new Sprite(
					-mBoatTextureAtlas.getWidth()/2,
					-mBoatTextureAtlas.getHeight()*(0.90f),
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			
			placeHolderEntity.setRotationCenter(0, 0);
			placeHolderEntity.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -2f, 2f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 2f, -2f, EaseQuadInOut.getInstance() )
					)));
			placeHolderEntity.attachChild(mAnimatedSprite);
			placeHolderEntity.attachChild(mSprite);
			attachChild(placeHolderEntity);
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.MOUSE){
			ITextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mMouseBoatTextureRegion;
			mSprite = new Sprite(
					-mBoatTextureAtlas.getWidth()/2,
					-mBoatTextureAtlas.getHeight(),
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			// The pivot is one third of the way along the bottom edge, in the sprite's local
			// coordinates, and the swing runs from -5 to 3 degrees, so it leans further one way.
			mSprite.setRotationCenter((mSprite.getWidth()/3), mSprite.getHeight());
			mSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -5f, 3f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 3f, -5f, EaseQuadInOut.getInstance() )
					)));
			
			attachChild(mSprite);
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.PANDA){
			ITextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mPandaBoatTextureRegion;
			mSprite = new Sprite(
					-mBoatTextureAtlas.getWidth()/2,
					-mBoatTextureAtlas.getHeight()*0.95f,
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mSprite.setRotationCenter((mSprite.getWidth()/2), mSprite.getHeight());
			mSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -5f, 5f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 5f, -5f, EaseQuadInOut.getInstance() )
					)));
			
			attachChild(mSprite);
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
		}
		else if(pCharactersStatus == EnumCharacters.RABBIT){
			Entity placeHolderEntity = new Entity();
			
			ITiledTextureRegion mCharTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mRabbitMusicPlayTextureRegion;
			mAnimatedSprite = new AnimatedSprite(
					-mCharTextureAtlas.getWidth(0)/2,
					-mCharTextureAtlas.getHeight(0),
					mCharTextureAtlas, 
					pService.getVertexBufferObjectManager());
			mAnimatedSprite.animate(120);
			
			ITextureRegion mBoatTextureAtlas =
					pService.mTexturesLoader.mTexturesBoats.mRabbitBoatTextureRegion;
			mSprite = new Sprite(
					-mBoatTextureAtlas.getWidth()/2,
					-mBoatTextureAtlas.getHeight(),
					mBoatTextureAtlas, 
					pService.getVertexBufferObjectManager());
			
			placeHolderEntity.setRotationCenter(0, 0);
			placeHolderEntity.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( 
					new RotationModifier(3, -2f, 2f, EaseQuadInOut.getInstance()),
					new RotationModifier(3, 2f, -2f, EaseQuadInOut.getInstance() )
					)));
			placeHolderEntity.attachChild(mAnimatedSprite);
			placeHolderEntity.attachChild(mSprite);
			attachChild(placeHolderEntity);
			
			mWidth = mSprite.getWidth();
			mHeight = mSprite.getHeight();
		}
		
	}
	
	/**
	 * The super call sets only this entity's own color, so each existing child is tinted here too;
	 * the placeholder has no image and is left alone.
	 */
	@Override
    public void setColor(Color pColor){
		super.setColor(pColor);
		if(mAnimatedSprite != null) { mAnimatedSprite.setColor(pColor); }
		if(mDetailsAnimatedSprite != null) { mDetailsAnimatedSprite.setColor(pColor); }
		if(mSprite != null) { mSprite.setColor(pColor); }
	}          

	/**
	 * Same child tinting as the Color version, for separate RGB values.
	 */
	@Override
    public void setColor(final float pRed, final float pGreen, final float pBlue){
            super.setColor(pRed, pGreen, pBlue);
    		if(mAnimatedSprite != null) { mAnimatedSprite.setColor(pRed, pGreen, pBlue); }
    		if(mDetailsAnimatedSprite != null) { mDetailsAnimatedSprite.setColor(pRed, pGreen, pBlue); }
    		if(mSprite != null) { mSprite.setColor(pRed, pGreen, pBlue); }
    }
	
	/**
	 * Returns the size recorded by the constructor, which is 0 if no branch matched.
	 */
	public float getWidth(){
		return mWidth;
	}
	
	/**
	 * Unloads the whole texture behind each part's region, so any other region on the same texture
	 * loses its image as well.
	 */
	public void unload(){
		if(mAnimatedSprite != null) { mAnimatedSprite.getTextureRegion().getTexture().unload(); }
		if(mDetailsAnimatedSprite != null) { mDetailsAnimatedSprite.getTextureRegion().getTexture().unload(); }
		if(mSprite != null) { mSprite.getTextureRegion().getTexture().unload(); }
	}
	/**
	 * Loads the same textures that unload releases; call this before the entity is drawn again
	 * after an unload.
	 */
	public void load(){
		if(mAnimatedSprite != null) { mAnimatedSprite.getTextureRegion().getTexture().load(); }
		if(mDetailsAnimatedSprite != null) { mDetailsAnimatedSprite.getTextureRegion().getTexture().load(); }
		if(mSprite != null) { mSprite.getTextureRegion().getTexture().load(); }
	}
}
