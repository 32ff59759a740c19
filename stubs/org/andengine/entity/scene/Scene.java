// Stand-in for the AndEngine game engine (not rebuilt): the root entity, which hands touches to its touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	/**
	 * Offers the touch, in area-local coordinates, to the areas that contain it, the last
	 * registered first, until one returns true. Hidden areas take part (the project's character
	 * tap areas are hidden rectangles).
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		final ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final ITouchArea a = areas.get(i);
			if (a.contains(x, y)) {
				final float[] local = a.convertSceneToLocalCoordinates(x, y);
				if (a.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
