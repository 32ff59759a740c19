package com.zaltanor.hometreewallpaperfree.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltanor.hometreewallpaperfree.settingslists.EnumCharacters;

import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.andengine.util.color.Color;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The settings snapshot: the day phase from the clock, the colours and the floating characters.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesContainerTest {

	/** Cycle seconds of daylenght_list 0..5, then an unknown value that falls back to 24 hours. */
	private static final int[] CYCLES = {86400, 21600, 3600, 1800, 300, 120, 86400};
	private static final int[] THRESHOLDS = {28, 40, 75, 88, 92};
	private static final String[] SLOTS = {"one", "two", "three"};
	/** The characters each island type keeps off boats and balloons by default. */
	private static final EnumCharacters[][] RESIDENTS = {
			{EnumCharacters.BAT_BLACK, EnumCharacters.RABBIT}, {EnumCharacters.CAT},
			{EnumCharacters.BAT_GRAY, EnumCharacters.MOUSE}, {EnumCharacters.ELF},
			{EnumCharacters.GIRL, EnumCharacters.HEDGEHOG}, {EnumCharacters.PANDA}};

	private SharedPreferences mPreferences;
	private TimeZone mZone;

	@Before
	public void setUp() {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		mZone = TimeZone.getDefault();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(mZone);
	}

	/**
	 * Stores key and value pairs as the settings screen does (lists as strings) and reads them.
	 */
	private PreferencesContainer read(Object... pSettings) {
		final SharedPreferences.Editor editor = mPreferences.edit();
		for (int i = 0; i < pSettings.length; i += 2) {
			final String key = (String) pSettings[i];
			if (pSettings[i + 1] instanceof Boolean) {
				editor.putBoolean(key, (Boolean) pSettings[i + 1]);
			} else if (pSettings[i + 1] instanceof Integer) {
				editor.putInt(key, (Integer) pSettings[i + 1]);
			} else {
				editor.putString(key, (String) pSettings[i + 1]);
			}
		}
		editor.commit();
		return new PreferencesContainer(mPreferences);
	}

	private static void assertColor(String pWhat, int pRed, int pGreen, int pBlue, Color pColor) {
		assertEquals(pWhat + " red", pRed, pColor.getRed() * 255f, 0.01f);
		assertEquals(pWhat + " green", pGreen, pColor.getGreen() * 255f, 0.01f);
		assertEquals(pWhat + " blue", pBlue, pColor.getBlue() * 255f, 0.01f);
	}

	/**
	 * Two seconds before and after each threshold, in a later cycle of the day, the phase is the
	 * one before and after it: 28 % sunrise, 40 % day, 75 % afternoon, 88 % sunset, 92 % night.
	 */
	@Test
	public void dayPhaseFollowsTheClockOnEachDayLength() {
		for (int length = 0; length < CYCLES.length; length++) {
			final int cycle = CYCLES[length];
			final int start = cycle < 86400 ? 43200 : 0;
			final PreferencesContainer preferences = read("daytime_list", "0", "daylenght_list", Integer.toString(length));
			for (int i = 0; i < THRESHOLDS.length; i++) {
				final double threshold = cycle * THRESHOLDS[i] / 100.0;
				final int before = start + (int) Math.ceil(threshold) - 2;
				final int after = start + (int) Math.floor(threshold) + 2;
				WallpaperHost.clock(before);
				preferences.calcCurrentDayTime();
				assertEquals("length " + length + " at " + before, i == 0 ? 5 : i, preferences.daytime_list);
				WallpaperHost.clock(after);
				preferences.calcCurrentDayTime();
				assertEquals("length " + length + " at " + after, i + 1, preferences.daytime_list);
			}
		}
	}

	/**
	 * The 5-minute cycle quarters the transition and the 2-minute cycle takes a sixth; the result
	 * never goes below 3, and reading again starts from the stored value. A fixed phase keeps the
	 * stored value as it is.
	 */
	@Test
	public void transitionSpeedIsDividedOnShortCyclesAndNeverBelowThree() {
		final float[] expected = {24, 24, 24, 24, 6, 4};
		for (int length = 0; length < expected.length; length++) {
			final PreferencesContainer preferences = read("daytime_list", "0", "transition_speed_list", "24", "daylenght_list", Integer.toString(length));
			preferences.calcCurrentDayTime();
			assertEquals("length " + length, expected[length], preferences.transition_speed_list, 0f);
		}
		assertEquals(3f, read("transition_speed_list", "12", "daylenght_list", "5").transition_speed_list, 0f);
		assertEquals(3f, read("transition_speed_list", "2", "daylenght_list", "0").transition_speed_list, 0f);
		assertEquals(2f, read("daytime_list", "4", "transition_speed_list", "2").transition_speed_list, 0f);
	}

	/**
	 * A fixed phase is copied and stays whatever the clock says; the colours follow it.
	 */
	@Test
	public void fixedPhaseIsCopiedWhateverTheClock() {
		for (int phase = 1; phase <= 5; phase++) {
			WallpaperHost.clock(3 * 3600);
			final PreferencesContainer preferences = read("daytime_list", Integer.toString(phase));
			assertEquals(phase, preferences.daytime_list);
			WallpaperHost.clock(12 * 3600);
			preferences.calcCurrentDayTime();
			assertEquals(phase, preferences.daytime_list);
		}
		assertColor("afternoon sky", 50, 80, 160, read("daytime_list", "3").getBackgroundGradientStartColor());
	}

	/**
	 * A where of 0..1 blends the phase colour toward white, a negative one darkens it toward black
	 * by its size, and 0 leaves it; for islands, fog and clouds alike (sunrise).
	 */
	@Test
	public void whereBlendsTheColourCorrections() {
		final PreferencesContainer preferences = read("daytime_list", "1");
		assertColor("island 0", 170, 130, 50, preferences.getIslandColorCorrection(0f));
		assertColor("island 0.5", 212, 192, 152, preferences.getIslandColorCorrection(0.5f));
		assertColor("island -0.25", 127, 97, 37, preferences.getIslandColorCorrection(-0.25f));
		assertColor("fog 0.5", 222, 202, 137, preferences.getFogColorCorrection(0.5f));
		assertColor("fog -0.25", 142, 112, 15, preferences.getFogColorCorrection(-0.25f));
		assertColor("clouds 0.5", 237, 222, 162, preferences.getCloudsColorCorrection(0.5f));
		assertColor("clouds -0.25", 165, 142, 52, preferences.getCloudsColorCorrection(-0.25f));
	}

	/**
	 * With sky_color_custom the sky takes the space and atmospheric colours, islands and fog the
	 * fog colour and clouds the cloud colour, still shifted by where; without it the phase wins.
	 */
	@Test
	public void customColoursReplaceThePhaseColours() {
		PreferencesContainer preferences = read("daytime_list", "2", "sky_color_custom", true, "sky_color_space", 0xFF102030,
				"sky_color_atmospheric", 0xFFC0D0E0, "sky_color_fog", 0xFF204060, "sky_color_clouds", 0xFF806040);
		assertColor("space", 16, 32, 48, preferences.getBackgroundGradientStartColor());
		assertColor("atmospheric", 192, 208, 224, preferences.getBackgroundGradientFinishColor());
		assertColor("island", 32, 64, 96, preferences.getIslandColorCorrection(0f));
		assertColor("fog", 143, 159, 175, preferences.getFogColorCorrection(0.5f));
		assertColor("clouds", 128, 96, 64, preferences.getCloudsColor());
		assertColor("clouds -0.25", 96, 72, 48, preferences.getCloudsColorCorrection(-0.25f));
		preferences = read("sky_color_custom", false);
		assertColor("day sky", 70, 150, 250, preferences.getBackgroundGradientStartColor());
		assertColor("day horizon", 180, 210, 255, preferences.getBackgroundGradientFinishColor());
		assertColor("day island", 255, 255, 255, preferences.getIslandColorCorrection(0f));
		assertColor("day clouds", 255, 255, 255, preferences.getCloudsColor());
	}

	private static List<EnumCharacters> allBut(EnumCharacters... pLeftOut) {
		final List<EnumCharacters> list = new ArrayList<>(Arrays.asList(EnumCharacters.values()));
		list.removeAll(Arrays.asList(pLeftOut));
		return list;
	}

	/**
	 * Each island type shown in any slot keeps its residents off boats and balloons; a hidden
	 * island (type -1) keeps no one off, whatever type it stores.
	 */
	@Test
	public void defaultListsLeaveOutTheCharactersOfShownIslands() {
		for (int slot = 0; slot < 3; slot++) {
			for (int type = 0; type < RESIDENTS.length; type++) {
				final List<Object> settings = new ArrayList<>();
				for (int other = 0; other < 3; other++) {
					settings.addAll(Arrays.asList("island_" + SLOTS[other] + "_show", other == slot,
							"island_" + SLOTS[other] + "_type", Integer.toString(other == slot ? type : (type + 1) % 6)));
				}
				final PreferencesContainer preferences = read(settings.toArray());
				final String where = "type " + type + " on island " + SLOTS[slot];
				assertEquals(where, allBut(RESIDENTS[type]), preferences.getActiveBoats());
				assertEquals(where, allBut(RESIDENTS[type]), preferences.getActiveBaloons());
			}
		}
		assertEquals(-1, read("island_one_show", false, "island_one_type", "3").island_one_type);
	}

	/**
	 * A custom list leaves out exactly the unticked characters, ignoring the islands; a hidden boat
	 * or balloon has no one.
	 */
	@Test
	public void customListsFollowTheirCheckboxes() {
		read("island_one_show", true, "island_one_type", "0", "boat_characters_custom", true, "baloon_characters_custom", true);
		for (EnumCharacters character : EnumCharacters.values()) {
			final String name = character.name().toLowerCase().replace("_", "");
			final PreferencesContainer preferences = read("boat_characters_list_" + name, false, "baloon_characters_list_" + name, false);
			assertEquals(allBut(character), preferences.getActiveBoats());
			assertEquals(allBut(character), preferences.getActiveBaloons());
			read("boat_characters_list_" + name, true, "baloon_characters_list_" + name, true);
		}
		final PreferencesContainer preferences = read("boat_show", false, "baloon_show", false);
		assertTrue(preferences.getActiveBoats().isEmpty());
		assertTrue(preferences.getActiveBaloons().isEmpty());
	}

	@Test
	public void listSettingThatIsNotANumberThrows() {
		assertThrows(NumberFormatException.class, () -> read("island_two_type", "tavern"));
	}
}
