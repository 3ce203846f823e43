package com.jalrator.textile.common;

/**
 * Every field below is a static final int set from a literal, so javac treats it as a constant and
 * copies the number into each class that reads it. Changing a value here has no effect on classes
 * already compiled against the old value until they are recompiled as well. Because these are
 * constant expressions, they can also be used as annotation element values and as switch case
 * labels.
 */
@SuppressWarnings("ALL")
public final class R2 {

    /**
     * This block holds 485 fields whose values run without gaps from 647 to 1131, one per field.
     * The fields are sorted by name in character-code order. No two fields share a value, so any
     * of them can appear together as case labels in one switch. A repeated value would make such a
     * switch fail to compile.
     */
    public static final class attr {

        /**
         * This is the lowest value in the block. Inserting a field ahead of it and renumbering
         * shifts every value after it, which matters for any class that has this block's numbers
         * compiled in.
         */
        public static final int colorContainer = 647;

        public static final int colorControlActivated = 648;

        public static final int colorControlHighlight = 649;

        public static final int colorControlNormal = 650;

        public static final int colorError = 651;

        public static final int colorErrorContainer = 652;

        public static final int colorOnBackground = 653;

        /**
         * A name that is a prefix of another sorts first, so colorOnContainer (654) comes directly
         * before colorOnContainerUnchecked (655).
         */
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

        /**
         * An underscore (0x5F) sorts after every uppercase letter and before every lowercase
         * letter. That places constraint_referenced_ids after constraintSetStart ('S' is 0x53) and
         * before constraints ('s' is 0x73).
         */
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
         * The same underscore rule places default_panel after defaultState, because '_' is greater
         * than 'S'.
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
         * The fab_ names follow fabSize because '_' (0x5F) sorts after 'S' (0x53). They precede
         * fadeDelay because '_' sorts before 'd'.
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
         * indicator_marginBottom follows indicatorSize for the same reason: '_' sorts after 'S'.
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
         * item_checkCircle_backgroundColor follows itemView because '_' (0x5F) is greater than 'V'
         * (0x56). The plain name items (1064) then follows item_placeholder, because 's' sorts
         * after '_'.
         */
        public static final int item_checkCircle_backgroundColor = 1061;

        public static final int item_checkCircle_borderColor = 1062;

        public static final int item_placeholder = 1063;

        public static final int items = 1064;

        public static final int keyPositionType = 1065;

        public static final int keyboardIcon = 1066;

        public static final int keylines = 1067;

        /**
         * Names are compared one character at a time, so lStar falls between keylines and
         * labelBehavior. At the second character, 'S' (0x53) sorts before 'a' (0x61).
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
         * layout_anchor follows layoutType because '_' (0x5F) sorts after 'T' (0x54). Every
         * layout_ name that follows keeps the values rising by one.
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
         * This is the highest value in the block. A field added at the end continues the run at
         * 1132, while one inserted in name order elsewhere pushes every later value up by one.
         */
        public static final int layout_constraintWidth_max = 1131;
    }
}
