package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 9: window lights on at morning, twilight and night; the tree's wheel turns (60°/s); the
 * tavern and the mouse house smoke; the bookshelf's flame (with the light) and glow; the teapot's
 * fire.
 */
@RunWith(RobolectricTestRunner.class)
public class Job09DecorationsTest {

	/** Islands one, two and three of the given types, after 4 s. */
	private static List<BaseIsland> islands(String pDayTime, String pOne, String pTwo, String pThree) throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", pDayTime);
		// A one-hour day, for the clock-driven phase.
		settings.setProperty("daylenght_list", "2");
		settings.setProperty("island_two_show", "true");
		settings.setProperty("island_three_show", "true");
		settings.setProperty("island_one_type", pOne);
		settings.setProperty("island_two_type", pTwo);
		settings.setProperty("island_three_type", pThree);
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		WallpaperHost.play(4);
		return WallpaperHost.findAll(service.getEngine().getScene(), BaseIsland.class);
	}

	private static <T> T field(Object pObject, String pName) {
		return ReflectionHelpers.getField(pObject, pName);
	}

	/** Smoke rises up and left from the chimney at the given share of the base sprite. */
	private static void assertSmoke(BaseIsland pIsland, float pChimneyX) {
		final Sprite base = field(pIsland, "mBaseSprite");
		final SpriteParticleSystem smoke = field(pIsland, "mSmokeParticleSystem");
		final float x = base.getX() + base.getWidth() * pChimneyX, y = base.getY() + base.getHeight() * 0.015f;
		assertTrue(smoke.getParticleCount() >= 6);
		for (int i = 0; i < smoke.getChildCount(); i++) {
			final IEntity puff = smoke.getChildByIndex(i);
			assertTrue(puff.getX() <= x + 0.01f && puff.getY() <= y + 0.01f);
		}
		assertTrue(smoke.getChildByIndex(0).getX() < x - 10 && smoke.getChildByIndex(0).getY() < y - 10);
	}

	@Test
	public void morningLightsWheelSmokeAndFlame() throws Exception {
		final List<BaseIsland> islands = islands("1", "0", "1", "4");
		for (BaseIsland island : islands) {
			assertTrue(((IEntity) field(island, "mWindowsLightSprite")).isVisible());
		}
		assertEquals(240f, ((IslandTree) islands.get(0)).mWheelSprite.getRotation(), 1f);
		assertSmoke(islands.get(1), 0.47f);
		final IslandBookshelf bookshelf = (IslandBookshelf) islands.get(2);
		assertTrue(bookshelf.mFireParticleSystem.isParticlesSpawnEnabled());
		assertTrue(bookshelf.mFireParticleSystem.getParticleCount() >= 6);
		assertTrue(bookshelf.mGlowSprite.isVisible());
		assertEquals(0.25f, bookshelf.mGlowSprite.getAlpha(), 0f);
	}

	/**
	 * By day the lights and the bookshelf's flame are off; the mouse house still smokes and the
	 * teapot's fire burns untinted.
	 */
	@Test
	public void dayTurnsLightsAndFlameOff() throws Exception {
		final List<BaseIsland> islands = islands("2", "2", "5", "4");
		for (BaseIsland island : islands) {
			assertFalse(((IEntity) field(island, "mWindowsLightSprite")).isVisible());
		}
		assertSmoke(islands.get(0), 0.26f);
		final Sprite fire = ((IslandTeapot) islands.get(1)).mFireSprite;
		assertTrue(fire.isVisible() && fire.getParent() == islands.get(1));
		assertEquals(1f, fire.getRed() * fire.getGreen() * fire.getBlue() * fire.getAlpha(), 0f);
		assertEquals(0, ((IslandBookshelf) islands.get(2)).mFireParticleSystem.getParticleCount());
	}

	/** When the clock turns night into day, the bookshelf's glow fades out with its light. */
	@Test
	public void bookshelfGlowFadesWithTheLight() throws Exception {
		final TimeZone zone = TimeZone.getDefault();
		try {
			WallpaperHost.clock(300);
			final IslandBookshelf bookshelf = (IslandBookshelf) islands("0", "0", "1", "4").get(2);
			WallpaperHost.clock(1800);
			WallpaperHost.play(4);
			assertFalse(bookshelf.mFireParticleSystem.isParticlesSpawnEnabled());
			assertEquals(0f, bookshelf.mGlowSprite.getAlpha(), 0f);
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
