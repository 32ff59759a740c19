package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 4: sun and moon by sky_sun_mode and sky_moon_mode (0 by phase, 1..3 heights, 4 off). On a
 * 720 × 1280 portrait screen the sky layer is 1.065 screens wide.
 */
@RunWith(RobolectricTestRunner.class)
public class Job04SunMoonTest {

	private final TimeZone mZone = TimeZone.getDefault();

	@After
	public void tearDown() {
		TimeZone.setDefault(mZone);
	}

	private static List<Orb> orbs(String pSunMode, String pMoonMode, String pDayTime) throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("sky_sun_mode", pSunMode);
		settings.setProperty("sky_moon_mode", pMoonMode);
		settings.setProperty("daytime_list", pDayTime);
		settings.setProperty("transition_speed_list", "3");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		WallpaperHost.play(1);
		return WallpaperHost.findAll(service.getEngine().getScene(), Orb.class);
	}

	private static void assertOrb(int pType, float pX, float pY, float pAlpha, Orb pOrb) {
		assertEquals(pType, pOrb.mOrbType);
		assertEquals(720 * 1.065f * pX, pOrb.getX(), 0.5f);
		assertEquals(1280 * pY, pOrb.getY(), 0.5f);
		assertEquals(pAlpha, pOrb.getRectangularShape().getAlpha(), 0.001f);
	}

	/**
	 * Auto: at noon the sun is high and the moon down (y 0.9, hidden); when the clock reaches night
	 * they trade over the transition.
	 */
	@Test
	public void autoModeFollowsThePhase() throws Exception {
		WallpaperHost.clock(12 * 3600);
		final List<Orb> orbs = orbs("0", "0", "0");
		assertEquals(2, orbs.size());
		assertOrb(0, 0.9f, 0.1f, 1f, orbs.get(0));
		assertOrb(1, 0.1f, 0.9f, 0f, orbs.get(1));
		WallpaperHost.clock(3 * 3600);
		WallpaperHost.play(5);
		assertOrb(0, 0.9f, 0.9f, 0f, orbs.get(0));
		assertOrb(1, 0.1f, 0.15f, 1f, orbs.get(1));
	}

	/**
	 * Fixed heights hold whatever the phase, at alpha 0.9.
	 */
	@Test
	public void fixedHeights() throws Exception {
		final List<Orb> orbs = orbs("2", "3", "5");
		assertOrb(0, 0.9f, 0.425f, 0.9f, orbs.get(0));
		assertOrb(1, 0.1f, 0.725f, 0.9f, orbs.get(1));
	}

	/**
	 * Mode 4 builds no orb.
	 */
	@Test
	public void offBuildsNoOrb() throws Exception {
		assertEquals(0, orbs("4", "4", "2").size());
	}
}
