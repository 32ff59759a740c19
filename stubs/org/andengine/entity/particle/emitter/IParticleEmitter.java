// Stand-in for the AndEngine game engine (not rebuilt): where particles are born.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {

	/** Writes the next spawn point (x, y) into pOffset. */
	public void getPositionOffset(float[] pOffset);
}
