/*
 * Loads the live wallpaper's settings from SharedPreferences into public fields and derives scene
 * values from them. The constructor reads every setting once, then calls calcCurrentDayTime, which
 * turns the stored day-time choice into a concrete phase; in automatic mode it uses the clock and
 * the chosen cycle length. The colour getters switch on that phase, or use the custom packed
 * colours when sky_color_custom is set. getActiveBaloons and getActiveBoats filter the
 * EnumCharacters values using the island types and per-character flags. calcCurrentDayTime can be
 * called again later to refresh the phase, since it rereads parts of the stored preferences.
 */
package com.zaltanor.hometreewallpaperfree.preferences;

import android.content.SharedPreferences;

import com.zaltanor.hometreewallpaperfree.settingslists.DayTimeList;
import com.zaltanor.hometreewallpaperfree.settingslists.EnumCharacters;
import com.zaltanor.hometreewallpaperfree.settingslists.IslandsList;

import java.util.ArrayList;
import java.util.Calendar;

import org.andengine.util.color.Color;
import org.andengine.util.color.ColorUtils;

public class PreferencesContainer {

	/**
	 * Kept after construction because calcCurrentDayTime rereads daytime_list and
	 * transition_speed_list, and the colour getters' fallback branch reads
	 * sky_color_background_r/g/b directly. Later saved changes reach those paths but not the other
	 * fields.
	 */
	private SharedPreferences mSharedPreferences;

	public boolean overall_customizations;
	/**
	 * Stored as a string preference and parsed, with "20" as the default.
	 */
	public int system_setfps;

	/**
	 * Starts as the stored DayTimeList choice. calcCurrentDayTime replaces AUTO with a computed
	 * phase, so the colour getters and isLightOn see a concrete phase in automatic mode.
	 */
	public int daytime_list;
	/**
	 * Selects the automatic cycle length by index 0 to 5. Any other value uses the 24-hour cycle
	 * and leaves the transition speed unscaled.
	 */
	public int daylenght_list;
	/**
	 * Parsed from an integer string but kept as a float, so the divisions in calcCurrentDayTime
	 * can give fractional speeds before the floor of 3 is applied.
	 */
	public float transition_speed_list;

	public boolean smooth_background;

	// sky colors
	public boolean sky_color_custom;
	/**
	 * Packed ARGB ints that are used only when sky_color_custom is true. Space feeds the gradient
	 * start, atmospheric the gradient finish, clouds getCloudsColor, and fog both
	 * getIslandColorCorrection and getFogColorCorrection.
	 */
	public int sky_color_space;
	public int sky_color_atmospheric;
	public int sky_color_clouds;
	public int sky_color_fog;

	public int sky_sun_mode;
	public int sky_moon_mode;
	public boolean sky_objects_gradient;
	public boolean sky_objects_clouds;
	public int sky_stars_mode;	
	public boolean sky_stars_autoblink;
	/**
	 * Index order matches the keys read in the constructor: 0 orange, 1 yellow, 2 blue, 3 purple,
	 * 4 white (on by default), 5 green.
	 */
	public boolean[] objects_sky_star_colors;	

	// islands
	private boolean island_one_show;
	/**
	 * Set to -1 when island_one_show is false. The character filters therefore compare the
	 * IslandsList constants against -1 for a hidden island.
	 */
	public int island_one_type;
	/**
	 * A fraction made from a 0 to 100 integer preference, for example 50 becomes 0.5.
	 */
	public float island_one_position; 
	public boolean island_one_objects_character_one;
	public boolean island_one_objects_character_two;
	public int island_one_objects_character_thoughts_frequency;

	private boolean island_two_show;
	public int island_two_type;
	public float island_two_position;
	public boolean island_two_objects_reed;
	public boolean island_two_objects_character_one;
	public boolean island_two_objects_character_two;
	public int island_two_objects_character_thoughts_frequency;

	private boolean island_three_show;
	public int island_three_type;
	public float island_three_position; 
	public boolean island_three_objects_reed;
	public boolean island_three_objects_character_one;
	public boolean island_three_objects_character_two;
	public int island_three_objects_character_thoughts_frequency;

	// boat
	private boolean boat_show; 
	public int boat_frequency;
	public boolean boat_characters_custom;
	public boolean boat_characters_list_batgray;
	public boolean boat_characters_list_batblack;
	public boolean boat_characters_list_cat;
	public boolean boat_characters_list_dog;
	public boolean boat_characters_list_elf;
	public boolean boat_characters_list_girl;
	public boolean boat_characters_list_hedgehog;
	public boolean boat_characters_list_mouse;
	public boolean boat_characters_list_panda;
	public boolean boat_characters_list_rabbit;

