package com.jalrator.textile.common;

/**
 * This type holds only int constants in its nested class. Each one is static final and initialised
 * with a literal, so it is a compile-time constant that javac copies into every class that reads
 * it. If a number here changes, those classes must be recompiled, or they keep the old number.
 */
public final class R2 {
/**
 * No two constants in this class share a value. Java requires switch case labels to be distinct
 * constants, so a repeated number would stop a switch over these names from compiling. It would
 * also make two different names compare equal.
 */
public static final class styleable {
    /**
     * The values run without gaps from 10627 (this line) to 10973 (MaterialToolbar_logoScaleType),
     * giving 347 names with one number each. A new entry needs a number not already used in this
     * range.
     */
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 10627;

    public static final int GenericDraweeHierarchy_roundingBorderColor = 10628;

    public static final int GenericDraweeHierarchy_roundingBorderPadding = 10629;

    public static final int GenericDraweeHierarchy_roundingBorderWidth = 10630;

    public static final int GenericDraweeHierarchy_viewAspectRatio = 10631;

    public static final int GradientColor_android_centerColor = 10632;

    public static final int GradientColor_android_centerX = 10633;

    public static final int GradientColor_android_centerY = 10634;

    public static final int GradientColor_android_endColor = 10635;

    public static final int GradientColor_android_endX = 10636;

    public static final int GradientColor_android_endY = 10637;

    public static final int GradientColor_android_gradientRadius = 10638;

    public static final int GradientColor_android_startColor = 10639;

    public static final int GradientColor_android_startX = 10640;

    public static final int GradientColor_android_startY = 10641;

    public static final int GradientColor_android_tileMode = 10642;

    public static final int GradientColor_android_type = 10643;

    public static final int GradientColorItem_android_color = 10644;

    public static final int GradientColorItem_android_offset = 10645;

    public static final int ImageFilterView_altSrc = 10646;

    public static final int ImageFilterView_brightness = 10647;

    public static final int ImageFilterView_contrast = 10648;

    public static final int ImageFilterView_crossfade = 10649;

    public static final int ImageFilterView_overlay = 10650;

    public static final int ImageFilterView_round = 10651;

    public static final int ImageFilterView_roundPercent = 10652;

    public static final int ImageFilterView_saturation = 10653;

    public static final int ImageFilterView_warmth = 10654;

    public static final int ImageView_onFailureCommand = 10655;

    public static final int ImageView_onSuccessCommand = 10656;

    public static final int ImageView_placeholderRes = 10657;

    public static final int ImageView_request_height = 10658;

    public static final int ImageView_request_width = 10659;

    public static final int ImageView_url = 10660;

    public static final int IndexableRecyclerView_indexBar_background = 10661;

    public static final int IndexableRecyclerView_indexBar_selectedTextColor = 10662;

    public static final int IndexableRecyclerView_indexBar_textColor = 10663;

    public static final int IndexableRecyclerView_indexBar_textSize = 10664;

    public static final int IndexableRecyclerView_indexBar_textSpace = 10665;

    public static final int Insets_marginLeftSystemWindowInsets = 10666;

    public static final int Insets_marginRightSystemWindowInsets = 10667;

    public static final int Insets_marginTopSystemWindowInsets = 10668;

    public static final int Insets_paddingBottomSystemWindowInsets = 10669;

    public static final int Insets_paddingLeftSystemWindowInsets = 10670;

    public static final int Insets_paddingRightSystemWindowInsets = 10671;

    public static final int Insets_paddingStartSystemWindowInsets = 10672;

    public static final int Insets_paddingTopSystemWindowInsets = 10673;

    /**
     * KeyAttribute, KeyCycle and KeyTimeCycle repeat many of the same suffixes, each with its own
     * number. For example, android_alpha is 10674 here, 10692 under KeyCycle and 10724 under
     * KeyTimeCycle.
     */
    public static final int KeyAttribute_android_alpha = 10674;

    public static final int KeyAttribute_android_elevation = 10675;

    public static final int KeyAttribute_android_rotation = 10676;

    public static final int KeyAttribute_android_rotationX = 10677;

