/*
 * Base for scene characters: the constructor builds a hidden thought bubble, then gets an
 * AnimatedSequence from the subclass and attaches both as children. addThoughts connects touches
 * and, at higher modes, a repeating random timer to callVisualThought. callVisualThought shows one
 * thought at a time for about 4 s and then frees the thought's sprite and texture. The setColor
 * overrides pass each color to the sequence as well.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseExponentialInOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseCharacter extends Entity
{
	public float mWidth;
	public float mHeight;


	public float mX;
	public float mY;
	
	protected MainWallpaperService mService;
	
	protected Scene mScene;
	
	private AnimatedSequence mAnimatedSequence;
	
	protected Random mRandom = new Random();
	
	/**
	 * Read once from the texture loader; it must be positive, because Random.nextInt throws for a
	 * bound of zero or less.
	 */
	public final int mThougtsNumber;
	final Sprite mBubbleSprite;
	/**
	 * Set while a thought is on screen and cleared by its cleanup timer; callVisualThought ignores
	 * requests while it is true.
	 */
	boolean mThoughtActive;
	
	protected BaseCharacter(final MainWallpaperService pService, final Scene pScene)
	{
		mService = pService;
		mScene = pScene;
		
		final ITextureRegion bubbleTextureRegion = mService.mTexturesLoader.mTexturesThought.getBubble01TextureRegion();
		mThougtsNumber = mService.mTexturesLoader.mTexturesThought.mThougtsNumber;
		
		// Offset by minus 1.25 bubble widths and minus one bubble height from this entity's
		// origin, and kept invisible by zero alpha and zero scale until a thought animates it; it
		// scales about the point at its full width and 85% of its height.
		mBubbleSprite = new Sprite(-bubbleTextureRegion.getWidth()*1.25f, -bubbleTextureRegion.getHeight(), 
				bubbleTextureRegion, pService.getVertexBufferObjectManager());
		mBubbleSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mBubbleSprite.setAlpha(0f);
		mBubbleSprite.setScale(0f);
		mBubbleSprite.setScaleCenter(mBubbleSprite.getWidth(), mBubbleSprite.getHeight()*0.85f);
		mBubbleSprite.setFlippedHorizontal(true);
		attachChild(mBubbleSprite);
		
		// Runs inside the base constructor, before any subclass constructor body or field
		// initializer, so overrides may use only base fields such as mService and mRandom.
		mAnimatedSequence = onCreateCharacterSequence();
		
		this.attachChild(mAnimatedSequence);
	}
	
	abstract AnimatedSequence onCreateCharacterSequence();
	
	public void addThoughts(final int pMode)
	{
		// pMode below 1 adds nothing, 1 adds the touch area, and 2 or more adds the timer as well;
		// each call adds new ones.
		if(pMode>=1)
		{
			// Hidden but registered with the scene, so a touch inside the sequence's bounds,
			// centered on this entity's origin, starts a random thought.
			Rectangle touchRectangle = new Rectangle(-mAnimatedSequence.mWidth/2, 
					-mAnimatedSequence.mHeight/2, mAnimatedSequence.mWidth, mAnimatedSequence.mHeight, 
					mService.getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					callVisualThought(mRandom.nextInt(mThougtsNumber));
					
					return true;
				}
				
			};
			touchRectangle.setVisible(false);
			mScene.registerTouchArea(touchRectangle);
			
			attachChild(touchRectangle);
		}
			
		if(pMode>=2)
		{
			// Repeats with a period of pMode*4 plus 0 to 19 s, e.g. 8 to 27 s for pMode 2; each
			// firing shows a thought half the time and then draws a new period.
			registerUpdateHandler(new TimerHandler(pMode*4 + mRandom.nextInt(20), true, new ITimerCallback() 			
			{	
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{
					if(mRandom.nextBoolean())
					{
						callVisualThought(mRandom.nextInt(mThougtsNumber));
					}
					pTimerHandler.setTimerSeconds(pMode*4 + mRandom.nextInt(20));
				}
			}));
		}
	}

	public void callVisualThought(final int pThink)
	{		
		if(!mThoughtActive)
		{
			mThoughtActive = true;
			
			mBubbleSprite.clearEntityModifiers();
			
			final ITextureRegion thoughtTextureRegion = mService.mTexturesLoader.mTexturesThought.getThoughtsTextureRegion(pThink);
			// Centered on the point at 52.5% of the bubble's width and 37.5% of its height; as the
			// bubble's child it also follows the bubble's scale.
			final Sprite thoughtSprite = new Sprite((mBubbleSprite.getWidth()*0.525f)-(thoughtTextureRegion.getWidth()/2), 
													(mBubbleSprite.getHeight()*0.375f)-(thoughtTextureRegion.getHeight()/2), 
													thoughtTextureRegion, 
													mService.getVertexBufferObjectManager());
			thoughtSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			thoughtSprite.setAlpha(0f);
			mBubbleSprite.attachChild(thoughtSprite);
			
			final IEaseFunction ease = EaseExponentialInOut.getInstance();		
			
			// Fades in to 0.9 alpha while growing from half to full size over 0.5 s, holds for 3
			// s, then reverses over 0.5 s: 4 s in all, matching the cleanup timer below.
			mBubbleSprite.registerEntityModifier(new SequenceEntityModifier(
					new ParallelEntityModifier(
							new AlphaModifier(0.5f, 0f, 0.9f, ease),
							new ScaleModifier(0.5f, 0.5f, 1f, ease)
					),
					new DelayModifier(3f),
					new ParallelEntityModifier(
							new AlphaModifier(0.5f, 0.9f, 0f, ease),
							new ScaleModifier(0.5f, 1f, 0.5f, ease)
					)
			));
			
			thoughtSprite.registerEntityModifier(new SequenceEntityModifier(
					new ParallelEntityModifier(
							new AlphaModifier(0.5f, 0f, 0.9f, ease)
					),
					new DelayModifier(3f),
					new ParallelEntityModifier(
							new AlphaModifier(0.5f, 0.9f, 0f, ease)
					)
			));
			
			
			// Fires once after 4 s and then unregisters itself. The flag is cleared last, after the
			// sprite and its texture are released.
			registerUpdateHandler(new TimerHandler(4, new ITimerCallback() 
			{	
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{
					thoughtSprite.dispose();
					mService.mTexturesLoader.mTexturesThought.unloadThought(pThink);
					thoughtSprite.detachSelf();
					unregisterUpdateHandler(pTimerHandler);
					mThoughtActive = false;
				}
			}));
		}
	}
	
	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue)
	{
		mAnimatedSequence.setColor(pRed, pGreen, pBlue);
		super.setColor(pRed, pGreen, pBlue);
	}
	
	@Override
	public void setColor(final Color pColor)
	{
		mAnimatedSequence.setColor(pColor);
		super.setColor(pColor);
	}
	
	/**
	 * Builds an array of pSize copies of pValue, e.g. (3, 100) gives {100, 100, 100}; a size of 0
	 * gives an empty array, and a negative size throws NegativeArraySizeException.
	 */
	protected long[] getFilledArray(final int pSize, final long pValue)
	{
		final long[] pArray = new long[pSize];
		for(int i=0; i<pArray.length; i++)
		{
			pArray[i] = pValue;
		}
		
		return pArray;
	}
}
