package com.pririvel.seller.user;

/** Dimen and color resource ids. */
public final class R2 {

  /**
   * Every field here is a compile-time constant, so other classes copy its value into their own
   * compiled code. Changing a number means recompiling every class that reads it, or those classes
   * keep the old id. Being constants, the fields can also be used where Java allows only constant
   * expressions, such as annotation attributes and switch case labels.
   */
  public static final class color {
    /**
     * Each value is a resource id to be resolved, not a colour, whatever the name spells. The ids
     * run one by one from 1973 here to 2123 on the last entry, which is 151 entries. Names go in
     * character order, with uppercase before lowercase. Adding or removing a name in the middle
     * shifts the value of every field after it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 1973;

    public static final int abc_background_cache_hint_selector_material_light = 1974;

    public static final int abc_btn_colored_borderless_text_material = 1975;

    public static final int abc_btn_colored_text_material = 1976;

    public static final int abc_color_highlight_material = 1977;

    public static final int abc_decor_view_status_guard = 1978;

    public static final int abc_decor_view_status_guard_light = 1979;

    public static final int abc_hint_foreground_material_dark = 1980;

    public static final int abc_hint_foreground_material_light = 1981;

    public static final int abc_input_method_navigation_guard = 1982;

    public static final int abc_primary_text_disable_only_material_dark = 1983;

    public static final int abc_primary_text_disable_only_material_light = 1984;

    public static final int abc_primary_text_material_dark = 1985;

    public static final int abc_primary_text_material_light = 1986;

    public static final int abc_search_url_text = 1987;

    public static final int abc_search_url_text_normal = 1988;

    public static final int abc_search_url_text_pressed = 1989;

    public static final int abc_search_url_text_selected = 1990;

    public static final int abc_secondary_text_material_dark = 1991;

    public static final int abc_secondary_text_material_light = 1992;

    public static final int abc_tint_btn_checkable = 1993;

    public static final int abc_tint_default = 1994;

    public static final int abc_tint_edittext = 1995;

    public static final int abc_tint_seek_thumb = 1996;

    public static final int abc_tint_spinner = 1997;

    public static final int abc_tint_switch_thumb = 1998;

    public static final int abc_tint_switch_track = 1999;

    public static final int accent_material_dark = 2000;

    public static final int accent_material_light = 2001;

    public static final int advert_page_bg = 2002;

    public static final int advert_page_text = 2003;

    public static final int androidx_core_ripple_material_light = 2004;

    public static final int androidx_core_secondary_text_default_material_light = 2005;

    public static final int background_floating_material_dark = 2006;

    public static final int background_floating_material_light = 2007;

    public static final int background_material_dark = 2008;

    public static final int background_material_light = 2009;

    public static final int bg_gray_dfd9d9 = 2010;

    public static final int bg_red = 2011;

    public static final int black = 2012;

    public static final int black_282626 = 2013;

    public static final int black_333333 = 2014;

    public static final int black_btn_text_color = 2015;

    public static final int black_eighty_percent = 2016;

    public static final int black_fifty_percent = 2017;

    public static final int black_forty_percent = 2018;

    public static final int black_seventy_percent = 2019;

    public static final int black_sixty_percent = 2020;

    public static final int black_tenth_percent = 2021;

    public static final int black_thirty_percent = 2022;

    public static final int black_twenty_percent = 2023;

    public static final int black_two_percent = 2024;

    public static final int blue = 2025;

    public static final int blue_press = 2026;

    public static final int blue_release = 2027;

    public static final int bright_foreground_disabled_material_dark = 2028;

    public static final int bright_foreground_disabled_material_light = 2029;

    public static final int bright_foreground_inverse_material_dark = 2030;

    public static final int bright_foreground_inverse_material_light = 2031;

    public static final int bright_foreground_material_dark = 2032;

    public static final int bright_foreground_material_light = 2033;

    public static final int btn_text_red = 2034;

    public static final int button_background = 2035;

    public static final int button_background_color_selector = 2036;

    public static final int button_material_dark = 2037;

    public static final int button_material_light = 2038;

    public static final int capture_navigation_bar_color = 2039;

    public static final int capture_status_bar_color = 2040;

    public static final int cardview_dark_background = 2041;

    public static final int cardview_light_background = 2042;

    public static final int cardview_shadow_end_color = 2043;

    public static final int cardview_shadow_start_color = 2044;

    public static final int checkbox_themeable_attribute_color = 2045;

    public static final int chinaums_gray_line = 2046;

    public static final int circle_shallow_translucent_background = 2047;

    public static final int color_008000 = 2048;

    public static final int color_009e5f = 2049;

    public static final int color_00bc75 = 2050;

    public static final int color_00ffffff = 2051;

    public static final int color_0B1724 = 2052;

    public static final int color_141414 = 2053;

    public static final int color_1EF15B = 2054;

    public static final int color_20B56B = 2055;

    public static final int color_222222 = 2056;

    /**
     * Two fields with the same digits in a different case are separate names, because Java
     * identifiers are case-sensitive. Each one needs its own id: color_4A94FD is 2070 and
     * color_4a94fd is 2072.
     */
    public static final int color_2C69FF = 2057;