    public static final int KeyAttribute_android_rotationY = 10678;

    public static final int KeyAttribute_android_scaleX = 10679;

    public static final int KeyAttribute_android_scaleY = 10680;

    public static final int KeyAttribute_android_transformPivotX = 10681;

    public static final int KeyAttribute_android_transformPivotY = 10682;

    public static final int KeyAttribute_android_translationX = 10683;

    public static final int KeyAttribute_android_translationY = 10684;

    public static final int KeyAttribute_android_translationZ = 10685;

    public static final int KeyAttribute_curveFit = 10686;

    public static final int KeyAttribute_framePosition = 10687;

    public static final int KeyAttribute_motionProgress = 10688;

    public static final int KeyAttribute_motionTarget = 10689;

    public static final int KeyAttribute_transitionEasing = 10690;

    public static final int KeyAttribute_transitionPathRotate = 10691;

    public static final int KeyCycle_android_alpha = 10692;

    public static final int KeyCycle_android_elevation = 10693;

    public static final int KeyCycle_android_rotation = 10694;

    public static final int KeyCycle_android_rotationX = 10695;

    public static final int KeyCycle_android_rotationY = 10696;

    public static final int KeyCycle_android_scaleX = 10697;

    public static final int KeyCycle_android_scaleY = 10698;

    public static final int KeyCycle_android_translationX = 10699;

    public static final int KeyCycle_android_translationY = 10700;

    public static final int KeyCycle_android_translationZ = 10701;

    public static final int KeyCycle_curveFit = 10702;

    public static final int KeyCycle_framePosition = 10703;

    public static final int KeyCycle_motionProgress = 10704;

    public static final int KeyCycle_motionTarget = 10705;

    public static final int KeyCycle_transitionEasing = 10706;

    public static final int KeyCycle_transitionPathRotate = 10707;

    public static final int KeyCycle_waveOffset = 10708;

    public static final int KeyCycle_wavePeriod = 10709;

    public static final int KeyCycle_waveShape = 10710;

    public static final int KeyCycle_waveVariesBy = 10711;

    public static final int KeyPosition_curveFit = 10712;

    public static final int KeyPosition_drawPath = 10713;

    public static final int KeyPosition_framePosition = 10714;

    public static final int KeyPosition_keyPositionType = 10715;

    public static final int KeyPosition_motionTarget = 10716;

    public static final int KeyPosition_pathMotionArc = 10717;

    public static final int KeyPosition_percentHeight = 10718;

    public static final int KeyPosition_percentWidth = 10719;

    public static final int KeyPosition_percentX = 10720;

    public static final int KeyPosition_percentY = 10721;

    public static final int KeyPosition_sizePercent = 10722;

    public static final int KeyPosition_transitionEasing = 10723;

    public static final int KeyTimeCycle_android_alpha = 10724;

    public static final int KeyTimeCycle_android_elevation = 10725;

    public static final int KeyTimeCycle_android_rotation = 10726;

    public static final int KeyTimeCycle_android_rotationX = 10727;

    public static final int KeyTimeCycle_android_rotationY = 10728;

    public static final int KeyTimeCycle_android_scaleX = 10729;

    public static final int KeyTimeCycle_android_scaleY = 10730;

    public static final int KeyTimeCycle_android_translationX = 10731;

    public static final int KeyTimeCycle_android_translationY = 10732;

    public static final int KeyTimeCycle_android_translationZ = 10733;

    public static final int KeyTimeCycle_curveFit = 10734;

    public static final int KeyTimeCycle_framePosition = 10735;

    public static final int KeyTimeCycle_motionProgress = 10736;

    public static final int KeyTimeCycle_motionTarget = 10737;

    public static final int KeyTimeCycle_transitionEasing = 10738;

    public static final int KeyTimeCycle_transitionPathRotate = 10739;

    public static final int KeyTimeCycle_waveDecay = 10740;

    public static final int KeyTimeCycle_waveOffset = 10741;

    public static final int KeyTimeCycle_wavePeriod = 10742;

    public static final int KeyTimeCycle_waveShape = 10743;

    public static final int KeyTrigger_framePosition = 10744;

