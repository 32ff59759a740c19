// Replacement for the maker's AndEngine extension, which cannot be had: expires particles that pass a left border.
package com.zaltanor.andengine.tmextension.particles;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.modifier.IParticleModifier;

/**
 * A particle expires once its entity's x (in the particle system's coordinates) is below the
 * border.
 */
public class LeftBorderExpireParticleModifier<T extends IEntity> implements IParticleModifier<T> {

	private final int mLeftBorderX;

	public LeftBorderExpireParticleModifier(final int pLeftBorderX) {
		mLeftBorderX = pLeftBorderX;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		if (pParticle.getEntity().getX() < mLeftBorderX) {
			pParticle.setExpired(true);
		}
	}
}