    public static final int color_2F353A = 2058;

    public static final int color_2FC41E = 2059;

    public static final int color_2a2927 = 2060;

    public static final int color_2dc475 = 2061;

    public static final int color_333333 = 2062;

    public static final int color_336D7B85 = 2063;

    public static final int color_34b779 = 2064;

    public static final int color_373737 = 2065;

    public static final int color_3A99E9 = 2066;

    public static final int color_3D3E3E = 2067;

    public static final int color_436EFF = 2068;

    public static final int color_465FFD = 2069;

    public static final int color_4A94FD = 2070;

    /**
     * color_4a sorts between color_4A94FD (2070) and color_4a94fd (2072) because lowercase letters
     * come after uppercase ones. That places it at 2071.
     */
    public static final int color_4a = 2071;

    /**
     * This name differs from color_4A94FD only in case, yet its id is different. Code that picks
     * one name over the other gets a different resource.
     */
    public static final int color_4a94fd = 2072;

    public static final int color_5280F6 = 2073;

    public static final int color_596FFF = 2074;

    public static final int color_599EFF = 2075;

    public static final int color_5c9efd = 2076;

    public static final int color_60000000 = 2077;

    public static final int color_60c88e = 2078;

    public static final int color_666666 = 2079;

    public static final int color_66FFFFFF = 2080;

    public static final int color_6D7B85 = 2081;

    public static final int color_70b603 = 2082;

    public static final int color_7ec99e = 2083;

    public static final int color_929FA9 = 2084;

    public static final int color_999999 = 2085;

    public static final int color_AEB5CA = 2086;

    public static final int color_B7B7C5 = 2087;

    /**
     * A name with a longer digit run is a separate field from any shorter one it contains.
     * color_436EFF (2068), color_FF426EFF (2111) and color_FF436EFF (2112) are three distinct ids.
     */
    public static final int color_BFC0CBFF = 2088;

    public static final int color_C8C9D5 = 2089;

    public static final int color_C9D3DB = 2090;

    public static final int color_D7D4CF = 2091;

    public static final int color_D9001B = 2092;

    public static final int color_EBF1FF = 2093;

    public static final int color_ECEDF2 = 2094;

    public static final int color_EE1B1B = 2095;

    public static final int color_EEF3FF = 2096;

    public static final int color_F02466 = 2097;

    public static final int color_F2FBF3 = 2098;

    public static final int color_F4B100 = 2099;

    public static final int color_F5F6F9 = 2100;

    public static final int color_F6F7F8 = 2101;

    public static final int color_F6F8FD = 2102;

    public static final int color_F7F7F7 = 2103;

    public static final int color_F8F8F8 = 2104;

    public static final int color_FAFAFA = 2105;

    public static final int color_FE8000 = 2106;

    public static final int color_FF000000 = 2107;

    public static final int color_FF0017 = 2108;

    public static final int color_FF222222 = 2109;

    public static final int color_FF26C575 = 2110;

    public static final int color_FF426EFF = 2111;

    public static final int color_FF436EFF = 2112;

    public static final int color_FF5564 = 2113;

    public static final int color_FF567CFE = 2114;

    public static final int color_FF5C5C = 2115;

    public static final int color_FF6D24 = 2116;

    public static final int color_FF7100 = 2117;

    public static final int color_FF797B8A = 2118;

    public static final int color_FF85AFFE = 2119;

