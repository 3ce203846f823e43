package com.pririvel.seller.user;

/**
 * All fields are public static final ints set from literals, so Java treats them as compile-time
 * constants and copies the values into every class that reads them. Changing a number here has no
 * effect on already compiled callers until they are rebuilt too. Because they are constants, they
 * can also appear in annotation arguments and switch case labels, where a plain static field could
 * not.
 */
public final class R2 {
    /**
     * Every value shown in this nested class is distinct, from 10413 up to 10866. The numbers are
     * grouped by name prefix, and each group takes one unbroken run.
     */
    public static final class styleable {
        /**
         * ConstraintSet_ entries run without gaps from 10647 (maxWidth) to 10746
         * (transitionPathRotate), which is 100 entries, in the same order as they are listed.
         * Adding one in the middle shifts every later value in the group.
         */
        public static final int ConstraintSet_android_maxWidth = 10647;

        public static final int ConstraintSet_android_minHeight = 10648;

        public static final int ConstraintSet_android_minWidth = 10649;

        public static final int ConstraintSet_android_orientation = 10650;

        public static final int ConstraintSet_android_pivotX = 10651;

        public static final int ConstraintSet_android_pivotY = 10652;

        public static final int ConstraintSet_android_rotation = 10653;

        public static final int ConstraintSet_android_rotationX = 10654;

        public static final int ConstraintSet_android_rotationY = 10655;

        public static final int ConstraintSet_android_scaleX = 10656;

        public static final int ConstraintSet_android_scaleY = 10657;

        public static final int ConstraintSet_android_transformPivotX = 10658;

        public static final int ConstraintSet_android_transformPivotY = 10659;

        public static final int ConstraintSet_android_translationX = 10660;

        public static final int ConstraintSet_android_translationY = 10661;

        public static final int ConstraintSet_android_translationZ = 10662;

        public static final int ConstraintSet_android_visibility = 10663;

        public static final int ConstraintSet_animate_relativeTo = 10664;

        public static final int ConstraintSet_barrierAllowsGoneWidgets = 10665;

        public static final int ConstraintSet_barrierDirection = 10666;

        public static final int ConstraintSet_barrierMargin = 10667;

        public static final int ConstraintSet_chainUseRtl = 10668;

        public static final int ConstraintSet_constraint_referenced_ids = 10669;

        public static final int ConstraintSet_constraint_referenced_tags = 10670;

        public static final int ConstraintSet_deriveConstraintsFrom = 10671;

        public static final int ConstraintSet_drawPath = 10672;

        public static final int ConstraintSet_flow_firstHorizontalBias = 10673;

        public static final int ConstraintSet_flow_firstHorizontalStyle = 10674;

        public static final int ConstraintSet_flow_firstVerticalBias = 10675;

        public static final int ConstraintSet_flow_firstVerticalStyle = 10676;

        public static final int ConstraintSet_flow_horizontalAlign = 10677;

        public static final int ConstraintSet_flow_horizontalBias = 10678;

        public static final int ConstraintSet_flow_horizontalGap = 10679;

        public static final int ConstraintSet_flow_horizontalStyle = 10680;

        public static final int ConstraintSet_flow_lastHorizontalBias = 10681;

        public static final int ConstraintSet_flow_lastHorizontalStyle = 10682;

        public static final int ConstraintSet_flow_lastVerticalBias = 10683;

        public static final int ConstraintSet_flow_lastVerticalStyle = 10684;

        public static final int ConstraintSet_flow_maxElementsWrap = 10685;

        public static final int ConstraintSet_flow_verticalAlign = 10686;

        public static final int ConstraintSet_flow_verticalBias = 10687;

        public static final int ConstraintSet_flow_verticalGap = 10688;

        public static final int ConstraintSet_flow_verticalStyle = 10689;

        public static final int ConstraintSet_flow_wrapMode = 10690;

        public static final int ConstraintSet_layout_constrainedHeight = 10691;

        public static final int ConstraintSet_layout_constrainedWidth = 10692;

