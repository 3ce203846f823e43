package com.pririvel.seller.user;

/**
 * Holds only compile-time int constants and is declared final, so it cannot be subclassed. Every
 * field is a constant expression, so it may appear in switch case labels and annotation arguments,
 * which a non-final int field cannot.
 */
public final class R2 {

    /**
     * All 345 values in this block run without gaps from 11905 to 12249, one per declaration, and
     * no two fields share a value. Any addition or renumbering has to keep them distinct, or two
     * names will compare equal in a switch or a lookup.
     */
    public static final class styleable {
        /**
         * Java inlines these constants into every class that reads them when that class is
         * compiled. If a value here changes, every user must be recompiled, or it keeps the old
         * number.
         */
        public static final int Transform_android_translationY = 11905;
        public static final int Transform_android_translationZ = 11906;
        public static final int Transition_android_id = 11907;
        public static final int Transition_autoTransition = 11908;
        public static final int Transition_constraintSetEnd = 11909;
        public static final int Transition_constraintSetStart = 11910;
        public static final int Transition_duration = 11911;
        public static final int Transition_layoutDuringTransition = 11912;
        public static final int Transition_motionInterpolator = 11913;
        public static final int Transition_pathMotionArc = 11914;
        public static final int Transition_staggered = 11915;
        public static final int Transition_transitionDisable = 11916;
        public static final int Transition_transitionFlags = 11917;
        /**
         * Names that differ only in the group prefix are separate constants.
         * UnderlinePageIndicator_android_background is 11918 and
         * ViewBackgroundHelper_android_background is 11939, so neither can stand in for the other.
         */
        public static final int UnderlinePageIndicator_android_background = 11918;
        public static final int UnderlinePageIndicator_fadeDelay = 11919;
        public static final int UnderlinePageIndicator_fadeLength = 11920;
        public static final int UnderlinePageIndicator_fades = 11921;
        public static final int UnderlinePageIndicator_selectedColor = 11922;
        public static final int Variant_constraints = 11923;
        public static final int Variant_region_heightLessThan = 11924;
        public static final int Variant_region_heightMoreThan = 11925;
        public static final int Variant_region_widthLessThan = 11926;
        public static final int Variant_region_widthMoreThan = 11927;
        /**
         * The View group takes 11928 through 11938 before ViewBackgroundHelper starts at 11939. A
         * group whose name is a prefix of another group's name is numbered first.
         */
        public static final int View_android_focusable = 11928;
        public static final int View_android_theme = 11929;
        public static final int View_currentView = 11930;
        public static final int View_isThrottleFirst = 11931;
        public static final int View_onClickCommand = 11932;
        public static final int View_onFocusChangeCommand = 11933;
        public static final int View_onLongClickCommand = 11934;
        public static final int View_onTouchCommand = 11935;
        public static final int View_paddingEnd = 11936;
        public static final int View_paddingStart = 11937;
        public static final int View_theme = 11938;
        public static final int ViewBackgroundHelper_android_background = 11939;
        public static final int ViewBackgroundHelper_backgroundTint = 11940;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11941;
        /**
         * ViewGroup_itemView (11942) and ViewPager_itemView (11945) share an attribute name but
         * not a value. Always refer to the field for the group in hand.
         */
        public static final int ViewGroup_itemView = 11942;
        public static final int ViewGroup_observableList = 11943;
        /**
         * Declared ahead of the ViewPager entries, yet its value 11951 comes after
         * ViewPager_pageTitles (11950). Value order follows the group names, not the order of the
         * lines in this file. Do not infer a value from where a field sits.
         */
        public static final int ViewPager2_android_orientation = 11951;
        /**
         * The ViewPager group runs 11944 through 11950. That range sits between
         * ViewGroup_observableList (11943) and ViewPager2_android_orientation (11951).
         */
        public static final int ViewPager_adapter = 11944;
        public static final int ViewPager_itemView = 11945;
        public static final int ViewPager_items = 11946;
        public static final int ViewPager_onPageScrollStateChangedCommand = 11947;
        public static final int ViewPager_onPageScrolledCommand = 11948;
        public static final int ViewPager_onPageSelectedCommand = 11949;
        public static final int ViewPager_pageTitles = 11950;
        /**
         * ViewPagerIndicator follows ViewPager2, so its six style entries run 11952 through 11957.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 11952;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 11953;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 11954;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 11955;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 11956;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 11957;
        public static final int ViewStubCompat_android_id = 11958;
        public static final int ViewStubCompat_android_inflatedId = 11959;
        public static final int ViewStubCompat_android_layout = 11960;
        /**
         * The ViewfinderView group is the longest upper-case group here, spanning 11961 through
         * 12001 (41 values). Its unprefixed and scankit_ entries are interleaved by attribute
         * name, not kept as two blocks.
         */
        public static final int ViewfinderView_cornerColor = 11961;
        public static final int ViewfinderView_cornerRectHeight = 11962;
        public static final int ViewfinderView_cornerRectWidth = 11963;
        public static final int ViewfinderView_frameColor = 11964;
        public static final int ViewfinderView_frameHeight = 11965;
        public static final int ViewfinderView_frameLineWidth = 11966;
        public static final int ViewfinderView_frameRatio = 11967;
        public static final int ViewfinderView_frameWidth = 11968;
        public static final int ViewfinderView_gridColumn = 11969;
        public static final int ViewfinderView_gridHeight = 11970;
        public static final int ViewfinderView_labelText = 11971;
        public static final int ViewfinderView_labelTextColor = 11972;
        public static final int ViewfinderView_labelTextLocation = 11973;
        public static final int ViewfinderView_labelTextPadding = 11974;
        public static final int ViewfinderView_labelTextSize = 11975;
        public static final int ViewfinderView_laserColor = 11976;
        public static final int ViewfinderView_laserStyle = 11977;
        public static final int ViewfinderView_maskColor = 11978;
        public static final int ViewfinderView_resultPointColor = 11979;
        /**
         * The scankit_ entries sit in the middle of the ViewfinderView group, 11980 through 11997.
         * That is because "scankit" sorts between "resultPointColor" and "scannerAnimationDelay".
         */
        public static final int ViewfinderView_scankit_cornerColor = 11980;
        public static final int ViewfinderView_scankit_frameColor = 11981;
        public static final int ViewfinderView_scankit_frameHeight = 11982;
        public static final int ViewfinderView_scankit_frameWidth = 11983;
        public static final int ViewfinderView_scankit_gridColumn = 11984;
        public static final int ViewfinderView_scankit_gridHeight = 11985;
        public static final int ViewfinderView_scankit_labelText = 11986;
        public static final int ViewfinderView_scankit_labelTextColor = 11987;
        public static final int ViewfinderView_scankit_labelTextLocation = 11988;
        public static final int ViewfinderView_scankit_labelTextPadding = 11989;
        public static final int ViewfinderView_scankit_labelTextSize = 11990;
        public static final int ViewfinderView_scankit_laserColor = 11991;
        public static final int ViewfinderView_scankit_laserStyle = 11992;
        public static final int ViewfinderView_scankit_maskColor = 11993;
        public static final int ViewfinderView_scankit_resultPointColor = 11994;
        public static final int ViewfinderView_scankit_showResultPoint = 11995;
        public static final int ViewfinderView_scankit_titleColor = 11996;
        public static final int ViewfinderView_scankit_titleSize = 11997;
        /**
         * The scanner* entries continue at 11998 after the scankit_ block. showResultPoint then
         * lands at 12001, after scankit_showResultPoint at 11995.
         */
        public static final int ViewfinderView_scannerAnimationDelay = 11998;
        public static final int ViewfinderView_scannerLineHeight = 11999;
        public static final int ViewfinderView_scannerLineMoveDistance = 12000;
        public static final int ViewfinderView_showResultPoint = 12001;
        public static final int WebView_render = 12002;
        /**
         * ZImageView takes 12003 through 12016. zPlaceholder (12007) precedes
         * zPlaceholderScaleType (12008) because a name that is a prefix of another comes first.
         */
        public static final int ZImageView_zAsCircle = 12003;
        public static final int ZImageView_zAsRoundRect = 12004;
        public static final int ZImageView_zBorderColor = 12005;
        public static final int ZImageView_zBorderWidth = 12006;
        public static final int ZImageView_zPlaceholder = 12007;
        public static final int ZImageView_zPlaceholderScaleType = 12008;
        public static final int ZImageView_zProcessor = 12009;
        public static final int ZImageView_zProcessorOffsetX = 12010;
        public static final int ZImageView_zProcessorOffsetY = 12011;
        public static final int ZImageView_zRatio = 12012;
        public static final int ZImageView_zResizeHeight = 12013;
        public static final int ZImageView_zResizeWidth = 12014;
        public static final int ZImageView_zRoundRectRadius = 12015;
        public static final int ZImageView_zScaleType = 12016;
        /**
         * ZTabLayout_select_indicator_color (12020) is the last upper-case name. The lower-case
         * background entries start right after at 12021, so every upper-case group is numbered
         * before any lower-case one.
         */
        public static final int ZTabLayout_base_line_color = 12017;
        public static final int ZTabLayout_indicator_marginBottom = 12018;
        public static final int ZTabLayout_indicator_width = 12019;
        public static final int ZTabLayout_select_indicator_color = 12020;
        /**
         * The background_bl_ entries repeat one attribute set per state: checkable, checked,
         * enabled, focused, pressed, selected and their un- forms. Each set is 11 values, for
         * example checkable from 12021 to 12031. Adding an attribute to one state shifts every
         * later value.
         */
        public static final int background_bl_checkable_gradient_angle = 12021;
        public static final int background_bl_checkable_gradient_centerColor = 12022;
        public static final int background_bl_checkable_gradient_centerX = 12023;
        public static final int background_bl_checkable_gradient_centerY = 12024;
        public static final int background_bl_checkable_gradient_endColor = 12025;
        public static final int background_bl_checkable_gradient_gradientRadius = 12026;
        public static final int background_bl_checkable_gradient_startColor = 12027;
        public static final int background_bl_checkable_gradient_type = 12028;
        public static final int background_bl_checkable_gradient_useLevel = 12029;
        public static final int background_bl_checkable_solid_color = 12030;
        public static final int background_bl_checkable_stroke_color = 12031;
        public static final int background_bl_checked_gradient_angle = 12032;
        public static final int background_bl_checked_gradient_centerColor = 12033;
        public static final int background_bl_checked_gradient_centerX = 12034;
        public static final int background_bl_checked_gradient_centerY = 12035;
        public static final int background_bl_checked_gradient_endColor = 12036;
        public static final int background_bl_checked_gradient_gradientRadius = 12037;
        public static final int background_bl_checked_gradient_startColor = 12038;
        public static final int background_bl_checked_gradient_type = 12039;
        public static final int background_bl_checked_gradient_useLevel = 12040;
        public static final int background_bl_checked_solid_color = 12041;
        public static final int background_bl_checked_stroke_color = 12042;
        /**
         * The corners, padding, shape, size, solid and stroke entries are not tied to a state and
         * sit between the state sets in name order. The corners entries, for instance, run 12043
         * through 12051 between checked and enabled.
         */
        public static final int background_bl_corners_bottomLeftRadius = 12043;
        public static final int background_bl_corners_bottomRadius = 12044;
        public static final int background_bl_corners_bottomRightRadius = 12045;
        public static final int background_bl_corners_leftRadius = 12046;
        public static final int background_bl_corners_radius = 12047;
        public static final int background_bl_corners_rightRadius = 12048;
        public static final int background_bl_corners_topLeftRadius = 12049;
        public static final int background_bl_corners_topRadius = 12050;
        public static final int background_bl_corners_topRightRadius = 12051;
        public static final int background_bl_enabled_gradient_angle = 12052;
        public static final int background_bl_enabled_gradient_centerColor = 12053;
        public static final int background_bl_enabled_gradient_centerX = 12054;
        public static final int background_bl_enabled_gradient_centerY = 12055;
        public static final int background_bl_enabled_gradient_endColor = 12056;
        public static final int background_bl_enabled_gradient_gradientRadius = 12057;
        public static final int background_bl_enabled_gradient_startColor = 12058;
        public static final int background_bl_enabled_gradient_type = 12059;
        public static final int background_bl_enabled_gradient_useLevel = 12060;
        public static final int background_bl_enabled_solid_color = 12061;
        public static final int background_bl_enabled_stroke_color = 12062;
        public static final int background_bl_focused_gradient_angle = 12063;
        public static final int background_bl_focused_gradient_centerColor = 12064;
        public static final int background_bl_focused_gradient_centerX = 12065;
        public static final int background_bl_focused_gradient_centerY = 12066;
        public static final int background_bl_focused_gradient_endColor = 12067;
        public static final int background_bl_focused_gradient_gradientRadius = 12068;
        public static final int background_bl_focused_gradient_startColor = 12069;
        public static final int background_bl_focused_gradient_type = 12070;
        public static final int background_bl_focused_gradient_useLevel = 12071;
        public static final int background_bl_focused_solid_color = 12072;
        public static final int background_bl_focused_stroke_color = 12073;
        public static final int background_bl_gradient_angle = 12074;
        public static final int background_bl_gradient_centerColor = 12075;
        public static final int background_bl_gradient_centerX = 12076;
        public static final int background_bl_gradient_centerY = 12077;
        public static final int background_bl_gradient_endColor = 12078;
        public static final int background_bl_gradient_gradientRadius = 12079;
        public static final int background_bl_gradient_startColor = 12080;
        public static final int background_bl_gradient_type = 12081;
        public static final int background_bl_gradient_useLevel = 12082;
        public static final int background_bl_padding_bottom = 12083;
        public static final int background_bl_padding_left = 12084;
        public static final int background_bl_padding_right = 12085;
        public static final int background_bl_padding_top = 12086;
        public static final int background_bl_pressed_gradient_angle = 12087;
        public static final int background_bl_pressed_gradient_centerColor = 12088;
        public static final int background_bl_pressed_gradient_centerX = 12089;
        public static final int background_bl_pressed_gradient_centerY = 12090;
        public static final int background_bl_pressed_gradient_endColor = 12091;
        public static final int background_bl_pressed_gradient_gradientRadius = 12092;
        public static final int background_bl_pressed_gradient_startColor = 12093;
        public static final int background_bl_pressed_gradient_type = 12094;
        public static final int background_bl_pressed_gradient_useLevel = 12095;
        public static final int background_bl_pressed_solid_color = 12096;
        public static final int background_bl_pressed_stroke_color = 12097;
        public static final int background_bl_ripple_color = 12098;
        public static final int background_bl_ripple_enable = 12099;
        public static final int background_bl_selected_gradient_angle = 12100;
        public static final int background_bl_selected_gradient_centerColor = 12101;
        public static final int background_bl_selected_gradient_centerX = 12102;
        public static final int background_bl_selected_gradient_centerY = 12103;
        public static final int background_bl_selected_gradient_endColor = 12104;
        public static final int background_bl_selected_gradient_gradientRadius = 12105;
        public static final int background_bl_selected_gradient_startColor = 12106;
        public static final int background_bl_selected_gradient_type = 12107;
        public static final int background_bl_selected_gradient_useLevel = 12108;
        public static final int background_bl_selected_solid_color = 12109;
        public static final int background_bl_selected_stroke_color = 12110;
        public static final int background_bl_shape = 12111;
        public static final int background_bl_shape_alpha = 12112;
        public static final int background_bl_size_height = 12113;
        public static final int background_bl_size_width = 12114;
        public static final int background_bl_solid_color = 12115;
        public static final int background_bl_stroke_color = 12116;
        public static final int background_bl_stroke_dashGap = 12117;
        public static final int background_bl_stroke_dashWidth = 12118;
        public static final int background_bl_stroke_position = 12119;
        public static final int background_bl_stroke_width = 12120;
        /**
         * The unCheckable set (12121 to 12131) follows stroke_width at 12120. Capital letters
         * after "un" sort with the upper-case letters, so unCheckable precedes unChecked (12132).
         */
        public static final int background_bl_unCheckable_gradient_angle = 12121;
        public static final int background_bl_unCheckable_gradient_centerColor = 12122;
        public static final int background_bl_unCheckable_gradient_centerX = 12123;
        public static final int background_bl_unCheckable_gradient_centerY = 12124;
        public static final int background_bl_unCheckable_gradient_endColor = 12125;
        public static final int background_bl_unCheckable_gradient_gradientRadius = 12126;
        public static final int background_bl_unCheckable_gradient_startColor = 12127;
        public static final int background_bl_unCheckable_gradient_type = 12128;
        public static final int background_bl_unCheckable_gradient_useLevel = 12129;
        public static final int background_bl_unCheckable_solid_color = 12130;
        public static final int background_bl_unCheckable_stroke_color = 12131;
        public static final int background_bl_unChecked_gradient_angle = 12132;
        public static final int background_bl_unChecked_gradient_centerColor = 12133;
        public static final int background_bl_unChecked_gradient_centerX = 12134;
        public static final int background_bl_unChecked_gradient_centerY = 12135;
        public static final int background_bl_unChecked_gradient_endColor = 12136;
        public static final int background_bl_unChecked_gradient_gradientRadius = 12137;
        public static final int background_bl_unChecked_gradient_startColor = 12138;
        public static final int background_bl_unChecked_gradient_type = 12139;
        public static final int background_bl_unChecked_gradient_useLevel = 12140;
        public static final int background_bl_unChecked_solid_color = 12141;
        public static final int background_bl_unChecked_stroke_color = 12142;
        public static final int background_bl_unEnabled_gradient_angle = 12143;
        public static final int background_bl_unEnabled_gradient_centerColor = 12144;
        public static final int background_bl_unEnabled_gradient_centerX = 12145;
        public static final int background_bl_unEnabled_gradient_centerY = 12146;
        public static final int background_bl_unEnabled_gradient_endColor = 12147;
        public static final int background_bl_unEnabled_gradient_gradientRadius = 12148;
        public static final int background_bl_unEnabled_gradient_startColor = 12149;
        public static final int background_bl_unEnabled_gradient_type = 12150;
        public static final int background_bl_unEnabled_gradient_useLevel = 12151;
        public static final int background_bl_unEnabled_solid_color = 12152;
        public static final int background_bl_unEnabled_stroke_color = 12153;
        public static final int background_bl_unFocused_gradient_angle = 12154;
        public static final int background_bl_unFocused_gradient_centerColor = 12155;
        public static final int background_bl_unFocused_gradient_centerX = 12156;
        public static final int background_bl_unFocused_gradient_centerY = 12157;
        public static final int background_bl_unFocused_gradient_endColor = 12158;
        public static final int background_bl_unFocused_gradient_gradientRadius = 12159;
        public static final int background_bl_unFocused_gradient_startColor = 12160;
        public static final int background_bl_unFocused_gradient_type = 12161;
        public static final int background_bl_unFocused_gradient_useLevel = 12162;
        public static final int background_bl_unFocused_solid_color = 12163;
        public static final int background_bl_unFocused_stroke_color = 12164;
        public static final int background_bl_unPressed_gradient_angle = 12165;
        public static final int background_bl_unPressed_gradient_centerColor = 12166;
        public static final int background_bl_unPressed_gradient_centerX = 12167;
        public static final int background_bl_unPressed_gradient_centerY = 12168;
        public static final int background_bl_unPressed_gradient_endColor = 12169;
        public static final int background_bl_unPressed_gradient_gradientRadius = 12170;
        public static final int background_bl_unPressed_gradient_startColor = 12171;
        public static final int background_bl_unPressed_gradient_type = 12172;
        public static final int background_bl_unPressed_gradient_useLevel = 12173;
        public static final int background_bl_unPressed_solid_color = 12174;
        public static final int background_bl_unPressed_stroke_color = 12175;
        public static final int background_bl_unSelected_gradient_angle = 12176;
        public static final int background_bl_unSelected_gradient_centerColor = 12177;
        public static final int background_bl_unSelected_gradient_centerX = 12178;
        public static final int background_bl_unSelected_gradient_centerY = 12179;
        public static final int background_bl_unSelected_gradient_endColor = 12180;
        public static final int background_bl_unSelected_gradient_gradientRadius = 12181;
        public static final int background_bl_unSelected_gradient_startColor = 12182;
        public static final int background_bl_unSelected_gradient_type = 12183;
        public static final int background_bl_unSelected_gradient_useLevel = 12184;
        public static final int background_bl_unSelected_solid_color = 12185;
        public static final int background_bl_unSelected_stroke_color = 12186;
        /**
         * From here the group prefix itself holds underscores, as in background_button_drawable
         * and background_selector_pre_21. The name alone does not fix where the group ends and the
         * attribute begins, so look fields up by their full name.
         */
        public static final int background_button_drawable_bl_checked_button_drawable = 12187;
        public static final int background_button_drawable_bl_unChecked_button_drawable = 12188;
        public static final int background_multi_selector_bl_multi_selector1 = 12189;
        public static final int background_multi_selector_bl_multi_selector2 = 12190;
        public static final int background_multi_selector_bl_multi_selector3 = 12191;
        public static final int background_multi_selector_bl_multi_selector4 = 12192;
        public static final int background_multi_selector_bl_multi_selector5 = 12193;
        public static final int background_multi_selector_bl_multi_selector6 = 12194;
        public static final int background_multi_selector_text_bl_multi_text_selector1 = 12195;
        public static final int background_multi_selector_text_bl_multi_text_selector2 = 12196;
        public static final int background_multi_selector_text_bl_multi_text_selector3 = 12197;
        public static final int background_multi_selector_text_bl_multi_text_selector4 = 12198;
        public static final int background_multi_selector_text_bl_multi_text_selector5 = 12199;
        public static final int background_multi_selector_text_bl_multi_text_selector6 = 12200;
        public static final int background_press_bl_pressed_color = 12201;
        public static final int background_press_bl_unpressed_color = 12202;
        public static final int background_selector_bl_checkable_drawable = 12203;
        public static final int background_selector_bl_checked_drawable = 12204;
        public static final int background_selector_bl_enabled_drawable = 12205;
        public static final int background_selector_bl_focused_activated = 12206;
        public static final int background_selector_bl_focused_drawable = 12207;
        public static final int background_selector_bl_focused_hovered = 12208;
        public static final int background_selector_bl_pressed_drawable = 12209;
        public static final int background_selector_bl_selected_drawable = 12210;
        public static final int background_selector_bl_unCheckable_drawable = 12211;
        public static final int background_selector_bl_unChecked_drawable = 12212;
        public static final int background_selector_bl_unEnabled_drawable = 12213;
        public static final int background_selector_bl_unFocused_activated = 12214;
        public static final int background_selector_bl_unFocused_drawable = 12215;
        public static final int background_selector_bl_unFocused_hovered = 12216;
        public static final int background_selector_bl_unPressed_drawable = 12217;
        public static final int background_selector_bl_unSelected_drawable = 12218;
        /**
         * The pre_21 entries, 12219 through 12242, pair a solid_color with a stroke_color for each
         * state. Each solid value is one less than its stroke value.
         */
        public static final int background_selector_pre_21_bl_checkable_solid_color = 12219;
        public static final int background_selector_pre_21_bl_checkable_stroke_color = 12220;
        public static final int background_selector_pre_21_bl_checked_solid_color = 12221;
        public static final int background_selector_pre_21_bl_checked_stroke_color = 12222;
        public static final int background_selector_pre_21_bl_enabled_solid_color = 12223;
        public static final int background_selector_pre_21_bl_enabled_stroke_color = 12224;
        public static final int background_selector_pre_21_bl_focused_solid_color = 12225;
        public static final int background_selector_pre_21_bl_focused_stroke_color = 12226;
        public static final int background_selector_pre_21_bl_pressed_solid_color = 12227;
        public static final int background_selector_pre_21_bl_pressed_stroke_color = 12228;
        public static final int background_selector_pre_21_bl_selected_solid_color = 12229;
        public static final int background_selector_pre_21_bl_selected_stroke_color = 12230;
        public static final int background_selector_pre_21_bl_unCheckable_solid_color = 12231;
        public static final int background_selector_pre_21_bl_unCheckable_stroke_color = 12232;
        public static final int background_selector_pre_21_bl_unChecked_solid_color = 12233;
        public static final int background_selector_pre_21_bl_unChecked_stroke_color = 12234;
        public static final int background_selector_pre_21_bl_unEnabled_solid_color = 12235;
        public static final int background_selector_pre_21_bl_unEnabled_stroke_color = 12236;
        public static final int background_selector_pre_21_bl_unFocused_solid_color = 12237;
        public static final int background_selector_pre_21_bl_unFocused_stroke_color = 12238;
        public static final int background_selector_pre_21_bl_unPressed_solid_color = 12239;
        public static final int background_selector_pre_21_bl_unPressed_stroke_color = 12240;
        public static final int background_selector_pre_21_bl_unSelected_solid_color = 12241;
        public static final int background_selector_pre_21_bl_unSelected_stroke_color = 12242;
        /**
         * The bl_anim group starts at 12243. Its duration items are ordered as text, not as
         * numbers.
         */
        public static final int bl_anim_bl_anim_auto_start = 12243;
        public static final int bl_anim_bl_duration = 12244;
        public static final int bl_anim_bl_duration_item0 = 12245;
        public static final int bl_anim_bl_duration_item1 = 12246;
        /**
         * item10 (12247) directly follows item1 (12246) because the names compare as strings. A
         * loop that builds an index from the item number cannot assume item N has value 12245 + N.
         */
        public static final int bl_anim_bl_duration_item10 = 12247;
        public static final int bl_anim_bl_duration_item11 = 12248;
        public static final int bl_anim_bl_duration_item12 = 12249;
    }
}
