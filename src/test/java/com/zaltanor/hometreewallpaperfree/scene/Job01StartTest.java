/*
 * Starts the wallpaper at 720×1280 with phase 2 and system_setfps 20, then checks the scene's ten
 * layers and the black cover that fades out. It then counts engine updates, changes system_setfps
 * in the settings and counts again at the new rate.
 */
package com.zaltanor.hometreewallpaperfree.scene;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import android.preference.PreferenceManager;

import java.util.Properties;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the service builds the textures and the scene, fades in from black and plays frames at
 * system_setfps.
 */
@RunWith(RobolectricTestRunner.class)
public class Job01StartTest {

	/**
	 * Counted by the update handler registered on the engine; frames() resets it before each
	 * count.
	 */
	private int mFrames;

	@Test
	public void startFadesInAndPlaysAtTheSetFrameRate() throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "20");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		final WallpaperScene scene = (WallpaperScene) service.getEngine().getScene();
		assertNotNull(service.mTexturesLoader.mTexturesBackground);
		assertEquals(10, scene.getChildCount());
		assertTrue(scene.getChildByIndex(0) instanceof Rectangle);
		// The cover is the last of ten children, so it draws over every layer.
		assertEquals(scene.rectangle, scene.getChildByIndex(9));
		// Black at once; 0.1 s delay, then 1 s to transparent, then hidden.
		assertEquals(1f, scene.rectangle.getAlpha(), 0f);
		assertTrue(scene.rectangle.isVisible());
		// 0.6 s is past the 0.1 s delay but before the fade ends at 1.1 s.
		WallpaperHost.play(0.6f);
		assertTrue(scene.rectangle.getAlpha() > 0f && scene.rectangle.getAlpha() < 1f);
		assertTrue(scene.rectangle.isVisible());
		// After 1.3 s in all, the fade is over and the cover is hidden.
		WallpaperHost.play(0.7f);
		assertFalse(scene.rectangle.isVisible());

		service.getEngine().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				mFrames++;
			}

			@Override
			public void reset() {
			}
		});
		// 20 fps for 5 s gives 100 updates; the delta of 2 allows for the edges of the played
		// span.
		assertEquals(100, frames(5), 2);
		// The commit triggers onSharedPreferenceChanged, which rebuilds the scene and sets the
		// engine to the new rate.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putString("system_setfps", "40").commit();
		// One second is played and not counted, so the rebuild settles first.
		frames(1);
		assertEquals(200, frames(5), 2);
	}

	private int frames(float pSeconds) {
		mFrames = 0;
		WallpaperHost.play(pSeconds);
		return mFrames;
	}
}
