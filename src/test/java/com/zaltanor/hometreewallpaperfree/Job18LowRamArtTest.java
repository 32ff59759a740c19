/*
 * Runs the wallpaper twice with the same settings, once as a full-memory device and once as a
 * low-memory one, and checks that the art differs only in being half the size. art() drives
 * WallpaperHost in a fixed order: it sets the memory flag, starts the service with the settings,
 * shows it at 1080×1920, plays a second and then walks the scene's sprites. Each call to art()
 * starts its own service, so the two lists come from separate scenes.
 */
package com.zaltanor.hometreewallpaperfree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 18: half-resolution art on a low-memory device.
 */
@RunWith(RobolectricTestRunner.class)
public class Job18LowRamArtTest {

	/**
	 * Sizes (region, then atlas) of each art region the scene's sprites show, sorted; gradients,
	 * drawn to the screen's size, and particles, which come and go, are left out.
	 */
	private static List<String> art(boolean pLowRam) throws Exception {
		final Properties settings = new Properties();
		// A fixed phase with both extra islands shown puts the island art of all three slots in
		// the scene.
		settings.setProperty("daytime_list", "5");
		settings.setProperty("system_setfps", "10");
		settings.setProperty("island_two_show", "true");
		settings.setProperty("island_three_show", "true");
		// This must come before start, because the service asks ActivityManager only once, when it
		// makes its TexturesLoader in onCreateResources.
		WallpaperHost.lowRam(pLowRam);
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		WallpaperHost.play(1);
		final List<String> art = new ArrayList<>();
		// A region shown by several sprites counts once, because seen.add returns false for
		// repeats.
		final Set<ITextureRegion> seen = new HashSet<>();
		for (Sprite sprite : WallpaperHost.findAll(service.getEngine().getScene(), Sprite.class)) {
			final ITextureRegion region = sprite.getTextureRegion();
			final ITexture atlas = region.getTexture();
			// The exact class check leaves out any subclass of BitmapTextureAtlas.
			if (atlas.getClass() == BitmapTextureAtlas.class && !inParticles(sprite) && seen.add(region)) {
				// Sizes are zero-padded to five digits so that the string sort orders them as
				// numbers, e.g. 00512 sorts before 01024.
				art.add(String.format("%05d %05d %05d %05d", (int) region.getWidth(), (int) region.getHeight(), atlas.getWidth(), atlas.getHeight()));
			}
		}
		// Sorting lets the full and half lists be compared index by index.
		art.sort(null);
		return art;
	}

	/**
	 * Walks up the parent chain to the root and answers true if any ancestor is a ParticleSystem.
	 */
	private static boolean inParticles(IEntity pEntity) {
		for (IEntity parent = pEntity.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof ParticleSystem) {
				return true;
			}
		}
		return false;
	}

	/** On a low-memory device every art region and its atlas are half the full-art size. */
	@Test
	public void lowRamTakesHalfSizeArt() throws Exception {
		final List<String> full = art(false);
		final List<String> half = art(true);
		// Requiring more than 40 regions stops two empty lists from passing.
		assertTrue(full.size() > 40);
		assertEquals(full.size(), half.size());
		for (int i = 0; i < full.size(); i++) {
			final String[] f = full.get(i).split(" "), h = half.get(i).split(" ");
			for (int j = 0; j < 4; j++) {
				// This is integer division, so a full size of 75 expects 37 in the half art.
				assertEquals(full.get(i) + " / " + half.get(i), Integer.parseInt(f[j]) / 2, Integer.parseInt(h[j]));
			}
		}
	}
}
