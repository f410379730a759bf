/*
 * Holds integer IDs for drawable resources, one public static final int per name, in a final class
 * whose only constructor is private. Every value starts with 0x7f08, which separates these IDs
 * from the 0x7f01, 0x7f02 and 0x7f05 prefixes used for animation, animator and boolean IDs. Values
 * rise in declaration order but with jumps, so code must refer to each ID through its field rather
 * than compute it, and since they are compile-time constants any change reaches other classes only
 * when those are recompiled.
 */
package com.taltato.network;

public final class R$drawable {

    /**
     * Worked example of the layout: 0x7f08003a splits into package byte 0x7f, type byte 0x08 and
     * entry index 0x003a, which is 58 in decimal.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003a;

    public static final int abc_action_bar_item_background_material = 0x7f08003b;

    public static final int abc_btn_borderless_material = 0x7f08003c;

    public static final int abc_btn_check_material = 0x7f08003d;

    public static final int abc_btn_check_material_anim = 0x7f08003e;

    /**
     * This field and the next are separate drawables with adjacent IDs 0x7f08003f and 0x7f080040;
     * each has to be referenced by its own constant.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003f;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080040;

    public static final int abc_btn_colored_material = 0x7f080041;

    public static final int abc_btn_default_mtrl_shape = 0x7f080042;

    public static final int abc_btn_radio_material = 0x7f080043;

    public static final int abc_btn_radio_material_anim = 0x7f080044;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080045;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080046;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080047;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080048;

    public static final int abc_cab_background_internal_bg = 0x7f080049;

    public static final int abc_cab_background_top_material = 0x7f08004a;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004b;

    public static final int abc_control_background_material = 0x7f08004c;

    public static final int abc_dialog_material_background = 0x7f08004d;

    public static final int abc_edit_text_material = 0x7f08004e;

    public static final int abc_ic_ab_back_material = 0x7f08004f;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080050;

    public static final int abc_ic_clear_material = 0x7f080051;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080052;

    public static final int abc_ic_go_search_api_material = 0x7f080053;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080054;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080055;

    public static final int abc_ic_menu_overflow_material = 0x7f080056;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080057;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080058;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080059;

    public static final int abc_ic_search_api_material = 0x7f08005a;

    public static final int abc_ic_voice_search_api_material = 0x7f08005b;

    public static final int abc_item_background_holo_dark = 0x7f08005c;

    public static final int abc_item_background_holo_light = 0x7f08005d;

    public static final int abc_list_divider_material = 0x7f08005e;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08005f;

    public static final int abc_list_focused_holo = 0x7f080060;

    public static final int abc_list_longpressed_holo = 0x7f080061;

    public static final int abc_list_pressed_holo_dark = 0x7f080062;

    public static final int abc_list_pressed_holo_light = 0x7f080063;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080064;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080065;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080066;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080067;

    public static final int abc_list_selector_holo_dark = 0x7f080068;

    public static final int abc_list_selector_holo_light = 0x7f080069;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006a;

    public static final int abc_popup_background_mtrl_mult = 0x7f08006b;

    public static final int abc_ratingbar_indicator_material = 0x7f08006c;

    public static final int abc_ratingbar_material = 0x7f08006d;

    public static final int abc_ratingbar_small_material = 0x7f08006e;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006f;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080070;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080071;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080072;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080073;

    public static final int abc_seekbar_thumb_material = 0x7f080074;

    public static final int abc_seekbar_tick_mark_material = 0x7f080075;

    public static final int abc_seekbar_track_material = 0x7f080076;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080077;

    public static final int abc_spinner_textfield_background_material = 0x7f080078;

    public static final int abc_star_black_48dp = 0x7f080079;

    public static final int abc_star_half_black_48dp = 0x7f08007a;

    public static final int abc_switch_thumb_material = 0x7f08007b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f08007c;

    public static final int abc_tab_indicator_material = 0x7f08007d;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007e;

    public static final int abc_text_cursor_material = 0x7f08007f;

    public static final int abc_text_select_handle_left_mtrl = 0x7f080080;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f080081;

    public static final int abc_text_select_handle_right_mtrl = 0x7f080082;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080083;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080084;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080085;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080086;

    public static final int abc_textfield_search_material = 0x7f080087;

    /**
     * From the first field down to this one the indices run without a break, 0x003a to 0x0088,
     * which is 79 consecutive entries.
     */
    public static final int abc_vector_test = 0x7f080088;

    /**
     * The sequence skips here from 0x0088 to 0x0090; adding 1 to the ID above gives 0x7f080089,
     * which matches no field in this class.
     */
    public static final int avd_hide_password = 0x7f080090;

    public static final int avd_show_password = 0x7f080091;

    /**
     * Another jump, from 0x0091 to 0x009b, after which eight consecutive IDs follow up to 0x00a2.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08009b;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009c;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f08009d;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009e;

    public static final int btn_radio_off_mtrl = 0x7f08009f;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a0;

    public static final int btn_radio_on_mtrl = 0x7f0800a1;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a2;

    /**
     * The index jumps from 0x00a2 to 0x00d4 and then runs through 0x00d8.
     */
    public static final int design_fab_background = 0x7f0800d4;

    public static final int design_ic_visibility = 0x7f0800d5;

    public static final int design_ic_visibility_off = 0x7f0800d6;

    public static final int design_password_eye = 0x7f0800d7;

    public static final int design_snackbar_background = 0x7f0800d8;

