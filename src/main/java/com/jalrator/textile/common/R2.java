/*
 * Holds integer identifiers for app resources as compile-time constants, grouped into eleven
 * static nested classes by resource kind: styleable, style, menu, plurals, string, drawable, id,
 * dimen, attr, bool and color. Nothing here runs, since there are no methods and no mutable
 * fields. Every field is a static final int set from a literal, so the compiler copies each value
 * into any class that reads it, and such a constant may serve as a switch case label or an
 * annotation argument. The value ranges of the nested classes do not overlap one another. Within a
 * class the numbers rise with the name order, not with the order of the lines in the source, so a
 * new value must be checked against the whole file, and every class that refers to a changed value
 * must be recompiled.
 */
package com.jalrator.textile.common;

/**
 * The class is final and has only static members, so callers read a value through the nested class
 * name, as in R2.id.title (7036), and never need an instance.
 */
public final class R2 {

    /**
     * Each name joins a group name and an attribute name with an underscore, but the class holds
     * single ints and no arrays. Numbers follow the group name first and the attribute name
     * second, which is not the same as plain order of the full name. The values here run from
     * 10627 to 11700, above every other class in the file except the last five id constants, which
     * carry on from 11701.
     */
    public static final class styleable {
    /**
     * 10627 is the lowest styleable value. This group's five attributes run in name order up to
     * viewAspectRatio at 10631, and GradientColor picks up at 10632.
     */
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 10627;

    public static final int GenericDraweeHierarchy_roundingBorderColor = 10628;

    public static final int GenericDraweeHierarchy_roundingBorderPadding = 10629;

    public static final int GenericDraweeHierarchy_roundingBorderWidth = 10630;

    public static final int GenericDraweeHierarchy_viewAspectRatio = 10631;

    /**
     * GradientColor_* takes 10632 to 10643, and GradientColorItem_* follows at 10644 and 10645,
     * because the group name GradientColor is a prefix of GradientColorItem and so sorts first.
     */
    public static final int GradientColor_android_centerColor = 10632;

    public static final int GradientColor_android_centerX = 10633;

    public static final int GradientColor_android_centerY = 10634;

    public static final int GradientColor_android_endColor = 10635;

    public static final int GradientColor_android_endX = 10636;

    public static final int GradientColor_android_endY = 10637;

    public static final int GradientColor_android_gradientRadius = 10638;

    /**
     * android_startColor (10639) comes before android_startX (10640) because 'C' sorts before 'X'.
     * Capital letters compare by their character codes, not by reading order.
     */
    public static final int GradientColor_android_startColor = 10639;

    public static final int GradientColor_android_startX = 10640;

    public static final int GradientColor_android_startY = 10641;

    public static final int GradientColor_android_tileMode = 10642;

    public static final int GradientColor_android_type = 10643;

    public static final int GradientColorItem_android_color = 10644;

    public static final int GradientColorItem_android_offset = 10645;

    /**
     * ImageFilterView_* holds nine constants from 10646 to 10654 in attribute-name order. round
     * (10651) precedes roundPercent (10652) because a name that is a prefix of another always
     * sorts first.
     */
    public static final int ImageFilterView_altSrc = 10646;

    public static final int ImageFilterView_brightness = 10647;

    public static final int ImageFilterView_contrast = 10648;

    public static final int ImageFilterView_crossfade = 10649;

    public static final int ImageFilterView_overlay = 10650;

    public static final int ImageFilterView_round = 10651;

    public static final int ImageFilterView_roundPercent = 10652;

    public static final int ImageFilterView_saturation = 10653;

    public static final int ImageFilterView_warmth = 10654;

    /**
     * ImageView_* runs from 10655 to 10660. The two command names come first, then placeholderRes;
     * request_height (10658) precedes request_width (10659), and url is last at 10660.
     */
    public static final int ImageView_onFailureCommand = 10655;

    public static final int ImageView_onSuccessCommand = 10656;

    public static final int ImageView_placeholderRes = 10657;

    public static final int ImageView_request_height = 10658;

    public static final int ImageView_request_width = 10659;

    public static final int ImageView_url = 10660;

    /**
     * IndexableRecyclerView_* gives five constants, 10661 to 10665, all sharing the indexBar_
     * part. The order is therefore decided after it: background, selectedTextColor, textColor,
     * textSize, textSpace.
     */
    public static final int IndexableRecyclerView_indexBar_background = 10661;

    public static final int IndexableRecyclerView_indexBar_selectedTextColor = 10662;

    public static final int IndexableRecyclerView_indexBar_textColor = 10663;

    public static final int IndexableRecyclerView_indexBar_textSize = 10664;

    public static final int IndexableRecyclerView_indexBar_textSpace = 10665;

    /**
     * Insets_* takes eight constants, 10666 to 10673. The margin names come before the padding
     * names, and within each the sides go in alphabetical order, so paddingStart (10672) sits
     * between paddingRight (10671) and paddingTop (10673).
     */
    public static final int Insets_marginLeftSystemWindowInsets = 10666;

    public static final int Insets_marginRightSystemWindowInsets = 10667;

    public static final int Insets_marginTopSystemWindowInsets = 10668;

    public static final int Insets_paddingBottomSystemWindowInsets = 10669;

    public static final int Insets_paddingLeftSystemWindowInsets = 10670;

    public static final int Insets_paddingRightSystemWindowInsets = 10671;

    public static final int Insets_paddingStartSystemWindowInsets = 10672;

    public static final int Insets_paddingTopSystemWindowInsets = 10673;

    /**
     * Names with the android_ part sort before curveFit because 'a' precedes 'c'. The twelve
     * KeyAttribute_android_* constants therefore take 10674 to 10685, and the six plain ones take
     * 10686 to 10691.
     */
    public static final int KeyAttribute_android_alpha = 10674;

    public static final int KeyAttribute_android_elevation = 10675;

    /**
     * android_rotation (10676) comes before android_rotationX (10677) and android_rotationY
     * (10678), because a shorter name that is the start of a longer one sorts first.
     */
    public static final int KeyAttribute_android_rotation = 10676;

    public static final int KeyAttribute_android_rotationX = 10677;

    public static final int KeyAttribute_android_rotationY = 10678;

    public static final int KeyAttribute_android_scaleX = 10679;

    public static final int KeyAttribute_android_scaleY = 10680;

    /**
     * The two transformPivot constants (10681, 10682) fall between scaleY and translationX because
     * 'm' sorts before 'n' at the fifth letter of "transform" against "translation".
     */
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

    /**
     * KeyCycle_* holds twenty constants, 10692 to 10711. It has ten android_ ones ending at
     * translationZ (10701), with no transformPivot pair as in KeyAttribute, then ten plain ones
     * from curveFit (10702).
     */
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

    /**
     * The four wave constants end the group: waveOffset 10708, wavePeriod 10709, waveShape 10710,
     * waveVariesBy 10711. 'O' < 'P' < 'S' < 'V' sets their order.
     */
    public static final int KeyCycle_waveOffset = 10708;

    public static final int KeyCycle_wavePeriod = 10709;

    public static final int KeyCycle_waveShape = 10710;

    public static final int KeyCycle_waveVariesBy = 10711;

    /**
     * KeyPosition_* runs from 10712 to 10723. It starts with curveFit and drawPath and ends with
     * transitionEasing, the only name here starting with 't'.
     */
    public static final int KeyPosition_curveFit = 10712;

    public static final int KeyPosition_drawPath = 10713;

    public static final int KeyPosition_framePosition = 10714;

    public static final int KeyPosition_keyPositionType = 10715;

    public static final int KeyPosition_motionTarget = 10716;

    public static final int KeyPosition_pathMotionArc = 10717;

    /**
     * The four percent constants are ordered by the capital after "percent": Height 10718, Width
     * 10719, X 10720, Y 10721. sizePercent (10722) comes after them because 's' follows 'p'.
     */
    public static final int KeyPosition_percentHeight = 10718;

    public static final int KeyPosition_percentWidth = 10719;

    public static final int KeyPosition_percentX = 10720;

    public static final int KeyPosition_percentY = 10721;

    public static final int KeyPosition_sizePercent = 10722;

    public static final int KeyPosition_transitionEasing = 10723;

    /**
     * KeyTimeCycle_* mirrors KeyCycle's ten android_ constants at 10724 to 10733. Among its plain
     * ones, waveDecay (10740) comes first of the wave names, since 'D' precedes 'O'.
     */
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

    /**
     * KeyTrigger_* runs from 10744 to 10753. motion_postLayoutCollision (10746) and
     * motion_triggerOnCollision (10747) follow motionTarget (10745) because 'T' sorts before '_'.
     */
    public static final int KeyTrigger_framePosition = 10744;

    public static final int KeyTrigger_motionTarget = 10745;

    public static final int KeyTrigger_motion_postLayoutCollision = 10746;

    public static final int KeyTrigger_motion_triggerOnCollision = 10747;

    /**
     * onCross, onNegativeCross and onPositiveCross take 10748 to 10750. 'C' < 'N' < 'P' after the
     * shared "on".
     */
    public static final int KeyTrigger_onCross = 10748;

    public static final int KeyTrigger_onNegativeCross = 10749;

    public static final int KeyTrigger_onPositiveCross = 10750;

    /**
     * The three trigger constants close the group, triggerId 10751 through triggerSlack 10753. 'I'
     * < 'R' < 'S' after the shared "trigger".
     */
    public static final int KeyTrigger_triggerId = 10751;

    public static final int KeyTrigger_triggerReceiver = 10752;

    public static final int KeyTrigger_triggerSlack = 10753;

    /**
     * Layout_* is the largest group in the first part of the class: 68 constants from 10754 to
     * 10821. The nine android_ names sort first.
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

    /**
     * The barrier constants take 10763 to 10765 and chainUseRtl takes 10766. They sit between the
     * android_ names and the constraint_ names because 'b' and 'c' fall between 'a' and the later
     * letters.
     */
    public static final int Layout_barrierAllowsGoneWidgets = 10763;

    public static final int Layout_barrierDirection = 10764;

    public static final int Layout_barrierMargin = 10765;

    public static final int Layout_chainUseRtl = 10766;

    /**
     * constraint_referenced_ids (10767) and constraint_referenced_tags (10768) sort before every
     * layout_ name because 'c' precedes 'l'.
     */
    public static final int Layout_constraint_referenced_ids = 10767;

    public static final int Layout_constraint_referenced_tags = 10768;

    /**
     * The layout_ names start at 10769. constrainedHeight and constrainedWidth come before
     * constraintBaseline_creator because, after the shared "constrain", 'e' sorts before 't'.
     */
    public static final int Layout_layout_constrainedHeight = 10769;

    public static final int Layout_layout_constrainedWidth = 10770;

    public static final int Layout_layout_constraintBaseline_creator = 10771;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 10772;

    public static final int Layout_layout_constraintBottom_creator = 10773;

    public static final int Layout_layout_constraintBottom_toBottomOf = 10774;

    public static final int Layout_layout_constraintBottom_toTopOf = 10775;

    /**
     * constraintCircle (10776), constraintCircleAngle (10777) and constraintCircleRadius (10778)
     * follow the prefix rule: the bare name first, then its longer forms in letter order.
     */
    public static final int Layout_layout_constraintCircle = 10776;

    public static final int Layout_layout_constraintCircleAngle = 10777;

    public static final int Layout_layout_constraintCircleRadius = 10778;

    public static final int Layout_layout_constraintDimensionRatio = 10779;

    public static final int Layout_layout_constraintEnd_toEndOf = 10780;

    public static final int Layout_layout_constraintEnd_toStartOf = 10781;

    /**
     * The three Guide_ constants take 10782 to 10784 in the order begin, end, percent. They come
     * after the End_ pair because "En" sorts before "Gu".
     */
    public static final int Layout_layout_constraintGuide_begin = 10782;

    public static final int Layout_layout_constraintGuide_end = 10783;

    public static final int Layout_layout_constraintGuide_percent = 10784;

    public static final int Layout_layout_constraintHeight_default = 10785;

    public static final int Layout_layout_constraintHeight_max = 10786;

    public static final int Layout_layout_constraintHeight_min = 10787;

    public static final int Layout_layout_constraintHeight_percent = 10788;

    /**
     * Each of Horizontal and Vertical has three constants in the order bias, chainStyle, weight.
     * Horizontal takes 10789 to 10791 and Vertical takes 10803 to 10805.
     */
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

    /**
     * editor_absoluteX (10810) and editor_absoluteY (10811) follow every constraint name because
     * "e" after "layout_" sorts after "c".
     */
    public static final int Layout_layout_editor_absoluteX = 10810;

    public static final int Layout_layout_editor_absoluteY = 10811;

    /**
     * The six goneMargin constants take 10812 to 10817 in side-name order: Bottom, End, Left,
     * Right, Start, Top.
     */
    public static final int Layout_layout_goneMarginBottom = 10812;

    public static final int Layout_layout_goneMarginEnd = 10813;

    public static final int Layout_layout_goneMarginLeft = 10814;

    public static final int Layout_layout_goneMarginRight = 10815;

    public static final int Layout_layout_goneMarginStart = 10816;

    public static final int Layout_layout_goneMarginTop = 10817;

    /**
     * maxHeight, maxWidth, minHeight and minWidth take 10818 to 10821, after every layout_ name,
     * because 'm' follows 'l'. That closes Layout at 10821.
     */
    public static final int Layout_maxHeight = 10818;

    public static final int Layout_maxWidth = 10819;

    public static final int Layout_minHeight = 10820;

    public static final int Layout_minWidth = 10821;

    /**
     * Although listed first, the LinearLayoutCompat_Layout_* constants take 10831 to 10834, above
     * the LinearLayoutCompat_* ones below (10822 to 10830). The group LinearLayoutCompat sorts
     * before LinearLayoutCompat_Layout.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10831;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 10832;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10833;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 10834;

    /**
     * This group starts at 10822, right after Layout_minWidth at 10821. It lists five android_
     * names first, then divider, dividerPadding, measureWithLargestChild and showDividers.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 10822;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10823;

    public static final int LinearLayoutCompat_android_gravity = 10824;

    public static final int LinearLayoutCompat_android_orientation = 10825;

    public static final int LinearLayoutCompat_android_weightSum = 10826;

    public static final int LinearLayoutCompat_divider = 10827;

    public static final int LinearLayoutCompat_dividerPadding = 10828;

    public static final int LinearLayoutCompat_measureWithLargestChild = 10829;

    public static final int LinearLayoutCompat_showDividers = 10830;

    /**
     * LinearProgressIndicator_* continues at 10835, one above
     * LinearLayoutCompat_Layout_android_layout_width (10834). "LinearL" sorts before "LinearP".
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 10835;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 10836;

    /**
     * ListDataView (10837, 10838) comes before ListPopupWindow (10839, 10840) and ListView (10841)
     * because 'D' precedes 'P' and 'V'.
     */
    public static final int ListDataView_layoutType = 10837;

    public static final int ListDataView_spanCount = 10838;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10839;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 10840;

    public static final int ListView_onItemClickCommand = 10841;

    /**
     * This single constant is 10842. The group name has a capital 'D' in second place, and
     * capitals sort before small letters, so it precedes every Material* group that starts at
     * 10843.
     */
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10842;

    /**
     * MaterialAlertDialog_* takes 10843 to 10847, and MaterialAlertDialogTheme_* follows at 10848
     * to 10853. A group name that is a prefix of another comes first.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 10843;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 10844;

    public static final int MaterialAlertDialog_backgroundInsetStart = 10845;

    public static final int MaterialAlertDialog_backgroundInsetTop = 10846;

    public static final int MaterialAlertDialog_backgroundTint = 10847;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10848;

    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 10849;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10850;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10851;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10852;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10853;

    /**
     * MaterialAutoCompleteTextView_* runs from 10854 to 10860. simpleItemLayout (10857) comes
     * before simpleItemSelectedColor (10858) and simpleItems (10860): 'L' < 'S' < 's'.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 10854;

    public static final int MaterialAutoCompleteTextView_android_popupElevation = 10855;

    public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 10856;

    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 10857;

    public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 10858;

    public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 10859;

    public static final int MaterialAutoCompleteTextView_simpleItems = 10860;

    /**
     * MaterialButton_* is 22 constants, 10861 to 10882. MaterialButtonToggleGroup_* follows from
     * 10883, since MaterialButton is a prefix of it.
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

    /**
     * icon (10871) precedes iconGravity, iconPadding, iconSize, iconTint and iconTintMode (10872
     * to 10876), following the prefix rule and then 'G' < 'P' < 'S' < 'T'.
     */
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

    /**
     * MaterialCalendar_* runs from 10887 to 10897, and MaterialCalendarItem_* follows at 10898 to
     * 10907.
     */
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

    /**
     * MaterialCardView_* runs from 10908 to 10920. checkedIcon (10910) precedes its four longer
     * forms, Gravity, Margin, Size and Tint (10911 to 10914).
     */
    public static final int MaterialCardView_android_checkable = 10908;

    public static final int MaterialCardView_cardForegroundColor = 10909;

    public static final int MaterialCardView_checkedIcon = 10910;

    public static final int MaterialCardView_checkedIconGravity = 10911;

    public static final int MaterialCardView_checkedIconMargin = 10912;

    public static final int MaterialCardView_checkedIconSize = 10913;

    public static final int MaterialCardView_checkedIconTint = 10914;

    public static final int MaterialCardView_rippleColor = 10915;

    public static final int MaterialCardView_shapeAppearance = 10916;

    public static final int MaterialCardView_shapeAppearanceOverlay = 10917;

    public static final int MaterialCardView_state_dragged = 10918;

    public static final int MaterialCardView_strokeColor = 10919;

    public static final int MaterialCardView_strokeWidth = 10920;

    /**
     * Listed before MaterialCheckBox_* but numbered after it, at 10932 and 10933. Ordering goes by
     * the group name, and MaterialCheckBox sorts before MaterialCheckBoxStates. In plain order of
     * full names this would flip, since 'S' comes before '_'.
     */
    public static final int MaterialCheckBoxStates_state_error = 10932;

    public static final int MaterialCheckBoxStates_state_indeterminate = 10933;

    /**
     * MaterialCheckBox_* starts at 10921, right after MaterialCardView_strokeWidth (10920), and
     * ends at useMaterialThemeColors (10931).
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

    /**
     * MaterialDivider_* picks up at 10934, one above MaterialCheckBoxStates_state_indeterminate
     * (10933), and runs to 10938.
     */
    public static final int MaterialDivider_dividerColor = 10934;

    public static final int MaterialDivider_dividerInsetEnd = 10935;

    public static final int MaterialDivider_dividerInsetStart = 10936;

    public static final int MaterialDivider_dividerThickness = 10937;

    public static final int MaterialDivider_lastItemDecorated = 10938;

    /**
     * Every attribute in this group carries the same mpb_ part, so order is decided by what
     * follows it. determinateCircularProgressStyle (10939) is first and useIntrinsicPadding
     * (10951) is last.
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
     * MaterialRadioButton (10952, 10953), MaterialShape (10954, 10955) and MaterialSwitch (10956
     * to 10962) follow one another because 'R' < 'S' and "Sh" < "Sw".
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

    /**
     * MaterialTextAppearance_android_lineHeight (10964) and MaterialTextAppearance_lineHeight
     * (10965) are two separate constants with separate values. Dropping the android_ part names a
     * different entry.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 10963;

    public static final int MaterialTextAppearance_android_lineHeight = 10964;

    public static final int MaterialTextAppearance_lineHeight = 10965;

    /**
     * MaterialTextView_* repeats that split: android_lineHeight is 10966 and lineHeight is 10968,
     * with android_textAppearance (10967) between them.
     */
    public static final int MaterialTextView_android_lineHeight = 10966;

    public static final int MaterialTextView_android_textAppearance = 10967;

    public static final int MaterialTextView_lineHeight = 10968;

    /**
     * MaterialTimePicker_* takes 10969 to 10971, and MaterialToolbar_* takes 10972 and 10973.
     */
    public static final int MaterialTimePicker_backgroundTint = 10969;

    public static final int MaterialTimePicker_clockIcon = 10970;

    public static final int MaterialTimePicker_keyboardIcon = 10971;

    public static final int MaterialToolbar_logoAdjustViewBounds = 10972;

    /**
     * Slider_android_enabled below is 11325, so the position of a line in the source does not show
     * the next free number. Check the whole file before choosing one.
     */
    public static final int MaterialToolbar_logoScaleType = 10973;
 
