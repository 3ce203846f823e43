package com.jalrator.textile.common;

/**
 * Every field in this class is a static final int with a constant initializer, so Java copies the
 * value into each class that reads it at compile time. Changing a number here has no effect on
 * already compiled callers until they are recompiled too. Until then they keep using the old
 * value.
 */
public final class R2 {
    /**
     * Drawable constants form their own numeric run, 5320 to 5324. That run does not overlap the
     * id run of 6690 to 7194, so within this class a value alone tells which nested class it came
     * from.
     */
    public static final class drawable {
        /**
         * The drawable run starts at 5320 and rises by one per entry in name order. Any entry
         * added in sorted position shifts the values after it. For example, a new name sorting
         * before abc_btn_check_material would move that constant from 5323 to 5324.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 5320;
        public static final int abc_action_bar_item_background_material = 5321;
        public static final int abc_btn_borderless_material = 5322;
        public static final int abc_btn_check_material = 5323;
        public static final int abc_btn_check_material_anim = 5324;
    }

    /**
     * Id constants run from 6690 to 7194 with no gaps and no repeats. That is 7194 - 6690 + 1 =
     * 505 entries, one per field. The entries are ordered by name, with uppercase letters sorting
     * before lowercase and underscores, as in tvCancel (7062) coming before tv_aeb_on (7069).
     */
    public static final class id {
        /**
         * Each id value is the previous one plus one. Code must not rely on a particular number
         * staying fixed across edits. It also must not compute one id from another, such as
         * rb_speed_1 + 1 for rb_speed_2, since an insertion in between would break that
         * arithmetic.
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
        /**
         * Names that read like values rather than views, such as multiply, never, none, off and
         * on, are still just distinct int constants here. Each has its own value, for example off
         * = 6748 and on = 6749.
         */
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
        public static final int no_front_ll = 6741;
        public static final int none = 6742;
        public static final int normal = 6743;
        public static final int notification_background = 6744;
        public static final int notification_main_column = 6745;
        public static final int notification_main_column_container = 6746;
        public static final int number = 6747;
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
         * rb_speed_1, rb_speed_2 and rb_speed_3 happen to be adjacent (6839, 6840, 6841) only
         * because their names sort together. The order follows the names, not any relation between
         * the entries.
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
        /**
         * recycler_view (6850) and recyclerview (6851) are separate constants with different
         * values, despite the near-identical names. Picking the wrong one compiles cleanly but
         * refers to a different entry.
         */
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
         * text (7011), text1 (7012) and tv_text (7121) are likewise unrelated constants. Similar
         * names never share a value in this class.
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
        /**
         * title (7036) and tv_title (7124) also differ, as do toolbar (7041) and top_toolbar
         * (7051). Match the exact name rather than searching for a similar one.
         */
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
         * The dual battery status constants _dual_1 (7131) and _dual_2 (7132) precede _single
         * (7133) only through name ordering.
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
         * This is the highest id value, 7194. A new id whose name sorts after zero_corner_chip
         * would take 7195. Any name sorting earlier would push this constant and the ones before
         * it, back to its insertion point, up by one.
         */
        public static final int zero_corner_chip = 7194;
    }

}
