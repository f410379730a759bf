/*
 * Maps drawable names to fixed int IDs, one public static final int per name, with no methods and
 * no state beyond those constants. Each value follows the Android resource ID layout 0xPPTTEEEE,
 * where PP is the package byte, TT is the type byte and EEEE is the entry index. Every constant
 * here shares package byte 0x7f and type byte 0x08, so only the low 16-bit entry index differs.
 * The values are compile-time constants, so javac copies them into each class that reads them, and
 * a changed value reaches only classes recompiled against it.
 */
package io.mimi.sdk.ux;

/**
 * The class is final and has only static members, so it works as a namespace: callers use
 * R$drawable.name and never an instance. The values rise strictly from top to bottom in the same
 * order as the names sort alphabetically, which is worth keeping in mind when reading or editing
 * the list.
 */
public final class R$drawable {
  /**
   * Worked decode: 0x7f08003a splits into package 0x7f, type 0x08 and entry 0x003a, which is 58.
   * This is the smallest value in the class, and the high byte 0x7f keeps every ID a positive
   * signed int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003a;
  public static final int abc_action_bar_item_background_material = 0x7f08003b;
  public static final int abc_btn_borderless_material = 0x7f08003c;
  public static final int abc_btn_check_material = 0x7f08003d;
  public static final int abc_btn_check_material_anim = 0x7f08003e;
  /**
   * Names that differ only in a numeric suffix, like _000 and _015 here, are still separate IDs
   * that happen to be adjacent (0x7f08003f and 0x7f080040). The suffix is part of the name, not an
   * offset to add to a base ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003f;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080040;
  public static final int abc_btn_colored_material = 0x7f080041;
  public static final int abc_btn_default_mtrl_shape = 0x7f080042;
  public static final int abc_btn_radio_material = 0x7f080043;
  public static final int abc_btn_radio_material_anim = 0x7f080044;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080045;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080046;
  /**
   * Suffixes 00001 and 00012 differ by 11, yet their values 0x7f080047 and 0x7f080048 are only one
   * apart, so a suffix never maps onto an entry index.
   */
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
  /**
   * The three ratingbar entries take consecutive values, 0x7f08006c to 0x7f08006e, in name order
   * only; being neighbours in value implies nothing else about them.
   */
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
  /**
   * Entry numbers are not contiguous: the previous constant ends at entry 0x0088 and this one is
   * at 0x0090, a step of 8. No ID may be derived from a neighbour by adding or subtracting 1.
   */
  public static final int avd_hide_password = 0x7f080090;
  public static final int avd_show_password = 0x7f080091;
  public static final int btn_checkbox_checked_mtrl = 0x7f08009b;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009c;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009d;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009e;
  public static final int btn_radio_off_mtrl = 0x7f08009f;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a0;
  public static final int btn_radio_on_mtrl = 0x7f0800a1;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a2;
  /**
   * Another jump, from entry 0x00a2 to 0x00d4, which is 50 entries, so lookups must use the named
   * constant rather than counting positions in this list.
   */
  public static final int design_fab_background = 0x7f0800d4;
  public static final int design_ic_visibility = 0x7f0800d5;
  public static final int design_ic_visibility_off = 0x7f0800d6;
  public static final int design_password_eye = 0x7f0800d7;
  public static final int design_snackbar_background = 0x7f0800d8;
  /**
   * The step here runs from 0x00d8 to 0x0228, so list position and entry index diverge widely from
   * this point on: the 95th constant in the class holds entry 552.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080228;
  public static final int ic_mtrl_chip_checked_black = 0x7f080229;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08022a;
  public static final int ic_mtrl_chip_close_circle = 0x7f08022b;
  public static final int material_ic_calendar_black_24dp = 0x7f080279;
  public static final int material_ic_clear_black_24dp = 0x7f08027a;
  public static final int material_ic_edit_black_24dp = 0x7f08027b;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08027c;
  /**
   * The left and right variants are not neighbours in value: left is 0x7f08027c and right is
   * 0x7f08027f, three entries apart, so pairing them by arithmetic would pick the wrong entry.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08027f;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080280;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080281;
  /**
   * Constants with the mimi_ prefix run from here, at entry 0x0282, through
   * mimi_volume_adjustment_seekbar_thumb at 0x031c. They keep the rule that alphabetical order
   * equals ascending value, with gaps inside the run such as 0x0286 to 0x0288.
   */
  public static final int mimi_anim_check_drawable = 0x7f080282;
  public static final int mimi_anim_cross_drawable = 0x7f080283;
  public static final int mimi_anim_error_load_drawable = 0x7f080284;
  public static final int mimi_anim_progress_drawable = 0x7f080285;
  public static final int mimi_authentication_button = 0x7f080286;
  public static final int mimi_bg_btn_border = 0x7f080288;
  public static final int mimi_bg_btn_fill = 0x7f080289;
  public static final int mimi_bg_inline_button_fill_grey = 0x7f08028a;
  public static final int mimi_bg_inline_button_fill_primary_tint = 0x7f08028c;
  public static final int mimi_bg_rounded_top = 0x7f08028f;
  public static final int mimi_circular_checkbox = 0x7f080293;
  public static final int mimi_degraded_primary_background = 0x7f080294;
  /**
   * Each state variant has its own ID: fill, fill_default and fill_disabled here, and the three
   * outline ones below. Code that swaps a drawable for a state must pick the matching constant,
   * since none is a flag or an offset of another.
   */
  public static final int mimi_hear_button_fill = 0x7f080298;
  public static final int mimi_hear_button_fill_default = 0x7f080299;
  public static final int mimi_hear_button_fill_disabled = 0x7f08029a;
  public static final int mimi_hear_button_outline = 0x7f08029b;
  public static final int mimi_hear_button_outline_default = 0x7f08029c;
  public static final int mimi_hear_button_outline_disabled = 0x7f08029d;
  public static final int mimi_ic_account = 0x7f08029e;
  public static final int mimi_ic_android_back_button = 0x7f0802a1;
  public static final int mimi_ic_baseline_assignment_turned_in_24_px = 0x7f0802a4;
  public static final int mimi_ic_baseline_devices_24_px = 0x7f0802a6;
  public static final int mimi_ic_baseline_lock_24_px = 0x7f0802a8;
  public static final int mimi_ic_baseline_pause_24_px = 0x7f0802a9;
  public static final int mimi_ic_baseline_play_arrow_24_px = 0x7f0802aa;
  public static final int mimi_ic_bluetooth = 0x7f0802ab;
  public static final int mimi_ic_btn_cross = 0x7f0802ad;
  public static final int mimi_ic_btn_tick = 0x7f0802af;
  public static final int mimi_ic_check = 0x7f0802b3;
  public static final int mimi_ic_chevron_right = 0x7f0802b4;
  public static final int mimi_ic_circle = 0x7f0802b5;
  public static final int mimi_ic_circle_microphone = 0x7f0802b6;
  public static final int mimi_ic_circular_cb_checked = 0x7f0802b7;
  public static final int mimi_ic_circular_cb_unchecked = 0x7f0802b8;
  public static final int mimi_ic_close = 0x7f0802b9;
  /**
   * The five results entries occupy consecutive values 0x7f0802bb to 0x7f0802bf, ordered by name
   * alone, so their numeric order carries no ranking.
   */
  public static final int mimi_ic_ct_results_average = 0x7f0802bb;
  public static final int mimi_ic_ct_results_excellent = 0x7f0802bc;
  public static final int mimi_ic_ct_results_good = 0x7f0802bd;
  public static final int mimi_ic_ct_results_impaired = 0x7f0802be;
  public static final int mimi_ic_ct_results_limited = 0x7f0802bf;
  public static final int mimi_ic_email = 0x7f0802c0;
  public static final int mimi_ic_headset_check = 0x7f0802c2;
  public static final int mimi_ic_headset_connected = 0x7f0802c3;
  public static final int mimi_ic_headset_disconnect = 0x7f0802c4;
  public static final int mimi_ic_less_vol_icon = 0x7f0802c9;
  public static final int mimi_ic_microphone = 0x7f0802cb;
  public static final int mimi_ic_mimi_logo = 0x7f0802cc;
  public static final int mimi_ic_more_vol_icon = 0x7f0802cd;
  public static final int mimi_ic_pause_toolbar = 0x7f0802ce;
  public static final int mimi_ic_skip_toolbar = 0x7f0802d8;
  public static final int mimi_ic_small_check = 0x7f0802d9;
  public static final int mimi_ic_small_exit_squared = 0x7f0802da;
  public static final int mimi_ic_waveform_logo = 0x7f0802e2;
  public static final int mimi_inline_button_fill = 0x7f0802e4;
  public static final int mimi_inline_button_outline = 0x7f0802e5;
  public static final int mimi_main_button_fill = 0x7f0802e6;
  public static final int mimi_main_button_fill_disabled = 0x7f0802e7;
  /**
   * The selector ID 0x7f0802e8 directly follows the fill and fill_disabled IDs but is a separate
   * entry. The same three-step pattern repeats for the outline trio at 0x02e9 to 0x02eb.
   */
  public static final int mimi_main_button_fill_selector = 0x7f0802e8;
  public static final int mimi_main_button_outline = 0x7f0802e9;
  public static final int mimi_main_button_outline_disabled = 0x7f0802ea;
  public static final int mimi_main_button_outline_selector = 0x7f0802eb;
  public static final int mimi_password_toggle = 0x7f0802f6;
  /**
   * The four scrubber control states (disabled, focused, normal, pressed) take consecutive entries
   * 0x02ff to 0x0302 in name order, not in any order of state.
   */
  public static final int mimi_scrubber_control_disabled_holo = 0x7f0802ff;
  public static final int mimi_scrubber_control_focused_holo = 0x7f080300;
  public static final int mimi_scrubber_control_normal_holo = 0x7f080301;
  public static final int mimi_scrubber_control_pressed_holo = 0x7f080302;
  public static final int mimi_seek_arc_control_selector = 0x7f080303;
  public static final int mimi_seekbar_background = 0x7f080304;
  public static final int mimi_seekbar_thumb = 0x7f080306;
  public static final int mimi_seekbar_troubleshoot_thumb = 0x7f080307;
  public static final int mimi_selectable_button_outline_selector = 0x7f080308;
  public static final int mimi_selectable_card_outline_selector = 0x7f080309;
  public static final int mimi_skeleton = 0x7f08030d;
  public static final int mimi_skeleton_circle = 0x7f08030e;
  public static final int mimi_tab_indicator_dot_default = 0x7f080313;
  public static final int mimi_tab_indicator_dot_selected = 0x7f080314;
  public static final int mimi_tab_indicator_selector = 0x7f080315;
  public static final int mimi_toggle_btn_ic = 0x7f080316;
  public static final int mimi_volume_adjustment_seekbar_thumb = 0x7f08031c;
  /**
   * After the last mimi_ entry at 0x031c, the values resume at 0x0328, a step of 12 entries.
   */
  public static final int mtrl_dialog_background = 0x7f080328;
  public static final int mtrl_dropdown_arrow = 0x7f080329;
  public static final int mtrl_ic_arrow_drop_down = 0x7f08032a;
  public static final int mtrl_ic_arrow_drop_up = 0x7f08032b;
  public static final int mtrl_ic_cancel = 0x7f08032c;
  public static final int mtrl_ic_error = 0x7f080330;
  public static final int mtrl_popupmenu_background = 0x7f080333;
  public static final int mtrl_tabs_default_indicator = 0x7f080341;
  public static final int navigation_empty_icon = 0x7f080342;
  /**
   * The step from navigation_empty_icon at 0x0342 to this entry at 0x0357 is 21 entries.
   */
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
   * A gap of 140 entries, from 0x0363 to 0x03ef, comes before the last two constants.
   * tooltip_frame_light at 0x7f0803f0, entry 1008, is the highest value in the class.
   */
  public static final int tooltip_frame_dark = 0x7f0803ef;
  public static final int tooltip_frame_light = 0x7f0803f0;

  /**
   * The private constructor, together with final, blocks instantiation and subclassing from
   * outside, so the class only ever acts as a holder of its constants.
   */
  private R$drawable() {}
}
