// Replacement for the maker's AndEngine extension, which cannot be had: an entity repeating its fog entities along a layer.
package com.zaltanor.andengine.tmextension.parallax;

import java.util.ArrayList;

import android.content.res.Resources;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

/**
 * Shows each attached entity repeated along x and shifted by the parallax value times the
 * entity's factor. The entity itself stays unattached and keeps its x, y and scale; the copies
 * are child Sprites (same region, y and scale) that each update places at
 * entity x + (value × factor wrapped into one step) + k × step. They reach from about one step
 * left of the entity to twice the screen width, which covers any layer (wide multipliers are
 * below 2). The screen width is read on the first update as the right edge of the widest shape
 * attached straight to the scene (the scene's full-screen shapes), or else the display's larger
 * side. Colour (RGB only) is passed to every copy.
 */
public class ParallaxObject extends Entity {

	/** A double, so it still grows after weeks of running. */
	protected double mParallaxValue;
	private final ArrayList<ParallaxObjectEntity> mEntities = new ArrayList<ParallaxObjectEntity>();

	public void attachParallaxEntity(final ParallaxObjectEntity pEntity) {
		mEntities.add(pEntity);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (final ParallaxObjectEntity e : mEntities) {
			final Sprite s = e.mEntity;
			final float step = e.mStep * s.getWidth();
			if (e.mCopies.isEmpty()) {
				final int n = (int) (2 * getScreenWidth() / step) + 3;
				for (int k = 0; k < n; k++) {
					final Sprite c = new Sprite(s.getX(), s.getY(), s.getTextureRegion(), s.getVertexBufferObjectManager());
					c.setScale(s.getScaleX(), s.getScaleY());
					c.setColor(getRed(), getGreen(), getBlue());
					e.mCopies.add(c);
					attachChild(c);
				}
			}
			float shift = (float) (mParallaxValue * e.mFactor % step);
			if (shift > 0) {
				shift -= step;
			}
			for (int k = 0; k < e.mCopies.size(); k++) {
				e.mCopies.get(k).setX(s.getX() + shift + k * step);
			}
		}
	}

	private float getScreenWidth() {
		IEntity root = this;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		float w = 0;
		for (int i = 0; i < root.getChildCount(); i++) {
			final IEntity c = root.getChildByIndex(i);
			if (c instanceof RectangularShape) {
				w = Math.max(w, c.getX() + ((RectangularShape) c).getWidth());
			}
		}
		return w > 0 ? w : Math.max(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		super.setColor(pRed, pGreen, pBlue);
		tintCopies();
	}

	@Override
	public void setColor(final Color pColor) {
		super.setColor(pColor);
		tintCopies();
	}

	private void tintCopies() {
		for (final ParallaxObjectEntity e : mEntities) {
			for (final Sprite c : e.mCopies) {
				c.setColor(getRed(), getGreen(), getBlue());
			}
		}
	}

	public static class ParallaxObjectEntity {

		final float mFactor;
		final float mStep;
		final Sprite mEntity;
		final ArrayList<Sprite> mCopies = new ArrayList<Sprite>();

		/**
		 * @param pParallaxFactor shift per unit of parallax value (negative drifts left).
		 * @param pStep distance between copies in units of the entity's unscaled width.
		 * @param pUnused always 0 here; not used.
		 * @param pEntity a Sprite, repeated by the object.
		 */
		public ParallaxObjectEntity(final float pParallaxFactor, final float pStep, final float pUnused, final IEntity pEntity) {
			mFactor = pParallaxFactor;
			mStep = pStep;
			mEntity = (Sprite) pEntity;
		}
	}
}
