package com.pririvel.seller.user;

/**
 * Holds nothing but int constants in one nested class, with no state and no method, so every use
 * is a plain read. Each field is static final and set from a literal, so javac copies the number
 * into every class that names it. A changed value therefore reaches a caller only once that caller
 * is recompiled as well.
 */
public final class R2 {
    /**
     * Each field name joins a prefix to an attribute part with an underscore, as in
     * ActionBar_background. A name may hold several underscores, as
     * AppBarLayout_Layout_layout_scrollFlags does, so cutting at the first underscore does not
     * always give the prefix. The blocks below show which fields share one. Because every value is
     * a constant expression, a field may serve as a switch case label or an annotation argument. A
     * switch that lists two fields with the same value would not compile.
     */
    public static final class styleable {
        /**
         * Values start at 0x26b4 and rise by exactly one per field, in the order the fields are
         * declared, with no gap and no repeat. A field's offset from the start is its value minus
         * 0x26b4. For example, ActionBar_title at 0x26cf is offset 0x1b, which makes it the 28th
         * entry. A field inserted mid-list must renumber every field after it, or two fields will
         * end up with one value.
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
         * Each prefix keeps all its entries together before the next prefix begins, so the order
         * is not plain character-code order. Under character codes the underscore sorts after
         * capital letters, which would place ActionBarLayout ahead of every ActionBar_ entry. Here
         * ActionBarLayout instead follows the last ActionBar_ entry at 0x26d0, taking 0x26d1.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x000026d1;
        public static final int ActionMenuItemView_android_minWidth = 0x000026d2;
        public static final int ActionMode_background = 0x000026d3;
        public static final int ActionMode_backgroundSplit = 0x000026d4;
        public static final int ActionMode_closeItemLayout = 0x000026d5;
        public static final int ActionMode_height = 0x000026d6;
        public static final int ActionMode_subtitleTextStyle = 0x000026d7;
        public static final int ActionMode_titleTextStyle = 0x000026d8;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x000026d9;
        public static final int ActivityChooserView_initialActivityCount = 0x000026da;
        public static final int AdapterView_adapter = 0x000026db;
        public static final int AdapterView_dropDownItemView = 0x000026dc;
        public static final int AdapterView_itemIds = 0x000026dd;
        public static final int AdapterView_itemIsEnabled = 0x000026de;
        public static final int AdapterView_itemView = 0x000026df;
        public static final int AdapterView_items = 0x000026e0;
        public static final int AdapterView_onLoadMoreCommand = 0x000026e1;
        public static final int AdapterView_onScrollChangeCommand = 0x000026e2;
        public static final int AdapterView_onScrollStateChangedCommand = 0x000026e3;
        public static final int AddFloatingActionButton_fab_plusIconColor = 0x000026e4;
        public static final int AlertDialog_android_layout = 0x000026e5;
        public static final int AlertDialog_buttonIconDimen = 0x000026e6;
        public static final int AlertDialog_buttonPanelSideLayout = 0x000026e7;
        public static final int AlertDialog_listItemLayout = 0x000026e8;
        public static final int AlertDialog_listLayout = 0x000026e9;
        public static final int AlertDialog_multiChoiceItemLayout = 0x000026ea;
        public static final int AlertDialog_showTitle = 0x000026eb;
        public static final int AlertDialog_singleChoiceItemLayout = 0x000026ec;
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
         * AppBarLayoutStates is kept as its own block between AppBarLayout and
         * AppBarLayout_Layout, even though all three share the AppBarLayout text. Its four state_
         * fields run from 0x2702 to 0x2705. They follow AppBarLayout_statusBarForeground at 0x2701
         * directly, and AppBarLayout_Layout_layout_scrollEffect continues at 0x2706.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00002702;
        public static final int AppBarLayoutStates_state_collapsible = 0x00002703;
        public static final int AppBarLayoutStates_state_liftable = 0x00002704;
        public static final int AppBarLayoutStates_state_lifted = 0x00002705;
        /**
         * AppBarLayout_Layout is a separate block from AppBarLayout, not a continuation of it,
         * even though its names start with AppBarLayout_. Its attribute parts begin with layout_,
         * as in layout_scrollFlags. Its three fields sit after the AppBarLayoutStates block, not
         * beside the other AppBarLayout_ fields.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 0x00002706;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00002707;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00002708;
        public static final int AppCompatImageView_android_src = 0x00002709;
        public static final int AppCompatImageView_srcCompat = 0x0000270a;
        public static final int AppCompatImageView_tint = 0x0000270b;
        public static final int AppCompatImageView_tintMode = 0x0000270c;
        public static final int AppCompatSeekBar_android_thumb = 0x0000270d;
        public static final int AppCompatSeekBar_tickMark = 0x0000270e;
        public static final int AppCompatSeekBar_tickMarkTint = 0x0000270f;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00002710;
        /**
         * AppCompatTextHelper and AppCompatTextView each have their own field for
         * android_textAppearance, at 0x2717 and 0x2718. The same attribute part under two prefixes
         * gives two distinct values, so a value identifies one prefix and attribute pair, not the
         * attribute alone.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x00002711;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00002712;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00002713;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00002714;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00002715;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00002716;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00002717;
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
         * AppCompatTheme is the largest block in this class. It runs from 0x272e to 0x27ac
         * inclusive, which is 0x7e apart, so it holds 127 entries. Any entry added to or removed
         * from it shifts the value of every Badge, BaseProgressIndicator, BottomAppBar,
         * BottomNavigationView and BottomSheetBehavior_Layout field below.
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
         * Attribute names that begin with android_ are sorted with the rest of their block by
         * their full text, not gathered at the head. That puts this one between alertDialogTheme
         * and autoCompleteTextViewStyle. A new android_ entry has to be placed by the same rule to
         * keep the block order.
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
         * The Badge block runs from 0x27ad to 0x27c7 inclusive, so it holds 27 entries. It begins
         * one past the last AppCompatTheme value, 0x27ac, which shows that blocks follow each
         * other with no gap between them.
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
         * Within BaseProgressIndicator the android_indeterminate entry comes first, because
         * android_ sorts before hideAnimationBehavior by full text. The block runs from 0x27c8 to
         * 0x27d0 inclusive, so it holds nine entries.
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
         * BottomNavigationView_android_minHeight opens its block, because android_ sorts ahead of
         * backgroundTint. This block and BottomAppBar both have backgroundTint and elevation
         * fields, at different values.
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
         * BottomSheetBehavior_Layout also has android_ fields, and they lead the block: elevation,
         * maxHeight and maxWidth, at 0x27f2 through 0x27f4. They come before backgroundTint and
         * the behavior_ attributes by full-text order. This block carries the run of values
         * through to the last one in the class.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x000027f2;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 0x000027f3;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 0x000027f4;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x000027f5;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x000027f6;
        /**
         * This last value is 0x27f7, which is 0x143 past the first, so the class holds 324
         * constants in all. A field added after this one would take 0x27f8 to keep the run
         * unbroken. A field added anywhere earlier moves this value up by one.
         */
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x000027f7;
    }
}
