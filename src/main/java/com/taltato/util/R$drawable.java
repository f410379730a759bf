/*
 * Maps 361 names to int values in one holder class that cannot be instantiated or subclassed.
 * Callers read the values as static fields and never create an object. 325 of the fields get their
 * value where they are declared. The other 36 are blank finals that the static block gives a value
 * when the class is initialized. Every value shares the upper half 0x7f08, and the values rise
 * strictly in declaration order from 0x7f08003a to 0x7f0803ff, so no two names share a value.
 */
package com.taltato.util;

/**
 * Being final, the class cannot be subclassed, and the private constructor at the end blocks
 * instantiation, so the static fields are the only way in. The fields that have a value at their
 * declaration are constant variables under the Java language rules. The compiler copies those
 * values into every class that reads them, so changing one means recompiling those readers too.
 */
public final class R$drawable {
  /**
   * The lowest value in the class opens an unbroken run. From 0x7f08003a up to 0x7f080091 each
   * next field adds exactly one, which gives 88 consecutive values with no gap.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003a;

  public static final int abc_action_bar_item_background_material = 0x7f08003b;

  public static final int abc_btn_borderless_material = 0x7f08003c;

  public static final int abc_btn_check_material = 0x7f08003d;

  public static final int abc_btn_check_material_anim = 0x7f08003e;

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

  public static final int abc_vector_test = 0x7f080088;

  public static final int actionbar_more = 0x7f080089;

  public static final int app_icon = 0x7f08008a;

  public static final int app_icon_background = 0x7f08008b;

  public static final int app_icon_foreground = 0x7f08008c;

  public static final int app_icon_monochrome = 0x7f08008d;

  public static final int app_splash_icon_light = 0x7f08008e;

  public static final int app_splash_icon_night = 0x7f08008f;

  public static final int avd_hide_password = 0x7f080090;

  /**
   * Ends the first unbroken run at 0x7f080091. The next field jumps to 0x7f08009b, so the nine
   * values 0x7f080092 to 0x7f08009a belong to no name here.
   */
  public static final int avd_show_password = 0x7f080091;

  /**
   * Starts a new run after the gap. Because the values only need to be distinct and rising, a
   * skipped range leaves every lookup by name unaffected.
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
   * Resumes at 0x7f0800a7 after 0x7f0800a2, so the four values 0x7f0800a3 to 0x7f0800a6 go unused
   * before this pair.
   */
  public static final int compat_splash_screen = 0x7f0800a7;

  public static final int compat_splash_screen_no_icon_background = 0x7f0800a8;

  /**
   * Jumps from 0x7f0800a8 to 0x7f0800cb, leaving 0xcb - 0xa8 - 1 = 34 values unassigned. This run
   * then continues by one per field up to 0x7f0800d1.
   */
  public static final int default_double_ear = 0x7f0800cb;

  public static final int default_ear_control_left_select = 0x7f0800cc;

  public static final int default_ear_control_left_unselect = 0x7f0800cd;

  public static final int default_ear_control_right_select = 0x7f0800ce;

  public static final int default_ear_control_right_unselect = 0x7f0800cf;

  public static final int default_ear_left = 0x7f0800d0;

  public static final int default_ear_right = 0x7f0800d1;

  /**
   * A blank final whose value 0x7f0800d2 is set in the static block, filling the slot between
   * 0x7f0800d1 above and 0x7f0800d4 below. Because it is not a constant variable, readers load it
   * when they run rather than copying it in. The first such read starts class initialization, and
   * the field cannot serve as a switch case label.
   */
  public static final int default_thumb;

  /**
   * Also set in the static block, to 0x7f0800d3. Together with the field above, it keeps the
   * sequence unbroken across the two ways of giving a value.
   */
  public static final int default_thumb_pressed;

  /**
   * Picks up at 0x7f0800d4, one past the last value from the static block. Declaration order
   * therefore tracks value order whether or not a field gets its value inline.
   */
  public static final int design_fab_background = 0x7f0800d4;

  public static final int design_ic_visibility = 0x7f0800d5;

  public static final int design_ic_visibility_off = 0x7f0800d6;

  public static final int design_password_eye = 0x7f0800d7;

  public static final int design_snackbar_background = 0x7f0800d8;

  public static final int detail_arrow_right = 0x7f0800d9;