    public static final int KeyTrigger_motionTarget = 10745;

    public static final int KeyTrigger_motion_postLayoutCollision = 10746;

    public static final int KeyTrigger_motion_triggerOnCollision = 10747;

    public static final int KeyTrigger_onCross = 10748;

    public static final int KeyTrigger_onNegativeCross = 10749;

    public static final int KeyTrigger_onPositiveCross = 10750;

    public static final int KeyTrigger_triggerId = 10751;

    public static final int KeyTrigger_triggerReceiver = 10752;

    public static final int KeyTrigger_triggerSlack = 10753;

    /**
     * This is 10754, while LinearLayoutCompat_Layout_android_layout_height is 10832. The two names
     * share an attribute suffix but are separate constants, and neither can stand in for the
     * other.
     */
    public static final int Layout_android_layout_height = 10754;

    public static final int Layout_android_layout_marginBottom = 10755;

    public static final int Layout_android_layout_marginEnd = 10756;

    public static final int Layout_android_layout_marginLeft = 10757;

    public static final int Layout_android_layout_marginRight = 10758;

    public static final int Layout_android_layout_marginStart = 10759;

    public static final int Layout_android_layout_marginTop = 10760;

    public static final int Layout_android_layout_width = 10761;

    public static final int Layout_android_orientation = 10762;

    public static final int Layout_barrierAllowsGoneWidgets = 10763;

    public static final int Layout_barrierDirection = 10764;

    public static final int Layout_barrierMargin = 10765;

    public static final int Layout_chainUseRtl = 10766;

    public static final int Layout_constraint_referenced_ids = 10767;

    public static final int Layout_constraint_referenced_tags = 10768;

    public static final int Layout_layout_constrainedHeight = 10769;

    public static final int Layout_layout_constrainedWidth = 10770;

    public static final int Layout_layout_constraintBaseline_creator = 10771;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 10772;

    public static final int Layout_layout_constraintBottom_creator = 10773;

    public static final int Layout_layout_constraintBottom_toBottomOf = 10774;

    public static final int Layout_layout_constraintBottom_toTopOf = 10775;

    public static final int Layout_layout_constraintCircle = 10776;

    public static final int Layout_layout_constraintCircleAngle = 10777;

    public static final int Layout_layout_constraintCircleRadius = 10778;

    public static final int Layout_layout_constraintDimensionRatio = 10779;

    public static final int Layout_layout_constraintEnd_toEndOf = 10780;

    public static final int Layout_layout_constraintEnd_toStartOf = 10781;

    /**
     * The three Guide entries run consecutively: begin is 10782, end is 10783 and percent is
     * 10784.
     */
    public static final int Layout_layout_constraintGuide_begin = 10782;

    public static final int Layout_layout_constraintGuide_end = 10783;

    public static final int Layout_layout_constraintGuide_percent = 10784;

    public static final int Layout_layout_constraintHeight_default = 10785;

    public static final int Layout_layout_constraintHeight_max = 10786;

    public static final int Layout_layout_constraintHeight_min = 10787;

    public static final int Layout_layout_constraintHeight_percent = 10788;

    public static final int Layout_layout_constraintHorizontal_bias = 10789;

    public static final int Layout_layout_constraintHorizontal_chainStyle = 10790;

    public static final int Layout_layout_constraintHorizontal_weight = 10791;

    public static final int Layout_layout_constraintLeft_creator = 10792;

    public static final int Layout_layout_constraintLeft_toLeftOf = 10793;

    public static final int Layout_layout_constraintLeft_toRightOf = 10794;

    public static final int Layout_layout_constraintRight_creator = 10795;

    public static final int Layout_layout_constraintRight_toLeftOf = 10796;

    public static final int Layout_layout_constraintRight_toRightOf = 10797;

    public static final int Layout_layout_constraintStart_toEndOf = 10798;

    public static final int Layout_layout_constraintStart_toStartOf = 10799;

    public static final int Layout_layout_constraintTop_creator = 10800;

    public static final int Layout_layout_constraintTop_toBottomOf = 10801;

    public static final int Layout_layout_constraintTop_toTopOf = 10802;

