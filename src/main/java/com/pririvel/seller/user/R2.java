/*
 * Declares integer identifiers grouped by kind into the nested classes styleable, color, dimen,
 * attr, anim, array and id. Each field is a public static final int set from a literal and is read
 * as R2.kind.name. Nothing here computes, validates or changes a value, and there are no methods
 * or mutable state, so the numbers themselves are the whole contract. The kinds use separate
 * ranges: anim 1 to 93, array 94 to 98, attr 683 to 1964, color 1973 to 2123, dimen 5034 to 5328,
 * styleable 9908 to 12249 and id 12250 to 12297. Every field is a constant variable, so a compiler
 * copies its number into each class that reads it, and a changed value reaches a caller only after
 * that caller is recompiled.
 */
package com.pririvel.seller.user;

/**
 * R2 is final and holds only static nested classes, so it cannot be subclassed and a reference
 * such as R2.id.tv_sure needs no instance. One short name can appear in several nested classes
 * with different numbers. For example, attr.homeAsUpIndicator is 987,
 * styleable.ActionBar_homeAsUpIndicator is 0x26c3 (9923) and
 * styleable.AppCompatTheme_homeAsUpIndicator is 0x2775 (10101). A caller must therefore choose the
 * nested class as well as the name, and copying a field name into another class does not carry its
 * value with it.
 */
public final class R2 {

