// Stand-in for the AndEngine game engine (not rebuilt): gives a new particle an RGB colour.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	private final float mRed, mGreen, mBlue;

	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		((Entity) pParticle.getEntity()).setColor(mRed, mGreen, mBlue);
	}
}
