// Stand-in for the AndEngine game engine (not rebuilt): a shape with a width and a height, usable as a touch area.
package org.andengine.entity.shape;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Its rotation and scale centres start at its middle. It contains the scene points that fall in
 * [0, width) × [0, height) of its local coordinates.
 */
public abstract class RectangularShape extends Shape implements ITouchArea {

	private float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setRotationCenter(pWidth / 2, pHeight / 2);
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] p = convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return p[0] >= 0 && p[0] < mWidth && p[1] >= 0 && p[1] < mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
