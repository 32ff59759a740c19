// Stand-in for the AndEngine game engine (not rebuilt): the GL state, only so that callers compile (nothing is drawn).
package org.andengine.opengl.util;

public class GLState {

	private final float[] mModelViewProjectionGLMatrix = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

	public void enableDither() {
	}

	public float[] getModelViewProjectionGLMatrix() {
		return mModelViewProjectionGLMatrix;
	}
}
