// Stand-in for the AndEngine game engine (not rebuilt): a wallpaper service running an AndEngine Engine (no renderer).
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * On create it makes the engine, then lets the subclass create its resources and scene. Its
 * wallpaper engines play frames while visible, from a main-looper Handler every 1000/fps ms, each
 * updating the engine by the real time passed; they forward surface sizes, offsets and touches.
 * (Inside this class "Engine" names WallpaperService.Engine, so the AndEngine one is written out
 * in full.)
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {

	private org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine();
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	public org.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	@Override
	public Engine onCreateEngine() {
		return new BaseWallpaperEngine();
	}

	/** The wallpaper surface got a new size. */
	protected void onSurfaceChanged(final int pWidth, final int pHeight) {
	}

	/** The launcher scrolled. */
	protected void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {
	}

	protected class BaseWallpaperEngine extends Engine {

		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private long mLastFrameMillis;
		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				final long now = SystemClock.uptimeMillis();
				mEngine.onUpdate((now - mLastFrameMillis) * 1000000L);
				mLastFrameMillis = now;
				scheduleFrame();
			}
		};

		private void scheduleFrame() {
			mHandler.postDelayed(mFrame, Math.max(1, 1000 / Math.max(1, mEngine.getFramesPerSecond())));
		}

		@Override
		public void onCreate(final SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			mHandler.removeCallbacks(mFrame);
			super.onDestroy();
		}

		/** Frames run only while visible. */
		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			mHandler.removeCallbacks(mFrame);
			if (pVisible) {
				mLastFrameMillis = SystemClock.uptimeMillis();
				scheduleFrame();
			}
		}

		@Override
		public void onSurfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight) {
			super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
			BaseLiveWallpaperService.this.onSurfaceChanged(pWidth, pHeight);
		}

		@Override
		public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {
			super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}

		@Override
		public void onTouchEvent(final MotionEvent pEvent) {
			super.onTouchEvent(pEvent);
			mEngine.onTouch(TouchEvent.obtain(pEvent.getX(), pEvent.getY(), pEvent.getAction()));
		}
	}
}
