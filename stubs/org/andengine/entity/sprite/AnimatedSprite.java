// Stand-in for the AndEngine game engine (not rebuilt): a sprite stepping through the tiles of a tiled region.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Its size is tile 0's. While animating, each update advances the frames by the elapsed time,
 * leftover time carrying into the next frame. A loop count of 0 plays the frames once, N plays
 * them N + 1 times, -1 forever. At the end the last frame stays shown.
 */
public class AnimatedSprite extends Sprite {

	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex;
	private int mInitialLoopCount, mRemainingLoopCount;
	private float mFrameMillis;
	private IAnimationListener mListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getTileCount() {
		return mTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	/** Loops over all tiles forever. */
	public void animate(final long pFrameDurationEach) {
		final int[] frames = new int[getTileCount()];
		final long[] durations = new long[frames.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = i;
		}
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, frames, -1, null);
	}

	/**
	 * Shows pFrames[i] (tile indices) for pFrameDurations[i] milliseconds each.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mInitialLoopCount = mRemainingLoopCount = pLoopCount;
		mListener = pListener;
		mFrameIndex = 0;
		mFrameMillis = 0;
		mAnimationRunning = true;
		mCurrentTileIndex = pFrames[0];
		if (pListener != null) {
			pListener.onAnimationStarted(this, pLoopCount);
			pListener.onAnimationFrameChanged(this, -1, 0);
		}
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		long total = 0;
		for (final long d : mFrameDurations) {
			total += d;
		}
		if (total <= 0) {
			return;
		}
		final IAnimationListener listener = mListener;
		final long[] durations = mFrameDurations;
		mFrameMillis += pSecondsElapsed * 1000;
		while (mAnimationRunning && durations == mFrameDurations && mFrameMillis >= durations[mFrameIndex]) {
			mFrameMillis -= durations[mFrameIndex];
			final int old = mFrameIndex;
			if (mFrameIndex + 1 < mFrames.length) {
				mFrameIndex++;
			} else if (mRemainingLoopCount == 0) {
				// The listener may start a new animation, so nothing is touched after it.
				mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			} else {
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				mFrameIndex = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
			}
			mCurrentTileIndex = mFrames[mFrameIndex];
			if (listener != null && old != mFrameIndex) {
				listener.onAnimationFrameChanged(this, old, mFrameIndex);
			}
		}
	}

	public static interface IAnimationListener {
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
