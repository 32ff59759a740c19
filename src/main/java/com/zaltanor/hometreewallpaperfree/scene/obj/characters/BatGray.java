/*
 * A bat character built from four tiled texture regions. It starts with a single entry, and its
 * sequence listener hands a randomly chosen new list to animate each time a sequence finishes, so
 * the bat keeps varying its motion.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class BatGray extends BaseCharacter
{
	public BatGray(final MainWallpaperService pService, final Scene pScene) 
	{
		super(pService, pScene);
	}


	@Override
	AnimatedSequence onCreateCharacterSequence()
	{
		final ITiledTextureRegion[] mTiledTextureRegions = {
			mService.mTexturesLoader.mTexturesBatGray.getSleepIdleTextureRegion(),//0
			mService.mTexturesLoader.mTexturesBatGray.getSleepStartTextureRegion(),
			mService.mTexturesLoader.mTexturesBatGray.getStroke01TextureRegion(),
			mService.mTexturesLoader.mTexturesBatGray.getStroke02TextureRegion()
		};		
		
		final AnimatedSequence animBatGray = new AnimatedSequence(0f, 0f, mTiledTextureRegions, mService.getVertexBufferObjectManager());
		
		// Opening sequence only; the listener set below supplies the ones that follow.
		final AnimatedSequenceData[] animationData1 = 
		{
			new AnimatedSequenceData(160, 0, false, false, 3),
		};
		
		animBatGray.animate(animationData1);

		animBatGray.setSequenceListener(new AnimatedSequence.ISequenceListener()
		{	
			// Only the end of a sequence matters here; the start and sprite-change callbacks do
			// nothing.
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
				// nextInt(4) gives four equal cases: 0 picks a five-entry list; 1 or 2 (half the
				// time) picks a single entry; 3 picks a five-entry list with a longer second entry
				// and 2 in place of 3 in the middle.
				final int rand = mRandom.nextInt(4);
							
				if(rand==0)
				{
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(150, 0, false, false, 2),
						new AnimatedSequenceData(50, 1, true, false),
						new AnimatedSequenceData(50, 3, false, false),
						new AnimatedSequenceData(100, 1, false, false),
						new AnimatedSequenceData(150, 0, false, false, 2),
					};
					animBatGray.animate(animationData1);
				}
				else if(rand==1 || rand==2)
				{
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(150, 0, false, false, mRandom.nextInt(3)+3),
					};
					animBatGray.animate(animationData1);
				}
				else
				{
					final AnimatedSequenceData[] animationData1 = 
					{
						new AnimatedSequenceData(150, 0, false, false, 2),
						new AnimatedSequenceData(120, 1, true, false),
						new AnimatedSequenceData(50, 2, false, false),
						new AnimatedSequenceData(100, 1, false, false),
						new AnimatedSequenceData(150, 0, false, false, 2),
					};
					animBatGray.animate(animationData1);				
				}
			}
		});
		
		return animBatGray;
	}
}