  /**
   * Takes 0x7f0800db, skipping 0x7f0800da, which no field in this class uses.
   */
  public static final int download_progress_bg = 0x7f0800db;

  public static final int download_progress_down_bg = 0x7f0800dc;

  /**
   * The widest jump in the class, from 0x7f0800dc to 0x7f08016c, leaves 0x16c - 0xdc - 1 = 143
   * values without a name.
   */
  public static final int eq_icon_triangle = 0x7f08016c;

  /**
   * Jumps from 0x7f08016c to 0x7f080179, a gap of twelve. These names do not sort alphabetically
   * between the eq_ and equalizer_ entries, yet the values still rise. What matches value order is
   * the place in this list, not alphabetical order of the names.
   */
  public static final int sylano_add = 0x7f080179;

  public static final int sylano_delete = 0x7f08017a;

  public static final int sylano_down = 0x7f08017b;

  public static final int sylano_edit = 0x7f08017c;

  /**
   * Resumes at 0x7f08017f, leaving 0x7f08017d and 0x7f08017e unused after the previous run.
   */
  public static final int equalizer_button_normal = 0x7f08017f;

  public static final int equalizer_button_selector = 0x7f080180;

  public static final int equalizer_circle_bg = 0x7f080181;

  public static final int equalizer_reset_bg = 0x7f080182;

  public static final int equalizer_tab_selector = 0x7f080183;

  /**
   * Set in the static block to 0x7f080185, with the next field taking 0x7f080186. The value
   * 0x7f080184 between this and the inline field above is unused.
   */
  public static final int equalizer_triple_background;

  public static final int equalizer_triple_background2;

  /**
   * Keeps its value inline at 0x7f080188. That value sits between the static-block pair above,
   * which ends at 0x7f080186, and the pair below, which starts at 0x7f080189, so 0x7f080187 is
   * skipped.
   */
  public static final int equlizer_button_unable = 0x7f080188;

  /**
   * Set in the static block to 0x7f080189, with the next field taking 0x7f08018a. Both values are
   * fixed only when the class is initialized.
   */
  public static final int error_snack_bg;

  public static final int error_snack_blue_bg;

  /**
   * Jumps from 0x7f08018a to 0x7f0801e6, leaving 0x1e6 - 0x18a - 1 = 91 values unnamed before the
   * run resumes.
   */
  public static final int find_ear_bottom_warning = 0x7f0801e6;

  public static final int firmware_red_point = 0x7f0801e7;

  public static final int ic_add_device = 0x7f0801e8;

  public static final int ic_anc_input_view = 0x7f0801eb;

  public static final int ic_arrow_back_black_24 = 0x7f0801ec;

  /**
   * Three blank finals in a row, set in the static block to 0x7f0801ee, 0x7f0801ef and 0x7f0801f3.
   * The inline field above ends at 0x7f0801ec, so the values 0x7f0801ed and 0x7f0801f0 to
   * 0x7f0801f2 are skipped within this short stretch.
   */
  public static final int ic_back_black;

  public static final int ic_battery_charged_full;

  public static final int ic_battry_charging;

  /**
   * Continues inline at 0x7f0801f5, one value past the gap at 0x7f0801f4 that follows the
   * static-block field above.
   */
  public static final int ic_bluetooth_icon = 0x7f0801f5;

  public static final int ic_call_answer = 0x7f0801f7;

  public static final int ic_call_answer_low = 0x7f0801f8;

  public static final int ic_call_answer_video = 0x7f0801f9;

  public static final int ic_call_answer_video_low = 0x7f0801fa;

  public static final int ic_call_decline = 0x7f0801fb;

  public static final int ic_call_decline_low = 0x7f0801fc;

  public static final int ic_clear_black_24 = 0x7f0801fd;

  public static final int ic_clock_black_24dp = 0x7f0801fe;

  public static final int ic_close_back = 0x7f0801ff;

  public static final int ic_color_choose = 0x7f080200;

  public static final int ic_control_radio_normal = 0x7f080201;

  public static final int ic_control_radio_selected = 0x7f080202;

  public static final int ic_control_radio_selector = 0x7f080203;

  public static final int ic_ear_bg_image = 0x7f080206;

  public static final int ic_ear_home_noise = 0x7f08020b;

  public static final int ic_edit_setting = 0x7f080214;

  public static final int ic_find_play = 0x7f080217;

  public static final int ic_find_stop = 0x7f080218;