    public static final int color_FF9798AB = 2120;

    public static final int color_FF9EA3A8 = 2121;

    public static final int color_FFCBD5FB = 2122;

    public static final int color_FFD33A = 2123;
  }

  /**
   * Dimension ids follow the same rules as the colour ids. They are consecutive, in character
   * order of name, and copied into callers at compile time. This block runs from 5034 to 5328,
   * which is 295 entries. The number in a name is never the size itself.
   */
  public static final class dimen {
    /**
     * The dimen ids start at a different base than the colour ids, so no dimen id shown here
     * equals a colour id. Passing a dimen id where a colour id is expected still compiles, because
     * both are plain ints.
     */
    public static final int mtrl_navigation_item_horizontal_padding = 5034;

    public static final int mtrl_navigation_item_icon_padding = 5035;

    public static final int mtrl_navigation_item_icon_size = 5036;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 5037;

    public static final int mtrl_navigation_item_shape_vertical_margin = 5038;

    public static final int mtrl_navigation_rail_active_text_size = 5039;

    public static final int mtrl_navigation_rail_compact_width = 5040;

    public static final int mtrl_navigation_rail_default_width = 5041;

    public static final int mtrl_navigation_rail_elevation = 5042;

    public static final int mtrl_navigation_rail_icon_margin = 5043;

    public static final int mtrl_navigation_rail_icon_size = 5044;

    public static final int mtrl_navigation_rail_margin = 5045;

    public static final int mtrl_navigation_rail_text_bottom_margin = 5046;

    public static final int mtrl_navigation_rail_text_size = 5047;

    public static final int mtrl_progress_circular_inset = 5048;

    public static final int mtrl_progress_circular_inset_extra_small = 5049;

    public static final int mtrl_progress_circular_inset_medium = 5050;

    public static final int mtrl_progress_circular_inset_small = 5051;

    public static final int mtrl_progress_circular_radius = 5052;

    public static final int mtrl_progress_circular_size = 5053;

    public static final int mtrl_progress_circular_size_extra_small = 5054;

    public static final int mtrl_progress_circular_size_medium = 5055;

    public static final int mtrl_progress_circular_size_small = 5056;

    public static final int mtrl_progress_circular_track_thickness_extra_small = 5057;

    public static final int mtrl_progress_circular_track_thickness_medium = 5058;

    public static final int mtrl_progress_circular_track_thickness_small = 5059;

    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 5060;

    public static final int mtrl_progress_track_thickness = 5061;

    public static final int mtrl_shape_corner_size_large_component = 5062;

    public static final int mtrl_shape_corner_size_medium_component = 5063;

    public static final int mtrl_shape_corner_size_small_component = 5064;

    public static final int mtrl_slider_halo_radius = 5065;

    public static final int mtrl_slider_label_padding = 5066;

    public static final int mtrl_slider_label_radius = 5067;

    public static final int mtrl_slider_label_square_side = 5068;

    public static final int mtrl_slider_thumb_elevation = 5069;

    public static final int mtrl_slider_thumb_radius = 5070;

    public static final int mtrl_slider_tick_radius = 5071;

    public static final int mtrl_slider_track_height = 5072;

    public static final int mtrl_slider_track_side_padding = 5073;

    public static final int mtrl_slider_track_top = 5074;

    public static final int mtrl_slider_widget_height = 5075;

    public static final int mtrl_snackbar_action_text_color_alpha = 5076;

    public static final int mtrl_snackbar_background_corner_radius = 5077;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 5078;

    public static final int mtrl_snackbar_margin = 5079;

    public static final int mtrl_snackbar_message_margin_horizontal = 5080;

    public static final int mtrl_snackbar_padding_horizontal = 5081;

    public static final int mtrl_switch_text_padding = 5082;

    public static final int mtrl_switch_thumb_elevation = 5083;

    public static final int mtrl_switch_thumb_icon_size = 5084;

    public static final int mtrl_switch_thumb_size = 5085;

    public static final int mtrl_switch_track_height = 5086;

    public static final int mtrl_switch_track_width = 5087;

    public static final int mtrl_textinput_box_corner_radius_medium = 5088;

    public static final int mtrl_textinput_box_corner_radius_small = 5089;

    public static final int mtrl_textinput_box_label_cutout_padding = 5090;