    public static final int Layout_layout_constraintVertical_bias = 10803;

    public static final int Layout_layout_constraintVertical_chainStyle = 10804;

    public static final int Layout_layout_constraintVertical_weight = 10805;

    public static final int Layout_layout_constraintWidth_default = 10806;

    public static final int Layout_layout_constraintWidth_max = 10807;

    public static final int Layout_layout_constraintWidth_min = 10808;

    public static final int Layout_layout_constraintWidth_percent = 10809;

    public static final int Layout_layout_editor_absoluteX = 10810;

    public static final int Layout_layout_editor_absoluteY = 10811;

    public static final int Layout_layout_goneMarginBottom = 10812;

    public static final int Layout_layout_goneMarginEnd = 10813;

    public static final int Layout_layout_goneMarginLeft = 10814;

    public static final int Layout_layout_goneMarginRight = 10815;

    public static final int Layout_layout_goneMarginStart = 10816;

    public static final int Layout_layout_goneMarginTop = 10817;

    public static final int Layout_maxHeight = 10818;

    public static final int Layout_maxWidth = 10819;

    public static final int Layout_minHeight = 10820;

    public static final int Layout_minWidth = 10821;

    /**
     * These four names hold 10831 to 10834, which is higher than every
     * LinearLayoutCompat_android_* value below them (10822 to 10830). Entries are ordered by name,
     * not by value, so a constant's position says nothing about its number. Adding a line anywhere
     * leaves the values of its neighbours unchanged.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10831;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 10832;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10833;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 10834;

    public static final int LinearLayoutCompat_android_baselineAligned = 10822;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10823;

    public static final int LinearLayoutCompat_android_gravity = 10824;

    public static final int LinearLayoutCompat_android_orientation = 10825;

    public static final int LinearLayoutCompat_android_weightSum = 10826;

    public static final int LinearLayoutCompat_divider = 10827;

    public static final int LinearLayoutCompat_dividerPadding = 10828;

    public static final int LinearLayoutCompat_measureWithLargestChild = 10829;

    public static final int LinearLayoutCompat_showDividers = 10830;

    public static final int LinearProgressIndicator_indeterminateAnimationType = 10835;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 10836;

    /**
     * ListDataView_layoutType (10837) and ListDataView_spanCount (10838) are the only ListDataView
     * entries.
     */
    public static final int ListDataView_layoutType = 10837;

    public static final int ListDataView_spanCount = 10838;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10839;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 10840;

    public static final int ListView_onItemClickCommand = 10841;

    /**
     * MDRootLayout has a single entry, 10842.
     */
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10842;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 10843;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 10844;

    public static final int MaterialAlertDialog_backgroundInsetStart = 10845;

    public static final int MaterialAlertDialog_backgroundInsetTop = 10846;

    /**
     * backgroundTint is declared under four prefixes, each with its own value: MaterialAlertDialog
     * (10847), MaterialButton (10867), MaterialCalendar (10888) and MaterialTimePicker (10969).
     * The prefix, not the attribute part, selects the value. Using another prefix's constant still
     * compiles but yields a different number.
     */
    public static final int MaterialAlertDialog_backgroundTint = 10847;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10848;

    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 10849;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10850;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10851;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10852;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10853;

    public static final int MaterialAutoCompleteTextView_android_inputType = 10854;

    public static final int MaterialAutoCompleteTextView_android_popupElevation = 10855;

    public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 10856;

    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 10857;

    public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 10858;

    public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 10859;

    public static final int MaterialAutoCompleteTextView_simpleItems = 10860;

    /**
     * MaterialButton_android_background (10861) and MaterialButton_backgroundTint (10867) are
     * distinct entries even though both concern the background.
     */
    public static final int MaterialButton_android_background = 10861;

    public static final int MaterialButton_android_checkable = 10862;

    public static final int MaterialButton_android_insetBottom = 10863;

    public static final int MaterialButton_android_insetLeft = 10864;

    public static final int MaterialButton_android_insetRight = 10865;

    public static final int MaterialButton_android_insetTop = 10866;

    public static final int MaterialButton_backgroundTint = 10867;

    public static final int MaterialButton_backgroundTintMode = 10868;