		/**
		 * Slider_* holds thirty constants, 11325 to 11354. It starts with five android_ names and
		 * runs through halo, label, slider, thumb, tick and track names in letter order.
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
		/**
		 * The five constants starting with slider take 11335 to 11339. sliderIndicator (11336)
		 * precedes sliderIndicatorGravity (11337) by the prefix rule.
		 */
		public static final int Slider_sliderAutoSwitch = 11335;
		public static final int Slider_sliderIndicator = 11336;
		public static final int Slider_sliderIndicatorGravity = 11337;
		public static final int Slider_sliderLoop = 11338;
		public static final int Slider_sliderRatio = 11339;
		/**
		 * The thumb constants take 11340 to 11344. thumbStrokeColor (11343) and thumbStrokeWidth
		 * (11344) come after thumbRadius because 'S' follows 'R'.
		 */
		public static final int Slider_thumbColor = 11340;
		public static final int Slider_thumbElevation = 11341;
		public static final int Slider_thumbRadius = 11342;
		public static final int Slider_thumbStrokeColor = 11343;
		public static final int Slider_thumbStrokeWidth = 11344;
		/**
		 * tickColor (11345) precedes tickColorActive (11346) and tickColorInactive (11347). The
		 * radius pair and tickVisible then take 11348 to 11350.
		 */
		public static final int Slider_tickColor = 11345;
		public static final int Slider_tickColorActive = 11346;
		public static final int Slider_tickColorInactive = 11347;
		public static final int Slider_tickRadiusActive = 11348;
		public static final int Slider_tickRadiusInactive = 11349;
		public static final int Slider_tickVisible = 11350;
		/**
		 * The four track constants close Slider: trackColor 11351, trackColorActive 11352,
		 * trackColorInactive 11353, trackHeight 11354.
		 */
		public static final int Slider_trackColor = 11351;
		public static final int Slider_trackColorActive = 11352;
		public static final int Slider_trackColorInactive = 11353;
		public static final int Slider_trackHeight = 11354;
		/**
		 * SlidingTabLayout_* is 26 constants, 11355 to 11380, all sharing the tl_ part. Order
		 * follows what comes after it, so tl_divider_* (11355 to 11357) is first.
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
		/**
		 * tl_indicator_width_equal_title (11368) follows tl_indicator_width (11367) by the prefix
		 * rule.
		 */
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 11368;
		public static final int SlidingTabLayout_tl_tab_padding = 11369;
		public static final int SlidingTabLayout_tl_tab_space_equal = 11370;
		public static final int SlidingTabLayout_tl_tab_width = 11371;
		public static final int SlidingTabLayout_tl_textAllCaps = 11372;
		/**
		 * Capitals sort before small letters. tl_textBold (11373), tl_textSelectColor,
		 * tl_textSelectSize and tl_textUnselectColor (11376) all come before tl_textsize (11377).
		 */
		public static final int SlidingTabLayout_tl_textBold = 11373;
		public static final int SlidingTabLayout_tl_textSelectColor = 11374;
		public static final int SlidingTabLayout_tl_textSelectSize = 11375;
		public static final int SlidingTabLayout_tl_textUnselectColor = 11376;
		public static final int SlidingTabLayout_tl_textsize = 11377;
		public static final int SlidingTabLayout_tl_underline_color = 11378;
		public static final int SlidingTabLayout_tl_underline_gravity = 11379;
		public static final int SlidingTabLayout_tl_underline_height = 11380;
		/**
		 * Snackbar_* takes 11381 to 11383, and SnackbarLayout_* takes 11384 to 11393.
		 * SnackbarLayout_actionTextColorAlpha comes before SnackbarLayout_android_maxWidth because
		 * 'c' precedes 'n'.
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
		/**
		 * SortButton_* takes 11394 to 11397. All four share sortButton, so Arrow, Text, TextColor
		 * and TextSize set the order.
		 */
		public static final int SortButton_sortButtonArrow = 11394;
		public static final int SortButton_sortButtonText = 11395;
		public static final int SortButton_sortButtonTextColor = 11396;
		public static final int SortButton_sortButtonTextSize = 11397;
		/**
		 * Spinner_* takes 11398 to 11407. Its four android_ names come first, then
		 * dropDownResource (11402) through valueReply (11407).
		 */
		public static final int Spinner_android_dropDownWidth = 11398;
		public static final int Spinner_android_entries = 11399;
		public static final int Spinner_android_popupBackground = 11400;
		public static final int Spinner_android_prompt = 11401;
		public static final int Spinner_dropDownResource = 11402;
		public static final int Spinner_itemDatas = 11403;
		public static final int Spinner_onItemSelectedCommand = 11404;
		public static final int Spinner_popupTheme = 11405;
		public static final int Spinner_resource = 11406;
		public static final int Spinner_valueReply = 11407;
		/**
		 * State (11408, 11409), StateListDrawable (11410 to 11415), StateListDrawableItem (11416)
		 * and StateSet (11417) follow the group-name order. State is a prefix of the others, and
		 * "StateL" sorts before "StateS".
		 */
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
		/**
		 * SwipeMenuLayout_* (11418 to 11420) comes before SwipeRefreshLayout_* (11421, 11422)
		 * because 'M' precedes 'R'.
		 */
		public static final int SwipeMenuLayout_ios = 11418;
		public static final int SwipeMenuLayout_leftSwipe = 11419;
		public static final int SwipeMenuLayout_swipeEnable = 11420;
		public static final int SwipeRefreshLayout_onRefreshCommand = 11421;
		public static final int SwipeRefreshLayout_refreshing = 11422;
		/**
		 * Switch_* (11423, 11424) precedes SwitchButton, SwitchCompat, SwitchMaterial and
		 * SwitchView, since Switch is a prefix of all four group names.
		 */
		public static final int Switch_onCheckedChangeCommand = 11423;
		public static final int Switch_switchState = 11424;
		/**
		 * SwitchButton_* takes 11425 to 11442, all with the sb_ part. sb_checked (11428) precedes
		 * sb_checked_color (11429), and sb_checkline_color (11430) follows because 'e' sorts
		 * before 'l' after "check".
		 */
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
		/**
		 * sb_uncheck_color (11439) comes before sb_uncheckcircle_color (11440) because '_' sorts
		 * before 'c'.
		 */
		public static final int SwitchButton_sb_uncheck_color = 11439;
		public static final int SwitchButton_sb_uncheckcircle_color = 11440;
		public static final int SwitchButton_sb_uncheckcircle_radius = 11441;
		public static final int SwitchButton_sb_uncheckcircle_width = 11442;
		/**
		 * SwitchCompat_* takes 11443 to 11456. android_textOff (11443) precedes android_textOn
		 * (11444) because 'f' sorts before 'n'.
		 */
		public static final int SwitchCompat_android_textOff = 11443;
		public static final int SwitchCompat_android_textOn = 11444;
		public static final int SwitchCompat_android_thumb = 11445;
		public static final int SwitchCompat_showText = 11446;
		public static final int SwitchCompat_splitTrack = 11447;
		/**
		 * switchMinWidth (11448), switchPadding (11449) and switchTextAppearance (11450) follow
		 * 'M' < 'P' < 'T'. SwitchView_switchPadding (11464) shares the attribute name but is its
		 * own constant.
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
		/**
		 * SwitchView_* takes 11458 to 11469. textLeft (11465) precedes textLeftColor (11466), and
		 * time (11469) ends the group.
		 */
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
		/**
		 * TabItem_* (11470 to 11472) precedes TabLayout_* (11473 to 11499) because 'I' sorts
		 * before 'L'.
		 */
		public static final int TabItem_android_icon = 11470;
		public static final int TabItem_android_layout = 11471;
		public static final int TabItem_android_text = 11472;
		public static final int TabLayout_tabBackground = 11473;
		public static final int TabLayout_tabContentStart = 11474;
		public static final int TabLayout_tabGravity = 11475;
		public static final int TabLayout_tabIconTint = 11476;
		public static final int TabLayout_tabIconTintMode = 11477;
		/**
		 * tabIndicator (11478) precedes its six longer forms, which run to tabIndicatorHeight
		 * (11484) in letter order of the added part.
		 */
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
		/**
		 * tabPadding (11489) precedes tabPaddingBottom, End, Start and Top (11490 to 11493).
		 */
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
		/**
		 * TextAppearance_* takes 11500 to 11515, with twelve android_ names first.
		 * TextAppearance_android_fontFamily (11500) and TextAppearance_fontFamily (11512) are
		 * separate values.
		 */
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
		/**
		 * TextInputEditText_* (11516) comes before TextInputLayout_* because 'E' precedes 'L'. The
		 * layout group then takes 74 constants, 11517 to 11590.
		 */
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11516;
		public static final int TextInputLayout_android_enabled = 11517;
		public static final int TextInputLayout_android_hint = 11518;
		public static final int TextInputLayout_android_maxEms = 11519;
		public static final int TextInputLayout_android_maxWidth = 11520;
		public static final int TextInputLayout_android_minEms = 11521;
		public static final int TextInputLayout_android_minWidth = 11522;
		public static final int TextInputLayout_android_textColorHint = 11523;
		/**
		 * The ten box constants take 11524 to 11533, plus boxStrokeWidthFocused at 11534.
		 * boxStrokeColor, boxStrokeErrorColor, boxStrokeWidth and boxStrokeWidthFocused follow 'C'
		 * < 'E' < 'W' and then the prefix rule.
		 */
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
		/**
		 * The eight endIcon constants take 11543 to 11550. The startIcon constants (11581 to
		 * 11587) use the same order without a Mode entry, so they number seven.
		 */
		public static final int TextInputLayout_endIconCheckable = 11543;
		public static final int TextInputLayout_endIconContentDescription = 11544;
		public static final int TextInputLayout_endIconDrawable = 11545;
		public static final int TextInputLayout_endIconMinSize = 11546;
		public static final int TextInputLayout_endIconMode = 11547;
		public static final int TextInputLayout_endIconScaleType = 11548;
		public static final int TextInputLayout_endIconTint = 11549;
		public static final int TextInputLayout_endIconTintMode = 11550;
		/**
		 * The error constants run from 11551 to 11558. errorAccessibilityLiveRegion comes first
		 * and errorTextColor last.
		 */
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
		/**
		 * The five passwordToggle constants take 11568 to 11572, between hintTextColor (11567) and
		 * placeholderText (11573), because "pa" sorts before "pl".
		 */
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
		/**
		 * suffixText, suffixTextAppearance and suffixTextColor (11588 to 11590) close
		 * TextInputLayout, since 's' with "u" follows "st".
		 */
		public static final int TextInputLayout_suffixText = 11588;
		public static final int TextInputLayout_suffixTextAppearance = 11589;
		public static final int TextInputLayout_suffixTextColor = 11590;
		/**
		 * TextView_* takes 11591 to 11594. afterTextChangedCommand, beforeTextChangedCommand and
		 * onTextChangedCommand sort by their first letters, and textChanged is last.
		 */
		public static final int TextView_afterTextChangedCommand = 11591;
		public static final int TextView_beforeTextChangedCommand = 11592;
		public static final int TextView_onTextChangedCommand = 11593;
		public static final int TextView_textChanged = 11594;
		public static final int ThemeEnforcement_android_textAppearance = 11595;
		public static final int ThemeEnforcement_enforceMaterialTheme = 11596;
		public static final int ThemeEnforcement_enforceTextAppearance = 11597;
		/**
		 * Toolbar_* is thirty constants, 11598 to 11627. titleMargin (11620) precedes Bottom, End,
		 * Start and Top, and titleMargins (11625) follows titleMarginTop because 'T' sorts before
		 * 's'.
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
		/**
		 * Tooltip_* takes 11628 to 11635. Its seven android_ names come first, and backgroundTint
		 * is last.
		 */
		public static final int Tooltip_android_layout_margin = 11628;
		public static final int Tooltip_android_minHeight = 11629;
		public static final int Tooltip_android_minWidth = 11630;
		public static final int Tooltip_android_padding = 11631;
		public static final int Tooltip_android_text = 11632;
		public static final int Tooltip_android_textAppearance = 11633;
		public static final int Tooltip_android_textColor = 11634;
		public static final int Tooltip_backgroundTint = 11635;
		/**
		 * Transform_* takes 11636 to 11646, all android_ names, in the same order as the
		 * KeyAttribute android_ run without alpha.
		 */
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
		 * Transition_* takes 11647 to 11657. android_id comes first, and transitionDisable and
		 * transitionFlags come last.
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
		/**
		 * UnderlinePageIndicator_* takes 11658 to 11662, and Variant_* takes 11663 to 11667. Its
		 * region_ names order heightLessThan, heightMoreThan, widthLessThan, widthMoreThan.
		 */
		public static final int UnderlinePageIndicator_android_background = 11658;
		public static final int UnderlinePageIndicator_fadeDelay = 11659;
		public static final int UnderlinePageIndicator_fadeLength = 11660;
		public static final int UnderlinePageIndicator_fades = 11661;
		public static final int UnderlinePageIndicator_selectedColor = 11662;
		public static final int Variant_constraints = 11663;
		public static final int Variant_region_heightLessThan = 11664;
		public static final int Variant_region_heightMoreThan = 11665;
		public static final int Variant_region_widthLessThan = 11666;
		public static final int Variant_region_widthMoreThan = 11667;
		/**
		 * View_* takes 11668 to 11675. The command names onClickCommand through onTouchCommand
		 * follow 'C' < 'F' < 'L' < 'T'.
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
		 * ViewBackgroundHelper_* (11679 to 11681) and ViewGroup_* (11682, 11683) follow View_*,
		 * because View is a prefix of both and 'B' sorts before 'G'.
		 */
		public static final int ViewBackgroundHelper_android_background = 11679;
		public static final int ViewBackgroundHelper_backgroundTint = 11680;
		public static final int ViewBackgroundHelper_backgroundTintMode = 11681;
		public static final int ViewGroup_itemView = 11682;
		public static final int ViewGroup_observableList = 11683;
		/**
		 * ViewPager2_android_orientation is 11691, after every ViewPager_* constant further down
		 * (11684 to 11690), because ViewPager is a prefix of ViewPager2 and sorts first. The digit
		 * '2' in turn precedes 'I', which puts ViewPagerIndicator_* at 11692 to 11697.
		 */
		public static final int ViewPager2_android_orientation = 11691;
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 11692;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 11693;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 11694;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 11695;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 11696;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 11697;
		/**
		 * Listed after ViewPagerIndicator but numbered before it. ViewPager_* starts at 11684, one
		 * above ViewGroup_observableList (11683).
		 */
		public static final int ViewPager_adapter = 11684;
		public static final int ViewPager_itemView = 11685;
		public static final int ViewPager_items = 11686;
		public static final int ViewPager_onPageScrollStateChangedCommand = 11687;
		public static final int ViewPager_onPageScrolledCommand = 11688;
		public static final int ViewPager_onPageSelectedCommand = 11689;
		public static final int ViewPager_pageTitles = 11690;
		/**
		 * ViewStubCompat_* takes 11698 to 11700. 11700 is the highest styleable value, and the id
		 * class carries on from 11701.
		 */
		public static final int ViewStubCompat_android_id = 11698;
		public static final int ViewStubCompat_android_inflatedId = 11699;
		public static final int ViewStubCompat_android_layout = 11700;

	
    }

        /**
         * Style constants run from 8882 to 9163 in plain order of the whole name. Capital letters
         * sort before '_', and '_' sorts before small letters. That is why every ThemeOverlay*
         * name (up to 9116) precedes Theme_AppCompat (9117): 'O' comes before '_'.
         */
        public static final class style {
        /**
         * Listed first but numbered 8939, after the TextAppearance_AppCompat_*,
         * TextAppearance_Compat_* and TextAppearance_Design_* names (8882 to 8938), since 'A', 'C'
         * and 'D' come before 'M'.
         */
        public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 8939;
        public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 8940;
        public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 8941;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 8942;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 8943;
        public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 8944;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 8945;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 8946;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 8947;
        public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 8948;
        public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 8949;
        public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 8950;
        public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 8951;
        public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 8952;
        public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 8953;
        /**
         * TextAppearance_M3_* (8939 to 8953) precedes TextAppearance_Material3_* (8954 to 8974)
         * because, after the shared 'M', the digit '3' sorts before 'a'.
         */
        public static final int TextAppearance_Material3_ActionBar_Subtitle = 8954;
        public static final int TextAppearance_Material3_ActionBar_Title = 8955;
        public static final int TextAppearance_Material3_BodyLarge = 8956;
        public static final int TextAppearance_Material3_BodyMedium = 8957;
        public static final int TextAppearance_Material3_BodySmall = 8958;
        public static final int TextAppearance_Material3_DisplayLarge = 8959;
        public static final int TextAppearance_Material3_DisplayMedium = 8960;
        public static final int TextAppearance_Material3_DisplaySmall = 8961;
        public static final int TextAppearance_Material3_HeadlineLarge = 8962;
        public static final int TextAppearance_Material3_HeadlineMedium = 8963;
        public static final int TextAppearance_Material3_HeadlineSmall = 8964;
        public static final int TextAppearance_Material3_LabelLarge = 8965;
        public static final int TextAppearance_Material3_LabelMedium = 8966;
        public static final int TextAppearance_Material3_LabelSmall = 8967;
        public static final int TextAppearance_Material3_MaterialTimePicker_Title = 8968;
        public static final int TextAppearance_Material3_SearchBar = 8969;
        public static final int TextAppearance_Material3_SearchView = 8970;
        public static final int TextAppearance_Material3_SearchView_Prefix = 8971;
        public static final int TextAppearance_Material3_TitleLarge = 8972;
        public static final int TextAppearance_Material3_TitleMedium = 8973;
        public static final int TextAppearance_Material3_TitleSmall = 8974;
        /**
         * TextAppearance_Material3_* ends at 8974 and TextAppearance_MaterialComponents_* begins
         * at 8975, since '3' sorts before 'C'.
         */
        public static final int TextAppearance_MaterialComponents_Badge = 8975;
        public static final int TextAppearance_MaterialComponents_Body1 = 8976;
        public static final int TextAppearance_MaterialComponents_Body2 = 8977;
        public static final int TextAppearance_MaterialComponents_Button = 8978;
        public static final int TextAppearance_MaterialComponents_Caption = 8979;
        public static final int TextAppearance_MaterialComponents_Chip = 8980;
        public static final int TextAppearance_MaterialComponents_Headline1 = 8981;
        public static final int TextAppearance_MaterialComponents_Headline2 = 8982;
        public static final int TextAppearance_MaterialComponents_Headline3 = 8983;
        public static final int TextAppearance_MaterialComponents_Headline4 = 8984;
        public static final int TextAppearance_MaterialComponents_Headline5 = 8985;
        public static final int TextAppearance_MaterialComponents_Headline6 = 8986;
        public static final int TextAppearance_MaterialComponents_Overline = 8987;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 8988;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 8989;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 8990;
        public static final int TextAppearance_MaterialComponents_Tooltip = 8991;
        /**
         * The StatusBar names (8992 to 8996) and TabPageIndicator (8997) follow MaterialComponents
         * because 'S' and 'T' come after 'M'.
         */
        public static final int TextAppearance_StatusBar_EventContent = 8992;
        public static final int TextAppearance_StatusBar_EventContent_Info = 8993;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 8994;
        public static final int TextAppearance_StatusBar_EventContent_Time = 8995;
        public static final int TextAppearance_StatusBar_EventContent_Title = 8996;
        public static final int TextAppearance_TabPageIndicator = 8997;
        /**
         * 8882 is the lowest style value. The AppCompat names run to 8917 and Compat starts at
         * 8918, since "Ap" sorts before "Co".
         */
        public static final int TextAppearance_AppCompat_Notification_Info_Media = 8882;
        public static final int TextAppearance_AppCompat_Notification_Line2 = 8883;
        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 8884;
        public static final int TextAppearance_AppCompat_Notification_Media = 8885;
        public static final int TextAppearance_AppCompat_Notification_Time = 8886;
        public static final int TextAppearance_AppCompat_Notification_Time_Media = 8887;
        public static final int TextAppearance_AppCompat_Notification_Title = 8888;
        public static final int TextAppearance_AppCompat_Notification_Title_Media = 8889;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 8890;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 8891;
        /**
         * TextAppearance_AppCompat_Small (8892) precedes TextAppearance_AppCompat_Small_Inverse
         * (8893) by the prefix rule. The same holds for Subhead and Title.
         */
        public static final int TextAppearance_AppCompat_Small = 8892;
        public static final int TextAppearance_AppCompat_Small_Inverse = 8893;
        public static final int TextAppearance_AppCompat_Subhead = 8894;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 8895;
        public static final int TextAppearance_AppCompat_Title = 8896;
        public static final int TextAppearance_AppCompat_Title_Inverse = 8897;
        public static final int TextAppearance_AppCompat_Tooltip = 8898;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 8899;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8900;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8901;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 8902;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8903;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8904;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 8905;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 8906;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 8907;
        public static final int TextAppearance_AppCompat_Widget_Button = 8908;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8909;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 8910;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 8911;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 8912;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 8913;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 8914;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 8915;
        public static final int TextAppearance_AppCompat_Widget_Switch = 8916;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8917;
        /**
         * The Compat notification names take 8918 to 8927. TextAppearance_Compat_Notification
         * (8918) comes before its nine longer forms.
         */
        public static final int TextAppearance_Compat_Notification = 8918;
        public static final int TextAppearance_Compat_Notification_Info = 8919;
        public static final int TextAppearance_Compat_Notification_Info_Media = 8920;
        public static final int TextAppearance_Compat_Notification_Line2 = 8921;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 8922;
        public static final int TextAppearance_Compat_Notification_Media = 8923;
        public static final int TextAppearance_Compat_Notification_Time = 8924;
        public static final int TextAppearance_Compat_Notification_Time_Media = 8925;
        public static final int TextAppearance_Compat_Notification_Title = 8926;
        public static final int TextAppearance_Compat_Notification_Title_Media = 8927;
        /**
         * TextAppearance_Design_* takes 8928 to 8938, filling the gap below
         * TextAppearance_M3_Sys_Typescale_BodyLarge at 8939.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 8928;
        public static final int TextAppearance_Design_Counter = 8929;
        public static final int TextAppearance_Design_Counter_Overflow = 8930;
        public static final int TextAppearance_Design_Error = 8931;
        public static final int TextAppearance_Design_HelperText = 8932;
        public static final int TextAppearance_Design_Hint = 8933;
        public static final int TextAppearance_Design_Placeholder = 8934;
        public static final int TextAppearance_Design_Prefix = 8935;
        public static final int TextAppearance_Design_Snackbar_Message = 8936;
        public static final int TextAppearance_Design_Suffix = 8937;
        public static final int TextAppearance_Design_Tab = 8938;
        /**
         * The three TextAppearance_Widget_* names (8998 to 9000) follow
         * TextAppearance_TabPageIndicator (8997) because 'W' comes after 'T'.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8998;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8999;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 9000;
        /**
         * ThemeOverlayColorAccentRed is 9001, ahead of ThemeOverlay_AppCompat (9002), because 'C'
         * sorts before '_'.
         */
        public static final int ThemeOverlayColorAccentRed = 9001;
        public static final int ThemeOverlay_AppCompat = 9002;
        public static final int ThemeOverlay_AppCompat_ActionBar = 9003;
        public static final int ThemeOverlay_AppCompat_Dark = 9004;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 9005;
        public static final int ThemeOverlay_AppCompat_DayNight = 9006;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 9007;
        public static final int ThemeOverlay_AppCompat_Dialog = 9008;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 9009;
        public static final int ThemeOverlay_AppCompat_Light = 9010;
        public static final int ThemeOverlay_Design_TextInputEditText = 9011;
        /**
         * ThemeOverlay_Material3 (9012) precedes its many longer forms. The run ends at
         * ThemeOverlay_Material3_Toolbar_Surface (9074) before
         * ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon (9075), since '_' after
         * "Material3" sorts before 'A'... no: '3' sorts before 'A', so every
         * ThemeOverlay_Material3 name comes first.
         */
        public static final int ThemeOverlay_Material3 = 9012;
        public static final int ThemeOverlay_Material3_ActionBar = 9013;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView = 9014;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 9015;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 9016;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 9017;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 9018;
        public static final int ThemeOverlay_Material3_BottomAppBar = 9019;
        public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 9020;
        public static final int ThemeOverlay_Material3_BottomNavigationView = 9021;
        public static final int ThemeOverlay_Material3_BottomSheetDialog = 9022;
        public static final int ThemeOverlay_Material3_Button = 9023;
        public static final int ThemeOverlay_Material3_Button_ElevatedButton = 9024;
        public static final int ThemeOverlay_Material3_Button_IconButton = 9025;
        public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 9026;
        public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 9027;
        public static final int ThemeOverlay_Material3_Button_TextButton = 9028;
        public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 9029;
        public static final int ThemeOverlay_Material3_Button_TonalButton = 9030;
        public static final int ThemeOverlay_Material3_Chip = 9031;
        public static final int ThemeOverlay_Material3_Chip_Assist = 9032;
        public static final int ThemeOverlay_Material3_Dark = 9033;
        public static final int ThemeOverlay_Material3_Dark_ActionBar = 9034;
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 9035;
        public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 9036;
        public static final int ThemeOverlay_Material3_Dialog = 9037;
        public static final int ThemeOverlay_Material3_Dialog_Alert = 9038;
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 9039;
        public static final int ThemeOverlay_Material3_DynamicColors_Dark = 9040;
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 9041;
        public static final int ThemeOverlay_Material3_DynamicColors_Light = 9042;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 9043;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 9044;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 9045;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 9046;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 9047;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 9048;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 9049;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 9050;
        public static final int ThemeOverlay_Material3_HarmonizedColors = 9051;
        public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 9052;
        public static final int ThemeOverlay_Material3_Light = 9053;
        public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 9054;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog = 9055;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 9056;
        public static final int ThemeOverlay_Material3_MaterialCalendar = 9057;
        public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 9058;
        public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 9059;
        public static final int ThemeOverlay_Material3_MaterialTimePicker = 9060;
        public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 9061;
        public static final int ThemeOverlay_Material3_NavigationRailView = 9062;
        public static final int ThemeOverlay_Material3_NavigationView = 9063;
        public static final int ThemeOverlay_Material3_PersonalizedColors = 9064;
        public static final int ThemeOverlay_Material3_Search = 9065;
        public static final int ThemeOverlay_Material3_SideSheetDialog = 9066;
        public static final int ThemeOverlay_Material3_Snackbar = 9067;
        public static final int ThemeOverlay_Material3_TabLayout = 9068;
        public static final int ThemeOverlay_Material3_TextInputEditText = 9069;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 9070;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 9071;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 9072;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 9073;
        public static final int ThemeOverlay_Material3_Toolbar_Surface = 9074;
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 9075;
        /**
         * ThemeOverlay_MaterialComponents_* starts at 9076 and runs to 9116.
         * ThemeOverlay_MaterialAlertDialog_* (9075) sits just before it because "MaterialA" sorts
         * before "MaterialC".
         */
        public static final int ThemeOverlay_MaterialComponents = 9076;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 9077;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 9078;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 9079;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 9080;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 9081;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 9082;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 9083;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 9084;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 9085;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 9086;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 9087;
        public static final int ThemeOverlay_MaterialComponents_Dark = 9088;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 9089;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 9090;

