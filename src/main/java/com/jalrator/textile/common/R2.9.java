package com.jalrator.textile.common;

/**
 * Holds int constants in three nested groups (attr, bool, color) and nothing else. The class is
 * final, and every member is static and reached through the nested class name, so no instance is
 * ever needed.
 */
public final class R2 {

    /**
     * The values here run from 97 to 194 with no gaps. That gives 194 - 97 + 1 = 98 fields, one
     * per line below. Each value is one more than the one before it.
     */
    public static final class attr {
        /**
         * Names are kept in strict character-code order, and each next name takes the next
         * integer. Putting a new name in the middle would shift every later value by one. Because
         * of the inlining described above, callers compiled earlier would then keep the numbers
         * that now belong to different names.
         */
        public static final int actionBarDivider = 97;
        public static final int actionBarItemBackground = 98;
        public static final int actionBarPopupTheme = 99;
        public static final int actionBarSize = 100;
        public static final int actionBarSplitStyle = 101;
        public static final int actionBarStyle = 102;
        public static final int actionBarTabBarStyle = 103;
        public static final int actionBarTabStyle = 104;
        public static final int actionBarTabTextStyle = 105;
        public static final int actionBarTheme = 106;
        public static final int actionBarWidgetTheme = 107;
        public static final int actionButtonStyle = 108;
        public static final int actionDropDownStyle = 109;
        public static final int actionLayout = 110;
        public static final int actionMenuTextAppearance = 111;
        public static final int actionMenuTextColor = 112;
        public static final int actionModeBackground = 113;
        public static final int actionModeCloseButtonStyle = 114;
        public static final int actionModeCloseContentDescription = 115;
        public static final int actionModeCloseDrawable = 116;
        public static final int actionModeCopyDrawable = 117;
        public static final int actionModeCutDrawable = 118;
        public static final int actionModeFindDrawable = 119;
        public static final int actionModePasteDrawable = 120;
        public static final int actionModePopupWindowStyle = 121;
        public static final int actionModeSelectAllDrawable = 122;
        public static final int actionModeShareDrawable = 123;
        public static final int actionModeSplitBackground = 124;
        public static final int actionModeStyle = 125;
        public static final int actionModeTheme = 126;
        public static final int actionModeWebSearchDrawable = 127;
        public static final int actionOverflowButtonStyle = 128;
        public static final int actionOverflowMenuStyle = 129;
        public static final int actionProviderClass = 130;
        public static final int actionTextColorAlpha = 131;
        public static final int actionViewClass = 132;
        public static final int activeIndicatorLabelPadding = 133;
        public static final int activityChooserViewStyle = 134;
        public static final int actualImageResource = 135;
        public static final int actualImageScaleType = 136;
        public static final int actualImageUri = 137;
        /**
         * The order compares character by character. "actualImageUri" comes before "adapter"
         * because 'c' sorts before 'd' at the second letter, not because of length or meaning.
         */
        public static final int adapter = 138;
        public static final int addElevationShadow = 139;
        public static final int afterTextChangedCommand = 140;
        public static final int album_dropdown_count_color = 141;
        public static final int album_dropdown_title_color = 142;
        public static final int album_element_color = 143;
        /**
         * A name that is a prefix of another sorts first. "album_emptyView" comes before
         * "album_emptyView_textColor", and the longer name gets the next value (144, then 145).
         */
        public static final int album_emptyView = 144;
        public static final int album_emptyView_textColor = 145;
        public static final int album_thumbnail_placeholder = 146;
        public static final int alertDialogButtonGroupStyle = 147;
        public static final int alertDialogCenterButtons = 148;
        public static final int alertDialogStyle = 149;
        public static final int alertDialogTheme = 150;
        public static final int allowStacking = 151;
        public static final int alpha = 152;
        public static final int alphaBarPosition = 153;
        public static final int alphabeticModifiers = 154;
        public static final int altSrc = 155;
        public static final int animAlphaStart = 156;
        public static final int animDuration = 157;
        public static final int animateMenuItems = 158;
        public static final int animateNavigationIcon = 159;
        public static final int animate_relativeTo = 160;
        public static final int animationMode = 161;
        public static final int appBarLayoutStyle = 162;
        public static final int applyMotionScene = 163;
        public static final int arcMode = 164;
        public static final int arrowHeadLength = 165;
        public static final int arrowShaftLength = 166;
        public static final int attributeName = 167;
        public static final int autoAdjustToWithinGrandparentBounds = 168;
        public static final int autoCompleteTextViewStyle = 169;
        public static final int autoShowKeyboard = 170;
        public static final int autoSizeMaxTextSize = 171;
        public static final int autoSizeMinTextSize = 172;
        public static final int autoSizePresetSizes = 173;
        public static final int autoSizeStepGranularity = 174;
        public static final int autoSizeTextType = 175;
        public static final int autoTransition = 176;
        /**
         * The order is case-sensitive. Uppercase letters have lower character codes than lowercase
         * ones, so the "bX..." names (177 to 183) come before "backHandlingEnabled" (184).
         */
        public static final int bContentText = 177;
        public static final int bImageUrl = 178;
        public static final int bIsChecked = 179;
        public static final int bPlaceholder = 180;
        public static final int bShowIcon = 181;
        public static final int bShowSwitchButton = 182;
        public static final int bTitleText = 183;
        /**
         * The shift back to lowercase after "bTitleText" is correct ordering. 'T' (code 0x54)
         * sorts before 'a' (code 0x61) in the second position.
         */
        public static final int backHandlingEnabled = 184;
        public static final int background = 185;
        public static final int backgroundColor = 186;
        public static final int backgroundImage = 187;
        public static final int backgroundInsetBottom = 188;
        public static final int backgroundInsetEnd = 189;
        public static final int backgroundInsetStart = 190;
        public static final int backgroundInsetTop = 191;
        public static final int backgroundOverlayColorAlpha = 192;
        public static final int backgroundSplit = 193;
        public static final int backgroundStacked = 194;
    }

