/*
 * Runs the night scene at 10 fps on a 1080 × 1920 screen with all three islands shown. It then
 * checks the order of the last four scene children and the tint of every sprite in the three water
 * fog bands. Each band's sprites must be visible and carry the night fog colour moved toward white
 * by that band's depth.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.List;
import java.util.Properties;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 14: the water fog in front of everything, tinted.
 */
@RunWith(RobolectricTestRunner.class)
public class Job14WaterFogTest {

	/**
	 * The two water fog layers are drawn after all three islands, only the start fade above them;
	 * at night (fog colour 70, 100, 190) their three bands are lightened toward white by 0.7,
	 * 0.75 and 0.8, and stay so.
	 */
	@Test
	public void waterFogIsInFrontAndTinted() throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "5");
		settings.setProperty("system_setfps", "10");
		settings.setProperty("island_two_show", "true");
		settings.setProperty("island_three_show", "true");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		// Five seconds of play let the tint be checked after the scene has run, not only at build.
		WallpaperHost.play(5);
		final Scene scene = service.getEngine().getScene();
		// Counting back from the end, the children must be island three, the two water fog layers,
		// and then a Rectangle as the final child.
		final int n = scene.getChildCount();
		assertTrue(scene.getChildByIndex(n - 4) instanceof D_Island_Three);
		final E_Water_Fog_One one = (E_Water_Fog_One) scene.getChildByIndex(n - 3);
		final F_Water_Fog_Two two = (F_Water_Fog_Two) scene.getChildByIndex(n - 2);
		assertTrue(scene.getChildByIndex(n - 1) instanceof Rectangle);
		// At depth 0.7 red is 70 + 185 × 0.7 = 199.5, about 0.782.
		assertTint(one.parallaxObject8, 0.7f);
		assertTint(two.parallaxObject9, 0.75f);
		assertTint(two.parallaxObject10, 0.8f);
	}

	private static void assertTint(IEntity pBand, float pWhere) {
		final float[] night = {70, 100, 190};
		final List<Sprite> fogs = WallpaperHost.findAll(pBand, Sprite.class);
		// An empty band fails here, so the loop below cannot pass with nothing checked.
		assertFalse(fogs.isEmpty());
		for (Sprite fog : fogs) {
			assertTrue(fog.isVisible());
			// Unlike the island check there is no truncation; the 0.005 tolerance, about 1.3 of
			// 255, covers rounding either way.
			assertEquals((night[0] + (255 - night[0]) * pWhere) / 255f, fog.getRed(), 0.005f);
			assertEquals((night[1] + (255 - night[1]) * pWhere) / 255f, fog.getGreen(), 0.005f);
			assertEquals((night[2] + (255 - night[2]) * pWhere) / 255f, fog.getBlue(), 0.005f);
		}
	}
}