        /**
         * ThemeOverlay_MaterialComponents_Dialog (9091) follows DayNight_BottomSheetDialog (9090)
         * because 'a' sorts before 'i' after the shared 'D'.
         */
        public static final int ThemeOverlay_MaterialComponents_Dialog = 9091;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 9092;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9093;
        public static final int ThemeOverlay_MaterialComponents_Light = 9094;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 9095;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9096;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9097;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 9098;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 9099;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 9100;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 9101;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 9102;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 9103;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 9104;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 9105;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 9106;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 9107;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 9108;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 9109;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9110;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 9111;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 9112;

        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 9113;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 9114;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 9115;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 9116;
        /**
         * Theme_AppCompat is 9117, the first Theme_ name, right after the last ThemeOverlay_ name
         * at 9116.
         */
        public static final int Theme_AppCompat = 9117;
        public static final int Theme_AppCompat_CompactMenu = 9118;
        public static final int Theme_AppCompat_DayNight = 9119;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 9120;
        public static final int Theme_AppCompat_DayNight_Dialog = 9121;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 9122;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 9123;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 9124;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 9125;

        /**
         * Theme_AppCompat_Dialog is 9126, after the DayNight names because 'a' sorts before 'i'.
         * Theme_AppCompat_DialogWhenLarge (9127) then precedes Theme_AppCompat_Dialog_Alert (9128)
         * because 'W' sorts before '_'.
         */
        public static final int Theme_AppCompat_Dialog = 9126;
        public static final int Theme_AppCompat_DialogWhenLarge = 9127;
        public static final int Theme_AppCompat_Dialog_Alert = 9128;
        public static final int Theme_AppCompat_Dialog_MinWidth = 9129;
        public static final int Theme_AppCompat_Empty = 9130;
        public static final int Theme_AppCompat_Light = 9131;
        public static final int Theme_AppCompat_Light_DarkActionBar = 9132;
        public static final int Theme_AppCompat_Light_Dialog = 9133;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 9134;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 9135;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 9136;
        public static final int Theme_AppCompat_Light_NoActionBar = 9137;
        public static final int Theme_AppCompat_NoActionBar = 9138;
        /**
         * Theme_Design_* takes 9139 to 9144, between Theme_AppCompat_NoActionBar (9138) and
         * Theme_Material3_Dark (9145).
         */
        public static final int Theme_Design = 9139;
        public static final int Theme_Design_BottomSheetDialog = 9140;
        public static final int Theme_Design_Light = 9141;
        public static final int Theme_Design_Light_BottomSheetDialog = 9142;
        public static final int Theme_Design_Light_NoActionBar = 9143;
        public static final int Theme_Design_NoActionBar = 9144;
        public static final int Theme_Material3_Dark = 9145;
        public static final int Theme_Material3_Dark_BottomSheetDialog = 9146;
        public static final int Theme_Material3_Dark_Dialog = 9147;
        public static final int Theme_Material3_Dark_DialogWhenLarge = 9148;
        public static final int Theme_Material3_Dark_Dialog_Alert = 9149;

        /**
         * Theme_Material3_Dark_Dialog_MinWidth (9150) comes after Dialog_Alert (9149), since 'A'
         * precedes 'M'. Theme_Material3_Dark_NoActionBar (9151) and SideSheetDialog (9152) follow.
         */
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 9150;
        public static final int Theme_Material3_Dark_NoActionBar = 9151;
        public static final int Theme_Material3_Dark_SideSheetDialog = 9152;
        public static final int Theme_Material3_DayNight = 9153;
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 9154;
        public static final int Theme_Material3_DayNight_Dialog = 9155;
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 9156;
        public static final int Theme_Material3_DayNight_Dialog_Alert = 9157;

        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 9158;
        public static final int Theme_Material3_DayNight_NoActionBar = 9159;
        public static final int Theme_Material3_DayNight_SideSheetDialog = 9160;
        /**
         * 9161 is the highest style value here. The DynamicColors name follows the DayNight names
         * because 'a' precedes 'y' after the shared 'D'.
         */
        public static final int Theme_Material3_DynamicColors_Dark = 9161;
    
    }

        /**
         * The menu class has one constant, 7590. The plurals class continues straight on at 7591.
         */
        public static final class menu {
        public static final int ucrop_menu_activity = 7590;
    
    }

        /**
         * The plurals class has two values, 7591 and 7592, in name order: 'e' before 'm'.
         */
        public static final class plurals {
        public static final int error_over_count = 7591;
        public static final int mtrl_badge_content_description = 7592;
    
    }

        /**
         * String constants run from 8147 to 8362 in plain name order, so capitals come before
         * small letters, as in upGrade (8360) before updateContent (8361).
         */
        public static final class string {
        /**
         * 8147 is the lowest string value. Every name in this run sharing the same first part
         * takes a consecutive number, up to 8235.
         */
        public static final int ppplugin_modifypwd_new_hint = 8147;
        public static final int ppplugin_modifypwd_new_inputwrong = 8148;
        public static final int ppplugin_modifypwd_old_empty = 8149;
        public static final int ppplugin_modifypwd_old_hint = 8150;
        public static final int ppplugin_modifypwd_old_inputwrong = 8151;
        public static final int ppplugin_modifypwd_prompt = 8152;
        public static final int ppplugin_network_exception_prompt = 8153;
        public static final int ppplugin_new_pwd_prompt = 8154;
        public static final int ppplugin_next_prompt = 8155;
        public static final int ppplugin_no_network_prompt = 8156;
        public static final int ppplugin_no_prompt = 8157;
        public static final int ppplugin_no_supportcard_list = 8158;
        public static final int ppplugin_not_open_function_prompt = 8159;
        public static final int ppplugin_not_support_the_card = 8160;
        public static final int ppplugin_not_supportcard_prompt = 8161;
        public static final int ppplugin_notcheck_protocal_prompt = 8162;
        public static final int ppplugin_notdeal_network_prompt = 8163;
        public static final int ppplugin_old_pwd_prompt = 8164;
        public static final int ppplugin_onlinepay_timeout_prompt = 8165;
        public static final int ppplugin_password_empty_prompt = 8166;
        public static final int ppplugin_password_fail_prompt = 8167;
        public static final int ppplugin_password_input_hint = 8168;
        public static final int ppplugin_password_input_hint_yiqianbao = 8169;
        public static final int ppplugin_password_prompt = 8170;
        public static final int ppplugin_pay_page_title = 8171;
        public static final int ppplugin_pay_rightnow_prompt = 8172;
        public static final int ppplugin_payhelp_end_title = 8173;
        public static final int ppplugin_payhelp_passage1 = 8174;
        public static final int ppplugin_payhelp_passage2 = 8175;
        public static final int ppplugin_payhelp_passage3 = 8176;
        public static final int ppplugin_payhelp_passage4 = 8177;
        public static final int ppplugin_payhelp_passage5 = 8178;
        public static final int ppplugin_payhelp_passage6 = 8179;
        public static final int ppplugin_payhelp_passage7 = 8180;
        public static final int ppplugin_payhelp_passage_title1 = 8181;
        public static final int ppplugin_payhelp_passage_title2 = 8182;
        public static final int ppplugin_payhelp_passage_title3 = 8183;
        public static final int ppplugin_payhelp_passage_title4 = 8184;
        public static final int ppplugin_payhelp_passage_title5 = 8185;
        public static final int ppplugin_payhelp_passage_title6 = 8186;
        public static final int ppplugin_payhelp_passage_title7 = 8187;
        public static final int ppplugin_payhelp_title = 8188;
        public static final int ppplugin_paypwd_empty_prompt = 8189;
        public static final int ppplugin_paypwd_format_error_prompt = 8190;
        public static final int ppplugin_paysetting_title = 8191;
        public static final int ppplugin_pw_text_newdevice_prompt = 8192;
        public static final int ppplugin_pw_text_prompt = 8193;
        public static final int ppplugin_pw_text_prompt_yiqianbao = 8194;
        public static final int ppplugin_pwd_empty_prompt = 8195;
        public static final int ppplugin_pwd_length_error_prompt = 8196;
        public static final int ppplugin_qmf_idcard_realname_title = 8197;
        public static final int ppplugin_query_supportcard_prompt = 8198;
        public static final int ppplugin_quick_pay_dialog_title = 8199;
        public static final int ppplugin_quickpay_agreement_prompt = 8200;
        public static final int ppplugin_re_get_prompt = 8201;
        public static final int ppplugin_real_name_prompt = 8202;
        public static final int ppplugin_realname_empty_prompt = 8203;
        public static final int ppplugin_register_or_real_success_prompt = 8204;
        public static final int ppplugin_remove_bindcard_ok = 8205;
        public static final int ppplugin_remove_bindcard_prompt = 8206;
        public static final int ppplugin_remove_bindcard_prompt_title = 8207;
        public static final int ppplugin_request_cardname_empty_hint = 8208;
        public static final int ppplugin_resetpaypwd_ok = 8209;
        public static final int ppplugin_save_userinfo_prompt = 8210;
        public static final int ppplugin_select_bankcard_title = 8211;
        public static final int ppplugin_select_coupon_expired_prompt = 8212;
        public static final int ppplugin_select_coupon_title = 8213;
        public static final int ppplugin_select_coupon_unused_prompt = 8214;
        public static final int ppplugin_select_coupon_used_prompt = 8215;
        public static final int ppplugin_session_timeout_prompt = 8216;
        public static final int ppplugin_set_password_title = 8217;
        public static final int ppplugin_set_pwd_hint = 8218;
        public static final int ppplugin_set_pwd_prompt = 8219;
        public static final int ppplugin_setting_prompt = 8220;
        public static final int ppplugin_sms_vertify_code_toast = 8221;
        public static final int ppplugin_smsphone_prompt_left = 8222;
        public static final int ppplugin_smsphone_prompt_right = 8223;
        public static final int ppplugin_smsverify_length_error = 8224;
        public static final int ppplugin_smsverify_prompt = 8225;
        public static final int ppplugin_supportbank_name_prompt = 8226;
        public static final int ppplugin_toast_dialog_pay_content = 8227;
        public static final int ppplugin_toast_dialog_send_content = 8228;
        public static final int ppplugin_update_card_list = 8229;
        public static final int ppplugin_user_agreement_prompt = 8230;
        public static final int ppplugin_validtime_empty_prompt = 8231;
        public static final int ppplugin_verify_prompt = 8232;
        public static final int ppplugin_verifycode_empty_prompt = 8233;
        public static final int ppplugin_webview_title_coupon = 8234;
        public static final int ppplugin_yes_prompt = 8235;
        /**
         * preferential (8236) follows the last name with the shared first part (8235), because
         * "pre" sorts after "ppp".
         */
        public static final int preferential = 8236;
        public static final int qrcode_pay = 8237;
        public static final int quick_pay_merchant_order_id_used_title = 8238;
        public static final int quick_pay_merchant_order_info = 8239;
        public static final int quick_pay_orderid_null = 8240;
        public static final int quick_pay_password_input_hint = 8241;
        public static final int quick_pay_success = 8242;
        /**
         * re_input (8243) precedes reconnect (8244) because '_' sorts before 'c'.
         */
        public static final int re_input = 8243;
        public static final int reconnect = 8244;
        public static final int result_page_title = 8245;
        public static final int return_qmf = 8246;
        public static final int risk_block_title = 8247;
        public static final int save_local_ing = 8248;
        public static final int scancode_update_title = 8249;
        public static final int scancode_web_page_title_result = 8250;
        public static final int scancode_web_page_title_startpay = 8251;
        public static final int scankit_confirm = 8252;
        public static final int scankit_light = 8253;
        public static final int scankit_light_off = 8254;
        public static final int scankit_no_code_tip = 8255;
        public static final int scankit_scan_tip = 8256;
        public static final int scankit_title = 8257;
        public static final int search_menu_title = 8258;
        public static final int searchbar_scrolling_view_behavior = 8259;
        public static final int searchview_clear_text_content_description = 8260;
        public static final int searchview_navigation_content_description = 8261;
        public static final int seed_due_error_info = 8262;
        public static final int seed_due_pos_error_info = 8263;
        public static final int select_pay_amount_above = 8264;
        public static final int select_pay_type = 8265;
        public static final int select_pay_type_dialog_confirm = 8266;
        public static final int select_pay_type_dialog_text = 8267;
        public static final int server_exception = 8268;
        public static final int service_name = 8269;
        public static final int session_timeout = 8270;
        public static final int set_password_tips = 8271;
        public static final int settings_photo_quality_title = 8272;
        public static final int settings_video_quality_title = 8273;
        public static final int side_sheet_accessibility_pane_title = 8274;
        public static final int side_sheet_behavior = 8275;
        public static final int sign_empty_prompt = 8276;
        public static final int speed_limit = 8277;
        public static final int speed_mode = 8278;
        public static final int ssdk_oks_cancel = 8279;
        public static final int ssdk_oks_confirm = 8280;
        public static final int ssdk_oks_contacts = 8281;
        public static final int ssdk_oks_multi_share = 8282;
        public static final int ssdk_oks_pull_to_refresh = 8283;
        public static final int ssdk_oks_refreshing = 8284;
        public static final int ssdk_oks_release_to_refresh = 8285;
        public static final int ssdk_oks_share = 8286;
        public static final int ssdk_oks_share_canceled = 8287;
        public static final int ssdk_oks_share_completed = 8288;
        public static final int ssdk_oks_share_failed = 8289;
        public static final int ssdk_oks_sharing = 8290;
        /**
         * start_task (8291), statuecode_empty_prompt (8292), status_bar_notification_info_overflow
         * (8294) and stopUpGrade (8295) follow "star" < "statu" + 'e' < 's' < "sto".
         */
        public static final int start_task = 8291;
        public static final int statuecode_empty_prompt = 8292;
        public static final int statuecode_error_prompt = 8293;
        public static final int status_bar_notification_info_overflow = 8294;
        public static final int stopUpGrade = 8295;
        public static final int switch_nfc_pay = 8296;
        public static final int switch_scancode_pay = 8297;
        public static final int tel_number_ums = 8298;
        public static final int text_add_bank_card = 8299;
        public static final int text_cancel = 8300;
        public static final int text_cancel_input_password = 8301;
        public static final int text_chongpai = 8302;
        public static final int text_download_image = 8303;
        public static final int text_download_seed_success = 8304;
        public static final int text_edit = 8305;
        public static final int text_finish = 8306;
        public static final int text_hide_model = 8307;
        public static final int text_hint_ble_md = 8308;
        public static final int text_hint_guide_md = 8309;
        public static final int text_next = 8310;
        public static final int text_nfc_download_seed = 8311;
        public static final int text_nfc_pay_01 = 8312;
        public static final int text_nfc_pay_02 = 8313;
        public static final int text_no_more_coupon = 8314;
        public static final int text_no_more_history_coupon = 8315;
        public static final int text_not_select_coupon = 8316;
        public static final int text_rotate_ing = 8317;
        public static final int text_save = 8318;
        public static final int text_selected_img_num = 8319;
        public static final int text_show_model = 8320;
        public static final int text_tag_ing = 8321;
        public static final int text_tips_input_password = 8322;
        public static final int text_tumo_ing = 8323;
        public static final int timer_count_down_str_tail = 8324;
        public static final int tip_ahijack_notify = 8325;
        public static final int tip_ahijack_notify_title = 8326;
        public static final int tip_ahijack_toast = 8327;
        public static final int tip_arrangement = 8328;
        public static final int tip_arrangement2 = 8329;
        public static final int tip_error_retry = 8330;
        public static final int tip_h5_error = 8331;
        public static final int tips = 8332;
        public static final int tips_amount_free_pwd = 8333;
        public static final int tips_bank_phone_number = 8334;
        public static final int tips_input_password = 8335;
        public static final int tips_install_alipay = 8336;
        public static final int tips_nfc = 8337;
        public static final int tips_nfc_has_downloaded = 8338;
        public static final int tips_qr_code = 8339;
        public static final int title_activity_activity_pay_result = 8340;
        public static final int title_activity_activity_select_install = 8341;
        public static final int title_coupon = 8342;
        public static final int title_desc = 8343;
        public static final int title_dialog_disconnect_network = 8344;
        public static final int title_mobile_pay = 8345;
        public static final int title_nfc_pay = 8346;
        public static final int toast_cannot_retrieve_cropped_image = 8347;
        public static final int toast_cannot_retrieve_selected_image = 8348;
        public static final int toast_dialog_no_bindcard = 8349;
        public static final int toast_dialog_no_bindcard_poshint = 8350;
        public static final int toast_dialog_view_pay_content = 8351;
        public static final int toast_unexpected_error = 8352;
        public static final int token_empty_prompt = 8353;
        public static final int trade_password_error = 8354;
        /**
         * The five names starting with ucrop_ take 8355 to 8359. upGrade (8360) comes after them
         * because 'c' precedes 'p'.
         */
        public static final int ucrop_error_input_data_is_absent = 8355;
        public static final int ucrop_label_edit_photo = 8356;
        public static final int ucrop_label_original = 8357;
        public static final int ucrop_menu_crop = 8358;
        public static final int ucrop_mutate_exception_hint = 8359;
        public static final int upGrade = 8360;
        public static final int updateContent = 8361;
        /**
         * 8362 is the highest string value. Its name starts with 'w', the last first letter in
         * this class.
         */
        public static final int wx_no_pay_tips = 8362;
    
    }

