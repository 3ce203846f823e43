package com.jalrator.textile.common;

/**
 * Every value from 11325 to 11700 is used exactly once, except 11676–11678, so no two constants
 * share a value. When adding or editing an entry, keep the values unique. A duplicate would still
 * compile, but two names would then stand for the same number.
 */
public final class R2 {
	/**
	 * Every field is a public static final int with a literal initializer, so each is a
	 * compile-time constant. Java copies such a value into every class that reads it. A class
	 * built against an old value keeps that old value until it is recompiled, so a renumbering
	 * here must be followed by rebuilding every user. Being constants, these fields can also serve
	 * as switch case labels and annotation arguments, which a non-final or computed field could
	 * not.
	 */
	public static final class styleable { 
		/**
		 * Names follow Group_attribute, and a group's entries carry consecutive values. The Slider
		 * group runs from 11325 (Slider_android_enabled) to 11354 (Slider_trackHeight), 30
		 * entries, so trackHeight minus android_enabled is 29. Within a group, android_-prefixed
		 * entries come first.
		 */
		public static final int Slider_android_enabled = 11325;
		public static final int Slider_android_stepSize = 11326;
		public static final int Slider_android_value = 11327;
		public static final int Slider_android_valueFrom = 11328;
		public static final int Slider_android_valueTo = 11329;
		public static final int Slider_haloColor = 11330;
		public static final int Slider_haloRadius = 11331;
		public static final int Slider_labelBehavior = 11332;
		public static final int Slider_labelStyle = 11333;
		public static final int Slider_minTouchTargetSize = 11334;
		public static final int Slider_sliderAutoSwitch = 11335;
		public static final int Slider_sliderIndicator = 11336;
		public static final int Slider_sliderIndicatorGravity = 11337;
		public static final int Slider_sliderLoop = 11338;
		public static final int Slider_sliderRatio = 11339;
		public static final int Slider_thumbColor = 11340;
		public static final int Slider_thumbElevation = 11341;
		public static final int Slider_thumbRadius = 11342;
		public static final int Slider_thumbStrokeColor = 11343;
		public static final int Slider_thumbStrokeWidth = 11344;
		public static final int Slider_tickColor = 11345;
		public static final int Slider_tickColorActive = 11346;
		public static final int Slider_tickColorInactive = 11347;
		public static final int Slider_tickRadiusActive = 11348;
		public static final int Slider_tickRadiusInactive = 11349;
		public static final int Slider_tickVisible = 11350;
		public static final int Slider_trackColor = 11351;
		public static final int Slider_trackColorActive = 11352;
		public static final int Slider_trackColorInactive = 11353;
		public static final int Slider_trackHeight = 11354;
		/**
		 * The SlidingTabLayout group picks up at 11355, directly after Slider_trackHeight (11354).
		 * Group boundaries leave no spare values, so inserting an entry in any group shifts every
		 * later value unless the gap is taken from elsewhere.
		 */
		public static final int SlidingTabLayout_tl_divider_color = 11355;
		public static final int SlidingTabLayout_tl_divider_padding = 11356;
		public static final int SlidingTabLayout_tl_divider_width = 11357;
		public static final int SlidingTabLayout_tl_indicator_color = 11358;
		public static final int SlidingTabLayout_tl_indicator_corner_radius = 11359;
		public static final int SlidingTabLayout_tl_indicator_gravity = 11360;
		public static final int SlidingTabLayout_tl_indicator_height = 11361;
		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 11362;
		public static final int SlidingTabLayout_tl_indicator_margin_left = 11363;
		public static final int SlidingTabLayout_tl_indicator_margin_right = 11364;
		public static final int SlidingTabLayout_tl_indicator_margin_top = 11365;
		public static final int SlidingTabLayout_tl_indicator_style = 11366;
		public static final int SlidingTabLayout_tl_indicator_width = 11367;
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 11368;
		public static final int SlidingTabLayout_tl_tab_padding = 11369;
		public static final int SlidingTabLayout_tl_tab_space_equal = 11370;
		public static final int SlidingTabLayout_tl_tab_width = 11371;
		public static final int SlidingTabLayout_tl_textAllCaps = 11372;
		public static final int SlidingTabLayout_tl_textBold = 11373;
		public static final int SlidingTabLayout_tl_textSelectColor = 11374;
		public static final int SlidingTabLayout_tl_textSelectSize = 11375;
		public static final int SlidingTabLayout_tl_textUnselectColor = 11376;
		public static final int SlidingTabLayout_tl_textsize = 11377;
		public static final int SlidingTabLayout_tl_underline_color = 11378;
		public static final int SlidingTabLayout_tl_underline_gravity = 11379;
		public static final int SlidingTabLayout_tl_underline_height = 11380;
		/**
		 * Snackbar_ (11381–11383) is listed and numbered before SnackbarLayout_ (11384–11393). The
		 * same shorter-name-first layout holds for State_ before StateListDrawable_ and Switch_
		 * before SwitchButton_.
		 */
		public static final int Snackbar_snackbarButtonStyle = 11381;
		public static final int Snackbar_snackbarStyle = 11382;
		public static final int Snackbar_snackbarTextViewStyle = 11383;
		public static final int SnackbarLayout_actionTextColorAlpha = 11384;
		public static final int SnackbarLayout_android_maxWidth = 11385;
		public static final int SnackbarLayout_animationMode = 11386;
		public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11387;
		public static final int SnackbarLayout_backgroundTint = 11388;
		public static final int SnackbarLayout_backgroundTintMode = 11389;
		public static final int SnackbarLayout_elevation = 11390;
		public static final int SnackbarLayout_maxActionInlineWidth = 11391;
		public static final int SnackbarLayout_shapeAppearance = 11392;
		public static final int SnackbarLayout_shapeAppearanceOverlay = 11393;
		public static final int SortButton_sortButtonArrow = 11394;
		public static final int SortButton_sortButtonText = 11395;
		public static final int SortButton_sortButtonTextColor = 11396;
		public static final int SortButton_sortButtonTextSize = 11397;
		public static final int Spinner_android_dropDownWidth = 11398;
		public static final int Spinner_android_entries = 11399;
		public static final int Spinner_android_popupBackground = 11400;
		public static final int Spinner_android_prompt = 11401;
		public static final int Spinner_dropDownResource = 11402;
		public static final int Spinner_itemDatas = 11403;
		public static final int Spinner_onItemSelectedCommand = 11404;
		/**
		 * The same attribute name under different groups gets separate values. Spinner_popupTheme
		 * is 11405 while Toolbar_popupTheme is 11615, so a lookup must use the constant of the
		 * group being read, not any constant with a matching suffix.
		 */
		public static final int Spinner_popupTheme = 11405;
		public static final int Spinner_resource = 11406;
		public static final int Spinner_valueReply = 11407;
		public static final int State_android_id = 11408;
		public static final int State_constraints = 11409;
		public static final int StateListDrawable_android_constantSize = 11410;
		public static final int StateListDrawable_android_dither = 11411;
		public static final int StateListDrawable_android_enterFadeDuration = 11412;
		public static final int StateListDrawable_android_exitFadeDuration = 11413;
		public static final int StateListDrawable_android_variablePadding = 11414;
		public static final int StateListDrawable_android_visible = 11415;
		public static final int StateListDrawableItem_android_drawable = 11416;
		public static final int StateSet_defaultState = 11417;
		public static final int SwipeMenuLayout_ios = 11418;
		public static final int SwipeMenuLayout_leftSwipe = 11419;
		public static final int SwipeMenuLayout_swipeEnable = 11420;
		public static final int SwipeRefreshLayout_onRefreshCommand = 11421;
		public static final int SwipeRefreshLayout_refreshing = 11422;
		public static final int Switch_onCheckedChangeCommand = 11423;
		public static final int Switch_switchState = 11424;
		public static final int SwitchButton_sb_background = 11425;
		public static final int SwitchButton_sb_border_width = 11426;
		public static final int SwitchButton_sb_button_color = 11427;
		public static final int SwitchButton_sb_checked = 11428;
		public static final int SwitchButton_sb_checked_color = 11429;
		public static final int SwitchButton_sb_checkline_color = 11430;
		public static final int SwitchButton_sb_checkline_width = 11431;
		public static final int SwitchButton_sb_effect_duration = 11432;
		public static final int SwitchButton_sb_enable_effect = 11433;
		public static final int SwitchButton_sb_shadow_color = 11434;
		public static final int SwitchButton_sb_shadow_effect = 11435;
		public static final int SwitchButton_sb_shadow_offset = 11436;
		public static final int SwitchButton_sb_shadow_radius = 11437;
		public static final int SwitchButton_sb_show_indicator = 11438;
		public static final int SwitchButton_sb_uncheck_color = 11439;
		public static final int SwitchButton_sb_uncheckcircle_color = 11440;
		public static final int SwitchButton_sb_uncheckcircle_radius = 11441;
		public static final int SwitchButton_sb_uncheckcircle_width = 11442;
		public static final int SwitchCompat_android_textOff = 11443;
		public static final int SwitchCompat_android_textOn = 11444;
		public static final int SwitchCompat_android_thumb = 11445;
		public static final int SwitchCompat_showText = 11446;
		public static final int SwitchCompat_splitTrack = 11447;
		/**
		 * SwitchCompat_switchPadding (11449) and SwitchView_switchPadding (11464) share an
		 * attribute name but differ in value. Swapping one for the other reads a different entry.
		 */
		public static final int SwitchCompat_switchMinWidth = 11448;
		public static final int SwitchCompat_switchPadding = 11449;
		public static final int SwitchCompat_switchTextAppearance = 11450;
		public static final int SwitchCompat_thumbTextPadding = 11451;
		public static final int SwitchCompat_thumbTint = 11452;
		public static final int SwitchCompat_thumbTintMode = 11453;
		public static final int SwitchCompat_track = 11454;
		public static final int SwitchCompat_trackTint = 11455;
		public static final int SwitchCompat_trackTintMode = 11456;
		public static final int SwitchMaterial_useMaterialThemeColors = 11457;
		public static final int SwitchView_bgBorderColor = 11458;
		public static final int SwitchView_bgCloseColor = 11459;
		public static final int SwitchView_bgOpenColor = 11460;
		public static final int SwitchView_leftColor = 11461;
		public static final int SwitchView_rightColor = 11462;
		public static final int SwitchView_setChecked = 11463;
		public static final int SwitchView_switchPadding = 11464;
		public static final int SwitchView_textLeft = 11465;
		public static final int SwitchView_textLeftColor = 11466;
		public static final int SwitchView_textRight = 11467;
		public static final int SwitchView_textRightColor = 11468;
		public static final int SwitchView_time = 11469;
		public static final int TabItem_android_icon = 11470;
		public static final int TabItem_android_layout = 11471;
		public static final int TabItem_android_text = 11472;
		public static final int TabLayout_tabBackground = 11473;
		public static final int TabLayout_tabContentStart = 11474;
		public static final int TabLayout_tabGravity = 11475;
		public static final int TabLayout_tabIconTint = 11476;
		public static final int TabLayout_tabIconTintMode = 11477;
		public static final int TabLayout_tabIndicator = 11478;
		public static final int TabLayout_tabIndicatorAnimationDuration = 11479;
		public static final int TabLayout_tabIndicatorAnimationMode = 11480;
		public static final int TabLayout_tabIndicatorColor = 11481;
		public static final int TabLayout_tabIndicatorFullWidth = 11482;
		public static final int TabLayout_tabIndicatorGravity = 11483;
		public static final int TabLayout_tabIndicatorHeight = 11484;
		public static final int TabLayout_tabInlineLabel = 11485;
		public static final int TabLayout_tabMaxWidth = 11486;
		public static final int TabLayout_tabMinWidth = 11487;
		public static final int TabLayout_tabMode = 11488;
		public static final int TabLayout_tabPadding = 11489;
		public static final int TabLayout_tabPaddingBottom = 11490;
		public static final int TabLayout_tabPaddingEnd = 11491;
		public static final int TabLayout_tabPaddingStart = 11492;
		public static final int TabLayout_tabPaddingTop = 11493;
		public static final int TabLayout_tabRippleColor = 11494;
		public static final int TabLayout_tabSelectedTextAppearance = 11495;
		public static final int TabLayout_tabSelectedTextColor = 11496;
		public static final int TabLayout_tabTextAppearance = 11497;
		public static final int TabLayout_tabTextColor = 11498;
		public static final int TabLayout_tabUnboundedRipple = 11499;
		public static final int TextAppearance_android_fontFamily = 11500;
		public static final int TextAppearance_android_shadowColor = 11501;
		public static final int TextAppearance_android_shadowDx = 11502;
		public static final int TextAppearance_android_shadowDy = 11503;
		public static final int TextAppearance_android_shadowRadius = 11504;
		public static final int TextAppearance_android_textColor = 11505;
		public static final int TextAppearance_android_textColorHint = 11506;
		public static final int TextAppearance_android_textColorLink = 11507;
		public static final int TextAppearance_android_textFontWeight = 11508;
		public static final int TextAppearance_android_textSize = 11509;
		public static final int TextAppearance_android_textStyle = 11510;
		public static final int TextAppearance_android_typeface = 11511;
		public static final int TextAppearance_fontFamily = 11512;
		public static final int TextAppearance_fontVariationSettings = 11513;
		public static final int TextAppearance_textAllCaps = 11514;
		public static final int TextAppearance_textLocale = 11515;
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11516;
		/**
		 * TextInputLayout_android_enabled (11517) and Slider_android_enabled (11325) differ, as do
		 * the other android_ names repeated across groups, such as the android_maxWidth pair at
		 * 11385 and 11520. Each constant is tied to its group prefix.
		 */
		public static final int TextInputLayout_android_enabled = 11517;
		public static final int TextInputLayout_android_hint = 11518;
		public static final int TextInputLayout_android_maxEms = 11519;
		public static final int TextInputLayout_android_maxWidth = 11520;
		public static final int TextInputLayout_android_minEms = 11521;
		public static final int TextInputLayout_android_minWidth = 11522;
		public static final int TextInputLayout_android_textColorHint = 11523;
		public static final int TextInputLayout_boxBackgroundColor = 11524;
		public static final int TextInputLayout_boxBackgroundMode = 11525;
		public static final int TextInputLayout_boxCollapsedPaddingTop = 11526;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11527;
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 11528;
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 11529;
		public static final int TextInputLayout_boxCornerRadiusTopStart = 11530;
		public static final int TextInputLayout_boxStrokeColor = 11531;
		public static final int TextInputLayout_boxStrokeErrorColor = 11532;
		public static final int TextInputLayout_boxStrokeWidth = 11533;
		public static final int TextInputLayout_boxStrokeWidthFocused = 11534;
		public static final int TextInputLayout_counterEnabled = 11535;
		public static final int TextInputLayout_counterMaxLength = 11536;
		public static final int TextInputLayout_counterOverflowTextAppearance = 11537;
		public static final int TextInputLayout_counterOverflowTextColor = 11538;
		public static final int TextInputLayout_counterTextAppearance = 11539;
		public static final int TextInputLayout_counterTextColor = 11540;
		public static final int TextInputLayout_cursorColor = 11541;
		public static final int TextInputLayout_cursorErrorColor = 11542;
		public static final int TextInputLayout_endIconCheckable = 11543;
		public static final int TextInputLayout_endIconContentDescription = 11544;
		public static final int TextInputLayout_endIconDrawable = 11545;
		public static final int TextInputLayout_endIconMinSize = 11546;
		public static final int TextInputLayout_endIconMode = 11547;
		public static final int TextInputLayout_endIconScaleType = 11548;
		public static final int TextInputLayout_endIconTint = 11549;
		public static final int TextInputLayout_endIconTintMode = 11550;
		public static final int TextInputLayout_errorAccessibilityLiveRegion = 11551;
		public static final int TextInputLayout_errorContentDescription = 11552;
		public static final int TextInputLayout_errorEnabled = 11553;
		public static final int TextInputLayout_errorIconDrawable = 11554;
		public static final int TextInputLayout_errorIconTint = 11555;
		public static final int TextInputLayout_errorIconTintMode = 11556;
		public static final int TextInputLayout_errorTextAppearance = 11557;
		public static final int TextInputLayout_errorTextColor = 11558;
		public static final int TextInputLayout_expandedHintEnabled = 11559;
		public static final int TextInputLayout_helperText = 11560;
		public static final int TextInputLayout_helperTextEnabled = 11561;
		public static final int TextInputLayout_helperTextTextAppearance = 11562;
		public static final int TextInputLayout_helperTextTextColor = 11563;
		public static final int TextInputLayout_hintAnimationEnabled = 11564;
		public static final int TextInputLayout_hintEnabled = 11565;
		public static final int TextInputLayout_hintTextAppearance = 11566;
		public static final int TextInputLayout_hintTextColor = 11567;
		public static final int TextInputLayout_passwordToggleContentDescription = 11568;
		public static final int TextInputLayout_passwordToggleDrawable = 11569;
		public static final int TextInputLayout_passwordToggleEnabled = 11570;
		public static final int TextInputLayout_passwordToggleTint = 11571;
		public static final int TextInputLayout_passwordToggleTintMode = 11572;
		public static final int TextInputLayout_placeholderText = 11573;
		public static final int TextInputLayout_placeholderTextAppearance = 11574;
		public static final int TextInputLayout_placeholderTextColor = 11575;
		public static final int TextInputLayout_prefixText = 11576;
		public static final int TextInputLayout_prefixTextAppearance = 11577;
		public static final int TextInputLayout_prefixTextColor = 11578;
		public static final int TextInputLayout_shapeAppearance = 11579;
		public static final int TextInputLayout_shapeAppearanceOverlay = 11580;
		public static final int TextInputLayout_startIconCheckable = 11581;
		public static final int TextInputLayout_startIconContentDescription = 11582;
		public static final int TextInputLayout_startIconDrawable = 11583;
		public static final int TextInputLayout_startIconMinSize = 11584;
		public static final int TextInputLayout_startIconScaleType = 11585;
		public static final int TextInputLayout_startIconTint = 11586;
		public static final int TextInputLayout_startIconTintMode = 11587;
		public static final int TextInputLayout_suffixText = 11588;
		public static final int TextInputLayout_suffixTextAppearance = 11589;
		public static final int TextInputLayout_suffixTextColor = 11590;
		public static final int TextView_afterTextChangedCommand = 11591;
		public static final int TextView_beforeTextChangedCommand = 11592;
		public static final int TextView_onTextChangedCommand = 11593;
		public static final int TextView_textChanged = 11594;
		public static final int ThemeEnforcement_android_textAppearance = 11595;
		public static final int ThemeEnforcement_enforceMaterialTheme = 11596;
		public static final int ThemeEnforcement_enforceTextAppearance = 11597;
		/**
		 * The Toolbar group spans 11598–11627, 30 entries. Toolbar_titleMargin (11620) and
		 * Toolbar_titleMargins (11625) are separate constants despite the near-identical names.
		 */
		public static final int Toolbar_android_gravity = 11598;
		public static final int Toolbar_android_minHeight = 11599;
		public static final int Toolbar_buttonGravity = 11600;
		public static final int Toolbar_collapseContentDescription = 11601;
		public static final int Toolbar_collapseIcon = 11602;
		public static final int Toolbar_contentInsetEnd = 11603;
		public static final int Toolbar_contentInsetEndWithActions = 11604;
		public static final int Toolbar_contentInsetLeft = 11605;
		public static final int Toolbar_contentInsetRight = 11606;
		public static final int Toolbar_contentInsetStart = 11607;
		public static final int Toolbar_contentInsetStartWithNavigation = 11608;
		public static final int Toolbar_logo = 11609;
		public static final int Toolbar_logoDescription = 11610;
		public static final int Toolbar_maxButtonHeight = 11611;
		public static final int Toolbar_menu = 11612;
		public static final int Toolbar_navigationContentDescription = 11613;
		public static final int Toolbar_navigationIcon = 11614;
		public static final int Toolbar_popupTheme = 11615;
		public static final int Toolbar_subtitle = 11616;
		public static final int Toolbar_subtitleTextAppearance = 11617;
		public static final int Toolbar_subtitleTextColor = 11618;
		public static final int Toolbar_title = 11619;
		public static final int Toolbar_titleMargin = 11620;
		public static final int Toolbar_titleMarginBottom = 11621;
		public static final int Toolbar_titleMarginEnd = 11622;
		public static final int Toolbar_titleMarginStart = 11623;
		public static final int Toolbar_titleMarginTop = 11624;
		public static final int Toolbar_titleMargins = 11625;
		public static final int Toolbar_titleTextAppearance = 11626;
		public static final int Toolbar_titleTextColor = 11627;
		public static final int Tooltip_android_layout_margin = 11628;
		public static final int Tooltip_android_minHeight = 11629;
		public static final int Tooltip_android_minWidth = 11630;
		public static final int Tooltip_android_padding = 11631;
		public static final int Tooltip_android_text = 11632;
		public static final int Tooltip_android_textAppearance = 11633;
		public static final int Tooltip_android_textColor = 11634;
		public static final int Tooltip_backgroundTint = 11635;
		public static final int Transform_android_elevation = 11636;
		public static final int Transform_android_rotation = 11637;
		public static final int Transform_android_rotationX = 11638;
		public static final int Transform_android_rotationY = 11639;
		public static final int Transform_android_scaleX = 11640;
		public static final int Transform_android_scaleY = 11641;
		public static final int Transform_android_transformPivotX = 11642;
		public static final int Transform_android_transformPivotY = 11643;
		public static final int Transform_android_translationX = 11644;
		public static final int Transform_android_translationY = 11645;
		public static final int Transform_android_translationZ = 11646;
		/**
		 * Transition_android_id (11647) and State_android_id (11408) are distinct values under the
		 * same attribute name, and likewise ViewStubCompat_android_id (11698).
		 */
		public static final int Transition_android_id = 11647;
		public static final int Transition_autoTransition = 11648;
		public static final int Transition_constraintSetEnd = 11649;
		public static final int Transition_constraintSetStart = 11650;
		public static final int Transition_duration = 11651;
		public static final int Transition_layoutDuringTransition = 11652;
		public static final int Transition_motionInterpolator = 11653;
		public static final int Transition_pathMotionArc = 11654;
		public static final int Transition_staggered = 11655;
		public static final int Transition_transitionDisable = 11656;
		public static final int Transition_transitionFlags = 11657;
		public static final int UnderlinePageIndicator_android_background = 11658;
		public static final int UnderlinePageIndicator_fadeDelay = 11659;
		public static final int UnderlinePageIndicator_fadeLength = 11660;
		public static final int UnderlinePageIndicator_fades = 11661;
		public static final int UnderlinePageIndicator_selectedColor = 11662;
		/**
		 * The Variant group runs 11663–11667. Its four region_ entries follow Variant_constraints
		 * in name order.
		 */
		public static final int Variant_constraints = 11663;
		public static final int Variant_region_heightLessThan = 11664;
		public static final int Variant_region_heightMoreThan = 11665;
		public static final int Variant_region_widthLessThan = 11666;
		public static final int Variant_region_widthMoreThan = 11667;
		/**
		 * The View group ends at View_onTouchCommand (11675). The next value used in this class is
		 * 11679.
		 */
		public static final int View_android_focusable = 11668;
		public static final int View_android_theme = 11669;
		public static final int View_currentView = 11670;
		public static final int View_isThrottleFirst = 11671;
		public static final int View_onClickCommand = 11672;
		public static final int View_onFocusChangeCommand = 11673;
		public static final int View_onLongClickCommand = 11674;
		public static final int View_onTouchCommand = 11675;
		/**
		 * Values jump from 11675 to 11679, so 11676–11678 are not assigned to any constant in this
		 * class. Nothing here relies on the values being contiguous. A value reached by adding an
		 * offset to another constant may land in this gap.
		 */
		public static final int ViewBackgroundHelper_android_background = 11679;
		public static final int ViewBackgroundHelper_backgroundTint = 11680;
		public static final int ViewBackgroundHelper_backgroundTintMode = 11681;
		/**
		 * ViewGroup_itemView (11682) and ViewPager_itemView (11685) are separate constants. Pick
		 * by group prefix.
		 */
		public static final int ViewGroup_itemView = 11682;
		public static final int ViewGroup_observableList = 11683;
		/**
		 * The ViewPager2 and ViewPagerIndicator entries come before the ViewPager_ entries here,
		 * but their values are higher: 11691–11697 against 11684–11690. Source order is therefore
		 * not value order, so don't assume a later line holds a larger value.
		 */
		public static final int ViewPager2_android_orientation = 11691;
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 11692;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 11693;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 11694;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 11695;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 11696;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 11697;
		/**
		 * These seven values, 11684 through 11690, fill the run between ViewGroup_observableList
		 * (11683) and ViewPager2_android_orientation (11691). Adding, removing or renumbering any
		 * of them means checking both neighbours, which sit on lines above this one.
		 */
		public static final int ViewPager_adapter = 11684;
		public static final int ViewPager_itemView = 11685;
		public static final int ViewPager_items = 11686;
		public static final int ViewPager_onPageScrollStateChangedCommand = 11687;
		public static final int ViewPager_onPageScrolledCommand = 11688;
		public static final int ViewPager_onPageSelectedCommand = 11689;
		public static final int ViewPager_pageTitles = 11690;
		/**
		 * ViewStubCompat_android_layout (11700) holds the highest value in this class. A new entry
		 * appended after it continues from 11701 only if no gap is reused.
		 */
		public static final int ViewStubCompat_android_id = 11698;
		public static final int ViewStubCompat_android_inflatedId = 11699;
		public static final int ViewStubCompat_android_layout = 11700;

	}
}
