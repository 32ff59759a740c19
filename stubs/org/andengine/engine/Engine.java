// Stand-in for the AndEngine game engine (not rebuilt): holds the scene and runs its updates (no renderer).
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An update runs the queued runnables, then the engine's update handlers, then the scene. The
 * caller (the live-wallpaper service) decides when updates happen.
 */
public class Engine {

	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadQueue = new ArrayList<Runnable>();
	private Scene mScene;
	private int mFramesPerSecond = 60;

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public int getFramesPerSecond() {
		return mFramesPerSecond;
	}

	public void setFramesPerSecond(final int pFramesPerSecond) {
		mFramesPerSecond = pFramesPerSecond;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Queued; runs at the start of the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadQueue.add(pRunnable);
	}

	public void onUpdate(final long pNanosecondsElapsed) {
		final float seconds = pNanosecondsElapsed / 1e9f;
		final ArrayList<Runnable> queue = new ArrayList<Runnable>(mUpdateThreadQueue);
		mUpdateThreadQueue.clear();
		for (final Runnable r : queue) {
			r.run();
		}
		for (final IUpdateHandler h : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			h.onUpdate(seconds);
		}
		if (mScene != null) {
			mScene.onUpdate(seconds);
		}
	}

	/** Hands the touch to the scene; true when an area took it. */
	public boolean onTouch(final TouchEvent pTouchEvent) {
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}
}
