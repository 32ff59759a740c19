/*
 * An elf character built from four tiled texture regions, with a position offset set on the
 * sequence. It opens with one entry, and its listener picks a random new list each time a sequence
 * finishes.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Elf extends BaseCharacter
{
	public Elf(final MainWallpaperService pService, final Scene pScene) 
	{
		super(pService, pScene);
	}


	@Override
	AnimatedSequence onCreateCharacterSequence()
	{
		final ITiledTextureRegion[] mTiledTextureRegions = {
			mService.mTexturesLoader.mTexturesElf.getIdleTextureRegion(), 
			mService.mTexturesLoader.mTexturesElf.getSitDownTextureRegion(), 
			mService.mTexturesLoader.mTexturesElf.getLookUpTextureRegion(),
			mService.mTexturesLoader.mTexturesElf.getWalkTextureRegion()
		};	
		
		final AnimatedSequence mElf = new AnimatedSequence(0f, 0f, mTiledTextureRegions, mService.getVertexBufferObjectManager());
		// Passes 0 with 13% of the first region's frame-0 width and 11% of its height, e.g. a 200
		// by 300 frame gives 26 and 33.
		mElf.setSpritePositionOffset(0, mTiledTextureRegions[0].getWidth(0)*0.13f, mTiledTextureRegions[0].getHeight(0)*0.11f);
		
		final AnimatedSequenceData[] mAnimationData = 
			{
				new AnimatedSequenceData(100, 0, false, false)
			};
		mElf.animate(mAnimationData);
		
		mElf.setSequenceListener(new AnimatedSequence.ISequenceListener()
		{	
			// Only the end of a sequence matters here; the start and sprite-change callbacks do
			// nothing.
			@Override
			public void onAnimationStarted(AnimatedSprite pCurrentAnimatedSprite)
			{	}
			
			@Override
			public void onAnimationSpriteChanged(AnimatedSprite pAnimatedOldSprite,
					AnimatedSprite pAnimatedNewSprite) {}
			
			@Override
			public void onAnimationSequenceFinished(final AnimatedSprite pCurrentAnimatedSprite)
			{
				// nextInt(4): 0 or 1 (half the time) repeats an entry of duration 120 with
				// trailing value 3; 2 and 3 (a quarter of the time each) choose the longer lists
				// below.
				final int rand = mRandom.nextInt(4);
							
				if(rand==0 || rand==1)
				{
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(120, 0, false, false, 3),
					};
					mElf.animate(animationData1);
				}
				else if(rand==2)
				{
					
					// Five entries: flagged 1, then 1 with the trailing pair (48, 0), then plain
					// 1, all between two 0 entries.
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(160, 0, false, false),
						new AnimatedSequenceData(160, 1, true, false),
						new AnimatedSequenceData(160, 1, false, false, 48, 0),
						new AnimatedSequenceData(160, 1, false, false),
						new AnimatedSequenceData(160, 0, false, false),
					};
					mElf.animate(animationData1);
				}
				else
				{
					// Three entries: a single 2 entry at duration 100 between two 0 entries.
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(160, 0, false, false),
						new AnimatedSequenceData(100, 2, false, false),
						new AnimatedSequenceData(160, 0, false, false),
					};
					mElf.animate(animationData1);				
				}
			}
		});
		
		return mElf;
	}
}
