// Stand-in for the AndEngine game engine (not rebuilt): something a scene hands touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

	public boolean contains(float pSceneX, float pSceneY);

	public float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

	/** True when the touch is handled, which ends its way through the areas. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