        /**
         * The drawable values shown fall in two runs, 5320 to 5324 and 5757 to 6101. Each is in
         * plain name order.
         */
        public static final class drawable {
        /**
         * The five abc_ drawables take 5320 to 5324. abc_btn_check_material (5323) precedes
         * abc_btn_check_material_anim (5324) by the prefix rule.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 5320;
        public static final int abc_action_bar_item_background_material = 5321;
        public static final int abc_btn_borderless_material = 5322;
        public static final int abc_btn_check_material = 5323;
        public static final int abc_btn_check_material_anim = 5324;
    
        /**
         * The emoji drawables take 5757 to 5788 in character order, not numeric order. f10 is
         * 5757, f100 5758, f102 5759, f49 5762, and f6 (5768) lands between f59 (5767) and f60
         * (5769).
         */
        public static final int phoenix_emoji_f10 = 5757;
        public static final int phoenix_emoji_f100 = 5758;
        public static final int phoenix_emoji_f102 = 5759;
        public static final int phoenix_emoji_f103 = 5760;
        public static final int phoenix_emoji_f107 = 5761;
        public static final int phoenix_emoji_f49 = 5762;
        public static final int phoenix_emoji_f54 = 5763;
        public static final int phoenix_emoji_f55 = 5764;
        public static final int phoenix_emoji_f56 = 5765;
        public static final int phoenix_emoji_f57 = 5766;
        public static final int phoenix_emoji_f59 = 5767;
        public static final int phoenix_emoji_f6 = 5768;
        public static final int phoenix_emoji_f60 = 5769;
        public static final int phoenix_emoji_f63 = 5770;
        public static final int phoenix_emoji_f64 = 5771;
        public static final int phoenix_emoji_f67 = 5772;
        public static final int phoenix_emoji_f69 = 5773;
        public static final int phoenix_emoji_f7 = 5774;
        public static final int phoenix_emoji_f74 = 5775;
        public static final int phoenix_emoji_f75 = 5776;
        public static final int phoenix_emoji_f76 = 5777;
        public static final int phoenix_emoji_f77 = 5778;
        public static final int phoenix_emoji_f78 = 5779;
        public static final int phoenix_emoji_f79 = 5780;
        public static final int phoenix_emoji_f8 = 5781;
        public static final int phoenix_emoji_f85 = 5782;
        public static final int phoenix_emoji_f86 = 5783;
        public static final int phoenix_emoji_f89 = 5784;
        public static final int phoenix_emoji_f9 = 5785;
        public static final int phoenix_emoji_f97 = 5786;
        public static final int phoenix_emoji_f98 = 5787;
        public static final int phoenix_emoji_f99 = 5788;
        /**
         * The three flash drawables take 5789 to 5791: auto, off, on. "of" sorts before "on".
         */
        public static final int phoenix_flash_auto_white = 5789;
        public static final int phoenix_flash_off_white = 5790;
        public static final int phoenix_flash_on_white = 5791;
        public static final int phoenix_hierarchy_progress = 5792;
        public static final int phoenix_image_aspect_ratio_white = 5793;
        public static final int phoenix_loading = 5794;
        public static final int phoenix_mark_white = 5795;
        public static final int phoenix_next_inval = 5796;
        public static final int phoenix_next_white = 5797;
        public static final int phoenix_photo_camera = 5798;
        public static final int phoenix_photo_camera_white = 5799;
        public static final int phoenix_photo_image = 5800;
        public static final int phoenix_placeholder = 5801;
        public static final int phoenix_replay_white = 5802;
        public static final int phoenix_rotate_black = 5803;
        public static final int phoenix_rotate_white = 5804;
        public static final int phoenix_seekbar = 5805;
        public static final int phoenix_seekbar_thumb = 5806;
        public static final int phoenix_seekbar_thumb_normal = 5807;
        public static final int phoenix_seekbar_thumb_pressed = 5808;
        /**
         * selector_check (5809) leads the selector run. selector_edit_image_* follows (5810 to
         * 5818), since "c" sorts before "e".
         */
        public static final int phoenix_selector_check = 5809;
        public static final int phoenix_selector_edit_image_brush_mosaic = 5810;
        public static final int phoenix_selector_edit_image_crop_tool = 5811;
        public static final int phoenix_selector_edit_image_emotion_tool = 5812;
        public static final int phoenix_selector_edit_image_mosaic_brush = 5813;
        public static final int phoenix_selector_edit_image_mosaic_tool = 5814;
        public static final int phoenix_selector_edit_image_mosaic_traditional = 5815;
        public static final int phoenix_selector_edit_image_pen_tool = 5816;
        public static final int phoenix_selector_edit_image_text_tool = 5817;
        public static final int phoenix_selector_edit_image_traditional_mosaic = 5818;
        public static final int phoenix_selector_item_background = 5819;
        public static final int phoenix_selector_left_bottom = 5820;
        public static final int phoenix_selector_right_bottom = 5821;
        public static final int phoenix_selector_switch_camera_mode = 5822;
        /**
         * The selectory drawables (5823, 5824) follow every selector_ drawable because '_' sorts
         * before 'y'.
         */
        public static final int phoenix_selectory_start_video_record = 5823;
        public static final int phoenix_selectory_stop_button_background = 5824;
        public static final int phoenix_settings_white = 5825;
        public static final int phoenix_shape_alert_dialog = 5826;
        public static final int phoenix_shape_blur_finish = 5827;
        public static final int phoenix_shape_complete_background = 5828;
        public static final int phoenix_shape_editor_complete = 5829;
        public static final int phoenix_shape_gif_tag = 5830;
        public static final int phoenix_shape_left_true = 5831;
        public static final int phoenix_shape_music_shape = 5832;
        public static final int phoenix_shape_orange_oval = 5833;
        public static final int phoenix_shape_right_false = 5834;
        public static final int phoenix_shape_right_true = 5835;
        public static final int phoenix_shape_shadow = 5836;
        public static final int phoenix_shape_toast_background = 5837;
        public static final int phoenix_take_photo_button = 5838;
        public static final int phoenix_take_picture = 5839;
        public static final int phoenix_tile = 5840;
        public static final int phoenix_uncheck = 5841;
        public static final int phoenix_video_icon = 5842;
        public static final int phoenix_video_pause = 5843;
        public static final int phoenix_video_play = 5844;
        public static final int phoenix_video_play_center = 5845;
        public static final int phoenix_videocam_white = 5846;
        /**
         * popup_window_transparent (5847) follows the last drawable of the previous run (5846)
         * because "ph" sorts before "po".
         */
        public static final int popup_window_transparent = 5847;
        public static final int progress_bar_green = 5848;
        public static final int progress_bar_orange = 5849;
        public static final int progress_spinner = 5850;
        public static final int progress_spinner_680 = 5851;
        public static final int ptr_rotate_arrow = 5852;
        public static final int rating_star = 5853;
        public static final int rect_normal = 5854;
        public static final int rect_pressed = 5855;
        public static final int rect_progress = 5856;
        public static final int rect_progressbg = 5857;
        public static final int scankit_back = 5858;
        public static final int scankit_dialog_bg = 5859;
        public static final int scankit_flash_selected_selector2 = 5860;
        public static final int scankit_flashlight_off = 5861;
        public static final int scankit_flashlight_on = 5862;
        public static final int scankit_photo = 5863;
        public static final int screen_cut = 5864;
        public static final int screen_style = 5865;
        public static final int selector_bg_change_price_select = 5866;
        public static final int selector_check_box = 5867;
        public static final int selector_check_car = 5868;
        public static final int selector_check_user = 5869;
        public static final int selector_checked_address_default = 5870;
        public static final int selector_down_img = 5871;
        public static final int selector_is_pay_filter_item_bg = 5872;
        public static final int selector_left_img = 5873;
        public static final int selector_multi_account_bill_account_tab = 5874;
        public static final int selector_right_img = 5875;
        public static final int selector_sure_btn_bg = 5876;
        public static final int selector_sure_btn_bg2 = 5877;
        public static final int selector_unmanned_car_task_record_screen_bg = 5878;
        public static final int selector_up_img = 5879;
        public static final int selector_user_name_filter_item_bg = 5880;
        public static final int selector_user_name_filter_item_bg2 = 5881;
        public static final int selector_user_take_goods_bg = 5882;
        /**
         * The digit after shape_ sorts before every letter, so this is the first shape_ drawable,
         * at 5883.
         */
        public static final int shape_262626_corners_4 = 5883;
        public static final int shape_bg_back_stoke = 5884;
        public static final int shape_bg_power_selector = 5885;
        public static final int shape_bg_power_stoke = 5886;
        public static final int shape_bg_power_stoke_able = 5887;
        public static final int shape_bottom_dialog_bg = 5888;
        public static final int shape_button_cancel24_bg = 5889;
        public static final int shape_button_cancel_bg = 5890;
        public static final int shape_button_confirm24_bg = 5891;
        public static final int shape_button_confirm_bg = 5892;
        public static final int shape_button_confirm_unclick_bg = 5893;
        public static final int shape_button_start_bg = 5894;
        public static final int shape_cabinet_pop_toast = 5895;
        public static final int shape_cage_control_bg = 5896;
        public static final int shape_cage_control_check_bg = 5897;
        public static final int shape_cage_control_open_bg = 5898;
        public static final int shape_map_navi_dialog = 5899;
        public static final int shape_mask = 5900;
        public static final int shape_md_bg = 5901;
        public static final int shape_monitot_video_retry_bg = 5902;
        public static final int shape_open_roof_side_door_view_item_bg = 5903;
        public static final int shape_park_container_bg = 5904;
        public static final int shape_park_name_bg = 5905;
        public static final int shape_power_status_bg = 5906;
        public static final int shape_power_text_c8c9d5_bg = 5907;
        public static final int shape_power_text_eef3ff_bg = 5908;
        public static final int shape_power_text_f2fbf3_bg = 5909;
        public static final int shape_power_text_fff8ec_bg = 5910;
        /**
         * shape_rectange_* (5911, 5912) precedes shape_rectangle_* (from 5913) because, after
         * "rectang", 'e' sorts before 'l'.
         */
        public static final int shape_rectange_0000_2_stroke_00bc75 = 5911;
        public static final int shape_rectange_0000_5_stroke_e8e9ed = 5912;
        public static final int shape_rectangle_0000_10_solid_f8f9fa_common = 5913;
        public static final int shape_rectangle_0000_10_stroke_666666_solid_ffffff = 5914;
        public static final int shape_rectangle_0000_12_solid_33ff4354_33fa6e75_angle_270 = 5915;
        public static final int shape_rectangle_0000_12_solid_ff4354_fa6e75_angle_90 = 5916;
        public static final int shape_rectangle_0000_16_solid_f2f2f2 = 5917;
        public static final int shape_rectangle_0000_16_stroke_fc4260_1_sloid_1afc4260 = 5918;
        /**
         * shape_rectangle_0000_20_* takes 5919 to 5925 and shape_rectangle_0000_2_* follows from
         * 5926. At the differing character, '0' sorts before '_'.
         */
        public static final int shape_rectangle_0000_20_solid_f5f5f5 = 5919;
        public static final int shape_rectangle_0000_20_solid_ff5564 = 5920;
        public static final int shape_rectangle_0000_20_solid_ffffff_common = 5921;
        public static final int shape_rectangle_0000_20_stock_666666_1 = 5922;
        public static final int shape_rectangle_0000_20_stock_666666_1_solid_ffffff = 5923;
        public static final int shape_rectangle_0000_20_stock_ff4354_1_solid_ffffff = 5924;
        public static final int shape_rectangle_0000_20_stroke_666666_solid_ffffff = 5925;
        public static final int shape_rectangle_0000_2_solid_0052d9 = 5926;
        public static final int shape_rectangle_0000_2_solid_018001 = 5927;
        public static final int shape_rectangle_0000_2_solid_70b603 = 5928;
        public static final int shape_rectangle_0000_2_solid_dc1f41 = 5929;
        public static final int shape_rectangle_0000_2_solid_e6e6e6 = 5930;
        public static final int shape_rectangle_0000_2_solid_f59a23 = 5931;
        public static final int shape_rectangle_0000_2_solid_f8f9fa = 5932;
        public static final int shape_rectangle_0000_2_solid_fc4260 = 5933;
        public static final int shape_rectangle_0000_2_stock_00bc75_1 = 5934;
        public static final int shape_rectangle_0000_2_stock_ee1b1b_1 = 5935;
        public static final int shape_rectangle_0000_2_stock_ff0017_1_solid_fff3f3 = 5936;
        public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_e5e5e5 = 5937;
        public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_f8f8f8 = 5938;
        public static final int shape_rectangle_0000_30_solid_e9e9eb_common = 5939;
        public static final int shape_rectangle_0000_30_solid_f8f8f8 = 5940;
        public static final int shape_rectangle_0000_30_solid_ff5555_ff3838 = 5941;
        public static final int shape_rectangle_0000_30_solid_ffffff_common = 5942;
        public static final int shape_rectangle_0000_30_stock_666666_1_solid_ffffff = 5943;
        public static final int shape_rectangle_0000_30_stock_ff3939_1_solid_ffffff = 5944;
        /**
         * shape_rectangle_0000_4_* (5945 to 5947) follows every 0000_30_ name (5939 to 5944),
         * since '4' sorts after '3'.
         */
        public static final int shape_rectangle_0000_4_solid_f7fbff = 5945;
        public static final int shape_rectangle_0000_4_solid_ff4354 = 5946;
        public static final int shape_rectangle_0000_4_solid_fff4f3 = 5947;
        public static final int shape_rectangle_0000_5_ff3838 = 5948;
        public static final int shape_rectangle_0000_5_solid_36bc9b = 5949;
        public static final int shape_rectangle_0000_5_solid_d6d6d6 = 5950;
        public static final int shape_rectangle_0000_5_solid_dc1f41 = 5951;
        public static final int shape_rectangle_0000_5_solid_f2f2f2 = 5952;
        public static final int shape_rectangle_0000_5_solid_f7f7f7 = 5953;
        public static final int shape_rectangle_0000_5_solid_f8f8f8 = 5954;
        public static final int shape_rectangle_0000_5_solid_f8f9fa = 5955;
        public static final int shape_rectangle_0000_5_solid_fce9ec = 5956;
        public static final int shape_rectangle_0000_5_solid_ffffff = 5957;
        public static final int shape_rectangle_0000_5_stroke_edf6ff_1_sloid_5c9efd = 5958;
        public static final int shape_rectangle_0000_5_stroke_f8f8f8_1_sloid_ffffff = 5959;
        public static final int shape_rectangle_0000_5_stroke_fc4260_1_sloid_1afc4260 = 5960;
        public static final int shape_rectangle_0000_5_stroke_ff2d51_1_sloid_ffe8ec = 5961;
        public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_0052d9 = 5962;
        public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc = 5963;
        public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_ffe8ec = 5964;
        public static final int shape_rectangle_0000_8_solid_f7fbff = 5965;
        public static final int shape_rectangle_0000_8_solid_f8f8f8 = 5966;
        public static final int shape_rectangle_0000_8_solid_fffafa = 5967;
        public static final int shape_rectangle_0000_8_solid_ffffff = 5968;
        /**
         * shape_rectangle_0000_99_* (5969 to 5973) is the last 0000_ group. shape_rectangle_0011_*
         * starts at 5974 because '1' follows '0'.
         */
        public static final int shape_rectangle_0000_99_solid_4a94fd = 5969;
        public static final int shape_rectangle_0000_99_solid_a4c9fe = 5970;
        public static final int shape_rectangle_0000_99_solid_d6d6d6 = 5971;
        public static final int shape_rectangle_0000_99_solid_ff3e3e = 5972;
        public static final int shape_rectangle_0000_99_solid_ff4354 = 5973;
        public static final int shape_rectangle_0011_15_solid_ffffff = 5974;
        public static final int shape_rectangle_0011_16_solid_f8f8f8 = 5975;
        public static final int shape_rectangle_0011_30_solid_ffffff = 5976;
        public static final int shape_rectangle_0101_8_solid_ff3838 = 5977;
        public static final int shape_rectangle_0110_4_solid_f4f3ff = 5978;
        public static final int shape_rectangle_1001_4_solid_ff5564 = 5979;
        public static final int shape_rectangle_1111_stock_e5e5e5_1_solid_f8f9fa = 5980;
        public static final int shape_rectangle_1111_stock_e5e5e5_1_solid_ffffff = 5981;
        /**
         * shape_rounded_rectangle (5982) follows every shape_rectangle_ name because 'o' sorts
         * after 'e' at the second letter.
         */
        public static final int shape_rounded_rectangle = 5982;
        public static final int shape_switch_vehicle_bg = 5983;
        public static final int shape_switch_vehicle_close_bg = 5984;
        public static final int shape_switch_vehicle_fail = 5985;
        public static final int shape_switch_vehicle_init = 5986;
        public static final int shape_switch_vehicle_open_bg = 5987;
        public static final int shape_switch_vehicle_success = 5988;
        public static final int shape_task_button_bg = 5989;
        public static final int shape_task_status_2fc41e_bg = 5990;
        public static final int shape_task_status_596fff_bg = 5991;
        public static final int shape_task_status_b7b7c5_bg = 5992;
        public static final int shape_task_status_f4b100_bg = 5993;
        public static final int shape_task_status_ff6d24_bg = 5994;
        public static final int shape_text_door_tip_bg = 5995;
        public static final int shape_vehicle_all_detail_bg = 5996;
        public static final int shape_vehicle_detail_bg = 5997;
        /**
         * The vehicle status icon drawables take 5998 to 6002. The one ending in 3_7 (6000) falls
         * between those ending in 1 (5999) and 4 (6001).
         */
        public static final int shape_vehicle_status_icon_0 = 5998;
        public static final int shape_vehicle_status_icon_1 = 5999;
        public static final int shape_vehicle_status_icon_3_7 = 6000;
        public static final int shape_vehicle_status_icon_4 = 6001;
        public static final int shape_vehicle_status_icon_5 = 6002;
        /**
         * A run of 65 drawables sharing one first part takes 6003 to 6067 in name order. The
         * platform_cell_back entry (6037) comes before the two platfrom_ entries (6038, 6039)
         * because 'o' sorts before 'r'.
         */
        public static final int ssdk_oks_classic_accountkit = 6003;
        public static final int ssdk_oks_classic_alipay = 6004;
        public static final int ssdk_oks_classic_alipaymoments = 6005;
        public static final int ssdk_oks_classic_bluetooth = 6006;
        public static final int ssdk_oks_classic_check_checked = 6007;
        public static final int ssdk_oks_classic_check_default = 6008;
        public static final int ssdk_oks_classic_cmcc = 6009;
        public static final int ssdk_oks_classic_dingding = 6010;
        public static final int ssdk_oks_classic_douban = 6011;
        public static final int ssdk_oks_classic_douyin = 6012;
        public static final int ssdk_oks_classic_dropbox = 6013;
        public static final int ssdk_oks_classic_email = 6014;
        public static final int ssdk_oks_classic_evernote = 6015;
        public static final int ssdk_oks_classic_facebook = 6016;
        public static final int ssdk_oks_classic_facebookmessenger = 6017;
        public static final int ssdk_oks_classic_flickr = 6018;
        public static final int ssdk_oks_classic_foursquare = 6019;
        public static final int ssdk_oks_classic_googleplus = 6020;
        public static final int ssdk_oks_classic_hwaccount = 6021;
        public static final int ssdk_oks_classic_instagram = 6022;
        public static final int ssdk_oks_classic_instapaper = 6023;
        public static final int ssdk_oks_classic_kaixin = 6024;
        public static final int ssdk_oks_classic_kakaostory = 6025;
        public static final int ssdk_oks_classic_kakaotalk = 6026;
        public static final int ssdk_oks_classic_kuaishou = 6027;
        public static final int ssdk_oks_classic_laiwang = 6028;
        public static final int ssdk_oks_classic_laiwangmoments = 6029;
        public static final int ssdk_oks_classic_line = 6030;
        public static final int ssdk_oks_classic_linkedin = 6031;
        public static final int ssdk_oks_classic_littleredbook = 6032;
        public static final int ssdk_oks_classic_meipai = 6033;
        public static final int ssdk_oks_classic_mingdao = 6034;
        public static final int ssdk_oks_classic_oasis = 6035;
        public static final int ssdk_oks_classic_pinterest = 6036;
        public static final int ssdk_oks_classic_platform_cell_back = 6037;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 6038;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 6039;
        public static final int ssdk_oks_classic_pocket = 6040;
        public static final int ssdk_oks_classic_progressbar = 6041;
        public static final int ssdk_oks_classic_qq = 6042;
        public static final int ssdk_oks_classic_qzone = 6043;
        public static final int ssdk_oks_classic_reddit = 6044;
        public static final int ssdk_oks_classic_renren = 6045;
        public static final int ssdk_oks_classic_shortmessage = 6046;
        public static final int ssdk_oks_classic_sinaweibo = 6047;
        public static final int ssdk_oks_classic_snapchat = 6048;
        public static final int ssdk_oks_classic_telecom = 6049;
        public static final int ssdk_oks_classic_telegram = 6050;
        public static final int ssdk_oks_classic_tencentweibo = 6051;
        public static final int ssdk_oks_classic_tiktok = 6052;
        public static final int ssdk_oks_classic_tumblr = 6053;
        public static final int ssdk_oks_classic_twitter = 6054;
        public static final int ssdk_oks_classic_vkontakte = 6055;
        public static final int ssdk_oks_classic_watermelonvideo = 6056;
        public static final int ssdk_oks_classic_wechat = 6057;
        public static final int ssdk_oks_classic_wechatfavorite = 6058;
        public static final int ssdk_oks_classic_wechatmoments = 6059;
        public static final int ssdk_oks_classic_wework = 6060;
        public static final int ssdk_oks_classic_whatsapp = 6061;
        public static final int ssdk_oks_classic_xmaccount = 6062;
        public static final int ssdk_oks_classic_yinxiang = 6063;
        public static final int ssdk_oks_classic_yixin = 6064;
        public static final int ssdk_oks_classic_yixinmoments = 6065;
        public static final int ssdk_oks_classic_youdao = 6066;
        public static final int ssdk_oks_classic_youtube = 6067;
        public static final int ssdk_oks_ptr_ptr = 6068;
        /**
         * test_custom_background (6069) and test_level_drawable (6070) follow the 65-drawable run
         * because "te" sorts after "ss".
         */
        public static final int test_custom_background = 6069;
        public static final int test_level_drawable = 6070;
        public static final int toast_bg = 6071;
        public static final int tooltip_frame_dark = 6072;
        public static final int tooltip_frame_light = 6073;
        public static final int ucrop_ic_angle = 6074;
        public static final int ucrop_ic_crop = 6075;
        public static final int ucrop_ic_cross = 6076;
        public static final int ucrop_ic_done = 6077;
        public static final int ucrop_ic_next = 6078;
        public static final int ucrop_ic_reset = 6079;
        public static final int ucrop_ic_rotate = 6080;
        public static final int ucrop_ic_scale = 6081;
        public static final int ucrop_shadow_upside = 6082;
        public static final int ucrop_vector_ic_crop = 6083;
        public static final int ucrop_vector_loader = 6084;
        public static final int ucrop_vector_loader_animated = 6085;
        public static final int ui_bg_selector = 6086;
        public static final int ui_transparent_bg_selector = 6087;
        public static final int unionpay_plug_main_bg = 6088;
        public static final int verification_edit_bg_focus = 6089;
        public static final int verification_edit_bg_normal = 6090;
        /**
         * The seven vpi__ drawables take 6091 to 6097. tab_indicator comes first, then the
         * selected names and the unselected names.
         */
        public static final int vpi__tab_indicator = 6091;
        public static final int vpi__tab_selected_focused_holo = 6092;
        public static final int vpi__tab_selected_holo = 6093;
        public static final int vpi__tab_selected_pressed_holo = 6094;
        public static final int vpi__tab_unselected_focused_holo = 6095;
        public static final int vpi__tab_unselected_holo = 6096;
        public static final int vpi__tab_unselected_pressed_holo = 6097;
        /**
         * z_loading_progress_bar_drawable (6098) comes before the zxl_ drawables (6099 to 6101)
         * because '_' sorts before 'x'. 6101 is the highest drawable value.
         */
        public static final int z_loading_progress_bar_drawable = 6098;
        public static final int zxl_torch_off = 6099;
        public static final int zxl_torch_on = 6100;
        public static final int zxl_torch_selector = 6101;
    
    }