        /**
         * Each styleable field is one int, named as a group prefix, an underscore and an attribute
         * name. The first block is written in hexadecimal and the rest in decimal; both produce
         * the same int type, and the run does not break at the switch, because
         * BottomSheetBehavior_Layout_behavior_expandedOffset is 0x27f7 (10231) and the next field
         * is 10232. Declaration order mostly follows value order but not always, so look a value
         * up by its name, not by its position among its neighbours.
         */
        public static final class styleable {
        /**
         * The ActionBar_ group runs from 0x26b4 (9908) to 0x26d0 (9936), one step per field, which
         * gives 29 entries: 0x26d0 minus 0x26b4 is 0x1c, or 28, plus the first entry. No field
         * derives its value from another, so inserting a field leaves every later literal
         * unchanged. Any new literal must therefore be chosen so that it does not repeat a number
         * already in use.
         */
        public static final int ActionBar_background = 0x000026b4;
        public static final int ActionBar_backgroundSplit = 0x000026b5;
        public static final int ActionBar_backgroundStacked = 0x000026b6;
        public static final int ActionBar_contentInsetEnd = 0x000026b7;
        public static final int ActionBar_contentInsetEndWithActions = 0x000026b8;
        public static final int ActionBar_contentInsetLeft = 0x000026b9;
        public static final int ActionBar_contentInsetRight = 0x000026ba;
        public static final int ActionBar_contentInsetStart = 0x000026bb;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x000026bc;
        public static final int ActionBar_customNavigationLayout = 0x000026bd;
        public static final int ActionBar_displayOptions = 0x000026be;
        public static final int ActionBar_divider = 0x000026bf;
        /**
         * ActionBar_elevation is 0x26c0 (9920). The same attribute text also appears as
         * AppBarLayout_elevation at 0x26fc (9980), DrawerLayout_elevation at 10784 and
         * attr.elevation at 825. These are four different numbers, so the fields are not
         * interchangeable even though the text after the prefix matches.
         */
        public static final int ActionBar_elevation = 0x000026c0;
        public static final int ActionBar_height = 0x000026c1;
        public static final int ActionBar_hideOnContentScroll = 0x000026c2;
        public static final int ActionBar_homeAsUpIndicator = 0x000026c3;
        public static final int ActionBar_homeLayout = 0x000026c4;
        public static final int ActionBar_icon = 0x000026c5;
        public static final int ActionBar_indeterminateProgressStyle = 0x000026c6;
        public static final int ActionBar_itemPadding = 0x000026c7;
        public static final int ActionBar_logo = 0x000026c8;
        public static final int ActionBar_navigationMode = 0x000026c9;
        public static final int ActionBar_popupTheme = 0x000026ca;
        public static final int ActionBar_progressBarPadding = 0x000026cb;
        public static final int ActionBar_progressBarStyle = 0x000026cc;
        public static final int ActionBar_subtitle = 0x000026cd;
        public static final int ActionBar_subtitleTextStyle = 0x000026ce;
        public static final int ActionBar_title = 0x000026cf;
        public static final int ActionBar_titleTextStyle = 0x000026d0;
        /**
         * A group with one attribute still takes one number.
         * ActionBarLayout_android_layout_gravity is 0x26d1 (9937) and
         * ActionMenuItemView_android_minWidth is 0x26d2 (9938), between the last ActionBar_ entry
         * at 0x26d0 and the first ActionMode_ entry at 0x26d3. ActionBarLayout comes after
         * ActionBar_ both in the file and in value, so the ordering keys on the whole group name
         * before the underscore.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x000026d1;
        public static final int ActionMenuItemView_android_minWidth = 0x000026d2;
        /**
         * The ActionMode_ entries span 0x26d3 (9939) to 0x26d8 (9944). ActionMode_background
         * (9939) and ActionBar_background (0x26b4, 9908) share an attribute name but are 31 apart,
         * so code that maps one group's attribute onto another's must go by name, not by a fixed
         * offset.
         */
        public static final int ActionMode_background = 0x000026d3;
        public static final int ActionMode_backgroundSplit = 0x000026d4;
        public static final int ActionMode_closeItemLayout = 0x000026d5;
        public static final int ActionMode_height = 0x000026d6;
        public static final int ActionMode_subtitleTextStyle = 0x000026d7;
        public static final int ActionMode_titleTextStyle = 0x000026d8;
        /**
         * ActivityChooserView_ uses 0x26d9 (9945) and 0x26da (9946). Its
         * expandActivityOverflowButtonDrawable and initialActivityCount also exist in attr, as 852
         * and 1016, and those values have no arithmetic link to the ones here.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x000026d9;
        public static final int ActivityChooserView_initialActivityCount = 0x000026da;
        /**
         * AdapterView_ covers 0x26db (9947) to 0x26e3 (9955), nine entries. Its
         * onScrollChangeCommand is 0x26e2 (9954), while NestedScrollView_onScrollChangeCommand is
         * 11371 and ScrollView_onScrollChangeCommand is 11457, so each group keeps its own id for
         * the same attribute text.
         */
        public static final int AdapterView_adapter = 0x000026db;
        public static final int AdapterView_dropDownItemView = 0x000026dc;
        public static final int AdapterView_itemIds = 0x000026dd;
        public static final int AdapterView_itemIsEnabled = 0x000026de;
        public static final int AdapterView_itemView = 0x000026df;
        public static final int AdapterView_items = 0x000026e0;
        public static final int AdapterView_onLoadMoreCommand = 0x000026e1;
        public static final int AdapterView_onScrollChangeCommand = 0x000026e2;
        public static final int AdapterView_onScrollStateChangedCommand = 0x000026e3;
        /**
         * AddFloatingActionButton_fab_plusIconColor is 0x26e4 (9956). The attr class has
         * fab_plusIconColor at 894 and fab_addButtonPlusIconColor at 884, and
         * FloatingActionsMenu_fab_addButtonPlusIconColor is 10832, so four similar names carry
         * four unrelated values.
         */
        public static final int AddFloatingActionButton_fab_plusIconColor = 0x000026e4;
        /**
         * AlertDialog_ spans 0x26e5 (9957) to 0x26ec (9964). Hex digits a to f count as 10 to 15,
         * so 0x26ec minus 0x26e5 is 7 and the group has eight fields. AlertDialog_android_layout
         * (9957) is distinct from attr.layout (1084) and SearchView_layout (11491).
         */
        public static final int AlertDialog_android_layout = 0x000026e5;
        public static final int AlertDialog_buttonIconDimen = 0x000026e6;
        public static final int AlertDialog_buttonPanelSideLayout = 0x000026e7;
        public static final int AlertDialog_listItemLayout = 0x000026e8;
        public static final int AlertDialog_listLayout = 0x000026e9;
        public static final int AlertDialog_multiChoiceItemLayout = 0x000026ea;
        public static final int AlertDialog_showTitle = 0x000026eb;
        public static final int AlertDialog_singleChoiceItemLayout = 0x000026ec;
        /**
         * Three AnimatedStateListDrawable groups follow one another: Compat from 0x26ed (9965) to
         * 0x26f2 (9970), Item at 0x26f3 and 0x26f4 (9971, 9972), and Transition from 0x26f5 (9973)
         * to 0x26f8 (9976). Item_android_drawable (9971) and Transition_android_drawable (9973)
         * differ even though their suffixes match.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x000026ed;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x000026ee;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x000026ef;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x000026f0;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x000026f1;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x000026f2;
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x000026f3;
        public static final int AnimatedStateListDrawableItem_android_id = 0x000026f4;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x000026f5;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x000026f6;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x000026f7;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x000026f8;
        /**
         * AppBarLayout_ runs from 0x26f9 (9977) to 0x2701 (9985). At liftOnScrollTargetViewId the
         * value reaches 0x2700, which is 39 times 256, or 9984; that is only one more than
         * liftOnScrollColor at 0x26ff (9983), even though the hex text changes in three digits.
         */
        public static final int AppBarLayout_android_background = 0x000026f9;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x000026fa;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x000026fb;
        public static final int AppBarLayout_elevation = 0x000026fc;
        public static final int AppBarLayout_expanded = 0x000026fd;
        public static final int AppBarLayout_liftOnScroll = 0x000026fe;
        public static final int AppBarLayout_liftOnScrollColor = 0x000026ff;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00002700;
        public static final int AppBarLayout_statusBarForeground = 0x00002701;
        /**
         * AppBarLayoutStates_ takes 0x2702 (9986) to 0x2705 (9989). Its state_collapsed,
         * state_collapsible, state_liftable and state_lifted also exist in attr as 1619, 1620,
         * 1624 and 1625. The attr values are spaced differently (1620 to 1624 skips three
         * numbers), so neither list can be computed from the other.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00002702;
        public static final int AppBarLayoutStates_state_collapsible = 0x00002703;
        public static final int AppBarLayoutStates_state_liftable = 0x00002704;
        public static final int AppBarLayoutStates_state_lifted = 0x00002705;
        /**
         * AppBarLayout_Layout_ uses 0x2706 (9990) to 0x2708 (9992). Although its name starts with
         * AppBarLayout_, it is numbered as a separate group after AppBarLayoutStates_. The
         * AppBarLayout_ fields therefore form two runs, 9977 to 9985 and 9990 to 9992, not one.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 0x00002706;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00002707;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00002708;
        /**
         * AppCompatImageView_ covers 0x2709 (9993) to 0x270c (9996). AppCompatImageView_tint
         * (0x270b, 9995) and attr.tint (1798) are separate ids for the same attribute text.
         */
        public static final int AppCompatImageView_android_src = 0x00002709;
        public static final int AppCompatImageView_srcCompat = 0x0000270a;
        public static final int AppCompatImageView_tint = 0x0000270b;
        public static final int AppCompatImageView_tintMode = 0x0000270c;
        /**
         * AppCompatSeekBar_ runs from 0x270d (9997) to 0x2710. 0x2710 is 39 times 256 plus 16,
         * exactly 10000, so tickMarkTintMode is the first styleable field whose decimal value has
         * five digits.
         */
        public static final int AppCompatSeekBar_android_thumb = 0x0000270d;
        public static final int AppCompatSeekBar_tickMark = 0x0000270e;
        public static final int AppCompatSeekBar_tickMarkTint = 0x0000270f;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00002710;
        /**
         * AppCompatTextHelper_ spans 0x2711 (10001) to 0x2717 (10007). Its android_textAppearance
         * (10007) and AppCompatTextView_android_textAppearance (0x2718, 10008) are adjacent but
         * distinct, so the two groups cannot share an id for that attribute.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x00002711;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00002712;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00002713;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00002714;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00002715;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00002716;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00002717;
        /**
         * AppCompatTextView_ runs from 0x2718 (10008) to 0x272d (10029), 22 entries. Its
         * textAllCaps at 0x272c (10028) differs from attr.textAllCaps (1715) and from the
         * tl_textAllCaps fields of the tab layout groups.
         */
        public static final int AppCompatTextView_android_textAppearance = 0x00002718;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00002719;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x0000271a;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x0000271b;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x0000271c;
        public static final int AppCompatTextView_autoSizeTextType = 0x0000271d;
        public static final int AppCompatTextView_drawableBottomCompat = 0x0000271e;
        public static final int AppCompatTextView_drawableEndCompat = 0x0000271f;
        public static final int AppCompatTextView_drawableLeftCompat = 0x00002720;
        public static final int AppCompatTextView_drawableRightCompat = 0x00002721;
        public static final int AppCompatTextView_drawableStartCompat = 0x00002722;
        public static final int AppCompatTextView_drawableTint = 0x00002723;
        public static final int AppCompatTextView_drawableTintMode = 0x00002724;
        public static final int AppCompatTextView_drawableTopCompat = 0x00002725;
        public static final int AppCompatTextView_emojiCompatEnabled = 0x00002726;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00002727;
        public static final int AppCompatTextView_fontFamily = 0x00002728;
        public static final int AppCompatTextView_fontVariationSettings = 0x00002729;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x0000272a;
        public static final int AppCompatTextView_lineHeight = 0x0000272b;
        public static final int AppCompatTextView_textAllCaps = 0x0000272c;
        public static final int AppCompatTextView_textLocale = 0x0000272d;
        /**
         * AppCompatTheme_ is the largest block in the hexadecimal part. It runs from 0x272e
         * (10030) to 0x27ac (10156) with no gap: 0x27ac minus 0x272e is 0x7e, or 126, so it has
         * 127 entries.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x0000272e;
        public static final int AppCompatTheme_actionBarItemBackground = 0x0000272f;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x00002730;
        public static final int AppCompatTheme_actionBarSize = 0x00002731;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x00002732;
        public static final int AppCompatTheme_actionBarStyle = 0x00002733;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x00002734;
        public static final int AppCompatTheme_actionBarTabStyle = 0x00002735;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x00002736;
        public static final int AppCompatTheme_actionBarTheme = 0x00002737;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x00002738;
        public static final int AppCompatTheme_actionButtonStyle = 0x00002739;
        public static final int AppCompatTheme_actionDropDownStyle = 0x0000273a;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x0000273b;
        public static final int AppCompatTheme_actionMenuTextColor = 0x0000273c;
        public static final int AppCompatTheme_actionModeBackground = 0x0000273d;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x0000273e;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 0x0000273f;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x00002740;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x00002741;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x00002742;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x00002743;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x00002744;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00002745;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00002746;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x00002747;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x00002748;
        public static final int AppCompatTheme_actionModeStyle = 0x00002749;
        public static final int AppCompatTheme_actionModeTheme = 0x0000274a;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x0000274b;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x0000274c;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x0000274d;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x0000274e;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x0000274f;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x00002750;
        public static final int AppCompatTheme_alertDialogStyle = 0x00002751;
        public static final int AppCompatTheme_alertDialogTheme = 0x00002752;
        /**
         * Entries with an android_ part are sorted among the others by name.
         * AppCompatTheme_android_windowAnimationStyle (0x2753, 10067) therefore follows
         * alertDialogTheme (0x2752, 10066) instead of opening the group.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x00002753;
        public static final int AppCompatTheme_android_windowIsFloating = 0x00002754;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00002755;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x00002756;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x00002757;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00002758;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00002759;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x0000275a;
        public static final int AppCompatTheme_buttonBarStyle = 0x0000275b;
        public static final int AppCompatTheme_buttonStyle = 0x0000275c;
        public static final int AppCompatTheme_buttonStyleSmall = 0x0000275d;
        public static final int AppCompatTheme_checkboxStyle = 0x0000275e;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x0000275f;
        public static final int AppCompatTheme_colorAccent = 0x00002760;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x00002761;
        public static final int AppCompatTheme_colorButtonNormal = 0x00002762;
        public static final int AppCompatTheme_colorControlActivated = 0x00002763;
        public static final int AppCompatTheme_colorControlHighlight = 0x00002764;
        public static final int AppCompatTheme_colorControlNormal = 0x00002765;
        public static final int AppCompatTheme_colorError = 0x00002766;
        public static final int AppCompatTheme_colorPrimary = 0x00002767;
        public static final int AppCompatTheme_colorPrimaryDark = 0x00002768;
        /**
         * AppCompatTheme_colorSwitchThumbNormal is 0x2769 (10089), while
         * attr.colorSwitchThumbNormal is 702. A value taken from one class cannot stand in for the
         * other.
         */
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00002769;
        public static final int AppCompatTheme_controlBackground = 0x0000276a;
        public static final int AppCompatTheme_dialogCornerRadius = 0x0000276b;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x0000276c;
        public static final int AppCompatTheme_dialogTheme = 0x0000276d;
        public static final int AppCompatTheme_dividerHorizontal = 0x0000276e;
        public static final int AppCompatTheme_dividerVertical = 0x0000276f;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x00002770;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00002771;
        public static final int AppCompatTheme_editTextBackground = 0x00002772;
        public static final int AppCompatTheme_editTextColor = 0x00002773;
        public static final int AppCompatTheme_editTextStyle = 0x00002774;
        public static final int AppCompatTheme_homeAsUpIndicator = 0x00002775;
        public static final int AppCompatTheme_imageButtonStyle = 0x00002776;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00002777;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00002778;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00002779;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x0000277a;
        public static final int AppCompatTheme_listMenuViewStyle = 0x0000277b;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x0000277c;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x0000277d;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x0000277e;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x0000277f;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00002780;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00002781;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00002782;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00002783;
        public static final int AppCompatTheme_panelBackground = 0x00002784;
        public static final int AppCompatTheme_panelMenuListTheme = 0x00002785;
        public static final int AppCompatTheme_panelMenuListWidth = 0x00002786;
        public static final int AppCompatTheme_popupMenuStyle = 0x00002787;
        public static final int AppCompatTheme_popupWindowStyle = 0x00002788;
        public static final int AppCompatTheme_radioButtonStyle = 0x00002789;
        public static final int AppCompatTheme_ratingBarStyle = 0x0000278a;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x0000278b;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x0000278c;
        public static final int AppCompatTheme_searchViewStyle = 0x0000278d;
        public static final int AppCompatTheme_seekBarStyle = 0x0000278e;
        public static final int AppCompatTheme_selectableItemBackground = 0x0000278f;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x00002790;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x00002791;
        public static final int AppCompatTheme_spinnerStyle = 0x00002792;
        public static final int AppCompatTheme_switchStyle = 0x00002793;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00002794;
        public static final int AppCompatTheme_textAppearanceListItem = 0x00002795;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00002796;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00002797;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00002798;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00002799;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x0000279a;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x0000279b;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x0000279c;
        public static final int AppCompatTheme_textColorSearchUrl = 0x0000279d;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x0000279e;
        public static final int AppCompatTheme_toolbarStyle = 0x0000279f;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x000027a0;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x000027a1;
        /**
         * AppCompatTheme_viewInflaterClass is 0x27a2 (10146) and attr.viewInflaterClass is 1915:
         * another pair that shares text but not value.
         */
        public static final int AppCompatTheme_viewInflaterClass = 0x000027a2;
        public static final int AppCompatTheme_windowActionBar = 0x000027a3;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x000027a4;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x000027a5;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x000027a6;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x000027a7;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x000027a8;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x000027a9;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x000027aa;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x000027ab;
        public static final int AppCompatTheme_windowNoTitle = 0x000027ac;
        /**
         * Badge_ occupies 0x27ad (10157) to 0x27c7 (10183), 27 entries, directly after
         * AppCompatTheme_windowNoTitle at 0x27ac (10156). Badge_horizontalOffset (10171) and
         * Badge_verticalOffset (10182) sit eleven apart because the fields between them order by
         * name.
         */
        public static final int Badge_autoAdjustToWithinGrandparentBounds = 0x000027ad;
        public static final int Badge_backgroundColor = 0x000027ae;
        public static final int Badge_badgeGravity = 0x000027af;
        public static final int Badge_badgeHeight = 0x000027b0;
        public static final int Badge_badgeRadius = 0x000027b1;
        public static final int Badge_badgeShapeAppearance = 0x000027b2;
        public static final int Badge_badgeShapeAppearanceOverlay = 0x000027b3;
        public static final int Badge_badgeText = 0x000027b4;
        public static final int Badge_badgeTextAppearance = 0x000027b5;
        public static final int Badge_badgeTextColor = 0x000027b6;
        public static final int Badge_badgeVerticalPadding = 0x000027b7;
        public static final int Badge_badgeWidePadding = 0x000027b8;
        public static final int Badge_badgeWidth = 0x000027b9;
        public static final int Badge_badgeWithTextHeight = 0x000027ba;
        public static final int Badge_badgeWithTextRadius = 0x000027bb;
        public static final int Badge_badgeWithTextShapeAppearance = 0x000027bc;
        public static final int Badge_badgeWithTextShapeAppearanceOverlay = 0x000027bd;
        public static final int Badge_badgeWithTextWidth = 0x000027be;
        public static final int Badge_horizontalOffset = 0x000027bf;
        public static final int Badge_horizontalOffsetWithText = 0x000027c0;
        public static final int Badge_largeFontVerticalOffsetAdjustment = 0x000027c1;
        public static final int Badge_maxCharacterCount = 0x000027c2;
        public static final int Badge_maxNumber = 0x000027c3;
        public static final int Badge_number = 0x000027c4;
        public static final int Badge_offsetAlignmentMode = 0x000027c5;
        public static final int Badge_verticalOffset = 0x000027c6;
        public static final int Badge_verticalOffsetWithText = 0x000027c7;
        /**
         * BaseProgressIndicator_ runs from 0x27c8 (10184) to 0x27d0 (10192). Its indicatorColor
         * and trackColor match attr.indicatorColor (1009) and attr.trackColor (1869) in text only.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 0x000027c8;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x000027c9;
        public static final int BaseProgressIndicator_indicatorColor = 0x000027ca;
        public static final int BaseProgressIndicator_minHideDelay = 0x000027cb;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x000027cc;
        public static final int BaseProgressIndicator_showDelay = 0x000027cd;
        public static final int BaseProgressIndicator_trackColor = 0x000027ce;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x000027cf;
        public static final int BaseProgressIndicator_trackThickness = 0x000027d0;
        /**
         * BottomAppBar_ spans 0x27d1 (10193) to 0x27e1 (10209), 17 entries.
         * BottomAppBar_paddingBottomSystemWindowInsets (0x27de, 10206) and
         * BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets (10243) are separate ids.
         */
        public static final int BottomAppBar_addElevationShadow = 0x000027d1;
        public static final int BottomAppBar_backgroundTint = 0x000027d2;
        public static final int BottomAppBar_elevation = 0x000027d3;
        public static final int BottomAppBar_fabAlignmentMode = 0x000027d4;
        public static final int BottomAppBar_fabAlignmentModeEndMargin = 0x000027d5;
        public static final int BottomAppBar_fabAnchorMode = 0x000027d6;
        public static final int BottomAppBar_fabAnimationMode = 0x000027d7;
        public static final int BottomAppBar_fabCradleMargin = 0x000027d8;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x000027d9;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x000027da;
        public static final int BottomAppBar_hideOnScroll = 0x000027db;
        public static final int BottomAppBar_menuAlignmentMode = 0x000027dc;
        public static final int BottomAppBar_navigationIconTint = 0x000027dd;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x000027de;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x000027df;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x000027e0;
        public static final int BottomAppBar_removeEmbeddedFabElevation = 0x000027e1;
        /**
         * BottomNavigationView_ takes 0x27e2 (10210) to 0x27f1 (10225). NavigationBarView_ later
         * repeats several of its attribute names; for example, itemIconSize is 11316 there and
         * 0x27e8 (10216) here.
         */
        public static final int BottomNavigationView_android_minHeight = 0x000027e2;
        public static final int BottomNavigationView_backgroundTint = 0x000027e3;
        public static final int BottomNavigationView_compatShadowEnabled = 0x000027e4;
        public static final int BottomNavigationView_elevation = 0x000027e5;
        public static final int BottomNavigationView_itemBackground = 0x000027e6;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x000027e7;
        public static final int BottomNavigationView_itemIconSize = 0x000027e8;
        public static final int BottomNavigationView_itemIconTint = 0x000027e9;
        public static final int BottomNavigationView_itemRippleColor = 0x000027ea;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x000027eb;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x000027ec;
        public static final int BottomNavigationView_itemTextColor = 0x000027ed;
        public static final int BottomNavigationView_labelVisibilityMode = 0x000027ee;
        public static final int BottomNavigationView_menu = 0x000027ef;
        public static final int BottomNavigationView_shapeAppearance = 0x000027f0;
        public static final int BottomNavigationView_shapeAppearanceOverlay = 0x000027f1;
        /**
         * BottomSheetBehavior_Layout_ begins at 0x27f2 (10226) and continues in decimal up to
         * 10249, so a text search for its values has to cover both notations.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x000027f2;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 0x000027f3;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 0x000027f4;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x000027f5;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x000027f6;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x000027f7;
    
        /**
         * From here the literals are decimal. 10232 equals 0x27f8, one past
         * behavior_expandedOffset at 0x27f7, so the numbering continues across the change of
         * notation without a gap or an overlap.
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
         * BubbleLayout_ covers 10250 to 10257. ButtonBarLayout_allowStacking (10258) and the two
         * Capability_ entries (10259, 10260) follow straight after.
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
         * CardView_ spans 10261 to 10273, 13 entries. CardView_contentPadding (10269),
         * ShapeableImageView_contentPadding (11535) and attr.contentPadding (723) are three
         * separate ids.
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
        /**
         * CheckedTextView_ takes 10274 to 10277. Its checkMarkCompat (10275) and android_checkMark
         * (10274) are separate fields, not aliases.
         */
        public static final int CheckedTextView_android_checkMark = 10274;
        public static final int CheckedTextView_checkMarkCompat = 10275;
        public static final int CheckedTextView_checkMarkTint = 10276;
        public static final int CheckedTextView_checkMarkTintMode = 10277;
        /**
         * Chip_ is one run of 42 entries from 10278 to 10319: 10319 minus 10278 is 41, plus the
         * first entry. Chip_hideMotionSpec (10311) is distinct from
         * ExtendedFloatingActionButton_hideMotionSpec (10800) and
         * FloatingActionButton_hideMotionSpec (10820).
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
         * ChipGroup_ holds 10320 to 10326, starting one after Chip_textStartPadding.
         */
        public static final int ChipGroup_checkedChip = 10320;
        public static final int ChipGroup_chipSpacing = 10321;
        public static final int ChipGroup_chipSpacingHorizontal = 10322;
        public static final int ChipGroup_chipSpacingVertical = 10323;
        public static final int ChipGroup_selectionRequired = 10324;
        public static final int ChipGroup_singleLine = 10325;
        public static final int ChipGroup_singleSelection = 10326;
        /**
         * CircularProgressIndicator_ (10327 to 10329), ClockFaceView_ (10330, 10331) and
         * ClockHandView_ (10332 to 10334) follow one another. ClockHandView_materialCircleRadius
         * is 10333, while RadialViewGroup_materialCircleRadius is 11416.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 10327;
        public static final int CircularProgressIndicator_indicatorInset = 10328;
        public static final int CircularProgressIndicator_indicatorSize = 10329;
        public static final int ClockFaceView_clockFaceBackgroundColor = 10330;
        public static final int ClockFaceView_clockNumberTextColor = 10331;
        public static final int ClockHandView_clockHandColor = 10332;
        public static final int ClockHandView_materialCircleRadius = 10333;
        public static final int ClockHandView_selectorSize = 10334;
        /**
         * CollapsingToolbarLayout_ runs from 10335 to 10358, and CollapsingToolbarLayout_Layout_
         * adds 10359 and 10360 immediately after. This differs from the AppBarLayout_ case, where
         * another group sits in between.
         */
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
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10359;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10360;
        /**
         * ColorSeekBar_ covers 10361 to 10370. Its colorSeeds entry (10366) differs from
         * attr.colorSeeds (691) and array.color_seeds (94): three fields with close names and
         * unrelated values.
         */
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
         * ColorStateListItem_ spans 10371 to 10375. alpha (10371) and android_alpha (10372) are a
         * separate pair, as are lStar (10375) and android_lStar (10374), so reading one field of a
         * pair never reads the other.
         */
        public static final int ColorStateListItem_alpha = 10371;
        public static final int ColorStateListItem_android_alpha = 10372;
        public static final int ColorStateListItem_android_color = 10373;
        public static final int ColorStateListItem_android_lStar = 10374;
        public static final int ColorStateListItem_lStar = 10375;
        /**
         * CommonTabLayout_ holds 33 entries from 10376 to 10408. The tl_ suffixes recur elsewhere
         * with other numbers: tl_divider_color is 10376 here, 11438 in ScrollTabLayout_, 11504 in
         * SegmentTabLayout_ and 1819 in attr.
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
        /**
         * CompoundButton_ takes 10409 to 10412. The next field declared,
         * ConstraintEditText_cet_et_bg, jumps to 10523; the 110 values in between, 10413 to 10522,
         * belong to the Constraint_ group declared further down.
         */
        public static final int CompoundButton_android_button = 10409;
        public static final int CompoundButton_buttonCompat = 10410;
        public static final int CompoundButton_buttonTint = 10411;
        public static final int CompoundButton_buttonTintMode = 10412;
        /**
         * ConstraintEditText_ covers 10523 to 10541, 19 entries, continuing one per field from the
         * top of the Constraint_ range.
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
         * ConstraintLayout_Layout_ spans 10542 to 10632, 91 entries, and the two
         * ConstraintLayout_placeholder_ entries take 10633 and 10634.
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
        /**
         * The attribute text layout_constraintTop_toTopOf has four ids: 10616 here, 10725 in
         * ConstraintSet_, 10500 in Constraint_ and 1128 in attr. Changing one of them leaves the
         * other three as they are.
         */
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
        public static final int ConstraintLayout_placeholder_content = 10633;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10634;
        /**
         * ConstraintSet_ runs from 10635 to 10746, 112 entries. It is declared before Constraint_
         * even though Constraint_ holds the lower numbers (10413 to 10522). The file orders the
         * two groups as text, where S comes before the underscore, while the values order them the
         * other way.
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
    
        public static final int ConstraintSet_android_maxWidth = 10647;

        public static final int ConstraintSet_android_minHeight = 10648;

        public static final int ConstraintSet_android_minWidth = 10649;

        public static final int ConstraintSet_android_orientation = 10650;

        /**
         * ConstraintSet_android_pivotX (10651) and android_pivotY (10652) have no Constraint_
         * counterparts, and neither does ConstraintSet_deriveConstraintsFrom.
         * Constraint_visibilityMode has no ConstraintSet_ counterpart. Together these account for
         * 112 entries here against 110 in Constraint_.
         */
        public static final int ConstraintSet_android_pivotX = 10651;