        public static final int ConstraintSet_layout_constraintBaseline_creator = 10693;

        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 10694;

        public static final int ConstraintSet_layout_constraintBottom_creator = 10695;

        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 10696;

        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 10697;

        public static final int ConstraintSet_layout_constraintCircle = 10698;

        public static final int ConstraintSet_layout_constraintCircleAngle = 10699;

        public static final int ConstraintSet_layout_constraintCircleRadius = 10700;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 10701;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 10702;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 10703;

        public static final int ConstraintSet_layout_constraintGuide_begin = 10704;

        public static final int ConstraintSet_layout_constraintGuide_end = 10705;

        public static final int ConstraintSet_layout_constraintGuide_percent = 10706;

        public static final int ConstraintSet_layout_constraintHeight_default = 10707;

        public static final int ConstraintSet_layout_constraintHeight_max = 10708;

        public static final int ConstraintSet_layout_constraintHeight_min = 10709;

        public static final int ConstraintSet_layout_constraintHeight_percent = 10710;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 10711;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 10712;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 10713;

        public static final int ConstraintSet_layout_constraintLeft_creator = 10714;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 10715;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 10716;

        public static final int ConstraintSet_layout_constraintRight_creator = 10717;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 10718;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 10719;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 10720;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 10721;

        public static final int ConstraintSet_layout_constraintTag = 10722;

        public static final int ConstraintSet_layout_constraintTop_creator = 10723;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 10724;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 10725;

        public static final int ConstraintSet_layout_constraintVertical_bias = 10726;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 10727;

        public static final int ConstraintSet_layout_constraintVertical_weight = 10728;

        public static final int ConstraintSet_layout_constraintWidth_default = 10729;

        public static final int ConstraintSet_layout_constraintWidth_max = 10730;

        public static final int ConstraintSet_layout_constraintWidth_min = 10731;

        public static final int ConstraintSet_layout_constraintWidth_percent = 10732;

        public static final int ConstraintSet_layout_editor_absoluteX = 10733;

        public static final int ConstraintSet_layout_editor_absoluteY = 10734;

        public static final int ConstraintSet_layout_goneMarginBottom = 10735;

        public static final int ConstraintSet_layout_goneMarginEnd = 10736;

        public static final int ConstraintSet_layout_goneMarginLeft = 10737;

        public static final int ConstraintSet_layout_goneMarginRight = 10738;

        public static final int ConstraintSet_layout_goneMarginStart = 10739;

        public static final int ConstraintSet_layout_goneMarginTop = 10740;

        public static final int ConstraintSet_motionProgress = 10741;

        public static final int ConstraintSet_motionStagger = 10742;

        public static final int ConstraintSet_pathMotionArc = 10743;

        public static final int ConstraintSet_pivotAnchor = 10744;

        public static final int ConstraintSet_transitionEasing = 10745;

        public static final int ConstraintSet_transitionPathRotate = 10746;

        /**
         * Order in this file is alphabetical by name, not by value. The Constraint_ entries come
         * after ConstraintSet_ but hold lower numbers, 10413 to 10522, which is 110 entries. Never
         * work out a value from its position in the listing.
         */
        public static final int Constraint_android_alpha = 10413;

        public static final int Constraint_android_elevation = 10414;

        public static final int Constraint_android_id = 10415;

        /**
         * Each name is its group prefix plus an attribute name, so the same attribute can appear
         * in several groups under different numbers. For example, android_maxWidth is 10425 under
         * Constraint_ and 10647 under ConstraintSet_. Always use the constant of the group being
         * read.
         */
        public static final int Constraint_android_layout_height = 10416;

        public static final int Constraint_android_layout_marginBottom = 10417;

        public static final int Constraint_android_layout_marginEnd = 10418;

        public static final int Constraint_android_layout_marginLeft = 10419;

        public static final int Constraint_android_layout_marginRight = 10420;

        public static final int Constraint_android_layout_marginStart = 10421;

        public static final int Constraint_android_layout_marginTop = 10422;