        /**
         * Ids run from 6690 to 7194 in name order. Five more at the end of the class take 11701 to
         * 11705.
         */
        public static final class id {
        /**
         * 6690 is the lowest id value. The first five ids share one first part and take 6690 to
         * 6694.
         */
        public static final int mlkit_camera_ha_quit = 6690;
        public static final int mlkit_camera_picture_ha_begin = 6691;
        public static final int mlkit_camera_picture_ha_end = 6692;
        public static final int mlkit_camera_preview_ha_begin = 6693;
        public static final int mlkit_camera_preview_ha_end = 6694;
        public static final int monitor_exit_img = 6695;
        public static final int monitor_ll = 6696;
        public static final int monitor_speed_tv = 6697;
        public static final int monitor_video_retry_tv = 6698;
        public static final int monitor_vin_tv = 6699;
        public static final int month_grid = 6700;
        public static final int month_navigation_bar = 6701;
        public static final int month_navigation_fragment_toggle = 6702;
        public static final int month_navigation_next = 6703;
        public static final int month_navigation_previous = 6704;
        public static final int month_title = 6705;
        public static final int motion_base = 6706;
        public static final int mtrl_anchor_parent = 6707;
        public static final int mtrl_calendar_day_selector_frame = 6708;
        public static final int mtrl_calendar_days_of_week = 6709;
        public static final int mtrl_calendar_frame = 6710;
        public static final int mtrl_calendar_main_pane = 6711;
        public static final int mtrl_calendar_months = 6712;
        public static final int mtrl_calendar_selection_frame = 6713;
        public static final int mtrl_calendar_text_input_frame = 6714;
        public static final int mtrl_calendar_year_selector_frame = 6715;
        public static final int mtrl_card_checked_layer_id = 6716;
        public static final int mtrl_child_content_container = 6717;
        public static final int mtrl_internal_children_alpha_tag = 6718;
        public static final int mtrl_motion_snapshot_view = 6719;
        public static final int mtrl_picker_fullscreen = 6720;
        public static final int mtrl_picker_header = 6721;
        public static final int mtrl_picker_header_selection_text = 6722;
        public static final int mtrl_picker_header_title_and_selection = 6723;
        public static final int mtrl_picker_header_toggle = 6724;
        public static final int mtrl_picker_text_input_date = 6725;
        public static final int mtrl_picker_text_input_range_end = 6726;
        public static final int mtrl_picker_text_input_range_start = 6727;
        public static final int mtrl_picker_title_text = 6728;
        public static final int mtrl_view_tag_bottom_padding = 6729;
        public static final int multiply = 6730;
        public static final int navigation_bar_item_active_indicator_view = 6731;
        public static final int navigation_bar_item_icon_container = 6732;
        public static final int navigation_bar_item_icon_view = 6733;
        public static final int navigation_bar_item_labels_group = 6734;
        public static final int navigation_bar_item_large_label_view = 6735;
        public static final int navigation_bar_item_small_label_view = 6736;
        public static final int navigation_header_container = 6737;
        public static final int net_md_rl = 6738;
        public static final int network_error_layout = 6739;
        public static final int never = 6740;
        /**
         * no_front_ll (6741) precedes none (6742) because '_' sorts before 'n'. never (6740) comes
         * first since 'e' precedes 'o'.
         */
        public static final int no_front_ll = 6741;
        public static final int none = 6742;
        public static final int normal = 6743;
        public static final int notification_background = 6744;
        public static final int notification_main_column = 6745;
        public static final int notification_main_column_container = 6746;
        public static final int number = 6747;
        /**
         * off (6748), on (6749), onAttachStateChangeListener (6750) and onDateChanged (6751)
         * follow 'f' < 'n', the prefix rule, and 'A' < 'D'.
         */
        public static final int off = 6748;
        public static final int on = 6749;
        public static final int onAttachStateChangeListener = 6750;
        public static final int onDateChanged = 6751;
        public static final int open_search_bar_text_view = 6752;
        public static final int open_search_view_background = 6753;
        public static final int open_search_view_clear_button = 6754;
        public static final int open_search_view_content_container = 6755;
        public static final int open_search_view_divider = 6756;
        public static final int open_search_view_dummy_toolbar = 6757;
        public static final int open_search_view_edit_text = 6758;
        public static final int open_search_view_header_container = 6759;
        public static final int open_search_view_root = 6760;
        public static final int open_search_view_scrim = 6761;
        public static final int open_search_view_search_prefix = 6762;
        public static final int open_search_view_status_bar_spacer = 6763;
        public static final int open_search_view_toolbar = 6764;
        public static final int open_search_view_toolbar_container = 6765;
        public static final int order_newbill = 6766;
        public static final int original = 6767;
        public static final int originalLayout = 6768;
        public static final int outline = 6769;
        public static final int outward = 6770;
        public static final int oval = 6771;
        public static final int packed = 6772;
        public static final int pager = 6773;
        public static final int paintView = 6774;
        public static final int parallax = 6775;
        public static final int parent = 6776;
        public static final int parentPanel = 6777;
        public static final int parentRelative = 6778;
        public static final int parent_matrix = 6779;
        public static final int park_name_tv = 6780;
        public static final int password_toggle = 6781;
        public static final int path = 6782;
        public static final int pathRelative = 6783;
        public static final int percent = 6784;
        public static final int phone_layout = 6785;
        public static final int photoView = 6786;
        public static final int photo_browser_sdv_icon = 6787;
        public static final int photo_browser_tv_damage = 6788;
        public static final int photo_browser_tv_icon_descripe = 6789;
        public static final int photo_browser_tv_photo_descripe = 6790;
        public static final int photo_browser_zdv_photo = 6791;
        public static final int photo_preview_container = 6792;
        /**
         * The nine pick ids with capitals after pick take 6793 to 6801. pick_tv_empty (6802)
         * follows them because 'L', 'R' and 'T' all sort before '_'.
         */
        public static final int pickLlOk = 6793;
        public static final int pickRecyclerView = 6794;
        public static final int pickRlTitle = 6795;
        public static final int pickTvBack = 6796;
        public static final int pickTvCancel = 6797;
        public static final int pickTvNumber = 6798;
        public static final int pickTvOk = 6799;
        public static final int pickTvPreview = 6800;
        public static final int pickTvTitle = 6801;
        public static final int pick_tv_empty = 6802;
        public static final int pin = 6803;
        public static final int plus_tv = 6804;
        public static final int pop_window_layout = 6805;
        public static final int position = 6806;
        public static final int postLayout = 6807;
        public static final int power_loading_iv = 6808;
        public static final int press_switch_iv = 6809;
        public static final int pressed = 6810;
        public static final int previewAspectFrameLayout = 6811;
        public static final int previewContainer = 6812;
        public static final int preview_activity_container = 6813;
        public static final int preview_control_panel = 6814;
        public static final int preview_fragment_container = 6815;
        public static final int preview_image = 6816;
        public static final int preview_ll_edit = 6817;
        public static final int preview_ll_ok = 6818;
        public static final int preview_pager = 6819;
        public static final int preview_rl_bottom = 6820;
        public static final int preview_rl_title = 6821;
        public static final int preview_tv_edit = 6822;
        public static final int preview_tv_ok_number = 6823;
        public static final int preview_tv_ok_text = 6824;
        public static final int preview_video = 6825;
        public static final int progress = 6826;
        public static final int progress_bar = 6827;
        public static final int progress_bar_vehicle_list = 6828;
        public static final int progress_circular = 6829;
        public static final int progress_horizontal = 6830;
        public static final int ptr_classic_header_rotate_view = 6831;
        public static final int ptr_classic_header_rotate_view_header_last_update = 6832;
        public static final int ptr_classic_header_rotate_view_header_text = 6833;
        public static final int ptr_classic_header_rotate_view_header_title = 6834;
        public static final int ptr_classic_header_rotate_view_progressbar = 6835;
        public static final int quit = 6836;
        public static final int radial = 6837;
        public static final int radio = 6838;
        /**
         * rb_speed_1, rb_speed_2 and rb_speed_3 take 6839 to 6841 in digit order.
         */
        public static final int rb_speed_1 = 6839;
        public static final int rb_speed_2 = 6840;
        public static final int rb_speed_3 = 6841;
        public static final int rcv_vehicle_list = 6842;
        public static final int re_take_media = 6843;
        public static final int record_button = 6844;
        public static final int record_duration_text = 6845;
        public static final int record_panel = 6846;
        public static final int record_size_mb_text = 6847;
        public static final int rectangle = 6848;
        public static final int rectangles = 6849;
        public static final int recycler_view = 6850;
        public static final int recyclerview = 6851;
        public static final int red_dot = 6852;
        public static final int refresh_vehicle_list = 6853;
        public static final int report_drawn = 6854;
        public static final int reset_pop = 6855;
        public static final int restart_preview = 6856;
        public static final int return_scan_result = 6857;
        public static final int reverseSawtooth = 6858;
        public static final int rg_speed_mode = 6859;
        public static final int right = 6860;
        public static final int rightToLeft = 6861;
        public static final int right_icon = 6862;
        public static final int right_side = 6863;
        public static final int rim = 6864;
        public static final int ring = 6865;
        /**
         * rlFunc (6866) precedes rl_bottom (6867) and the other rl_ ids because 'F' sorts before
         * '_'.
         */
        public static final int rlFunc = 6866;
        public static final int rl_bottom = 6867;
        public static final int rl_camera_control = 6868;
        public static final int rl_container = 6869;
        public static final int rl_edit = 6870;
        public static final int rl_first_image = 6871;
        public static final int rl_layout = 6872;
        public static final int rl_load = 6873;
        public static final int rl_more = 6874;
        public static final int rl_root_web = 6875;
        public static final int rl_title = 6876;
        public static final int root = 6877;
        public static final int rotate_scroll_wheel = 6878;
        public static final int rounded = 6879;
        public static final int row_index_key = 6880;
        public static final int rtv_msg_tip = 6881;
        /**
         * rvSticker (6882) precedes rv_menus (6883) for the same reason: capital 'S' sorts before
         * '_'.
         */
        public static final int rvSticker = 6882;
        public static final int rv_menus = 6883;
        public static final int save_image_matrix = 6884;
        public static final int save_non_transition_alpha = 6885;
        public static final int save_overlay_view = 6886;
        public static final int save_scale_type = 6887;
        public static final int sawtooth = 6888;
        public static final int sc_content = 6889;
        public static final int scale = 6890;
        public static final int scale_scroll_wheel = 6891;
        public static final int scan_title = 6892;
        public static final int scankit_decode = 6893;
        public static final int scankit_decode_failed = 6894;
        public static final int scankit_decode_succeeded = 6895;
        public static final int scankit_launch_product_query = 6896;
        public static final int scankit_quit = 6897;
        public static final int scankit_restart_preview = 6898;
        public static final int scankit_return_scan_result = 6899;
        public static final int screen = 6900;
        public static final int scrollIndicatorDown = 6901;
        public static final int scrollIndicatorUp = 6902;
        public static final int scrollView = 6903;
        public static final int scrollable = 6904;
        public static final int search_badge = 6905;
        public static final int search_bar = 6906;
        public static final int search_button = 6907;
        public static final int search_close_btn = 6908;
        public static final int search_edit_frame = 6909;
        public static final int search_go_btn = 6910;
        public static final int search_mag_icon = 6911;
        public static final int search_plate = 6912;
        public static final int search_src_text = 6913;
        public static final int search_voice_btn = 6914;
        public static final int seekbar_progress = 6915;
        public static final int select_dialog_listview = 6916;
        public static final int selected = 6917;
        public static final int selected_album = 6918;
        public static final int selection_type = 6919;
        public static final int settings_view = 6920;
        public static final int shadow = 6921;
        public static final int shortcut = 6922;
        public static final int showCustom = 6923;
        public static final int showHome = 6924;
        public static final int showTitle = 6925;
        public static final int show_distance_time = 6926;
        public static final int show_speed_ll = 6927;
        public static final int shutdown_vehicle_view_ll = 6928;
        public static final int sin = 6929;
        public static final int single_battery_ll = 6930;
        public static final int single_battery_tv = 6931;
        public static final int single_battery_view = 6932;
        public static final int single_door_ll = 6933;
        public static final int single_door_rv = 6934;
        public static final int size = 6935;
        public static final int slide = 6936;
        public static final int smallLabel = 6937;
        public static final int smart = 6938;
        public static final int snackbar_action = 6939;
        public static final int snackbar_text = 6940;
        public static final int spacer = 6941;
        public static final int special_effects_controller_view_tag = 6942;
        public static final int speed_dot_tv = 6943;
        public static final int speed_int_tv = 6944;
        public static final int spinner = 6945;
        public static final int spline = 6946;
        public static final int split_action_bar = 6947;
        public static final int spread = 6948;
        public static final int spread_inside = 6949;
        public static final int square = 6950;
        public static final int src_atop = 6951;
        public static final int src_in = 6952;
        public static final int src_over = 6953;
        public static final int srl_camera = 6954;
        public static final int staggered = 6955;
        public static final int standard = 6956;
        public static final int standard_bottom_sheet = 6957;
        public static final int start = 6958;
        public static final int startHorizontal = 6959;
        public static final int startToEnd = 6960;
        public static final int startVertical = 6961;
        public static final int state_aspect_ratio = 6962;
        public static final int state_rotate = 6963;
        public static final int state_scale = 6964;
        public static final int staticLayout = 6965;
        public static final int staticPostLayout = 6966;
        public static final int status_bar_latest_event_content = 6967;
        public static final int statusbarutil_fake_status_bar_view = 6968;
        public static final int statusbarutil_translucent_view = 6969;
        public static final int stickView = 6970;
        public static final int stop = 6971;
        public static final int stretch = 6972;
        public static final int sub_title = 6973;
        public static final int submenuarrow = 6974;
        public static final int submit_area = 6975;
        public static final int sure_btn = 6976;
        /**
         * surfaceView (6977) precedes surfaceViewBack, surfaceViewCenter, surfaceViewLeft and
         * surfaceViewRight (6978 to 6981) by the prefix rule and then 'B' < 'C' < 'L' < 'R'.
         */
        public static final int surfaceView = 6977;
        public static final int surfaceViewBack = 6978;
        public static final int surfaceViewCenter = 6979;
        public static final int surfaceViewLeft = 6980;
        public static final int surfaceViewRight = 6981;
        public static final int sweep = 6982;
        public static final int tabMode = 6983;
        public static final int tab_base_line = 6984;
        public static final int tab_container = 6985;
        public static final int tag_accessibility_actions = 6986;
        public static final int tag_accessibility_clickable_spans = 6987;
        public static final int tag_accessibility_heading = 6988;
        public static final int tag_accessibility_pane_title = 6989;
        public static final int tag_id_popup = 6990;
        public static final int tag_on_apply_window_listener = 6991;
        public static final int tag_on_receive_content_listener = 6992;
        public static final int tag_on_receive_content_mime_types = 6993;
        public static final int tag_screen_reader_focusable = 6994;
        public static final int tag_state_description = 6995;
        public static final int tag_transition_group = 6996;
        public static final int tag_unhandled_key_event_manager = 6997;
        public static final int tag_unhandled_key_listeners = 6998;
        public static final int tag_window_insets_animation_callback = 6999;
        public static final int task_address_tv = 7000;
        public static final int task_background_rl = 7001;
        public static final int task_hint_title_tv = 7002;
        public static final int task_record_ll = 7003;
        public static final int task_status_tv = 7004;
        public static final int temperature_ll = 7005;
        public static final int temperature_number_tv = 7006;
        public static final int test_checkbox_android_button_tint = 7007;
        public static final int test_checkbox_app_button_tint = 7008;
        public static final int test_radiobutton_android_button_tint = 7009;
        public static final int test_radiobutton_app_button_tint = 7010;
        /**
         * text (7011), text1, text2, text3 (7012 to 7014) and textPastingView (7015) follow the
         * prefix rule, then digits before capitals.
         */
        public static final int text = 7011;
        public static final int text1 = 7012;
        public static final int text2 = 7013;
        public static final int text3 = 7014;
        public static final int textPastingView = 7015;
        public static final int textSpacerNoButtons = 7016;
        public static final int textSpacerNoTitle = 7017;
        public static final int textWatcher = 7018;
        public static final int text_input_end_icon = 7019;
        public static final int text_input_error_icon = 7020;
        public static final int text_input_password_toggle = 7021;
        public static final int text_input_start_icon = 7022;
        public static final int text_tip = 7023;
        public static final int text_view_rotate = 7024;
        public static final int text_view_scale = 7025;
        public static final int textinput_counter = 7026;
        public static final int textinput_error = 7027;
        public static final int textinput_helper_text = 7028;
        public static final int textinput_placeholder = 7029;
        public static final int textinput_prefix_text = 7030;
        public static final int textinput_suffix_text = 7031;
        public static final int time = 7032;
        public static final int tip_text = 7033;
        public static final int tips = 7034;
        public static final int tips_tv = 7035;
        public static final int title = 7036;
        public static final int titleDividerNoCustom = 7037;
        public static final int title_bar_more_menu = 7038;
        public static final int title_scan = 7039;
        public static final int title_template = 7040;
        public static final int toolbar = 7041;
        public static final int toolbar_title = 7042;
        public static final int top = 7043;
        public static final int topPanel = 7044;
        public static final int top_control_mode_ll = 7045;
        public static final int top_control_mode_tv = 7046;
        public static final int top_park_name_tv = 7047;
        public static final int top_show_speed_ll = 7048;
        public static final int top_speed_dot_tv = 7049;
        public static final int top_speed_int_tv = 7050;
        public static final int top_toolbar = 7051;
        public static final int top_vehicle_code_tv = 7052;
        public static final int top_vehicle_speed_zero_tv = 7053;
        public static final int top_vehicle_vin_id_tv = 7054;
        public static final int touch_outside = 7055;
        public static final int transition_current_scene = 7056;
        public static final int transition_layout_save = 7057;
        public static final int transition_position = 7058;
        public static final int transition_scene_layoutid_cache = 7059;
        public static final int transition_transform = 7060;
        public static final int triangle = 7061;
        /**
         * The seven tv ids with a capital after tv take 7062 to 7068. tv_aeb_on (7069) then starts
         * the tv_ run, since capitals sort before '_'.
         */
        public static final int tvCancel = 7062;
        public static final int tvCancelInput = 7063;
        public static final int tvComplete = 7064;
        public static final int tvConfirmInput = 7065;
        public static final int tvCropRestore = 7066;
        public static final int tvDragDelete = 7067;
        public static final int tvDuration = 7068;
        public static final int tv_aeb_on = 7069;
        public static final int tv_arrangement = 7070;
        public static final int tv_arrangement_tip = 7071;
        public static final int tv_battery_door_name = 7072;
        public static final int tv_cage_title = 7073;
        public static final int tv_cancel = 7074;
        public static final int tv_cellular_test_status = 7075;
        public static final int tv_check = 7076;
        public static final int tv_confirm = 7077;
        public static final int tv_confirm_title = 7078;
        public static final int tv_content = 7079;
        public static final int tv_content_sub = 7080;
        public static final int tv_content_tips = 7081;
        public static final int tv_count = 7082;
        public static final int tv_currentProgress = 7083;
        public static final int tv_dismiss = 7084;
        public static final int tv_door_name = 7085;
        public static final int tv_door_state = 7086;
        public static final int tv_door_tip = 7087;
        public static final int tv_error_tip = 7088;
        public static final int tv_first = 7089;
        public static final int tv_folder_name = 7090;
        public static final int tv_icon = 7091;
        public static final int tv_index = 7092;
        public static final int tv_infuse = 7093;
        public static final int tv_isGif = 7094;
        public static final int tv_left = 7095;
        public static final int tv_left_action = 7096;
        public static final int tv_line1 = 7097;
        public static final int tv_line2 = 7098;
        public static final int tv_loading_title = 7099;
        public static final int tv_long_chart = 7100;
        public static final int tv_max_speed = 7101;
        public static final int tv_message = 7102;
        public static final int tv_more_num = 7103;
        public static final int tv_msg_num = 7104;
        public static final int tv_name = 7105;
        public static final int tv_name_pop = 7106;
        public static final int tv_no_time_goods = 7107;
        public static final int tv_num = 7108;
        public static final int tv_ok = 7109;
        public static final int tv_one_days_goods = 7110;
        public static final int tv_other_reason_goods = 7111;
        public static final int tv_refresh = 7112;
        public static final int tv_right = 7113;
        public static final int tv_right_action = 7114;
        public static final int tv_second = 7115;
        public static final int tv_sign = 7116;
        public static final int tv_sku = 7117;
        public static final int tv_spu = 7118;
        public static final int tv_sure = 7119;
        public static final int tv_tab_title = 7120;
        public static final int tv_text = 7121;
        public static final int tv_three_days_goods = 7122;
        public static final int tv_tip = 7123;
        public static final int tv_title = 7124;
        public static final int tv_title_camera = 7125;
        public static final int tv_title_tips = 7126;
        public static final int tv_toast_message = 7127;
        public static final int tv_totalProgress = 7128;
        public static final int tv_type_title = 7129;
        public static final int tv_user_phone = 7130;
        /**
         * The three battery status ids order dual_1 (7131), dual_2 (7132), single (7133), since
         * 'd' precedes 's'.
         */
        public static final int tv_vehicle_battery_status_dual_1 = 7131;
        public static final int tv_vehicle_battery_status_dual_2 = 7132;
        public static final int tv_vehicle_battery_status_single = 7133;
        public static final int tv_vehicle_list_item_address = 7134;
        public static final int tv_vehicle_list_item_distance = 7135;
        public static final int tv_vehicle_list_item_name = 7136;
        public static final int tv_vehicle_list_item_status = 7137;
        public static final int tv_vehicle_list_item_vin_id = 7138;
        public static final int tv_vehicle_list_item_wifi_status = 7139;
        public static final int ucrop = 7140;
        public static final int ucrop_frame = 7141;
        public static final int ucrop_photobox = 7142;
        public static final int unchecked = 7143;
        public static final int uniform = 7144;
        public static final int unlabeled = 7145;
        public static final int up = 7146;
        public static final int useLogo = 7147;
        public static final int userContainer = 7148;
        public static final int v_bg = 7149;
        public static final int v_camera = 7150;
        public static final int v_clipreveal = 7151;
        public static final int v_title_line = 7152;
        public static final int v_vehicle_battery_status_single_body = 7153;
        public static final int vehicle_code_tv = 7154;
        public static final int vehicle_image_iv = 7155;
        public static final int vehicle_is_online_tv = 7156;
        public static final int vehicle_speed_zero_tv = 7157;
        public static final int vehicle_vin_id_tv = 7158;
        public static final int vertical = 7159;
        public static final int video_duration = 7160;
        public static final int video_loading_view_ll = 7161;
        public static final int video_play_button = 7162;
        public static final int video_preview = 7163;
        public static final int video_view = 7164;
        public static final int view_offset_helper = 7165;
        public static final int view_ori = 7166;
        public static final int view_overlay = 7167;
        public static final int view_pager = 7168;
        public static final int view_reset = 7169;
        public static final int view_tree_lifecycle_owner = 7170;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 7171;
        public static final int view_tree_saved_state_registry_owner = 7172;
        public static final int view_tree_view_model_store_owner = 7173;
        public static final int view_vehicle_list_item_battery_progress_background = 7174;
        public static final int view_vehicle_list_item_battery_progress_foreground = 7175;
        public static final int view_vehicle_list_item_battery_status = 7176;
        public static final int viewfinderView = 7177;
        public static final int visible = 7178;
        public static final int visible_removing_fragment_view_tag = 7179;
        public static final int web_view = 7180;
        public static final int wheel_view = 7181;
        public static final int wifi_iv = 7182;
        public static final int wifi_ll = 7183;
        public static final int wifi_strength_tv = 7184;
        public static final int withText = 7185;
        public static final int with_icon = 7186;
        public static final int withinBounds = 7187;
        public static final int wrap = 7188;
        public static final int wrap_content = 7189;
        public static final int wrapper_controls = 7190;
        public static final int wrapper_reset_rotate = 7191;
        public static final int wrapper_rotate_by_angle = 7192;
        public static final int wrapper_states = 7193;
        /**
         * 7194 is the highest value in the alphabetical id run. Its name starts with 'z'.
         */
        public static final int zero_corner_chip = 7194;
    
        /**
         * These five ids sit outside the alphabetical run. By name they would sort before the
         * first id at 6690, yet they take 11701 to 11705, the highest values in the file, one
         * above ViewStubCompat_android_layout (11700).
         */
        public static final int ib_shooting = 11701;
        public static final int iv_cancle = 11702;
        public static final int iv_flash = 11703;
        public static final int iv_photo = 11704;
        public static final int iv_transfor = 11705;
    }

        /**
         * The dimen values shown fall in three runs: 3120 to 3131, 3631 to 4212, and 4623 to 4957.
         * Each is in plain name order.
         */
        public static final class dimen {
        /**
         * 3120 is the lowest dimen value, one above the highest color value (3119). The twelve
         * abc_action_bar_ dimens run to 3131.
         */
        public static final int abc_action_bar_content_inset_material = 3120;
        public static final int abc_action_bar_content_inset_with_nav = 3121;
        public static final int abc_action_bar_default_height_material = 3122;
        public static final int abc_action_bar_default_padding_end_material = 3123;
        public static final int abc_action_bar_default_padding_start_material = 3124;
        public static final int abc_action_bar_elevation_material = 3125;
        public static final int abc_action_bar_icon_vertical_padding_material = 3126;
        public static final int abc_action_bar_overflow_padding_end_material = 3127;
        public static final int abc_action_bar_overflow_padding_start_material = 3128;
        public static final int abc_action_bar_progress_bar_size = 3129;
        public static final int abc_action_bar_stacked_max_height = 3130;
        public static final int abc_action_bar_stacked_tab_max_width = 3131;
    
		/**
		 * dp_3_5 is 3696, between dp_399 (3695) and dp_4 (3697). After "dp_3", '_' sorts after
		 * every digit, and "dp_3" sorts before "dp_4".
		 */
		public static final int dp_3_5=3696;
		/**
		 * dp_4_5 is 3808, between dp_499 (3807) and dp_5 (3809), by the same rule.
		 */
		public static final int dp_4_5=3808;
		/**
		 * dp_7_5 is 4142, between dp_799 (4141) and dp_8 (4143).
		 */
		public static final int dp_7_5=4142;
		/**
		 * dp_860 (4211) follows dp_86 (4210) by the prefix rule. dp_861 (4212) is the highest dp_
		 * value.
		 */
		public static final int dp_860=4211;
		public static final int dp_861=4212;
		/**
		 * 3631 is the lowest dp_ value. dp_340 to dp_349 take 3631 to 3640 in digit order.
		 */
		public static final int dp_340=3631;
		public static final int dp_341=3632;
		public static final int dp_342=3633;
		public static final int dp_343=3634;
		public static final int dp_344=3635;
		public static final int dp_345=3636;
		public static final int dp_346=3637;
		public static final int dp_347=3638;
		public static final int dp_348=3639;
		public static final int dp_349=3640;