  public static final int ic_guide1_image = 0x7f08021b;

  public static final int ic_guide2_image = 0x7f08021c;

  public static final int ic_guide3_image = 0x7f08021d;

  public static final int ic_guide4_image = 0x7f08021e;

  public static final int ic_keyboard_black_24dp = 0x7f080220;

  public static final int ic_location = 0x7f080222;

  public static final int ic_m3_chip_check = 0x7f080223;

  public static final int ic_m3_chip_checked_circle = 0x7f080224;

  public static final int ic_m3_chip_close = 0x7f080225;

  public static final int ic_menu = 0x7f080227;

  public static final int ic_mtrl_checked_circle = 0x7f080228;

  public static final int ic_mtrl_chip_checked_black = 0x7f080229;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08022a;

  public static final int ic_mtrl_chip_close_circle = 0x7f08022b;

  public static final int ic_new_update_icon = 0x7f08022c;

  public static final int ic_noise_checked = 0x7f08022d;

  public static final int ic_noise_default = 0x7f08022e;

  public static final int ic_noise_off = 0x7f08022f;

  public static final int ic_noise_off_normal = 0x7f080232;

  public static final int ic_noise_off_selector = 0x7f080233;

  public static final int ic_noise_on = 0x7f080235;

  public static final int ic_noise_on_level_normal = 0x7f080236;

  public static final int ic_noise_on_level_selected = 0x7f080237;

  public static final int ic_noise_on_level_selector = 0x7f080238;

  public static final int ic_noise_on_normal = 0x7f080239;

  public static final int ic_noise_on_selector = 0x7f08023a;

  public static final int ic_noise_trans = 0x7f08023e;

  public static final int ic_noise_trans_normal = 0x7f08023f;

  public static final int ic_noise_trans_selector = 0x7f080240;

  public static final int ic_pair_indicator_image = 0x7f08024a;

  public static final int ic_password_hide = 0x7f08024b;

  public static final int ic_password_hide_night = 0x7f08024c;

  public static final int ic_password_show = 0x7f08024d;

  public static final int ic_password_show_night = 0x7f08024e;

  public static final int ic_permission_iv = 0x7f08024f;

  public static final int ic_red_circle_image = 0x7f080254;

  public static final int ic_search_black_24 = 0x7f080257;

  public static final int ic_settings = 0x7f080258;

  public static final int ic_settings_more = 0x7f080259;

  public static final int ic_sliding_block = 0x7f08025a;

  public static final int ic_start_image = 0x7f08025b;

  public static final int ic_switch_track_bg = 0x7f08025e;

  public static final int ic_switch_track_close_bg = 0x7f08025f;

  public static final int ic_switch_track_open_bg = 0x7f080260;

  /**
   * Set in the static block to 0x7f080263, with the next field taking 0x7f080264. The inline field
   * after them continues at 0x7f080265, so the run stays contiguous across the switch back to
   * inline values.
   */
  public static final int ic_update_failure;

  public static final int ic_update_success;

  public static final int ic_withe_circle_image = 0x7f080265;

  public static final int icon_background = 0x7f080266;

  public static final int import_icon = 0x7f080267;

  public static final int light_tab_indicator = 0x7f080268;

  public static final int list_item_background = 0x7f080269;

  public static final int list_item_background_no_ripple = 0x7f08026a;

  public static final int list_item_background_top = 0x7f08026b;

  /**
   * Resumes at 0x7f08026d, leaving 0x7f08026c unused after 0x7f08026b. The run then carries on by
   * one per field up to 0x7f080281.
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
   * Set in the static block to 0x7f080295, with the next field taking 0x7f080296. The inline field
   * just below then takes 0x7f080297.
   */
  public static final int mimi_eq_icon_normal;

  public static final int mimi_eq_icon_open;

  public static final int mimi_eq_icon_triangle = 0x7f080297;