    public static final int mtrl_textinput_box_stroke_width_default = 5091;

    public static final int mtrl_textinput_box_stroke_width_focused = 5092;

    public static final int mtrl_textinput_counter_margin_start = 5093;

    public static final int mtrl_textinput_end_icon_margin_start = 5094;

    public static final int mtrl_textinput_outline_box_expanded_padding = 5095;

    public static final int mtrl_textinput_start_icon_margin_end = 5096;

    public static final int mtrl_toolbar_default_height = 5097;

    public static final int mtrl_tooltip_arrowSize = 5098;

    public static final int mtrl_tooltip_cornerSize = 5099;

    public static final int mtrl_tooltip_minHeight = 5100;

    public static final int mtrl_tooltip_minWidth = 5101;

    public static final int mtrl_tooltip_padding = 5102;

    public static final int mtrl_transition_shared_axis_slide_distance = 5103;

    public static final int normal_text_size = 5104;

    public static final int notification_action_icon_size = 5105;

    public static final int notification_action_text_size = 5106;

    public static final int notification_big_circle_margin = 5107;

    public static final int notification_content_margin_start = 5108;

    public static final int notification_large_icon_height = 5109;

    public static final int notification_large_icon_width = 5110;

    public static final int notification_main_column_padding_top = 5111;

    public static final int notification_media_narrow_margin = 5112;

    public static final int notification_right_icon_size = 5113;

    public static final int notification_right_side_padding_top = 5114;

    public static final int notification_small_icon_background_padding = 5115;

    public static final int notification_small_icon_size_as_large = 5116;

    public static final int notification_subtext_size = 5117;

    public static final int notification_top_pad = 5118;

    public static final int notification_top_pad_large_text = 5119;

    public static final int page_margin = 5120;

    public static final int phoenix_dimen_107 = 5121;

    public static final int phoenix_dimen_16 = 5122;

    public static final int phoenix_dimen_20 = 5123;

    public static final int phoenix_dimen_22 = 5124;

    public static final int phoenix_dimen_30 = 5125;

    public static final int phoenix_dimen_5 = 5126;

    public static final int phoenix_dimen_6 = 5127;

    public static final int phoenix_dimen_60 = 5128;

    public static final int phoenix_dimen_75 = 5129;

    public static final int phoenix_dimen_8 = 5130;

    public static final int phoenix_text_14 = 5131;

    public static final int phoenix_text_16 = 5132;

    public static final int phoenix_text_4 = 5133;

    public static final int phoenix_text_8 = 5134;

    public static final int pickerview_textsize = 5135;

    /**
     * A zero in the name does not give a zero id. public_space_value_0 is 5136, so a check for 0
     * cannot tell whether this field was used.
     */
    public static final int public_space_value_0 = 5136;

    /**
     * Names with an underscore between digits sort by character. public_space_value_0_3 (5137)
     * comes right after public_space_value_0 (5136) and before public_space_value_1 (5140).
     */
    public static final int public_space_value_0_3 = 5137;

    public static final int public_space_value_0_5 = 5138;

    public static final int public_space_value_0_7 = 5139;

    public static final int public_space_value_1 = 5140;

    public static final int public_space_value_10 = 5141;

    public static final int public_space_value_100 = 5142;

    public static final int public_space_value_12 = 5143;

    public static final int public_space_value_120 = 5144;

    public static final int public_space_value_125 = 5145;

    public static final int public_space_value_13 = 5146;

    public static final int public_space_value_14 = 5147;

    public static final int public_space_value_15 = 5148;

    public static final int public_space_value_2 = 5149;

    public static final int public_space_value_20 = 5150;

    public static final int public_space_value_23 = 5151;

    public static final int public_space_value_25 = 5152;

    public static final int public_space_value_27 = 5153;

    public static final int public_space_value_3 = 5154;

    public static final int public_space_value_30 = 5155;

    public static final int public_space_value_35 = 5156;

    /**
     * public_space_value_3_8 (5157) sorts after public_space_value_35 (5156), because '_' comes
     * after the digits in character order.
     */
    public static final int public_space_value_3_8 = 5157;

    public static final int public_space_value_4 = 5158;

    public static final int public_space_value_40 = 5159;

    public static final int public_space_value_45 = 5160;