    /**
     * From here the entry index exceeds 0xff, 0x01ec being 492, yet it still fits in the low 16
     * bits, so the 0x7f08 prefix is unchanged.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0801ec;

    public static final int ic_call_answer = 0x7f0801f7;

    public static final int ic_call_answer_low = 0x7f0801f8;

    public static final int ic_call_answer_video = 0x7f0801f9;

    public static final int ic_call_answer_video_low = 0x7f0801fa;

    public static final int ic_call_decline = 0x7f0801fb;

    public static final int ic_call_decline_low = 0x7f0801fc;

    public static final int ic_clear_black_24 = 0x7f0801fd;

    public static final int ic_clock_black_24dp = 0x7f0801fe;

    /**
     * Index moves from 0x01fe above to 0x0220 here.
     */
    public static final int ic_keyboard_black_24dp = 0x7f080220;

    public static final int ic_m3_chip_check = 0x7f080223;

    public static final int ic_m3_chip_checked_circle = 0x7f080224;

    public static final int ic_m3_chip_close = 0x7f080225;

    public static final int ic_mtrl_checked_circle = 0x7f080228;

    public static final int ic_mtrl_chip_checked_black = 0x7f080229;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08022a;

    public static final int ic_mtrl_chip_close_circle = 0x7f08022b;

    public static final int ic_search_black_24 = 0x7f080257;

    /**
     * The index rises from 0x0257 above to 0x026d, then runs consecutively through 0x0281.
     */
    public static final int m3_appbar_background = 0x7f08026d;

    public static final int m3_avd_hide_password = 0x7f08026e;

    public static final int m3_avd_show_password = 0x7f08026f;

    public static final int m3_password_eye = 0x7f080270;

    public static final int m3_popupmenu_background_overlay = 0x7f080271;

    public static final int m3_radiobutton_ripple = 0x7f080272;

    public static final int m3_selection_control_ripple = 0x7f080273;

    public static final int m3_tabs_background = 0x7f080274;

    public static final int m3_tabs_line_indicator = 0x7f080275;

    public static final int m3_tabs_rounded_line_indicator = 0x7f080276;

    public static final int m3_tabs_transparent_background = 0x7f080277;

    public static final int material_cursor_drawable = 0x7f080278;

    public static final int material_ic_calendar_black_24dp = 0x7f080279;

    public static final int material_ic_clear_black_24dp = 0x7f08027a;

    public static final int material_ic_edit_black_24dp = 0x7f08027b;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08027c;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08027d;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08027e;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08027f;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080280;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080281;

    /**
     * Large jump from 0x0281 to 0x031d; from here to the field at 0x0342 below the indices are
     * consecutive.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f08031d;

    public static final int mtrl_checkbox_button = 0x7f08031e;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08031f;

    public static final int mtrl_checkbox_button_icon = 0x7f080320;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080321;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080322;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080323;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080324;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080325;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080326;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080327;

    public static final int mtrl_dialog_background = 0x7f080328;

    public static final int mtrl_dropdown_arrow = 0x7f080329;

    public static final int mtrl_ic_arrow_drop_down = 0x7f08032a;

    public static final int mtrl_ic_arrow_drop_up = 0x7f08032b;

    public static final int mtrl_ic_cancel = 0x7f08032c;

    public static final int mtrl_ic_check_mark = 0x7f08032d;

    public static final int mtrl_ic_checkbox_checked = 0x7f08032e;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f08032f;

    public static final int mtrl_ic_error = 0x7f080330;

    public static final int mtrl_ic_indeterminate = 0x7f080331;

    public static final int mtrl_navigation_bar_item_background = 0x7f080332;

    public static final int mtrl_popupmenu_background = 0x7f080333;

    public static final int mtrl_popupmenu_background_overlay = 0x7f080334;

    /**
     * The ten fields starting here hold consecutive IDs 0x7f080335 through 0x7f08033e, one per
     * field in declaration order.
     */
    public static final int mtrl_switch_thumb = 0x7f080335;

    public static final int mtrl_switch_thumb_checked = 0x7f080336;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080337;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080338;

    public static final int mtrl_switch_thumb_pressed = 0x7f080339;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f08033a;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08033b;

    public static final int mtrl_switch_thumb_unchecked = 0x7f08033c;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08033d;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08033e;

    public static final int mtrl_switch_track = 0x7f08033f;

    public static final int mtrl_switch_track_decoration = 0x7f080340;

    public static final int mtrl_tabs_default_indicator = 0x7f080341;

    public static final int navigation_empty_icon = 0x7f080342;

    /**
     * The sequence resumes at 0x0357 after 0x0342.
     */
    public static final int notification_action_background = 0x7f080357;

    public static final int notification_bg = 0x7f080358;

    public static final int notification_bg_low = 0x7f080359;

    public static final int notification_bg_low_normal = 0x7f08035a;

    public static final int notification_bg_low_pressed = 0x7f08035b;

    public static final int notification_bg_normal = 0x7f08035c;

    public static final int notification_bg_normal_pressed = 0x7f08035d;

    /**
     * A single index is skipped here: 0x035d above is followed by 0x035f.
     */
    public static final int notification_icon_background = 0x7f08035f;

    public static final int notification_template_icon_bg = 0x7f080360;

    public static final int notification_template_icon_low_bg = 0x7f080361;

    public static final int notification_tile_bg = 0x7f080362;

    public static final int notify_panel_notification_icon_bg = 0x7f080363;

    /**
     * Jump from 0x0363 to 0x03e7.
     */
    public static final int test_level_drawable = 0x7f0803e7;

    public static final int tooltip_frame_dark = 0x7f0803ef;

    /**
     * Largest ID in the class, 0x7f0803f0, entry index 1008.
     */
    public static final int tooltip_frame_light = 0x7f0803f0;

    /**
     * Private so the class cannot be instantiated; it exists only to group these constants.
     */
    private R$drawable() {
    }
}
