package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import android.service.wallpaper.WallpaperService;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.Properties;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: a character's thought, a bubble with a picture for 4 s, on tap and on a timer.
 */
@RunWith(RobolectricTestRunner.class)
public class Job11ThoughtsTest {

	private MainWallpaperService mService;
	private WallpaperService.Engine mEngine;

	/** Island one the tavern (cat, dog) with pOne, island two the stump (elf, fairy) with pTwo. */
	private Scene start(String pOne, String pTwo) throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "10");
		settings.setProperty("island_one_type", "1");
		settings.setProperty("island_one_objects_character_thoughts_frequency", pOne);
		settings.setProperty("island_two_show", "true");
		settings.setProperty("island_two_type", "3");
		settings.setProperty("island_two_objects_character_thoughts_frequency", pTwo);
		settings.setProperty("boat_show", "false");
		settings.setProperty("baloon_show", "false");
		mService = WallpaperHost.start(settings);
		mEngine = WallpaperHost.show(mService, false, 1080, 1920);
		return mService.getEngine().getScene();
	}

	private void tap(BaseCharacter pCharacter) {
		final float[] at = pCharacter.convertLocalToSceneCoordinates(0, 0);
		WallpaperHost.tap(mEngine, at[0], at[1]);
	}

	/**
	 * Mode 1: nothing unbidden; a tap on the cat shows a picture in its bubble, loaded, for 4 s; then
	 * the picture goes, its atlas is freed and the bubble is clear.
	 */
	@Test
	public void tapShowsAThoughtForFourSeconds() throws Exception {
		final Scene scene = start("1", "1");
		final Cat cat = WallpaperHost.findAll(scene, Cat.class).get(0);
		WallpaperHost.play(60);
		for (BaseCharacter character : WallpaperHost.findAll(scene, BaseCharacter.class)) {
			assertEquals(0, character.mBubbleSprite.getChildCount());
		}
		tap(cat);
		WallpaperHost.play(1);
		final Sprite thought = (Sprite) cat.mBubbleSprite.getChildByIndex(0);
		final ITexture texture = thought.getTextureRegion().getTexture();
		assertTrue(texture.isLoadedToHardware());
		assertEquals(0.9f, cat.mBubbleSprite.getAlpha(), 0.01f);
		assertEquals(1f, cat.mBubbleSprite.getScaleX(), 0.01f);
		WallpaperHost.play(2.5f);
		assertEquals(1, cat.mBubbleSprite.getChildCount());
		WallpaperHost.play(1);
		assertEquals(0, cat.mBubbleSprite.getChildCount());
		assertEquals(0f, cat.mBubbleSprite.getAlpha(), 0f);
		assertFalse(texture.isLoadedToHardware());
	}

	/**
	 * Mode 0 never thinks, taps included; mode 2 thinks unbidden: two characters' timers fire at
	 * least every 27 s, each showing a thought half the time, so 600 s miss them all with odds
	 * below 2^-44.
	 */
	@Test
	public void modeZeroIgnoresTapsModeTwoThinksOnATimer() throws Exception {
		final Scene scene = start("0", "2");
		final Cat cat = WallpaperHost.findAll(scene, Cat.class).get(0);
		final Dog dog = WallpaperHost.findAll(scene, Dog.class).get(0);
		final BaseCharacter[] stump = {WallpaperHost.findAll(scene, Elf.class).get(0), WallpaperHost.findAll(scene, Fairy.class).get(0)};
		boolean thought = false;
		for (int second = 0; second < 600; second++) {
			WallpaperHost.play(1);
			thought |= stump[0].mBubbleSprite.getChildCount() + stump[1].mBubbleSprite.getChildCount() > 0;
			assertEquals(0, cat.mBubbleSprite.getChildCount() + dog.mBubbleSprite.getChildCount());
		}
		assertTrue(thought);
		tap(cat);
		WallpaperHost.play(1);
		assertEquals(0, cat.mBubbleSprite.getChildCount());
	}
}