        public static final int ConstraintSet_android_pivotY = 10652;

        /**
         * Matching names in the two groups are not a fixed distance apart. android_alpha is 10635
         * here and 10413 in Constraint_, a difference of 222. android_rotation is 10653 against
         * 10429, a difference of 224, because pivotX and pivotY come first. drawPath is 10672
         * against 10447, a difference of 225, after deriveConstraintsFrom.
         */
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

        /**
         * ConstraintSet_transitionPathRotate, at 10746, is the highest value in the group. The
         * next number, 10747, goes to ControlDistributeLinearLayout_distribute_event, which is
         * declared after the Constraint_ group.
         */
        public static final int ConstraintSet_transitionPathRotate = 10746;

        /**
         * Constraint_ starts here at 10413 and ends at 10522, filling exactly the range between
         * CompoundButton_buttonTintMode (10412) and ConstraintEditText_cet_et_bg (10523). A field
         * appended to this group cannot take 10523 without clashing.
         */
        public static final int Constraint_android_alpha = 10413;

        public static final int Constraint_android_elevation = 10414;

        public static final int Constraint_android_id = 10415;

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

        /**
         * Constraint_visibilityMode (10522) is the last and highest Constraint_ value. The same
         * name also exists as PropertySet_visibilityMode (11406) and attr.visibilityMode (1916).
         */
        public static final int Constraint_visibilityMode = 10522;

        /**
         * ControlDistributeLinearLayout_distribute_event takes 10747, one past
         * ConstraintSet_transitionPathRotate; attr.distribute_event is 787.
         */
        public static final int ControlDistributeLinearLayout_distribute_event = 10747;

        /**
         * The CoordinatorLayout_Layout_ entries take 10750 to 10756 but are declared before
         * CoordinatorLayout_keylines (10748) and CoordinatorLayout_statusBarBackground (10749).
         * Reading the file from top to bottom, the values go 10747, then 10750 to 10756, then back
         * to 10748 and 10749.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 10750;

        public static final int CoordinatorLayout_Layout_layout_anchor = 10751;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10752;

        public static final int CoordinatorLayout_Layout_layout_behavior = 10753;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10754;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 10755;

        public static final int CoordinatorLayout_Layout_layout_keyline = 10756;

        /**
         * keylines (10748) and statusBarBackground (10749) fill the two numbers skipped above;
         * attr.keylines is 1069 and attr.statusBarBackground is 1627.
         */
        public static final int CoordinatorLayout_keylines = 10748;

        public static final int CoordinatorLayout_statusBarBackground = 10749;

        /**
         * CustomAttribute_ covers 10757 to 10765. customBoolean is 10758 here and 761 in attr, a
         * difference of 9997. customPixelDimension is 10764 against 768, a difference of 9996,
         * because attr places customNavigationLayout (767) between them. Never translate between
         * the two lists by adding an offset.
         */
        public static final int CustomAttribute_attributeName = 10757;

        public static final int CustomAttribute_customBoolean = 10758;

        public static final int CustomAttribute_customColorDrawableValue = 10759;

        public static final int CustomAttribute_customColorValue = 10760;

        public static final int CustomAttribute_customDimension = 10761;

        public static final int CustomAttribute_customFloatValue = 10762;

        public static final int CustomAttribute_customIntegerValue = 10763;

        public static final int CustomAttribute_customPixelDimension = 10764;

        public static final int CustomAttribute_customStringValue = 10765;

        /**
         * CustomBarView_ holds 10766 to 10772, directly after CustomAttribute_customStringValue.
         */
        public static final int CustomBarView_bContentText = 10766;

        public static final int CustomBarView_bImageUrl = 10767;

        public static final int CustomBarView_bIsChecked = 10768;

        public static final int CustomBarView_bPlaceholder = 10769;

        public static final int CustomBarView_bShowIcon = 10770;

        public static final int CustomBarView_bShowSwitchButton = 10771;

        public static final int CustomBarView_bTitleText = 10772;

        /**
         * DesignTheme_ takes 10773 to 10775. DesignTheme_textColorError (10775) and
         * attr.textColorError (1755) are separate.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 10773;

        public static final int DesignTheme_bottomSheetStyle = 10774;

        public static final int DesignTheme_textColorError = 10775;

        /**
         * DrawerArrowToggle_ spans 10776 to 10783, and DrawerLayout_elevation takes 10784 on its
         * own.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 10776;

        public static final int DrawerArrowToggle_arrowShaftLength = 10777;

        public static final int DrawerArrowToggle_barLength = 10778;

        public static final int DrawerArrowToggle_color = 10779;

        public static final int DrawerArrowToggle_drawableSize = 10780;

        public static final int DrawerArrowToggle_gapBetweenBars = 10781;

        public static final int DrawerArrowToggle_spinBars = 10782;

        public static final int DrawerArrowToggle_thickness = 10783;

        public static final int DrawerLayout_elevation = 10784;

        /**
         * ExpandableLayout_ (10785 to 10788) and ExpandableTextView_ (10789 to 10795) are adjacent
         * groups. ExpandableLayout_el_duration (10786) matches attr.el_duration (822) in text
         * only.
         */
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
         * The two ExtendedFloatingActionButton_Behavior_Layout_ fields take 10803 and 10804. They
         * are declared before the plain ExtendedFloatingActionButton_ fields, which hold the lower
         * values 10796 to 10802.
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
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 10829, higher than every plain
         * FloatingActionButton_ field (10805 to 10828) declared after it.
         * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide is 10803, a different id
         * for the same suffix.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10829;

        /**
         * The plain FloatingActionButton_ fields run from 10805 to 10828, 24 entries. fabSize
         * (10812) and fab_size (10817) are two different fields whose names differ only by an
         * underscore and letter case.
         */
        public static final int FloatingActionButton_android_enabled = 10805;

        public static final int FloatingActionButton_backgroundTint = 10806;

        public static final int FloatingActionButton_backgroundTintMode = 10807;

        public static final int FloatingActionButton_borderWidth = 10808;

        public static final int FloatingActionButton_elevation = 10809;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 10810;

        public static final int FloatingActionButton_fabCustomSize = 10811;

        public static final int FloatingActionButton_fabSize = 10812;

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
         * FloatingActionsMenu_ spans 10830 to 10837, starting one past
         * FloatingActionButton_Behavior_Layout_behavior_autoHide.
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
         * FlowLayout_Layout_android_layout_gravity holds 10841 but is declared before the
         * FlowLayout_ fields, which use 10838 to 10840.
         */
        public static final int FlowLayout_Layout_android_layout_gravity = 10841;

        public static final int FlowLayout_android_gravity = 10838;

        public static final int FlowLayout_itemSpacing = 10839;

        public static final int FlowLayout_lineSpacing = 10840;

        /**
         * FontFamilyFont_ (10849 to 10858) is declared before FontFamily_ (10842 to 10848), the
         * reverse of their value order. FontFamilyFont_font (10854) and
         * FontFamilyFont_android_font (10849) are distinct, as are the group's other four plain
         * and android_ pairs.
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
         * ForegroundLinearLayout_ takes 10859 to 10861, Fragment_ takes 10862 to 10864, and
         * FragmentContainerView_ takes 10865 and 10866. Fragment_android_tag (10864) and
         * FragmentContainerView_android_tag (10866) are therefore separate.
         */
        public static final int ForegroundLinearLayout_android_foreground = 10859;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 10860;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 10861;

        public static final int Fragment_android_id = 10862;

        public static final int Fragment_android_name = 10863;

        public static final int Fragment_android_tag = 10864;

        public static final int FragmentContainerView_android_name = 10865;

        public static final int FragmentContainerView_android_tag = 10866;
    