		/**
		 * dp_35 (3641) comes after dp_349 (3640), since '4' precedes '5', and before dp_350
		 * (3642), since it is a prefix of it. Each later two-digit dp_ name starts its own block
		 * of eleven this way.
		 */
		public static final int dp_35=3641;
		public static final int dp_350=3642;
		public static final int dp_351=3643;
		public static final int dp_352=3644;
		public static final int dp_353=3645;
		public static final int dp_354=3646;
		public static final int dp_355=3647;
		public static final int dp_356=3648;
		public static final int dp_357=3649;
		public static final int dp_358=3650;
		public static final int dp_359=3651;

		public static final int dp_36=3652;
		public static final int dp_360=3653;
		public static final int dp_361=3654;
		public static final int dp_362=3655;
		public static final int dp_363=3656;
		public static final int dp_364=3657;
		public static final int dp_365=3658;
		public static final int dp_366=3659;
		public static final int dp_367=3660;
		public static final int dp_368=3661;
		public static final int dp_369=3662;

		public static final int dp_37=3663;
		public static final int dp_370=3664;
		public static final int dp_371=3665;
		public static final int dp_372=3666;
		public static final int dp_373=3667;
		public static final int dp_374=3668;
		public static final int dp_375=3669;
		public static final int dp_376=3670;
		public static final int dp_377=3671;
		public static final int dp_378=3672;
		public static final int dp_379=3673;

		public static final int dp_38=3674;
		public static final int dp_380=3675;
		public static final int dp_381=3676;
		public static final int dp_382=3677;
		public static final int dp_383=3678;
		public static final int dp_384=3679;
		public static final int dp_385=3680;
		public static final int dp_386=3681;
		public static final int dp_387=3682;
		public static final int dp_388=3683;
		public static final int dp_389=3684;

		public static final int dp_39=3685;
		public static final int dp_390=3686;
		public static final int dp_391=3687;
		public static final int dp_392=3688;
		public static final int dp_393=3689;
		public static final int dp_394=3690;
		public static final int dp_395=3691;
		public static final int dp_396=3692;
		public static final int dp_397=3693;
		public static final int dp_398=3694;
		public static final int dp_399=3695;

		/**
		 * dp_4 is 3697, after dp_3_5 (3696) and before dp_40 (3698), by the prefix rule.
		 */
		public static final int dp_4=3697;
		public static final int dp_40=3698;
		public static final int dp_400=3699;
		public static final int dp_401=3700;
		public static final int dp_402=3701;
		public static final int dp_403=3702;
		public static final int dp_404=3703;
		public static final int dp_405=3704;
		public static final int dp_406=3705;
		public static final int dp_407=3706;
		public static final int dp_408=3707;
		public static final int dp_409=3708;

		public static final int dp_41=3709;
		public static final int dp_410=3710;
		public static final int dp_411=3711;
		public static final int dp_412=3712;
		public static final int dp_413=3713;
		public static final int dp_414=3714;
		public static final int dp_415=3715;
		public static final int dp_416=3716;
		public static final int dp_417=3717;
		public static final int dp_418=3718;
		public static final int dp_419=3719;

		public static final int dp_42=3720;
		public static final int dp_420=3721;
		public static final int dp_421=3722;
		public static final int dp_422=3723;
		public static final int dp_423=3724;
		public static final int dp_424=3725;
		public static final int dp_425=3726;
		public static final int dp_426=3727;
		public static final int dp_427=3728;
		public static final int dp_428=3729;
		public static final int dp_429=3730;

		public static final int dp_43=3731;
		public static final int dp_430=3732;
		public static final int dp_431=3733;
		public static final int dp_432=3734;
		public static final int dp_433=3735;
		public static final int dp_434=3736;
		public static final int dp_435=3737;
		public static final int dp_436=3738;
		public static final int dp_437=3739;
		public static final int dp_438=3740;
		public static final int dp_439=3741;

		public static final int dp_44=3742;
		public static final int dp_440=3743;
		public static final int dp_441=3744;
		public static final int dp_442=3745;
		public static final int dp_443=3746;
		public static final int dp_444=3747;
		public static final int dp_445=3748;
		public static final int dp_446=3749;
		public static final int dp_447=3750;
		public static final int dp_448=3751;
		public static final int dp_449=3752;

		public static final int dp_45=3753;
		public static final int dp_450=3754;
		public static final int dp_451=3755;
		public static final int dp_452=3756;
		public static final int dp_453=3757;
		public static final int dp_454=3758;
		public static final int dp_455=3759;
		public static final int dp_456=3760;
		public static final int dp_457=3761;
		public static final int dp_458=3762;
		public static final int dp_459=3763;

		public static final int dp_46=3764;
		public static final int dp_460=3765;
		public static final int dp_461=3766;
		public static final int dp_462=3767;
		public static final int dp_463=3768;
		public static final int dp_464=3769;
		public static final int dp_465=3770;
		public static final int dp_466=3771;
		public static final int dp_467=3772;
		public static final int dp_468=3773;
		public static final int dp_469=3774;

		public static final int dp_47=3775;
		public static final int dp_470=3776;
		public static final int dp_471=3777;
		public static final int dp_472=3778;
		public static final int dp_473=3779;
		public static final int dp_474=3780;
		public static final int dp_475=3781;
		public static final int dp_476=3782;
		public static final int dp_477=3783;
		public static final int dp_478=3784;
		public static final int dp_479=3785;

		public static final int dp_48=3786;
		public static final int dp_480=3787;
		public static final int dp_481=3788;
		public static final int dp_482=3789;
		public static final int dp_483=3790;
		public static final int dp_484=3791;
		public static final int dp_485=3792;
		public static final int dp_486=3793;
		public static final int dp_487=3794;
		public static final int dp_488=3795;
		public static final int dp_489=3796;

		public static final int dp_49=3797;
		public static final int dp_490=3798;
		public static final int dp_491=3799;
		public static final int dp_492=3800;
		public static final int dp_493=3801;
		public static final int dp_494=3802;
		public static final int dp_495=3803;
		public static final int dp_496=3804;
		public static final int dp_497=3805;
		public static final int dp_498=3806;
		public static final int dp_499=3807;

		/**
		 * dp_5 is 3809, right after dp_4_5 (3808). dp_50 (3810) and dp_500 (3811) follow as longer
		 * forms.
		 */
		public static final int dp_5=3809;
		public static final int dp_50=3810;
		public static final int dp_500=3811;
		public static final int dp_501=3812;
		public static final int dp_502=3813;
		public static final int dp_503=3814;
		public static final int dp_504=3815;
		public static final int dp_505=3816;
		public static final int dp_506=3817;
		public static final int dp_507=3818;
		public static final int dp_508=3819;
		public static final int dp_509=3820;

		public static final int dp_51=3821;
		public static final int dp_510=3822;
		public static final int dp_511=3823;
		public static final int dp_512=3824;
		public static final int dp_513=3825;
		public static final int dp_514=3826;
		public static final int dp_515=3827;
		public static final int dp_516=3828;
		public static final int dp_517=3829;
		public static final int dp_518=3830;
		public static final int dp_519=3831;

		public static final int dp_52=3832;
		public static final int dp_520=3833;
		public static final int dp_521=3834;
		public static final int dp_522=3835;
		public static final int dp_523=3836;
		public static final int dp_524=3837;
		public static final int dp_525=3838;
		public static final int dp_526=3839;
		public static final int dp_527=3840;
		public static final int dp_528=3841;
		public static final int dp_529=3842;

		public static final int dp_53=3843;
		public static final int dp_530=3844;
		public static final int dp_531=3845;
		public static final int dp_532=3846;
		public static final int dp_533=3847;
		public static final int dp_534=3848;
		public static final int dp_535=3849;
		public static final int dp_536=3850;
		public static final int dp_537=3851;
		public static final int dp_538=3852;
		public static final int dp_539=3853;

		public static final int dp_54=3854;
		public static final int dp_540=3855;
		public static final int dp_541=3856;
		public static final int dp_542=3857;
		public static final int dp_543=3858;
		public static final int dp_544=3859;
		public static final int dp_545=3860;
		public static final int dp_546=3861;
		public static final int dp_547=3862;
		public static final int dp_548=3863;
		public static final int dp_549=3864;

		public static final int dp_55=3865;
		public static final int dp_550=3866;
		public static final int dp_551=3867;
		public static final int dp_552=3868;
		public static final int dp_553=3869;
		public static final int dp_554=3870;
		public static final int dp_555=3871;
		public static final int dp_556=3872;
		public static final int dp_557=3873;
		public static final int dp_558=3874;
		public static final int dp_559=3875;

		public static final int dp_56=3876;
		public static final int dp_560=3877;
		public static final int dp_561=3878;
		public static final int dp_562=3879;
		public static final int dp_563=3880;
		public static final int dp_564=3881;
		public static final int dp_565=3882;
		public static final int dp_566=3883;
		public static final int dp_567=3884;
		public static final int dp_568=3885;
		public static final int dp_569=3886;

		public static final int dp_57=3887;
		public static final int dp_570=3888;
		public static final int dp_571=3889;
		public static final int dp_572=3890;
		public static final int dp_573=3891;
		public static final int dp_574=3892;
		public static final int dp_575=3893;
		public static final int dp_576=3894;
		public static final int dp_577=3895;
		public static final int dp_578=3896;
		public static final int dp_579=3897;

		public static final int dp_58=3898;
		public static final int dp_580=3899;
		public static final int dp_581=3900;
		public static final int dp_582=3901;
		public static final int dp_583=3902;
		public static final int dp_584=3903;
		public static final int dp_585=3904;
		public static final int dp_586=3905;
		public static final int dp_587=3906;
		public static final int dp_588=3907;
		public static final int dp_589=3908;

		public static final int dp_59=3909;
		public static final int dp_590=3910;
		public static final int dp_591=3911;
		public static final int dp_592=3912;
		public static final int dp_593=3913;
		public static final int dp_594=3914;
		public static final int dp_595=3915;
		public static final int dp_596=3916;
		public static final int dp_597=3917;
		public static final int dp_598=3918;
		public static final int dp_599=3919;

		/**
		 * dp_6 is 3920, right after dp_599 (3919), since no dp_5_ name sits between them as dp_4_5
		 * does for dp_5.
		 */
		public static final int dp_6=3920;
		public static final int dp_60=3921;
		public static final int dp_600=3922;
		public static final int dp_601=3923;
		public static final int dp_602=3924;
		public static final int dp_603=3925;
		public static final int dp_604=3926;
		public static final int dp_605=3927;
		public static final int dp_606=3928;
		public static final int dp_607=3929;
		public static final int dp_608=3930;
		public static final int dp_609=3931;

		public static final int dp_61=3932;
		public static final int dp_610=3933;
		public static final int dp_611=3934;
		public static final int dp_612=3935;
		public static final int dp_613=3936;
		public static final int dp_614=3937;
		public static final int dp_615=3938;
		public static final int dp_616=3939;
		public static final int dp_617=3940;
		public static final int dp_618=3941;
		public static final int dp_619=3942;

		public static final int dp_62=3943;
		public static final int dp_620=3944;
		public static final int dp_621=3945;
		public static final int dp_622=3946;
		public static final int dp_623=3947;
		public static final int dp_624=3948;
		public static final int dp_625=3949;
		public static final int dp_626=3950;
		public static final int dp_627=3951;
		public static final int dp_628=3952;
		public static final int dp_629=3953;

		public static final int dp_63=3954;
		public static final int dp_630=3955;
		public static final int dp_631=3956;
		public static final int dp_632=3957;
		public static final int dp_633=3958;
		public static final int dp_634=3959;
		public static final int dp_635=3960;
		public static final int dp_636=3961;
		public static final int dp_637=3962;
		public static final int dp_638=3963;
		public static final int dp_639=3964;

		public static final int dp_64=3965;
		public static final int dp_640=3966;
		public static final int dp_641=3967;
		public static final int dp_642=3968;
		public static final int dp_643=3969;
		public static final int dp_644=3970;
		public static final int dp_645=3971;
		public static final int dp_646=3972;
		public static final int dp_647=3973;
		public static final int dp_648=3974;
		public static final int dp_649=3975;

		public static final int dp_65=3976;
		public static final int dp_650=3977;
		public static final int dp_651=3978;
		public static final int dp_652=3979;
		public static final int dp_653=3980;
		public static final int dp_654=3981;
		public static final int dp_655=3982;
		public static final int dp_656=3983;
		public static final int dp_657=3984;
		public static final int dp_658=3985;
		public static final int dp_659=3986;

		public static final int dp_66=3987;
		public static final int dp_660=3988;
		public static final int dp_661=3989;
		public static final int dp_662=3990;
		public static final int dp_663=3991;
		public static final int dp_664=3992;
		public static final int dp_665=3993;
		public static final int dp_666=3994;
		public static final int dp_667=3995;
		public static final int dp_668=3996;
		public static final int dp_669=3997;

		public static final int dp_67=3998;
		public static final int dp_670=3999;
		public static final int dp_671=4000;
		public static final int dp_672=4001;
		public static final int dp_673=4002;
		public static final int dp_674=4003;
		public static final int dp_675=4004;
		public static final int dp_676=4005;
		public static final int dp_677=4006;
		public static final int dp_678=4007;
		public static final int dp_679=4008;

		public static final int dp_68=4009;
		public static final int dp_680=4010;
		public static final int dp_681=4011;
		public static final int dp_682=4012;
		public static final int dp_683=4013;
		public static final int dp_684=4014;
		public static final int dp_685=4015;
		public static final int dp_686=4016;
		public static final int dp_687=4017;
		public static final int dp_688=4018;
		public static final int dp_689=4019;

		public static final int dp_69=4020;
		public static final int dp_690=4021;
		public static final int dp_691=4022;
		public static final int dp_692=4023;
		public static final int dp_693=4024;
		public static final int dp_694=4025;
		public static final int dp_695=4026;
		public static final int dp_696=4027;
		public static final int dp_697=4028;
		public static final int dp_698=4029;
		public static final int dp_699=4030;

		/**
		 * dp_7 is 4031, right after dp_699 (4030), and dp_70 follows at 4032.
		 */
		public static final int dp_7=4031;
		public static final int dp_70=4032;
		public static final int dp_700=4033;
		public static final int dp_701=4034;
		public static final int dp_702=4035;
		public static final int dp_703=4036;
		public static final int dp_704=4037;
		public static final int dp_705=4038;
		public static final int dp_706=4039;
		public static final int dp_707=4040;
		public static final int dp_708=4041;
		public static final int dp_709=4042;

		public static final int dp_71=4043;
		public static final int dp_710=4044;
		public static final int dp_711=4045;
		public static final int dp_712=4046;
		public static final int dp_713=4047;
		public static final int dp_714=4048;
		public static final int dp_715=4049;
		public static final int dp_716=4050;
		public static final int dp_717=4051;
		public static final int dp_718=4052;
		public static final int dp_719=4053;

		public static final int dp_72=4054;
		public static final int dp_720=4055;
		public static final int dp_721=4056;
		public static final int dp_722=4057;
		public static final int dp_723=4058;
		public static final int dp_724=4059;
		public static final int dp_725=4060;
		public static final int dp_726=4061;
		public static final int dp_727=4062;
		public static final int dp_728=4063;
		public static final int dp_729=4064;

		public static final int dp_73=4065;
		public static final int dp_730=4066;
		public static final int dp_731=4067;
		public static final int dp_732=4068;
		public static final int dp_733=4069;
		public static final int dp_734=4070;
		public static final int dp_735=4071;
		public static final int dp_736=4072;
		public static final int dp_737=4073;
		public static final int dp_738=4074;
		public static final int dp_739=4075;

		public static final int dp_74=4076;
		public static final int dp_740=4077;
		public static final int dp_741=4078;
		public static final int dp_742=4079;
		public static final int dp_743=4080;
		public static final int dp_744=4081;
		public static final int dp_745=4082;
		public static final int dp_746=4083;
		public static final int dp_747=4084;
		public static final int dp_748=4085;
		public static final int dp_749=4086;

		public static final int dp_75=4087;
		public static final int dp_750=4088;
		public static final int dp_751=4089;
		public static final int dp_752=4090;
		public static final int dp_753=4091;
		public static final int dp_754=4092;
		public static final int dp_755=4093;
		public static final int dp_756=4094;
		public static final int dp_757=4095;
		public static final int dp_758=4096;
		public static final int dp_759=4097;

		public static final int dp_76=4098;
		public static final int dp_760=4099;
		public static final int dp_761=4100;
		public static final int dp_762=4101;
		public static final int dp_763=4102;
		public static final int dp_764=4103;
		public static final int dp_765=4104;
		public static final int dp_766=4105;
		public static final int dp_767=4106;
		public static final int dp_768=4107;
		public static final int dp_769=4108;

		public static final int dp_77=4109;
		public static final int dp_770=4110;
		public static final int dp_771=4111;
		public static final int dp_772=4112;
		public static final int dp_773=4113;
		public static final int dp_774=4114;
		public static final int dp_775=4115;
		public static final int dp_776=4116;
		public static final int dp_777=4117;
		public static final int dp_778=4118;
		public static final int dp_779=4119;

		public static final int dp_78=4120;
		public static final int dp_780=4121;
		public static final int dp_781=4122;
		public static final int dp_782=4123;
		public static final int dp_783=4124;
		public static final int dp_784=4125;
		public static final int dp_785=4126;
		public static final int dp_786=4127;
		public static final int dp_787=4128;
		public static final int dp_788=4129;
		public static final int dp_789=4130;

		public static final int dp_79=4131;
		public static final int dp_790=4132;
		public static final int dp_791=4133;
		public static final int dp_792=4134;
		public static final int dp_793=4135;
		public static final int dp_794=4136;
		public static final int dp_795=4137;
		public static final int dp_796=4138;
		public static final int dp_797=4139;
		public static final int dp_798=4140;
		public static final int dp_799=4141;

		/**
		 * dp_8 is 4143, right after dp_7_5 (4142).
		 */
		public static final int dp_8=4143;
		public static final int dp_80=4144;
		public static final int dp_800=4145;
		public static final int dp_801=4146;
		public static final int dp_802=4147;
		public static final int dp_803=4148;
		public static final int dp_804=4149;
		public static final int dp_805=4150;
		public static final int dp_806=4151;
		public static final int dp_807=4152;
		public static final int dp_808=4153;
		public static final int dp_809=4154;

		public static final int dp_81=4155;
		public static final int dp_810=4156;
		public static final int dp_811=4157;
		public static final int dp_812=4158;
		public static final int dp_813=4159;
		public static final int dp_814=4160;
		public static final int dp_815=4161;
		public static final int dp_816=4162;
		public static final int dp_817=4163;
		public static final int dp_818=4164;
		public static final int dp_819=4165;

		public static final int dp_82=4166;
		public static final int dp_820=4167;
		public static final int dp_821=4168;
		public static final int dp_822=4169;
		public static final int dp_823=4170;
		public static final int dp_824=4171;
		public static final int dp_825=4172;
		public static final int dp_826=4173;
		public static final int dp_827=4174;
		public static final int dp_828=4175;
		public static final int dp_829=4176;

		public static final int dp_83=4177;
		public static final int dp_830=4178;
		public static final int dp_831=4179;
		public static final int dp_832=4180;
		public static final int dp_833=4181;
		public static final int dp_834=4182;
		public static final int dp_835=4183;
		public static final int dp_836=4184;
		public static final int dp_837=4185;
		public static final int dp_838=4186;
		public static final int dp_839=4187;

		public static final int dp_84=4188;
		public static final int dp_840=4189;
		public static final int dp_841=4190;
		public static final int dp_842=4191;
		public static final int dp_843=4192;
		public static final int dp_844=4193;
		public static final int dp_845=4194;
		public static final int dp_846=4195;
		public static final int dp_847=4196;
		public static final int dp_848=4197;
		public static final int dp_849=4198;

		public static final int dp_85=4199;
		public static final int dp_850=4200;
		public static final int dp_851=4201;
		public static final int dp_852=4202;
		public static final int dp_853=4203;
		public static final int dp_854=4204;
		public static final int dp_855=4205;
		public static final int dp_856=4206;
		public static final int dp_857=4207;
		public static final int dp_858=4208;
		public static final int dp_859=4209;