    public static final int public_space_value_5 = 5161;

    public static final int public_space_value_50 = 5162;

    public static final int public_space_value_55 = 5163;

    public static final int public_space_value_6 = 5164;

    public static final int public_space_value_61 = 5165;

    public static final int public_space_value_62 = 5166;

    public static final int public_space_value_65 = 5167;

    public static final int public_space_value_68 = 5168;

    public static final int public_space_value_7 = 5169;

    public static final int public_space_value_70 = 5170;

    public static final int public_space_value_8 = 5171;

    public static final int public_space_value_80 = 5172;

    public static final int public_space_value_9 = 5173;

    public static final int public_space_value_90 = 5174;

    public static final int public_textsize_value_10 = 5175;

    public static final int public_textsize_value_12 = 5176;

    public static final int public_textsize_value_13 = 5177;

    public static final int public_textsize_value_14 = 5178;

    public static final int public_textsize_value_15 = 5179;

    public static final int public_textsize_value_16 = 5180;

    public static final int public_textsize_value_18 = 5181;

    public static final int public_textsize_value_19 = 5182;

    public static final int public_textsize_value_20 = 5183;

    public static final int public_textsize_value_24 = 5184;

    public static final int resize_height_common = 5185;

    public static final int resize_height_hd = 5186;

    public static final int resize_height_one_note = 5187;

    public static final int resize_height_super_hd = 5188;

    public static final int resize_height_super_super_hd = 5189;

    public static final int resize_width_common = 5190;

    public static final int resize_width_hd = 5191;

    public static final int resize_width_one_note = 5192;

    public static final int resize_width_super_hd = 5193;

    public static final int resize_width_super_super_hd = 5194;

    public static final int small_text_size = 5195;

    public static final int smaller_size = 5196;

    public static final int smaller_text_size = 5197;

    /**
     * sp_10 is 5198, not ten. This value must be resolved to a size before it is used as a length.
     */
    public static final int sp_10 = 5198;

    /**
     * Ordering is by character, not by number, so sp_100 (5199) sits between sp_10 (5198) and
     * sp_11 (5200). Adding another sp_ name shifts every sp_ id that sorts after it.
     */
    public static final int sp_100 = 5199;

    public static final int sp_11 = 5200;

    public static final int sp_12 = 5201;

    public static final int sp_13 = 5202;

    public static final int sp_14 = 5203;

    public static final int sp_15 = 5204;

    public static final int sp_16 = 5205;

    public static final int sp_17 = 5206;

    public static final int sp_18 = 5207;

    public static final int sp_19 = 5208;

    public static final int sp_20 = 5209;

    public static final int sp_21 = 5210;

    public static final int sp_22 = 5211;

    public static final int sp_23 = 5212;

    public static final int sp_24 = 5213;

    public static final int sp_25 = 5214;

    public static final int sp_26 = 5215;

    public static final int sp_27 = 5216;

    public static final int sp_28 = 5217;

    public static final int sp_29 = 5218;

    public static final int sp_30 = 5219;

    public static final int sp_31 = 5220;

    public static final int sp_32 = 5221;

    public static final int sp_33 = 5222;

    public static final int sp_34 = 5223;

    public static final int sp_35 = 5224;

    public static final int sp_36 = 5225;

    public static final int sp_37 = 5226;

    public static final int sp_38 = 5227;

    public static final int sp_39 = 5228;

    public static final int sp_40 = 5229;

    public static final int sp_41 = 5230;

    public static final int sp_42 = 5231;

    public static final int sp_43 = 5232;

    public static final int sp_44 = 5233;

    public static final int sp_45 = 5234;

    public static final int sp_46 = 5235;

    public static final int sp_47 = 5236;

    public static final int sp_48 = 5237;

    public static final int sp_49 = 5238;

    /**
     * sp_5 comes after sp_49 for the same reason, which places it at 5239. Likewise sp_6 is 5250
     * and sp_9 is 5283.
     */
    public static final int sp_5 = 5239;

    public static final int sp_50 = 5240;

    public static final int sp_51 = 5241;

    public static final int sp_52 = 5242;

    public static final int sp_53 = 5243;

    public static final int sp_54 = 5244;

    public static final int sp_55 = 5245;

    public static final int sp_56 = 5246;

    public static final int sp_57 = 5247;