    public static final int MaterialButton_cornerRadius = 10869;

    public static final int MaterialButton_elevation = 10870;

    public static final int MaterialButton_icon = 10871;

    public static final int MaterialButton_iconGravity = 10872;

    public static final int MaterialButton_iconPadding = 10873;

    public static final int MaterialButton_iconSize = 10874;

    public static final int MaterialButton_iconTint = 10875;

    public static final int MaterialButton_iconTintMode = 10876;

    public static final int MaterialButton_rippleColor = 10877;

    public static final int MaterialButton_shapeAppearance = 10878;

    public static final int MaterialButton_shapeAppearanceOverlay = 10879;

    public static final int MaterialButton_strokeColor = 10880;

    public static final int MaterialButton_strokeWidth = 10881;

    public static final int MaterialButton_toggleCheckedStateOnClick = 10882;

    public static final int MaterialButtonToggleGroup_android_enabled = 10883;

    public static final int MaterialButtonToggleGroup_checkedButton = 10884;

    public static final int MaterialButtonToggleGroup_selectionRequired = 10885;

    public static final int MaterialButtonToggleGroup_singleSelection = 10886;

    public static final int MaterialCalendar_android_windowFullscreen = 10887;

    public static final int MaterialCalendar_backgroundTint = 10888;

    public static final int MaterialCalendar_dayInvalidStyle = 10889;

    public static final int MaterialCalendar_daySelectedStyle = 10890;

    public static final int MaterialCalendar_dayStyle = 10891;

    public static final int MaterialCalendar_dayTodayStyle = 10892;

    public static final int MaterialCalendar_nestedScrollable = 10893;

    public static final int MaterialCalendar_rangeFillColor = 10894;

    public static final int MaterialCalendar_yearSelectedStyle = 10895;

    public static final int MaterialCalendar_yearStyle = 10896;

    public static final int MaterialCalendar_yearTodayStyle = 10897;

    public static final int MaterialCalendarItem_android_insetBottom = 10898;

    public static final int MaterialCalendarItem_android_insetLeft = 10899;

    public static final int MaterialCalendarItem_android_insetRight = 10900;

    public static final int MaterialCalendarItem_android_insetTop = 10901;

    public static final int MaterialCalendarItem_itemFillColor = 10902;

    public static final int MaterialCalendarItem_itemShapeAppearance = 10903;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 10904;

    public static final int MaterialCalendarItem_itemStrokeColor = 10905;

    public static final int MaterialCalendarItem_itemStrokeWidth = 10906;

    public static final int MaterialCalendarItem_itemTextColor = 10907;

    public static final int MaterialCardView_android_checkable = 10908;

    public static final int MaterialCardView_cardForegroundColor = 10909;

    public static final int MaterialCardView_checkedIcon = 10910;

    public static final int MaterialCardView_checkedIconGravity = 10911;

    public static final int MaterialCardView_checkedIconMargin = 10912;

    public static final int MaterialCardView_checkedIconSize = 10913;

    public static final int MaterialCardView_checkedIconTint = 10914;

    /**
     * This is 10915, while MaterialButton_rippleColor is 10877. In the same way, shapeAppearance
     * is 10878 under MaterialButton, 10916 under MaterialCardView and 10954 under MaterialShape.
     */
    public static final int MaterialCardView_rippleColor = 10915;

    public static final int MaterialCardView_shapeAppearance = 10916;

    public static final int MaterialCardView_shapeAppearanceOverlay = 10917;

    public static final int MaterialCardView_state_dragged = 10918;

    public static final int MaterialCardView_strokeColor = 10919;

    public static final int MaterialCardView_strokeWidth = 10920;

    /**
     * This follows the same name-over-value ordering. MaterialCheckBoxStates_* sorts ahead of
     * MaterialCheckBox_*, yet its values 10932 and 10933 come after
     * MaterialCheckBox_useMaterialThemeColors (10931).
     */
    public static final int MaterialCheckBoxStates_state_error = 10932;

    public static final int MaterialCheckBoxStates_state_indeterminate = 10933;

