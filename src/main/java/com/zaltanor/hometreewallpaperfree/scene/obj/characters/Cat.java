/*
 * A cat character built from seven tiled texture regions. It opens with a single entry. Each time
 * a sequence finishes, its listener draws a random number to choose between an idle repeat and
 * four longer lists, and hands the choice straight back to animate.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Cat extends BaseCharacter
{
	public Cat(final MainWallpaperService pService, final Scene pScene) 
	{
		super(pService, pScene);
	}

	@Override
	AnimatedSequence onCreateCharacterSequence()
	{
		final ITiledTextureRegion[] mTiledTextureRegions = {
			mService.mTexturesLoader.mTexturesCat.getIdleTextureRegion(), //0
			mService.mTexturesLoader.mTexturesCat.getDanceStartTextureRegion(), 
			mService.mTexturesLoader.mTexturesCat.getDanceTextureRegion(), 
			mService.mTexturesLoader.mTexturesCat.getSitDownTextureRegion(), 
			mService.mTexturesLoader.mTexturesCat.getSitIdleTextureRegion(), //4
			mService.mTexturesLoader.mTexturesCat.getSitFishTakeTextureRegion(), 
			mService.mTexturesLoader.mTexturesCat.getSitFishEatTextureRegion()
		};		
		
		final AnimatedSequence mCat = new AnimatedSequence(0f, 0f, mTiledTextureRegions, mService.getVertexBufferObjectManager());

		// Opening sequence only; later ones come from the listener below.
		final AnimatedSequenceData[] animationData1 = 
			{
				new AnimatedSequenceData(160, 0, false, false, 3),
			};
		mCat.animate(animationData1);
		
		mCat.setSequenceListener(new AnimatedSequence.ISequenceListener()
		{	
			@Override
			public void onAnimationStarted(AnimatedSprite pCurrentAnimatedSprite)
			{}
			
			@Override
			public void onAnimationSpriteChanged(AnimatedSprite pAnimatedOldSprite,
					AnimatedSprite pAnimatedNewSprite) 
			{}
			
			@Override
			public void onAnimationSequenceFinished(final AnimatedSprite pCurrentAnimatedSprite)
			{			
				// nextInt(6): 0 or 1 (one chance in three) repeats a single entry with trailing
				// value 5; 2, 3, 4 and 5 (one chance in six each) pick a longer list.
				final int rand = mRandom.nextInt(6);

				// Every list in this branch opens and closes with an entry of duration 160 using
				// 0.
				if(rand>=2)
				{								
					if(rand==2)
					{
						// Four entries: 0, then 1 with its flag clear and then set, then 0 again.
						final AnimatedSequenceData[] animationData1 = 
						{
							new AnimatedSequenceData(160, 0, false, false),
							new AnimatedSequenceData(100, 1, false, false),
							new AnimatedSequenceData(100, 1, true, false),
							new AnimatedSequenceData(160, 0, false, false),
						};
						mCat.animate(animationData1);
					}
					else if(rand==3)
					{
						// Ten entries: 0 and 1, then six entries using 2 that alternate their
						// flag, then flagged 1, closing with 0.
						final AnimatedSequenceData[] animationData1 = 
						{
							new AnimatedSequenceData(160, 0, false, false),
							new AnimatedSequenceData(100, 1, false, false),
							new AnimatedSequenceData(100, 2, false, false),
							new AnimatedSequenceData(100, 2, true, false),
							new AnimatedSequenceData(100, 2, false, false),
							new AnimatedSequenceData(100, 2, true, false),
							new AnimatedSequenceData(100, 2, false, false),
							new AnimatedSequenceData(100, 2, true, false),
							new AnimatedSequenceData(100, 1, true, false),
							new AnimatedSequenceData(160, 0, false, false),
						};
						mCat.animate(animationData1);
					}
					else if(rand==4)
					{
						// Five entries: 3 and its flagged copy bracket a 4 entry with trailing
						// value 24, between the opening and closing 0 entries.
						final AnimatedSequenceData[] animationData1 = 
						{
							new AnimatedSequenceData(160, 0, false, false),
							new AnimatedSequenceData(100, 3, false, false),
							new AnimatedSequenceData(100, 4, false, false, 24),
							new AnimatedSequenceData(100, 3, true, false),
							new AnimatedSequenceData(160, 0, false, false),
						};
						mCat.animate(animationData1);
					}
					else
					{
						// Thirteen entries: 3 and 5 lead in; six entries using 6 follow, three of
						// them with trailing pairs (16, 0), (48, 0) and (24, 0); then flagged 5, a
						// 4 entry with trailing 3 and flagged 3 lead back out to 0.
						final AnimatedSequenceData[] animationData1 = 
						{
							new AnimatedSequenceData(160, 0, false, false),
							new AnimatedSequenceData(100, 3, false, false),
							new AnimatedSequenceData(100, 5, false, false),
							new AnimatedSequenceData(100, 6, false, false),
							new AnimatedSequenceData(100, 6, false, false, 16, 0),
							new AnimatedSequenceData(100, 6, false, false),
							new AnimatedSequenceData(100, 6, false, false, 48, 0),
							new AnimatedSequenceData(100, 6, false, false),
							new AnimatedSequenceData(100, 6, false, false, 24, 0),
							new AnimatedSequenceData(100, 5, true, false),
							new AnimatedSequenceData(100, 4, false, false, 3),
							new AnimatedSequenceData(100, 3, true, false),
							new AnimatedSequenceData(160, 0, false, false),
						};
						mCat.animate(animationData1);
					}
				}
				else
				{
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(160, 0, false, false, 5),
					};
					mCat.animate(animationData1);
				}
			}
		});
		
		return mCat;
	}
}