		/**
		 * dp_86 (4210) follows dp_859 (4209) and precedes dp_860 (4211), which sits at the top of
		 * this run.
		 */
		public static final int dp_86=4210;

	
        /**
         * The run listed here starts at 4629. The six constants numbered 4623 to 4628 appear at
         * the end of the class: by name, the primary_navigation_tab names and
         * radio_button_disabled names sort before radio_button_selected_hover.
         */
        public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 4629;
        public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 4630;
        public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 4631;
        public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 4632;
        public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 4633;
        public static final int m3_comp_search_bar_avatar_size = 4634;
        public static final int m3_comp_search_bar_container_elevation = 4635;
        public static final int m3_comp_search_bar_container_height = 4636;
        public static final int m3_comp_search_bar_hover_state_layer_opacity = 4637;
        public static final int m3_comp_search_bar_pressed_state_layer_opacity = 4638;
        public static final int m3_comp_search_view_container_elevation = 4639;
        public static final int m3_comp_search_view_docked_header_container_height = 4640;
        public static final int m3_comp_search_view_full_screen_header_container_height = 4641;
        public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 4642;
        public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 4643;
        public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 4644;
        public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 4645;
        public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 4646;
        public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 4647;
        public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 4648;
        public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 4649;
        public static final int m3_comp_sheet_side_docked_container_width = 4650;
        public static final int m3_comp_sheet_side_docked_modal_container_elevation = 4651;
        public static final int m3_comp_sheet_side_docked_standard_container_elevation = 4652;
        public static final int m3_comp_slider_disabled_active_track_opacity = 4653;
        public static final int m3_comp_slider_disabled_handle_opacity = 4654;
        public static final int m3_comp_slider_disabled_inactive_track_opacity = 4655;
        public static final int m3_comp_slider_inactive_track_height = 4656;
        public static final int m3_comp_snackbar_container_elevation = 4657;
        public static final int m3_comp_suggestion_chip_container_height = 4658;
        public static final int m3_comp_suggestion_chip_elevated_container_elevation = 4659;
        public static final int m3_comp_suggestion_chip_flat_container_elevation = 4660;
        public static final int m3_comp_suggestion_chip_flat_outline_width = 4661;
        public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 4662;
        public static final int m3_comp_switch_disabled_selected_handle_opacity = 4663;
        public static final int m3_comp_switch_disabled_selected_icon_opacity = 4664;
        public static final int m3_comp_switch_disabled_track_opacity = 4665;
        public static final int m3_comp_switch_disabled_unselected_handle_opacity = 4666;
        public static final int m3_comp_switch_disabled_unselected_icon_opacity = 4667;
        public static final int m3_comp_switch_selected_focus_state_layer_opacity = 4668;
        public static final int m3_comp_switch_selected_hover_state_layer_opacity = 4669;
        public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 4670;
        public static final int m3_comp_switch_track_height = 4671;
        public static final int m3_comp_switch_track_width = 4672;
        public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 4673;
        public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 4674;
        public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 4675;
        public static final int m3_comp_text_button_focus_state_layer_opacity = 4676;
        public static final int m3_comp_text_button_hover_state_layer_opacity = 4677;
        public static final int m3_comp_text_button_pressed_state_layer_opacity = 4678;
        public static final int m3_comp_time_input_time_input_field_focus_outline_width = 4679;
        public static final int m3_comp_time_picker_container_elevation = 4680;
        public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 4681;
        public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 4682;
        public static final int m3_comp_time_picker_period_selector_outline_width = 4683;
        public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 4684;
        public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 4685;
        public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 4686;
        public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 4687;
        public static final int m3_comp_top_app_bar_large_container_height = 4688;
        public static final int m3_comp_top_app_bar_medium_container_height = 4689;
        public static final int m3_comp_top_app_bar_small_container_elevation = 4690;
        public static final int m3_comp_top_app_bar_small_container_height = 4691;
        public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 4692;
        public static final int m3_datepicker_elevation = 4693;
        public static final int m3_divider_heavy_thickness = 4694;
        public static final int m3_extended_fab_bottom_padding = 4695;
        public static final int m3_extended_fab_end_padding = 4696;
        public static final int m3_extended_fab_icon_padding = 4697;
        public static final int m3_extended_fab_min_height = 4698;
        public static final int m3_extended_fab_start_padding = 4699;
        public static final int m3_extended_fab_top_padding = 4700;
        public static final int m3_fab_border_width = 4701;
        public static final int m3_fab_corner_size = 4702;
        public static final int m3_fab_translation_z_hovered_focused = 4703;
        public static final int m3_fab_translation_z_pressed = 4704;
        public static final int m3_large_fab_max_image_size = 4705;
        public static final int m3_large_fab_size = 4706;
        public static final int m3_large_text_vertical_offset_adjustment = 4707;
        public static final int m3_menu_elevation = 4708;
        public static final int m3_navigation_drawer_layout_corner_size = 4709;
        public static final int m3_navigation_item_active_indicator_label_padding = 4710;
        public static final int m3_navigation_item_horizontal_padding = 4711;
        public static final int m3_navigation_item_icon_padding = 4712;
        public static final int m3_navigation_item_shape_inset_bottom = 4713;
        public static final int m3_navigation_item_shape_inset_end = 4714;
        public static final int m3_navigation_item_shape_inset_start = 4715;
        public static final int m3_navigation_item_shape_inset_top = 4716;
        public static final int m3_navigation_item_vertical_padding = 4717;
        public static final int m3_navigation_menu_divider_horizontal_padding = 4718;
        public static final int m3_navigation_menu_headline_horizontal_padding = 4719;
        public static final int m3_navigation_rail_default_width = 4720;
        public static final int m3_navigation_rail_elevation = 4721;
        public static final int m3_navigation_rail_icon_size = 4722;
        public static final int m3_navigation_rail_item_active_indicator_height = 4723;
        public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 4724;
        public static final int m3_navigation_rail_item_active_indicator_width = 4725;
        public static final int m3_navigation_rail_item_min_height = 4726;
        public static final int m3_navigation_rail_item_padding_bottom = 4727;
        public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 4728;
        public static final int m3_navigation_rail_item_padding_top = 4729;
        public static final int m3_navigation_rail_item_padding_top_with_large_font = 4730;
        public static final int m3_ripple_default_alpha = 4731;
        public static final int m3_ripple_focused_alpha = 4732;
        public static final int m3_ripple_hovered_alpha = 4733;
        public static final int m3_ripple_pressed_alpha = 4734;
        public static final int m3_ripple_selectable_pressed_alpha = 4735;
        public static final int m3_searchbar_elevation = 4736;
        public static final int m3_searchbar_height = 4737;
        public static final int m3_searchbar_margin_horizontal = 4738;
        public static final int m3_searchbar_margin_vertical = 4739;
        public static final int m3_searchbar_outlined_stroke_width = 4740;
        public static final int m3_searchbar_padding_start = 4741;
        public static final int m3_searchbar_text_margin_start_no_navigation_icon = 4742;
        public static final int m3_searchbar_text_size = 4743;
        public static final int m3_searchview_divider_size = 4744;
        public static final int m3_searchview_elevation = 4745;
        public static final int m3_searchview_height = 4746;
        public static final int m3_side_sheet_margin_detached = 4747;
        public static final int m3_side_sheet_modal_elevation = 4748;
        public static final int m3_side_sheet_standard_elevation = 4749;
        public static final int m3_side_sheet_width = 4750;
        public static final int m3_simple_item_color_hovered_alpha = 4751;
        public static final int m3_simple_item_color_selected_alpha = 4752;
        public static final int m3_slider_inactive_track_height = 4753;
        public static final int m3_slider_thumb_elevation = 4754;
        public static final int m3_small_fab_max_image_size = 4755;
        public static final int m3_small_fab_size = 4756;
        public static final int m3_snackbar_action_text_color_alpha = 4757;
        public static final int m3_snackbar_margin = 4758;
        /**
         * The six elevation level dimens take 4759 to 4764, from level0 to level5 in digit order.
         */
        public static final int m3_sys_elevation_level0 = 4759;
        public static final int m3_sys_elevation_level1 = 4760;
        public static final int m3_sys_elevation_level2 = 4761;
        public static final int m3_sys_elevation_level3 = 4762;
        public static final int m3_sys_elevation_level4 = 4763;
        public static final int m3_sys_elevation_level5 = 4764;

        /**
         * Each easing group takes four numbers in the order x1, x2, y1, y2. For example,
         * emphasized_accelerate takes 4765 to 4768.
         */
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 4765;
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 4766;
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 4767;
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 4768;

        public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 4769;
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 4770;
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 4771;
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 4772;

        /**
         * legacy_accelerate (4773) precedes legacy_control (4777) and legacy_decelerate (4781)
         * because 'a' < 'c' < 'd' after "legacy_".
         */
        public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 4773;
        public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 4774;
        public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 4775;
        public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 4776;

        public static final int m3_sys_motion_easing_legacy_control_x1 = 4777;
        public static final int m3_sys_motion_easing_legacy_control_x2 = 4778;
        public static final int m3_sys_motion_easing_legacy_control_y1 = 4779;
        public static final int m3_sys_motion_easing_legacy_control_y2 = 4780;

        public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 4781;
        public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 4782;
        public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 4783;
        public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 4784;

        public static final int m3_sys_motion_easing_linear_control_x1 = 4785;
        public static final int m3_sys_motion_easing_linear_control_x2 = 4786;
        public static final int m3_sys_motion_easing_linear_control_y1 = 4787;
        public static final int m3_sys_motion_easing_linear_control_y2 = 4788;

        public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 4789;
        public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 4790;
        public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 4791;
        public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 4792;

        public static final int m3_sys_motion_easing_standard_control_x1 = 4793;
        public static final int m3_sys_motion_easing_standard_control_x2 = 4794;
        public static final int m3_sys_motion_easing_standard_control_y1 = 4795;
        public static final int m3_sys_motion_easing_standard_control_y2 = 4796;

        public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 4797;
        public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 4798;
        public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 4799;
        public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 4800;

        /**
         * The four state layer opacity dimens take 4801 to 4804 in the order dragged, focus,
         * hover, pressed.
         */
        public static final int m3_sys_state_dragged_state_layer_opacity = 4801;
        public static final int m3_sys_state_focus_state_layer_opacity = 4802;
        public static final int m3_sys_state_hover_state_layer_opacity = 4803;
        public static final int m3_sys_state_pressed_state_layer_opacity = 4804;
        public static final int m3_timepicker_display_stroke_width = 4805;
        public static final int m3_timepicker_window_elevation = 4806;
        public static final int m3_toolbar_text_size_title = 4807;
        /**
         * material_bottom_sheet_max_width (4808) follows every m3_ name because, after 'm', the
         * digit '3' sorts before 'a'.
         */
        public static final int material_bottom_sheet_max_width = 4808;
        public static final int material_clock_display_height = 4809;
        public static final int material_clock_display_padding = 4810;
        public static final int material_clock_display_width = 4811;
        public static final int material_clock_face_margin_top = 4812;
        public static final int material_clock_hand_center_dot_radius = 4813;
        public static final int material_clock_hand_padding = 4814;
        public static final int material_clock_hand_stroke_width = 4815;
        public static final int material_clock_number_text_size = 4816;
        public static final int material_clock_period_toggle_height = 4817;
        public static final int material_clock_period_toggle_horizontal_gap = 4818;
        public static final int material_clock_period_toggle_vertical_gap = 4819;
        public static final int material_clock_period_toggle_width = 4820;
        public static final int material_clock_size = 4821;
        public static final int material_cursor_inset = 4822;
        public static final int material_cursor_width = 4823;
        public static final int material_divider_thickness = 4824;
        public static final int material_emphasis_disabled = 4825;
        public static final int material_emphasis_disabled_background = 4826;
        public static final int material_emphasis_high_type = 4827;
        public static final int material_emphasis_medium = 4828;
        public static final int material_filled_edittext_font_1_3_padding_bottom = 4829;
        public static final int material_filled_edittext_font_1_3_padding_top = 4830;
        public static final int material_filled_edittext_font_2_0_padding_bottom = 4831;
        public static final int material_filled_edittext_font_2_0_padding_top = 4832;
        public static final int material_font_1_3_box_collapsed_padding_top = 4833;
        public static final int material_font_2_0_box_collapsed_padding_top = 4834;
        public static final int material_helper_text_default_padding_top = 4835;
        public static final int material_helper_text_font_1_3_padding_horizontal = 4836;
        public static final int material_helper_text_font_1_3_padding_top = 4837;
        public static final int material_input_text_to_prefix_suffix_padding = 4838;
        public static final int material_text_view_test_line_height = 4839;
        public static final int material_text_view_test_line_height_override = 4840;
        public static final int material_textinput_default_width = 4841;
        public static final int material_textinput_max_width = 4842;
        public static final int material_textinput_min_width = 4843;
        public static final int material_time_picker_minimum_screen_height = 4844;
        public static final int material_time_picker_minimum_screen_width = 4845;
        public static final int material_timepicker_dialog_buttons_margin_top = 4846;
        /**
         * The md_ dimens start at 4847, after the last material_ name (4846), since "ma" sorts
         * before "md".
         */
        public static final int md_action_corner_radius = 4847;
        public static final int md_bg_corner_radius = 4848;
        public static final int md_button_frame_vertical_padding = 4849;
        public static final int md_button_height = 4850;
        public static final int md_button_inset_horizontal = 4851;
        public static final int md_button_inset_vertical = 4852;
        public static final int md_button_min_width = 4853;
        public static final int md_button_padding_frame_side = 4854;
        public static final int md_button_padding_horizontal = 4855;
        public static final int md_button_padding_horizontal_internalexternal = 4856;
        public static final int md_button_padding_vertical = 4857;
        public static final int md_button_textpadding_horizontal = 4858;
        public static final int md_button_textsize = 4859;
        public static final int md_colorchooser_circlesize = 4860;
        public static final int md_content_padding_bottom = 4861;
        public static final int md_content_padding_top = 4862;
        public static final int md_content_textsize = 4863;
        public static final int md_dialog_frame_margin = 4864;
        public static final int md_dialog_horizontal_margin = 4865;
        public static final int md_dialog_max_width = 4866;
        public static final int md_dialog_vertical_margin = 4867;
        public static final int md_divider_height = 4868;
        public static final int md_icon_margin = 4869;
        public static final int md_icon_max_size = 4870;
        public static final int md_listitem_control_margin = 4871;
        public static final int md_listitem_height = 4872;
        public static final int md_listitem_margin_left = 4873;
        public static final int md_listitem_textsize = 4874;
        public static final int md_listitem_vertical_margin = 4875;
        public static final int md_listitem_vertical_margin_choice = 4876;
        public static final int md_neutral_button_margin = 4877;
        public static final int md_notitle_vertical_padding = 4878;
        public static final int md_notitle_vertical_padding_more = 4879;
        public static final int md_preference_content_inset = 4880;
        public static final int md_simpleitem_height = 4881;
        public static final int md_simplelist_icon = 4882;
        public static final int md_simplelist_icon_margin = 4883;
        public static final int md_simplelist_textsize = 4884;
        public static final int md_simplelistitem_padding_top = 4885;
        public static final int md_title_frame_margin_bottom = 4886;
        public static final int md_title_frame_margin_bottom_less = 4887;
        public static final int md_title_textsize = 4888;
        /**
         * media_grid_size (4889) and media_grid_spacing (4890) follow the md_ names because 'd'
         * precedes 'e'. menu_text_size (4891) comes next.
         */
        public static final int media_grid_size = 4889;
        public static final int media_grid_spacing = 4890;
        public static final int menu_text_size = 4891;
        /**
         * The mtrl_ dimens start at 4892 and run past the end of this list to 4957.
         */
        public static final int mtrl_alert_dialog_background_inset_bottom = 4892;
        public static final int mtrl_alert_dialog_background_inset_end = 4893;
        public static final int mtrl_alert_dialog_background_inset_start = 4894;
        public static final int mtrl_alert_dialog_background_inset_top = 4895;
        public static final int mtrl_alert_dialog_picker_background_inset = 4896;
        public static final int mtrl_badge_horizontal_edge_offset = 4897;
        public static final int mtrl_badge_long_text_horizontal_padding = 4898;
        public static final int mtrl_badge_radius = 4899;
        public static final int mtrl_badge_size = 4900;
        public static final int mtrl_badge_text_horizontal_edge_offset = 4901;
        public static final int mtrl_badge_text_size = 4902;
        public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 4903;
        public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 4904;
        public static final int mtrl_badge_with_text_radius = 4905;
        public static final int mtrl_badge_with_text_size = 4906;
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 4907;
        public static final int mtrl_bottomappbar_fab_bottom_margin = 4908;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 4909;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 4910;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 4911;
        public static final int mtrl_bottomappbar_height = 4912;
        public static final int mtrl_btn_corner_radius = 4913;
        public static final int mtrl_btn_dialog_btn_min_width = 4914;
        public static final int mtrl_btn_disabled_elevation = 4915;
        public static final int mtrl_btn_disabled_z = 4916;
        public static final int mtrl_btn_elevation = 4917;
        public static final int mtrl_btn_focused_z = 4918;
        public static final int mtrl_btn_hovered_z = 4919;
        public static final int mtrl_btn_icon_btn_padding_left = 4920;
        public static final int mtrl_btn_icon_padding = 4921;
        public static final int mtrl_btn_inset = 4922;
        public static final int mtrl_btn_letter_spacing = 4923;
        public static final int mtrl_btn_max_width = 4924;
        public static final int mtrl_btn_padding_bottom = 4925;
        public static final int mtrl_btn_padding_left = 4926;
        public static final int mtrl_btn_padding_right = 4927;
        public static final int mtrl_btn_padding_top = 4928;
        public static final int mtrl_btn_pressed_z = 4929;
        public static final int mtrl_btn_snackbar_margin_horizontal = 4930;
        public static final int mtrl_btn_stroke_size = 4931;
        public static final int mtrl_btn_text_btn_icon_padding = 4932;
        public static final int mtrl_btn_text_btn_padding_left = 4933;
        public static final int mtrl_btn_text_btn_padding_right = 4934;
        public static final int mtrl_btn_text_size = 4935;
        public static final int mtrl_btn_z = 4936;
        public static final int mtrl_calendar_action_confirm_button_min_width = 4937;
        public static final int mtrl_calendar_action_height = 4938;
        public static final int mtrl_calendar_action_padding = 4939;
        public static final int mtrl_calendar_bottom_padding = 4940;
        public static final int mtrl_calendar_content_padding = 4941;
        public static final int mtrl_calendar_day_corner = 4942;
        public static final int mtrl_calendar_day_height = 4943;
        public static final int mtrl_calendar_day_horizontal_padding = 4944;
        public static final int mtrl_calendar_day_today_stroke = 4945;
        public static final int mtrl_calendar_day_vertical_padding = 4946;
        public static final int mtrl_calendar_day_width = 4947;
        public static final int mtrl_calendar_days_of_week_height = 4948;
        public static final int mtrl_calendar_dialog_background_inset = 4949;
        public static final int mtrl_calendar_header_content_padding = 4950;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 4951;
        public static final int mtrl_calendar_header_divider_thickness = 4952;
        public static final int mtrl_calendar_header_height = 4953;
        public static final int mtrl_calendar_header_height_fullscreen = 4954;
        public static final int mtrl_calendar_header_selection_line_height = 4955;
        public static final int mtrl_calendar_header_text_padding = 4956;
        /**
         * 4957 is the highest dimen value shown.
         */
        public static final int mtrl_calendar_header_toggle_margin_bottom = 4957;
        /**
         * 4623 is the lowest value in this run. These six names sort before every m3_comp name
         * listed above them, from 4629 onward.
         */
        public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 4623;
        public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 4624;
        public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 4625;
        public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 4626;
        public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 4627;
        public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 4628;
    
    }

        /**
         * The attr values shown fall in two runs, 97 to 194 and 647 to 1131, in plain name order.
         * Capitals sort before '_', and '_' sorts before small letters.
         */
        public static final class attr {
        /**
         * 97 is the lowest value in the whole file.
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
        public static final int adapter = 138;
        public static final int addElevationShadow = 139;
        public static final int afterTextChangedCommand = 140;
        /**
         * The album_ attrs (141 to 146) follow afterTextChangedCommand (140) because "af" sorts
         * before "al".
         */
        public static final int album_dropdown_count_color = 141;
        public static final int album_dropdown_title_color = 142;
        public static final int album_element_color = 143;
        public static final int album_emptyView = 144;
        public static final int album_emptyView_textColor = 145;
        public static final int album_thumbnail_placeholder = 146;
        public static final int alertDialogButtonGroupStyle = 147;
        public static final int alertDialogCenterButtons = 148;
        public static final int alertDialogStyle = 149;
        public static final int alertDialogTheme = 150;
        public static final int allowStacking = 151;
        /**
         * alpha (152), alphaBarPosition (153) and alphabeticModifiers (154) follow the prefix
         * rule, then capital 'B' before small 'b'.
         */
        public static final int alpha = 152;
        public static final int alphaBarPosition = 153;
        public static final int alphabeticModifiers = 154;
        public static final int altSrc = 155;
        public static final int animAlphaStart = 156;
        public static final int animDuration = 157;
        public static final int animateMenuItems = 158;
        public static final int animateNavigationIcon = 159;
        /**
         * animate_relativeTo (160) follows animateNavigationIcon (159) because 'N' sorts before
         * '_'. animationMode (161) follows it since 'e' precedes 'i' after "animat".
         */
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
         * The attrs starting with b and a capital take 177 to 183, before backHandlingEnabled
         * (184), because a capital second letter sorts before 'a'.
         */
        public static final int bContentText = 177;
        public static final int bImageUrl = 178;
        public static final int bIsChecked = 179;
        public static final int bPlaceholder = 180;
        public static final int bShowIcon = 181;
        public static final int bShowSwitchButton = 182;
        public static final int bTitleText = 183;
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
        /**
         * 194 ends the first attr run, and the second starts at colorContainer (647).
         */
        public static final int backgroundStacked = 194;
    
        public static final int colorContainer = 647;

        public static final int colorControlActivated = 648;

        public static final int colorControlHighlight = 649;

        public static final int colorControlNormal = 650;

        public static final int colorError = 651;

        public static final int colorErrorContainer = 652;

        public static final int colorOnBackground = 653;

        public static final int colorOnContainer = 654;

        public static final int colorOnContainerUnchecked = 655;

        public static final int colorOnError = 656;

        public static final int colorOnErrorContainer = 657;

        public static final int colorOnPrimary = 658;

        public static final int colorOnPrimaryContainer = 659;

        public static final int colorOnPrimaryFixed = 660;

        public static final int colorOnPrimaryFixedVariant = 661;

        public static final int colorOnPrimarySurface = 662;

        public static final int colorOnSecondary = 663;

        public static final int colorOnSecondaryContainer = 664;

        public static final int colorOnSecondaryFixed = 665;

        public static final int colorOnSecondaryFixedVariant = 666;

        public static final int colorOnSurface = 667;

        public static final int colorOnSurfaceInverse = 668;

        public static final int colorOnSurfaceVariant = 669;

        public static final int colorOnTertiary = 670;

        public static final int colorOnTertiaryContainer = 671;

        public static final int colorOnTertiaryFixed = 672;

        public static final int colorOnTertiaryFixedVariant = 673;

        public static final int colorOutline = 674;

        public static final int colorOutlineVariant = 675;

        public static final int colorPrimary = 676;

        public static final int colorPrimaryContainer = 677;

        /**
         * colorPrimaryDark (678) falls between colorPrimaryContainer (677) and colorPrimaryFixed
         * (679), since 'C' < 'D' < 'F'.
         */
        public static final int colorPrimaryDark = 678;

        public static final int colorPrimaryFixed = 679;

        public static final int colorPrimaryFixedDim = 680;

        public static final int colorPrimaryInverse = 681;

        public static final int colorPrimarySurface = 682;

        public static final int colorPrimaryVariant = 683;

        public static final int colorSecondary = 684;

        public static final int colorSecondaryContainer = 685;

        public static final int colorSecondaryFixed = 686;

        public static final int colorSecondaryFixedDim = 687;

        public static final int colorSecondaryVariant = 688;

        public static final int colorSeeds = 689;

        public static final int colorSurface = 690;

        public static final int colorSurfaceBright = 691;

        public static final int colorSurfaceContainer = 692;

        public static final int colorSurfaceContainerHigh = 693;

        public static final int colorSurfaceContainerHighest = 694;

        public static final int colorSurfaceContainerLow = 695;

        public static final int colorSurfaceContainerLowest = 696;

        public static final int colorSurfaceDim = 697;

        public static final int colorSurfaceInverse = 698;

        public static final int colorSurfaceVariant = 699;

        public static final int colorSwitchThumbNormal = 700;

        public static final int colorTertiary = 701;

        public static final int colorTertiaryContainer = 702;

        public static final int colorTertiaryFixed = 703;

        public static final int colorTertiaryFixedDim = 704;

        public static final int commitIcon = 705;

        public static final int compatShadowEnabled = 706;

        public static final int constraintSet = 707;

        public static final int constraintSetEnd = 708;

        public static final int constraintSetStart = 709;

        public static final int constraint_referenced_ids = 710;

        public static final int constraint_referenced_tags = 711;

        public static final int constraints = 712;

        public static final int content = 713;

        public static final int contentDescription = 714;

        public static final int contentInsetEnd = 715;

        public static final int contentInsetEndWithActions = 716;

        public static final int contentInsetLeft = 717;

        public static final int contentInsetRight = 718;

        public static final int contentInsetStart = 719;

        public static final int contentInsetStartWithNavigation = 720;

        public static final int contentPadding = 721;

        public static final int contentPaddingBottom = 722;

        public static final int contentPaddingEnd = 723;

        public static final int contentPaddingLeft = 724;

        public static final int contentPaddingRight = 725;

