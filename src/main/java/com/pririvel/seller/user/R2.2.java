package com.pririvel.seller.user;

/**
 * Holds int constants named after view attributes. Each one is a compile-time constant, so it can
 * be used where Java needs a constant expression, such as annotation arguments and switch case
 * labels. Because of that, javac copies the value into every class that uses it. If a value here
 * changes, every user must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * The lowercase nested name is part of how callers write each constant, as R2.styleable.X.
     * Renaming this class breaks every caller, the same as renaming a constant.
     */
    public static final class styleable {
        /**
         * Values rise by one from entry to entry and are all distinct in this class. So any two of
         * them can sit in the same switch without a duplicate-label error. Code should still refer
         * to them only by name. The run is not gapless, and a value cannot be safely worked out
         * from a neighbour by adding an offset.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10232;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10233;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10234;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10235;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10236;
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 10237;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 10238;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 10239;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 10240;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 10241;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 10242;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 10243;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 10244;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 10245;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 10246;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 10247;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 10248;
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 10249;
        /**
         * The bl_ prefix stays part of each name. These eight entries run from 10250 to 10257.
         * Adding a BubbleLayout entry between them would shift every later value, and with it
         * every caller compiled against those values.
         */
        public static final int BubbleLayout_bl_arrowDirection = 10250;
        public static final int BubbleLayout_bl_arrowHeight = 10251;
        public static final int BubbleLayout_bl_arrowPosition = 10252;
        public static final int BubbleLayout_bl_arrowWidth = 10253;
        public static final int BubbleLayout_bl_bubbleColor = 10254;
        public static final int BubbleLayout_bl_cornersRadius = 10255;
        public static final int BubbleLayout_bl_strokeColor = 10256;
        public static final int BubbleLayout_bl_strokeWidth = 10257;
        public static final int ButtonBarLayout_allowStacking = 10258;
        public static final int Capability_queryPatterns = 10259;
        public static final int Capability_shortcutMatchRequired = 10260;
        /**
         * These values are identifiers, not positions within a per-view attribute array. CardView
         * has 13 entries here, from 10261 to 10273. Using CardView_android_minHeight (10261) as an
         * index into a 13-element array would be out of range.
         */
        public static final int CardView_android_minHeight = 10261;
        public static final int CardView_android_minWidth = 10262;
        public static final int CardView_cardBackgroundColor = 10263;
        public static final int CardView_cardCornerRadius = 10264;
        public static final int CardView_cardElevation = 10265;
        public static final int CardView_cardMaxElevation = 10266;
        public static final int CardView_cardPreventCornerOverlap = 10267;
        public static final int CardView_cardUseCompatPadding = 10268;
        public static final int CardView_contentPadding = 10269;
        public static final int CardView_contentPaddingBottom = 10270;
        public static final int CardView_contentPaddingLeft = 10271;
        public static final int CardView_contentPaddingRight = 10272;
        public static final int CardView_contentPaddingTop = 10273;
        public static final int CheckedTextView_android_checkMark = 10274;
        public static final int CheckedTextView_checkMarkCompat = 10275;
        public static final int CheckedTextView_checkMarkTint = 10276;
        public static final int CheckedTextView_checkMarkTintMode = 10277;
        /**
         * An android_ infix and a plain name are different constants. Chip_android_textColor
         * (10283) and Chip_chipStrokeColor (10300) are unrelated numbers even though both name
         * colours. Pick by full name, never by the attribute part alone.
         */
        public static final int Chip_android_checkable = 10278;
        public static final int Chip_android_ellipsize = 10279;
        public static final int Chip_android_maxWidth = 10280;
        public static final int Chip_android_text = 10281;
        public static final int Chip_android_textAppearance = 10282;
        public static final int Chip_android_textColor = 10283;
        public static final int Chip_android_textSize = 10284;
        public static final int Chip_checkedIcon = 10285;
        public static final int Chip_checkedIconEnabled = 10286;
        public static final int Chip_checkedIconTint = 10287;
        public static final int Chip_checkedIconVisible = 10288;
        public static final int Chip_chipBackgroundColor = 10289;
        public static final int Chip_chipCornerRadius = 10290;
        public static final int Chip_chipEndPadding = 10291;
        public static final int Chip_chipIcon = 10292;
        public static final int Chip_chipIconEnabled = 10293;
        public static final int Chip_chipIconSize = 10294;
        public static final int Chip_chipIconTint = 10295;
        public static final int Chip_chipIconVisible = 10296;
        public static final int Chip_chipMinHeight = 10297;
        public static final int Chip_chipMinTouchTargetSize = 10298;
        public static final int Chip_chipStartPadding = 10299;
        public static final int Chip_chipStrokeColor = 10300;
        public static final int Chip_chipStrokeWidth = 10301;
        public static final int Chip_chipSurfaceColor = 10302;
        public static final int Chip_closeIcon = 10303;
        public static final int Chip_closeIconEnabled = 10304;
        public static final int Chip_closeIconEndPadding = 10305;
        public static final int Chip_closeIconSize = 10306;
        public static final int Chip_closeIconStartPadding = 10307;
        public static final int Chip_closeIconTint = 10308;
        public static final int Chip_closeIconVisible = 10309;
        public static final int Chip_ensureMinTouchTargetSize = 10310;
        public static final int Chip_hideMotionSpec = 10311;
        public static final int Chip_iconEndPadding = 10312;
        public static final int Chip_iconStartPadding = 10313;
        public static final int Chip_rippleColor = 10314;
        public static final int Chip_shapeAppearance = 10315;
        public static final int Chip_shapeAppearanceOverlay = 10316;
        public static final int Chip_showMotionSpec = 10317;
        public static final int Chip_textEndPadding = 10318;
        public static final int Chip_textStartPadding = 10319;
        /**
         * ChipGroup entries follow directly after the last Chip entry (10319 then 10320). A shared
         * prefix does not put entries in one numeric block. Chip and ChipGroup are separate sets,
         * as the different type prefix shows.
         */
        public static final int ChipGroup_checkedChip = 10320;
        public static final int ChipGroup_chipSpacing = 10321;
        public static final int ChipGroup_chipSpacingHorizontal = 10322;
        public static final int ChipGroup_chipSpacingVertical = 10323;
        public static final int ChipGroup_selectionRequired = 10324;
        public static final int ChipGroup_singleLine = 10325;
        public static final int ChipGroup_singleSelection = 10326;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 10327;
        public static final int CircularProgressIndicator_indicatorInset = 10328;
        public static final int CircularProgressIndicator_indicatorSize = 10329;
        public static final int ClockFaceView_clockFaceBackgroundColor = 10330;
        public static final int ClockFaceView_clockNumberTextColor = 10331;
        public static final int ClockHandView_clockHandColor = 10332;
        public static final int ClockHandView_materialCircleRadius = 10333;
        public static final int ClockHandView_selectorSize = 10334;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10335;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10336;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 10337;
        public static final int CollapsingToolbarLayout_contentScrim = 10338;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 10339;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 10340;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10341;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10342;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10343;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10344;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10345;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 10346;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 10347;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 10348;
        public static final int CollapsingToolbarLayout_maxLines = 10349;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10350;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10351;
        public static final int CollapsingToolbarLayout_statusBarScrim = 10352;
        public static final int CollapsingToolbarLayout_title = 10353;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 10354;
        public static final int CollapsingToolbarLayout_titleEnabled = 10355;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 10356;
        public static final int CollapsingToolbarLayout_titleTextEllipsize = 10357;
        public static final int CollapsingToolbarLayout_toolbarId = 10358;
        /**
         * CollapsingToolbarLayout_Layout is its own set, separate from the CollapsingToolbarLayout
         * entries above it. The two layout_ entries continue the count at 10359 and 10360. Treat
         * them as a different group when matching by prefix.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10359;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10360;
        public static final int ColorSeekBar_alphaBarPosition = 10361;
        public static final int ColorSeekBar_barHeight = 10362;
        public static final int ColorSeekBar_barMargin = 10363;
        public static final int ColorSeekBar_bgColor = 10364;
        public static final int ColorSeekBar_colorBarPosition = 10365;
        public static final int ColorSeekBar_colorSeeds = 10366;
        public static final int ColorSeekBar_isVertical = 10367;
        public static final int ColorSeekBar_maxPosition = 10368;
        public static final int ColorSeekBar_showAlphaBar = 10369;
        public static final int ColorSeekBar_thumbHeight = 10370;
        /**
         * Both ColorStateListItem_alpha (10371) and ColorStateListItem_android_alpha (10372)
         * exist. The same goes for lStar and android_lStar (10375 and 10374). Code that handles
         * one of a pair does not handle the other. Each pair needs both constants if both
         * spellings must be covered.
         */
        public static final int ColorStateListItem_alpha = 10371;
        public static final int ColorStateListItem_android_alpha = 10372;
        public static final int ColorStateListItem_android_color = 10373;
        public static final int ColorStateListItem_android_lStar = 10374;
        public static final int ColorStateListItem_lStar = 10375;
        /**
         * The tl_ prefix stays part of each name. This block runs from 10376 to 10408, 33 entries.
         * The underscores inside names such as tl_indicator_margin_left belong to the attribute
         * name and are not separators between groups.
         */
        public static final int CommonTabLayout_tl_divider_color = 10376;
        public static final int CommonTabLayout_tl_divider_padding = 10377;
        public static final int CommonTabLayout_tl_divider_width = 10378;
        public static final int CommonTabLayout_tl_iconGravity = 10379;
        public static final int CommonTabLayout_tl_iconHeight = 10380;
        public static final int CommonTabLayout_tl_iconMargin = 10381;
        public static final int CommonTabLayout_tl_iconVisible = 10382;
        public static final int CommonTabLayout_tl_iconWidth = 10383;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 10384;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 10385;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 10386;
        public static final int CommonTabLayout_tl_indicator_color = 10387;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 10388;
        public static final int CommonTabLayout_tl_indicator_gravity = 10389;
        public static final int CommonTabLayout_tl_indicator_height = 10390;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 10391;
        public static final int CommonTabLayout_tl_indicator_margin_left = 10392;
        public static final int CommonTabLayout_tl_indicator_margin_right = 10393;
        public static final int CommonTabLayout_tl_indicator_margin_top = 10394;
        public static final int CommonTabLayout_tl_indicator_style = 10395;
        public static final int CommonTabLayout_tl_indicator_width = 10396;
        public static final int CommonTabLayout_tl_tab_padding = 10397;
        public static final int CommonTabLayout_tl_tab_space_equal = 10398;
        public static final int CommonTabLayout_tl_tab_width = 10399;
        public static final int CommonTabLayout_tl_textAllCaps = 10400;
        public static final int CommonTabLayout_tl_textBold = 10401;
        public static final int CommonTabLayout_tl_textSelectColor = 10402;
        public static final int CommonTabLayout_tl_textSelectSize = 10403;
        public static final int CommonTabLayout_tl_textUnselectColor = 10404;
        public static final int CommonTabLayout_tl_textsize = 10405;
        public static final int CommonTabLayout_tl_underline_color = 10406;
        public static final int CommonTabLayout_tl_underline_gravity = 10407;
        public static final int CommonTabLayout_tl_underline_height = 10408;
        public static final int CompoundButton_android_button = 10409;
        public static final int CompoundButton_buttonCompat = 10410;
        public static final int CompoundButton_buttonTint = 10411;
        public static final int CompoundButton_buttonTintMode = 10412;
        /**
         * The numbering jumps here from 10412 (CompoundButton_buttonTintMode) to 10523. That is
         * 110 unused values within this class. This is why the values cannot be found from each
         * other by counting entries.
         */
        public static final int ConstraintEditText_cet_et_bg = 10523;
        public static final int ConstraintEditText_cet_et_cursorVisible = 10524;
        public static final int ConstraintEditText_cet_et_drawablePadding = 10525;
        public static final int ConstraintEditText_cet_et_focusable = 10526;
        public static final int ConstraintEditText_cet_et_hint_text = 10527;
        public static final int ConstraintEditText_cet_et_hint_text_size = 10528;
        public static final int ConstraintEditText_cet_et_left_drawable = 10529;
        public static final int ConstraintEditText_cet_et_marginLeft = 10530;
        public static final int ConstraintEditText_cet_et_marginRight = 10531;
        public static final int ConstraintEditText_cet_et_paddingLeft = 10532;
        public static final int ConstraintEditText_cet_et_text = 10533;
        public static final int ConstraintEditText_cet_et_text_color = 10534;
        public static final int ConstraintEditText_cet_et_text_hint_color = 10535;
        public static final int ConstraintEditText_cet_et_text_size = 10536;
        public static final int ConstraintEditText_cet_iv_height = 10537;
        public static final int ConstraintEditText_cet_iv_marginRight = 10538;
        public static final int ConstraintEditText_cet_iv_padding = 10539;
        public static final int ConstraintEditText_cet_iv_src = 10540;
        public static final int ConstraintEditText_cet_iv_width = 10541;
        /**
         * ConstraintLayout_Layout is the largest block here, from 10542 to 10632, 91 entries. It
         * mixes android_ entries, layout_ entries and flow_ entries under one prefix. Matching on
         * the ConstraintLayout_Layout prefix alone picks up all three kinds.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 10542;
        public static final int ConstraintLayout_Layout_android_maxHeight = 10543;
        public static final int ConstraintLayout_Layout_android_maxWidth = 10544;
        public static final int ConstraintLayout_Layout_android_minHeight = 10545;
        public static final int ConstraintLayout_Layout_android_minWidth = 10546;
        public static final int ConstraintLayout_Layout_android_orientation = 10547;
        public static final int ConstraintLayout_Layout_android_padding = 10548;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 10549;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 10550;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 10551;
        public static final int ConstraintLayout_Layout_android_paddingRight = 10552;
        public static final int ConstraintLayout_Layout_android_paddingStart = 10553;
        public static final int ConstraintLayout_Layout_android_paddingTop = 10554;
        public static final int ConstraintLayout_Layout_android_visibility = 10555;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10556;
        public static final int ConstraintLayout_Layout_barrierDirection = 10557;
        public static final int ConstraintLayout_Layout_barrierMargin = 10558;
        public static final int ConstraintLayout_Layout_chainUseRtl = 10559;
        public static final int ConstraintLayout_Layout_constraintSet = 10560;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10561;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 10562;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10563;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10564;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10565;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10566;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10567;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 10568;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 10569;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10570;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10571;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10572;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10573;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10574;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10575;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 10576;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 10577;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 10578;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 10579;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 10580;
        public static final int ConstraintLayout_Layout_layoutDescription = 10581;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10582;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10583;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 10584;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 10585;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10586;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10587;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10588;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 10589;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10590;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10591;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10592;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10593;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10594;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10595;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10596;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10597;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10598;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10599;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10600;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10601;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10602;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10603;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10604;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10605;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10606;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 10607;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 10608;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 10609;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 10610;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 10611;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 10612;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 10613;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 10614;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 10615;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10616;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 10617;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 10618;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 10619;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 10620;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 10621;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 10622;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 10623;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 10624;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 10625;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 10626;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 10627;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 10628;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 10629;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 10630;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 10631;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 10632;
        /**
         * ConstraintLayout_placeholder is a separate set from ConstraintLayout_Layout despite the
         * shared leading word. Its entries, 10633 and 10634, directly follow the last
         * ConstraintLayout_Layout value.
         */
        public static final int ConstraintLayout_placeholder_content = 10633;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10634;
        /**
         * ConstraintSet repeats several attribute names that also appear under
         * ConstraintLayout_Layout with different values. For example, android_elevation is 10636
         * here but 10542 there, and android_maxHeight is 10646 here but 10543 there. The type
         * prefix decides which constant applies.
         */
        public static final int ConstraintSet_android_alpha = 10635;
        public static final int ConstraintSet_android_elevation = 10636;
        public static final int ConstraintSet_android_id = 10637;
        public static final int ConstraintSet_android_layout_height = 10638;
        public static final int ConstraintSet_android_layout_marginBottom = 10639;
        public static final int ConstraintSet_android_layout_marginEnd = 10640;
        public static final int ConstraintSet_android_layout_marginLeft = 10641;
        public static final int ConstraintSet_android_layout_marginRight = 10642;
        public static final int ConstraintSet_android_layout_marginStart = 10643;
        public static final int ConstraintSet_android_layout_marginTop = 10644;
        public static final int ConstraintSet_android_layout_width = 10645;
        public static final int ConstraintSet_android_maxHeight = 10646;
    }
}
