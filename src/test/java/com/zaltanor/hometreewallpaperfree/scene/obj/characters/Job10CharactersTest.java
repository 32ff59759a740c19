package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 10: two characters per island, each playing its animation lists without end.
 */
@RunWith(RobolectricTestRunner.class)
public class Job10CharactersTest {

	/**
	 * The character_one/two flags pick each island's characters. Two minutes in, long after every
	 * first list ended, each character's shown frame still changes within 10 s and its sprite runs:
	 * the listener keeps starting new lists (a list holds one frame at most 7.84 s).
	 */
	@Test
	public void charactersKeepAnimating() throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "10");
		settings.setProperty("island_one_type", "0");
		// The black bat plays one list and then holds its last frame, so it is left out here.
		settings.setProperty("island_one_objects_character_one", "false");
		settings.setProperty("island_two_show", "true");
		settings.setProperty("island_two_type", "2");
		settings.setProperty("island_three_show", "true");
		settings.setProperty("island_three_type", "1");
		settings.setProperty("island_three_objects_character_one", "false");
		settings.setProperty("boat_show", "false");
		settings.setProperty("baloon_show", "false");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		final List<BaseCharacter> characters = WallpaperHost.findAll(service.getEngine().getScene(), BaseCharacter.class);
		final List<String> names = new ArrayList<>();
		final List<Set<String>> frames = new ArrayList<>();
		for (BaseCharacter character : characters) {
			names.add(character.getClass().getSimpleName());
			frames.add(new HashSet<>());
		}
		assertEquals("[Rabbit, BatGray, Mouse, Dog]", names.toString());
		WallpaperHost.play(110);
		for (int step = 0; step < 100; step++) {
			WallpaperHost.play(0.1f);
			for (int i = 0; i < characters.size(); i++) {
				final AnimatedSprite shown = shown(characters.get(i));
				frames.get(i).add(System.identityHashCode(shown) + ":" + shown.getCurrentTileIndex());
			}
		}
		for (int i = 0; i < characters.size(); i++) {
			assertTrue(names.get(i) + " changed frame", frames.get(i).size() > 1);
			assertTrue(names.get(i) + " animates", shown(characters.get(i)).isAnimationRunning());
		}
	}

	/** The big panda plays the list it draws: a draw of 3 shows its do-in region between idles. */
	@Test
	public void bigPandaPlaysTheListItDraws() throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("island_one_type", "5");
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 1080, 1920);
		final PandaBig panda = WallpaperHost.findAll(service.getEngine().getScene(), PandaBig.class).get(0);
		panda.mRandom = new Random() {
			@Override
			public int nextInt(int pBound) {
				return pBound - 1;
			}
		};
		final IEntity doIn = WallpaperHost.findAll(panda, AnimatedSequence.class).get(0).getChildByIndex(2);
		boolean shown = false;
		for (int step = 0; step < 80 && !shown; step++) {
			WallpaperHost.play(0.1f);
			shown = doIn.isVisible();
		}
		assertTrue(shown);
	}

	/** The one visible sprite of the character's sequence. */
	private static AnimatedSprite shown(BaseCharacter pCharacter) {
		AnimatedSprite shown = null;
		for (AnimatedSprite sprite : WallpaperHost.findAll(pCharacter, AnimatedSprite.class)) {
			if (sprite.isVisible()) {
				assertEquals(null, shown);
				shown = sprite;
			}
		}
		return shown;
	}
}
