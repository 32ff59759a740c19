// Stand-in for the AndEngine game engine (not rebuilt): a node of the scene tree.
package org.andengine.entity;

import org.andengine.util.color.Color;

/**
 * Implemented by {@link Entity} only. Sizes are not declared here: shapes and project entities
 * declare their own getWidth/getHeight.
 */
public interface IEntity {

	public float getX();

	public float getY();

	public void setX(float pX);

	public void setY(float pY);

	public void setPosition(float pX, float pY);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public float getAlpha();

	public Color getColor();

	public float getRed();

	public float getGreen();

	public float getBlue();

	public float getScaleX();

	public float getScaleY();

	public float getRotation();

	public int getChildCount();

	public IEntity getChildByIndex(int pIndex);

	public IEntity getParent();

	public void setParent(IEntity pEntity);

	public void attachChild(IEntity pEntity);

	public boolean detachChild(IEntity pEntity);

	public void detachChildren();

	public boolean detachSelf();

	/** Runs the entity's managed update unless its updates are ignored. */
	public void onUpdate(float pSecondsElapsed);

	/** Undoes the transforms of all ancestors and of this entity. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);
}
