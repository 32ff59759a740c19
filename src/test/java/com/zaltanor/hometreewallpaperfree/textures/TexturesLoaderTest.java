/*
 * Tests TexturesLoader's freeing of atlases. load builds a table whose row index is the island
 * type, 0 to 5, each row holding the regions of that type's island art and its two characters. The
 * first test places each type on each island slot in turn with the other slots set to -1, calls
 * unloadIslandsTextures, and requires only the chosen type's row to stay loaded. The second test
 * checks that TexturesThought counts requests per thought and frees an atlas only when its count
 * reaches zero.
 */
package com.zaltanor.hometreewallpaperfree.textures;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;
import com.zaltanor.hometreewallpaperfree.preferences.PreferencesContainer;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesIslands;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesThought;

import java.util.Properties;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Freeing of texture atlases: island types no island uses, and thoughts no one holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TexturesLoaderTest {

	/**
	 * Every region of each island type and of its two characters, by type; asking loads them.
	 */
	private static ITextureRegion[][] load(TexturesLoader pLoader) {
		// Used for island art in rows 1 to 5; row 0 takes its island art from the tree textures
		// instead.
		final TexturesIslands islands = pLoader.mTexturesIslands;
		// Row order must match the type numbers: row 0 tree, black bat and rabbit; 1 tavern, cat
		// and dog; 2 home, gray bat and mouse; 3 stump, elf and fairy; 4 book, hedgehog and girl;
		// 5 teapot and the two pandas. The assertion compares the row index with the type.
		return new ITextureRegion[][] {
			{pLoader.mTexturesTree.getTreeMainTextureRegion(), pLoader.mTexturesTree.getTreeMainShadowTextureRegion(),
				pLoader.mTexturesTree.getTreeWidowsLightTextureRegion(), pLoader.mTexturesTree.getTreeWheelTextureRegion(),
				pLoader.mTexturesBatBlack.getSleepIdleTextureRegion(), pLoader.mTexturesBatBlack.getSleepStartTextureRegion(),
				pLoader.mTexturesBatBlack.getStroke01TextureRegion(), pLoader.mTexturesBatBlack.getStroke02TextureRegion(),
				pLoader.mTexturesRabbit.getRabbitIdleTextureRegion(), pLoader.mTexturesRabbit.getRabbitHaTextureRegion(),
				pLoader.mTexturesRabbit.getRabbitHelloTextureRegion(), pLoader.mTexturesRabbit.getRabbitMusicPlayTextureRegion(),
				pLoader.mTexturesRabbit.getRabbitMusicStartTextureRegion()},
			{islands.getIslandTavernTextureRegion(), islands.getIslandTavernShadowTextureRegion(), islands.getIslandTavernLightTextureRegion(),
				pLoader.mTexturesCat.getIdleTextureRegion(), pLoader.mTexturesCat.getDanceStartTextureRegion(),
				pLoader.mTexturesCat.getDanceTextureRegion(), pLoader.mTexturesCat.getSitDownTextureRegion(),
				pLoader.mTexturesCat.getSitIdleTextureRegion(), pLoader.mTexturesCat.getSitFishEatTextureRegion(),
				pLoader.mTexturesCat.getSitFishTakeTextureRegion(), pLoader.mTexturesDog.getCareTextureRegion(),
				pLoader.mTexturesDog.getHihiTextureRegion(), pLoader.mTexturesDog.getIdleTextureRegion(), pLoader.mTexturesDog.getMiTextureRegion(),
				pLoader.mTexturesDog.getSmellTextureRegion(), pLoader.mTexturesDog.getTakeTextureRegion(), pLoader.mTexturesDog.getWalkTextureRegion()},
			// The gray bat's sleep-idle atlas is left out: unloadCharacter keeps it.
			{islands.getIslandHomeTextureRegion(), islands.getIslandHomeShadowTextureRegion(), islands.getIslandHomeLightTextureRegion(),
				pLoader.mTexturesBatGray.getSleepStartTextureRegion(), pLoader.mTexturesBatGray.getStroke01TextureRegion(),
				pLoader.mTexturesBatGray.getStroke02TextureRegion(), pLoader.mTexturesMouse.getMouseIdleTextureRegion(),
				pLoader.mTexturesMouse.getMouseSitTextureRegion(), pLoader.mTexturesMouse.getMouseSitdownTextureRegion(),
				pLoader.mTexturesMouse.getMouseEatTextureRegion(), pLoader.mTexturesMouse.getMouseJumpTextureRegion()},
			{islands.getIslandStumpTextureRegion(), islands.getIslandStumpShadowTextureRegion(), islands.getIslandStumpLightTextureRegion(),
				pLoader.mTexturesElf.getIdleTextureRegion(), pLoader.mTexturesElf.getSitDownTextureRegion(),
				pLoader.mTexturesElf.getLookUpTextureRegion(), pLoader.mTexturesElf.getWalkTextureRegion(),
				pLoader.mTexturesFairy.getBlinkTextureRegion(), pLoader.mTexturesFairy.getHelloTakeTextureRegion(),
				pLoader.mTexturesFairy.getIdleTextureRegion()},
			{islands.getIslandBookTextureRegion(), islands.getIslandBookShadowTextureRegion(), islands.getIslandBookLightTextureRegion(),
				pLoader.mTexturesHedgehog.getEmotionTextureRegion(), pLoader.mTexturesHedgehog.getListTextureRegion(),
				pLoader.mTexturesHedgehog.getReadTextureRegion(), pLoader.mTexturesGirl.getIdleTextureRegion(),
				pLoader.mTexturesGirl.getFlowerSmellTextureRegion(), pLoader.mTexturesGirl.getFlowerGetTextureRegion(),
				pLoader.mTexturesGirl.getHit01TextureRegion(), pLoader.mTexturesGirl.getHit02TextureRegion()},
			{islands.getIslandTeapotTextureRegion(), islands.getIslandTeapotShadowTextureRegion(),
				islands.getIslandTeapotFireTextureRegion(), islands.getIslandTeapotLightTextureRegion(),
				pLoader.mTexturesPandaJr.getPandaLittleDanceTextureRegion(), pLoader.mTexturesPandaJr.getPandaLittleDoTextureRegion(),
				pLoader.mTexturesPandaJr.getPandaLittleDoInTextureRegion(), pLoader.mTexturesPandaJr.getPandaLittleIdleTextureRegion(),
				pLoader.mTexturesPandaJr.getPandaLittleTeaTextureRegion(), pLoader.mTexturesPandaBig.getPandaDoTextureRegion(),
				pLoader.mTexturesPandaBig.getPandaDoInTextureRegion(), pLoader.mTexturesPandaBig.getPandaIdleTextureRegion(),
				pLoader.mTexturesPandaBig.getPandaPotDoTextureRegion(), pLoader.mTexturesPandaBig.getPandaPotGetTextureRegion(),
				pLoader.mTexturesPandaBig.getPandaTeaTextureRegion()}};
	}

	/**
	 * With one type on one island (the others hidden, type -1), only that type's island and
	 * character atlases stay loaded; the others are freed, and come back when asked for again.
	 */
	@Test
	public void unloadFreesOnlyIslandTypesNoIslandUses() {
		final MainWallpaperService service = WallpaperHost.start(new Properties());
		final TexturesLoader loader = service.mTexturesLoader;
		// The preference fields are set directly on the container; no shared-preferences change is
		// made.
		final PreferencesContainer preferences = service.mPreferencesContainer;
		// 3 slots × 6 types gives 18 cases; for slot 1 and type 4 the fields become -1, 4 and -1.
		for (int slot = 0; slot < 3; slot++) {
			for (int type = 0; type < 6; type++) {
				preferences.island_one_type = slot == 0 ? type : -1;
				preferences.island_two_type = slot == 1 ? type : -1;
				preferences.island_three_type = slot == 2 ? type : -1;
				// Reloads every row each time, since the previous case freed five of them; without
				// it the chosen type's row might still be freed from the last case.
				final ITextureRegion[][] regions = load(loader);
				loader.unloadIslandsTextures();
				for (int other = 0; other < regions.length; other++) {
					for (ITextureRegion region : regions[other]) {
						// The message names the row, the chosen type and the slot, so a failure
						// shows which case broke.
						assertEquals("type " + other + " with type " + type + " on island " + slot, other == type,
								region.getTexture().isLoadedToHardware());
					}
				}
			}
		}
	}

	/**
	 * A thought's atlas is freed only when every request has been released, and counts are kept
	 * per thought.
	 */
	@Test
	public void thoughtAtlasStaysUntilEveryRequestIsReleased() {
		final TexturesThought thoughts = WallpaperHost.start(new Properties()).mTexturesLoader.mTexturesThought;
		// The first request for each thought loads its atlas and counts one request.
		final ITexture seven = thoughts.getThoughtsTextureRegion(7).getTexture();
		final ITexture eight = thoughts.getThoughtsTextureRegion(8).getTexture();
		// Two more requests bring thought 7 to three.
		thoughts.getThoughtsTextureRegion(7);
		thoughts.getThoughtsTextureRegion(7);
		thoughts.unloadThought(7);
		thoughts.unloadThought(7);
		// After two releases one request remains, so the atlas stays.
		assertTrue(seven.isLoadedToHardware());
		thoughts.unloadThought(7);
		// The third release brings the count to zero and frees it, while thought 8, still holding
		// its one request, stays loaded.
		assertFalse(seven.isLoadedToHardware());
		assertTrue(eight.isLoadedToHardware());
		// A new request after freeing loads the atlas again with a count of one, so a single
		// release frees it.
		thoughts.getThoughtsTextureRegion(7);
		assertTrue(seven.isLoadedToHardware());
		thoughts.unloadThought(7);
		assertFalse(seven.isLoadedToHardware());
	}
}
