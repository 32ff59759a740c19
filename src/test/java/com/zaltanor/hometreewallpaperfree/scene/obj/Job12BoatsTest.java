/*
 * Starts the wallpaper service from a Properties set through WallpaperHost, shows it at 1080×1920,
 * advances time, and checks the scene's Boats entities. It checks which riders get a boat, that at
 * most one boat is visible at any moment, and that a boat's sprite textures are on the hardware
 * only while it crosses. The helpers gather texture regions from the scene, pick the single
 * visible boat, and test a boat's load state; each test reads them after WallpaperHost.play has
 * moved time on.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesBoats;

import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 12: boats crossing with characters.
 */
@RunWith(RobolectricTestRunner.class)
public class Job12BoatsTest {

	/**
	 * Names used to build the boat_characters_list_<name> keys; the custom-list test sets only cat
	 * and panda to true.
	 */
	private static final String[] RIDERS = {"batgray", "batblack", "cat", "dog", "elf", "girl", "hedgehog", "mouse", "panda", "rabbit"};

	/** The tavern on island one, the tree on island two, no balloons. */
	private static Properties settings() {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "10");
		settings.setProperty("island_one_type", "1");
		settings.setProperty("island_two_show", "true");
		settings.setProperty("island_two_type", "0");
		settings.setProperty("baloon_show", "false");
		return settings;
	}

	/**
	 * A set, so a region drawn by several sprites is held once; callers only test membership.
	 */
	private static Set<ITextureRegion> regions(IEntity pRoot) {
		final Set<ITextureRegion> regions = new HashSet<>();
		for (Sprite sprite : WallpaperHost.findAll(pRoot, Sprite.class)) {
			regions.add(sprite.getTextureRegion());
		}
		return regions;
	}

	/** The one boat shown, or null. */
	private static Boats crossing(List<Boats> pBoats) {
		Boats shown = null;
		for (Boats boat : pBoats) {
			if (boat.isVisible()) {
				// Fails the test as soon as a second visible boat turns up, so every call also
				// checks the one-boat-at-a-time rule.
				assertNull(shown);
				shown = boat;
			}
		}
		return shown;
	}

	/**
	 * True for a boat with no sprites; false at the first sprite whose texture state differs, so
	 * loaded(boat, false) demands every atlas freed, not just some.
	 */
	private static boolean loaded(Boats pBoat, boolean pLoaded) {
		for (Sprite sprite : WallpaperHost.findAll(pBoat, Sprite.class)) {
			if (sprite.getTextureRegion().getTexture().isLoadedToHardware() != pLoaded) {
				return false;
			}
		}
		return true;
	}

	/**
	 * By default the shown islands' characters (tavern: cat; tree: black bat, rabbit) ride no boat:
	 * 7 of 10 remain. One boat at a time crosses left to right from 1 s to 59 s, its atlases loaded
	 * only then; with boat_frequency 0 the next pass starts at 70 + 1 s.
	 */
	@Test
	public void oneBoatAtATimeCrossesWithoutTheIslandsOwn() throws Exception {
		final Properties settings = settings();
		settings.setProperty("boat_frequency", "0");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		final List<Boats> boats = WallpaperHost.findAll(service.getEngine().getScene(), Boats.class);
		final TexturesBoats art = service.mTexturesLoader.mTexturesBoats;
		// 10 riders minus the cat, black bat and rabbit of the two shown islands leaves 7 boats.
		assertEquals(7, boats.size());
		// The regions checked below come from the boats' texture set, so their absence from the
		// whole scene means no boat carries those riders.
		final Set<ITextureRegion> used = regions(service.getEngine().getScene());
		assertFalse(used.contains(art.mCatBoatTextureRegion));
		assertFalse(used.contains(art.mBatBlackSleepIdleTextureRegion));
		assertFalse(used.contains(art.mRabbitMusicPlayTextureRegion));
		WallpaperHost.play(0.5f);
		// Elapsed 0.5 s, before the 1 s start; after the next call it is 2 s and one boat is out.
		assertNull(crossing(boats));
		WallpaperHost.play(1.5f);
		final Boats boat = crossing(boats);
		assertTrue(loaded(boat, true));
		// The boat moves through its parent entity, so the parent's X is the position compared
		// after 28 more seconds (elapsed 30 s).
		final float x = boat.getParent().getX();
		WallpaperHost.play(28);
		assertTrue(boat.getParent().getX() > x + 500);
		WallpaperHost.play(30.5f);
		// Elapsed 60.5 s, past the 59 s end, so no boat shows and the crossed boat's atlases are
		// freed.
		assertNull(crossing(boats));
		assertTrue(loaded(boat, false));
		WallpaperHost.play(11.5f);
		// Elapsed 72 s, past the next start at 71 s.
		assertNotNull(crossing(boats));
	}

	/** boat_characters_custom: only the ticked characters ride, the islands' own too. */
	@Test
	public void customListPicksTheRiders() throws Exception {
		final Properties settings = settings();
		settings.setProperty("boat_characters_custom", "true");
		for (String rider : RIDERS) {
			settings.setProperty("boat_characters_list_" + rider, String.valueOf(rider.equals("cat") || rider.equals("panda")));
		}
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		final List<Boats> boats = WallpaperHost.findAll(service.getEngine().getScene(), Boats.class);
		final TexturesBoats art = service.mTexturesLoader.mTexturesBoats;
		// Only the two ticked riders get a boat; the cat's is expected first, the same order as in
		// RIDERS.
		assertEquals(2, boats.size());
		assertTrue(regions(boats.get(0)).contains(art.mCatBoatTextureRegion));
		assertTrue(regions(boats.get(1)).contains(art.mPandaBoatTextureRegion));
	}
}