        public static final int Constraint_android_layout_width = 10423;

        public static final int Constraint_android_maxHeight = 10424;

        public static final int Constraint_android_maxWidth = 10425;

        public static final int Constraint_android_minHeight = 10426;

        public static final int Constraint_android_minWidth = 10427;

        public static final int Constraint_android_orientation = 10428;

        public static final int Constraint_android_rotation = 10429;

        public static final int Constraint_android_rotationX = 10430;

        public static final int Constraint_android_rotationY = 10431;

        public static final int Constraint_android_scaleX = 10432;

        public static final int Constraint_android_scaleY = 10433;

        public static final int Constraint_android_transformPivotX = 10434;

        public static final int Constraint_android_transformPivotY = 10435;

        public static final int Constraint_android_translationX = 10436;

        public static final int Constraint_android_translationY = 10437;

        public static final int Constraint_android_translationZ = 10438;

        public static final int Constraint_android_visibility = 10439;

        public static final int Constraint_animate_relativeTo = 10440;

        public static final int Constraint_barrierAllowsGoneWidgets = 10441;

        public static final int Constraint_barrierDirection = 10442;

        public static final int Constraint_barrierMargin = 10443;

        public static final int Constraint_chainUseRtl = 10444;

        public static final int Constraint_constraint_referenced_ids = 10445;

        public static final int Constraint_constraint_referenced_tags = 10446;

        public static final int Constraint_drawPath = 10447;

        public static final int Constraint_flow_firstHorizontalBias = 10448;

        public static final int Constraint_flow_firstHorizontalStyle = 10449;

        public static final int Constraint_flow_firstVerticalBias = 10450;

        public static final int Constraint_flow_firstVerticalStyle = 10451;

        public static final int Constraint_flow_horizontalAlign = 10452;

        public static final int Constraint_flow_horizontalBias = 10453;

        public static final int Constraint_flow_horizontalGap = 10454;

        public static final int Constraint_flow_horizontalStyle = 10455;

        public static final int Constraint_flow_lastHorizontalBias = 10456;

        public static final int Constraint_flow_lastHorizontalStyle = 10457;

        public static final int Constraint_flow_lastVerticalBias = 10458;

        public static final int Constraint_flow_lastVerticalStyle = 10459;

        public static final int Constraint_flow_maxElementsWrap = 10460;

        public static final int Constraint_flow_verticalAlign = 10461;

        public static final int Constraint_flow_verticalBias = 10462;

        public static final int Constraint_flow_verticalGap = 10463;

        public static final int Constraint_flow_verticalStyle = 10464;

        public static final int Constraint_flow_wrapMode = 10465;

        public static final int Constraint_layout_constrainedHeight = 10466;

        public static final int Constraint_layout_constrainedWidth = 10467;

        public static final int Constraint_layout_constraintBaseline_creator = 10468;

        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 10469;

        public static final int Constraint_layout_constraintBottom_creator = 10470;

        public static final int Constraint_layout_constraintBottom_toBottomOf = 10471;

        public static final int Constraint_layout_constraintBottom_toTopOf = 10472;

        public static final int Constraint_layout_constraintCircle = 10473;

        public static final int Constraint_layout_constraintCircleAngle = 10474;

        public static final int Constraint_layout_constraintCircleRadius = 10475;

        public static final int Constraint_layout_constraintDimensionRatio = 10476;

        public static final int Constraint_layout_constraintEnd_toEndOf = 10477;

        public static final int Constraint_layout_constraintEnd_toStartOf = 10478;

        public static final int Constraint_layout_constraintGuide_begin = 10479;

        public static final int Constraint_layout_constraintGuide_end = 10480;

        public static final int Constraint_layout_constraintGuide_percent = 10481;

        public static final int Constraint_layout_constraintHeight_default = 10482;

        public static final int Constraint_layout_constraintHeight_max = 10483;

        public static final int Constraint_layout_constraintHeight_min = 10484;

        public static final int Constraint_layout_constraintHeight_percent = 10485;

