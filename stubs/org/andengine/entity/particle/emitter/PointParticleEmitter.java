// Stand-in for the AndEngine game engine (not rebuilt): emits every particle at one point.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {

	private final float mX, mY;

	public PointParticleEmitter(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = mX;
		pOffset[1] = mY;
	}
}