        /**
         * The value jumps here from 10866 (FragmentContainerView_android_tag) to 11205, so
         * neighbouring declarations need not hold neighbouring numbers. From
         * MaterialProgressBar_mpb_progressTint, the run rises one per field to
         * SideSheetBehavior_Layout_android_maxHeight at 11547, except for the PopupWindow entries
         * noted below.
         */
        public static final int MaterialProgressBar_mpb_progressTint = 11205;
        public static final int MaterialProgressBar_mpb_progressTintMode = 11206;
        public static final int MaterialProgressBar_mpb_secondaryProgressTint = 11207;
        public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 11208;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 11209;
        public static final int MaterialProgressBar_mpb_showProgressBackground = 11210;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 11211;
        /**
         * MaterialRadioButton_ (11212, 11213), MaterialShape_ (11214, 11215) and MaterialSwitch_
         * (11216 to 11222) follow. MaterialRadioButton_buttonTint (11212) and
         * CompoundButton_buttonTint (10411) are separate.
         */
        public static final int MaterialRadioButton_buttonTint = 11212;
        public static final int MaterialRadioButton_useMaterialThemeColors = 11213;
        public static final int MaterialShape_shapeAppearance = 11214;
        public static final int MaterialShape_shapeAppearanceOverlay = 11215;
        public static final int MaterialSwitch_thumbIcon = 11216;
        public static final int MaterialSwitch_thumbIconSize = 11217;
        public static final int MaterialSwitch_thumbIconTint = 11218;
        public static final int MaterialSwitch_thumbIconTintMode = 11219;
        public static final int MaterialSwitch_trackDecoration = 11220;
        public static final int MaterialSwitch_trackDecorationTint = 11221;
        public static final int MaterialSwitch_trackDecorationTintMode = 11222;
        /**
         * MaterialTextAppearance_ (11223 to 11225) and MaterialTextView_ (11226 to 11228) each
         * have both lineHeight and android_lineHeight, four ids in all. None of them equals
         * AppCompatTextView_lineHeight at 0x272b (10027).
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 11223;
        public static final int MaterialTextAppearance_android_lineHeight = 11224;
        public static final int MaterialTextAppearance_lineHeight = 11225;
        public static final int MaterialTextView_android_lineHeight = 11226;
        public static final int MaterialTextView_android_textAppearance = 11227;
        public static final int MaterialTextView_lineHeight = 11228;
        /**
         * MaterialTimePicker_ (11229 to 11231) and MaterialToolbar_ (11232 to 11236) follow on
         * without a gap.
         */
        public static final int MaterialTimePicker_backgroundTint = 11229;
        public static final int MaterialTimePicker_clockIcon = 11230;
        public static final int MaterialTimePicker_keyboardIcon = 11231;
        public static final int MaterialToolbar_logoAdjustViewBounds = 11232;
        public static final int MaterialToolbar_logoScaleType = 11233;
        public static final int MaterialToolbar_navigationIconTint = 11234;
        public static final int MaterialToolbar_subtitleCentered = 11235;
        public static final int MaterialToolbar_titleCentered = 11236;
        /**
         * MenuGroup_ holds 11237 to 11242 and MenuItem_ holds 11243 to 11265. MenuGroup_android_id
         * (11239) and MenuItem_android_id (11252) are different numbers, as are the two groups'
         * android_enabled and android_visible entries.
         */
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
        /**
         * MenuView_ spans 11266 to 11274 and MockView_ spans 11275 to 11280.
         */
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
        /**
         * Motion_ covers 11281 to 11286. Motion_drawPath is 11282, whereas Constraint_drawPath is
         * 10447, ConstraintSet_drawPath is 10672 and attr.drawPath is 799.
         */
        public static final int Motion_animate_relativeTo = 11281;
        public static final int Motion_drawPath = 11282;
        public static final int Motion_motionPathRotate = 11283;
        public static final int Motion_motionStagger = 11284;
        public static final int Motion_pathMotionArc = 11285;
        public static final int Motion_transitionEasing = 11286;
        /**
         * MotionHelper_ (11287, 11288), MotionLayout_ (11289 to 11294), MotionScene_ (11295,
         * 11296) and MotionTelltales_ (11297 to 11299) are consecutive.
         * MotionLayout_layoutDescription (11291), ConstraintLayout_Layout_layoutDescription
         * (10581) and attr.layoutDescription (1085) are three ids.
         */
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
        /**
         * MsgView_ takes 11300 to 11305. MsgView_mv_cornerRadius (11301) is unrelated to
         * attr.cornerRadius (741).
         */
        public static final int MsgView_mv_backgroundColor = 11300;
        public static final int MsgView_mv_cornerRadius = 11301;
        public static final int MsgView_mv_isRadiusHalfHeight = 11302;
        public static final int MsgView_mv_isWidthHeightEqual = 11303;
        public static final int MsgView_mv_strokeColor = 11304;
        public static final int MsgView_mv_strokeWidth = 11305;
        /**
         * NavigationBarActiveIndicator_ spans 11306 to 11310 and NavigationBarView_ spans 11311 to
         * 11326.
         */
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
        public static final int NavigationBarView_menu = 11326;
        /**
         * NavigationRailView_ holds 11327 to 11334. NavigationRailView_headerLayout (11327),
         * NavigationView_headerLayout (11344), SearchView_headerLayout (11488) and
         * attr.headerLayout (972) all differ.
         */
        public static final int NavigationRailView_headerLayout = 11327;
        public static final int NavigationRailView_itemMinHeight = 11328;
        public static final int NavigationRailView_menuGravity = 11329;
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 11330;
        public static final int NavigationRailView_paddingStartSystemWindowInsets = 11331;
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 11332;
        public static final int NavigationRailView_shapeAppearance = 11333;
        public static final int NavigationRailView_shapeAppearanceOverlay = 11334;
        /**
         * NavigationView_ has 36 entries, from 11335 to 11370.
         */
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
         * NestedScrollView_onScrollChangeCommand takes 11371. OnClick_ (11372, 11373) and OnSwipe_
         * (11374 to 11385) follow.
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
        /**
         * PTRListDataView_ (11386, 11387) comes before PercentLayout_Layout_ (11388 to 11396). The
         * uppercase T orders ahead of the lowercase e, and the same character order places it well
         * before PtrClassicHeader_ and PtrFrameLayout_ despite the similar spelling.
         */
        public static final int PTRListDataView_canLoadMore = 11386;
        public static final int PTRListDataView_canRefresh = 11387;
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
         * PopupWindowBackgroundState_state_above_anchor holds 11400 but is declared before the
         * three PopupWindow_ fields at 11397 to 11399. attr.state_above_anchor is 1618.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 11400;
        public static final int PopupWindow_android_popupAnimationStyle = 11397;
        public static final int PopupWindow_android_popupBackground = 11398;
        public static final int PopupWindow_overlapAnchor = 11399;
        /**
         * Preference_useStockLayout (11401) and PropertySet_ (11402 to 11406) follow;
         * attr.useStockLayout is 1909.
         */
        public static final int Preference_useStockLayout = 11401;
        public static final int PropertySet_android_alpha = 11402;
        public static final int PropertySet_android_visibility = 11403;
        public static final int PropertySet_layout_constraintTag = 11404;
        public static final int PropertySet_motionProgress = 11405;
        public static final int PropertySet_visibilityMode = 11406;
        /**
         * PtrClassicHeader_ptr_rotate_ani_time is 11407, and PtrFrameLayout_ spans 11408 to 11415.
         */
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 11407;
        public static final int PtrFrameLayout_ptr_content = 11408;
        public static final int PtrFrameLayout_ptr_duration_to_close = 11409;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 11410;
        public static final int PtrFrameLayout_ptr_header = 11411;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 11412;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 11413;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 11414;
        public static final int PtrFrameLayout_ptr_resistance = 11415;
        /**
         * RadialViewGroup_materialCircleRadius (11416), RadioGroup_onCheckedChangedCommand
         * (11417), RangeSlider_ (11418, 11419) and RecycleListView_ (11420, 11421) are consecutive
         * small groups. RangeSlider_values (11419) differs from attr.values (1911).
         */
        public static final int RadialViewGroup_materialCircleRadius = 11416;
        public static final int RadioGroup_onCheckedChangedCommand = 11417;
        public static final int RangeSlider_minSeparation = 11418;
        public static final int RangeSlider_values = 11419;
        public static final int RecycleListView_paddingBottomNoButtons = 11420;
        public static final int RecycleListView_paddingTopNoTitle = 11421;
        /**
         * RecyclerView_ covers 11422 to 11436, 15 entries. RecyclerView_itemBinding (11431)
         * differs from attr.itemBinding (1030).
         */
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
        /**
         * ScrimInsetsFrameLayout_insetForeground is 11437, and ScrollTabLayout_ spans 11438 to
         * 11456. ScrollTabLayout_tl_indicator_drawable (11441) has no counterpart in
         * CommonTabLayout_ or SegmentTabLayout_; only attr has that name, at 1832.
         */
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
        /**
         * ScrollView_onScrollChangeCommand (11457) comes before
         * ScrollingViewBehavior_Layout_behavior_overlapTop (11458), because uppercase V orders
         * ahead of lowercase i.
         */
        public static final int ScrollView_onScrollChangeCommand = 11457;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11458;
        /**
         * SearchBar_ spans 11459 to 11471 and SearchView_ spans 11472 to 11500.
         * SearchBar_android_hint (11459) and SearchView_android_hint (11473) are separate.
         */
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
         * SegmentTabLayout_ holds 24 entries, from 11501 to 11524.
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
        /**
         * ShapeAppearance_ takes 11525 to 11534 and ShapeableImageView_ takes 11535 to 11545.
         * attr.cornerSize is 744, while ShapeAppearance_cornerSize is 11530.
         */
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
        public static final int SideSheetBehavior_Layout_android_elevation = 11546;
        public static final int SideSheetBehavior_Layout_android_maxHeight = 11547;
    
        /**
         * After SideSheetBehavior_Layout_android_maxHeight (11547), the values jump to 11905 at
         * Transform_android_translationY. From there they rise one per field to 12249, except that
         * ViewPager2_android_orientation is declared ahead of the ViewPager_ fields.
         */
        public static final int Transform_android_translationY = 11905;
        public static final int Transform_android_translationZ = 11906;
        /**
         * Transition_ spans 11907 to 11917. Transition_constraintSetEnd (11909) and
         * Transition_constraintSetStart (11910) differ from attr.constraintSetEnd (710) and
         * attr.constraintSetStart (711), although both pairs list End before Start.
         */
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
         * UnderlinePageIndicator_ (11918 to 11922) and Variant_ (11923 to 11927) follow.
         * Variant_constraints (11923) differs from attr.constraints (714).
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
         * View_ covers 11928 to 11938. View_theme (11938) and View_android_theme (11929) are
         * distinct, and attr.theme is 1772.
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
        /**
         * ViewBackgroundHelper_ (11939 to 11941) and ViewGroup_ (11942, 11943) come next.
         * ViewGroup_itemView (11942) is separate from attr.itemView (1062).
         */
        public static final int ViewBackgroundHelper_android_background = 11939;
        public static final int ViewBackgroundHelper_backgroundTint = 11940;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11941;
        public static final int ViewGroup_itemView = 11942;
        public static final int ViewGroup_observableList = 11943;
        /**
         * ViewPager2_android_orientation holds 11951 but is declared before ViewPager_ (11944 to
         * 11950). As text, the digit 2 orders before the underscore, while the values put
         * ViewPager_ first.
         */
        public static final int ViewPager2_android_orientation = 11951;
        public static final int ViewPager_adapter = 11944;
        public static final int ViewPager_itemView = 11945;
        public static final int ViewPager_items = 11946;
        public static final int ViewPager_onPageScrollStateChangedCommand = 11947;
        public static final int ViewPager_onPageScrolledCommand = 11948;
        public static final int ViewPager_onPageSelectedCommand = 11949;
        public static final int ViewPager_pageTitles = 11950;
        /**
         * ViewPagerIndicator_ spans 11952 to 11957, resuming one past
         * ViewPager2_android_orientation. ViewStubCompat_ follows with 11958 to 11960.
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
         * ViewfinderView_ has 41 entries, from 11961 to 12001. Each plain entry and its scankit_
         * counterpart are separate: cornerColor is 11961 and scankit_cornerColor is 11980;
         * laserColor is 11976 and scankit_laserColor is 11991.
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
        public static final int ViewfinderView_scannerAnimationDelay = 11998;
        public static final int ViewfinderView_scannerLineHeight = 11999;
        public static final int ViewfinderView_scannerLineMoveDistance = 12000;
        public static final int ViewfinderView_showResultPoint = 12001;
        /**
         * WebView_render takes 12002, followed by ZImageView_ from 12003 to 12016 and ZTabLayout_
         * from 12017 to 12020.
         */
        public static final int WebView_render = 12002;
        /**
         * ZImageView_ matches the attr z entries at a constant difference of 10052 (zAsCircle is
         * 12003 against 1951, and zScaleType is 12016 against 1964). This holds because both lists
         * have the same fourteen names in the same order; CustomAttribute_ shows that other pairs
         * do not keep a fixed difference.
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
         * ZTabLayout_ takes 12017 to 12020. attr has indicator_marginBottom at 1014 and
         * indicator_width at 1015, unrelated to ZTabLayout_indicator_marginBottom (12018) and
         * ZTabLayout_indicator_width (12019).
         */
        public static final int ZTabLayout_base_line_color = 12017;
        public static final int ZTabLayout_indicator_marginBottom = 12018;
        public static final int ZTabLayout_indicator_width = 12019;
        public static final int ZTabLayout_select_indicator_color = 12020;
        /**
         * The lowercase background_ groups start after all capitalised groups, at 12021.
         * background_bl_ alone has 166 entries, up to 12186.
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
         * The background_bl_corners_ entries take 12043 to 12051. The names order as text, so
         * bottomLeftRadius (12043) comes before bottomRadius (12044), and radius (12047) falls
         * between leftRadius and rightRadius.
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
        /**
         * The background_bl_gradient_ entries without a state word (12074 to 12082) sit between
         * the focused_ and padding_ entries, because the order follows the full names.
         */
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
        /**
         * background_bl_shape (12111) and background_bl_shape_alpha (12112) are adjacent but
         * separate fields; neither value implies the other.
         */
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
         * background_button_drawable_ (12187, 12188), background_multi_selector_ (12189 to 12194)
         * and background_multi_selector_text_ (12195 to 12200) follow the background_bl_ run.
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
        /**
         * Next come background_press_ (12201, 12202), background_selector_ (12203 to 12218) and
         * background_selector_pre_21_ (12219 to 12242). background_selector_bl_pressed_drawable
         * (12209) and background_bl_pressed_solid_color (12096) belong to different groups.
         */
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
         * bl_anim_ holds 12243 to 12249, the last styleable entries. bl_duration_item10 (12247)
         * falls right after bl_duration_item1 (12246) because the suffixes order as text, not as
         * numbers.
         */
        public static final int bl_anim_bl_anim_auto_start = 12243;
        public static final int bl_anim_bl_duration = 12244;
        public static final int bl_anim_bl_duration_item0 = 12245;
        public static final int bl_anim_bl_duration_item1 = 12246;
        public static final int bl_anim_bl_duration_item10 = 12247;
        public static final int bl_anim_bl_duration_item11 = 12248;
        public static final int bl_anim_bl_duration_item12 = 12249;
    
    }