        public static final int Constraint_layout_constraintHorizontal_bias = 10486;

        public static final int Constraint_layout_constraintHorizontal_chainStyle = 10487;

        public static final int Constraint_layout_constraintHorizontal_weight = 10488;

        public static final int Constraint_layout_constraintLeft_creator = 10489;

        public static final int Constraint_layout_constraintLeft_toLeftOf = 10490;

        public static final int Constraint_layout_constraintLeft_toRightOf = 10491;

        public static final int Constraint_layout_constraintRight_creator = 10492;

        public static final int Constraint_layout_constraintRight_toLeftOf = 10493;

        public static final int Constraint_layout_constraintRight_toRightOf = 10494;

        public static final int Constraint_layout_constraintStart_toEndOf = 10495;

        public static final int Constraint_layout_constraintStart_toStartOf = 10496;

        public static final int Constraint_layout_constraintTag = 10497;

        public static final int Constraint_layout_constraintTop_creator = 10498;

        public static final int Constraint_layout_constraintTop_toBottomOf = 10499;

        public static final int Constraint_layout_constraintTop_toTopOf = 10500;

        public static final int Constraint_layout_constraintVertical_bias = 10501;

        public static final int Constraint_layout_constraintVertical_chainStyle = 10502;

        public static final int Constraint_layout_constraintVertical_weight = 10503;

        public static final int Constraint_layout_constraintWidth_default = 10504;

        public static final int Constraint_layout_constraintWidth_max = 10505;

        public static final int Constraint_layout_constraintWidth_min = 10506;

        public static final int Constraint_layout_constraintWidth_percent = 10507;

        public static final int Constraint_layout_editor_absoluteX = 10508;

        public static final int Constraint_layout_editor_absoluteY = 10509;

        public static final int Constraint_layout_goneMarginBottom = 10510;

        public static final int Constraint_layout_goneMarginEnd = 10511;

        public static final int Constraint_layout_goneMarginLeft = 10512;

        public static final int Constraint_layout_goneMarginRight = 10513;

        public static final int Constraint_layout_goneMarginStart = 10514;

        public static final int Constraint_layout_goneMarginTop = 10515;

        public static final int Constraint_motionProgress = 10516;

        public static final int Constraint_motionStagger = 10517;

        public static final int Constraint_pathMotionArc = 10518;

        public static final int Constraint_pivotAnchor = 10519;

        public static final int Constraint_transitionEasing = 10520;

        public static final int Constraint_transitionPathRotate = 10521;

        public static final int Constraint_visibilityMode = 10522;

        /**
         * This is the only entry in its group, at 10747. It sits exactly between the
         * ConstraintSet_ run, which ends at 10746, and the CoordinatorLayout_ run, which starts at
         * 10748.
         */
        public static final int ControlDistributeLinearLayout_distribute_event = 10747;

