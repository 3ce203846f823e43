package com.jalrator.textile.common;

/**
 * Holds style ids as compile-time int constants. Each field is static, final and set from a
 * literal, so javac copies the value into every class that reads it. Changing a value here takes
 * effect in those classes only after they are recompiled. The class is final and cannot be
 * extended.
 */
public final class R2 {

    /**
     * Across this class the values run from 8882 to 9161 with no gaps and no repeats, 280 ids in
     * all. As constant expressions they can serve as switch case labels. Two fields with the same
     * value used in one switch would not compile, so the values must stay unique.
     */
    public static final class style {
        /**
         * "M3" sorts before "Material3" because the digit "3" comes before any lowercase letter.
         * So the TextAppearance_M3 entries hold 8939 to 8953, and the Material3 ones continue from
         * 8954.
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
        public static final int TextAppearance_StatusBar_EventContent = 8992;
        public static final int TextAppearance_StatusBar_EventContent_Info = 8993;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 8994;
        public static final int TextAppearance_StatusBar_EventContent_Time = 8995;
        public static final int TextAppearance_StatusBar_EventContent_Title = 8996;
        public static final int TextAppearance_TabPageIndicator = 8997;
        /**
         * This block comes after the M3 and Material3 entries but holds the lower values 8882 to
         * 8938, so source order is not numeric order. The values rise with the byte-wise order of
         * the full names, and "AppCompat", "Compat" and "Design" sort before "M3" and "Material3".
         * Look a value up by its name, never by where it sits in this file.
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
         * Numbering resumes at 8998, right after TextAppearance_TabPageIndicator at 8997 in the
         * first block. The TextAppearance_ entries together therefore cover 8882 to 9000 without a
         * gap.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8998;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8999;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 9000;
        /**
         * This name has no underscore after "ThemeOverlay". Since "C" sorts before "_", it takes
         * 9001, ahead of every ThemeOverlay_ entry.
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
         * Theme_ entries start at 9117, right after the last ThemeOverlay_ value of 9116, because
         * "O" sorts before "_".
         */
        public static final int Theme_AppCompat = 9117;
        public static final int Theme_AppCompat_CompactMenu = 9118;
        public static final int Theme_AppCompat_DayNight = 9119;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 9120;
        public static final int Theme_AppCompat_DayNight_Dialog = 9121;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 9122;
        /**
         * Dialog_Alert gets 9123, after DialogWhenLarge at 9122. The underscore (0x5F) sorts after
         * every capital letter, so "Dialog" followed by "W" comes before "Dialog" followed by "_".
         * The same rule puts Dialog_MinWidth at 9124.
         */
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 9123;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 9124;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 9125;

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
         * This is the last and highest value in the range, 9161.
         */
        public static final int Theme_Material3_DynamicColors_Dark = 9161;
    }
}
