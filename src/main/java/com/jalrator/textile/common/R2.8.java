package com.jalrator.textile.common;

/**
 * R2 is final and only nests holders of constants; nothing here is instantiated or computed. Every
 * field is a static final int set from a literal, so it is a compile-time constant: javac copies
 * the number into each class that reads it instead of reading the field at run time. Changing a
 * value here therefore leaves already compiled callers on the old number until they are recompiled
 * as well. Compile-time constants are also what Java requires for annotation element values and
 * switch case labels, so these fields can be used in both places, where a non-final or computed
 * int could not.
 */
public final class R2 {
    /**
     * dimen holds 335 distinct values covering 4623 through 4957 with no gaps and no repeats.
     * Anything keyed by these numbers depends on that uniqueness. A switch listing two names that
     * share a value would not compile because of the duplicate case label, and a map keyed by
     * value would fold both names into one entry. A new field needs a number not already used
     * anywhere in this class.
     */
    public static final class dimen {
        /**
         * From here down to mtrl_calendar_header_toggle_margin_bottom, the fields run in ascending
         * name order and each value is one more than the field above it, from 4629 up to 4957. The
         * lowest value in the class is not on this line: the six fields declared at the end fill
         * 4623 to 4628.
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
        public static final int m3_sys_elevation_level0 = 4759;
        public static final int m3_sys_elevation_level1 = 4760;
        public static final int m3_sys_elevation_level2 = 4761;
        public static final int m3_sys_elevation_level3 = 4762;
        public static final int m3_sys_elevation_level4 = 4763;
        /**
         * The six elevation levels 0 to 5 take consecutive values 4759 to 4764. The level number
         * in the name and the value move together, but only because of their placement, so
         * reordering these lines must not be taken as renumbering them.
         */
        public static final int m3_sys_elevation_level5 = 4764;

        /**
         * Each blank-line group holds the four control_ entries of one easing name in the order
         * x1, x2, y1, y2 with consecutive values, here 4765 to 4768. The blank lines only separate
         * groups; numbering runs straight across them, from 4764 on the line above the gap to 4765
         * here. Adding an entry inside a group means renumbering everything after it or taking an
         * unused number elsewhere.
         */
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 4765;
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 4766;
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 4767;
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 4768;

        public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 4769;
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 4770;
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 4771;
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 4772;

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
         * The last easing group ends at 4800, and numbering resumes at 4801 with no gap. The
         * state_layer_opacity entries below have the same names as the sys-level ones elsewhere
         * apart from their prefix, so the exact name has to match to get the intended value.
         */
        public static final int m3_sys_state_dragged_state_layer_opacity = 4801;
        public static final int m3_sys_state_focus_state_layer_opacity = 4802;
        public static final int m3_sys_state_hover_state_layer_opacity = 4803;
        public static final int m3_sys_state_pressed_state_layer_opacity = 4804;
        public static final int m3_timepicker_display_stroke_width = 4805;
        public static final int m3_timepicker_window_elevation = 4806;
        public static final int m3_toolbar_text_size_title = 4807;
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
        public static final int media_grid_size = 4889;
        public static final int media_grid_spacing = 4890;
        public static final int menu_text_size = 4891;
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
        /**
         * This name mixes upper and lower case, unlike its neighbours. Java identifiers are
         * case-sensitive, so every reference has to spell it exactly this way.
         */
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
        public static final int mtrl_calendar_header_toggle_margin_bottom = 4957;
        /**
         * These six are declared last yet hold 4623 to 4628, the lowest values in dimen, directly
         * below the 4629 at the top of the class. Declaration order has no effect on the values or
         * on callers. However, anyone looking for the next free number must check this block too.
         * The highest value in use is 4957, on mtrl_calendar_header_toggle_margin_bottom, not on
         * the last line of the class, and the next unused number above the range is 4958.
         */
        public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 4623;
        public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 4624;
        public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 4625;
        public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 4626;
        public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 4627;
        public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 4628;
    }

}
