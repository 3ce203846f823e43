package com.pririvel.seller.user;

/**
 * Final holder class with no instance members; its values are reached only through the nested
 * class below.
 */
public final class R2 {
    /**
     * Every field here is public static final int with a literal initializer, so each is a
     * compile-time constant. Java copies such values into every class that reads them. Changing a
     * number here has no effect on already-compiled callers until they are recompiled too. Because
     * they are constants, these fields can also be used as switch case labels and annotation
     * element values, which a non-final or computed field could not.
     */
    public static final class styleable {
        /**
         * Values in this block run without gaps from 11205 up to 11547, and no two entries share a
         * number. A new entry must take an unused value. If two equal constants were used as case
         * labels in one switch, that switch would fail to compile as a duplicate case.
         */
        public static final int MaterialProgressBar_mpb_progressTint = 11205;
        public static final int MaterialProgressBar_mpb_progressTintMode = 11206;
        public static final int MaterialProgressBar_mpb_secondaryProgressTint = 11207;
        public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 11208;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 11209;
        public static final int MaterialProgressBar_mpb_showProgressBackground = 11210;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 11211;
        public static final int MaterialRadioButton_buttonTint = 11212;
        public static final int MaterialRadioButton_useMaterialThemeColors = 11213;
        /**
         * The same trailing attribute name appears under several prefixes, each with its own
         * number. For shapeAppearance these are 11214 here, 11310 for
         * NavigationBarActiveIndicator, 11333 for NavigationRailView, 11364 for NavigationView and
         * 11542 for ShapeableImageView. One constant cannot stand in for another with the same
         * suffix.
         */
        public static final int MaterialShape_shapeAppearance = 11214;
        public static final int MaterialShape_shapeAppearanceOverlay = 11215;
        public static final int MaterialSwitch_thumbIcon = 11216;
        public static final int MaterialSwitch_thumbIconSize = 11217;
        public static final int MaterialSwitch_thumbIconTint = 11218;
        public static final int MaterialSwitch_thumbIconTintMode = 11219;
        public static final int MaterialSwitch_trackDecoration = 11220;
        public static final int MaterialSwitch_trackDecorationTint = 11221;
        public static final int MaterialSwitch_trackDecorationTintMode = 11222;
        public static final int MaterialTextAppearance_android_letterSpacing = 11223;
        /**
         * The names differ only by the android_ segment, yet this entry (11225) and the one above
         * (11224) are separate constants. Dropping or adding that segment when writing a name
         * selects a different value.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 11224;
        public static final int MaterialTextAppearance_lineHeight = 11225;
        public static final int MaterialTextView_android_lineHeight = 11226;
        public static final int MaterialTextView_android_textAppearance = 11227;
        public static final int MaterialTextView_lineHeight = 11228;
        public static final int MaterialTimePicker_backgroundTint = 11229;
        public static final int MaterialTimePicker_clockIcon = 11230;
        public static final int MaterialTimePicker_keyboardIcon = 11231;
        public static final int MaterialToolbar_logoAdjustViewBounds = 11232;
        public static final int MaterialToolbar_logoScaleType = 11233;
        public static final int MaterialToolbar_navigationIconTint = 11234;
        public static final int MaterialToolbar_subtitleCentered = 11235;
        public static final int MaterialToolbar_titleCentered = 11236;
        public static final int MenuGroup_android_checkableBehavior = 11237;
        public static final int MenuGroup_android_enabled = 11238;
        public static final int MenuGroup_android_id = 11239;
        public static final int MenuGroup_android_menuCategory = 11240;
        public static final int MenuGroup_android_orderInCategory = 11241;
        public static final int MenuGroup_android_visible = 11242;
        public static final int MenuItem_actionLayout = 11243;
        public static final int MenuItem_actionProviderClass = 11244;
        public static final int MenuItem_actionViewClass = 11245;
        public static final int MenuItem_alphabeticModifiers = 11246;
        public static final int MenuItem_android_alphabeticShortcut = 11247;
        public static final int MenuItem_android_checkable = 11248;
        public static final int MenuItem_android_checked = 11249;
        public static final int MenuItem_android_enabled = 11250;
        public static final int MenuItem_android_icon = 11251;
        public static final int MenuItem_android_id = 11252;
        public static final int MenuItem_android_menuCategory = 11253;
        public static final int MenuItem_android_numericShortcut = 11254;
        public static final int MenuItem_android_onClick = 11255;
        public static final int MenuItem_android_orderInCategory = 11256;
        public static final int MenuItem_android_title = 11257;
        public static final int MenuItem_android_titleCondensed = 11258;
        public static final int MenuItem_android_visible = 11259;
        public static final int MenuItem_contentDescription = 11260;
        public static final int MenuItem_iconTint = 11261;
        public static final int MenuItem_iconTintMode = 11262;
        public static final int MenuItem_numericModifiers = 11263;
        public static final int MenuItem_showAsAction = 11264;
        public static final int MenuItem_tooltipText = 11265;
        public static final int MenuView_android_headerBackground = 11266;
        public static final int MenuView_android_horizontalDivider = 11267;
        public static final int MenuView_android_itemBackground = 11268;
        public static final int MenuView_android_itemIconDisabledAlpha = 11269;
        public static final int MenuView_android_itemTextAppearance = 11270;
        public static final int MenuView_android_verticalDivider = 11271;
        public static final int MenuView_android_windowAnimationStyle = 11272;
        public static final int MenuView_preserveIconSpacing = 11273;
        public static final int MenuView_subMenuArrow = 11274;
        public static final int MockView_mock_diagonalsColor = 11275;
        public static final int MockView_mock_label = 11276;
        public static final int MockView_mock_labelBackgroundColor = 11277;
        public static final int MockView_mock_labelColor = 11278;
        public static final int MockView_mock_showDiagonals = 11279;
        public static final int MockView_mock_showLabel = 11280;
        public static final int Motion_animate_relativeTo = 11281;
        public static final int Motion_drawPath = 11282;
        public static final int Motion_motionPathRotate = 11283;
        public static final int Motion_motionStagger = 11284;
        public static final int Motion_pathMotionArc = 11285;
        public static final int Motion_transitionEasing = 11286;
        public static final int MotionHelper_onHide = 11287;
        public static final int MotionHelper_onShow = 11288;
        public static final int MotionLayout_applyMotionScene = 11289;
        public static final int MotionLayout_currentState = 11290;
        public static final int MotionLayout_layoutDescription = 11291;
        public static final int MotionLayout_motionDebug = 11292;
        public static final int MotionLayout_motionProgress = 11293;
        public static final int MotionLayout_showPaths = 11294;
        public static final int MotionScene_defaultDuration = 11295;
        public static final int MotionScene_layoutDuringTransition = 11296;
        public static final int MotionTelltales_telltales_tailColor = 11297;
        public static final int MotionTelltales_telltales_tailScale = 11298;
        public static final int MotionTelltales_telltales_velocityMode = 11299;
        public static final int MsgView_mv_backgroundColor = 11300;
        public static final int MsgView_mv_cornerRadius = 11301;
        public static final int MsgView_mv_isRadiusHalfHeight = 11302;
        public static final int MsgView_mv_isWidthHeightEqual = 11303;
        public static final int MsgView_mv_strokeColor = 11304;
        public static final int MsgView_mv_strokeWidth = 11305;
        public static final int NavigationBarActiveIndicator_android_color = 11306;
        public static final int NavigationBarActiveIndicator_android_height = 11307;
        public static final int NavigationBarActiveIndicator_android_width = 11308;
        public static final int NavigationBarActiveIndicator_marginHorizontal = 11309;
        public static final int NavigationBarActiveIndicator_shapeAppearance = 11310;
        public static final int NavigationBarView_activeIndicatorLabelPadding = 11311;
        public static final int NavigationBarView_backgroundTint = 11312;
        public static final int NavigationBarView_elevation = 11313;
        public static final int NavigationBarView_itemActiveIndicatorStyle = 11314;
        public static final int NavigationBarView_itemBackground = 11315;
        public static final int NavigationBarView_itemIconSize = 11316;
        public static final int NavigationBarView_itemIconTint = 11317;
        public static final int NavigationBarView_itemPaddingBottom = 11318;
        public static final int NavigationBarView_itemPaddingTop = 11319;
        public static final int NavigationBarView_itemRippleColor = 11320;
        public static final int NavigationBarView_itemTextAppearanceActive = 11321;
        public static final int NavigationBarView_itemTextAppearanceActiveBoldEnabled = 11322;
        public static final int NavigationBarView_itemTextAppearanceInactive = 11323;
        public static final int NavigationBarView_itemTextColor = 11324;
        public static final int NavigationBarView_labelVisibilityMode = 11325;
        /**
         * The menu entry gets 11326 here and 11363 under NavigationView_. Each group keeps its own
         * number for an attribute with the same name.
         */
        public static final int NavigationBarView_menu = 11326;
        public static final int NavigationRailView_headerLayout = 11327;
        public static final int NavigationRailView_itemMinHeight = 11328;
        public static final int NavigationRailView_menuGravity = 11329;
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 11330;
        public static final int NavigationRailView_paddingStartSystemWindowInsets = 11331;
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 11332;
        public static final int NavigationRailView_shapeAppearance = 11333;
        public static final int NavigationRailView_shapeAppearanceOverlay = 11334;
        public static final int NavigationView_android_background = 11335;
        public static final int NavigationView_android_fitsSystemWindows = 11336;
        public static final int NavigationView_android_layout_gravity = 11337;
        public static final int NavigationView_android_maxWidth = 11338;
        public static final int NavigationView_bottomInsetScrimEnabled = 11339;
        public static final int NavigationView_dividerInsetEnd = 11340;
        public static final int NavigationView_dividerInsetStart = 11341;
        public static final int NavigationView_drawerLayoutCornerSize = 11342;
        public static final int NavigationView_elevation = 11343;
        public static final int NavigationView_headerLayout = 11344;
        public static final int NavigationView_itemBackground = 11345;
        public static final int NavigationView_itemHorizontalPadding = 11346;
        public static final int NavigationView_itemIconPadding = 11347;
        public static final int NavigationView_itemIconSize = 11348;
        public static final int NavigationView_itemIconTint = 11349;
        public static final int NavigationView_itemMaxLines = 11350;
        public static final int NavigationView_itemRippleColor = 11351;
        public static final int NavigationView_itemShapeAppearance = 11352;
        public static final int NavigationView_itemShapeAppearanceOverlay = 11353;
        public static final int NavigationView_itemShapeFillColor = 11354;
        public static final int NavigationView_itemShapeInsetBottom = 11355;
        public static final int NavigationView_itemShapeInsetEnd = 11356;
        public static final int NavigationView_itemShapeInsetStart = 11357;
        public static final int NavigationView_itemShapeInsetTop = 11358;
        public static final int NavigationView_itemTextAppearance = 11359;
        public static final int NavigationView_itemTextAppearanceActiveBoldEnabled = 11360;
        public static final int NavigationView_itemTextColor = 11361;
        public static final int NavigationView_itemVerticalPadding = 11362;
        public static final int NavigationView_menu = 11363;
        public static final int NavigationView_shapeAppearance = 11364;
        public static final int NavigationView_shapeAppearanceOverlay = 11365;
        public static final int NavigationView_subheaderColor = 11366;
        public static final int NavigationView_subheaderInsetEnd = 11367;
        public static final int NavigationView_subheaderInsetStart = 11368;
        public static final int NavigationView_subheaderTextAppearance = 11369;
        public static final int NavigationView_topInsetScrimEnabled = 11370;
        /**
         * The same attribute name also appears under ScrollView_ with the value 11457. The two are
         * distinct and are not interchangeable.
         */
        public static final int NestedScrollView_onScrollChangeCommand = 11371;
        public static final int OnClick_clickAction = 11372;
        public static final int OnClick_targetId = 11373;
        public static final int OnSwipe_dragDirection = 11374;
        public static final int OnSwipe_dragScale = 11375;
        public static final int OnSwipe_dragThreshold = 11376;
        public static final int OnSwipe_limitBoundsTo = 11377;
        public static final int OnSwipe_maxAcceleration = 11378;
        public static final int OnSwipe_maxVelocity = 11379;
        public static final int OnSwipe_moveWhenScrollAtTop = 11380;
        public static final int OnSwipe_nestedScrollFlags = 11381;
        public static final int OnSwipe_onTouchUp = 11382;
        public static final int OnSwipe_touchAnchorId = 11383;
        public static final int OnSwipe_touchAnchorSide = 11384;
        public static final int OnSwipe_touchRegionId = 11385;
        public static final int PTRListDataView_canLoadMore = 11386;
        public static final int PTRListDataView_canRefresh = 11387;
        /**
         * The prefix before the attribute can itself contain an underscore, as in
         * PercentLayout_Layout and ScrollingViewBehavior_Layout. Splitting a name at its first
         * underscore does not reliably separate the group from the attribute.
         */
        public static final int PercentLayout_Layout_layout_heightPercent = 11388;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 11389;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 11390;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 11391;
        public static final int PercentLayout_Layout_layout_marginPercent = 11392;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 11393;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 11394;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 11395;
        public static final int PercentLayout_Layout_layout_widthPercent = 11396;
        /**
         * This entry is listed before the three PopupWindow_ entries but holds 11400, after their
         * 11397 to 11399. Numeric order therefore does not always follow listing order. Code must
         * not assume that a later line has a larger value, or that a range between two names
         * covers everything listed between them.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 11400;
        /**
         * These three values, 11397 to 11399, sit directly below 11400 above. Renumbering either
         * group in isolation can produce a clash with the other.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 11397;
        public static final int PopupWindow_android_popupBackground = 11398;
        public static final int PopupWindow_overlapAnchor = 11399;
        public static final int Preference_useStockLayout = 11401;
        public static final int PropertySet_android_alpha = 11402;
        public static final int PropertySet_android_visibility = 11403;
        public static final int PropertySet_layout_constraintTag = 11404;
        public static final int PropertySet_motionProgress = 11405;
        public static final int PropertySet_visibilityMode = 11406;
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 11407;
        public static final int PtrFrameLayout_ptr_content = 11408;
        public static final int PtrFrameLayout_ptr_duration_to_close = 11409;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 11410;
        public static final int PtrFrameLayout_ptr_header = 11411;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 11412;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 11413;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 11414;
        public static final int PtrFrameLayout_ptr_resistance = 11415;
        public static final int RadialViewGroup_materialCircleRadius = 11416;
        public static final int RadioGroup_onCheckedChangedCommand = 11417;
        public static final int RangeSlider_minSeparation = 11418;
        public static final int RangeSlider_values = 11419;
        public static final int RecycleListView_paddingBottomNoButtons = 11420;
        public static final int RecycleListView_paddingTopNoTitle = 11421;
        public static final int RecyclerView_android_clipToPadding = 11422;
        public static final int RecyclerView_android_descendantFocusability = 11423;
        public static final int RecyclerView_android_orientation = 11424;
        public static final int RecyclerView_fastScrollEnabled = 11425;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11426;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11427;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11428;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11429;
        public static final int RecyclerView_itemAnimator = 11430;
        public static final int RecyclerView_itemBinding = 11431;
        public static final int RecyclerView_layoutManager = 11432;
        public static final int RecyclerView_lineManager = 11433;
        public static final int RecyclerView_reverseLayout = 11434;
        public static final int RecyclerView_spanCount = 11435;
        public static final int RecyclerView_stackFromEnd = 11436;
        public static final int ScrimInsetsFrameLayout_insetForeground = 11437;
        public static final int ScrollTabLayout_tl_divider_color = 11438;
        public static final int ScrollTabLayout_tl_divider_padding = 11439;
        public static final int ScrollTabLayout_tl_divider_width = 11440;
        public static final int ScrollTabLayout_tl_indicator_drawable = 11441;
        public static final int ScrollTabLayout_tl_indicator_gravity = 11442;
        public static final int ScrollTabLayout_tl_indicator_height = 11443;
        public static final int ScrollTabLayout_tl_indicator_width = 11444;
        public static final int ScrollTabLayout_tl_tab_padding = 11445;
        public static final int ScrollTabLayout_tl_tab_space_equal = 11446;
        public static final int ScrollTabLayout_tl_tab_width = 11447;
        public static final int ScrollTabLayout_tl_textAllCaps = 11448;
        public static final int ScrollTabLayout_tl_textBold = 11449;
        public static final int ScrollTabLayout_tl_textSelectColor = 11450;
        public static final int ScrollTabLayout_tl_textSelectSize = 11451;
        public static final int ScrollTabLayout_tl_textUnselectColor = 11452;
        public static final int ScrollTabLayout_tl_textsize = 11453;
        public static final int ScrollTabLayout_tl_underline_color = 11454;
        public static final int ScrollTabLayout_tl_underline_gravity = 11455;
        public static final int ScrollTabLayout_tl_underline_height = 11456;
        public static final int ScrollView_onScrollChangeCommand = 11457;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11458;
        public static final int SearchBar_android_hint = 11459;
        public static final int SearchBar_android_text = 11460;
        public static final int SearchBar_android_textAppearance = 11461;
        public static final int SearchBar_backgroundTint = 11462;
        public static final int SearchBar_defaultMarginsEnabled = 11463;
        public static final int SearchBar_defaultScrollFlagsEnabled = 11464;
        public static final int SearchBar_elevation = 11465;
        public static final int SearchBar_forceDefaultNavigationOnClickListener = 11466;
        public static final int SearchBar_hideNavigationIcon = 11467;
        public static final int SearchBar_navigationIconTint = 11468;
        public static final int SearchBar_strokeColor = 11469;
        public static final int SearchBar_strokeWidth = 11470;
        public static final int SearchBar_tintNavigationIcon = 11471;
        public static final int SearchView_android_focusable = 11472;
        public static final int SearchView_android_hint = 11473;
        public static final int SearchView_android_imeOptions = 11474;
        public static final int SearchView_android_inputType = 11475;
        public static final int SearchView_android_maxWidth = 11476;
        public static final int SearchView_android_text = 11477;
        public static final int SearchView_android_textAppearance = 11478;
        public static final int SearchView_animateMenuItems = 11479;
        public static final int SearchView_animateNavigationIcon = 11480;
        public static final int SearchView_autoShowKeyboard = 11481;
        public static final int SearchView_backHandlingEnabled = 11482;
        public static final int SearchView_backgroundTint = 11483;
        public static final int SearchView_closeIcon = 11484;
        public static final int SearchView_commitIcon = 11485;
        public static final int SearchView_defaultQueryHint = 11486;
        public static final int SearchView_goIcon = 11487;
        public static final int SearchView_headerLayout = 11488;
        public static final int SearchView_hideNavigationIcon = 11489;
        public static final int SearchView_iconifiedByDefault = 11490;
        public static final int SearchView_layout = 11491;
        public static final int SearchView_queryBackground = 11492;
        public static final int SearchView_queryHint = 11493;
        public static final int SearchView_searchHintIcon = 11494;
        public static final int SearchView_searchIcon = 11495;
        public static final int SearchView_searchPrefixText = 11496;
        public static final int SearchView_submitBackground = 11497;
        public static final int SearchView_suggestionRowLayout = 11498;
        public static final int SearchView_useDrawerArrowDrawable = 11499;
        public static final int SearchView_voiceIcon = 11500;
        /**
         * The tl_ attributes are declared both here and under ScrollTabLayout_ with different
         * values, for example tl_divider_color at 11504 here against 11438 there. Code that reads
         * one group must use that group's constants.
         */
        public static final int SegmentTabLayout_tl_bar_color = 11501;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 11502;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 11503;
        public static final int SegmentTabLayout_tl_divider_color = 11504;
        public static final int SegmentTabLayout_tl_divider_padding = 11505;
        public static final int SegmentTabLayout_tl_divider_width = 11506;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 11507;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 11508;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 11509;
        public static final int SegmentTabLayout_tl_indicator_color = 11510;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 11511;
        public static final int SegmentTabLayout_tl_indicator_height = 11512;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 11513;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 11514;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 11515;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 11516;
        public static final int SegmentTabLayout_tl_tab_padding = 11517;
        public static final int SegmentTabLayout_tl_tab_space_equal = 11518;
        public static final int SegmentTabLayout_tl_tab_width = 11519;
        public static final int SegmentTabLayout_tl_textAllCaps = 11520;
        public static final int SegmentTabLayout_tl_textBold = 11521;
        public static final int SegmentTabLayout_tl_textSelectColor = 11522;
        public static final int SegmentTabLayout_tl_textUnselectColor = 11523;
        public static final int SegmentTabLayout_tl_textsize = 11524;
        public static final int ShapeAppearance_cornerFamily = 11525;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 11526;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 11527;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 11528;
        public static final int ShapeAppearance_cornerFamilyTopRight = 11529;
        public static final int ShapeAppearance_cornerSize = 11530;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 11531;
        public static final int ShapeAppearance_cornerSizeBottomRight = 11532;
        public static final int ShapeAppearance_cornerSizeTopLeft = 11533;
        public static final int ShapeAppearance_cornerSizeTopRight = 11534;
        public static final int ShapeableImageView_contentPadding = 11535;
        public static final int ShapeableImageView_contentPaddingBottom = 11536;
        public static final int ShapeableImageView_contentPaddingEnd = 11537;
        public static final int ShapeableImageView_contentPaddingLeft = 11538;
        public static final int ShapeableImageView_contentPaddingRight = 11539;
        public static final int ShapeableImageView_contentPaddingStart = 11540;
        public static final int ShapeableImageView_contentPaddingTop = 11541;
        public static final int ShapeableImageView_shapeAppearance = 11542;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 11543;
        public static final int ShapeableImageView_strokeColor = 11544;
        public static final int ShapeableImageView_strokeWidth = 11545;
        /**
         * Last entry in the block, holding the highest value, 11547. A value added after it that
         * continues the sequence would be 11548.
         */
        public static final int SideSheetBehavior_Layout_android_elevation = 11546;
        public static final int SideSheetBehavior_Layout_android_maxHeight = 11547;
    }
}
