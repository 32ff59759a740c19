/*
 * Sets the local clock with WallpaperHost.clock, starts the wallpaper with a given phase and day
 * length, and reads the colours of the sky and the fog layers. clock changes the default time
 * zone, so tearDown restores the zone saved when the test object was made.
 */
package com.zaltanor.hometreewallpaperfree.scene;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;
import com.zaltanor.hometreewallpaperfree.preferences.PreferencesContainer;

import java.util.Properties;
import java.util.TimeZone;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: the day phase comes from the clock and the day length, or is fixed; a change moves every
 * layer to the new phase over transition_speed_list seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Job02DayPhaseTest {

	/**
	 * Saved when the object is built, before any test calls clock.
	 */
	private final TimeZone mZone = TimeZone.getDefault();

	@After
	public void tearDown() {
		TimeZone.setDefault(mZone);
	}

	/**
	 * Each call starts a new service with a 3 s transition and plays 2 s before the scene is read.
	 */
	private static WallpaperScene show(String pDayTime, String pDayLength) throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", pDayTime);
		settings.setProperty("daylenght_list", pDayLength);
		settings.setProperty("transition_speed_list", "3");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		WallpaperHost.play(2);
		return (WallpaperScene) service.getEngine().getScene();
	}

	private static void assertColor(int pRed, int pGreen, int pBlue, IEntity pEntity) {
		// A tolerance of 0.002 is about half of 1/255, so each channel must match to the nearest
		// 8-bit value.
		assertEquals(pRed / 255f, pEntity.getRed(), 0.002f);
		assertEquals(pGreen / 255f, pEntity.getGreen(), 0.002f);
		assertEquals(pBlue / 255f, pEntity.getBlue(), 0.002f);
	}

	/**
	 * With a one-hour day, 00:05 is night and 00:30 is day (on a 24-hour day both are night).
	 */
	@Test
	public void clockChangeMovesEveryLayerOverTheTransition() throws Exception {
		// With daylenght_list 2 (a 3600 s cycle), 300 s is about 8 % of the cycle. That is before
		// the 28 % sunrise mark, so the phase is 5.
		WallpaperHost.clock(300);
		final WallpaperScene scene = show("0", "2");
		final PreferencesContainer preferences = scene.mService.mPreferencesContainer;
		final Rectangle sky = (Rectangle) scene.getChildByIndex(0);
		assertEquals(5, preferences.daytime_list);
		assertColor(15, 20, 30, sky);
		// 1800 s is 50 % of the hour, between the 40 % day mark and the 75 % afternoon mark, so
		// the phase becomes 2.
		WallpaperHost.clock(1800);
		// Waits in steps of 0.05 s, at most 25 of them, and stops as soon as the frames pick up
		// the new phase.
		for (int i = 0; i < 25 && preferences.daytime_list == 5; i++) {
			WallpaperHost.play(0.05f);
		}
		assertEquals(2, preferences.daytime_list);
		// Halfway through the 3 s transition, the sky's blue lies between the night value (30) and
		// the day value (250).
		WallpaperHost.play(1.5f);
		assertTrue(sky.getBlue() > 40 / 255f && sky.getBlue() < 240 / 255f);
		// 3.1 s after the change the transition is over, so the sky holds the day colour.
		WallpaperHost.play(1.6f);
		assertColor(70, 150, 250, sky);
		// The fog is the first child of most layers, but the last child of islands two and three.
		final IEntity[] fogs = {scene.mBackgroundFog1.getChildByIndex(0), scene.mBackgroundFog2.getChildByIndex(0),
				scene.mIslandOne.getChildByIndex(0), scene.mIslandTwo.getChildByIndex(scene.mIslandTwo.getChildCount() - 1),
				scene.mIslandThree.getChildByIndex(scene.mIslandThree.getChildCount() - 1),
				scene.mWaterFogOne.getChildByIndex(0), scene.mWaterFogTwo.getChildByIndex(0)};
		for (IEntity fog : fogs) {
			assertColor(255, 255, 255, fog);
		}
		assertColor(255, 255, 255, scene.mIslandOne.getChildByIndex(1).getChildByIndex(2));
	}

	/**
	 * A fixed phase ignores the clock: 03:00 still shows the afternoon sky.
	 */
	@Test
	public void fixedPhaseIgnoresTheClock() throws Exception {
		// 03:00 is 12.5 % of a 24-hour day, which would be night if the clock drove the phase.
		WallpaperHost.clock(3 * 3600);
		final WallpaperScene scene = show("3", "0");
		assertEquals(3, scene.mService.mPreferencesContainer.daytime_list);
		// Child 0 is the sky rectangle; 50, 80, 160 is the afternoon sky colour.
		assertColor(50, 80, 160, scene.getChildByIndex(0));
	}
}