        public static final int contentPaddingStart = 726;

        public static final int contentPaddingTop = 727;

        public static final int contentScrim = 728;

        public static final int contrast = 729;

        public static final int controlBackground = 730;

        public static final int coordinatorLayoutStyle = 731;

        public static final int coplanarSiblingViewId = 732;

        public static final int cornerColor = 733;

        public static final int cornerFamily = 734;

        public static final int cornerFamilyBottomLeft = 735;

        public static final int cornerFamilyBottomRight = 736;

        public static final int cornerFamilyTopLeft = 737;

        public static final int cornerFamilyTopRight = 738;

        public static final int cornerRadius = 739;

        public static final int cornerRectHeight = 740;

        public static final int cornerRectWidth = 741;

        public static final int cornerSize = 742;

        public static final int cornerSizeBottomLeft = 743;

        public static final int cornerSizeBottomRight = 744;

        public static final int cornerSizeTopLeft = 745;

        public static final int cornerSizeTopRight = 746;

        public static final int counterEnabled = 747;

        public static final int counterMaxLength = 748;

        public static final int counterOverflowTextAppearance = 749;

        public static final int counterOverflowTextColor = 750;

        public static final int counterTextAppearance = 751;

        public static final int counterTextColor = 752;

        public static final int crossfade = 753;

        public static final int currentState = 754;

        public static final int currentView = 755;

        public static final int cursorColor = 756;

        public static final int cursorErrorColor = 757;

        public static final int curveFit = 758;

        public static final int customBoolean = 759;

        public static final int customColorDrawableValue = 760;

        public static final int customColorValue = 761;

        public static final int customDimension = 762;

        public static final int customFloatValue = 763;

        public static final int customIntegerValue = 764;

        public static final int customNavigationLayout = 765;

        public static final int customPixelDimension = 766;

        public static final int customStringValue = 767;

        public static final int dayInvalidStyle = 768;

        public static final int daySelectedStyle = 769;

        public static final int dayStyle = 770;

        public static final int dayTodayStyle = 771;

        public static final int defaultDuration = 772;

        public static final int defaultMarginsEnabled = 773;

        public static final int defaultQueryHint = 774;

        public static final int defaultScrollFlagsEnabled = 775;

        public static final int defaultState = 776;

        /**
         * default_panel (777) follows defaultState (776) because 'S' sorts before '_'.
         */
        public static final int default_panel = 777;

        public static final int deltaPolarAngle = 778;

        public static final int deltaPolarRadius = 779;

        public static final int deriveConstraintsFrom = 780;

        public static final int dialogCornerRadius = 781;

        public static final int dialogPreferredPadding = 782;

        public static final int dialogTheme = 783;

        public static final int displayOptions = 784;

        public static final int distribute_event = 785;

        public static final int divider = 786;

        public static final int dividerColor = 787;

        public static final int dividerHorizontal = 788;

        public static final int dividerInsetEnd = 789;

        public static final int dividerInsetStart = 790;

        public static final int dividerPadding = 791;

        public static final int dividerThickness = 792;

        public static final int dividerVertical = 793;

        public static final int dragDirection = 794;

        public static final int dragScale = 795;

        public static final int dragThreshold = 796;

        public static final int drawPath = 797;

        public static final int drawableBottomCompat = 798;

        public static final int drawableEndCompat = 799;

        public static final int drawableLeftCompat = 800;

        public static final int drawableRightCompat = 801;

        public static final int drawableSize = 802;

        public static final int drawableStartCompat = 803;

        public static final int drawableTint = 804;

        public static final int drawableTintMode = 805;

        public static final int drawableTopCompat = 806;

        public static final int drawerArrowStyle = 807;

        public static final int drawerLayoutCornerSize = 808;

        public static final int drawerLayoutStyle = 809;

        public static final int dropDownBackgroundTint = 810;

        public static final int dropDownItemView = 811;

        public static final int dropDownListViewStyle = 812;

        public static final int dropDownResource = 813;

        public static final int dropdownListPreferredItemHeight = 814;

        public static final int duration = 815;

        public static final int dynamicColorThemeOverlay = 816;

        public static final int editTextBackground = 817;

        public static final int editTextColor = 818;

        public static final int editTextStyle = 819;

        /**
         * el_duration, el_expanded and el_parallax (820 to 822) come before elevation (823)
         * because '_' sorts before 'e'.
         */
        public static final int el_duration = 820;

        public static final int el_expanded = 821;

        public static final int el_parallax = 822;

        public static final int elevation = 823;

        public static final int elevationOverlayAccentColor = 824;

        public static final int elevationOverlayColor = 825;

        public static final int elevationOverlayEnabled = 826;

        public static final int emojiCompatEnabled = 827;

        public static final int enableEdgeToEdge = 828;

        public static final int endIconCheckable = 829;

        public static final int endIconContentDescription = 830;

        public static final int endIconDrawable = 831;

        public static final int endIconMinSize = 832;

        public static final int endIconMode = 833;

        public static final int endIconScaleType = 834;

        public static final int endIconTint = 835;

        public static final int endIconTintMode = 836;

        public static final int enforceMaterialTheme = 837;

        public static final int enforceTextAppearance = 838;

        public static final int ensureMinTouchTargetSize = 839;

        public static final int errorAccessibilityLabel = 840;

        public static final int errorAccessibilityLiveRegion = 841;

        public static final int errorContentDescription = 842;

        public static final int errorEnabled = 843;

        public static final int errorIconDrawable = 844;

        public static final int errorIconTint = 845;

        public static final int errorIconTintMode = 846;

        public static final int errorShown = 847;

        public static final int errorTextAppearance = 848;

        public static final int errorTextColor = 849;

        public static final int expandActivityOverflowButtonDrawable = 850;

        public static final int expandDrawable = 851;

        public static final int expandText = 852;

        public static final int expanded = 853;

        public static final int expandedHintEnabled = 854;

        public static final int expandedTitleGravity = 855;

        public static final int expandedTitleMargin = 856;

        public static final int expandedTitleMarginBottom = 857;

        public static final int expandedTitleMarginEnd = 858;

        public static final int expandedTitleMarginStart = 859;

        public static final int expandedTitleMarginTop = 860;

        public static final int expandedTitleTextAppearance = 861;

        public static final int expandedTitleTextColor = 862;

        public static final int extendMotionSpec = 863;

        public static final int extendStrategy = 864;

        public static final int extendedFloatingActionButtonPrimaryStyle = 865;

        public static final int extendedFloatingActionButtonSecondaryStyle = 866;

        public static final int extendedFloatingActionButtonStyle = 867;

        public static final int extendedFloatingActionButtonSurfaceStyle = 868;

        public static final int extendedFloatingActionButtonTertiaryStyle = 869;

        public static final int extraMultilineHeightEnabled = 870;

        public static final int fabAlignmentMode = 871;

        public static final int fabAlignmentModeEndMargin = 872;

        public static final int fabAnchorMode = 873;

        public static final int fabAnimationMode = 874;

        public static final int fabCradleMargin = 875;

        public static final int fabCradleRoundedCornerRadius = 876;

        public static final int fabCradleVerticalOffset = 877;

        public static final int fabCustomSize = 878;

        public static final int fabSize = 879;

        /**
         * The fab_ attrs (880 to 895) follow fabSize (879), since every capital after "fab" sorts
         * before '_'.
         */
        public static final int fab_addButtonColorNormal = 880;

        public static final int fab_addButtonColorPressed = 881;

        public static final int fab_addButtonPlusIconColor = 882;

        public static final int fab_addButtonSize = 883;

        public static final int fab_addButtonStrokeVisible = 884;

        public static final int fab_colorDisabled = 885;

        public static final int fab_colorNormal = 886;

        public static final int fab_colorPressed = 887;

        public static final int fab_expandDirection = 888;

        public static final int fab_icon = 889;

        public static final int fab_labelStyle = 890;

        public static final int fab_labelsPosition = 891;

        public static final int fab_plusIconColor = 892;

        public static final int fab_size = 893;

        public static final int fab_stroke_visible = 894;

        public static final int fab_title = 895;

        /**
         * fadeDelay (896) follows fab_title (895) because 'b' precedes 'd' after "fa".
         */
        public static final int fadeDelay = 896;

        public static final int fadeDuration = 897;

        public static final int fadeLength = 898;

        public static final int fades = 899;

        public static final int failureImage = 900;

        public static final int failureImageScaleType = 901;

        public static final int fastScrollEnabled = 902;

        public static final int fastScrollHorizontalThumbDrawable = 903;

        public static final int fastScrollHorizontalTrackDrawable = 904;

        public static final int fastScrollVerticalThumbDrawable = 905;

        public static final int fastScrollVerticalTrackDrawable = 906;

        public static final int firstBaselineToTopHeight = 907;

        public static final int floatingActionButtonLargePrimaryStyle = 908;

        public static final int floatingActionButtonLargeSecondaryStyle = 909;

        public static final int floatingActionButtonLargeStyle = 910;

        public static final int floatingActionButtonLargeSurfaceStyle = 911;

        public static final int floatingActionButtonLargeTertiaryStyle = 912;

        public static final int floatingActionButtonPrimaryStyle = 913;

        public static final int floatingActionButtonSecondaryStyle = 914;

        public static final int floatingActionButtonSmallPrimaryStyle = 915;

        public static final int floatingActionButtonSmallSecondaryStyle = 916;

        public static final int floatingActionButtonSmallStyle = 917;

        public static final int floatingActionButtonSmallSurfaceStyle = 918;

        public static final int floatingActionButtonSmallTertiaryStyle = 919;

        public static final int floatingActionButtonStyle = 920;

        public static final int floatingActionButtonSurfaceStyle = 921;

        public static final int floatingActionButtonTertiaryStyle = 922;

        /**
         * The nineteen flow_ attrs take 923 to 941 in letter order after "flow_".
         */
        public static final int flow_firstHorizontalBias = 923;

        public static final int flow_firstHorizontalStyle = 924;

        public static final int flow_firstVerticalBias = 925;

        public static final int flow_firstVerticalStyle = 926;

        public static final int flow_horizontalAlign = 927;

        public static final int flow_horizontalBias = 928;

        public static final int flow_horizontalGap = 929;

        public static final int flow_horizontalStyle = 930;

        public static final int flow_lastHorizontalBias = 931;

        public static final int flow_lastHorizontalStyle = 932;

        public static final int flow_lastVerticalBias = 933;

        public static final int flow_lastVerticalStyle = 934;

        public static final int flow_maxElementsWrap = 935;

        public static final int flow_padding = 936;

        public static final int flow_verticalAlign = 937;

        public static final int flow_verticalBias = 938;

        public static final int flow_verticalGap = 939;

        public static final int flow_verticalStyle = 940;

        public static final int flow_wrapMode = 941;

        public static final int font = 942;

        public static final int fontFamily = 943;

        public static final int fontProviderAuthority = 944;

        public static final int fontProviderCerts = 945;

        public static final int fontProviderFetchStrategy = 946;

        public static final int fontProviderFetchTimeout = 947;

        public static final int fontProviderPackage = 948;

        public static final int fontProviderQuery = 949;

        public static final int fontProviderSystemFontFamily = 950;

        public static final int fontStyle = 951;

        public static final int fontVariationSettings = 952;

        public static final int fontWeight = 953;

        public static final int forceApplySystemWindowInsetTop = 954;

        public static final int forceDefaultNavigationOnClickListener = 955;

        public static final int foregroundInsidePadding = 956;

        public static final int frameColor = 957;

        public static final int frameHeight = 958;

        public static final int frameLineWidth = 959;

        public static final int framePosition = 960;

        public static final int frameRatio = 961;

        public static final int frameWidth = 962;

        public static final int gapBetweenBars = 963;

        public static final int gestureInsetBottomIgnored = 964;

        public static final int goIcon = 965;

        public static final int gridColumn = 966;

        public static final int gridHeight = 967;

        public static final int haloColor = 968;

        public static final int haloRadius = 969;

        public static final int headerLayout = 970;

        public static final int height = 971;

        public static final int helperText = 972;

        public static final int helperTextEnabled = 973;

        public static final int helperTextTextAppearance = 974;

        public static final int helperTextTextColor = 975;

        public static final int hideAnimationBehavior = 976;

        public static final int hideMotionSpec = 977;

        public static final int hideNavigationIcon = 978;

        public static final int hideOnContentScroll = 979;

        public static final int hideOnScroll = 980;

        public static final int hintAnimationEnabled = 981;

        public static final int hintEnabled = 982;

        public static final int hintTextAppearance = 983;

        public static final int hintTextColor = 984;

        public static final int homeAsUpIndicator = 985;

        public static final int homeLayout = 986;

        public static final int horizontalOffset = 987;

        public static final int horizontalOffsetWithText = 988;

        public static final int hoveredFocusedTranslationZ = 989;

        public static final int icon = 990;

        public static final int iconEndPadding = 991;

        public static final int iconGravity = 992;

        public static final int iconPadding = 993;

        public static final int iconSize = 994;

        public static final int iconStartPadding = 995;

        public static final int iconTint = 996;

        public static final int iconTintMode = 997;

        public static final int iconifiedByDefault = 998;

        public static final int imageButtonStyle = 999;

        public static final int indeterminateAnimationType = 1000;

        public static final int indeterminateProgressStyle = 1001;

        /**
         * The five indexBar_ attrs take 1002 to 1006. indicatorColor (1007) follows because "de"
         * sorts before "di".
         */
        public static final int indexBar_background = 1002;

        public static final int indexBar_selectedTextColor = 1003;

        public static final int indexBar_textColor = 1004;

        public static final int indexBar_textSize = 1005;

        public static final int indexBar_textSpace = 1006;

        public static final int indicatorColor = 1007;

        public static final int indicatorDirectionCircular = 1008;

        public static final int indicatorDirectionLinear = 1009;

        public static final int indicatorInset = 1010;

        public static final int indicatorSize = 1011;

        /**
         * indicator_marginBottom (1012) and indicator_width (1013) follow indicatorSize (1011)
         * because every capital sorts before '_'.
         */
        public static final int indicator_marginBottom = 1012;

        public static final int indicator_width = 1013;

        public static final int initialActivityCount = 1014;

        public static final int inputType = 1015;

        public static final int insetForeground = 1016;

        public static final int ios = 1017;

        public static final int isLightTheme = 1018;

        public static final int isMaterial3DynamicColorApplied = 1019;

        public static final int isMaterial3Theme = 1020;

        public static final int isMaterialTheme = 1021;

        public static final int isThrottleFirst = 1022;

        public static final int isVertical = 1023;

        public static final int isVisible = 1024;

        public static final int itemActiveIndicatorStyle = 1025;

        public static final int itemAnimator = 1026;

        public static final int itemBackground = 1027;

        public static final int itemBinding = 1028;

        public static final int itemDatas = 1029;

        public static final int itemFillColor = 1030;

        public static final int itemHorizontalPadding = 1031;

        public static final int itemHorizontalTranslationEnabled = 1032;

        public static final int itemIconPadding = 1033;

        public static final int itemIconSize = 1034;

        public static final int itemIconTint = 1035;

        public static final int itemIds = 1036;

        public static final int itemIsEnabled = 1037;

        public static final int itemMaxLines = 1038;

        public static final int itemMinHeight = 1039;

        public static final int itemPadding = 1040;

        public static final int itemPaddingBottom = 1041;

        public static final int itemPaddingTop = 1042;

        public static final int itemRippleColor = 1043;

        public static final int itemShapeAppearance = 1044;

        public static final int itemShapeAppearanceOverlay = 1045;

        public static final int itemShapeFillColor = 1046;

        public static final int itemShapeInsetBottom = 1047;

        public static final int itemShapeInsetEnd = 1048;

        public static final int itemShapeInsetStart = 1049;

        public static final int itemShapeInsetTop = 1050;

        public static final int itemSpacing = 1051;

        public static final int itemStrokeColor = 1052;

        public static final int itemStrokeWidth = 1053;

        public static final int itemTextAppearance = 1054;

        public static final int itemTextAppearanceActive = 1055;

        public static final int itemTextAppearanceActiveBoldEnabled = 1056;

        public static final int itemTextAppearanceInactive = 1057;

        public static final int itemTextColor = 1058;

        public static final int itemVerticalPadding = 1059;

        public static final int itemView = 1060;

        /**
         * The three item_ attrs (1061 to 1063) follow itemView (1060). items (1064) comes after
         * them because '_' sorts before 's'.
         */
        public static final int item_checkCircle_backgroundColor = 1061;

        public static final int item_checkCircle_borderColor = 1062;

        public static final int item_placeholder = 1063;

        public static final int items = 1064;

        public static final int keyPositionType = 1065;

        public static final int keyboardIcon = 1066;

        public static final int keylines = 1067;

        /**
         * lStar (1068) precedes labelBehavior (1069) because capital 'S' sorts before small 'a'.
         */
        public static final int lStar = 1068;

        public static final int labelBehavior = 1069;

        public static final int labelStyle = 1070;

        public static final int labelText = 1071;

        public static final int labelTextColor = 1072;

        public static final int labelTextLocation = 1073;

        public static final int labelTextPadding = 1074;

        public static final int labelTextSize = 1075;

        public static final int labelVisibilityMode = 1076;

        public static final int largeFontVerticalOffsetAdjustment = 1077;

        public static final int laserColor = 1078;

        public static final int laserStyle = 1079;

        public static final int lastBaselineToBottomHeight = 1080;

        public static final int lastItemDecorated = 1081;

        public static final int layout = 1082;

        public static final int layoutDescription = 1083;

        public static final int layoutDuringTransition = 1084;

        public static final int layoutManager = 1085;

        public static final int layoutType = 1086;

        /**
         * The layout_ attrs start at layout_anchor (1087), after layoutType (1086), since every
         * capital after "layout" sorts before '_'.
         */
        public static final int layout_anchor = 1087;

        public static final int layout_anchorGravity = 1088;

        public static final int layout_behavior = 1089;

        public static final int layout_collapseMode = 1090;

        public static final int layout_collapseParallaxMultiplier = 1091;

        public static final int layout_constrainedHeight = 1092;

        public static final int layout_constrainedWidth = 1093;

        public static final int layout_constraintBaseline_creator = 1094;

        public static final int layout_constraintBaseline_toBaselineOf = 1095;

        public static final int layout_constraintBottom_creator = 1096;

        public static final int layout_constraintBottom_toBottomOf = 1097;

        public static final int layout_constraintBottom_toTopOf = 1098;

        public static final int layout_constraintCircle = 1099;

        public static final int layout_constraintCircleAngle = 1100;

        public static final int layout_constraintCircleRadius = 1101;

        public static final int layout_constraintDimensionRatio = 1102;

        public static final int layout_constraintEnd_toEndOf = 1103;

        public static final int layout_constraintEnd_toStartOf = 1104;

        public static final int layout_constraintGuide_begin = 1105;

        public static final int layout_constraintGuide_end = 1106;

        public static final int layout_constraintGuide_percent = 1107;

        public static final int layout_constraintHeight_default = 1108;

        public static final int layout_constraintHeight_max = 1109;

        public static final int layout_constraintHeight_min = 1110;

        public static final int layout_constraintHeight_percent = 1111;

        public static final int layout_constraintHorizontal_bias = 1112;

        public static final int layout_constraintHorizontal_chainStyle = 1113;

        public static final int layout_constraintHorizontal_weight = 1114;

        public static final int layout_constraintLeft_creator = 1115;

        public static final int layout_constraintLeft_toLeftOf = 1116;

        public static final int layout_constraintLeft_toRightOf = 1117;

        public static final int layout_constraintRight_creator = 1118;

        public static final int layout_constraintRight_toLeftOf = 1119;

        public static final int layout_constraintRight_toRightOf = 1120;

        public static final int layout_constraintStart_toEndOf = 1121;

        public static final int layout_constraintStart_toStartOf = 1122;

        public static final int layout_constraintTag = 1123;

        public static final int layout_constraintTop_creator = 1124;

        public static final int layout_constraintTop_toBottomOf = 1125;

        public static final int layout_constraintTop_toTopOf = 1126;

        public static final int layout_constraintVertical_bias = 1127;

        public static final int layout_constraintVertical_chainStyle = 1128;

        public static final int layout_constraintVertical_weight = 1129;

        public static final int layout_constraintWidth_default = 1130;

        /**
         * 1131 is the highest attr value shown.
         */
        public static final int layout_constraintWidth_max = 1131;
    
    }

        /**
         * The bool class has eight values, 1963 to 1970, in name order.
         */
        public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1963;
        public static final int abc_allow_stacked_button_bar = 1964;
        public static final int abc_config_actionMenuItemAllCaps = 1965;
        public static final int abc_config_closeDialogWhenTouchOutside = 1966;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1967;
        public static final int default_underline_indicator_fades = 1968;
        /**
         * isTablet (1969) falls between default_underline_indicator_fades (1968) and
         * mtrl_btn_textappearance_all_caps (1970), since 'd' < 'i' < 'm'.
         */
        public static final int isTablet = 1969;
        public static final int mtrl_btn_textappearance_all_caps = 1970;
    
    }

        /**
         * The color values shown run from 2806 to 3119 in plain name order, ending one below the
         * first dimen value (3120).
         */
        public static final class color {
        /**
         * 2806 is the lowest color value shown.
         */
        public static final int material_dynamic_tertiary99 = 2806;
        /**
         * The grey colors follow character order, not numeric: material_grey_100 (2807), _300
         * (2808), _50 (2809), _600 (2810), _800, _850, _900.
         */
        public static final int material_grey_100 = 2807;
        public static final int material_grey_300 = 2808;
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
        /**
         * md_btn_selected (2891) follows every material_ color, since "ma" sorts before "md".
         */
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
        /**
         * orange (2962) precedes its four longer forms (2963 to 2966) by the prefix rule.
         */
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
         * red_EE5964 (3002) precedes red_ed2d32 (3003) because capital 'E' sorts before small 'e'.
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
         * textColor (3031), text_color_selector_* (3032, 3033) and textcolor_blue (3034) show the
         * full rule: 'C' before '_', and '_' before 'c'.
         */
        public static final int textColor = 3031;
        public static final int text_color_selector_333333_ff0017 = 3032;
        public static final int text_color_selector_999999_165dff = 3033;
        public static final int textcolor_blue = 3034;
        public static final int theme = 3035;
        public static final int theme_color_black = 3036;
        public static final int theme_color_blue = 3037;
        public static final int theme_color_orange = 3038;
        public static final int theme_color_red = 3039;
        public static final int tooltip_background_dark = 3040;
        public static final int tooltip_background_light = 3041;
        public static final int top_title_blue_theme = 3042;
        public static final int top_title_red_theme = 3043;
        /**
         * tran_black_color (3044) precedes transparent (3045) because '_' sorts before 's'.
         */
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
        /**
         * white (3084) comes first. white_color_selector, white_f5 and the percent colors follow
         * in letter order of their words, so white_fifty_percent (3087) precedes
         * white_forty_percent (3088).
         */
        public static final int white = 3084;
        public static final int white_color_selector = 3085;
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
        /**
         * The last two color constants take 3118 and 3119. The longer name follows the shorter by
         * the prefix rule, and 3119 is the highest color value.
         */
        public static final int zhihu_primary = 3118;
        public static final int zhihu_primary_dark = 3119;
    
    }
}