	// baloon
	private boolean baloon_show;
	public int baloon_frequency;
	public boolean baloon_characters_custom;
	public boolean baloon_characters_list_batgray;
	public boolean baloon_characters_list_batblack;
	public boolean baloon_characters_list_cat;
	public boolean baloon_characters_list_dog;
	public boolean baloon_characters_list_elf;
	public boolean baloon_characters_list_girl;
	public boolean baloon_characters_list_hedgehog;
	public boolean baloon_characters_list_mouse;
	public boolean baloon_characters_list_panda;
	public boolean baloon_characters_list_rabbit;

	/**
	 * Reads every setting in a fixed order. A string-backed numeric preference that doesn't hold a
	 * decimal integer makes Integer.parseInt throw NumberFormatException and stops construction.
	 */
	public PreferencesContainer(SharedPreferences pSharedPreferences) {
		this.mSharedPreferences = pSharedPreferences;

		system_setfps = Integer.parseInt(mSharedPreferences.getString("system_setfps", "20"));

		this.daytime_list = Integer.parseInt(this.mSharedPreferences.getString("daytime_list", "0"));
		this.daylenght_list = Integer.parseInt(this.mSharedPreferences.getString("daylenght_list", "0"));	
		this.transition_speed_list = Integer.parseInt(this.mSharedPreferences.getString("transition_speed_list", "12"));
		
		this.smooth_background = this.mSharedPreferences.getBoolean("smooth_background", false);

		// Must come after daylenght_list is assigned, because calcCurrentDayTime reads that field
		// to pick the cycle length. Called earlier, it would see 0 and always use the 24-hour
		// cycle.
		this.calcCurrentDayTime();

		this.sky_color_custom = this.mSharedPreferences.getBoolean("sky_color_custom", false);
		this.sky_color_space = this.mSharedPreferences.getInt("sky_color_space", android.graphics.Color.DKGRAY); 
		this.sky_color_atmospheric = this.mSharedPreferences.getInt("sky_color_atmospheric", android.graphics.Color.WHITE); 
		this.sky_color_clouds = this.mSharedPreferences.getInt("sky_color_clouds", android.graphics.Color.GRAY); 
		this.sky_color_fog = this.mSharedPreferences.getInt("sky_color_fog", android.graphics.Color.DKGRAY); 


		this.sky_sun_mode = Integer.parseInt(this.mSharedPreferences.getString("sky_sun_mode", "0"));	
		this.sky_moon_mode = Integer.parseInt(this.mSharedPreferences.getString("sky_moon_mode", "0"));	

		this.sky_objects_gradient = this.mSharedPreferences.getBoolean("sky_objects_gradient", true);
		this.sky_objects_clouds = this.mSharedPreferences.getBoolean("sky_objects_clouds", true);	

		this.sky_stars_mode = Integer.parseInt(this.mSharedPreferences.getString("sky_stars_mode", "0"));	
		this.sky_stars_autoblink = this.mSharedPreferences.getBoolean("objects_star_autoblink", true);	

		// Always six entries, filled by fixed index from separate boolean keys.
		this.objects_sky_star_colors = new boolean[6];
		this.objects_sky_star_colors[0] = this.mSharedPreferences.getBoolean("sky_stars_colorlist_orange", false);
		this.objects_sky_star_colors[1] = this.mSharedPreferences.getBoolean("sky_stars_colorlist_yellow", false);
		this.objects_sky_star_colors[2] = this.mSharedPreferences.getBoolean("sky_stars_colorlist_blue", false);
		this.objects_sky_star_colors[3] = this.mSharedPreferences.getBoolean("sky_stars_colorlist_purple", false);
		this.objects_sky_star_colors[4] = this.mSharedPreferences.getBoolean("sky_stars_colorlist_white", true);
		this.objects_sky_star_colors[5] = this.mSharedPreferences.getBoolean("sky_stars_colorlist_green", false);

		// islands
		this.island_one_show = this.mSharedPreferences.getBoolean("island_one_show", true);	
		this.island_one_type = Integer.parseInt(this.mSharedPreferences.getString("island_one_type", "0"));	
		// Folds visibility into the type so later code needs only the type. The stored type is
		// still parsed first, so a hidden island with a bad type string still throws.
		if(!this.island_one_show) this.island_one_type = -1;
		// Island two defaults to 5 and island three to 95, giving 0.05 and 0.95.
		this.island_one_position = this.mSharedPreferences.getInt("island_one_position", 50) / 100f;
		this.island_one_objects_character_one = this.mSharedPreferences.getBoolean("island_one_objects_character_one", true);
		this.island_one_objects_character_two = this.mSharedPreferences.getBoolean("island_one_objects_character_two", true);
		this.island_one_objects_character_thoughts_frequency = Integer.parseInt(this.mSharedPreferences.getString("island_one_objects_character_thoughts_frequency", "6"));

		this.island_two_show = this.mSharedPreferences.getBoolean("island_two_show", false);
		this.island_two_type = Integer.parseInt(this.mSharedPreferences.getString("island_two_type", "1"));
		if(!this.island_two_show) this.island_two_type = -1;
		this.island_two_position = this.mSharedPreferences.getInt("island_two_position", 5) / 100f;
		this.island_two_objects_reed = this.mSharedPreferences.getBoolean("island_two_objects_reed", true);
		this.island_two_objects_character_one = this.mSharedPreferences.getBoolean("island_two_objects_character_one", true);
		this.island_two_objects_character_two = this.mSharedPreferences.getBoolean("island_two_objects_character_two", true);
		this.island_two_objects_character_thoughts_frequency = Integer.parseInt(this.mSharedPreferences.getString("island_two_objects_character_thoughts_frequency", "1"));

		this.island_three_show = this.mSharedPreferences.getBoolean("island_three_show", false);
		this.island_three_type = Integer.parseInt(this.mSharedPreferences.getString("island_three_type", "2"));
		if(!this.island_three_show) this.island_three_type = -1;
		this.island_three_position = this.mSharedPreferences.getInt("island_three_position", 95) / 100f;
		this.island_three_objects_reed = this.mSharedPreferences.getBoolean("island_three_objects_reed", true);
		this.island_three_objects_character_one = this.mSharedPreferences.getBoolean("island_three_objects_character_one", true);
		this.island_three_objects_character_two = this.mSharedPreferences.getBoolean("island_three_objects_character_two", true);
		this.island_three_objects_character_thoughts_frequency = Integer.parseInt(this.mSharedPreferences.getString("island_three_objects_character_thoughts_frequency", "1"));

		// objects on background
		this.boat_show = this.mSharedPreferences.getBoolean("boat_show", true);	
		this.boat_frequency = Integer.parseInt(this.mSharedPreferences.getString("boat_frequency", "1"));	
		// boat characters list
		this.boat_characters_custom = this.mSharedPreferences.getBoolean("boat_characters_custom", false);
		this.boat_characters_list_batgray = this.mSharedPreferences.getBoolean("boat_characters_list_batgray", true);	
		this.boat_characters_list_batblack = this.mSharedPreferences.getBoolean("boat_characters_list_batblack", true);	
		this.boat_characters_list_cat = this.mSharedPreferences.getBoolean("boat_characters_list_cat", true);	
		this.boat_characters_list_dog = this.mSharedPreferences.getBoolean("boat_characters_list_dog", true);	
		this.boat_characters_list_elf = this.mSharedPreferences.getBoolean("boat_characters_list_elf", true);	
		this.boat_characters_list_girl = this.mSharedPreferences.getBoolean("boat_characters_list_girl", true);	
		this.boat_characters_list_hedgehog = this.mSharedPreferences.getBoolean("boat_characters_list_hedgehog", true);	
		this.boat_characters_list_mouse = this.mSharedPreferences.getBoolean("boat_characters_list_mouse", true);	
		this.boat_characters_list_panda = this.mSharedPreferences.getBoolean("boat_characters_list_panda", true);	
		this.boat_characters_list_rabbit = this.mSharedPreferences.getBoolean("boat_characters_list_rabbit", true);

		this.baloon_show = this.mSharedPreferences.getBoolean("baloon_show", true);	
		this.baloon_frequency = Integer.parseInt(this.mSharedPreferences.getString("baloon_frequency", "2"));
		// baloon characters list
		this.baloon_characters_custom = this.mSharedPreferences.getBoolean("baloon_characters_custom", false);
		this.baloon_characters_list_batgray = this.mSharedPreferences.getBoolean("baloon_characters_list_batgray", true);	
		this.baloon_characters_list_batblack = this.mSharedPreferences.getBoolean("baloon_characters_list_batblack", true);	
		this.baloon_characters_list_cat = this.mSharedPreferences.getBoolean("baloon_characters_list_cat", true);	
		this.baloon_characters_list_dog = this.mSharedPreferences.getBoolean("baloon_characters_list_dog", true);	
		this.baloon_characters_list_elf = this.mSharedPreferences.getBoolean("baloon_characters_list_elf", true);	
		this.baloon_characters_list_girl = this.mSharedPreferences.getBoolean("baloon_characters_list_girl", true);	
		this.baloon_characters_list_hedgehog = this.mSharedPreferences.getBoolean("baloon_characters_list_hedgehog", true);	
		this.baloon_characters_list_mouse = this.mSharedPreferences.getBoolean("baloon_characters_list_mouse", true);	
		this.baloon_characters_list_panda = this.mSharedPreferences.getBoolean("baloon_characters_list_panda", true);	
		this.baloon_characters_list_rabbit = this.mSharedPreferences.getBoolean("baloon_characters_list_rabbit", true);
	}