  /**
   * Jumps from 0x7f080297 to 0x7f08031d, leaving 0x31d - 0x297 - 1 = 133 values unnamed. From here
   * the values rise by one per field up to 0x7f080342.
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

  public static final int noise_high_level_progress_bg = 0x7f080344;

  public static final int noise_low_level_progress_bg = 0x7f080346;

  public static final int nothing_input_box_background = 0x7f080349;

  public static final int nothing_input_box_error_background = 0x7f08034a;

  public static final int notification_action_background = 0x7f080357;

  public static final int notification_bg = 0x7f080358;

  public static final int notification_bg_low = 0x7f080359;

  public static final int notification_bg_low_normal = 0x7f08035a;

  public static final int notification_bg_low_pressed = 0x7f08035b;

  public static final int notification_bg_normal = 0x7f08035c;

  public static final int notification_bg_normal_pressed = 0x7f08035d;

  public static final int notification_icon_background = 0x7f08035f;

  public static final int notification_template_icon_bg = 0x7f080360;

  public static final int notification_template_icon_low_bg = 0x7f080361;

  public static final int notification_tile_bg = 0x7f080362;

  public static final int notify_panel_notification_icon_bg = 0x7f080363;

  /**
   * Inline and static-block values alternate here. This pair gets 0x7f080364 and 0x7f080365 from
   * the static block, the inline field after it holds 0x7f080366, and the next pair gets
   * 0x7f080367 and 0x7f080368 again from the static block.
   */
  public static final int option_checked_fix;

  public static final int option_checked_fix_night;

  public static final int option_default = 0x7f080366;

  public static final int option_default_fix;

  public static final int option_default_fix_night;

  /**
   * Four fields in a row set in the static block, to 0x7f080369 through 0x7f08036c. The inline
   * field below then continues at 0x7f08036d.
   */
  public static final int os_alert_dialog_bg;

  public static final int os_back;

  public static final int os_balanced;

  public static final int os_bass;

  public static final int os_btn_bg = 0x7f08036d;

  /**
   * Jumps from 0x7f08036d to 0x7f08038c, a gap of 0x38c - 0x36d - 1 = 30 values.
   */
  public static final int os_download_progress_bg = 0x7f08038c;

  /**
   * Set in the static block to 0x7f08039f, which lies inside the gap between the inline values
   * 0x7f08038c above and 0x7f0803a6 below.
   */
  public static final int os_equalizer_triple_background;

  public static final int os_ic_find_play = 0x7f0803a6;

  public static final int os_ic_find_stop = 0x7f0803a7;

  public static final int os_noise_high_level_progress_bg = 0x7f0803ac;

  public static final int os_noise_low_level_progress_bg = 0x7f0803ad;

  public static final int os_personalised_seek_bar = 0x7f0803b0;

  public static final int os_personalised_seek_bar_thumb = 0x7f0803b1;

  /**
   * Alternates with its neighbours. The static block gives this field 0x7f0803b3, the next field
   * is inline at 0x7f0803b4, the one after gets 0x7f0803b5 from the static block, and the next is
   * inline at 0x7f0803b6.
   */
  public static final int os_play_icon;

  public static final int os_play_small_icon = 0x7f0803b4;

  public static final int os_stop_icon;

  public static final int os_stop_small_icon = 0x7f0803b6;

  public static final int os_switch_thumb = 0x7f0803b7;

  public static final int os_switch_track_bg = 0x7f0803b8;

  public static final int os_tab_indicator = 0x7f0803b9;

  /**
   * Set in the static block to 0x7f0803ba and 0x7f0803bb, between the inline values 0x7f0803b9
   * above and 0x7f0803bc below.
   */
  public static final int os_treble;

  public static final int os_unable_icon;

  public static final int os_unable_small_icon = 0x7f0803bc;

  public static final int os_voice;

  public static final int personalised_seek_bar = 0x7f0803c1;

  public static final int personalised_seek_bar_thumb = 0x7f0803c2;

  public static final int progress_battery = 0x7f0803c7;

  public static final int radar_seek_bar = 0x7f0803c9;

  public static final int radar_seek_bar_thumb = 0x7f0803ca;

  public static final int radar_seek_bar_thumb_focus = 0x7f0803cb;

  public static final int radio_btn_selector = 0x7f0803cc;

  public static final int radio_normal = 0x7f0803cd;

  public static final int radio_selected = 0x7f0803ce;

  public static final int ripple_icon_borderless = 0x7f0803d1;

  public static final int shape_button = 0x7f0803d3;

  public static final int shape_button_red = 0x7f0803d4;

  public static final int share_icon = 0x7f0803d5;

  /**
   * Set in the static block to 0x7f0803d6 through 0x7f0803d8, right after the inline 0x7f0803d5.
   * The next inline field skips 0x7f0803d9 and lands on 0x7f0803da.
   */
  public static final int snack_bar_bg_active;

