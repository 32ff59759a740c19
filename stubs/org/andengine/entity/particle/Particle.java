// Stand-in for the AndEngine game engine (not rebuilt): one particle, an entity with a velocity and a life time.
package org.andengine.entity.particle;

import org.andengine.entity.IEntity;

public class Particle<T extends IEntity> {

	private final T mEntity;
	private float mLifeTime, mLastLifeTime;
	private float mExpireTime = -1;
	private boolean mExpired;
	private float mVelocityX, mVelocityY;

	public Particle(final T pEntity) {
		mEntity = pEntity;
	}

	public T getEntity() {
		return mEntity;
	}

	/** Seconds since spawning. */
	public float getLifeTime() {
		return mLifeTime;
	}

	/** The life time before the last update. */
	public float getLastLifeTime() {
		return mLastLifeTime;
	}

	/** The life time at which the particle expires; negative for never. */
	public void setExpireTime(final float pExpireTime) {
		mExpireTime = pExpireTime;
	}

	public boolean isExpired() {
		return mExpired;
	}

	public void setExpired(final boolean pExpired) {
		mExpired = pExpired;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	/** Ages the particle and moves its entity by its velocity. */
	void onUpdate(final float pSecondsElapsed) {
		mLastLifeTime = mLifeTime;
		mLifeTime += pSecondsElapsed;
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
		if (mExpireTime >= 0 && mLifeTime >= mExpireTime) {
			mExpired = true;
		}
	}

	/** Back to a new particle, for reuse. */
	void reset() {
		mLifeTime = mLastLifeTime = 0;
		mExpireTime = -1;
		mExpired = false;
		mVelocityX = mVelocityY = 0;
	}
}
