package com.zaltanor.hometreewallpaperfree;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.zaltanor.hometreewallpaperfree.preferences.PreferencesContainer;
import com.zaltanor.hometreewallpaperfree.scene.WallpaperScene;
import com.zaltanor.hometreewallpaperfree.textures.TexturesLoader;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * The wallpaper service Android starts. A scene is built for one set of settings and one screen
 * size, so a settings change or a new surface size builds a new one.
 */
public class MainWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {

	public PreferencesContainer mPreferencesContainer;
	public TexturesLoader mTexturesLoader;

	private Engine mWallpaperEngine;
	private WallpaperScene mScene;
	private int mWidth;
	private int mHeight;
	private float mOffset = 0.5f;

	@Override
	public void onCreate() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		mWidth = metrics.widthPixels;
		mHeight = metrics.heightPixels;
		super.onCreate();
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Reads the settings and, on a low-memory device, takes the half-resolution art.
	 */
	@Override
	protected void onCreateResources() {
		readPreferences();
		mTexturesLoader = new TexturesLoader(this, ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice());
	}

	@Override
	protected Scene onCreateScene() {
		mScene = new WallpaperScene(this, isPreview() ? 0.5f : mOffset);
		mScene.offsetSwitch(mOffset);
		return mScene;
	}

	@Override
	public Engine onCreateEngine() {
		mWallpaperEngine = super.onCreateEngine();
		return mWallpaperEngine;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pSharedPreferences, String pKey) {
		rebuildScene();
	}

	@Override
	protected void onSurfaceChanged(int pWidth, int pHeight) {
		if (pWidth != mWidth || pHeight != mHeight) {
			mWidth = pWidth;
			mHeight = pHeight;
			rebuildScene();
		}
	}

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
		mOffset = pXOffset;
		if (mScene != null) {
			mScene.offsetSwitch(pXOffset);
		}
	}

	/**
	 * The new settings are read before the unused island textures are freed, since that choice
	 * comes from the island types.
	 */
	private void rebuildScene() {
		readPreferences();
		mTexturesLoader.unloadIslandsTextures();
		getEngine().setScene(onCreateScene());
	}

	private void readPreferences() {
		mPreferencesContainer = new PreferencesContainer(PreferenceManager.getDefaultSharedPreferences(this));
		getEngine().setFramesPerSecond(mPreferencesContainer.system_setfps);
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public boolean isLandscape() {
		return mWidth > mHeight;
	}

	public boolean isPreview() {
		return mWallpaperEngine != null && mWallpaperEngine.isPreview();
	}
}
