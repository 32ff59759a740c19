/*
 * A bat character whose animated sequence is built at this entity's origin from four tiled texture
 * regions and started on one fixed list of entries.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class BatBlack extends BaseCharacter
{
	public BatBlack(final MainWallpaperService pService, final Scene pScene) 
	{
		super(pService, pScene);
	}


	@Override
	AnimatedSequence onCreateCharacterSequence()
	{
		final ITiledTextureRegion[] mTiledTextureRegions = {
			mService.mTexturesLoader.mTexturesBatBlack.getSleepIdleTextureRegion(),//0
			mService.mTexturesLoader.mTexturesBatBlack.getSleepStartTextureRegion(),
			mService.mTexturesLoader.mTexturesBatBlack.getStroke01TextureRegion(),
			mService.mTexturesLoader.mTexturesBatBlack.getStroke02TextureRegion()
		};		
		
		final AnimatedSequence animBatBlack = new AnimatedSequence(0f, 0f, mTiledTextureRegions, mService.getVertexBufferObjectManager());
	
		// Five entries handed to animate: the outer two use 0 with trailing values 4 and 8, and
		// two entries using 1, the first with its flag set, surround the single entry using 3. No
		// sequence listener is set, so this class starts no further sequence.
		final AnimatedSequenceData[] animationData1 = 
		{
			new AnimatedSequenceData(150, 0, false, false, 4),
			new AnimatedSequenceData(50, 1, true, false),
			new AnimatedSequenceData(50, 3, false, false),
			new AnimatedSequenceData(100, 1, false, false),
			new AnimatedSequenceData(150, 0, false, false, 8),
		};
		
		animBatBlack.animate(animationData1);
		
		return animBatBlack;
	}
}
