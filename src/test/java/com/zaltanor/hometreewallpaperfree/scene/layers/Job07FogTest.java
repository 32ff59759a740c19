/*
 * Builds the scene on a 720 × 1280 screen and takes the auto-scrolling parallax object from each
 * of the two background fog layers. It checks their tint, from the phase or from sky_color_fog,
 * and their steady leftward drift. The expected tint moves each channel 0.35 of the way to 255,
 * truncated to a whole value.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.Properties;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 7: the two background fog bands scroll left by themselves (0.8 px/s) and take the fog tint
 * of the phase or sky_color_fog, lightened by 0.35.
 */
@RunWith(RobolectricTestRunner.class)
public class Job07FogTest {

	private static AutoParallaxObject[] fogs(String... pSettings) throws Exception {
		final Properties settings = new Properties();
		for (int i = 0; i < pSettings.length; i += 2) {
			settings.setProperty(pSettings[i], pSettings[i + 1]);
		}
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		// One second of play comes before the layers are read; the casts rely on the fog layers
		// being scene children 2 and 3.
		WallpaperHost.play(1);
		final Scene scene = service.getEngine().getScene();
		return new AutoParallaxObject[] {((A_BackgroundFog1) scene.getChildByIndex(2)).parallaxObject1,
				((A_BackgroundFog2) scene.getChildByIndex(3)).parallaxObject2};
	}

	/** The band and every copy of its fog sprite have the given colour. */
	private static void assertTint(int pRed, int pGreen, int pBlue, AutoParallaxObject pFog) {
		// Index -1 stands for the band itself, so the loop checks the band and then each child
		// sprite.
		for (int i = -1; i < pFog.getChildCount(); i++) {
			final IEntity entity = i < 0 ? pFog : pFog.getChildByIndex(i);
			// The 0.006 tolerance is about 1.5 of 255.
			assertEquals(pRed / 255f, entity.getRed(), 0.006f);
			assertEquals(pGreen / 255f, entity.getGreen(), 0.006f);
			assertEquals(pBlue / 255f, entity.getBlue(), 0.006f);
		}
	}

	/**
	 * Sunrise fog (190, 150, 20) lightened by 0.35 gives (212, 186, 102).
	 */
	@Test
	public void fogScrollsInThePhaseTint() throws Exception {
		final AutoParallaxObject[] fogs = fogs("daytime_list", "1");
		final float[] x = new float[2];
		for (int i = 0; i < 2; i++) {
			// Sunrise red is 190 + 65 × 0.35 = 212.75, green 150 + 105 × 0.35 = 186.75 and blue 20
			// + 235 × 0.35 = 102.25, giving the truncated 212, 186, 102.
			assertTint(212, 186, 102, fogs[i]);
			x[i] = fogs[i].getChildByIndex(0).getX();
		}
		// Five seconds at 0.8 px/s shift each band's first sprite by -4 px, within 0.01.
		WallpaperHost.play(5);
		for (int i = 0; i < 2; i++) {
			assertEquals(-4f, fogs[i].getChildByIndex(0).getX() - x[i], 0.01f);
		}
	}

	/**
	 * Custom fog (32, 64, 96) lightened by 0.35 gives (110, 130, 151).
	 */
	@Test
	public void customFogTint() throws Exception {
		// #FF204060 is (32, 64, 96), and 32 + 223 × 0.35 = 110.05, 64 + 191 × 0.35 = 130.85, 96 +
		// 159 × 0.35 = 151.65 truncate to 110, 130, 151.
		for (AutoParallaxObject fog : fogs("sky_color_custom", "true", "sky_color_fog", "#FF204060")) {
			assertTint(110, 130, 151, fog);
		}
	}
}
