// Stand-in for the AndEngine game engine (not rebuilt): a particle system whose particles are sprites.
package org.andengine.entity.particle;

import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends ParticleSystem<Sprite> {

	protected final ITextureRegion mTextureRegion;
	protected final VertexBufferObjectManager mVertexBufferObjectManager;

	public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
		mTextureRegion = pTextureRegion;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	protected final Sprite onCreateParticleEntity(final float pX, final float pY) {
		return onCreateParticleSprite(pX, pY);
	}

	/** The sprite of a new particle, with its top left at (pX, pY); subclasses may pick its region. */
	protected Sprite onCreateParticleSprite(final float pX, final float pY) {
		return new Sprite(pX, pY, mTextureRegion, mVertexBufferObjectManager);
	}
}