    /**
     * MaterialCheckBox_android_button (10921) and MaterialCheckBox_buttonCompat (10922) are
     * separate constants, as are buttonIcon and buttonTint below.
     */
    public static final int MaterialCheckBox_android_button = 10921;

    public static final int MaterialCheckBox_buttonCompat = 10922;

    public static final int MaterialCheckBox_buttonIcon = 10923;

    public static final int MaterialCheckBox_buttonIconTint = 10924;

    public static final int MaterialCheckBox_buttonIconTintMode = 10925;

    public static final int MaterialCheckBox_buttonTint = 10926;

    public static final int MaterialCheckBox_centerIfNoTextEnabled = 10927;

    public static final int MaterialCheckBox_checkedState = 10928;

    public static final int MaterialCheckBox_errorAccessibilityLabel = 10929;

    public static final int MaterialCheckBox_errorShown = 10930;

    public static final int MaterialCheckBox_useMaterialThemeColors = 10931;

    public static final int MaterialDivider_dividerColor = 10934;

    public static final int MaterialDivider_dividerInsetEnd = 10935;

    public static final int MaterialDivider_dividerInsetStart = 10936;

    public static final int MaterialDivider_dividerThickness = 10937;

    public static final int MaterialDivider_lastItemDecorated = 10938;

    /**
     * The mpb_ infix is part of every MaterialProgressBar name, which run from 10939 to 10951.
     */
    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 10939;

    public static final int MaterialProgressBar_mpb_indeterminateTint = 10940;

    public static final int MaterialProgressBar_mpb_indeterminateTintMode = 10941;

    public static final int MaterialProgressBar_mpb_progressBackgroundTint = 10942;

    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 10943;

    public static final int MaterialProgressBar_mpb_progressStyle = 10944;

    public static final int MaterialProgressBar_mpb_progressTint = 10945;

    public static final int MaterialProgressBar_mpb_progressTintMode = 10946;

    public static final int MaterialProgressBar_mpb_secondaryProgressTint = 10947;

    public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 10948;

    public static final int MaterialProgressBar_mpb_setBothDrawables = 10949;

    public static final int MaterialProgressBar_mpb_showProgressBackground = 10950;

    public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 10951;

    /**
     * This is 10952, while MaterialCheckBox_buttonTint is 10926. useMaterialThemeColors is split
     * the same way: 10953 here and 10931 under MaterialCheckBox.
     */
    public static final int MaterialRadioButton_buttonTint = 10952;

    public static final int MaterialRadioButton_useMaterialThemeColors = 10953;

    public static final int MaterialShape_shapeAppearance = 10954;

    public static final int MaterialShape_shapeAppearanceOverlay = 10955;

    public static final int MaterialSwitch_thumbIcon = 10956;

    public static final int MaterialSwitch_thumbIconSize = 10957;

    public static final int MaterialSwitch_thumbIconTint = 10958;

    public static final int MaterialSwitch_thumbIconTintMode = 10959;

    public static final int MaterialSwitch_trackDecoration = 10960;

    public static final int MaterialSwitch_trackDecorationTint = 10961;

    public static final int MaterialSwitch_trackDecorationTintMode = 10962;

    public static final int MaterialTextAppearance_android_letterSpacing = 10963;

    public static final int MaterialTextAppearance_android_lineHeight = 10964;

    /**
     * The android_ part is part of the name. MaterialTextAppearance_android_lineHeight (10964) and
     * this constant (10965) are two distinct values, as are MaterialTextView_android_lineHeight
     * (10966) and MaterialTextView_lineHeight (10968).
     */
    public static final int MaterialTextAppearance_lineHeight = 10965;

    public static final int MaterialTextView_android_lineHeight = 10966;

    public static final int MaterialTextView_android_textAppearance = 10967;

    public static final int MaterialTextView_lineHeight = 10968;

    public static final int MaterialTimePicker_backgroundTint = 10969;

    public static final int MaterialTimePicker_clockIcon = 10970;

    public static final int MaterialTimePicker_keyboardIcon = 10971;

    public static final int MaterialToolbar_logoAdjustViewBounds = 10972;

    public static final int MaterialToolbar_logoScaleType = 10973;

}

}
