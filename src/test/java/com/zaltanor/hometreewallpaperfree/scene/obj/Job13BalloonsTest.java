package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesBaloons;

import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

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
 * Job 13: balloons crossing with characters.
 */
@RunWith(RobolectricTestRunner.class)
public class Job13BalloonsTest {

	private static final String[] RIDERS = {"batgray", "batblack", "cat", "dog", "elf", "girl", "hedgehog", "mouse", "panda", "rabbit"};

	/** The mouse house on island one; balloons and boats every period (frequency 0). */
	private static Properties settings() {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "10");
		settings.setProperty("island_one_type", "2");
		settings.setProperty("baloon_frequency", "0");
		settings.setProperty("boat_frequency", "0");
		return settings;
	}

	/** The one balloon shown, or null. */
	private static Baloons crossing(List<Baloons> pBaloons) {
		Baloons shown = null;
		for (Baloons baloon : pBaloons) {
			if (baloon.isVisible()) {
				assertNull(shown);
				shown = baloon;
			}
		}
		return shown;
	}

	private static boolean loaded(Baloons pBaloon, boolean pLoaded) {
		for (Sprite sprite : WallpaperHost.findAll(pBaloon, Sprite.class)) {
			if (sprite.getTextureRegion().getTexture().isLoadedToHardware() != pLoaded) {
				return false;
			}
		}
		return true;
	}

	/**
	 * By default the mouse house's characters (gray bat, mouse) ride no balloon: 8 of 10 remain. One
	 * balloon at a time crosses right to left from 12 s to 50 s, its atlases loaded only then; with
	 * baloon_frequency 0 the next pass starts at 62 + 12 s.
	 */
	@Test
	public void oneBalloonAtATimeCrossesWithoutTheIslandsOwn() throws Exception {
		final Properties settings = settings();
		settings.setProperty("boat_show", "false");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		final List<Baloons> baloons = WallpaperHost.findAll(service.getEngine().getScene(), Baloons.class);
		final TexturesBaloons art = service.mTexturesLoader.mTexturesBaloons;
		assertEquals(8, baloons.size());
		final Set<ITextureRegion> riders = new HashSet<>();
		for (Baloons baloon : baloons) {
			riders.add(baloon.mAnimatedSprite.getTextureRegion());
		}
		assertEquals(8, riders.size());
		assertFalse(riders.contains(art.mBatGraySleepIdleTextureRegion));
		assertFalse(riders.contains(art.mMouseBaloonTextureRegion));
		WallpaperHost.play(11);
		assertNull(crossing(baloons));
		WallpaperHost.play(2);
		final Baloons baloon = crossing(baloons);
		assertTrue(loaded(baloon, true));
		final float x = baloon.getParent().getX();
		WallpaperHost.play(27);
		assertTrue(baloon.getParent().getX() < x - 500);
		WallpaperHost.play(11);
		assertNull(crossing(baloons));
		assertTrue(loaded(baloon, false));
		WallpaperHost.play(24);
		assertNotNull(crossing(baloons));
	}

	/**
	 * A balloon bat and a boat bat have atlases of their own: the boat's third pass ends (199 s)
	 * while the balloon's fourth crosses (198 s to 236 s), and the balloon bat's atlas stays loaded.
	 */
	@Test
	public void boatPassLeavesTheBalloonBatLoaded() throws Exception {
		final Properties settings = settings();
		for (String kind : new String[] {"boat", "baloon"}) {
			settings.setProperty(kind + "_characters_custom", "true");
			for (String rider : RIDERS) {
				settings.setProperty(kind + "_characters_list_" + rider, String.valueOf(rider.equals("batblack")));
			}
		}
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		final List<Baloons> baloons = WallpaperHost.findAll(service.getEngine().getScene(), Baloons.class);
		WallpaperHost.play(201);
		assertTrue(crossing(baloons) != null && loaded(baloons.get(0), true));
	}
}
