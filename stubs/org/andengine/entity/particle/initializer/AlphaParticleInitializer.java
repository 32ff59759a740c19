// Stand-in for the AndEngine game engine (not rebuilt): gives a new particle an alpha.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	private final float mAlpha;

	public AlphaParticleInitializer(final float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		((Entity) pParticle.getEntity()).setAlpha(mAlpha);
	}
}
