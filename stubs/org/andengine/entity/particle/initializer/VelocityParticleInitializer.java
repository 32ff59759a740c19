// Stand-in for the AndEngine game engine (not rebuilt): gives a new particle a random velocity within bounds.
package org.andengine.entity.particle.initializer;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	private final float mMinVelocityX, mMaxVelocityX, mMinVelocityY, mMaxVelocityY;
	private final Random mRandom = new Random();

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.setVelocity(mMinVelocityX + mRandom.nextFloat() * (mMaxVelocityX - mMinVelocityX), mMinVelocityY + mRandom.nextFloat() * (mMaxVelocityY - mMinVelocityY));
	}
}
