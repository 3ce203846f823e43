package com.jalrator.textile.common;

/**
 * Holds int constants grouped by kind in nested classes, each with a literal initializer. Because
 * every field is static final and set from a literal, each is a compile-time constant. javac
 * copies the number into every class that reads it, so a changed value reaches those classes only
 * after they are recompiled too. Being constant expressions, these fields can also serve as switch
 * case labels and annotation arguments, which a non-final field cannot.
 */
public final class R2 {
    /**
     * Callers compare the number, not the nested class it sits in, so values must stay distinct
     * across all groups. Two names sharing a number could not both be case labels in one switch.
     * In the shown code no value repeats: menu uses 7590, plurals 7591 to 7592, and string 8147 to
     * 8362.
     */
    public static final class menu {
        public static final int ucrop_menu_activity = 7590;
    }

    /**
     * Continues directly after menu's 7590 with no gap. Any entry added here has to avoid both
     * 7590 and the string range.
     */
    public static final class plurals {
        /**
         * Sorted by name, these entries take consecutive numbers: error_over_count is 7591 and
         * mtrl_badge_content_description is 7592.
         */
        public static final int error_over_count = 7591;
        public static final int mtrl_badge_content_description = 7592;
    }

    /**
     * Names rise in character-code order and values rise by exactly one with them. Uppercase sorts
     * before lowercase, so upGrade gets 8360 and updateContent gets 8361. There is no free number
     * between 8147 and 8362. An entry slotted in by name therefore either needs a number outside
     * that run or shifts every later value, and each class that inlined a shifted value must then
     * be recompiled.
     */
    public static final class string {
        /**
         * First of a run sharing the ppplugin_ prefix, which continues unbroken through
         * ppplugin_yes_prompt at 8235. Names here are looked up by exact spelling, so they are
         * kept as they stand.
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
         * The ppplugin_ run ends here. From this point the entries follow plain name order with no
         * common prefix, still one apart.
         */
        public static final int preferential = 8236;
        public static final int qrcode_pay = 8237;
        public static final int quick_pay_merchant_order_id_used_title = 8238;
        public static final int quick_pay_merchant_order_info = 8239;
        public static final int quick_pay_orderid_null = 8240;
        public static final int quick_pay_password_input_hint = 8241;
        public static final int quick_pay_success = 8242;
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
        public static final int start_task = 8291;
        public static final int statuecode_empty_prompt = 8292;
        public static final int statuecode_error_prompt = 8293;
        public static final int status_bar_notification_info_overflow = 8294;
        /**
         * This mixed-case name sorts among the lowercase s-names because only its first letters
         * decide the order: "sto" comes after "sta" and before "sw".
         */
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
        public static final int ucrop_error_input_data_is_absent = 8355;
        public static final int ucrop_label_edit_photo = 8356;
        public static final int ucrop_label_original = 8357;
        public static final int ucrop_menu_crop = 8358;
        public static final int ucrop_mutate_exception_hint = 8359;
        /**
         * Its capital G (71) sorts below the lowercase d (100) in updateContent, so upGrade comes
         * first and takes the lower number.
         */
        public static final int upGrade = 8360;
        public static final int updateContent = 8361;
        /**
         * Last and highest value in the file. Nothing here is numbered above 8362, and the numbers
         * between 7593 and 8146 are not used by any field in this file.
         */
        public static final int wx_no_pay_tips = 8362;
    }
}