    /**
     * A smaller group with values 1963 to 1970, which is 8 fields. They are contiguous and
     * alphabetical, following the same rules as attr. The gap between 194 and 1963 holds no values
     * in this file.
     */
    public static final class bool {
        /**
         * The values still rise by one in name order within this group. Adding a name between two
         * existing ones would renumber everything after it, up to 1970.
         */
        public static final int abc_action_bar_embed_tabs = 1963;
        public static final int abc_allow_stacked_button_bar = 1964;
        public static final int abc_config_actionMenuItemAllCaps = 1965;
        public static final int abc_config_closeDialogWhenTouchOutside = 1966;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1967;
        public static final int default_underline_indicator_fades = 1968;
        public static final int isTablet = 1969;
        public static final int mtrl_btn_textappearance_all_caps = 1970;
    }

    /**
     * The largest group, with values 2806 to 3119. That is 3119 - 2806 + 1 = 314 fields, with no
     * gaps and no repeats, in the same name order as the other groups.
     */
    public static final class color {
        public static final int material_dynamic_tertiary99 = 2806;
        public static final int material_grey_100 = 2807;
        public static final int material_grey_300 = 2808;
        /**
         * Digits compare as characters, not as numbers. "material_grey_50" sorts after
         * "material_grey_300" because '5' comes after '3', so it gets 2809 rather than coming
         * first.
         */
        public static final int material_grey_50 = 2809;
        public static final int material_grey_600 = 2810;
        public static final int material_grey_800 = 2811;
        public static final int material_grey_850 = 2812;
        public static final int material_grey_900 = 2813;
        public static final int material_harmonized_color_error = 2814;
        public static final int material_harmonized_color_error_container = 2815;
        public static final int material_harmonized_color_on_error = 2816;
        public static final int material_harmonized_color_on_error_container = 2817;
        public static final int material_on_background_disabled = 2818;
        public static final int material_on_background_emphasis_high_type = 2819;
        public static final int material_on_background_emphasis_medium = 2820;
        public static final int material_on_primary_disabled = 2821;
        public static final int material_on_primary_emphasis_high_type = 2822;
        public static final int material_on_primary_emphasis_medium = 2823;
        public static final int material_on_surface_disabled = 2824;
        public static final int material_on_surface_emphasis_high_type = 2825;
        public static final int material_on_surface_emphasis_medium = 2826;
        public static final int material_on_surface_stroke = 2827;
        /**
         * An underscore (0x5F) sorts before any lowercase letter. The double-underscore name
         * therefore comes before "material_personalized_color_...", and takes 2828 and 2829.
         */
        public static final int material_personalized__highlighted_text = 2828;
        public static final int material_personalized__highlighted_text_inverse = 2829;
        public static final int material_personalized_color_background = 2830;
        public static final int material_personalized_color_control_activated = 2831;
        public static final int material_personalized_color_control_highlight = 2832;
        public static final int material_personalized_color_control_normal = 2833;
        public static final int material_personalized_color_error = 2834;
        public static final int material_personalized_color_error_container = 2835;
        public static final int material_personalized_color_on_background = 2836;
        public static final int material_personalized_color_on_error = 2837;
        public static final int material_personalized_color_on_error_container = 2838;
        public static final int material_personalized_color_on_primary = 2839;
        public static final int material_personalized_color_on_primary_container = 2840;
        public static final int material_personalized_color_on_secondary = 2841;
        public static final int material_personalized_color_on_secondary_container = 2842;
        public static final int material_personalized_color_on_surface = 2843;
        public static final int material_personalized_color_on_surface_inverse = 2844;
        public static final int material_personalized_color_on_surface_variant = 2845;
        public static final int material_personalized_color_on_tertiary = 2846;
        public static final int material_personalized_color_on_tertiary_container = 2847;
        public static final int material_personalized_color_outline = 2848;
        public static final int material_personalized_color_outline_variant = 2849;
        public static final int material_personalized_color_primary = 2850;
        public static final int material_personalized_color_primary_container = 2851;
        public static final int material_personalized_color_primary_inverse = 2852;
        public static final int material_personalized_color_primary_text = 2853;
        public static final int material_personalized_color_primary_text_inverse = 2854;
        public static final int material_personalized_color_secondary = 2855;
        public static final int material_personalized_color_secondary_container = 2856;
        public static final int material_personalized_color_secondary_text = 2857;
        public static final int material_personalized_color_secondary_text_inverse = 2858;
        public static final int material_personalized_color_surface = 2859;
        public static final int material_personalized_color_surface_bright = 2860;
        public static final int material_personalized_color_surface_container = 2861;
        public static final int material_personalized_color_surface_container_high = 2862;
        public static final int material_personalized_color_surface_container_highest = 2863;
        public static final int material_personalized_color_surface_container_low = 2864;
        public static final int material_personalized_color_surface_container_lowest = 2865;
        public static final int material_personalized_color_surface_dim = 2866;
        public static final int material_personalized_color_surface_inverse = 2867;
        public static final int material_personalized_color_surface_variant = 2868;
        public static final int material_personalized_color_tertiary = 2869;
        public static final int material_personalized_color_tertiary_container = 2870;
        public static final int material_personalized_color_text_hint_foreground_inverse = 2871;
        public static final int material_personalized_color_text_primary_inverse = 2872;
        public static final int material_personalized_color_text_primary_inverse_disable_only = 2873;
        public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2874;
        public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2875;
        public static final int material_personalized_hint_foreground = 2876;
        public static final int material_personalized_hint_foreground_inverse = 2877;
        public static final int material_personalized_primary_inverse_text_disable_only = 2878;
        public static final int material_personalized_primary_text_disable_only = 2879;
        public static final int material_slider_active_tick_marks_color = 2880;
        public static final int material_slider_active_track_color = 2881;
        public static final int material_slider_halo_color = 2882;
        public static final int material_slider_inactive_tick_marks_color = 2883;
        public static final int material_slider_inactive_track_color = 2884;
        public static final int material_slider_thumb_color = 2885;
        public static final int material_timepicker_button_background = 2886;
        public static final int material_timepicker_button_stroke = 2887;
        public static final int material_timepicker_clock_text_color = 2888;
        public static final int material_timepicker_clockface = 2889;
        public static final int material_timepicker_modebutton_tint = 2890;
        public static final int md_btn_selected = 2891;
        public static final int md_btn_selected_dark = 2892;
        public static final int md_divider_black = 2893;
        public static final int md_divider_white = 2894;
        public static final int md_edittext_error = 2895;
        public static final int md_material_blue_600 = 2896;
        public static final int md_material_blue_800 = 2897;
        public static final int menu_text_color = 2898;
        public static final int mtrl_bottom_nav_colored_item_tint = 2899;
        public static final int mtrl_bottom_nav_colored_ripple_color = 2900;
        public static final int mtrl_bottom_nav_item_tint = 2901;
        public static final int mtrl_bottom_nav_ripple_color = 2902;
        public static final int mtrl_btn_bg_color_selector = 2903;
        public static final int mtrl_btn_ripple_color = 2904;
        public static final int mtrl_btn_stroke_color_selector = 2905;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2906;
        public static final int mtrl_btn_text_btn_ripple_color = 2907;
        public static final int mtrl_btn_text_color_disabled = 2908;
        public static final int mtrl_btn_text_color_selector = 2909;
        public static final int mtrl_btn_transparent_bg_color = 2910;
        public static final int mtrl_calendar_item_stroke_color = 2911;
        public static final int mtrl_calendar_selected_range = 2912;
        public static final int mtrl_card_view_foreground = 2913;
        public static final int mtrl_card_view_ripple = 2914;
        public static final int mtrl_chip_background_color = 2915;
        public static final int mtrl_chip_close_icon_tint = 2916;
        public static final int mtrl_chip_ripple_color = 2917;
        public static final int mtrl_chip_surface_color = 2918;
        public static final int mtrl_chip_text_color = 2919;
        public static final int mtrl_choice_chip_background_color = 2920;
        public static final int mtrl_choice_chip_ripple_color = 2921;
        public static final int mtrl_choice_chip_text_color = 2922;
        public static final int mtrl_error = 2923;
        public static final int mtrl_fab_bg_color_selector = 2924;
        public static final int mtrl_fab_icon_text_color_selector = 2925;
        public static final int mtrl_fab_ripple_color = 2926;
        public static final int mtrl_filled_background_color = 2927;
        public static final int mtrl_filled_icon_tint = 2928;
        public static final int mtrl_filled_stroke_color = 2929;
        public static final int mtrl_indicator_text_color = 2930;
        public static final int mtrl_navigation_bar_colored_item_tint = 2931;
        public static final int mtrl_navigation_bar_colored_ripple_color = 2932;
        public static final int mtrl_navigation_bar_item_tint = 2933;
        public static final int mtrl_navigation_bar_ripple_color = 2934;
        public static final int mtrl_navigation_item_background_color = 2935;
        public static final int mtrl_navigation_item_icon_tint = 2936;
        public static final int mtrl_navigation_item_text_color = 2937;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2938;
        public static final int mtrl_on_surface_ripple_color = 2939;
        public static final int mtrl_outlined_icon_tint = 2940;
        public static final int mtrl_outlined_stroke_color = 2941;
        public static final int mtrl_popupmenu_overlay_color = 2942;
        public static final int mtrl_scrim_color = 2943;
        public static final int mtrl_switch_thumb_icon_tint = 2944;
        public static final int mtrl_switch_thumb_tint = 2945;
        public static final int mtrl_switch_track_decoration_tint = 2946;
        public static final int mtrl_switch_track_tint = 2947;
        public static final int mtrl_tabs_colored_ripple_color = 2948;
        public static final int mtrl_tabs_icon_color_selector = 2949;
        public static final int mtrl_tabs_icon_color_selector_colored = 2950;
        public static final int mtrl_tabs_legacy_text_color_selector = 2951;
        public static final int mtrl_tabs_ripple_color = 2952;
        public static final int mtrl_text_btn_text_color_selector = 2953;
        public static final int mtrl_textinput_default_box_stroke_color = 2954;
        public static final int mtrl_textinput_disabled_color = 2955;
        public static final int mtrl_textinput_filled_box_default_background_color = 2956;
        public static final int mtrl_textinput_focused_box_stroke_color = 2957;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2958;
        public static final int notification_action_color_filter = 2959;
        public static final int notification_icon_bg_color = 2960;
        public static final int notification_material_background_media_default_color = 2961;
        public static final int orange = 2962;
        public static final int orange_ea5a18 = 2963;
        public static final int orange_ff4127 = 2964;
        public static final int orange_ff6125 = 2965;
        public static final int orange_ff7711 = 2966;
        public static final int pay_settings_color_textcolor_blue = 2967;
        public static final int phoenix_transparent_black = 2968;
        public static final int phoenix_transparent_gray = 2969;
        public static final int phoenix_transparent_white = 2970;
        public static final int preview_bottom_size = 2971;
        public static final int preview_bottom_toolbar_bg = 2972;
        public static final int primary_dark_material_dark = 2973;
        public static final int primary_dark_material_light = 2974;
        public static final int primary_material_dark = 2975;
        public static final int primary_material_light = 2976;
        public static final int primary_text_default_material_dark = 2977;
        public static final int primary_text_default_material_light = 2978;
        public static final int primary_text_disabled_material_dark = 2979;
        public static final int primary_text_disabled_material_light = 2980;
        public static final int progress_bg = 2981;
        public static final int public_color_blue_black = 2982;
        public static final int public_color_blue_light_one = 2983;
        public static final int public_color_dark_gray = 2984;
        public static final int public_color_gray_layout_bg = 2985;
        public static final int public_color_gray_layout_bg_one = 2986;
        public static final int public_color_gray_line = 2987;
        public static final int public_color_layout_bg = 2988;
        public static final int public_color_light_gray = 2989;
        public static final int public_color_money_orange = 2990;
        public static final int public_color_textcolor_about_black = 2991;
        public static final int public_color_textcolor_dark_blue = 2992;
        public static final int public_color_textcolor_darkblue_one = 2993;
        public static final int public_color_textcolor_darkblue_two = 2994;
        public static final int public_color_textcolor_gray = 2995;
        public static final int public_color_textcolor_gray_four = 2996;
        public static final int public_color_textcolor_gray_one = 2997;
        public static final int public_color_textcolor_gray_three = 2998;
        public static final int public_color_textcolor_gray_two = 2999;
        public static final int public_color_textcolor_url_blue = 3000;
        public static final int radiobutton_themeable_attribute_color = 3001;
        /**
         * Case-sensitive order again: "red_EE5964" (3002) comes before "red_ed2d32" (3003) because
         * 'E' sorts before 'e'. Do not renumber either one as though names were compared without
         * regard to case.
         */
        public static final int red_EE5964 = 3002;
        public static final int red_ed2d32 = 3003;
        public static final int red_ed3137 = 3004;
        public static final int red_press = 3005;
        public static final int red_release = 3006;
        public static final int result_false_color = 3007;
        public static final int result_ok_color = 3008;
        public static final int result_phone_color = 3009;
        public static final int ripple_material_dark = 3010;
        public static final int ripple_material_light = 3011;
        public static final int scankit_viewfinder_corner = 3012;
        public static final int scankit_viewfinder_frame = 3013;
        public static final int scankit_viewfinder_lasers = 3014;
        public static final int scankit_viewfinder_mask = 3015;
        public static final int scankit_viewfinder_result_point_color = 3016;
        public static final int scankit_viewfinder_text_color = 3017;
        public static final int secondary_text_default_material_dark = 3018;
        public static final int secondary_text_default_material_light = 3019;
        public static final int secondary_text_disabled_material_dark = 3020;
        public static final int secondary_text_disabled_material_light = 3021;
        public static final int state_view_tip_color = 3022;
        public static final int switch_thumb_disabled_material_dark = 3023;
        public static final int switch_thumb_disabled_material_light = 3024;
        public static final int switch_thumb_material_dark = 3025;
        public static final int switch_thumb_material_light = 3026;
        public static final int switch_thumb_normal_material_dark = 3027;
        public static final int switch_thumb_normal_material_light = 3028;
        public static final int test_mtrl_calendar_day = 3029;
        public static final int test_mtrl_calendar_day_selected = 3030;
        /**
         * 'C' (0x43) sorts before '_' (0x5F), so "textColor" gets 3031, ahead of the
         * "text_color_selector_..." names that follow.
         */
        public static final int textColor = 3031;
        public static final int text_color_selector_333333_ff0017 = 3032;
        public static final int text_color_selector_999999_165dff = 3033;
        public static final int textcolor_blue = 3034;
        /**
         * A bare name sorts before any longer name it begins. "theme" (3035) comes ahead of the
         * "theme_color_..." fields.
         */
        public static final int theme = 3035;
        public static final int theme_color_black = 3036;
        public static final int theme_color_blue = 3037;
        public static final int theme_color_orange = 3038;
        public static final int theme_color_red = 3039;
        public static final int tooltip_background_dark = 3040;
        public static final int tooltip_background_light = 3041;
        public static final int top_title_blue_theme = 3042;
        public static final int top_title_red_theme = 3043;
        public static final int tran_black_color = 3044;
        public static final int transparent = 3045;
        public static final int transparent_6f = 3046;
        public static final int ucrop_color_crop_background = 3047;
        public static final int ucrop_color_default_crop_frame = 3048;
        public static final int ucrop_color_default_crop_grid = 3049;
        public static final int ucrop_color_default_dimmed = 3050;
        public static final int ucrop_color_default_logo = 3051;
        public static final int ucrop_color_progress_wheel_line = 3052;
        public static final int ucrop_color_statusbar = 3053;
        public static final int ucrop_color_toolbar = 3054;
        public static final int ucrop_color_toolbar_widget = 3055;
        public static final int ucrop_color_widget = 3056;
        public static final int ucrop_color_widget_active = 3057;
        public static final int ucrop_color_widget_background = 3058;
        public static final int ucrop_color_widget_text = 3059;
        public static final int ucrop_scale_text_view_selector = 3060;
        public static final int ui_bg = 3061;
        public static final int ui_bg_pressed = 3062;
        public static final int ui_text = 3063;
        public static final int ui_text_gray = 3064;
        public static final int unionpay_main_bg_blue_theme = 3065;
        public static final int unionpay_main_bg_red_theme = 3066;
        public static final int unselectTxt = 3067;
        public static final int viewfinder_corner = 3068;
        public static final int viewfinder_frame = 3069;
        public static final int viewfinder_laser = 3070;
        public static final int viewfinder_mask = 3071;
        public static final int viewfinder_result_point_color = 3072;
        public static final int viewfinder_text_color = 3073;
        public static final int vpi__background_holo_dark = 3074;
        public static final int vpi__background_holo_light = 3075;
        public static final int vpi__bright_foreground_disabled_holo_dark = 3076;
        public static final int vpi__bright_foreground_disabled_holo_light = 3077;
        public static final int vpi__bright_foreground_holo_dark = 3078;
        public static final int vpi__bright_foreground_holo_light = 3079;
        public static final int vpi__bright_foreground_inverse_holo_dark = 3080;
        public static final int vpi__bright_foreground_inverse_holo_light = 3081;
        public static final int vpi__dark_theme = 3082;
        public static final int vpi__light_theme = 3083;
        public static final int white = 3084;
        public static final int white_color_selector = 3085;
        /**
         * In this position '5' sorts before 'i', so "white_f5" falls between
         * "white_color_selector" and "white_fifty_percent".
         */
        public static final int white_f5 = 3086;
        public static final int white_fifty_percent = 3087;
        public static final int white_forty_percent = 3088;
        public static final int white_ninety_percent = 3089;
        public static final int white_seventy_percent = 3090;
        public static final int white_sixty_percent = 3091;
        public static final int white_ten_percent = 3092;
        public static final int white_thirty_percent = 3093;
        public static final int white_twenty_percent = 3094;
        public static final int yellow = 3095;
        public static final int zhihu_album_dropdown_count_text = 3096;
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 3097;
        public static final int zhihu_album_dropdown_title_text = 3098;
        public static final int zhihu_album_empty_view = 3099;
        public static final int zhihu_album_popup_bg = 3100;
        public static final int zhihu_bottom_toolbar_apply = 3101;
        public static final int zhihu_bottom_toolbar_apply_text = 3102;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 3103;
        public static final int zhihu_bottom_toolbar_bg = 3104;
        public static final int zhihu_bottom_toolbar_preview = 3105;
        public static final int zhihu_bottom_toolbar_preview_text = 3106;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 3107;
        public static final int zhihu_capture = 3108;
        public static final int zhihu_check_original_radio_disable = 3109;
        public static final int zhihu_item_checkCircle_backgroundColor = 3110;
        public static final int zhihu_item_checkCircle_borderColor = 3111;
        public static final int zhihu_item_placeholder = 3112;
        public static final int zhihu_page_bg = 3113;
        public static final int zhihu_preview_bottom_toolbar_apply = 3114;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 3115;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 3116;
        public static final int zhihu_preview_bottom_toolbar_back_text = 3117;
        public static final int zhihu_primary = 3118;
        /**
         * This is the highest value in the file. Appending a name that sorts after it would take
         * 3120 without changing any earlier value. Inserting one earlier in the list would not
         * have that property.
         */
        public static final int zhihu_primary_dark = 3119;
    }
}
