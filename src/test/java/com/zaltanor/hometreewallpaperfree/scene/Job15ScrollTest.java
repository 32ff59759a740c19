package com.zaltanor.hometreewallpaperfree.scene;

import android.service.wallpaper.WallpaperService;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.Properties;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 15: the home-screen scroll, from the system's offset to the layers.
 */
@RunWith(RobolectricTestRunner.class)
public class Job15ScrollTest {

	/** Each layer's share of the offset, back to front, before the orientation factor. */
	static final float[] SHARES = {0.05f, 0.25f, 0.4f, 0.5f, 0.575f, 0.65f, 0.7f, 0.75f};

	static IEntity[] layers(MainWallpaperService pService) {
		final WallpaperScene scene = (WallpaperScene) pService.getEngine().getScene();
		return new IEntity[] {scene.mBackground, scene.mBackgroundFog1, scene.mBackgroundFog2, scene.mIslandOne,
				scene.mIslandTwo, scene.mIslandThree, scene.mWaterFogOne, scene.mWaterFogTwo};
	}

	/** Every layer sits at -width × offset × share × factor. */
	static void assertAt(MainWallpaperService pService, int pWidth, float pOffset, float pFactor) {
		final IEntity[] layers = layers(pService);
		for (int i = 0; i < layers.length; i++) {
			assertEquals("layer " + i, -pWidth * pOffset * SHARES[i] * pFactor, layers[i].getX(), 0.01f);
		}
	}

	/**
	 * An offset from the engine moves each layer by its share (× 1.3 in portrait, × 0.25 in
	 * landscape), easing: one frame in, every layer is on its way, not there; soon it is there.
	 * A scene rebuilt at a rotation holds every layer at the offset it is built at.
	 */
	@Test
	public void layersEaseToTheirShareOfTheOffset() throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "10");
		final MainWallpaperService service = WallpaperHost.start(settings);
		final WallpaperService.Engine engine = WallpaperHost.show(service, false, 1080, 1920);
		WallpaperHost.play(3);
		assertAt(service, 1080, 0.5f, 1.3f);
		engine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
		WallpaperHost.play(0.1f);
		final IEntity[] layers = layers(service);
		for (int i = 0; i < layers.length; i++) {
			final float x = layers[i].getX() / (-1080 * SHARES[i] * 1.3f);
			assertTrue("layer " + i + " at " + x, x > 0.55f && x < 0.95f);
		}
		WallpaperHost.play(3);
		assertAt(service, 1080, 1f, 1.3f);
		engine.onSurfaceChanged(null, 0, 1920, 1080);
		for (int frame = 0; frame < 10; frame++) {
			WallpaperHost.play(0.1f);
			assertAt(service, 1920, 1f, 0.25f);
		}
		engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		WallpaperHost.play(3);
		assertAt(service, 1920, 0.25f, 0.25f);
	}
}
