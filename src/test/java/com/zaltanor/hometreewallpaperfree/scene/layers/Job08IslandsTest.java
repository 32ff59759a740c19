/*
 * Builds the scene on a 720 × 1280 portrait screen with boat and balloon off and checks the three
 * island layers, scene children 4, 5 and 6. For each island it checks the class chosen by its type
 * setting, its x from the position percentage times the layer width, its y from a fixed share of
 * the height, and the tint of its base sprite. A last test checks that hidden islands leave no
 * BaseIsland anywhere in the scene.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;
import com.zaltanor.hometreewallpaperfree.scene.obj.BaseIsland;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandBookshelf;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandMiceHouse;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandStump;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandTavern;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandTeapot;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandTree;

import java.util.Properties;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/**
 * Job 8: islands one, two and three by show, type and position; placed at position × the
 * layer's width (1.65, 1.7475, 1.845 screens in portrait) and 80, 82.5, 85% of the height, and
 * tinted by the phase lightened by depth (0.6, 0.7, 0.8).
 */
@RunWith(RobolectricTestRunner.class)
public class Job08IslandsTest {

	/**
	 * Caller pairs are set after the boat and balloon defaults, so they can override them.
	 */
	private static Scene show(String... pSettings) throws Exception {
		final Properties settings = new Properties();
		settings.setProperty("boat_show", "false");
		settings.setProperty("baloon_show", "false");
		for (int i = 0; i < pSettings.length; i += 2) {
			settings.setProperty(pSettings[i], pSettings[i + 1]);
		}
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		WallpaperHost.play(1);
		return service.getEngine().getScene();
	}

	/**
	 * pWide is the layer width in screens and pPosition the setting over 100. For example, island
	 * two at 60 lands at x = 720 × 1.7475 × 0.6 ≈ 754.9 and y = 1280 × 0.825 = 1056.
	 */
	private static void assertIsland(Class<?> pType, float pWide, float pPosition, float pY, float pWhere, int[] pPhase, BaseIsland pIsland) {
		assertEquals(pType, pIsland.getClass());
		assertEquals(720 * pWide * pPosition, pIsland.getX(), 0.1f);
		assertEquals(1280 * pY, pIsland.getY(), 0.1f);
		final IEntity base = ReflectionHelpers.getField(pIsland, "mBaseSprite");
		final float[] rgb = {base.getRed(), base.getGreen(), base.getBlue()};
		for (int i = 0; i < 3; i++) {
			// Each channel moves pWhere of the way to 255 and is truncated before dividing, so
			// night red at depth 0.6 is 77 + 178 × 0.6 = 183.8, giving 183/255. The 0.001
			// tolerance is below one step, so the truncation matters.
			assertEquals((int) (pPhase[i] + (255 - pPhase[i]) * pWhere) / 255f, rgb[i], 0.001f);
		}
	}

	@Test
	public void threeIslandsByTypeAndPositionTintedByDepthAtNight() throws Exception {
		final Scene scene = show("daytime_list", "5", "island_two_show", "true", "island_three_show", "true",
				"island_one_type", "3", "island_one_position", "20", "island_two_type", "5", "island_two_position", "60",
				"island_three_type", "4", "island_three_position", "90");
		final int[] night = {77, 109, 182};
		// Here type 3 must yield IslandStump, type 5 IslandTeapot and type 4 IslandBookshelf.
		assertIsland(IslandStump.class, 1.65f, 0.2f, 0.8f, 0.6f, night, ((B_Island_One) scene.getChildByIndex(4)).mIslandOne);
		assertIsland(IslandTeapot.class, 1.7475f, 0.6f, 0.825f, 0.7f, night, ((C_Island_Two) scene.getChildByIndex(5)).mIslandTwo);
		assertIsland(IslandBookshelf.class, 1.845f, 0.9f, 0.85f, 0.8f, night, ((D_Island_Three) scene.getChildByIndex(6)).mIslandThree);
	}

	/**
	 * The other three types, at the default positions (50, 5, 95), in the afternoon.
	 */
	@Test
	public void otherTypesAtDefaultPositions() throws Exception {
		final Scene scene = show("daytime_list", "3", "island_two_show", "true", "island_three_show", "true",
				"island_one_type", "0", "island_two_type", "1", "island_three_type", "2");
		final int[] afternoon = {220, 110, 20};
		// Type 0 yields IslandTree, 1 IslandTavern and 2 IslandMiceHouse. Unset positions give
		// shares of 0.5, 0.05 and 0.95, so island three sits at 720 × 1.845 × 0.95 ≈ 1262.0.
		assertIsland(IslandTree.class, 1.65f, 0.5f, 0.8f, 0.6f, afternoon, ((B_Island_One) scene.getChildByIndex(4)).mIslandOne);
		assertIsland(IslandTavern.class, 1.7475f, 0.05f, 0.825f, 0.7f, afternoon, ((C_Island_Two) scene.getChildByIndex(5)).mIslandTwo);
		assertIsland(IslandMiceHouse.class, 1.845f, 0.95f, 0.85f, 0.8f, afternoon, ((D_Island_Three) scene.getChildByIndex(6)).mIslandThree);
	}

	/**
	 * Island one shows by default, two and three do not; hidden islands are not built.
	 */
	@Test
	public void hiddenIslandsAreNotBuilt() throws Exception {
		// With island one off and islands two and three left at their default of hidden, the
		// search finds no island.
		assertEquals(0, WallpaperHost.findAll(show("island_one_show", "false"), BaseIsland.class).size());
	}
}
