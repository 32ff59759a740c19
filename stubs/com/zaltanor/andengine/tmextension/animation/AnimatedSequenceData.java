// Replacement for the maker's AndEngine extension, which cannot be had: one step of an AnimatedSequence.
package com.zaltanor.andengine.tmextension.animation;

/**
 * One step of an {@link AnimatedSequence}: one region's frames, each shown for the same time.
 */
public class AnimatedSequenceData {

	final long mFrameDuration;
	final int mRegionIndex;
	final boolean mReverse;
	final int mLoopCount;
	/** The single frame held, or -1 for all frames of the region. */
	final int mFrame;

	/**
	 * @param pFrameDuration milliseconds each frame is shown.
	 * @param pRegionIndex position of the region in the sequence's region array.
	 * @param pReverse plays the region's frames from last to first.
	 * @param pLoop always false here: normal, finite playback (not used).
	 */
	public AnimatedSequenceData(final long pFrameDuration, final int pRegionIndex, final boolean pReverse, final boolean pLoop) {
		this(pFrameDuration, pRegionIndex, pReverse, pLoop, 0);
	}

	/**
	 * @param pLoopCount extra plays: 0 plays once, N plays N+1 times.
	 */
	public AnimatedSequenceData(final long pFrameDuration, final int pRegionIndex, final boolean pReverse, final boolean pLoop, final int pLoopCount) {
		this(pFrameDuration, pRegionIndex, pReverse, pLoop, pLoopCount, -1);
	}

	/**
	 * @param pFrame the only frame shown, held for (pLoopCount+1) × pFrameDuration.
	 */
	public AnimatedSequenceData(final long pFrameDuration, final int pRegionIndex, final boolean pReverse, final boolean pLoop, final int pLoopCount, final int pFrame) {
		mFrameDuration = pFrameDuration;
		mRegionIndex = pRegionIndex;
		mReverse = pReverse;
		mLoopCount = pLoopCount;
		mFrame = pFrame;
	}
}
