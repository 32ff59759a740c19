package com.zaltanor.hometreewallpaperfree;

public final class R {
    public static final class array {
        public static final int daylenght_list_data=0x7f050005;
        public static final int daylenght_list_names=0x7f050004;
        public static final int daytime_list_data=0x7f050003;
        public static final int daytime_list_names=0x7f050002;
        public static final int floating_frequency_data=0x7f050011;
        public static final int floating_frequency_names=0x7f050010;
        public static final int island_objects_character_thoughts_frequency_data=0x7f05000f;
        public static final int island_objects_character_thoughts_frequency_names=0x7f05000e;
        public static final int islands_types_list_data=0x7f05000d;
        public static final int islands_types_list_names=0x7f05000c;
        public static final int sky_orb_mode_data=0x7f050009;
        public static final int sky_orb_mode_names=0x7f050008;
        public static final int sky_stars_mode_data=0x7f05000b;
        public static final int sky_stars_mode_names=0x7f05000a;
        public static final int system_fps_data=0x7f050001;
        public static final int system_fps_names=0x7f050000;
        public static final int transition_speed_list_data=0x7f050007;
        public static final int transition_speed_list_names=0x7f050006;
    }
    public static final class attr {
        public static final int maxValue=0x7f010001;
        public static final int minValue=0x7f010000;
    }
    public static final class drawable {
        public static final int button_free_low=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int tallmouse_buy_logo=0x7f020002;
        public static final int tallmouse_logo=0x7f020003;
        public static final int tallmouse_other_logo=0x7f020004;
        public static final int tallmouse_rate_logo=0x7f020005;
    }
    public static final class id {
        public static final int color_picker_view=0x7f080000;
        public static final int current_value=0x7f080003;
        public static final int max_value=0x7f080006;
        public static final int min_value=0x7f080005;
        public static final int new_color_panel=0x7f080002;
        public static final int old_color_panel=0x7f080001;
        public static final int seek_bar=0x7f080004;
    }
    public static final class integer {
        public static final int COLOR_BLACK=0x7f060000;
        public static final int COLOR_GREEN=0x7f060001;
    }
    public static final class layout {
        public static final int dialog_color_picker=0x7f030000;
        public static final int dialog_slider=0x7f030001;
    }
    public static final class string {
        public static final int about_summary=0x7f070004;
        public static final int about_title=0x7f070003;
        public static final int available_in_full_version=0x7f07009d;
        public static final int baloon_category_title=0x7f070060;
        public static final int baloon_screen_summary=0x7f07005d;
        public static final int baloon_screen_title=0x7f07005c;
        public static final int baloon_show_summary=0x7f07005f;
        public static final int baloon_show_title=0x7f07005e;
        public static final int boat_category_title=0x7f07005b;
        public static final int boat_screen_summary=0x7f070058;
        public static final int boat_screen_title=0x7f070057;
        public static final int boat_show_summary=0x7f07005a;
        public static final int boat_show_title=0x7f070059;
        public static final int daylenght_list_names_fiveminutes=0x7f070081;
        public static final int daylenght_list_names_onehour=0x7f07007f;
        public static final int daylenght_list_names_realtime=0x7f07007d;
        public static final int daylenght_list_names_sixhours=0x7f07007e;
        public static final int daylenght_list_names_thirtyminutes=0x7f070080;
        public static final int daylenght_list_names_twominutes=0x7f070082;
        public static final int daylenght_list_summary=0x7f070012;
        public static final int daylenght_list_title=0x7f070011;
        public static final int daytime_list_names_auto=0x7f070077;
        public static final int daytime_list_names_day=0x7f070079;
        public static final int daytime_list_names_evening=0x7f07007a;
        public static final int daytime_list_names_morning=0x7f070078;
        public static final int daytime_list_names_night=0x7f07007c;
        public static final int daytime_list_names_twilight=0x7f07007b;
        public static final int daytime_list_summary=0x7f070010;
        public static final int daytime_list_title=0x7f07000f;
        public static final int description_adtext=0x7f0700a0;
        public static final int description_base=0x7f07009e;
        public static final int description_highlights=0x7f07009f;
        public static final int dialog_color_picker=0x7f070071;
        public static final int floating_characters_custom_summary=0x7f070064;
        public static final int floating_characters_custom_title=0x7f070063;
        public static final int floating_characters_list_batblack_title=0x7f070068;
        public static final int floating_characters_list_batgray_title=0x7f070067;
        public static final int floating_characters_list_cat_title=0x7f070069;
        public static final int floating_characters_list_dog_title=0x7f07006a;
        public static final int floating_characters_list_elf_title=0x7f07006b;
        public static final int floating_characters_list_girl_title=0x7f07006c;
        public static final int floating_characters_list_hedgehog_title=0x7f07006d;
        public static final int floating_characters_list_mouse_title=0x7f07006e;
        public static final int floating_characters_list_panda_title=0x7f07006f;
        public static final int floating_characters_list_rabbit_title=0x7f070070;
        public static final int floating_characters_list_screen_summary=0x7f070066;
        public static final int floating_characters_list_screen_title=0x7f070065;
        public static final int floating_frequency_names_medium=0x7f07009b;
        public static final int floating_frequency_names_often=0x7f07009a;
        public static final int floating_frequency_names_rarely=0x7f07009c;
        public static final int floating_frequency_summary=0x7f070062;
        public static final int floating_frequency_title=0x7f070061;
        public static final int island_objects_character_thoughts_frequency_names_hide=0x7f070095;
        public static final int island_objects_character_thoughts_frequency_names_medium=0x7f070098;
        public static final int island_objects_character_thoughts_frequency_names_often=0x7f070097;
        public static final int island_objects_character_thoughts_frequency_names_rarely=0x7f070099;
        public static final int island_objects_character_thoughts_frequency_names_touch=0x7f070096;
        public static final int island_objects_character_thoughts_frequency_summary=0x7f070054;
        public static final int island_objects_character_thoughts_frequency_title=0x7f070053;
        public static final int island_one_screen_summary=0x7f070042;
        public static final int island_one_screen_title=0x7f070041;
        public static final int island_position_dialog_title_seekBar=0x7f07004e;
        public static final int island_position_summary=0x7f07004d;
        public static final int island_position_title=0x7f07004c;
        public static final int island_three_screen_summary=0x7f070046;
        public static final int island_three_screen_title=0x7f070045;
        public static final int island_two_screen_summary=0x7f070044;
        public static final int island_two_screen_title=0x7f070043;
        public static final int islands_character_one_summary=0x7f070050;
        public static final int islands_character_one_title=0x7f07004f;
        public static final int islands_character_two_summary=0x7f070052;
        public static final int islands_character_two_title=0x7f070051;
        public static final int islands_decorations_summary=0x7f070056;
        public static final int islands_decorations_title=0x7f070055;
        public static final int islands_objects_category_title=0x7f070049;
        public static final int islands_show_summary=0x7f070048;
        public static final int islands_show_title=0x7f070047;
        public static final int islands_types_list_names_bookshelf=0x7f070093;
        public static final int islands_types_list_names_mousehouse=0x7f070091;
        public static final int islands_types_list_names_stump=0x7f070092;
        public static final int islands_types_list_names_tavern=0x7f070090;
        public static final int islands_types_list_names_teapot=0x7f070094;
        public static final int islands_types_list_names_tree=0x7f07008f;
        public static final int islands_types_list_summary=0x7f07004b;
        public static final int islands_types_list_title=0x7f07004a;
        public static final int paper_islands_summary=0x7f070018;
        public static final int paper_islands_title=0x7f070017;
        public static final int press_color_to_apply=0x7f070072;
        public static final int settings_category=0x7f070019;
        public static final int sky_color_atmospheric_summary=0x7f070022;
        public static final int sky_color_atmospheric_title=0x7f070021;
        public static final int sky_color_clouds_summary=0x7f070024;
        public static final int sky_color_clouds_title=0x7f070023;
        public static final int sky_color_custom_settings_category=0x7f07001c;
        public static final int sky_color_custom_summary=0x7f07001e;
        public static final int sky_color_custom_title=0x7f07001d;
        public static final int sky_color_fog_summary=0x7f070026;
        public static final int sky_color_fog_title=0x7f070025;
        public static final int sky_color_space_summary=0x7f070020;
        public static final int sky_color_space_title=0x7f07001f;
        public static final int sky_moon_mode_summary=0x7f07002b;
        public static final int sky_moon_mode_title=0x7f07002a;
        public static final int sky_objects_clouds_summary=0x7f07002d;
        public static final int sky_objects_clouds_title=0x7f07002c;
        public static final int sky_objects_settings_category_title=0x7f070027;
        public static final int sky_orb_mode_names_auto=0x7f070086;
        public static final int sky_orb_mode_names_center=0x7f070088;
        public static final int sky_orb_mode_names_hide=0x7f07008a;
        public static final int sky_orb_mode_names_skyline=0x7f070089;
        public static final int sky_orb_mode_names_zenith=0x7f070087;
        public static final int sky_screen_summary=0x7f07001b;
        public static final int sky_screen_title=0x7f07001a;
        public static final int sky_stars_autoblink_summary=0x7f070032;
        public static final int sky_stars_autoblink_title=0x7f070031;
        public static final int sky_stars_colorlist_blue_summary=0x7f07003a;
        public static final int sky_stars_colorlist_blue_title=0x7f070039;
        public static final int sky_stars_colorlist_green_summary=0x7f070040;
        public static final int sky_stars_colorlist_green_title=0x7f07003f;
        public static final int sky_stars_colorlist_orange_summary=0x7f070036;
        public static final int sky_stars_colorlist_orange_title=0x7f070035;
        public static final int sky_stars_colorlist_purple_summary=0x7f07003c;
        public static final int sky_stars_colorlist_purple_title=0x7f07003b;
        public static final int sky_stars_colorlist_screen_summary=0x7f070034;
        public static final int sky_stars_colorlist_screen_title=0x7f070033;
        public static final int sky_stars_colorlist_white_summary=0x7f07003e;
        public static final int sky_stars_colorlist_white_title=0x7f07003d;
        public static final int sky_stars_colorlist_yellow_summary=0x7f070038;
        public static final int sky_stars_colorlist_yellow_title=0x7f070037;
        public static final int sky_stars_mode_names_auto=0x7f07008b;
        public static final int sky_stars_mode_names_bright=0x7f07008c;
        public static final int sky_stars_mode_names_dim=0x7f07008d;
        public static final int sky_stars_mode_names_hide=0x7f07008e;
        public static final int sky_stars_mode_summary=0x7f070030;
        public static final int sky_stars_mode_title=0x7f07002f;
        public static final int sky_stars_settings_category_title=0x7f07002e;
        public static final int sky_sun_mode_summary=0x7f070029;
        public static final int sky_sun_mode_title=0x7f070028;
        public static final int smooth_background_summary=0x7f070016;
        public static final int smooth_background_title=0x7f070015;
        public static final int system_fps_names_balanced=0x7f070074;
        public static final int system_fps_names_excellent=0x7f070076;
        public static final int system_fps_names_saving=0x7f070073;
        public static final int system_fps_names_smooth=0x7f070075;
        public static final int system_setfps_summary=0x7f07000d;
        public static final int system_setfps_title=0x7f07000c;
        public static final int system_settings_block=0x7f07000b;
        public static final int tallmouse_buy_header=0x7f070005;
        public static final int tallmouse_buy_text=0x7f070006;
        public static final int tallmouse_other_apps_header=0x7f070009;
        public static final int tallmouse_other_apps_text=0x7f07000a;
        public static final int tallmouse_rate_header=0x7f070007;
        public static final int tallmouse_rate_text=0x7f070008;
        public static final int theme_settings_block=0x7f07000e;
        public static final int transition_speed_list_names_fast=0x7f070085;
        public static final int transition_speed_list_names_medium=0x7f070084;
        public static final int transition_speed_list_names_slow=0x7f070083;
        public static final int transition_speed_list_summary=0x7f070014;
        public static final int transition_speed_list_title=0x7f070013;
        public static final int wallpaper_name_free=0x7f070001;
        public static final int wallpaper_name_paid=0x7f070000;
        public static final int wallpaper_settings=0x7f070002;
    }
    public static final class styleable {
        public static final int com_mnm_seekbarpreference_SeekBarPreference_maxValue=1;
        public static final int com_mnm_seekbarpreference_SeekBarPreference_minValue=0;
        public static final int[] com_mnm_seekbarpreference_SeekBarPreference={
            0x7f010000, 0x7f010001        };
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
