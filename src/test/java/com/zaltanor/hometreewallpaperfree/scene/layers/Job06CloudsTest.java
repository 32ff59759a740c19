/*
 * Builds the wallpaper on a 720 × 1280 portrait screen with island one hidden and checks the cloud
 * particle system held by the background layer: its tint from the phase or a custom colour, where
 * a new cloud appears, how fast it drifts and when it is removed. A further test checks that
 * nothing is built when clouds are off. Each test starts a fresh service through show, so settings
 * do not carry over between them.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.particles.MultiSpriteParticleSystem;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.Properties;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 6: clouds, one each 8 s, enter at the right (x = 720 × 1.065 × 1.075 on a 720 × 1280
 * screen, in the top half), drift left at 28 to 38 px/s and expire past x = -144; tinted by
 * phase or sky_color_clouds.
 */
@RunWith(RobolectricTestRunner.class)
public class Job06CloudsTest {

	/**
	 * Settings arrive as key, value pairs and are set after the island default, so a caller's pair
	 * overrides it.
	 */
	private static A_Background show(String... pSettings) throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("island_one_show", "false");
		for (int i = 0; i < pSettings.length; i += 2) {
			settings.setProperty(pSettings[i], pSettings[i + 1]);
		}
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		// The cast relies on the background layer being the scene's second child.
		return (A_Background) service.getEngine().getScene().getChildByIndex(1);
	}

	private static void assertColor(int pRed, int pGreen, int pBlue, IEntity pEntity) {
		// A tolerance of 0.002 is about half of one 1/255 step, so each channel must match the
		// whole value.
		assertEquals(pRed / 255f, pEntity.getRed(), 0.002f);
		assertEquals(pGreen / 255f, pEntity.getGreen(), 0.002f);
		assertEquals(pBlue / 255f, pEntity.getBlue(), 0.002f);
	}

	@Test
	public void cloudsCrossFromRightToLeftInThePhaseColour() throws Exception {
		final MultiSpriteParticleSystem clouds = show("daytime_list", "3").mCloudsParticleSystem;
		assertColor(250, 160, 80, clouds);
		WallpaperHost.play(9);
		assertEquals(1, clouds.getChildCount());
		final IEntity cloud = clouds.getChildByIndex(0);
		final float x = cloud.getX(), y = cloud.getY();
		assertTrue(x <= 720 * 1.065f * 1.075f && x > 720 * 1.065f * 1.075f - 40);
		assertTrue(y >= 0 && y <= 640);
		// A cloud's red may sit up to 21% below the system's tint but never above it.
		assertTrue(cloud.getRed() <= clouds.getRed() && cloud.getRed() >= 0.79f * clouds.getRed());
		// One more second must move it 28 to 38 px left, with 0.1 px slack, and leave y unchanged.
		WallpaperHost.play(1);
		assertTrue(cloud.getX() - x >= -38.1f && cloud.getX() - x <= -27.9f);
		assertEquals(y, cloud.getY(), 0f);
		// In 36 more seconds it travels at least 28 × 37 = 1036 px, from about 824 to below -144,
		// so it must have been detached while later clouds remain.
		WallpaperHost.play(36);
		assertNull(cloud.getParent());
		assertTrue(clouds.getChildCount() > 0);
		for (int i = 0; i < clouds.getChildCount(); i++) {
			assertTrue(clouds.getChildByIndex(i).getX() >= -144);
		}
	}

	@Test
	public void customCloudColour() throws Exception {
		// #FF336699 splits into the channels 0x33, 0x66 and 0x99 on the system itself.
		assertColor(0x33, 0x66, 0x99, show("sky_color_custom", "true", "sky_color_clouds", "#FF336699").mCloudsParticleSystem);
	}

	@Test
	public void noClouds() throws Exception {
		final A_Background background = show("sky_objects_clouds", "false");
		assertNull(background.mCloudsParticleSystem);
		assertEquals(0, WallpaperHost.findAll(background, MultiSpriteParticleSystem.class).size());
	}
}