      /**
       * color holds 151 consecutive values from 1973 to 2123, one per field in declaration order,
       * above attr's highest value (1964) and below dimen's lowest (5034). Within one nested class
       * the compiler rejects a repeated field name but accepts a repeated value, so uniqueness of
       * values depends on the literals alone.
       */
      public static final class color {
    /**
     * The abc_ entries open the class at 1973 and continue to abc_tint_switch_track at 1999, so
     * accent_material_dark lands on 2000.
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

    /**
     * Text in a name that looks like a number has no effect on the value: bg_gray_dfd9d9 is 2010,
     * black_333333 is 2014 and color_333333 is 2062. The last two share a suffix but have
     * different ids.
     */
    public static final int bg_gray_dfd9d9 = 2010;

    public static final int bg_red = 2011;

    /**
     * black (2012) and color_FF000000 (2107) are separate fields with separate values. The black_
     * variants that follow run from 2013 to 2024 in text order, so black_eighty_percent comes
     * before black_fifty_percent.
     */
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

    /**
     * The color_ entries run from color_008000 (2048) to color_FFD33A (2123) in text order, where
     * digits come before uppercase letters and uppercase before lowercase. color_4A94FD (2070),
     * color_4a (2071) and color_4a94fd (2072) are therefore three different fields, since Java
     * names are case-sensitive.
     */
    public static final int color_008000 = 2048;

    public static final int color_009e5f = 2049;

    public static final int color_00bc75 = 2050;

    public static final int color_00ffffff = 2051;

    public static final int color_0B1724 = 2052;

    public static final int color_141414 = 2053;

    public static final int color_1EF15B = 2054;

    public static final int color_20B56B = 2055;

    public static final int color_222222 = 2056;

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

    public static final int color_4a = 2071;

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

    /**
     * color_FF000000 is 2107, one past color_FE8000 at 2106. Its position comes from text order,
     * not from any value read from its name.
     */
    public static final int color_FF000000 = 2107;

    public static final int color_FF0017 = 2108;

    public static final int color_FF222222 = 2109;

    public static final int color_FF26C575 = 2110;

    /**
     * color_FF426EFF (2111) and color_FF436EFF (2112) differ by one character in the name and by
     * one in value, so using the wrong one still compiles.
     */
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
       * dimen holds 295 consecutive values from 5034 to 5328, one per field in declaration order,
       * with no jump inside the class.
       */
      public static final class dimen {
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

    /**
     * normal_text_size is 5104, and the notification_ entries take 5105 to 5119 directly after it.
     */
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

    /**
     * phoenix_dimen_ (5121 to 5130) and phoenix_text_ (5131 to 5134) order their numeric suffixes
     * as text, so phoenix_dimen_107 is 5121 and comes before phoenix_dimen_16 (5122).
     */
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
     * public_space_value_ spans 5136 to 5174. The suffixes order as text, so
     * public_space_value_100 (5142) lies between public_space_value_10 (5141) and
     * public_space_value_12 (5143), and a suffix cannot be used to compute an id.
     */
    public static final int public_space_value_0 = 5136;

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

    /**
     * public_textsize_value_ takes 5175 to 5184, one past public_space_value_90.
     */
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

    /**
     * resize_height_ takes 5185 to 5189 and resize_width_ takes 5190 to 5194, each in text order
     * of its suffix.
     */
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
     * sp_ covers 5198 to 5293 with suffixes in text order: sp_10 is 5198, sp_100 is 5199 and sp_11
     * is 5200, so no value equals a base plus the suffix.
     */
    public static final int sp_10 = 5198;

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
     * sp_5 (5239) lies between sp_49 (5238) and sp_50 (5240). Likewise, sp_6 (5250) follows sp_59,
     * and sp_7 (5261) follows sp_69.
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

    public static final int torchMarginTop = 5309;

    /**
     * The ucrop_ dimen entries take 5310 to 5327, and xlarge_text_size closes the class at 5328.
     */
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

    public static final int xlarge_text_size = 5328;
  
    }

      /**
       * attr values form two runs, 683 to 1154 and 1611 to 1964. In the file,
       * layout_marginTopPercent (1154) is directly followed by startIconCheckable (1611), so
       * declaration position alone does not show where a run ends.
       */
      public static final class attr {
    /**
     * coplanarSiblingViewId is declared first but holds 734, the number between
     * coordinatorLayoutStyle (733) and cornerColor (735) where its name falls in text order.
     */
    public static final int coplanarSiblingViewId = 734;

    /**
     * From colorPrimaryInverse (683), the values rise one per field to coordinatorLayoutStyle
     * (733).
     */
    public static final int colorPrimaryInverse = 683;

    public static final int colorPrimarySurface = 684;

    public static final int colorPrimaryVariant = 685;

    public static final int colorSecondary = 686;

    public static final int colorSecondaryContainer = 687;

    public static final int colorSecondaryFixed = 688;

    public static final int colorSecondaryFixedDim = 689;

    public static final int colorSecondaryVariant = 690;

    public static final int colorSeeds = 691;

    public static final int colorSurface = 692;

    public static final int colorSurfaceBright = 693;

    public static final int colorSurfaceContainer = 694;

    public static final int colorSurfaceContainerHigh = 695;

    public static final int colorSurfaceContainerHighest = 696;

    public static final int colorSurfaceContainerLow = 697;

    public static final int colorSurfaceContainerLowest = 698;

    public static final int colorSurfaceDim = 699;

    public static final int colorSurfaceInverse = 700;

    public static final int colorSurfaceVariant = 701;

    public static final int colorSwitchThumbNormal = 702;

    public static final int colorTertiary = 703;

    public static final int colorTertiaryContainer = 704;

    public static final int colorTertiaryFixed = 705;

    public static final int colorTertiaryFixedDim = 706;

    public static final int commitIcon = 707;

    public static final int compatShadowEnabled = 708;

    public static final int constraintSet = 709;

    public static final int constraintSetEnd = 710;

    public static final int constraintSetStart = 711;

    public static final int constraint_referenced_ids = 712;

    public static final int constraint_referenced_tags = 713;

    public static final int constraints = 714;

    public static final int content = 715;

    public static final int contentDescription = 716;

    public static final int contentInsetEnd = 717;

    public static final int contentInsetEndWithActions = 718;

    public static final int contentInsetLeft = 719;

    public static final int contentInsetRight = 720;

    public static final int contentInsetStart = 721;

    public static final int contentInsetStartWithNavigation = 722;

    public static final int contentPadding = 723;

    public static final int contentPaddingBottom = 724;

    public static final int contentPaddingEnd = 725;

    public static final int contentPaddingLeft = 726;

    public static final int contentPaddingRight = 727;

    public static final int contentPaddingStart = 728;

    public static final int contentPaddingTop = 729;

    public static final int contentScrim = 730;

    public static final int contrast = 731;

    public static final int controlBackground = 732;

    public static final int coordinatorLayoutStyle = 733;

    /**
     * cornerColor takes 735, one past the 734 held by coplanarSiblingViewId. The same text also
     * appears as ViewfinderView_cornerColor (11961).
     */
    public static final int cornerColor = 735;

    public static final int cornerFamily = 736;

    public static final int cornerFamilyBottomLeft = 737;

    public static final int cornerFamilyBottomRight = 738;

    public static final int cornerFamilyTopLeft = 739;

    public static final int cornerFamilyTopRight = 740;

    public static final int cornerRadius = 741;

    public static final int cornerRectHeight = 742;

    public static final int cornerRectWidth = 743;

    public static final int cornerSize = 744;

    public static final int cornerSizeBottomLeft = 745;

    public static final int cornerSizeBottomRight = 746;

    public static final int cornerSizeTopLeft = 747;

    public static final int cornerSizeTopRight = 748;

    public static final int counterEnabled = 749;

    public static final int counterMaxLength = 750;

    public static final int counterOverflowTextAppearance = 751;

    public static final int counterOverflowTextColor = 752;

    public static final int counterTextAppearance = 753;

    public static final int counterTextColor = 754;

    public static final int crossfade = 755;

    public static final int currentState = 756;

    public static final int currentView = 757;

    public static final int cursorColor = 758;

    public static final int cursorErrorColor = 759;

    public static final int curveFit = 760;

    public static final int customBoolean = 761;

    public static final int customColorDrawableValue = 762;

    public static final int customColorValue = 763;

    public static final int customDimension = 764;

    public static final int customFloatValue = 765;

    public static final int customIntegerValue = 766;

    /**
     * customNavigationLayout (767) sits between customIntegerValue and customPixelDimension but
     * has no CustomAttribute_ counterpart. ActionBar_customNavigationLayout is 0x26bd (9917).
     */
    public static final int customNavigationLayout = 767;

    public static final int customPixelDimension = 768;

    public static final int customStringValue = 769;

    public static final int dayInvalidStyle = 770;

    public static final int daySelectedStyle = 771;

    public static final int dayStyle = 772;

    public static final int dayTodayStyle = 773;

    public static final int defaultDuration = 774;

    public static final int defaultMarginsEnabled = 775;

    public static final int defaultQueryHint = 776;

    public static final int defaultScrollFlagsEnabled = 777;

    public static final int defaultState = 778;

    public static final int default_panel = 779;

    public static final int deltaPolarAngle = 780;

    public static final int deltaPolarRadius = 781;

    public static final int deriveConstraintsFrom = 782;

    public static final int dialogCornerRadius = 783;

    public static final int dialogPreferredPadding = 784;

    public static final int dialogTheme = 785;

    public static final int displayOptions = 786;

    public static final int distribute_event = 787;

    public static final int divider = 788;

    public static final int dividerColor = 789;

    public static final int dividerHorizontal = 790;

    public static final int dividerInsetEnd = 791;

    public static final int dividerInsetStart = 792;

    public static final int dividerPadding = 793;

    public static final int dividerThickness = 794;

    public static final int dividerVertical = 795;

    public static final int dragDirection = 796;

    public static final int dragScale = 797;

    public static final int dragThreshold = 798;

    public static final int drawPath = 799;

    public static final int drawableBottomCompat = 800;

    public static final int drawableEndCompat = 801;

    public static final int drawableLeftCompat = 802;

    public static final int drawableRightCompat = 803;

    public static final int drawableSize = 804;

    public static final int drawableStartCompat = 805;

    public static final int drawableTint = 806;

    public static final int drawableTintMode = 807;

    public static final int drawableTopCompat = 808;

    public static final int drawerArrowStyle = 809;

    public static final int drawerLayoutCornerSize = 810;

    public static final int drawerLayoutStyle = 811;

    public static final int dropDownBackgroundTint = 812;

    public static final int dropDownItemView = 813;

    public static final int dropDownListViewStyle = 814;

    public static final int dropDownResource = 815;

    public static final int dropdownListPreferredItemHeight = 816;

    public static final int duration = 817;

    public static final int dynamicColorThemeOverlay = 818;

    public static final int editTextBackground = 819;

    public static final int editTextColor = 820;

    public static final int editTextStyle = 821;

    public static final int el_duration = 822;

    public static final int el_expanded = 823;

    public static final int el_parallax = 824;

    public static final int elevation = 825;

    public static final int elevationOverlayAccentColor = 826;

    public static final int elevationOverlayColor = 827;

    public static final int elevationOverlayEnabled = 828;

    public static final int emojiCompatEnabled = 829;

    public static final int enableEdgeToEdge = 830;

    public static final int endIconCheckable = 831;

    public static final int endIconContentDescription = 832;

    public static final int endIconDrawable = 833;

    public static final int endIconMinSize = 834;

    public static final int endIconMode = 835;

    public static final int endIconScaleType = 836;

    public static final int endIconTint = 837;

    public static final int endIconTintMode = 838;

    public static final int enforceMaterialTheme = 839;

    public static final int enforceTextAppearance = 840;

    public static final int ensureMinTouchTargetSize = 841;

    public static final int errorAccessibilityLabel = 842;

    public static final int errorAccessibilityLiveRegion = 843;

    public static final int errorContentDescription = 844;

    public static final int errorEnabled = 845;

    public static final int errorIconDrawable = 846;

    public static final int errorIconTint = 847;

    public static final int errorIconTintMode = 848;

    public static final int errorShown = 849;

    public static final int errorTextAppearance = 850;

    public static final int errorTextColor = 851;

    public static final int expandActivityOverflowButtonDrawable = 852;

    public static final int expandDrawable = 853;

    public static final int expandText = 854;

    public static final int expanded = 855;

    public static final int expandedHintEnabled = 856;

    public static final int expandedTitleGravity = 857;

    public static final int expandedTitleMargin = 858;

    public static final int expandedTitleMarginBottom = 859;

    public static final int expandedTitleMarginEnd = 860;

    public static final int expandedTitleMarginStart = 861;