	/**
	 * In AUTO mode, maps the current local time onto a 0 to 100 percentage of the chosen cycle,
	 * picks a DayTimeList phase from fixed bands, and scales transition_speed_list for short
	 * cycles. Otherwise it copies the stored phase. Each call rereads daytime_list, so a saved
	 * change takes effect on the next call.
	 */
	public void calcCurrentDayTime() {
		// automatic mode: derive the time of day from the clock
		if (Integer.parseInt(this.mSharedPreferences.getString("daytime_list", "0")) == DayTimeList.AUTO) {
			// calculate timeofday
			final Calendar c = Calendar.getInstance();
		
			// Reread on every call so that the division below starts from the stored value.
			// Without it, repeated calls would keep shrinking the speed.
			this.transition_speed_list = Integer.parseInt(this.mSharedPreferences.getString("transition_speed_list", "12"));
			
			// Seconds since local midnight, from 0 to 86399.
			float seconds = (c.get(Calendar.SECOND) + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.HOUR_OF_DAY) * 3600);
			float percent = 0;
			if (this.daylenght_list == 0) { // 24 hours normal
				// 86400 / 864 = 100, so the whole day spans 0 to 100. For example, 18:00 is 64800
				// s, which gives 75, the start of EVENING.
				percent = seconds / 864f;
				this.transition_speed_list /= 1f;
			} else if (this.daylenght_list == 1) { // 6 hours
				// The remainder restarts every 6 hours and 21600 / 216 = 100. For example, 15:00
				// is 54000 s; 54000 % 21600 = 10800, which gives 50, so DAY.
				percent = (seconds % (3600 * 6)) / 216f;
				this.transition_speed_list /= 1f;
			} else if (this.daylenght_list == 2) { // 1 hour
				percent = (seconds % (3600 * 1)) / 36f;
				this.transition_speed_list /= 1f;
			} else if (this.daylenght_list == 3) { // 30 minutes
				percent = (seconds % (1800)) / 18f;
				this.transition_speed_list /= 1f;
			} else if (this.daylenght_list == 4) { // 5 minutes
				percent = (seconds % (300)) / 3f;
				// With the default 12, the speed becomes 3.
				this.transition_speed_list /= 4f;
			} else if (this.daylenght_list == 5) { // 2 minutes
				percent = (seconds % (120)) / 1.2f;
				// With the default 12 this gives 2, which the floor below raises to 3.
				this.transition_speed_list /= 6f;
			} else { // 24 hours normal
				// Unknown cycle indexes keep the unscaled speed.
				percent = seconds / 864f;
			}

			// Floor on the speed; any scaled or stored value below 3 becomes 3.
			if (this.transition_speed_list < 3) {
				this.transition_speed_list = 3;
			}
			// In the 24-hour cycle the bands fall at 28 (06:43:12), 40 (09:36), 75 (18:00), 88
			// (21:07:12) and 92 (22:04:48). Percent at or above 92 wraps back to NIGHT, so every
			// value gets a phase.
			if (percent < 28) {
				this.daytime_list = DayTimeList.NIGHT;
			} else if (percent >= 28 && percent < 40) {
				this.daytime_list = DayTimeList.MORNING;
			} else if (percent >= 40 && percent < 75) {
				this.daytime_list = DayTimeList.DAY;
			} else if (percent >= 75 && percent < 88) {
				this.daytime_list = DayTimeList.EVENING;
			} else if (percent >= 88 && percent < 92) {
				this.daytime_list = DayTimeList.TWILIGHT;
			} else if (percent >= 92) {
				this.daytime_list = DayTimeList.NIGHT;
			}
		} else {
			// Non-automatic mode uses the stored phase as is, so AUTO never reaches this branch.
			this.daytime_list = Integer.parseInt(this.mSharedPreferences.getString("daytime_list", "0"));
		}

	}


	/**
	 * Top colour of the background gradient: a fixed RGB per phase, scaled to 0 to 1.
	 */
	public Color getBackgroundGradientStartColor() {
		short r = 0;
		short g = 0;
		short b = 0;

		// night
		if (this.daytime_list == DayTimeList.NIGHT) {
			r = 15;
			g = 20;
			b = 30;
			// sunrise
		} else if (this.daytime_list == DayTimeList.MORNING) {
			r = 60;
			g = 80;
			b = 160;		
			// day
		} else if (this.daytime_list == DayTimeList.DAY) {
			r = 70;
			g = 150;
			b = 250;	

			// afternoon
		} else if (this.daytime_list == DayTimeList.EVENING) {			
			r = 50;
			g = 80;
			b = 160;
			// sunset
		} else if (this.daytime_list == DayTimeList.TWILIGHT) {
			r = 10;
			g = 20;
			b = 80;
		} else {
			// Reached only for a phase value outside the five listed. It reads 0 to 100 percentage
			// channels and scales them by 2.55, so 50 becomes 127.
			r = (short) (mSharedPreferences.getInt("sky_color_background_r", 100) * 2.55f);
			g = (short) (mSharedPreferences.getInt("sky_color_background_g", 100) * 2.55f);
			b = (short) (mSharedPreferences.getInt("sky_color_background_b", 100) * 2.55f);
		}

		// A custom colour replaces the phase palette entirely, and the r, g, b computed above are
		// then unused.
		if (this.sky_color_custom ) {
			return new Color(ColorUtils.convertARGBPackedIntToColor(this.sky_color_space));
		} else {
			return new Color(r/255f, g/255f, b/255f);
		}

	}

	/**
	 * Bottom colour of the background gradient. It uses the same phase selection as the start
	 * colour, with the atmospheric custom colour as the override.
	 */
	public Color getBackgroundGradientFinishColor() {
		short r = 0;
		short g = 0;
		short b = 0;

		// night
		if (this.daytime_list == DayTimeList.NIGHT) {
			r = 70;
			g = 100;
			b = 180;
			// sunrise
		} else if (this.daytime_list == DayTimeList.MORNING) {
			r = 255;
			g = 235;
			b = 100;			
			// day
		} else if (this.daytime_list == DayTimeList.DAY) {
			r = 180;
			g = 210;
			b = 255;

			// afternoon
		} else if (this.daytime_list == DayTimeList.EVENING) {			
			r = 255;
			g = 160;
			b = 60;
			// sunset
		} else if (this.daytime_list == DayTimeList.TWILIGHT) {
			r = 210;
			g = 215;
			b = 245;
		} else {
			r = (short) (mSharedPreferences.getInt("sky_color_background_r", 100) * 2.55f);
			g = (short) (mSharedPreferences.getInt("sky_color_background_g", 100) * 2.55f);
			b = (short) (mSharedPreferences.getInt("sky_color_background_b", 100) * 2.55f);
		}

		if (this.sky_color_custom ) {
			return new Color(ColorUtils.convertARGBPackedIntToColor(this.sky_color_atmospheric));
		} else {
			return new Color(r/255f, g/255f, b/255f);
		}
	}

	// where : -1 .. 0 .. 1
	public Color getIslandColorCorrection(float where) {
		// Gives the island tint for the current phase, blended by where. Values from 0 to 1 move
		// it toward white and values from -1 to 0 move it toward black.
		short r = 0;
		short g = 0;
		short b = 0;

		// night
		if (this.daytime_list == DayTimeList.NIGHT) {
			r = 77;
			g = 109;
			b = 182;
			// sunrise
		} else if (this.daytime_list == DayTimeList.MORNING) {
			r = 170;
			g = 130;
			b = 50;			
			// day
		} else if (this.daytime_list == DayTimeList.DAY) {
			r = 255;
			g = 255;
			b = 255;

			// afternoon
		} else if (this.daytime_list == DayTimeList.EVENING) {			
			r = 220;
			g = 110;
			b = 20;
			// sunset
		} else if (this.daytime_list == DayTimeList.TWILIGHT) {
			r = 30;
			g = 50;
			b = 150;
		} else {
			r = (short) (mSharedPreferences.getInt("sky_color_background_r", 100) * 2.55f);
			g = (short) (mSharedPreferences.getInt("sky_color_background_g", 100) * 2.55f);
			b = (short) (mSharedPreferences.getInt("sky_color_background_b", 100) * 2.55f);
		}

		// The custom fog colour is converted back to 0 to 255 shorts so that the blend below works
		// in the same integer range as the palette.
		if (this.sky_color_custom ) {
			Color tempColor = new Color(ColorUtils.convertARGBPackedIntToColor(this.sky_color_fog));
			r = (short) (tempColor.getRed() * 255f);
			g = (short) (tempColor.getGreen() * 255f);
			b = (short) (tempColor.getBlue() * 255f);
		}

		// A positive where blends linearly toward white. For example, the night red of 77 with
		// where 0.5 gives 77 + 178 × 0.5 = 166, and where 1 gives 255.
		if (where >= 0) {
			r = (short) (r + (255 - r) * where);
			g = (short) (g + (255 - g) * where);
			b = (short) (b + (255 - b) * where);
		} else {
			// A negative where darkens toward black by its magnitude. For example, -0.5 turns 77
			// into 38, and -1 gives black, so the colour shifts smoothly through 0. A where
			// outside -1..1 pushes components beyond 0..255.
			r = (short) (r * (1 + where));
			g = (short) (g * (1 + where));
			b = (short) (b * (1 + where));
		}
		return new Color(r/255f, g/255f, b/255f);
	}

	// where : -1 .. 0 .. 1
	public Color getFogColorCorrection(float where) {
		// Same blending as getIslandColorCorrection but with its own palette. In custom mode it
		// shares the fog colour, so islands and fog then receive identical tints.
		short r = 0;
		short g = 0;
		short b = 0;

		// night
		if (this.daytime_list == DayTimeList.NIGHT) {
			r = 70;
			g = 100;
			b = 190;
			// sunrise
		} else if (this.daytime_list == DayTimeList.MORNING) {
			r = 190;
			g = 150;
			b = 20;			
			// day
		} else if (this.daytime_list == DayTimeList.DAY) {
			r = 255;
			g = 255;
			b = 255;

			// afternoon
		} else if (this.daytime_list == DayTimeList.EVENING) {			
			r = 220;
			g = 110;
			b = 20;
			// sunset
		} else if (this.daytime_list == DayTimeList.TWILIGHT) {
			r = 40;
			g = 50;
			b = 150;
		} else {
			r = (short) (mSharedPreferences.getInt("sky_color_background_r", 100) * 2.55f);
			g = (short) (mSharedPreferences.getInt("sky_color_background_g", 100) * 2.55f);
			b = (short) (mSharedPreferences.getInt("sky_color_background_b", 100) * 2.55f);
		}

		if (this.sky_color_custom ) {
			// Converts the packed fog colour to 0 to 255 components before the blend.
			Color tempColor = new Color(ColorUtils.convertARGBPackedIntToColor(this.sky_color_fog));
			r = (short) (tempColor.getRed() * 255f);
			g = (short) (tempColor.getGreen() * 255f);
			b = (short) (tempColor.getBlue() * 255f);
		}

		// For example, where 0.5 turns the morning red of 190 into 190 + 65 × 0.5 = 222. Negative
		// values scale the colour toward black.
		if (where >= 0) {
			r = (short) (r + (255 - r) * where);
			g = (short) (g + (255 - g) * where);
			b = (short) (b + (255 - b) * where);
		} else {
			r = (short) (r * (1 + where));
			g = (short) (g * (1 + where));
			b = (short) (b * (1 + where));
		}
		return new Color(r/255f, g/255f, b/255f);
	}

	// where : -1 .. 0 .. 1
	public Color getCloudsColorCorrection(float where) {
		// Starts from getCloudsColor, so the phase selection and custom override live in one
		// place. It converts to 0 to 255 components and applies the same white and black blend as
		// the other correction methods.
		Color tempColor = new Color(this.getCloudsColor());
		short r = (short) (tempColor.getRed() * 255f);
		short g = (short) (tempColor.getGreen() * 255f);
		short b = (short) (tempColor.getBlue() * 255f);

		if (where >= 0) {
			r = (short) (r + (255 - r) * where);
			g = (short) (g + (255 - g) * where);
			b = (short) (b + (255 - b) * where);
		} else {
			r = (short) (r * (1 + where));
			g = (short) (g * (1 + where));
			b = (short) (b * (1 + where));
		}
		return new Color(r/255f, g/255f, b/255f);
	}

	/**
	 * Cloud colour per phase. It has the same fallback branch as the other getters, and custom
	 * mode uses sky_color_clouds.
	 */
	public Color getCloudsColor() {
		short r = 0;
		short g = 0;
		short b = 0;

		// night
		if (this.daytime_list == DayTimeList.NIGHT) {
			r = 77;
			g = 109;
			b = 182;
			// sunrise
		} else if (this.daytime_list == DayTimeList.MORNING) {
			r = 220;
			g = 190;
			b = 70;			
			// day
		} else if (this.daytime_list == DayTimeList.DAY) {
			r = 255;
			g = 255;
			b = 255;

			// afternoon
		} else if (this.daytime_list == DayTimeList.EVENING) {			
			r = 250;
			g = 160;
			b = 80;
			// sunset
		} else if (this.daytime_list == DayTimeList.TWILIGHT) {
			r = 24;
			g = 32;
			b = 107;
		} else {
			r = (short) (mSharedPreferences.getInt("sky_color_background_r", 100) * 2.55f);
			g = (short) (mSharedPreferences.getInt("sky_color_background_g", 100) * 2.55f);
			b = (short) (mSharedPreferences.getInt("sky_color_background_b", 100) * 2.55f);
		}


		// Custom mode converts through 0 to 1 floats and truncates back to shorts before the final
		// division.
		if (this.sky_color_custom ) {
			Color tempColor = new Color(ColorUtils.convertARGBPackedIntToColor(this.sky_color_clouds));
			r = (short) (tempColor.getRed() * 255f);
			g = (short) (tempColor.getGreen() * 255f);
			b = (short) (tempColor.getBlue() * 255f);
		} 

		return new Color(r/255f, g/255f, b/255f);
	}

	/**
	 * Returns false only for DAY and EVENING. NIGHT, MORNING, TWILIGHT and any other value return
	 * true.
	 */
	public boolean isLightOn() {
		// night
		boolean res = false;
		if (this.daytime_list == DayTimeList.NIGHT) {
			res = true;
			// sunrise
		} else if (this.daytime_list == DayTimeList.MORNING) {
			res = true;			
			// day
		} else if (this.daytime_list == DayTimeList.DAY) {
			res = false;

			// afternoon
		} else if (this.daytime_list == DayTimeList.EVENING) {			
			res = false;
			// sunset
		} else if (this.daytime_list == DayTimeList.TWILIGHT) {
			res = true;
		} else {
			res = true;
		}

		return res;
	}


	/**
	 * Builds a new list on each call, so callers may modify it. It starts with every
	 * EnumCharacters value in declaration order and then removes entries. Hidden balloons give an
	 * empty list.
	 */
	public ArrayList<EnumCharacters> getActiveBaloons() {
		ArrayList<EnumCharacters> listOfAvailibleCharacters = new ArrayList<EnumCharacters>();
		for (int i = 0; i < EnumCharacters.values().length; i++) {
			listOfAvailibleCharacters.add(EnumCharacters.values()[i]);
		}
		// The custom flag decides whether removal follows the islands in the scene or the user's
		// per-character checkboxes; the two rules never combine.
		if (this.baloon_show) {
			if (!this.baloon_characters_custom) {

				// Each rule fires if any of the three island slots holds that type. Hidden islands
				// hold -1 from the constructor. For example, a BIG_TREE island removes BAT_BLACK
				// and RABBIT.
				if(this.island_one_type == IslandsList.BIG_TREE || this.island_two_type == IslandsList.BIG_TREE || this.island_three_type == IslandsList.BIG_TREE) {
					// ArrayList.remove(Object) returns false when the value is already gone, so
					// two rules removing the same character cause no error.
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_BLACK);
					listOfAvailibleCharacters.remove(EnumCharacters.RABBIT);
				}
				if(this.island_one_type == IslandsList.BOOKSHELF || this.island_two_type == IslandsList.BOOKSHELF || this.island_three_type == IslandsList.BOOKSHELF) {
					listOfAvailibleCharacters.remove(EnumCharacters.GIRL);
					listOfAvailibleCharacters.remove(EnumCharacters.HEDGEHOG);
				}
				if(this.island_one_type == IslandsList.MOUSE_HOUSE || this.island_two_type == IslandsList.MOUSE_HOUSE || this.island_three_type == IslandsList.MOUSE_HOUSE) {
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_GRAY);
					listOfAvailibleCharacters.remove(EnumCharacters.MOUSE);
				}
				if(this.island_one_type == IslandsList.STUMP || this.island_two_type == IslandsList.STUMP || this.island_three_type == IslandsList.STUMP) {
					listOfAvailibleCharacters.remove(EnumCharacters.ELF);
				}

				if(this.island_one_type == IslandsList.TAVERN || this.island_two_type == IslandsList.TAVERN || this.island_three_type == IslandsList.TAVERN) {
					listOfAvailibleCharacters.remove(EnumCharacters.CAT);
				}
				if(this.island_one_type == IslandsList.TEAPOT || this.island_two_type == IslandsList.TEAPOT || this.island_three_type == IslandsList.TEAPOT) {
					listOfAvailibleCharacters.remove(EnumCharacters.PANDA);
				}
			} else {
				// Only the ten characters with a flag can be removed here. Clearing every flag
				// removes all ten.
				if (!this.baloon_characters_list_batgray) {
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_GRAY);
				}
				if (!this.baloon_characters_list_batblack) {
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_BLACK);
				}
				if (!this.baloon_characters_list_cat) {
					listOfAvailibleCharacters.remove(EnumCharacters.CAT);
				}
				if (!this.baloon_characters_list_dog) {
					listOfAvailibleCharacters.remove(EnumCharacters.DOG);
				}
				if (!this.baloon_characters_list_elf) {
					listOfAvailibleCharacters.remove(EnumCharacters.ELF);
				}
				if (!this.baloon_characters_list_girl) {
					listOfAvailibleCharacters.remove(EnumCharacters.GIRL);
				}
				if (!this.baloon_characters_list_hedgehog) {
					listOfAvailibleCharacters.remove(EnumCharacters.HEDGEHOG);
				}
				if (!this.baloon_characters_list_mouse) {
					listOfAvailibleCharacters.remove(EnumCharacters.MOUSE);
				}
				if (!this.baloon_characters_list_panda) {
					listOfAvailibleCharacters.remove(EnumCharacters.PANDA);
				}
				if (!this.baloon_characters_list_rabbit) {
					listOfAvailibleCharacters.remove(EnumCharacters.RABBIT);
				}
			}
		} else {
			// Hidden balloons give an empty list, whatever the other settings are.
			listOfAvailibleCharacters.clear();
		}
		return listOfAvailibleCharacters;
	}


	/**
	 * Same filtering as getActiveBaloons, driven by the boat flags instead. It also builds a fresh
	 * list in EnumCharacters declaration order.
	 */
	public ArrayList<EnumCharacters> getActiveBoats() {

		ArrayList<EnumCharacters> listOfAvailibleCharacters = new ArrayList<EnumCharacters>();
		for (int i = 0; i < EnumCharacters.values().length; i++) {
			listOfAvailibleCharacters.add(EnumCharacters.values()[i]);
		}
		if (this.boat_show) {
			if (!this.boat_characters_custom) {

				// The same island-to-character removal rules as for balloons. A change to one
				// method's rules has to be mirrored in the other to keep them matching.
				if(this.island_one_type == IslandsList.BIG_TREE || this.island_two_type == IslandsList.BIG_TREE || this.island_three_type == IslandsList.BIG_TREE) {
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_BLACK);
					listOfAvailibleCharacters.remove(EnumCharacters.RABBIT);
				}
				if(this.island_one_type == IslandsList.BOOKSHELF || this.island_two_type == IslandsList.BOOKSHELF || this.island_three_type == IslandsList.BOOKSHELF) {
					listOfAvailibleCharacters.remove(EnumCharacters.GIRL);
					listOfAvailibleCharacters.remove(EnumCharacters.HEDGEHOG);
				}
				if(this.island_one_type == IslandsList.MOUSE_HOUSE || this.island_two_type == IslandsList.MOUSE_HOUSE || this.island_three_type == IslandsList.MOUSE_HOUSE) {
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_GRAY);
					listOfAvailibleCharacters.remove(EnumCharacters.MOUSE);
				}
				if(this.island_one_type == IslandsList.STUMP || this.island_two_type == IslandsList.STUMP || this.island_three_type == IslandsList.STUMP) {
					listOfAvailibleCharacters.remove(EnumCharacters.ELF);
				}

				if(this.island_one_type == IslandsList.TAVERN || this.island_two_type == IslandsList.TAVERN || this.island_three_type == IslandsList.TAVERN) {
					listOfAvailibleCharacters.remove(EnumCharacters.CAT);
				}
				if(this.island_one_type == IslandsList.TEAPOT || this.island_two_type == IslandsList.TEAPOT || this.island_three_type == IslandsList.TEAPOT) {
					listOfAvailibleCharacters.remove(EnumCharacters.PANDA);
				}
			} else {
				// Unchecked boat flags remove the matching character. Characters without a flag
				// here always stay.
				if (!this.boat_characters_list_batgray) {
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_GRAY);
				}
				if (!this.boat_characters_list_batblack) {
					listOfAvailibleCharacters.remove(EnumCharacters.BAT_BLACK);
				}
				if (!this.boat_characters_list_cat) {
					listOfAvailibleCharacters.remove(EnumCharacters.CAT);
				}
				if (!this.boat_characters_list_dog) {
					listOfAvailibleCharacters.remove(EnumCharacters.DOG);
				}
				if (!this.boat_characters_list_elf) {
					listOfAvailibleCharacters.remove(EnumCharacters.ELF);
				}
				if (!this.boat_characters_list_girl) {
					listOfAvailibleCharacters.remove(EnumCharacters.GIRL);
				}
				if (!this.boat_characters_list_hedgehog) {
					listOfAvailibleCharacters.remove(EnumCharacters.HEDGEHOG);
				}
				if (!this.boat_characters_list_mouse) {
					listOfAvailibleCharacters.remove(EnumCharacters.MOUSE);
				}
				if (!this.boat_characters_list_panda) {
					listOfAvailibleCharacters.remove(EnumCharacters.PANDA);
				}
				if (!this.boat_characters_list_rabbit) {
					listOfAvailibleCharacters.remove(EnumCharacters.RABBIT);
				}
			}
		} else {
			// Hidden boats give an empty list.
			listOfAvailibleCharacters.clear();
		}
		return listOfAvailibleCharacters;
	}

}
