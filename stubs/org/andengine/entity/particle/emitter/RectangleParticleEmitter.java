// Stand-in for the AndEngine game engine (not rebuilt): emits at random points of a rectangle.
package org.andengine.entity.particle.emitter;

import java.util.Random;

/**
 * The rectangle is centred on the given centre.
 */
public class RectangleParticleEmitter implements IParticleEmitter {

	private final float mCenterX, mCenterY, mWidth, mHeight;
	private final Random mRandom = new Random();

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = mCenterX + (mRandom.nextFloat() - 0.5f) * mWidth;
		pOffset[1] = mCenterY + (mRandom.nextFloat() - 0.5f) * mHeight;
	}
}