    public static final int expandedTitleMarginTop = 862;

    public static final int expandedTitleTextAppearance = 863;

    public static final int expandedTitleTextColor = 864;

    public static final int extendMotionSpec = 865;

    public static final int extendStrategy = 866;

    public static final int extendedFloatingActionButtonPrimaryStyle = 867;

    public static final int extendedFloatingActionButtonSecondaryStyle = 868;

    public static final int extendedFloatingActionButtonStyle = 869;

    public static final int extendedFloatingActionButtonSurfaceStyle = 870;

    public static final int extendedFloatingActionButtonTertiaryStyle = 871;

    public static final int extraMultilineHeightEnabled = 872;

    public static final int fabAlignmentMode = 873;

    public static final int fabAlignmentModeEndMargin = 874;

    public static final int fabAnchorMode = 875;

    public static final int fabAnimationMode = 876;

    public static final int fabCradleMargin = 877;

    public static final int fabCradleRoundedCornerRadius = 878;

    public static final int fabCradleVerticalOffset = 879;

    public static final int fabCustomSize = 880;

    public static final int fabSize = 881;

    /**
     * The fab_ entries take 882 to 897. FloatingActionButton_fab_colorNormal (10814) and
     * FloatingActionsMenu_fab_addButtonColorNormal (10830) are styleable ids and not
     * interchangeable with fab_colorNormal (888) or fab_addButtonColorNormal (882).
     */
    public static final int fab_addButtonColorNormal = 882;

    public static final int fab_addButtonColorPressed = 883;

    public static final int fab_addButtonPlusIconColor = 884;

    public static final int fab_addButtonSize = 885;

    public static final int fab_addButtonStrokeVisible = 886;

    public static final int fab_colorDisabled = 887;

    public static final int fab_colorNormal = 888;

    public static final int fab_colorPressed = 889;

    public static final int fab_expandDirection = 890;

    public static final int fab_icon = 891;

    public static final int fab_labelStyle = 892;

    public static final int fab_labelsPosition = 893;

    public static final int fab_plusIconColor = 894;

    public static final int fab_size = 895;

    public static final int fab_stroke_visible = 896;

    public static final int fab_title = 897;

    public static final int fadeDelay = 898;

    public static final int fadeDuration = 899;

    public static final int fadeLength = 900;

    public static final int fades = 901;

    public static final int failureImage = 902;

    public static final int failureImageScaleType = 903;

    public static final int fastScrollEnabled = 904;

    public static final int fastScrollHorizontalThumbDrawable = 905;

    public static final int fastScrollHorizontalTrackDrawable = 906;

    public static final int fastScrollVerticalThumbDrawable = 907;

    public static final int fastScrollVerticalTrackDrawable = 908;

    public static final int firstBaselineToTopHeight = 909;

    public static final int floatingActionButtonLargePrimaryStyle = 910;

    public static final int floatingActionButtonLargeSecondaryStyle = 911;

    public static final int floatingActionButtonLargeStyle = 912;

    public static final int floatingActionButtonLargeSurfaceStyle = 913;

    public static final int floatingActionButtonLargeTertiaryStyle = 914;

    public static final int floatingActionButtonPrimaryStyle = 915;

    public static final int floatingActionButtonSecondaryStyle = 916;

    public static final int floatingActionButtonSmallPrimaryStyle = 917;

    public static final int floatingActionButtonSmallSecondaryStyle = 918;

    public static final int floatingActionButtonSmallStyle = 919;

    public static final int floatingActionButtonSmallSurfaceStyle = 920;

    public static final int floatingActionButtonSmallTertiaryStyle = 921;

    public static final int floatingActionButtonStyle = 922;

    public static final int floatingActionButtonSurfaceStyle = 923;

    public static final int floatingActionButtonTertiaryStyle = 924;

    public static final int flow_firstHorizontalBias = 925;

    public static final int flow_firstHorizontalStyle = 926;

    public static final int flow_firstVerticalBias = 927;

    public static final int flow_firstVerticalStyle = 928;

    public static final int flow_horizontalAlign = 929;

    public static final int flow_horizontalBias = 930;

    public static final int flow_horizontalGap = 931;

    public static final int flow_horizontalStyle = 932;

    public static final int flow_lastHorizontalBias = 933;

    public static final int flow_lastHorizontalStyle = 934;

    public static final int flow_lastVerticalBias = 935;

    public static final int flow_lastVerticalStyle = 936;

    public static final int flow_maxElementsWrap = 937;

    /**
     * flow_padding (938) has no counterpart among the ConstraintLayout_Layout_flow_,
     * ConstraintSet_flow_ or Constraint_flow_ entries, so the flow_ ids here and in those groups
     * do not pair one to one.
     */
    public static final int flow_padding = 938;

    public static final int flow_verticalAlign = 939;

    public static final int flow_verticalBias = 940;

    public static final int flow_verticalGap = 941;

    public static final int flow_verticalStyle = 942;

    public static final int flow_wrapMode = 943;

    public static final int font = 944;

    public static final int fontFamily = 945;

    public static final int fontProviderAuthority = 946;

    public static final int fontProviderCerts = 947;

    public static final int fontProviderFetchStrategy = 948;

    public static final int fontProviderFetchTimeout = 949;

    public static final int fontProviderPackage = 950;

    public static final int fontProviderQuery = 951;

    public static final int fontProviderSystemFontFamily = 952;

    public static final int fontStyle = 953;

    public static final int fontVariationSettings = 954;

    public static final int fontWeight = 955;

    public static final int forceApplySystemWindowInsetTop = 956;

    public static final int forceDefaultNavigationOnClickListener = 957;

    public static final int foregroundInsidePadding = 958;

    public static final int frameColor = 959;

    public static final int frameHeight = 960;

    public static final int frameLineWidth = 961;

    public static final int framePosition = 962;

    public static final int frameRatio = 963;

    public static final int frameWidth = 964;

    public static final int gapBetweenBars = 965;

    public static final int gestureInsetBottomIgnored = 966;

    public static final int goIcon = 967;

    public static final int gridColumn = 968;

    public static final int gridHeight = 969;

    public static final int haloColor = 970;

    public static final int haloRadius = 971;

    public static final int headerLayout = 972;

    public static final int height = 973;

    public static final int helperText = 974;

    public static final int helperTextEnabled = 975;

    public static final int helperTextTextAppearance = 976;

    public static final int helperTextTextColor = 977;

    public static final int hideAnimationBehavior = 978;

    public static final int hideMotionSpec = 979;

    public static final int hideNavigationIcon = 980;

    public static final int hideOnContentScroll = 981;

    public static final int hideOnScroll = 982;

    public static final int hintAnimationEnabled = 983;

    public static final int hintEnabled = 984;

    public static final int hintTextAppearance = 985;

    public static final int hintTextColor = 986;

    public static final int homeAsUpIndicator = 987;

    public static final int homeLayout = 988;

    public static final int horizontalOffset = 989;

    public static final int horizontalOffsetWithText = 990;

    public static final int hoveredFocusedTranslationZ = 991;

    public static final int icon = 992;

    public static final int iconEndPadding = 993;

    public static final int iconGravity = 994;

    public static final int iconPadding = 995;

    public static final int iconSize = 996;

    public static final int iconStartPadding = 997;

    public static final int iconTint = 998;

    public static final int iconTintMode = 999;

    public static final int iconifiedByDefault = 1000;

    public static final int imageButtonStyle = 1001;

    public static final int indeterminateAnimationType = 1002;

    public static final int indeterminateProgressStyle = 1003;

    public static final int indexBar_background = 1004;

    public static final int indexBar_selectedTextColor = 1005;

    public static final int indexBar_textColor = 1006;

    public static final int indexBar_textSize = 1007;

    public static final int indexBar_textSpace = 1008;

    public static final int indicatorColor = 1009;

    public static final int indicatorDirectionCircular = 1010;

    public static final int indicatorDirectionLinear = 1011;

    public static final int indicatorInset = 1012;

    public static final int indicatorSize = 1013;

    public static final int indicator_marginBottom = 1014;

    public static final int indicator_width = 1015;

    public static final int initialActivityCount = 1016;

    public static final int inputType = 1017;

    public static final int insetForeground = 1018;

    public static final int ios = 1019;

    public static final int isLightTheme = 1020;

    public static final int isMaterial3DynamicColorApplied = 1021;

    public static final int isMaterial3Theme = 1022;

    public static final int isMaterialTheme = 1023;

    public static final int isThrottleFirst = 1024;

    public static final int isVertical = 1025;

    public static final int isVisible = 1026;

    public static final int itemActiveIndicatorStyle = 1027;

    public static final int itemAnimator = 1028;

    public static final int itemBackground = 1029;

    public static final int itemBinding = 1030;

    public static final int itemDatas = 1031;

    public static final int itemFillColor = 1032;

    public static final int itemHorizontalPadding = 1033;

    public static final int itemHorizontalTranslationEnabled = 1034;

    public static final int itemIconPadding = 1035;

    public static final int itemIconSize = 1036;

    public static final int itemIconTint = 1037;

    public static final int itemIds = 1038;

    public static final int itemIsEnabled = 1039;

    public static final int itemMaxLines = 1040;

    public static final int itemMinHeight = 1041;

    public static final int itemPadding = 1042;

    public static final int itemPaddingBottom = 1043;

    public static final int itemPaddingTop = 1044;

    public static final int itemRippleColor = 1045;

    public static final int itemShapeAppearance = 1046;

    public static final int itemShapeAppearanceOverlay = 1047;

    public static final int itemShapeFillColor = 1048;

    public static final int itemShapeInsetBottom = 1049;

    public static final int itemShapeInsetEnd = 1050;

    public static final int itemShapeInsetStart = 1051;

    public static final int itemShapeInsetTop = 1052;

    public static final int itemSpacing = 1053;

    public static final int itemStrokeColor = 1054;

    public static final int itemStrokeWidth = 1055;

    public static final int itemTextAppearance = 1056;

    public static final int itemTextAppearanceActive = 1057;

    public static final int itemTextAppearanceActiveBoldEnabled = 1058;

    public static final int itemTextAppearanceInactive = 1059;

    public static final int itemTextColor = 1060;

    public static final int itemVerticalPadding = 1061;

    /**
     * itemView is 1062 here, while AdapterView_itemView is 0x26df (9951), ViewGroup_itemView is
     * 11942 and ViewPager_itemView is 11945.
     */
    public static final int itemView = 1062;

    public static final int item_checkCircle_backgroundColor = 1063;

    public static final int item_checkCircle_borderColor = 1064;

    public static final int item_placeholder = 1065;

    /**
     * items is 1066 here, AdapterView_items is 0x26e0 (9952) and ViewPager_items is 11946.
     */
    public static final int items = 1066;

    public static final int keyPositionType = 1067;

    public static final int keyboardIcon = 1068;

    public static final int keylines = 1069;

    public static final int lStar = 1070;

    public static final int labelBehavior = 1071;

    public static final int labelStyle = 1072;

    public static final int labelText = 1073;

    public static final int labelTextColor = 1074;

    public static final int labelTextLocation = 1075;

    public static final int labelTextPadding = 1076;

    public static final int labelTextSize = 1077;

    public static final int labelVisibilityMode = 1078;

    public static final int largeFontVerticalOffsetAdjustment = 1079;

    public static final int laserColor = 1080;

    public static final int laserStyle = 1081;

    public static final int lastBaselineToBottomHeight = 1082;

    public static final int lastItemDecorated = 1083;

    public static final int layout = 1084;

    public static final int layoutDescription = 1085;

    public static final int layoutDuringTransition = 1086;

    public static final int layoutManager = 1087;

    public static final int layoutType = 1088;

    /**
     * The layout_ entries run from 1089 to 1154 in text order, so layout_anchor comes first and
     * the Percent entries end the run.
     */
    public static final int layout_anchor = 1089;

    public static final int layout_anchorGravity = 1090;

    public static final int layout_behavior = 1091;

    public static final int layout_collapseMode = 1092;

    public static final int layout_collapseParallaxMultiplier = 1093;

    public static final int layout_constrainedHeight = 1094;

    public static final int layout_constrainedWidth = 1095;

    public static final int layout_constraintBaseline_creator = 1096;

    public static final int layout_constraintBaseline_toBaselineOf = 1097;

    public static final int layout_constraintBottom_creator = 1098;

    public static final int layout_constraintBottom_toBottomOf = 1099;

    public static final int layout_constraintBottom_toTopOf = 1100;

    public static final int layout_constraintCircle = 1101;

    public static final int layout_constraintCircleAngle = 1102;

    public static final int layout_constraintCircleRadius = 1103;

    public static final int layout_constraintDimensionRatio = 1104;

    public static final int layout_constraintEnd_toEndOf = 1105;

    public static final int layout_constraintEnd_toStartOf = 1106;

    public static final int layout_constraintGuide_begin = 1107;

    public static final int layout_constraintGuide_end = 1108;

    public static final int layout_constraintGuide_percent = 1109;

    public static final int layout_constraintHeight_default = 1110;

    public static final int layout_constraintHeight_max = 1111;

    public static final int layout_constraintHeight_min = 1112;

    public static final int layout_constraintHeight_percent = 1113;

    public static final int layout_constraintHorizontal_bias = 1114;

    public static final int layout_constraintHorizontal_chainStyle = 1115;

    public static final int layout_constraintHorizontal_weight = 1116;

    public static final int layout_constraintLeft_creator = 1117;

