package com.zaltanor.hometreewallpaperfree.scene;

import android.service.wallpaper.WallpaperService;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;
import com.zaltanor.hometreewallpaperfree.preferences.PreferencesContainer;

import java.util.Properties;
import java.util.TimeZone;

import org.andengine.entity.IEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The scene's frame step: offset easing and shares, and the day phase check.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSceneTest {

	/** Each layer's share of the offset before the orientation factor, back to front. */
	private static final float[] SHARES = {0.05f, 0.25f, 0.4f, 0.5f, 0.575f, 0.65f, 0.7f, 0.75f};

	private TimeZone mZone;
	private MainWallpaperService mService;
	private WallpaperService.Engine mEngine;

	@Before
	public void setUp() {
		mZone = TimeZone.getDefault();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(mZone);
	}

	/**
	 * Shows the wallpaper, lets it settle at pOffset, then stops the frame loop so that the test
	 * steps the scene itself.
	 */
	private WallpaperScene settle(Properties pSettings, int pWidth, int pHeight, float pOffset) throws Exception {
		mService = WallpaperHost.start(pSettings);
		mEngine = WallpaperHost.show(mService, false, pWidth, pHeight);
		mEngine.onOffsetsChanged(pOffset, 0, 0.25f, 0, 0, 0);
		WallpaperHost.play(3);
		mEngine.onVisibilityChanged(false);
		return (WallpaperScene) mService.getEngine().getScene();
	}

	private static Properties fixedDay() {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		return settings;
	}

	private static void assertShares(WallpaperScene pScene, int pWidth, float pOffset, float pFactor) {
		final IEntity[] layers = {pScene.mBackground, pScene.mBackgroundFog1, pScene.mBackgroundFog2, pScene.mIslandOne,
				pScene.mIslandTwo, pScene.mIslandThree, pScene.mWaterFogOne, pScene.mWaterFogTwo};
		for (int i = 0; i < SHARES.length; i++) {
			assertEquals("layer " + i + " at offset " + pOffset, -pWidth * pOffset * SHARES[i] * pFactor, layers[i].getX(), 0.01f);
		}
	}

	/**
	 * In portrait each layer moves by 1.3 times its share. A frame closes seconds × 4 of the gap, a
	 * frame of 0.25 s or more passes the target and snaps to it, and a gap left below step/100
	 * snaps as well, from either side.
	 */
	@Test
	public void offsetEasesTowardTheTargetAndSnaps() throws Exception {
		final WallpaperScene scene = settle(fixedDay(), 720, 1280, 0.5f);
		assertShares(scene, 720, 0.5f, 1.3f);
		mEngine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
		scene.onUpdate(0.05f);
		assertShares(scene, 720, 0.6f, 1.3f);
		scene.onUpdate(0.05f);
		assertShares(scene, 720, 0.68f, 1.3f);
		scene.onUpdate(0.3f);
		assertShares(scene, 720, 1f, 1.3f);
		mEngine.onOffsetsChanged(0.999f, 0, 0.25f, 0, 0, 0);
		scene.onUpdate(0.05f);
		assertShares(scene, 720, 0.999f, 1.3f);
		mEngine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
		scene.onUpdate(0.05f);
		assertShares(scene, 720, 1f, 1.3f);
	}

	/**
	 * In landscape every layer, the water fogs too, moves by a quarter of its share.
	 */
	@Test
	public void landscapeLayersTakeAQuarterOfTheirShare() throws Exception {
		assertShares(settle(fixedDay(), 1280, 720, 1f), 1280, 1f, 0.25f);
	}

	/**
	 * The phase is checked once a second; after a change the next check waits for the transition
	 * (transition_speed_list seconds), so a running transition is not restarted.
	 */
	@Test
	public void phaseCheckWaitsASecondOrTheWholeTransition() throws Exception {
		WallpaperHost.clock(12 * 3600);
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "0");
		settings.setProperty("transition_speed_list", "5");
		final WallpaperScene scene = settle(settings, 720, 1280, 0.5f);
		final PreferencesContainer preferences = mService.mPreferencesContainer;
		scene.onUpdate(1f);
		assertEquals(2, preferences.daytime_list);
		WallpaperHost.clock(3 * 3600);
		scene.onUpdate(0.9f);
		assertEquals(2, preferences.daytime_list);
		scene.onUpdate(0.2f);
		assertEquals(5, preferences.daytime_list);
		WallpaperHost.clock(12 * 3600);
		scene.onUpdate(4.8f);
		assertEquals(5, preferences.daytime_list);
		scene.onUpdate(0.3f);
		assertEquals(2, preferences.daytime_list);
	}
}
