/*
 * Starts the wallpaper on a 1080 × 1920 portrait screen with the phase fixed at 2 and 10 fps, then
 * feeds the two end offsets. After three seconds of play for each, it reuses the scroll test's
 * position check to require every layer to sit where offset 0.5 puts it.
 */
package com.zaltanor.hometreewallpaperfree.scene;

import android.service.wallpaper.WallpaperService;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16: the preview stays centred.
 */
@RunWith(RobolectricTestRunner.class)
public class Job16PreviewTest {

	/** In the preview every layer stays at offset 0.5, whatever offset the engine passes on. */
	@Test
	public void previewStaysCentred() throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "10");
		final MainWallpaperService service = WallpaperHost.start(settings);
		// The second argument is true here, and this test treats that as the preview; the other
		// scene tests pass false.
		final WallpaperService.Engine engine = WallpaperHost.show(service, true, 1080, 1920);
		// Both ends of the offset range are tried, so a layer that followed either 0 or 1 would
		// fail the centred check with the portrait factor 1.3.
		for (float offset : new float[] {0f, 1f}) {
			engine.onOffsetsChanged(offset, 0, 0.25f, 0, 0, 0);
			WallpaperHost.play(3);
			Job15ScrollTest.assertAt(service, 1080, 0.5f, 1.3f);
		}
	}
}
