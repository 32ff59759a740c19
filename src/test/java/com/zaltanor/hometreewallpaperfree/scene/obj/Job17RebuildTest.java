/*
 * Checks that a changed preference or a changed surface size makes the service build a new Scene,
 * and that switching island one's type frees the texture atlases of the type no longer shown while
 * loading those of the new one. islandOne writes the preference and reads the scene at once, so
 * the test relies on the rebuild being done by the time commit returns. The art helper collects an
 * island's atlases and loaded counts how many are on the hardware, so size and count can be
 * compared.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/**
 * Job 17: a settings or orientation change rebuilds the scene; unused island art is freed.
 */
@RunWith(RobolectricTestRunner.class)
public class Job17RebuildTest {

	/**
	 * Kept in a field so islandOne can reach the running service.
	 */
	private MainWallpaperService mService;

	private Scene islandOne(String pType) {
		// commit writes synchronously, unlike apply, and the scene is read straight after.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("island_one_type", pType).commit();
		return mService.getEngine().getScene();
	}

	/** The island's own sprites and its characters' frames. */
	private static Set<ITexture> art(IEntity pIsland) {
		// A set, so an atlas shared by several sprites counts once and loaded can be compared with
		// size.
		final Set<ITexture> art = new HashSet<>();
		for (int i = 0; i < pIsland.getChildCount(); i++) {
			// Only direct Sprite children count here: the island's own art.
			if (pIsland.getChildByIndex(i) instanceof Sprite) {
				art.add(((Sprite) pIsland.getChildByIndex(i)).getTextureRegion().getTexture());
			}
		}
		// Characters sit deeper in the tree; findAll reaches their animation frames.
		for (AnimatedSprite frames : WallpaperHost.findAll(pIsland, AnimatedSprite.class)) {
			art.add(frames.getTextureRegion().getTexture());
		}
		return art;
	}

	/**
	 * Returns how many of the atlases are loaded: equal to the set's size means all, 0 means none.
	 */
	private static int loaded(Set<ITexture> pArt) {
		int loaded = 0;
		for (ITexture texture : pArt) {
			loaded += texture.isLoadedToHardware() ? 1 : 0;
		}
		return loaded;
	}

	/**
	 * Tavern to stump: a new scene with the stump, the tavern's and its cat's and dog's atlases
	 * freed; back to the tavern: they load again and the stump's go. Turning the screen builds a
	 * landscape scene from the same settings.
	 */
	@Test
	public void changesRebuildTheSceneAndFreeUnusedIslandArt() throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("daytime_list", "2");
		settings.setProperty("system_setfps", "10");
		settings.setProperty("island_one_type", "1");
		mService = WallpaperHost.start(settings);
		final WallpaperService.Engine engine = WallpaperHost.show(mService, false, 1080, 1920);
		WallpaperHost.play(1);
		final Scene first = mService.getEngine().getScene();
		final Set<ITexture> tavern = art(WallpaperHost.findAll(first, IslandTavern.class).get(0));
		assertEquals(tavern.size(), loaded(tavern));
		final Scene second = islandOne("3");
		assertNotSame(first, second);
		assertEquals(0, WallpaperHost.findAll(second, IslandTavern.class).size());
		final Set<ITexture> stump = art(WallpaperHost.findAll(second, IslandStump.class).get(0));
		// Building the stump scene has unloaded every tavern atlas.
		assertEquals(0, loaded(tavern));
		WallpaperHost.play(1);
		final Scene third = islandOne("1");
		// The rebuilt tavern draws the very same texture objects, so loaded(tavern) checks the
		// atlases the new scene uses.
		assertEquals(tavern, art(WallpaperHost.findAll(third, IslandTavern.class).get(0)));
		assertEquals(tavern.size(), loaded(tavern));
		assertEquals(0, loaded(stump));
		// Width 1920 and height 1080 swap the earlier size, giving a landscape surface; the holder
		// argument is null.
		engine.onSurfaceChanged(null, 0, 1920, 1080);
		final Scene turned = mService.getEngine().getScene();
		assertNotSame(third, turned);
		assertEquals(1, WallpaperHost.findAll(turned, IslandTavern.class).size());
		final List<Rectangle> fade = WallpaperHost.findAll(turned, Rectangle.class);
		// The last Rectangle found in the new scene spans the new 1920 width.
		assertEquals(1920, fade.get(fade.size() - 1).getWidth(), 0);
	}
}