    public static final int layout_constraintLeft_toLeftOf = 1118;

    public static final int layout_constraintLeft_toRightOf = 1119;

    public static final int layout_constraintRight_creator = 1120;

    public static final int layout_constraintRight_toLeftOf = 1121;

    public static final int layout_constraintRight_toRightOf = 1122;

    public static final int layout_constraintStart_toEndOf = 1123;

    public static final int layout_constraintStart_toStartOf = 1124;

    public static final int layout_constraintTag = 1125;

    public static final int layout_constraintTop_creator = 1126;

    public static final int layout_constraintTop_toBottomOf = 1127;

    public static final int layout_constraintTop_toTopOf = 1128;

    public static final int layout_constraintVertical_bias = 1129;

    public static final int layout_constraintVertical_chainStyle = 1130;

    public static final int layout_constraintVertical_weight = 1131;

    public static final int layout_constraintWidth_default = 1132;

    public static final int layout_constraintWidth_max = 1133;

    public static final int layout_constraintWidth_min = 1134;

    public static final int layout_constraintWidth_percent = 1135;

    public static final int layout_dodgeInsetEdges = 1136;

    public static final int layout_editor_absoluteX = 1137;

    public static final int layout_editor_absoluteY = 1138;

    public static final int layout_goneMarginBottom = 1139;

    public static final int layout_goneMarginEnd = 1140;

    public static final int layout_goneMarginLeft = 1141;

    public static final int layout_goneMarginRight = 1142;

    public static final int layout_goneMarginStart = 1143;

    public static final int layout_goneMarginTop = 1144;

    public static final int layout_heightPercent = 1145;

    public static final int layout_insetEdge = 1146;

    public static final int layout_keyline = 1147;

    public static final int layout_marginBottomPercent = 1148;

    public static final int layout_marginEndPercent = 1149;

    public static final int layout_marginLeftPercent = 1150;

    public static final int layout_marginPercent = 1151;

    public static final int layout_marginRightPercent = 1152;

    public static final int layout_marginStartPercent = 1153;

    public static final int layout_marginTopPercent = 1154;
  
        /**
         * The second attr run begins at 1611 with startIconCheckable and rises one per field to
         * zScaleType at 1964.
         */
        public static final int startIconCheckable = 1611;

        public static final int startIconContentDescription = 1612;

        public static final int startIconDrawable = 1613;

        public static final int startIconMinSize = 1614;

        public static final int startIconScaleType = 1615;

        public static final int startIconTint = 1616;

        public static final int startIconTintMode = 1617;

        public static final int state_above_anchor = 1618;

        public static final int state_collapsed = 1619;

        public static final int state_collapsible = 1620;

        public static final int state_dragged = 1621;

        public static final int state_error = 1622;

        public static final int state_indeterminate = 1623;

        public static final int state_liftable = 1624;

        public static final int state_lifted = 1625;

        public static final int state_with_icon = 1626;

        public static final int statusBarBackground = 1627;

        public static final int statusBarForeground = 1628;

        public static final int statusBarScrim = 1629;

        public static final int stl_clickable = 1630;

        public static final int stl_customTabTextLayoutId = 1631;

        public static final int stl_customTabTextViewId = 1632;

        public static final int stl_defaultTabBackground = 1633;

        public static final int stl_defaultTabTextAllCaps = 1634;

        public static final int stl_defaultTabTextColor = 1635;

        public static final int stl_defaultTabTextHorizontalPadding = 1636;

        public static final int stl_defaultTabTextMinWidth = 1637;

        public static final int stl_defaultTabTextSize = 1638;

        public static final int stl_distributeEvenly = 1639;

        public static final int stl_dividerColor = 1640;

        public static final int stl_dividerColors = 1641;

        public static final int stl_dividerThickness = 1642;

        public static final int stl_drawDecorationAfterTab = 1643;

        public static final int stl_indicatorAlwaysInCenter = 1644;

        public static final int stl_indicatorColor = 1645;

        public static final int stl_indicatorColors = 1646;

        public static final int stl_indicatorCornerRadius = 1647;

        public static final int stl_indicatorGravity = 1648;

        public static final int stl_indicatorInFront = 1649;

        public static final int stl_indicatorInterpolation = 1650;

        public static final int stl_indicatorThickness = 1651;

        public static final int stl_indicatorWidth = 1652;

        public static final int stl_indicatorWithoutPadding = 1653;

        public static final int stl_overlineColor = 1654;

        public static final int stl_overlineThickness = 1655;

        public static final int stl_titleOffset = 1656;

        public static final int stl_underlineColor = 1657;

        public static final int stl_underlineThickness = 1658;

        public static final int strokeColor = 1659;

        public static final int strokeWidth = 1660;

        public static final int subMenuArrow = 1661;

        public static final int subheaderColor = 1662;

        public static final int subheaderInsetEnd = 1663;

        public static final int subheaderInsetStart = 1664;

        public static final int subheaderTextAppearance = 1665;

        public static final int submitBackground = 1666;

        public static final int subtitle = 1667;

        public static final int subtitleCentered = 1668;

        public static final int subtitleTextAppearance = 1669;

        public static final int subtitleTextColor = 1670;

        public static final int subtitleTextStyle = 1671;

        public static final int suffixText = 1672;

        public static final int suffixTextAppearance = 1673;

        public static final int suffixTextColor = 1674;

        public static final int suggestionRowLayout = 1675;

        public static final int swipeEnable = 1676;

        public static final int switchMinWidth = 1677;

        public static final int switchPadding = 1678;

        public static final int switchState = 1679;

        public static final int switchStyle = 1680;

        public static final int switchTextAppearance = 1681;

        public static final int tabBackground = 1682;

        public static final int tabContentStart = 1683;

        public static final int tabGravity = 1684;

        public static final int tabIconTint = 1685;

        public static final int tabIconTintMode = 1686;

        public static final int tabIndicator = 1687;

        public static final int tabIndicatorAnimationDuration = 1688;

        public static final int tabIndicatorAnimationMode = 1689;

        public static final int tabIndicatorColor = 1690;

        public static final int tabIndicatorFullWidth = 1691;

        public static final int tabIndicatorGravity = 1692;

        public static final int tabIndicatorHeight = 1693;

        public static final int tabInlineLabel = 1694;

        public static final int tabMaxWidth = 1695;

        public static final int tabMinWidth = 1696;

        public static final int tabMode = 1697;

        public static final int tabPadding = 1698;

        public static final int tabPaddingBottom = 1699;

        public static final int tabPaddingEnd = 1700;

        public static final int tabPaddingStart = 1701;

        public static final int tabPaddingTop = 1702;

        public static final int tabRippleColor = 1703;

        public static final int tabSecondaryStyle = 1704;

        public static final int tabSelectedTextAppearance = 1705;

        public static final int tabSelectedTextColor = 1706;

        public static final int tabStyle = 1707;

        public static final int tabTextAppearance = 1708;

        public static final int tabTextColor = 1709;

        public static final int tabUnboundedRipple = 1710;

        public static final int targetId = 1711;

        public static final int telltales_tailColor = 1712;

        public static final int telltales_tailScale = 1713;

        public static final int telltales_velocityMode = 1714;

        public static final int textAllCaps = 1715;

        public static final int textAppearanceBody1 = 1716;

        public static final int textAppearanceBody2 = 1717;

        public static final int textAppearanceBodyLarge = 1718;

        public static final int textAppearanceBodyMedium = 1719;

        public static final int textAppearanceBodySmall = 1720;

        public static final int textAppearanceButton = 1721;

        public static final int textAppearanceCaption = 1722;

        public static final int textAppearanceDisplayLarge = 1723;

        public static final int textAppearanceDisplayMedium = 1724;

        public static final int textAppearanceDisplaySmall = 1725;

        public static final int textAppearanceHeadline1 = 1726;

        public static final int textAppearanceHeadline2 = 1727;

        public static final int textAppearanceHeadline3 = 1728;

        public static final int textAppearanceHeadline4 = 1729;

        public static final int textAppearanceHeadline5 = 1730;

        public static final int textAppearanceHeadline6 = 1731;

        public static final int textAppearanceHeadlineLarge = 1732;

        public static final int textAppearanceHeadlineMedium = 1733;

        public static final int textAppearanceHeadlineSmall = 1734;

        public static final int textAppearanceLabelLarge = 1735;

        public static final int textAppearanceLabelMedium = 1736;

        public static final int textAppearanceLabelSmall = 1737;

        public static final int textAppearanceLargePopupMenu = 1738;

        public static final int textAppearanceLineHeightEnabled = 1739;

        public static final int textAppearanceListItem = 1740;

        public static final int textAppearanceListItemSecondary = 1741;

        public static final int textAppearanceListItemSmall = 1742;

        public static final int textAppearanceOverline = 1743;

        public static final int textAppearancePopupMenuHeader = 1744;

        public static final int textAppearanceSearchResultSubtitle = 1745;

        public static final int textAppearanceSearchResultTitle = 1746;

        public static final int textAppearanceSmallPopupMenu = 1747;

        public static final int textAppearanceSubtitle1 = 1748;

        public static final int textAppearanceSubtitle2 = 1749;

        public static final int textAppearanceTitleLarge = 1750;

        public static final int textAppearanceTitleMedium = 1751;

        public static final int textAppearanceTitleSmall = 1752;

        public static final int textChanged = 1753;

        public static final int textColorAlertDialogListItem = 1754;

        public static final int textColorError = 1755;

        public static final int textColorSearchUrl = 1756;

        public static final int textEndPadding = 1757;

        public static final int textInputFilledDenseStyle = 1758;

        public static final int textInputFilledExposedDropdownMenuStyle = 1759;

        public static final int textInputFilledStyle = 1760;

        public static final int textInputLayoutFocusedRectEnabled = 1761;

        public static final int textInputOutlinedDenseStyle = 1762;

        public static final int textInputOutlinedExposedDropdownMenuStyle = 1763;

        public static final int textInputOutlinedStyle = 1764;

        public static final int textInputStyle = 1765;

        public static final int textLeft = 1766;

        public static final int textLeftColor = 1767;

        public static final int textLocale = 1768;

        public static final int textRight = 1769;

        public static final int textRightColor = 1770;

        public static final int textStartPadding = 1771;

        public static final int theme = 1772;

        public static final int themeLineHeight = 1773;

        public static final int thickness = 1774;

        public static final int thumbColor = 1775;

        public static final int thumbElevation = 1776;

        public static final int thumbHeight = 1777;

        public static final int thumbIcon = 1778;

        public static final int thumbIconSize = 1779;

        public static final int thumbIconTint = 1780;

        public static final int thumbIconTintMode = 1781;

        public static final int thumbRadius = 1782;

        public static final int thumbStrokeColor = 1783;

        public static final int thumbStrokeWidth = 1784;

        public static final int thumbTextPadding = 1785;

        public static final int thumbTint = 1786;

        public static final int thumbTintMode = 1787;

        public static final int tickColor = 1788;

        public static final int tickColorActive = 1789;

        public static final int tickColorInactive = 1790;

        public static final int tickMark = 1791;

        public static final int tickMarkTint = 1792;

        public static final int tickMarkTintMode = 1793;

        public static final int tickRadiusActive = 1794;

        public static final int tickRadiusInactive = 1795;

        public static final int tickVisible = 1796;

        public static final int time = 1797;

        public static final int tint = 1798;

        public static final int tintMode = 1799;

        public static final int tintNavigationIcon = 1800;

        public static final int title = 1801;

        public static final int titleCentered = 1802;

        public static final int titleCollapseMode = 1803;

        public static final int titleEnabled = 1804;

        public static final int titleMargin = 1805;

        public static final int titleMarginBottom = 1806;

        public static final int titleMarginEnd = 1807;

        public static final int titleMarginStart = 1808;

        public static final int titleMarginTop = 1809;

        public static final int titleMargins = 1810;

        public static final int titlePositionInterpolator = 1811;

        public static final int titleTextAppearance = 1812;

        public static final int titleTextColor = 1813;

        public static final int titleTextEllipsize = 1814;

        public static final int titleTextStyle = 1815;

        /**
         * The tl_ entries take 1816 to 1853. tl_indicator_width_equal_title (1841) has no
         * counterpart in CommonTabLayout_, ScrollTabLayout_ or SegmentTabLayout_.
         */
        public static final int tl_bar_color = 1816;

        public static final int tl_bar_stroke_color = 1817;

        public static final int tl_bar_stroke_width = 1818;

        public static final int tl_divider_color = 1819;

        public static final int tl_divider_padding = 1820;

        public static final int tl_divider_width = 1821;

        public static final int tl_iconGravity = 1822;

        public static final int tl_iconHeight = 1823;

        public static final int tl_iconMargin = 1824;

        public static final int tl_iconVisible = 1825;

        public static final int tl_iconWidth = 1826;

        public static final int tl_indicator_anim_duration = 1827;

        public static final int tl_indicator_anim_enable = 1828;

        public static final int tl_indicator_bounce_enable = 1829;

        public static final int tl_indicator_color = 1830;

        public static final int tl_indicator_corner_radius = 1831;

        public static final int tl_indicator_drawable = 1832;

        public static final int tl_indicator_gravity = 1833;

        public static final int tl_indicator_height = 1834;

        public static final int tl_indicator_margin_bottom = 1835;

        public static final int tl_indicator_margin_left = 1836;

        public static final int tl_indicator_margin_right = 1837;

