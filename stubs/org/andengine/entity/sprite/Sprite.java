// Stand-in for the AndEngine game engine (not rebuilt): a shape showing a texture region (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Takes its size from the region; setWidth/setHeight stretch it.
 */
public class Sprite extends RectangularShape {

	private final ITextureRegion mTextureRegion;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private boolean mFlippedHorizontal;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	/** Called before drawing; nothing is drawn here, so never called by the stand-in. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
