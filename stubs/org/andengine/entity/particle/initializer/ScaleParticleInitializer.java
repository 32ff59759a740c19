// Stand-in for the AndEngine game engine (not rebuilt): gives a new particle a scale.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	private final float mScale;

	public ScaleParticleInitializer(final float pScale) {
		mScale = pScale;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		((Entity) pParticle.getEntity()).setScale(mScale);
	}
}
