package com.pririvel.seller.user;

/**
 * Holds only compile-time integer constants in nested holder classes, so there is no state to set
 * up and nothing to own. Because every field is static final and initialised with a literal, the
 * Java compiler copies each number into any class that reads it. Changing a value here therefore
 * takes effect in those classes only after they are recompiled too.
 */
public final class R2 {

  /**
   * Every field in this nested class is a constant expression. That lets callers use it where
   * plain fields are rejected, such as annotation arguments and switch case labels. The values run
   * from 683 to 1154 with no gaps and no repeats: 1154 - 683 + 1 = 472, which matches the 472
   * fields declared. Two of these fields can therefore share a switch without a duplicate-label
   * compile error. A new field must take a number not already listed, or such a switch stops
   * compiling.
   */
  public static final class attr {

    /**
     * Declared first, but its value 734 falls between coordinatorLayoutStyle (733) and cornerColor
     * (735), not before colorPrimaryInverse (683). Declaration order and numeric order therefore
     * differ. Code must look fields up by name and must not assume that neighbouring declarations
     * hold neighbouring numbers.
     */
    public static final int coplanarSiblingViewId = 734;

    /**
     * The lowest value in this class. From here to coordinatorLayoutStyle the numbers climb by one
     * per field (683, 684, ... 733), then skip 734, which belongs to coplanarSiblingViewId above.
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

    /**
     * Its value 733 comes directly before the 734 given to coplanarSiblingViewId, so the next
     * field below resumes at 735 rather than 734.
     */
    public static final int coordinatorLayoutStyle = 733;

    /**
     * Counting resumes here at 735 and then rises by exactly one per field through the end of the
     * class. For example, 735 + 200 = 935, which is flow_lastHorizontalBias, the field 200 places
     * further down.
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

    /**
     * Holds 1024, a power of two. The constants are sequential, not bit flags, so they must not be
     * combined with bitwise OR or tested with masks. For example, 1023 | 1 equals 1023, which is
     * isMaterialTheme itself, so the OR would not be a value distinct from either operand.
     */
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

    public static final int itemView = 1062;

    public static final int item_checkCircle_backgroundColor = 1063;

    public static final int item_checkCircle_borderColor = 1064;

    public static final int item_placeholder = 1065;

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

    /**
     * The highest value in the class, 1154. A field added after it without a number checked
     * against the rest could collide with an earlier one. With 472 fields packed into 472
     * consecutive numbers, every value from 683 to 1154 is already taken.
     */
    public static final int layout_marginTopPercent = 1154;
  }
}
