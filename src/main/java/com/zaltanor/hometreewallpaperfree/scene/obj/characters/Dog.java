/*
 * A dog character built from seven tiled texture regions. It opens with one entry, and each time a
 * sequence finishes its listener draws a random case and hands a new list of entries to animate.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Dog extends BaseCharacter
{
	public Dog(final MainWallpaperService pService, final Scene pScene) 
	{
		super(pService, pScene);
	}

	@Override
	AnimatedSequence onCreateCharacterSequence()
	{
		final ITiledTextureRegion[] mTiledTextureRegions = {
			mService.mTexturesLoader.mTexturesDog.getIdleTextureRegion(), /*0*/
			mService.mTexturesLoader.mTexturesDog.getMiTextureRegion(), /*1*/
			mService.mTexturesLoader.mTexturesDog.getHihiTextureRegion(),
			mService.mTexturesLoader.mTexturesDog.getCareTextureRegion(),
			mService.mTexturesLoader.mTexturesDog.getSmellTextureRegion(),//4
			mService.mTexturesLoader.mTexturesDog.getTakeTextureRegion(),
			mService.mTexturesLoader.mTexturesDog.getWalkTextureRegion(),
		};		

		final AnimatedSequence mDog = new AnimatedSequence(0f, 0f, mTiledTextureRegions, mService.getVertexBufferObjectManager());
		
		final AnimatedSequenceData[] animationData1 = 
			{
				new AnimatedSequenceData(160, 0, false, false, 3)
			};
		mDog.animate(animationData1);
		
		// Only the finished callback acts; the other two are empty.
		mDog.setSequenceListener(new AnimatedSequence.ISequenceListener()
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
				// nextInt(5): 0 or 1 (two chances in five) repeats the opening entry; 2, 3 and 4
				// (one chance in five each) choose the longer lists below, all at duration 160 and
				// all starting and ending with 0.
				final int rand = mRandom.nextInt(5);
				
				if(rand==0 || rand ==1)
				{
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(160, 0, false, false, 3)
					};
					mDog.animate(animationData1);
				}
				else
				{
					if(rand==2)
					{
						// Four entries: 0, then 1 with its flag clear and then set, then 0.
						final AnimatedSequenceData[] animationData1 = 
						{
							new AnimatedSequenceData(160, 0, false, false),
							new AnimatedSequenceData(160, 1, false, false),
							new AnimatedSequenceData(160, 1, true, false),
							new AnimatedSequenceData(160, 0, false, false)
						};
						mDog.animate(animationData1);
					}
					else if(rand==3)
					{
						// Five entries: 5, then 4, then 5 with its flag set, between two 0
						// entries.
						final AnimatedSequenceData[] animationData1 = 
						{
							new AnimatedSequenceData(160, 0, false, false),
							new AnimatedSequenceData(160, 5, false, false),
							new AnimatedSequenceData(160, 4, false, false),
							new AnimatedSequenceData(160, 5, true, false),
							new AnimatedSequenceData(160, 0, false, false)
						};
						mDog.animate(animationData1);
					}
					else 
					{
						// Seven entries: 1 and 2 lead in, 2 repeats once flagged and once with the
						// trailing pair (16, 0), and flagged 1 leads back to 0.
						final AnimatedSequenceData[] animationData1 = 
						{
							new AnimatedSequenceData(160, 0, false, false),
							new AnimatedSequenceData(160, 1, false, false),
							new AnimatedSequenceData(160, 2, false, false),
							new AnimatedSequenceData(160, 2, true, false),
							new AnimatedSequenceData(160, 2, false, false, 16, 0),
							new AnimatedSequenceData(160, 1, true, false),
							new AnimatedSequenceData(160, 0, false, false)
						};
						mDog.animate(animationData1);
					}
				}
			}
		});
		
		return mDog;
	}
}