  public static final int snack_bar_bg_error;

  public static final int snack_bar_bg_normal;

  public static final int sound_switch_close = 0x7f0803da;

  public static final int sound_switch_open = 0x7f0803db;

  public static final int sound_switch_selector = 0x7f0803dc;

  public static final int support_tab_indicator = 0x7f0803e1;

  /**
   * Set in the static block to 0x7f0803e2, followed by the inline 0x7f0803e3. The next two fields
   * get 0x7f0803e4 and 0x7f0803e5 from the static block again.
   */
  public static final int switch_thumb;

  public static final int switch_track = 0x7f0803e3;

  public static final int system_option_checked_fix;

  public static final int system_option_default_fix;

  public static final int tab_indicator = 0x7f0803e6;

  public static final int test_level_drawable = 0x7f0803e7;

  public static final int thumb_checked = 0x7f0803eb;

  public static final int thumb_default = 0x7f0803ec;

  public static final int thumb_padding_checked = 0x7f0803ed;

  public static final int thumb_padding_default = 0x7f0803ee;

  public static final int tooltip_frame_dark = 0x7f0803ef;

  public static final int tooltip_frame_light = 0x7f0803f0;

  public static final int track_checked = 0x7f0803f1;

  public static final int track_default = 0x7f0803f2;

  public static final int user_button_normal = 0x7f0803f3;

  public static final int user_button_selector = 0x7f0803f4;

  public static final int user_button_unable = 0x7f0803f5;

  public static final int user_set_password_normal = 0x7f0803f9;

  public static final int user_set_password_valid = 0x7f0803fa;

  public static final int utils_toast_bg = 0x7f0803fb;

  public static final int verify_code_edit_bg = 0x7f0803fc;

  /**
   * The last three fields get 0x7f0803fd, 0x7f0803fe and 0x7f0803ff from the static block. These
   * are the highest values in the class, one past the inline 0x7f0803fc above.
   */
  public static final int verify_code_edit_bg_error;

  public static final int verify_code_edit_bg_filled;

  public static final int verify_code_edit_bg_normal;

  static {
    // Gives a value to each of the 36 blank finals exactly once, in the same order as their
    // declarations. The language requires a blank static final to be assigned exactly once, so
    // dropping or repeating any line here is a compile error. The block runs once, at class
    // initialization, before any of these fields can be read.
    default_thumb = 0x7f0800d2;

    default_thumb_pressed = 0x7f0800d3;

    equalizer_triple_background = 0x7f080185;

    equalizer_triple_background2 = 0x7f080186;

    error_snack_bg = 0x7f080189;

    error_snack_blue_bg = 0x7f08018a;

    ic_back_black = 0x7f0801ee;

    ic_battery_charged_full = 0x7f0801ef;

    ic_battry_charging = 0x7f0801f3;

    ic_update_failure = 0x7f080263;

    ic_update_success = 0x7f080264;

    mimi_eq_icon_normal = 0x7f080295;

    mimi_eq_icon_open = 0x7f080296;

    option_checked_fix = 0x7f080364;

    option_checked_fix_night = 0x7f080365;

    option_default_fix = 0x7f080367;

    option_default_fix_night = 0x7f080368;

    os_alert_dialog_bg = 0x7f080369;

    os_back = 0x7f08036a;

    os_balanced = 0x7f08036b;

    os_bass = 0x7f08036c;

    os_equalizer_triple_background = 0x7f08039f;

    os_play_icon = 0x7f0803b3;

    os_stop_icon = 0x7f0803b5;

    os_treble = 0x7f0803ba;

    os_unable_icon = 0x7f0803bb;

    os_voice = 0x7f0803bd;

    snack_bar_bg_active = 0x7f0803d6;

    snack_bar_bg_error = 0x7f0803d7;

    snack_bar_bg_normal = 0x7f0803d8;

    switch_thumb = 0x7f0803e2;

    system_option_checked_fix = 0x7f0803e4;

    system_option_default_fix = 0x7f0803e5;

    verify_code_edit_bg_error = 0x7f0803fd;

    verify_code_edit_bg_filled = 0x7f0803fe;

    verify_code_edit_bg_normal = 0x7f0803ff;
  }

  /**
   * Private and empty, so no instance can exist. Every field is read through the class name.
   */
  private R$drawable() {
  }
}