    public static final int sp_58 = 5248;

    public static final int sp_59 = 5249;

    public static final int sp_6 = 5250;

    public static final int sp_60 = 5251;

    public static final int sp_61 = 5252;

    public static final int sp_62 = 5253;

    public static final int sp_63 = 5254;

    public static final int sp_64 = 5255;

    public static final int sp_65 = 5256;

    public static final int sp_66 = 5257;

    public static final int sp_67 = 5258;

    public static final int sp_68 = 5259;

    public static final int sp_69 = 5260;

    public static final int sp_7 = 5261;

    public static final int sp_70 = 5262;

    public static final int sp_71 = 5263;

    public static final int sp_72 = 5264;

    public static final int sp_73 = 5265;

    public static final int sp_74 = 5266;

    public static final int sp_75 = 5267;

    public static final int sp_76 = 5268;

    public static final int sp_77 = 5269;

    public static final int sp_78 = 5270;

    public static final int sp_79 = 5271;

    public static final int sp_8 = 5272;

    public static final int sp_80 = 5273;

    public static final int sp_81 = 5274;

    public static final int sp_82 = 5275;

    public static final int sp_83 = 5276;

    public static final int sp_84 = 5277;

    public static final int sp_85 = 5278;

    public static final int sp_86 = 5279;

    public static final int sp_87 = 5280;

    public static final int sp_88 = 5281;

    public static final int sp_89 = 5282;

    public static final int sp_9 = 5283;

    public static final int sp_90 = 5284;

    public static final int sp_91 = 5285;

    public static final int sp_92 = 5286;

    public static final int sp_93 = 5287;

    public static final int sp_94 = 5288;

    public static final int sp_95 = 5289;

    public static final int sp_96 = 5290;

    public static final int sp_97 = 5291;

    public static final int sp_98 = 5292;

    public static final int sp_99 = 5293;

    public static final int sub_title_bar_height = 5294;

    public static final int subtitle_corner_radius = 5295;

    public static final int subtitle_outline_width = 5296;

    public static final int subtitle_shadow_offset = 5297;

    public static final int subtitle_shadow_radius = 5298;

    public static final int test_mtrl_calendar_day_cornerSize = 5299;

    public static final int title_bar_height = 5300;

    public static final int tooltip_corner_radius = 5301;

    public static final int tooltip_horizontal_padding = 5302;

    public static final int tooltip_margin = 5303;

    public static final int tooltip_precise_anchor_extra_offset = 5304;

    public static final int tooltip_precise_anchor_threshold = 5305;

    public static final int tooltip_vertical_padding = 5306;

    public static final int tooltip_y_offset_non_touch = 5307;

    public static final int tooltip_y_offset_touch = 5308;

    /**
     * Names in mixed case sort by character too. An uppercase letter sorts before any lowercase
     * one at the same position.
     */
    public static final int torchMarginTop = 5309;

    public static final int ucrop_default_crop_frame_stoke_width = 5310;

    public static final int ucrop_default_crop_grid_stoke_width = 5311;

    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 5312;

    public static final int ucrop_default_crop_rect_corner_touch_threshold = 5313;

    public static final int ucrop_default_crop_rect_min_size = 5314;

    public static final int ucrop_height_crop_aspect_ratio_text = 5315;

    public static final int ucrop_height_divider_shadow = 5316;

    public static final int ucrop_height_horizontal_wheel_progress_line = 5317;

    public static final int ucrop_height_wrapper_controls = 5318;

    public static final int ucrop_height_wrapper_states = 5319;

    public static final int ucrop_margin_horizontal_wheel_progress_line = 5320;

    public static final int ucrop_margit_top_widget_text = 5321;

    public static final int ucrop_padding_crop_frame = 5322;

    public static final int ucrop_progress_size = 5323;

    public static final int ucrop_size_dot_scale_text_view = 5324;

    public static final int ucrop_size_wrapper_rotate_button = 5325;

    public static final int ucrop_text_size_widget_text = 5326;

    public static final int ucrop_width_horizontal_wheel_progress_line = 5327;

    /**
     * This is the highest dimen id in the block, 5328. Adding a name that sorts after it would
     * take 5329 and leave every earlier value unchanged.
     */
    public static final int xlarge_text_size = 5328;
  }
}
