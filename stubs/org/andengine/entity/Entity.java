// Stand-in for the AndEngine game engine (not rebuilt): a scene-tree node with position, rotation, scale, colour, updates and modifiers.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Coordinates are y-down. The transform to the parent is translate(x, y) × rotate(rotation, in
 * degrees clockwise, about the rotation centre) × scale(about the scale centre). Children are
 * kept in attach order, which is the draw order. Colour and alpha are the entity's own; children
 * do not inherit them. All fields are private, so project subclasses and anonymous subclasses see
 * only their own names.
 */
public class Entity implements IEntity {

	private float mX, mY;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private final Color mColor = new Color(1, 1, 1, 1);
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mDisposed;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	// Position, rotation, scale

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setX(final float pX) {
		mX = pX;
	}

	@Override
	public void setY(final float pY) {
		mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleX(final float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setScaleCenterX(final float pScaleCenterX) {
		mScaleCenterX = pScaleCenterX;
	}

	public void setScaleCenterY(final float pScaleCenterY) {
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = (pX - mScaleCenterX) * mScaleX + mScaleCenterX;
		float y = (pY - mScaleCenterY) * mScaleY + mScaleCenterY;
		final double r = Math.toRadians(mRotation), cos = Math.cos(r), sin = Math.sin(r);
		final float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
		x = (float) (mRotationCenterX + dx * cos - dy * sin) + mX;
		y = (float) (mRotationCenterY + dx * sin + dy * cos) + mY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		final double r = Math.toRadians(mRotation), cos = Math.cos(r), sin = Math.sin(r);
		final float dx = p[0] - mX - mRotationCenterX, dy = p[1] - mY - mRotationCenterY;
		final float x = (float) (mRotationCenterX + dx * cos + dy * sin);
		final float y = (float) (mRotationCenterY - dx * sin + dy * cos);
		p[0] = (x - mScaleCenterX) / mScaleX + mScaleCenterX;
		p[1] = (y - mScaleCenterY) / mScaleY + mScaleCenterY;
		return p;
	}

	// Visibility, colour

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	/** The entity's own colour object; copy it to keep a value. */
	@Override
	public Color getColor() {
		return mColor;
	}

	@Override
	public float getRed() {
		return mColor.getRed();
	}

	@Override
	public float getGreen() {
		return mColor.getGreen();
	}

	@Override
	public float getBlue() {
		return mColor.getBlue();
	}

	@Override
	public float getAlpha() {
		return mColor.getAlpha();
	}

	/** Sets all four channels. */
	public void setColor(final Color pColor) {
		mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mColor.set(pRed, pGreen, pBlue);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mColor.set(pRed, pGreen, pBlue, pAlpha);
	}

	public void setAlpha(final float pAlpha) {
		mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
	}

	// Tree

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		mParent = pEntity;
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	/** Appends the child (drawn after the earlier ones), moving it from any former parent. */
	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			pEntity.detachSelf();
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	@Override
	public void detachChildren() {
		for (final IEntity c : mChildren) {
			c.setParent(null);
		}
		mChildren.clear();
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void dispose() {
		mDisposed = true;
	}

	// Updates

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Runs the update handlers, then the entity modifiers (a finished one is removed), then the
	 * children, each over a copy of its list; whatever an earlier one removed is skipped.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!mUpdateHandlers.isEmpty()) {
			for (final IUpdateHandler h : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(h)) {
					h.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!mEntityModifiers.isEmpty()) {
			for (final IEntityModifier m : new ArrayList<IEntityModifier>(mEntityModifiers)) {
				if (mEntityModifiers.contains(m)) {
					m.onUpdate(pSecondsElapsed, this);
					if (m.isFinished()) {
						mEntityModifiers.remove(m);
					}
				}
			}
		}
		if (!mChildren.isEmpty()) {
			for (final IEntity c : new ArrayList<IEntity>(mChildren)) {
				if (c.getParent() == this) {
					c.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Removes every modifier whose internal name equals pName. */
	public void unregisterEntityModifiersByName(final String pName) {
		mEntityModifiers.removeIf(m -> pName.equals(m.getModifierInternalName()));
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

}