        /**
         * The Layout_ entries sort before keylines by name but hold the later values, 10750 to
         * 10756. CoordinatorLayout_keylines and statusBarBackground come first numerically, at
         * 10748 and 10749.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 10750;

        public static final int CoordinatorLayout_Layout_layout_anchor = 10751;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10752;

        public static final int CoordinatorLayout_Layout_layout_behavior = 10753;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10754;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 10755;

        public static final int CoordinatorLayout_Layout_layout_keyline = 10756;

        public static final int CoordinatorLayout_keylines = 10748;

        public static final int CoordinatorLayout_statusBarBackground = 10749;

        public static final int CustomAttribute_attributeName = 10757;

        public static final int CustomAttribute_customBoolean = 10758;

        public static final int CustomAttribute_customColorDrawableValue = 10759;

        public static final int CustomAttribute_customColorValue = 10760;

        public static final int CustomAttribute_customDimension = 10761;

        public static final int CustomAttribute_customFloatValue = 10762;

        public static final int CustomAttribute_customIntegerValue = 10763;

        public static final int CustomAttribute_customPixelDimension = 10764;

        public static final int CustomAttribute_customStringValue = 10765;

        public static final int CustomBarView_bContentText = 10766;

        public static final int CustomBarView_bImageUrl = 10767;

        public static final int CustomBarView_bIsChecked = 10768;

        public static final int CustomBarView_bPlaceholder = 10769;

        public static final int CustomBarView_bShowIcon = 10770;

        public static final int CustomBarView_bShowSwitchButton = 10771;

        public static final int CustomBarView_bTitleText = 10772;

        public static final int DesignTheme_bottomSheetDialogTheme = 10773;

        public static final int DesignTheme_bottomSheetStyle = 10774;

        public static final int DesignTheme_textColorError = 10775;

        public static final int DrawerArrowToggle_arrowHeadLength = 10776;

        public static final int DrawerArrowToggle_arrowShaftLength = 10777;

        public static final int DrawerArrowToggle_barLength = 10778;

        public static final int DrawerArrowToggle_color = 10779;

        public static final int DrawerArrowToggle_drawableSize = 10780;

        public static final int DrawerArrowToggle_gapBetweenBars = 10781;

        public static final int DrawerArrowToggle_spinBars = 10782;

        public static final int DrawerArrowToggle_thickness = 10783;

        /**
         * A one-entry group at 10784. It is numbered apart from the elevation entries of
         * ExtendedFloatingActionButton_ (10797) and FloatingActionButton_ (10809), even though
         * they share an attribute name.
         */
        public static final int DrawerLayout_elevation = 10784;

        public static final int ExpandableLayout_android_orientation = 10785;

        public static final int ExpandableLayout_el_duration = 10786;

        public static final int ExpandableLayout_el_expanded = 10787;

        public static final int ExpandableLayout_el_parallax = 10788;

        public static final int ExpandableTextView_animAlphaStart = 10789;

        public static final int ExpandableTextView_animDuration = 10790;

        public static final int ExpandableTextView_collapseDrawable = 10791;

        public static final int ExpandableTextView_collapseText = 10792;

        public static final int ExpandableTextView_expandDrawable = 10793;

        public static final int ExpandableTextView_expandText = 10794;

        public static final int ExpandableTextView_maxCollapsedLines = 10795;

        /**
         * The two Behavior_Layout entries are listed first but take the highest values, 10803 and
         * 10804. They come right after the main ExtendedFloatingActionButton_ entries, which run
         * from 10796 to 10802.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10803;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10804;

        public static final int ExtendedFloatingActionButton_collapsedSize = 10796;

        public static final int ExtendedFloatingActionButton_elevation = 10797;

        public static final int ExtendedFloatingActionButton_extendMotionSpec = 10798;

        public static final int ExtendedFloatingActionButton_extendStrategy = 10799;

        public static final int ExtendedFloatingActionButton_hideMotionSpec = 10800;

        public static final int ExtendedFloatingActionButton_showMotionSpec = 10801;

        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10802;

        /**
         * Listed first but numbered last. The main FloatingActionButton_ entries run from 10805
         * (android_enabled) to 10828 (useCompatPadding), and this entry follows at 10829, giving
         * 25 in all.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10829;

        public static final int FloatingActionButton_android_enabled = 10805;

        public static final int FloatingActionButton_backgroundTint = 10806;

        public static final int FloatingActionButton_backgroundTintMode = 10807;

        public static final int FloatingActionButton_borderWidth = 10808;

        public static final int FloatingActionButton_elevation = 10809;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 10810;

        public static final int FloatingActionButton_fabCustomSize = 10811;

        public static final int FloatingActionButton_fabSize = 10812;

        /**
         * The fab_ entries here, 10813 to 10819, share the FloatingActionButton_ run with the
         * unprefixed ones. They follow alphabetical order inside it, so fabSize (10812) comes
         * right before fab_colorDisabled (10813).
         */
        public static final int FloatingActionButton_fab_colorDisabled = 10813;

        public static final int FloatingActionButton_fab_colorNormal = 10814;

        public static final int FloatingActionButton_fab_colorPressed = 10815;

