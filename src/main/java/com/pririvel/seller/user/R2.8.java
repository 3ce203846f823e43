package com.pririvel.seller.user;

/**
 * Resource id constants, grouped by resource type.
 */
public final class R2 {

    /** Compile-time ids for style-attribute constants such as colors, sizes, and styles. */
    public static final class attr {
        /**
         * Every constant here is a static final int with a literal value, so it is a compile-time
         * constant. The compiler copies the number into each class that uses it. Changing a value
         * here does not update already-compiled callers until they are rebuilt too.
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

        /**
         * subheaderColor follows subMenuArrow because uppercase letters sort before lowercase ones
         * ('M' is 77, 'h' is 104). The order is by character code, not alphabetical ignoring case.
         */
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

        /**
         * textChanged comes after every textAppearance name because 'A' sorts before 'C'. Its id
         * of 1753 is one past textAppearanceTitleSmall at 1752.
         */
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

        /**
         * tl_textsize sorts after tl_textUnselectColor because lowercase 's' (115) follows
         * uppercase 'U' (85).
         */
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

        /**
         * url follows the ucrop_ group because "uc" sorts before "ur". Its id of 1905 is one past
         * ucrop_show_oval_crop_frame at 1904.
         */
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

        /**
         * This is the highest id in the file. No value in any other nested class reaches 1964, so
         * no attr id collides with an anim or array id.
         */
        public static final int zScaleType = 1964;

    }

    /** Compile-time ids for XML animation definitions. */
    public static final class anim {
        /**
         * Ids in this class start at 1 and run without gaps to 93. Each name is one higher than
         * the one before it, in the same character-code name order as the attr class.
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

        /**
         * These four ids, 45 to 48, are consecutive because of name order alone. Their number
         * pairs in the names ("line1", "line2") play no part in the values.
         */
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

        /**
         * The ucrop_ entries are the last two in this class, 92 and 93, because "u" sorts after
         * every other first letter used here.
         */
        public static final int ucrop_loader_circle_path = 92;

        /**
         * This is the last anim id, 93. The array class continues from here at 94, so the two
         * classes together cover 1 to 98 with no gap and no overlap.
         */
        public static final int ucrop_loader_circle_scale = 93;

    }

    /** Compile-time ids for XML array tables. */
    public static final class array {
        /**
         * Array ids continue right after the last anim id. color_seeds is 94 because
         * ucrop_loader_circle_scale took 93.
         */
        public static final int color_seeds = 94;

        public static final int coupon_tabs = 95;

        public static final int in_colors_light = 96;

        /**
         * indexable_letter sorts after in_colors_light because '_' (95) comes before 'd' (100).
         * That is why it gets 97 and not 96.
         */
        public static final int indexable_letter = 97;

        /**
         * This is the highest id in the 1 to 98 run shared by the anim and array classes. Adding
         * an entry after it would give 99, which no constant in this file uses.
         */
        public static final int red_packet_tabs = 98;

    }
}
