// Stand-in for the AndEngine game engine (not rebuilt): spawns, moves, modifies and expires particles.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

/**
 * Each update, after the system's own handlers, modifiers and children: every live particle ages
 * and moves by its velocity, its modifiers act, and, if the system's colour is bound, it takes the
 * system's RGB (its alpha stays its own); expired particles are detached. Then, while spawning is
 * enabled, new particles come at a rate drawn between the minimum and maximum per second, up to the
 * cap. A new particle's entity is a child of the system placed at the emitter's point; the
 * initializers, then the modifiers' initial values, then the bound colour are applied to it.
 * Dead particles are reused (entity reset to white, opaque, unscaled, unrotated) unless
 * {@link #mReuseParticles} is false, in which case every spawn creates a new entity.
 */
public abstract class ParticleSystem<T extends IEntity> extends Entity {

	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final ArrayList<IParticleInitializer<T>> mInitializers = new ArrayList<IParticleInitializer<T>>();
	private final ArrayList<IParticleModifier<T>> mModifiers = new ArrayList<IParticleModifier<T>>();
	private final ArrayList<Particle<T>> mParticles = new ArrayList<Particle<T>>();
	private final ArrayList<Particle<T>> mDeadParticles = new ArrayList<Particle<T>>();
	private final Random mRandom = new Random();
	private final float[] mPosition = new float[2];
	private boolean mParticlesSpawnEnabled = true;
	private boolean mColorBound;
	private float mParticlesDueToSpawn;
	protected boolean mReuseParticles = true;

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum) {
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
	}

	/** A new entity for a particle at (pX, pY). */
	protected abstract T onCreateParticleEntity(float pX, float pY);

	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		mInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
		mModifiers.add(pParticleModifier);
	}

	public boolean isParticlesSpawnEnabled() {
		return mParticlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	/** While bound, live particles follow the system's RGB at every update. */
	public void bindColorFromSystem(final boolean pBound) {
		mColorBound = pBound;
	}

	/** The live particles. */
	public int getParticleCount() {
		return mParticles.size();
	}

	/** Gives a particle entity the system's colour while bound; subclasses may shade it. */
	protected void onBindParticleColor(final T pEntity) {
		((Entity) pEntity).setColor(getRed(), getGreen(), getBlue());
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (int i = mParticles.size() - 1; i >= 0; i--) {
			final Particle<T> p = mParticles.get(i);
			p.onUpdate(pSecondsElapsed);
			for (final IParticleModifier<T> m : mModifiers) {
				m.onUpdateParticle(p);
			}
			if (mColorBound) {
				onBindParticleColor(p.getEntity());
			}
			if (p.isExpired()) {
				mParticles.remove(i);
				p.getEntity().detachSelf();
				if (mReuseParticles) {
					mDeadParticles.add(p);
				}
			}
		}
		if (mParticlesSpawnEnabled) {
			mParticlesDueToSpawn += (mRateMinimum + mRandom.nextFloat() * (mRateMaximum - mRateMinimum)) * pSecondsElapsed;
			final int due = (int) mParticlesDueToSpawn;
			mParticlesDueToSpawn -= due;
			for (int i = 0; i < due && mParticles.size() < mParticlesMaximum; i++) {
				spawnParticle();
			}
		}
	}

	private void spawnParticle() {
		mParticleEmitter.getPositionOffset(mPosition);
		final Particle<T> p;
		if (mReuseParticles && !mDeadParticles.isEmpty()) {
			p = mDeadParticles.remove(mDeadParticles.size() - 1);
			p.reset();
			final Entity e = (Entity) p.getEntity();
			e.setPosition(mPosition[0], mPosition[1]);
			e.setColor(1, 1, 1, 1);
			e.setScale(1);
			e.setRotation(0);
		} else {
			p = new Particle<T>(onCreateParticleEntity(mPosition[0], mPosition[1]));
		}
		attachChild(p.getEntity());
		mParticles.add(p);
		for (final IParticleInitializer<T> i : mInitializers) {
			i.onInitializeParticle(p);
		}
		for (final IParticleModifier<T> m : mModifiers) {
			m.onInitializeParticle(p);
		}
		if (mColorBound) {
			onBindParticleColor(p.getEntity());
		}
	}
}