        public static final int FloatingActionButton_fab_icon = 10816;

        public static final int FloatingActionButton_fab_size = 10817;

        public static final int FloatingActionButton_fab_stroke_visible = 10818;

        public static final int FloatingActionButton_fab_title = 10819;

        public static final int FloatingActionButton_hideMotionSpec = 10820;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10821;

        public static final int FloatingActionButton_maxImageSize = 10822;

        public static final int FloatingActionButton_pressedTranslationZ = 10823;

        public static final int FloatingActionButton_rippleColor = 10824;

        public static final int FloatingActionButton_shapeAppearance = 10825;

        public static final int FloatingActionButton_shapeAppearanceOverlay = 10826;

        public static final int FloatingActionButton_showMotionSpec = 10827;

        public static final int FloatingActionButton_useCompatPadding = 10828;

        /**
         * FloatingActionsMenu_ is a separate group from FloatingActionButton_ despite the similar
         * name. It holds 10830 to 10837, right after the Behavior_Layout entry at 10829.
         */
        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 10830;

        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 10831;

        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 10832;

        public static final int FloatingActionsMenu_fab_addButtonSize = 10833;

        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 10834;

        public static final int FloatingActionsMenu_fab_expandDirection = 10835;

        public static final int FloatingActionsMenu_fab_labelStyle = 10836;

        public static final int FloatingActionsMenu_fab_labelsPosition = 10837;

        /**
         * Same split as the other Layout_ groups. This single entry, 10841, follows the three
         * FlowLayout_ entries below it, which hold 10838 to 10840.
         */
        public static final int FlowLayout_Layout_android_layout_gravity = 10841;

        public static final int FlowLayout_android_gravity = 10838;

        public static final int FlowLayout_itemSpacing = 10839;

        public static final int FlowLayout_lineSpacing = 10840;

        /**
         * FontFamilyFont_ sorts before FontFamily_ by name but numbers after it. FontFamily_ holds
         * 10842 to 10848 and FontFamilyFont_ holds 10849 to 10858. Matching on the prefix
         * "FontFamily" alone would catch both groups.
         */
        public static final int FontFamilyFont_android_font = 10849;

        public static final int FontFamilyFont_android_fontStyle = 10850;

        public static final int FontFamilyFont_android_fontVariationSettings = 10851;

        public static final int FontFamilyFont_android_fontWeight = 10852;

        public static final int FontFamilyFont_android_ttcIndex = 10853;

        public static final int FontFamilyFont_font = 10854;

        public static final int FontFamilyFont_fontStyle = 10855;

        public static final int FontFamilyFont_fontVariationSettings = 10856;

        public static final int FontFamilyFont_fontWeight = 10857;

        public static final int FontFamilyFont_ttcIndex = 10858;

        public static final int FontFamily_fontProviderAuthority = 10842;

        public static final int FontFamily_fontProviderCerts = 10843;

        public static final int FontFamily_fontProviderFetchStrategy = 10844;

        public static final int FontFamily_fontProviderFetchTimeout = 10845;

        public static final int FontFamily_fontProviderPackage = 10846;

        public static final int FontFamily_fontProviderQuery = 10847;

        public static final int FontFamily_fontProviderSystemFontFamily = 10848;

        /**
         * Three entries, 10859 to 10861. The first two carry the android_ prefix and the last does
         * not, yet all three belong to the same group.
         */
        public static final int ForegroundLinearLayout_android_foreground = 10859;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 10860;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 10861;

        /**
         * Fragment_ and FragmentContainerView_ both carry android_name and android_tag but with
         * separate values: 10863 and 10864 for Fragment_, 10865 and 10866 for
         * FragmentContainerView_. Only Fragment_ also has android_id, at 10862.
         */
        public static final int Fragment_android_id = 10862;

        public static final int Fragment_android_name = 10863;

        public static final int Fragment_android_tag = 10864;

        public static final int FragmentContainerView_android_name = 10865;

        public static final int FragmentContainerView_android_tag = 10866;
    }
}
