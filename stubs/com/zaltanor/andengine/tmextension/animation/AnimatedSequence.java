// Replacement for the maker's AndEngine extension, which cannot be had: plays lists of steps over one AnimatedSprite per region.
package com.zaltanor.andengine.tmextension.animation;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * Holds one AnimatedSprite per region, each centred on this entity's origin, and shows only the
 * sprite of the running step. animate plays a list of steps in order, once; at its end the
 * listener set at that moment is told and may start the next list. With no listener the last
 * frame stays shown. The sprites animate in their own updates, so playback runs once this entity
 * is updated in a scene.
 */
public class AnimatedSequence extends Entity {

	/** The largest frame size over all regions. */
	public float mWidth;
	public float mHeight;

	private final AnimatedSprite[] mSprites;
	private ISequenceListener mListener;
	private AnimatedSequenceData[] mData;
	private int mStep;
	private AnimatedSprite mCurrent;

	private final IAnimationListener mStepListener = new IAnimationListener() {
		@Override
		public void onAnimationStarted(final AnimatedSprite pSprite, final int pInitialLoopCount) {}

		@Override
		public void onAnimationFrameChanged(final AnimatedSprite pSprite, final int pOldFrameIndex, final int pNewFrameIndex) {}

		@Override
		public void onAnimationLoopFinished(final AnimatedSprite pSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {}

		@Override
		public void onAnimationFinished(final AnimatedSprite pSprite) {
			if (pSprite == mCurrent && mData != null) {
				nextStep();
			}
		}
	};

	public AnimatedSequence(final float pX, final float pY, final ITiledTextureRegion[] pRegions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mSprites = new AnimatedSprite[pRegions.length];
		for (int i = 0; i < pRegions.length; i++) {
			final float w = pRegions[i].getWidth(0), h = pRegions[i].getHeight(0);
			mSprites[i] = new AnimatedSprite(-w / 2, -h / 2, pRegions[i], pVertexBufferObjectManager);
			mSprites[i].setVisible(false);
			attachChild(mSprites[i]);
			mWidth = Math.max(mWidth, w);
			mHeight = Math.max(mHeight, h);
		}
	}

	/** The listener is looked up when a list ends, so it may be set after animate. */
	public void setSequenceListener(final ISequenceListener pListener) {
		mListener = pListener;
	}

	/** Shifts one region's sprite from its centred place (y down). */
	public void setSpritePositionOffset(final int pRegionIndex, final float pDX, final float pDY) {
		final AnimatedSprite s = mSprites[pRegionIndex];
		s.setPosition(-s.getWidth() / 2 + pDX, -s.getHeight() / 2 + pDY);
	}

	/** Starts playing the steps in order, replacing any running list. */
	public void animate(final AnimatedSequenceData... pData) {
		mData = pData;
		mStep = 0;
		playStep();
		if (mListener != null) {
			mListener.onAnimationStarted(mCurrent);
		}
	}

	private void playStep() {
		final AnimatedSequenceData d = mData[mStep];
		final AnimatedSprite old = mCurrent, s = mSprites[d.mRegionIndex];
		mCurrent = s;
		if (old != null && old != s) {
			old.stopAnimation();
			old.setVisible(false);
		}
		s.setVisible(true);
		final int n = s.getTileCount();
		final int[] frames = new int[d.mFrame >= 0 ? 1 : n];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = d.mFrame >= 0 ? d.mFrame : d.mReverse ? n - 1 - i : i;
		}
		final long[] durations = new long[frames.length];
		Arrays.fill(durations, d.mFrameDuration);
		s.animate(durations, frames, d.mLoopCount, mStepListener);
		if (old != null && old != s && mListener != null) {
			mListener.onAnimationSpriteChanged(old, s);
		}
	}

	private void nextStep() {
		if (++mStep < mData.length) {
			playStep();
			return;
		}
		// The list is marked finished first, so the listener may start the next one.
		mData = null;
		if (mListener != null) {
			mListener.onAnimationSequenceFinished(mCurrent);
		}
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		super.setColor(pRed, pGreen, pBlue);
		for (final AnimatedSprite s : mSprites) {
			s.setColor(pRed, pGreen, pBlue);
		}
	}

	@Override
	public void setColor(final Color pColor) {
		super.setColor(pColor);
		for (final AnimatedSprite s : mSprites) {
			s.setColor(pColor);
		}
	}

	public static interface ISequenceListener {
		public void onAnimationStarted(AnimatedSprite pCurrentAnimatedSprite);

		public void onAnimationSpriteChanged(AnimatedSprite pAnimatedOldSprite, AnimatedSprite pAnimatedNewSprite);

		public void onAnimationSequenceFinished(AnimatedSprite pCurrentAnimatedSprite);
	}
}
