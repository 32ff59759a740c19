// Stand-in for the AndEngine game engine (not rebuilt): gives a new particle a blend function.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.shape.Shape;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	private final int mSource, mDestination;

	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		mSource = pBlendFunctionSource;
		mDestination = pBlendFunctionDestination;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		((Shape) pParticle.getEntity()).setBlendFunction(mSource, mDestination);
	}
}
