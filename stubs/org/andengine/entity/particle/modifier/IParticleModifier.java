// Stand-in for the AndEngine game engine (not rebuilt): changes a particle at every update.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {

	public void onUpdateParticle(Particle<T> pParticle);
}
