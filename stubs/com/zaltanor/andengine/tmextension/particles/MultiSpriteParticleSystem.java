// Replacement for the maker's AndEngine extension, which cannot be had: a sprite particle system drawing each particle's region from several.
package com.zaltanor.andengine.tmextension.particles;

import java.util.Random;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Each new particle sprite takes a random one of the regions. With forced recreation every spawn
 * makes a new sprite, so a cloud never keeps the shape of a dead one. Each sprite also draws a
 * shade t in [0, 1) when made; while the colour is bound to the system, a channel is the system's
 * times (offset + (1 - offset) × t), one t for all three channels, so every cloud is a slightly
 * darker or warmer copy of the system colour in every phase.
 */
public class MultiSpriteParticleSystem extends SpriteParticleSystem {

	private final ITextureRegion[] mTextureRegions;
	private final Random mRandom = new Random();
	private float mRedOffset = 1, mGreenOffset = 1, mBlueOffset = 1;

	public MultiSpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion[] pTextureRegions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegions[0], pVertexBufferObjectManager);
		mTextureRegions = pTextureRegions;
	}

	/** True makes every spawn create a new sprite instead of reusing a dead particle's. */
	public void setForceRecreateParticles(final boolean pForceRecreateParticles) {
		mReuseParticles = !pForceRecreateParticles;
	}

	/** The lowest share of the system colour each channel can get (1 for no shading). */
	public void setColorOffsets(final float pRedOffset, final float pGreenOffset, final float pBlueOffset) {
		mRedOffset = pRedOffset;
		mGreenOffset = pGreenOffset;
		mBlueOffset = pBlueOffset;
	}

	@Override
	protected Sprite onCreateParticleSprite(final float pX, final float pY) {
		return new ShadedSprite(pX, pY, mTextureRegions[mRandom.nextInt(mTextureRegions.length)], mVertexBufferObjectManager, mRandom.nextFloat());
	}

	@Override
	protected void onBindParticleColor(final Sprite pSprite) {
		final float t = ((ShadedSprite) pSprite).mShade;
		pSprite.setColor(getRed() * (mRedOffset + (1 - mRedOffset) * t), getGreen() * (mGreenOffset + (1 - mGreenOffset) * t), getBlue() * (mBlueOffset + (1 - mBlueOffset) * t));
	}

	private static class ShadedSprite extends Sprite {

		private final float mShade;

		ShadedSprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final float pShade) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			mShade = pShade;
		}
	}
}
