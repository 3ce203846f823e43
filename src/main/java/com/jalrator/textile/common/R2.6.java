package com.jalrator.textile.common;

/**
 * Groups int constants in nested classes named after resource kinds. Every field is static final
 * and set from a literal, so each is a compile-time constant. That lets these names appear in
 * annotation elements and switch case labels, where Java requires constant expressions. It also
 * means javac copies the number into every class that uses it. If a value here changes and a
 * dependent class is not recompiled, that class keeps the old number.
 */
public final class R2 {
    /**
     * Holds twelve dimen values, 3120 through 3131. Each is one higher than the line above, with
     * no gaps or repeats.
     */
    public static final class dimen {
        /**
         * The dimen values rise in the same order as the names sort as strings. This first entry
         * takes the lowest number, 3120.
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
        /**
         * This is the last dimen value, 3131. The drawable group starts at 5757, so the two ranges
         * do not overlap. A number from this class therefore belongs to exactly one group.
         */
        public static final int abc_action_bar_stacked_tab_max_width = 3131;
    }
    /**
     * Holds 345 drawable values, 5757 through 6101. Each is one higher than the line before, in
     * the order the names sort as strings. No two entries share a value.
     */
    public static final class drawable {
        /**
         * The emoji entries are numbered by string order, not by the number in their suffix. So
         * f10 is 5757, f100 is 5758 and f102 is 5759. Adding an offset to one emoji constant does
         * not give the next suffix. For example, 5757 + 1 lands on f100, not on an f11, and no f11
         * is listed here.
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
        /**
         * f6 is 5768, between f59 (5767) and f60 (5769). As strings, "f59" < "f6" < "f60", so the
         * single-digit suffix sorts after f59.
         */
        public static final int phoenix_emoji_f6 = 5768;
        public static final int phoenix_emoji_f60 = 5769;
        public static final int phoenix_emoji_f63 = 5770;
        public static final int phoenix_emoji_f64 = 5771;
        public static final int phoenix_emoji_f67 = 5772;
        public static final int phoenix_emoji_f69 = 5773;
        /**
         * f7 is 5774, after f69 (5773). f8 (5781) and f9 (5785) fall in the same way, after f79
         * and f89.
         */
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
        /**
         * This is the last emoji constant, 5788. The 32 emoji entries occupy 5757 through 5788.
         * Numbering then continues with no gap into the next name.
         */
        public static final int phoenix_emoji_f99 = 5788;
        /**
         * The flash entries run 5789 through 5791 in the order auto, off, on. That is string
         * order, not any on/off sequence.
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
         * The digits and letter runs in these shape names belong only to the identifier. This
         * class gives them no meaning, and the int value does not depend on them. Renaming an
         * entry here changes only the name that callers must use.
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
        public static final int shape_rectange_0000_2_stroke_00bc75 = 5911;
        public static final int shape_rectange_0000_5_stroke_e8e9ed = 5912;
        /**
         * Names that differ only in a trailing token, such as _common, are separate constants with
         * different values. Here 5913 and 5921 are not interchangeable with similar names that
         * lack the suffix.
         */
        public static final int shape_rectangle_0000_10_solid_f8f9fa_common = 5913;
        public static final int shape_rectangle_0000_10_stroke_666666_solid_ffffff = 5914;
        public static final int shape_rectangle_0000_12_solid_33ff4354_33fa6e75_angle_270 = 5915;
        public static final int shape_rectangle_0000_12_solid_ff4354_fa6e75_angle_90 = 5916;
        public static final int shape_rectangle_0000_16_solid_f2f2f2 = 5917;
        public static final int shape_rectangle_0000_16_stroke_fc4260_1_sloid_1afc4260 = 5918;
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
        public static final int shape_vehicle_status_icon_0 = 5998;
        public static final int shape_vehicle_status_icon_1 = 5999;
        public static final int shape_vehicle_status_icon_3_7 = 6000;
        public static final int shape_vehicle_status_icon_4 = 6001;
        public static final int shape_vehicle_status_icon_5 = 6002;
        /**
         * The ssdk_oks_classic entries span 6003 through 6067, followed by ssdk_oks_ptr_ptr at
         * 6068. They stay in string order, so their numbers do not group them by any other
         * property.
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
        /**
         * platform_cell_back (6037) and the platfrom_cell_back_nor and _sel entries (6038, 6039)
         * are three distinct names with distinct values. A reference must match the exact spelling
         * used here to compile.
         */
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
         * The double underscore is part of these names. String order puts this block after
         * verification_edit_bg_normal (6090) and before z_loading_progress_bar_drawable (6098).
         */
        public static final int vpi__tab_indicator = 6091;
        public static final int vpi__tab_selected_focused_holo = 6092;
        public static final int vpi__tab_selected_holo = 6093;
        public static final int vpi__tab_selected_pressed_holo = 6094;
        public static final int vpi__tab_unselected_focused_holo = 6095;
        public static final int vpi__tab_unselected_holo = 6096;
        public static final int vpi__tab_unselected_pressed_holo = 6097;
        public static final int z_loading_progress_bar_drawable = 6098;
        public static final int zxl_torch_off = 6099;
        public static final int zxl_torch_on = 6100;
        /**
         * This is the highest value in the class, 6101. Any new entry would need a number that
         * does not collide with the 3120–3131 and 5757–6101 ranges already in use.
         */
        public static final int zxl_torch_selector = 6101;
    }
}