        public static final int tl_indicator_margin_top = 1838;

        public static final int tl_indicator_style = 1839;

        public static final int tl_indicator_width = 1840;

        public static final int tl_indicator_width_equal_title = 1841;

        public static final int tl_tab_padding = 1842;

        public static final int tl_tab_space_equal = 1843;

        public static final int tl_tab_width = 1844;

        public static final int tl_textAllCaps = 1845;

        public static final int tl_textBold = 1846;

        public static final int tl_textSelectColor = 1847;

        public static final int tl_textSelectSize = 1848;

        public static final int tl_textUnselectColor = 1849;

        public static final int tl_textsize = 1850;

        public static final int tl_underline_color = 1851;

        public static final int tl_underline_gravity = 1852;

        public static final int tl_underline_height = 1853;

        public static final int toggleCheckedStateOnClick = 1854;

        public static final int toolbar = 1855;

        public static final int toolbarId = 1856;

        public static final int toolbarNavigationButtonStyle = 1857;

        public static final int toolbarStyle = 1858;

        public static final int toolbarSurfaceStyle = 1859;

        public static final int tooltipForegroundColor = 1860;

        public static final int tooltipFrameBackground = 1861;

        public static final int tooltipStyle = 1862;

        public static final int tooltipText = 1863;

        public static final int topInsetScrimEnabled = 1864;

        public static final int touchAnchorId = 1865;

        public static final int touchAnchorSide = 1866;

        public static final int touchRegionId = 1867;

        public static final int track = 1868;

        public static final int trackColor = 1869;

        public static final int trackColorActive = 1870;

        public static final int trackColorInactive = 1871;

        public static final int trackCornerRadius = 1872;

        public static final int trackDecoration = 1873;

        public static final int trackDecorationTint = 1874;

        public static final int trackDecorationTintMode = 1875;

        public static final int trackHeight = 1876;

        public static final int trackThickness = 1877;

        public static final int trackTint = 1878;

        public static final int trackTintMode = 1879;

        public static final int transitionDisable = 1880;

        public static final int transitionEasing = 1881;

        public static final int transitionFlags = 1882;

        public static final int transitionPathRotate = 1883;

        public static final int transitionShapeAppearance = 1884;

        public static final int triggerId = 1885;

        public static final int triggerReceiver = 1886;

        public static final int triggerSlack = 1887;

        public static final int ttcIndex = 1888;

        public static final int ucrop_artv_ratio_title = 1889;

        public static final int ucrop_artv_ratio_x = 1890;

        public static final int ucrop_artv_ratio_y = 1891;

        public static final int ucrop_aspect_ratio_x = 1892;

        public static final int ucrop_aspect_ratio_y = 1893;

        public static final int ucrop_circle_dimmed_layer = 1894;

        public static final int ucrop_dimmed_color = 1895;

        public static final int ucrop_frame_color = 1896;

        public static final int ucrop_frame_stroke_size = 1897;

        public static final int ucrop_grid_color = 1898;

        public static final int ucrop_grid_column_count = 1899;

        public static final int ucrop_grid_row_count = 1900;

        public static final int ucrop_grid_stroke_size = 1901;

        public static final int ucrop_show_frame = 1902;

        public static final int ucrop_show_grid = 1903;

        public static final int ucrop_show_oval_crop_frame = 1904;

        public static final int url = 1905;

        public static final int useCompatPadding = 1906;

        public static final int useDrawerArrowDrawable = 1907;

        public static final int useMaterialThemeColors = 1908;

        public static final int useStockLayout = 1909;

        public static final int valueReply = 1910;

        public static final int values = 1911;

        public static final int verticalOffset = 1912;

        public static final int verticalOffsetWithText = 1913;

        public static final int viewAspectRatio = 1914;

        public static final int viewInflaterClass = 1915;

        public static final int visibilityMode = 1916;

        public static final int voiceIcon = 1917;

        public static final int vpiCirclePageIndicatorStyle = 1918;

        public static final int vpiIconPageIndicatorStyle = 1919;

        public static final int vpiLinePageIndicatorStyle = 1920;

        public static final int vpiTabPageIndicatorStyle = 1921;

        public static final int vpiTitlePageIndicatorStyle = 1922;

        public static final int vpiUnderlinePageIndicatorStyle = 1923;

        public static final int warmth = 1924;

        public static final int waveDecay = 1925;

        public static final int waveOffset = 1926;

        public static final int wavePeriod = 1927;

        public static final int waveShape = 1928;

        public static final int waveVariesBy = 1929;

        public static final int wheelview_dividerColor = 1930;

        public static final int wheelview_dividerWidth = 1931;

        public static final int wheelview_gravity = 1932;

        public static final int wheelview_lineSpacingMultiplier = 1933;

        public static final int wheelview_selectBgColor = 1934;

        public static final int wheelview_textColorCenter = 1935;

        public static final int wheelview_textColorOut = 1936;

        public static final int wheelview_textSize = 1937;

        public static final int windowActionBar = 1938;

        public static final int windowActionBarOverlay = 1939;

        public static final int windowActionModeOverlay = 1940;

        public static final int windowFixedHeightMajor = 1941;

        public static final int windowFixedHeightMinor = 1942;

        public static final int windowFixedWidthMajor = 1943;

        public static final int windowFixedWidthMinor = 1944;

        public static final int windowMinWidthMajor = 1945;

        public static final int windowMinWidthMinor = 1946;

        public static final int windowNoTitle = 1947;

        public static final int yearSelectedStyle = 1948;

        public static final int yearStyle = 1949;

        public static final int yearTodayStyle = 1950;

        /**
         * The z entries (1951 to 1964) end the attr class. zScaleType, at 1964, is the highest
         * attr value, nine below the lowest color value (1973).
         */
        public static final int zAsCircle = 1951;

        public static final int zAsRoundRect = 1952;

        public static final int zBorderColor = 1953;

        public static final int zBorderWidth = 1954;

        public static final int zPlaceholder = 1955;

        public static final int zPlaceholderScaleType = 1956;

        public static final int zProcessor = 1957;

        public static final int zProcessorOffsetX = 1958;

        public static final int zProcessorOffsetY = 1959;

        public static final int zRatio = 1960;

        public static final int zResizeHeight = 1961;

        public static final int zResizeWidth = 1962;

        public static final int zRoundRectRadius = 1963;

        public static final int zScaleType = 1964;

    
    }

    /** Compile-time ids for XML animation definitions. */
        public static final class anim {
        /**
         * Values start at 1 here, the smallest in the file, and rise by one per entry to
         * ucrop_loader_circle_scale at 93.
         */
        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        public static final int alpha_in = 13;

        public static final int alpha_out = 14;

        public static final int animation_bottom_to_top = 15;

        public static final int animation_top_to_bottom = 16;

        public static final int bottom_in = 17;

        public static final int bottom_out = 18;

        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 19;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 20;

        public static final int btn_checkbox_to_checked_icon_null_animation = 21;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 23;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 24;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 25;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 26;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 28;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 29;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;

        public static final int decelerate_cubic = 31;

        public static final int design_bottom_sheet_slide_in = 32;

        public static final int design_bottom_sheet_slide_out = 33;

        public static final int design_snackbar_in = 34;

        public static final int design_snackbar_out = 35;

        public static final int dialog_in_bottom = 36;

        public static final int dialog_out_bottom = 37;

        public static final int display_view_setting_slide_in = 38;

        public static final int display_view_setting_slide_out = 39;

        public static final int fade_in_center = 40;

        public static final int fade_out_center = 41;

        public static final int fragment_fast_out_extra_slow_in = 42;

        public static final int guide_top_in = 43;

        public static final int guide_top_out = 44;

        public static final int linear_indeterminate_line1_head_interpolator = 45;

        public static final int linear_indeterminate_line1_tail_interpolator = 46;

        public static final int linear_indeterminate_line2_head_interpolator = 47;

        public static final int linear_indeterminate_line2_tail_interpolator = 48;

        public static final int m3_bottom_sheet_slide_in = 49;

        public static final int m3_bottom_sheet_slide_out = 50;

        public static final int m3_motion_fade_enter = 51;

        public static final int m3_motion_fade_exit = 52;

        public static final int m3_side_sheet_enter_from_left = 53;

        public static final int m3_side_sheet_enter_from_right = 54;

        public static final int m3_side_sheet_exit_to_left = 55;

        public static final int m3_side_sheet_exit_to_right = 56;

        public static final int mtrl_bottom_sheet_slide_in = 57;

        public static final int mtrl_bottom_sheet_slide_out = 58;

        public static final int mtrl_card_lowers_interpolator = 59;

        public static final int phoenix_activity_in = 60;

        public static final int phoenix_activity_out = 61;

        public static final int phoenix_album_dismiss = 62;

        public static final int phoenix_album_show = 63;

        public static final int phoenix_anticipate_interpolator = 64;

        public static final int phoenix_down_out = 65;

        public static final int phoenix_fade_in = 66;

        public static final int phoenix_fade_out = 67;

        public static final int phoenix_overshoot_interpolator = 68;

        public static final int phoenix_up_in = 69;

        public static final int phoenix_window_in = 70;

        public static final int phoenix_window_out = 71;

        public static final int pop_win_content_fade_in = 72;

        public static final int pop_win_content_fade_out = 73;

        /**
         * popup_enter (74) and abc_popup_enter (4) are separate entries, as are tooltip_enter (88)
         * and abc_tooltip_enter (11).
         */
        public static final int popup_enter = 74;

        public static final int popup_exit = 75;

        public static final int push_translate_in = 76;

        public static final int push_translate_out = 77;

        public static final int push_translate_top_in = 78;

        public static final int push_translate_top_out = 79;

        public static final int rotate = 80;

        public static final int slide_in = 81;

        public static final int slide_in_from_bottom = 82;

        public static final int slide_in_from_right = 83;

        public static final int slide_in_hce = 84;

        public static final int slide_out = 85;

        public static final int slide_out_to_bottom = 86;

        public static final int slide_out_to_right = 87;

        public static final int tooltip_enter = 88;

        public static final int tooltip_exit = 89;

        public static final int top_in = 90;

        public static final int top_out = 91;

        public static final int ucrop_loader_circle_path = 92;

        public static final int ucrop_loader_circle_scale = 93;

    
    }

    /** Compile-time ids for XML array tables. */
        public static final class array {
        /**
         * array picks up at 94, one past ucrop_loader_circle_scale, so anim and array together
         * form one unbroken run from 1 to 98. color_seeds (94) is unrelated to attr.colorSeeds
         * (691).
         */
        public static final int color_seeds = 94;

        public static final int coupon_tabs = 95;

        public static final int in_colors_light = 96;

        public static final int indexable_letter = 97;

        public static final int red_packet_tabs = 98;

    
    }

    /**
     * id holds 48 fields, from 12250 to 12297, starting one past bl_anim_bl_duration_item12
     * (12249) in styleable.
     */
    public static final class id {
        public static final int address_list_view = 12250;
        public static final int data_list_view = 12251;
        public static final int edit_check_code = 12252;
        public static final int edit_password = 12253;
        public static final int edit_phone = 12254;
        /**
         * edit_user_name (12255) and edit_username (12256) differ only by an underscore, and each
         * has its own value.
         */
        public static final int edit_user_name = 12255;
        public static final int edit_username = 12256;
        /**
         * et_pass_word (12257) and edit_password (12253) are separate ids, as are iv_back (12261)
         * and image_back (12259).
         */
        public static final int et_pass_word = 12257;
        public static final int fl_describe_container = 12258;
        public static final int image_back = 12259;
        public static final int image_tip = 12260;
        public static final int iv_back = 12261;
        public static final int iv_close = 12262;
        public static final int iv_logo_wx = 12263;
        public static final int iv_pay_bar = 12264;
        public static final int iv_remember_pwd = 12265;
        public static final int iv_select_arrangement = 12266;
        public static final int ll_login = 12267;
        public static final int ll_login_account = 12268;
        public static final int ll_login_sms = 12269;
        public static final int ll_pay_type = 12270;
        public static final int pb_pay_bar = 12271;
        public static final int progressBar = 12272;
        public static final int rl_root = 12273;
        public static final int sf_sw = 12274;
        public static final int show_password = 12275;
        public static final int tv_add_address = 12276;
        public static final int tv_arrangement = 12277;
        public static final int tv_bind = 12278;
        public static final int tv_content = 12279;
        public static final int tv_forget_password = 12280;
        public static final int tv_login_title = 12281;
        public static final int tv_logo_sms = 12282;
        public static final int tv_offline_sub_tip = 12283;
        public static final int tv_offline_tip = 12284;
        public static final int tv_out = 12285;
        public static final int tv_phone = 12286;
        public static final int tv_pos_scan_return_tip = 12287;
        public static final int tv_price = 12288;
        public static final int tv_refund_goods_count = 12289;
        public static final int tv_scan_refund_goods_count = 12290;
        public static final int tv_send_code = 12291;
        public static final int tv_sure = 12292;
        public static final int tv_tip = 12293;
        /**
         * tv_title is 12294, unrelated to attr.title (1801), ActionBar_title (0x26cf, 9935) and
         * CollapsingToolbarLayout_title (10353).
         */
        public static final int tv_title = 12294;
        public static final int v_code_input = 12295;
        public static final int v_send_code = 12296;
        /**
         * view_bg, at 12297, is the largest value in the file.
         */
        public static final int view_bg = 12297;
    }
}
