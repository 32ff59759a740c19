package com.zaltanor.hometreewallpaperfree.scene.obj;

import android.service.wallpaper.WallpaperService;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.List;
import java.util.Properties;
import java.util.function.ToIntFunction;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 5: twenty stars, bright by phase or sky_stars_mode, coloured from the chosen list, blinking
 * by themselves (every 28 to 127 s) and pulsing, spinning and recolouring when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class Job05StarsTest {

	private MainWallpaperService mService;
	private WallpaperService.Engine mEngine;

	private List<StarDotBlink> stars(String... pSettings) throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("island_one_show", "false");
		settings.setProperty("boat_show", "false");
		settings.setProperty("baloon_show", "false");
		settings.setProperty("sky_stars_colorlist_white", "false");
		for (int i = 0; i < pSettings.length; i += 2) {
			settings.setProperty(pSettings[i], pSettings[i + 1]);
		}
		mService = WallpaperHost.start(settings);
		mEngine = WallpaperHost.show(mService, false, 720, 1280);
		WallpaperHost.play(1);
		final List<StarDotBlink> stars = WallpaperHost.findAll(mService.getEngine().getScene(), StarDotBlink.class);
		assertEquals(20, stars.size());
		return stars;
	}

	private static float[] rgb(IEntity pEntity) {
		return new float[] {pEntity.getRed(), pEntity.getGreen(), pEntity.getBlue()};
	}

	/**
	 * Afternoon stars at alpha 0.2 in orange or blue; a tap on star 12 turns it to the other
	 * colour while it pulses to 1.5 times and turns once; within 130 s every star has blinked
	 * (its sprite turned from the starting tilt).
	 */
	@Test
	public void starsShineBlinkAndAnswerATap() throws Exception {
		final List<StarDotBlink> stars = stars("daytime_list", "3", "sky_stars_colorlist_orange", "true", "sky_stars_colorlist_blue", "true");
		final float[] tilts = new float[20];
		for (int i = 0; i < 20; i++) {
			final StarDotBlink star = stars.get(i);
			assertEquals(0.2f, star.mSprite.getAlpha(), 0.001f);
			assertArrayEquals(star.colorNumber == 0 ? star.orangeColor : star.blueColor, rgb(star.mSprite), 0.001f);
			assertTrue(star.colorNumber == 0 || star.colorNumber == 2);
			tilts[i] = star.mSprite.getRotation();
		}
		final StarDotBlink star = stars.get(12);
		final int before = star.colorNumber;
		final float[] centre = star.mSprite.convertLocalToSceneCoordinates(32, 32);
		WallpaperHost.tap(mEngine, centre[0], centre[1]);
		WallpaperHost.play(0.45f);
		assertTrue(star.mSprite.getScaleX() > star.starScale * 1.3f);
		assertTrue(star.mSprite.getRotation() > 200 && star.mSprite.getRotation() < 359);
		WallpaperHost.play(0.65f);
		assertEquals(2 - before, star.colorNumber);
		assertArrayEquals(before == 0 ? star.blueColor : star.orangeColor, rgb(star.mSprite), 0.001f);
		assertEquals(star.starScale, star.mSprite.getScaleX(), 0.01f);
		assertEquals(360f, star.mSprite.getRotation(), 0.01f);
		final boolean[] turned = new boolean[20];
		mService.getEngine().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				for (int i = 0; i < 20; i++) {
					turned[i] |= stars.get(i).mSprite.getRotation() != tilts[i];
				}
			}

			@Override
			public void reset() {
			}
		});
		tilts[12] = 360f;
		WallpaperHost.play(130);
		for (int i = 0; i < 20; i++) {
			assertTrue("star " + i, turned[i]);
		}
	}

	/**
	 * sky_stars_mode 2 gives half brightness at noon; with no colour chosen stars are white; with
	 * objects_star_autoblink off they never turn.
	 */
	@Test
	public void modeBrightnessWhiteFallbackAndNoBlinking() throws Exception {
		final List<StarDotBlink> stars = stars("daytime_list", "2", "sky_stars_mode", "2", "objects_star_autoblink", "false");
		final float[] tilts = new float[20];
		for (int i = 0; i < 20; i++) {
			assertEquals(0.5f, stars.get(i).mSprite.getAlpha(), 0.001f);
			assertArrayEquals(stars.get(i).whiteColor, rgb(stars.get(i).mSprite), 0.001f);
			tilts[i] = stars.get(i).mSprite.getRotation();
		}
		WallpaperHost.play(130);
		for (int i = 0; i < 20; i++) {
			assertEquals(tilts[i], stars.get(i).mSprite.getRotation(), 0f);
		}
	}

	/**
	 * With orange, the current colour, turned off a later pick takes one of the colours left, and
	 * with one colour left it takes that one; for all three kinds of star.
	 */
	@Test
	public void aNewColourComesFromTheEnabledOnes() throws Exception {
		final List<StarDotBlink> stars = stars("sky_stars_colorlist_orange", "true");
		final Scene scene = mService.getEngine().getScene();
		assertPicks(stars.get(0)::getRandomColorNumber);
		assertPicks(new StarDotNova(mService, scene, 100, 100, 0.5f)::getRandomColorNumber);
		assertPicks(new StarCartoonBlink(mService, scene, 100, 100, 0.5f)::getRandomColorNumber);
	}

	private static void assertPicks(ToIntFunction<boolean[]> pPick) {
		final int next = pPick.applyAsInt(new boolean[] {false, true, true, false, false, false});
		assertTrue(next == 1 || next == 2);
		assertEquals(3, pPick.applyAsInt(new boolean[] {false, false, false, true, false, false}));
	}

	/** A star's new texture goes on the scene where its sprite stood. */
	@Test
	public void anOverriddenTextureKeepsTheStarsPlace() throws Exception {
		final StarDotBlink star = stars().get(12);
		final float[] place = star.convertLocalToSceneCoordinates(star.mSprite.getX(), star.mSprite.getY());
		star.overrideTexture((TextureRegion) mService.mTexturesLoader.mTexturesBackground.getStarsSimpleTextureRegion(), mService.getEngine().getScene());
		assertEquals(place[0], star.mSprite.getX(), 0.01f);
		assertEquals(place[1], star.mSprite.getY(), 0.01f);
	}

	/**
	 * A group blink during a tapped star's explosion ends the explosion: its particles go and the
	 * star takes taps again.
	 */
	@Test
	public void aGroupBlinkEndsAnExplosion() throws Exception {
		stars();
		final StarDotNova nova = new StarDotNova(mService, mService.getEngine().getScene(), 100, 100, 0.5f);
		mService.getEngine().getScene().attachChild(nova);
		final float[] centre = nova.mSprite.convertLocalToSceneCoordinates(32, 32);
		WallpaperHost.tap(mEngine, centre[0], centre[1]);
		WallpaperHost.play(0.5f);
		assertFalse(nova.isTouchable);
		nova.groupBlink();
		WallpaperHost.play(3);
		assertTrue(nova.isTouchable);
		assertEquals(0, nova.mSprite.getChildCount());
	}
}
