/*
 * Holds one named int id for each drawable name, as static fields of a single final class that is
 * never instantiated. Most fields get their value from an initialiser on the declaration and are
 * compile-time constants. Fifty-two fields are declared blank and get their value in the static
 * block at the end, which runs when the class is first initialised. Within each group, the values
 * rise as the list goes down. The ids from the static block fall into the numeric gaps left
 * between the initialised fields.
 */
package com.taltato.ear.two;

/**
 * Final, with only a private constructor, so the class cannot be subclassed or instantiated and
 * exists only to hold its static fields. Callers read members as static references, for example
 * R$drawable.app_icon. Reading a field that has an initialiser does not by itself start class
 * initialisation, because the compiler substitutes the literal. Reading any of the 52 blank fields
 * does start it, and that runs the static block once.
 */
public final class R$drawable {
  /**
   * First and lowest of the initialised ids at 0x7f08003a. Because this field is a compile-time
   * constant, any class compiled against it stores the literal rather than a reference to this
   * field. If the number is changed here, classes compiled earlier keep the old number until they
   * are recompiled. The same holds for every field below that has an initialiser.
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

  /**
   * The two abc_btn_switch_to_on_mtrl_ entries take the consecutive ids 0x7f080047 and 0x7f080048.
   * The numeric suffixes are simply part of the names and have no bearing on the values.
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
   * abc_vector_test, at 0x7f080088, is the last of the abc_ run. The run is contiguous from
   * 0x7f08003a, so it spans 0x88 - 0x3a + 1 = 79 ids, one for each abc_ field declared above.
   */
  public static final int abc_vector_test = 0x7f080088;

  /**
   * The app-level names continue the numbering with no break: 0x7f080089 follows abc_vector_test
   * directly, and the ids run on to avd_show_password at 0x7f080091.
   */
  public static final int actionbar_more = 0x7f080089;

  public static final int app_icon = 0x7f08008a;

  public static final int app_icon_background = 0x7f08008b;

  public static final int app_icon_foreground = 0x7f08008c;

  public static final int app_icon_monochrome = 0x7f08008d;

  public static final int app_splash_icon_light = 0x7f08008e;

  public static final int app_splash_icon_night = 0x7f08008f;

  public static final int avd_hide_password = 0x7f080090;

  public static final int avd_show_password = 0x7f080091;

  /**
   * The values jump here from 0x7f080091 to 0x7f08009b, so no field in this class holds 0x7f080092
   * through 0x7f08009a. A new entry must still use an id that no other field here already holds,
   * because two names with one int could not be told apart by any code that compares ids.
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
   * The btn_ run ends at 0x7f0800a2 and this entry resumes at 0x7f0800a7. Values 0x7f0800a3 to
   * 0x7f0800a6 belong to no field shown here.
   */
  public static final int compat_splash_screen = 0x7f0800a7;

  public static final int compat_splash_screen_no_icon_background = 0x7f0800a8;

  public static final int control_ic_index_double_tap_hold;

  /**
   * Through control_ic_index_two_sub, these eight names are also blank. They are assigned
   * 0x7f0800ad to 0x7f0800b4, one apiece and in the same order as declared, in the static block.
   */
  public static final int control_ic_index_double_tap_hold_sub;

  /**
   * Because these control_ic_index_ fields are not constant expressions, they cannot be used as
   * case labels in a switch or as annotation values. Code that needs to branch on them must
   * compare them at run time, for example with if/else.
   */
  public static final int control_ic_index_one;

  public static final int control_ic_index_tap_hold;

  public static final int control_ic_index_tap_hold_sub;

  public static final int control_ic_index_three;

  public static final int control_ic_index_three_sub;

  public static final int control_ic_index_two;

  public static final int control_ic_index_two_sub;

  /**
   * Shares the control_ prefix but keeps a plain initialiser. Its 0x7f0800b5 sits directly after
   * 0x7f0800b4, the last id the static block gives to control_ic_index_two_sub. So, within one
   * prefix group, constant and blank fields sit side by side in a single numeric sequence.
   */
  public static final int control_ic_slide_on_system = 0x7f0800b5;

  public static final int debug_icon;

  /**
   * The default_ entries take 0x7f0800cb to 0x7f0800d3 without a break. The design_ and detail_
   * entries then carry the sequence on to 0x7f0800d9.
   */
  public static final int default_double_ear = 0x7f0800cb;

  public static final int default_ear_control_left_select = 0x7f0800cc;

  public static final int default_ear_control_left_unselect = 0x7f0800cd;

  public static final int default_ear_control_right_select = 0x7f0800ce;

  public static final int default_ear_control_right_unselect = 0x7f0800cf;

  public static final int default_ear_left = 0x7f0800d0;

  public static final int default_ear_right = 0x7f0800d1;

  public static final int default_thumb = 0x7f0800d2;

  public static final int default_thumb_pressed = 0x7f0800d3;

  public static final int design_fab_background = 0x7f0800d4;

  public static final int design_ic_visibility = 0x7f0800d5;

  public static final int design_ic_visibility_off = 0x7f0800d6;

  public static final int design_password_eye = 0x7f0800d7;

  public static final int design_snackbar_background = 0x7f0800d8;

  public static final int detail_arrow_right = 0x7f0800d9;

  /**
   * The id here is 0x7f0800db, so 0x7f0800da is skipped after detail_arrow_right (0x7f0800d9).
   * download_progress_down_bg then takes the next value, 0x7f0800dc.
   */
  public static final int download_progress_bg = 0x7f0800db;

  public static final int download_progress_down_bg = 0x7f0800dc;

  public static final int ear2_black_widget_left;

  public static final int ear2_black_widget_right;

  public static final int ear2_widget_left;

  public static final int ear2_widget_right;

  /**
   * The constant ear_default_ entries take 0x7f0800ed to 0x7f0800f2. That leaves 0x7f0800e5 to
   * 0x7f0800ec between the last ear2_ widget id and this one.
   */
  public static final int ear_default_case_1x = 0x7f0800ed;

  public static final int ear_default_case_2x = 0x7f0800ee;

  public static final int ear_default_case_3x = 0x7f0800ef;

  public static final int ear_default_left = 0x7f0800f0;

  public static final int ear_default_right = 0x7f0800f1;

  public static final int ear_default_small_icon = 0x7f0800f2;

  /**
   * The ear_os_ entries jump to 0x7f080119. No field here holds 0x7f0800f3 through 0x7f080118, so
   * after ear_default_small_icon the numbering has a gap of 0x118 - 0xf3 + 1 = 38 values.
   */
  public static final int ear_os_default_case = 0x7f080119;

  public static final int ear_os_default_disconnected = 0x7f08011a;

  public static final int ear_os_default_left = 0x7f08011b;

  public static final int ear_os_default_right = 0x7f08011c;

  public static final int ear_support_default_1x = 0x7f080137;

  public static final int ear_support_default_2x = 0x7f080138;

  public static final int ear_support_default_3x = 0x7f080139;

  /**
   * ear_two_black_left, ear_two_black_right and ear_two_case are blank. They get 0x7f08013a,
   * 0x7f08013b and 0x7f08013c in the static block. The constant ear_two_control_ic_arrow_right
   * then continues at 0x7f08013d.
   */
  public static final int ear_two_black_left;

  public static final int ear_two_black_right;

  public static final int ear_two_case;

  public static final int ear_two_control_ic_arrow_right = 0x7f08013d;

  public static final int ear_two_eq_filter_bg = 0x7f08013e;

  public static final int ear_two_eq_filter_close = 0x7f08013f;

  public static final int ear_two_eq_filter_dialog_bg = 0x7f080140;

  public static final int ear_two_eq_filter_type_back = 0x7f080141;

  public static final int ear_two_eq_filter_type_normal = 0x7f080142;

  public static final int ear_two_eq_filter_type_selected = 0x7f080143;

  public static final int ear_two_eq_filter_type_selector = 0x7f080144;

  public static final int ear_two_eq_fliter_more = 0x7f080145;

  public static final int ear_two_eq_seek_bar_bg = 0x7f080146;

  public static final int ear_two_eq_seek_bar_thumb = 0x7f080147;

  public static final int ear_two_fit_test_left = 0x7f080148;

  public static final int ear_two_fit_test_right = 0x7f080149;

  public static final int ear_two_help_image;

  public static final int ear_two_home_noise_cancellation = 0x7f08014b;

  public static final int ear_two_ic_assistant = 0x7f08014c;

  public static final int ear_two_ic_dot_1 = 0x7f08014d;

  public static final int ear_two_ic_dot_2 = 0x7f08014e;

  public static final int ear_two_ic_dot_3 = 0x7f08014f;

  public static final int ear_two_ic_dot_4 = 0x7f080150;

  public static final int ear_two_ic_double_skip = 0x7f080151;

  public static final int ear_two_ic_left_red_arrow = 0x7f080152;

  public static final int ear_two_ic_right_red_arrow = 0x7f080153;

  public static final int ear_two_ic_single_answer = 0x7f080154;

  public static final int ear_two_ic_single_play = 0x7f080155;

  public static final int ear_two_ic_triple_back = 0x7f080156;

  public static final int ear_two_left;

  public static final int ear_two_noise_shape_noise = 0x7f080158;

  public static final int ear_two_noise_shape_noise_indicator = 0x7f080159;

  public static final int ear_two_personalised_progress = 0x7f08015a;

  public static final int ear_two_right;

  public static final int ear_two_sound_ic_eq_item_selector = 0x7f08015c;

  public static final int ear_widget_1x = 0x7f08015d;

  public static final int ear_widget_2x = 0x7f08015e;

  public static final int ear_widget_3x = 0x7f08015f;

  public static final int ear_widget_disconnect_icon;

  public static final int eq_gain_add_icon = 0x7f080163;

  public static final int eq_gain_sub_icon = 0x7f080164;

  public static final int eq_guide1 = 0x7f080165;

  public static final int eq_guide2 = 0x7f080166;

  public static final int eq_guide3 = 0x7f080167;

  public static final int eq_guide4 = 0x7f080168;

  public static final int eq_guide5 = 0x7f080169;

  /**
   * The undo and redo pair take 0x7f08016b and 0x7f08016a. So, in number, redo comes one below
   * undo, following the declaration order.
   */
  public static final int eq_history_redo = 0x7f08016a;

  public static final int eq_history_undo = 0x7f08016b;

  public static final int eq_icon_triangle = 0x7f08016c;

  public static final int eq_profile_current = 0x7f08016d;

  public static final int eq_profile_normal = 0x7f08016e;

  public static final int eq_profile_normal_change = 0x7f08016f;

  public static final int eq_profile_select = 0x7f080170;

  /**
   * The eight eq_share_ style entries run from 0x7f080171 to 0x7f080178 in declaration order.
   * There is no gap, so code that steps through them by adding to an id would land on each in
   * turn. Any code that does so must change if an entry is inserted or removed.
   */
  public static final int eq_share_classical_style_bg = 0x7f080171;

  public static final int eq_share_electronic_style_bg = 0x7f080172;

  public static final int eq_share_hip_hop_style_bg = 0x7f080173;

  public static final int eq_share_jazz_style_bg = 0x7f080174;

  public static final int eq_share_metal_style_bg = 0x7f080175;

  public static final int eq_share_pop_style_bg = 0x7f080176;

  public static final int eq_share_rock_style_bg = 0x7f080177;

  public static final int eq_share_soul_style_bg = 0x7f080178;

  /**
   * The sylano_ names sit in the numbering between eq_share_soul_style_bg (0x7f080178) and
   * equalizer_balanced (0x7f08017d), taking 0x7f080179 to 0x7f08017c. So the ids follow the
   * position of each declaration rather than the alphabetical order of the names.
   */
  public static final int sylano_add = 0x7f080179;

  public static final int sylano_delete = 0x7f08017a;

  public static final int sylano_down = 0x7f08017b;

  public static final int sylano_edit = 0x7f08017c;

  public static final int equalizer_balanced = 0x7f08017d;

  public static final int equalizer_bass = 0x7f08017e;

  public static final int equalizer_button_normal = 0x7f08017f;

  public static final int equalizer_button_selector = 0x7f080180;

  public static final int equalizer_circle_bg = 0x7f080181;

  public static final int equalizer_reset_bg = 0x7f080182;

  public static final int equalizer_tab_selector = 0x7f080183;

  public static final int equalizer_treble = 0x7f080184;

  public static final int equalizer_triple_background = 0x7f080185;

  public static final int equalizer_triple_background2 = 0x7f080186;

  public static final int equalizer_voice = 0x7f080187;

  /**
   * equlizer_button_unable keeps its spelling as a field name. Anything that refers to it, whether
   * by field or by name string, must use that exact spelling. Its id 0x7f080188 follows directly
   * after equalizer_voice.
   */
  public static final int equlizer_button_unable = 0x7f080188;

  public static final int error_snack_bg = 0x7f080189;

  public static final int error_snack_blue_bg = 0x7f08018a;

  /**
   * The exo_ entries form the longest contiguous run, 0x7f08018b through 0x7f0801d9. That is 0x1d9
   * - 0x18b + 1 = 79 ids, and no field inside the run is blank.
   */
  public static final int exo_controls_fastforward = 0x7f08018b;

  public static final int exo_controls_fullscreen_enter = 0x7f08018c;

  public static final int exo_controls_fullscreen_exit = 0x7f08018d;

  public static final int exo_controls_next = 0x7f08018e;

  public static final int exo_controls_pause = 0x7f08018f;

  public static final int exo_controls_play = 0x7f080190;

  public static final int exo_controls_previous = 0x7f080191;

  public static final int exo_controls_repeat_all = 0x7f080192;

  public static final int exo_controls_repeat_off = 0x7f080193;

  public static final int exo_controls_repeat_one = 0x7f080194;

  public static final int exo_controls_rewind = 0x7f080195;

  public static final int exo_controls_shuffle_off = 0x7f080196;

  public static final int exo_controls_shuffle_on = 0x7f080197;

  public static final int exo_controls_vr = 0x7f080198;

  public static final int exo_edit_mode_logo = 0x7f080199;

  public static final int exo_ic_audiotrack = 0x7f08019a;

  public static final int exo_ic_check = 0x7f08019b;

  public static final int exo_ic_chevron_left = 0x7f08019c;

  public static final int exo_ic_chevron_right = 0x7f08019d;

  public static final int exo_ic_default_album_image = 0x7f08019e;

  public static final int exo_ic_forward = 0x7f08019f;

  public static final int exo_ic_fullscreen_enter = 0x7f0801a0;

  public static final int exo_ic_fullscreen_exit = 0x7f0801a1;

  public static final int exo_ic_pause_circle_filled = 0x7f0801a2;

  public static final int exo_ic_play_circle_filled = 0x7f0801a3;

  public static final int exo_ic_rewind = 0x7f0801a4;

  public static final int exo_ic_settings = 0x7f0801a5;

  public static final int exo_ic_skip_next = 0x7f0801a6;

  public static final int exo_ic_skip_previous = 0x7f0801a7;

  public static final int exo_ic_speed = 0x7f0801a8;

  public static final int exo_ic_subtitle_off = 0x7f0801a9;

  public static final int exo_ic_subtitle_on = 0x7f0801aa;

  public static final int exo_icon_circular_play = 0x7f0801ab;

  public static final int exo_icon_fastforward = 0x7f0801ac;

  public static final int exo_icon_fullscreen_enter = 0x7f0801ad;

  public static final int exo_icon_fullscreen_exit = 0x7f0801ae;

  public static final int exo_icon_next = 0x7f0801af;

  public static final int exo_icon_pause = 0x7f0801b0;

  public static final int exo_icon_play = 0x7f0801b1;

  public static final int exo_icon_previous = 0x7f0801b2;

  public static final int exo_icon_repeat_all = 0x7f0801b3;

  public static final int exo_icon_repeat_off = 0x7f0801b4;

  public static final int exo_icon_repeat_one = 0x7f0801b5;

  public static final int exo_icon_rewind = 0x7f0801b6;

  public static final int exo_icon_shuffle_off = 0x7f0801b7;

  public static final int exo_icon_shuffle_on = 0x7f0801b8;

  public static final int exo_icon_stop = 0x7f0801b9;

  public static final int exo_icon_vr = 0x7f0801ba;

  public static final int exo_notification_fastforward = 0x7f0801bb;

  public static final int exo_notification_next = 0x7f0801bc;

  public static final int exo_notification_pause = 0x7f0801bd;

  public static final int exo_notification_play = 0x7f0801be;

  public static final int exo_notification_previous = 0x7f0801bf;

  public static final int exo_notification_rewind = 0x7f0801c0;

  public static final int exo_notification_small_icon = 0x7f0801c1;

  public static final int exo_notification_stop = 0x7f0801c2;

  public static final int exo_rounded_rectangle = 0x7f0801c3;

  public static final int exo_styled_controls_audiotrack = 0x7f0801c4;

  public static final int exo_styled_controls_check = 0x7f0801c5;

  public static final int exo_styled_controls_fastforward = 0x7f0801c6;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0801c7;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0801c8;

  public static final int exo_styled_controls_next = 0x7f0801c9;

  public static final int exo_styled_controls_overflow_hide = 0x7f0801ca;

  public static final int exo_styled_controls_overflow_show = 0x7f0801cb;

  public static final int exo_styled_controls_pause = 0x7f0801cc;

  public static final int exo_styled_controls_play = 0x7f0801cd;

  public static final int exo_styled_controls_previous = 0x7f0801ce;

  public static final int exo_styled_controls_repeat_all = 0x7f0801cf;

  public static final int exo_styled_controls_repeat_off = 0x7f0801d0;

  public static final int exo_styled_controls_repeat_one = 0x7f0801d1;

  public static final int exo_styled_controls_rewind = 0x7f0801d2;

  public static final int exo_styled_controls_settings = 0x7f0801d3;

  public static final int exo_styled_controls_shuffle_off = 0x7f0801d4;

  public static final int exo_styled_controls_shuffle_on = 0x7f0801d5;

  public static final int exo_styled_controls_speed = 0x7f0801d6;

  public static final int exo_styled_controls_subtitle_off = 0x7f0801d7;

  public static final int exo_styled_controls_subtitle_on = 0x7f0801d8;

  public static final int exo_styled_controls_vr = 0x7f0801d9;

  /**
   * The numbering resumes at 0x7f0801e6 after the last exo_styled_controls_ id (0x7f0801d9). So
   * 0x7f0801da to 0x7f0801e5 are held by no field here.
   */
  public static final int find_ear_bottom_warning = 0x7f0801e6;

  public static final int firmware_red_point = 0x7f0801e7;

  public static final int ic_add_device = 0x7f0801e8;

  public static final int ic_anc_input_view = 0x7f0801eb;

  public static final int ic_arrow_back_black_24 = 0x7f0801ec;

  public static final int ic_arrow_down_24dp = 0x7f0801ed;

  public static final int ic_back_black = 0x7f0801ee;

  /**
   * ic_battery_charged_full is 0x7f0801ef and the next entry, ic_battry_charging, is 0x7f0801f3.
   * The field names are kept exactly as spelled, and 0x7f0801f0 to 0x7f0801f2 are skipped.
   */
  public static final int ic_battery_charged_full = 0x7f0801ef;

  public static final int ic_battry_charging = 0x7f0801f3;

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

  public static final int ic_device_dual_connect_state;

  public static final int ic_device_dual_disconnect_state;

  public static final int ic_ear_bg_image = 0x7f080206;

  /**
   * Blank, and assigned 0x7f080207. In this ic_ear_fit_ run, the constant and blank fields
   * alternate in number: fail 0x207, red 0x208, success 0x209 (blank) and white 0x20a.
   */
  public static final int ic_ear_fit_test_fail;

  public static final int ic_ear_fit_test_red = 0x7f080208;

  public static final int ic_ear_fit_test_success;

  public static final int ic_ear_fit_white = 0x7f08020a;

  public static final int ic_ear_home_noise = 0x7f08020b;

  public static final int ic_ear_one_find_play = 0x7f08020c;

  public static final int ic_ear_one_find_stop = 0x7f08020d;

  public static final int ic_edit_setting = 0x7f080214;

  /**
   * ic_find_play and ic_find_stop are blank, set to 0x7f080217 and 0x7f080218. The constant
   * ic_fit_noise_cancellation follows at 0x7f080219.
   */
  public static final int ic_find_play;

  public static final int ic_find_stop;

  public static final int ic_fit_noise_cancellation = 0x7f080219;

  public static final int ic_fit_voice_quality = 0x7f08021a;

  /**
   * The four ic_guide_ images and ic_init_fit are blank. They are assigned 0x7f08021b to
   * 0x7f08021f, in the order declared, and ic_keyboard_black_24dp picks up at 0x7f080220.
   */
  public static final int ic_guide1_image;

  public static final int ic_guide2_image;

  public static final int ic_guide3_image;

  public static final int ic_guide4_image;

  public static final int ic_init_fit;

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

  public static final int ic_noise_off_selector;

  public static final int ic_noise_on = 0x7f080235;

  public static final int ic_noise_on_level_normal = 0x7f080236;

  public static final int ic_noise_on_level_selected = 0x7f080237;

  public static final int ic_noise_on_level_selector = 0x7f080238;

  public static final int ic_noise_on_normal = 0x7f080239;

  public static final int ic_noise_on_selector;

  /**
   * The ic_noise_trans_ pair take 0x7f08023e and 0x7f08023f, after ic_noise_on_selector's
   * 0x7f08023a. No field here holds 0x7f08023b to 0x7f08023d.
   */
  public static final int ic_noise_trans = 0x7f08023e;

  public static final int ic_noise_trans_normal = 0x7f08023f;

  public static final int ic_noise_trans_selector;

  public static final int ic_os_earbuds_on = 0x7f080244;

  public static final int ic_os_fit_fail_state;

  public static final int ic_os_fit_init_state;

  public static final int ic_os_fit_success_state;

  public static final int ic_os_phone_disabled = 0x7f080248;

  public static final int ic_os_voice_over_off = 0x7f080249;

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

  public static final int ic_update_failure = 0x7f080263;

  public static final int ic_update_success = 0x7f080264;

  public static final int ic_withe_circle_image = 0x7f080265;

  public static final int icon_background = 0x7f080266;

  public static final int import_icon = 0x7f080267;

  public static final int light_tab_indicator = 0x7f080268;

  public static final int list_item_background = 0x7f080269;

  public static final int list_item_background_no_ripple = 0x7f08026a;

  public static final int list_item_background_top = 0x7f08026b;

  public static final int log_feedback_progress = 0x7f08026c;

  /**
   * The m3_ entries run unbroken from 0x7f08026d to 0x7f080277, and the material_ entries continue
   * directly from 0x7f080278 to 0x7f080281.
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
   * The mimi_ entries cover 0x7f080282 through 0x7f08031c with no gaps and no blank fields, so
   * each of them is a compile-time constant.
   */
  public static final int mimi_anim_check_drawable = 0x7f080282;

  public static final int mimi_anim_cross_drawable = 0x7f080283;

  public static final int mimi_anim_error_load_drawable = 0x7f080284;

  public static final int mimi_anim_progress_drawable = 0x7f080285;

  public static final int mimi_authentication_button = 0x7f080286;

  public static final int mimi_back_close = 0x7f080287;

  public static final int mimi_bg_btn_border = 0x7f080288;

  public static final int mimi_bg_btn_fill = 0x7f080289;

  public static final int mimi_bg_inline_button_fill_grey = 0x7f08028a;

  public static final int mimi_bg_inline_button_fill_no_corners = 0x7f08028b;

  public static final int mimi_bg_inline_button_fill_primary_tint = 0x7f08028c;

  public static final int mimi_bg_number_circle = 0x7f08028d;

  public static final int mimi_bg_progress = 0x7f08028e;

  public static final int mimi_bg_rounded_top = 0x7f08028f;

  public static final int mimi_bg_toggle = 0x7f080290;

  public static final int mimi_bg_toggle_off = 0x7f080291;

  public static final int mimi_bg_toggle_on = 0x7f080292;

  public static final int mimi_circular_checkbox = 0x7f080293;

  public static final int mimi_degraded_primary_background = 0x7f080294;

  public static final int mimi_eq_icon_normal = 0x7f080295;

  public static final int mimi_eq_icon_open = 0x7f080296;

  public static final int mimi_eq_icon_triangle = 0x7f080297;

  public static final int mimi_hear_button_fill = 0x7f080298;

  public static final int mimi_hear_button_fill_default = 0x7f080299;

  public static final int mimi_hear_button_fill_disabled = 0x7f08029a;

  public static final int mimi_hear_button_outline = 0x7f08029b;

  public static final int mimi_hear_button_outline_default = 0x7f08029c;

  public static final int mimi_hear_button_outline_disabled = 0x7f08029d;

  public static final int mimi_ic_account = 0x7f08029e;

  public static final int mimi_ic_alert = 0x7f08029f;

  public static final int mimi_ic_anc = 0x7f0802a0;

  public static final int mimi_ic_android_back_button = 0x7f0802a1;

  public static final int mimi_ic_back = 0x7f0802a2;

  public static final int mimi_ic_baseline_assignment_turned_in = 0x7f0802a3;

  public static final int mimi_ic_baseline_assignment_turned_in_24_px = 0x7f0802a4;

  public static final int mimi_ic_baseline_devices = 0x7f0802a5;

  public static final int mimi_ic_baseline_devices_24_px = 0x7f0802a6;

  public static final int mimi_ic_baseline_lock = 0x7f0802a7;

  public static final int mimi_ic_baseline_lock_24_px = 0x7f0802a8;

  public static final int mimi_ic_baseline_pause_24_px = 0x7f0802a9;

  public static final int mimi_ic_baseline_play_arrow_24_px = 0x7f0802aa;

  public static final int mimi_ic_bluetooth = 0x7f0802ab;

  public static final int mimi_ic_btn_circle_empty = 0x7f0802ac;

  public static final int mimi_ic_btn_cross = 0x7f0802ad;

  public static final int mimi_ic_btn_sign_out = 0x7f0802ae;

  public static final int mimi_ic_btn_tick = 0x7f0802af;

  public static final int mimi_ic_btn_x = 0x7f0802b0;

  public static final int mimi_ic_bubble_selected = 0x7f0802b1;

  public static final int mimi_ic_bulletlist_dot = 0x7f0802b2;

  public static final int mimi_ic_check = 0x7f0802b3;

  public static final int mimi_ic_chevron_right = 0x7f0802b4;

  public static final int mimi_ic_circle = 0x7f0802b5;

  public static final int mimi_ic_circle_microphone = 0x7f0802b6;

  public static final int mimi_ic_circular_cb_checked = 0x7f0802b7;

  public static final int mimi_ic_circular_cb_unchecked = 0x7f0802b8;

  public static final int mimi_ic_close = 0x7f0802b9;

  public static final int mimi_ic_connect_device = 0x7f0802ba;

  public static final int mimi_ic_ct_results_average = 0x7f0802bb;

  public static final int mimi_ic_ct_results_excellent = 0x7f0802bc;

  public static final int mimi_ic_ct_results_good = 0x7f0802bd;

  public static final int mimi_ic_ct_results_impaired = 0x7f0802be;

  public static final int mimi_ic_ct_results_limited = 0x7f0802bf;

  public static final int mimi_ic_email = 0x7f0802c0;

  public static final int mimi_ic_failed_load_headphones = 0x7f0802c1;

  public static final int mimi_ic_headset_check = 0x7f0802c2;

  public static final int mimi_ic_headset_connected = 0x7f0802c3;

  public static final int mimi_ic_headset_disconnect = 0x7f0802c4;

  public static final int mimi_ic_help = 0x7f0802c5;

  public static final int mimi_ic_icon_small_redo = 0x7f0802c6;

  public static final int mimi_ic_info = 0x7f0802c7;

  public static final int mimi_ic_introduction = 0x7f0802c8;

  public static final int mimi_ic_less_vol_icon = 0x7f0802c9;

  public static final int mimi_ic_logo_tagline = 0x7f0802ca;

  public static final int mimi_ic_microphone = 0x7f0802cb;

  public static final int mimi_ic_mimi_logo = 0x7f0802cc;

  public static final int mimi_ic_more_vol_icon = 0x7f0802cd;

  public static final int mimi_ic_pause_toolbar = 0x7f0802ce;

  public static final int mimi_ic_recom = 0x7f0802cf;

  public static final int mimi_ic_recom_selected = 0x7f0802d0;

  public static final int mimi_ic_recom_unselected = 0x7f0802d1;

  public static final int mimi_ic_reload = 0x7f0802d2;

  public static final int mimi_ic_rich = 0x7f0802d3;

  public static final int mimi_ic_rich_selected = 0x7f0802d4;

  public static final int mimi_ic_rich_unselected = 0x7f0802d5;

  public static final int mimi_ic_signal_selected = 0x7f0802d6;

  public static final int mimi_ic_silent = 0x7f0802d7;

  public static final int mimi_ic_skip_toolbar = 0x7f0802d8;

  public static final int mimi_ic_small_check = 0x7f0802d9;

  public static final int mimi_ic_small_exit_squared = 0x7f0802da;

  public static final int mimi_ic_small_headphones = 0x7f0802db;

  public static final int mimi_ic_small_media_pause = 0x7f0802dc;

  public static final int mimi_ic_small_media_play = 0x7f0802dd;

  public static final int mimi_ic_small_noise_on = 0x7f0802de;

  public static final int mimi_ic_soft = 0x7f0802df;

  public static final int mimi_ic_soft_selected = 0x7f0802e0;

  public static final int mimi_ic_soft_unselected = 0x7f0802e1;

  public static final int mimi_ic_waveform_logo = 0x7f0802e2;

  public static final int mimi_img_quiet_environment = 0x7f0802e3;

  public static final int mimi_inline_button_fill = 0x7f0802e4;

  public static final int mimi_inline_button_outline = 0x7f0802e5;

  public static final int mimi_main_button_fill = 0x7f0802e6;

  public static final int mimi_main_button_fill_disabled = 0x7f0802e7;

  public static final int mimi_main_button_fill_selector = 0x7f0802e8;

  public static final int mimi_main_button_outline = 0x7f0802e9;

  public static final int mimi_main_button_outline_disabled = 0x7f0802ea;

  public static final int mimi_main_button_outline_selector = 0x7f0802eb;

  public static final int mimi_mt_bubble_large = 0x7f0802ec;

  public static final int mimi_mt_bubble_small = 0x7f0802ed;

  public static final int mimi_mt_girl = 0x7f0802ee;

  public static final int mimi_mt_small_girl = 0x7f0802ef;

  public static final int mimi_mt_small_guy = 0x7f0802f0;

  public static final int mimi_noise_btn_bg = 0x7f0802f1;

  public static final int mimi_noise_btn_bg_off = 0x7f0802f2;

  public static final int mimi_noise_btn_bg_on = 0x7f0802f3;

  public static final int mimi_noise_btn_ic = 0x7f0802f4;

  public static final int mimi_non_personalized_sound_label_bg = 0x7f0802f5;

  public static final int mimi_password_toggle = 0x7f0802f6;

  public static final int mimi_personalized_sound_bg_wave = 0x7f0802f7;

  public static final int mimi_personalized_sound_label_bg = 0x7f0802f8;

  public static final int mimi_preset_button_fill_checked = 0x7f0802f9;

  public static final int mimi_preset_button_fill_selector = 0x7f0802fa;

  public static final int mimi_preset_button_fill_unchecked = 0x7f0802fb;

  public static final int mimi_ptt_beep_off = 0x7f0802fc;

  public static final int mimi_ptt_beep_on = 0x7f0802fd;

  public static final int mimi_ptt_girl = 0x7f0802fe;

  public static final int mimi_scrubber_control_disabled_holo = 0x7f0802ff;

  public static final int mimi_scrubber_control_focused_holo = 0x7f080300;

  public static final int mimi_scrubber_control_normal_holo = 0x7f080301;

  public static final int mimi_scrubber_control_pressed_holo = 0x7f080302;

  public static final int mimi_seek_arc_control_selector = 0x7f080303;

  public static final int mimi_seekbar_background = 0x7f080304;

  public static final int mimi_seekbar_progress_drawable = 0x7f080305;

  public static final int mimi_seekbar_thumb = 0x7f080306;

  public static final int mimi_seekbar_troubleshoot_thumb = 0x7f080307;

  public static final int mimi_selectable_button_outline_selector = 0x7f080308;

  public static final int mimi_selectable_card_outline_selector = 0x7f080309;

  public static final int mimi_selectable_item_view_drawable = 0x7f08030a;

  public static final int mimi_selected_card_outline_drawable = 0x7f08030b;

  public static final int mimi_signup_btn_drawable = 0x7f08030c;

  public static final int mimi_skeleton = 0x7f08030d;

  public static final int mimi_skeleton_circle = 0x7f08030e;

  public static final int mimi_switch_ios_track_off = 0x7f08030f;

  public static final int mimi_switch_ios_track_on = 0x7f080310;

  public static final int mimi_switch_thumb_selector = 0x7f080311;

  public static final int mimi_switch_track_selector = 0x7f080312;

  public static final int mimi_tab_indicator_dot_default = 0x7f080313;

  public static final int mimi_tab_indicator_dot_selected = 0x7f080314;

  public static final int mimi_tab_indicator_selector = 0x7f080315;

  public static final int mimi_toggle_btn_ic = 0x7f080316;

  public static final int mimi_tone_btn_bg = 0x7f080317;

  public static final int mimi_tone_btn_bg_off = 0x7f080318;

  public static final int mimi_tone_btn_bg_on = 0x7f080319;

  public static final int mimi_unselected_card_drawable = 0x7f08031a;

  public static final int mimi_vd_exit = 0x7f08031b;

  public static final int mimi_volume_adjustment_seekbar_thumb = 0x7f08031c;

  /**
   * The mtrl_ entries run from 0x7f08031d, directly after the last mimi_ id, through 0x7f080341.
   * The checkbox and switch thumb variants are numbered in the order declared.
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

  /**
   * noise_high_level_progress_bg is 0x7f080344, so 0x7f080343 is skipped after
   * navigation_empty_icon (0x7f080342). After noise_low_level_progress_bg, the nothing_input_box_
   * ids jump again, to 0x7f080349.
   */
  public static final int noise_high_level_progress_bg = 0x7f080344;

  public static final int noise_level_indicator = 0x7f080345;

  public static final int noise_low_level_progress_bg = 0x7f080346;

  public static final int nothing_input_box_background = 0x7f080349;

  public static final int nothing_input_box_error_background = 0x7f08034a;

  /**
   * The notification_ entries start at 0x7f080357. So 0x7f08034b to 0x7f080356 are held by no
   * field here, and the sequence then runs unbroken to 0x7f080363.
   */
  public static final int notification_action_background = 0x7f080357;

  public static final int notification_bg = 0x7f080358;

  public static final int notification_bg_low = 0x7f080359;

  public static final int notification_bg_low_normal = 0x7f08035a;

  public static final int notification_bg_low_pressed = 0x7f08035b;

  public static final int notification_bg_normal = 0x7f08035c;

  public static final int notification_bg_normal_pressed = 0x7f08035d;

  public static final int notification_icon = 0x7f08035e;

  public static final int notification_icon_background = 0x7f08035f;

  public static final int notification_template_icon_bg = 0x7f080360;

  public static final int notification_template_icon_low_bg = 0x7f080361;

  public static final int notification_tile_bg = 0x7f080362;

  public static final int notify_panel_notification_icon_bg = 0x7f080363;

  public static final int option_checked_fix = 0x7f080364;

  public static final int option_checked_fix_night = 0x7f080365;

  public static final int option_default = 0x7f080366;

  public static final int option_default_fix = 0x7f080367;

  public static final int option_default_fix_night = 0x7f080368;

  public static final int os_alert_dialog_bg = 0x7f080369;

  public static final int os_back = 0x7f08036a;

  public static final int os_balanced = 0x7f08036b;

  public static final int os_bass = 0x7f08036c;

  public static final int os_btn_bg = 0x7f08036d;

  public static final int os_control_noise_gap_line = 0x7f08036e;

  public static final int os_control_noise_setting = 0x7f08036f;

  public static final int os_control_reset = 0x7f080370;

  public static final int os_device_checkbox_selector = 0x7f080371;

  /**
   * The first six os_device_ear_two_ names are blank, with 0x7f08037e to 0x7f080383. Then the two
   * fit entries are constants at 0x7f080384 and 0x7f080385. Then left and right are blank again,
   * at 0x7f080386 and 0x7f080387. One prefix group thus mixes both kinds.
   */
  public static final int os_device_ear_two_black_case;

  public static final int os_device_ear_two_black_case_disconnected;

  public static final int os_device_ear_two_black_left;

  public static final int os_device_ear_two_black_right;

  public static final int os_device_ear_two_case;

  public static final int os_device_ear_two_case_disconnected;

  public static final int os_device_ear_two_fit_left = 0x7f080384;

  public static final int os_device_ear_two_fit_right = 0x7f080385;

  public static final int os_device_ear_two_left;

  public static final int os_device_ear_two_right;

  public static final int os_device_radio_btn_selector = 0x7f080388;

  public static final int os_device_radio_normal = 0x7f080389;

  public static final int os_device_radio_selected = 0x7f08038a;

  public static final int os_device_radio_unable = 0x7f08038b;

  public static final int os_download_progress_bg = 0x7f08038c;

  /**
   * os_dual_delete_icon_selector is 0x7f08038d, and os_equalizer_balanced jumps to 0x7f08039a.
   * That leaves 0x7f08038e to 0x7f080399 between them.
   */
  public static final int os_dual_delete_icon_selector = 0x7f08038d;

  public static final int os_equalizer_balanced = 0x7f08039a;

  public static final int os_equalizer_bass = 0x7f08039b;

  public static final int os_equalizer_button_normal = 0x7f08039c;

  public static final int os_equalizer_button_selector = 0x7f08039d;

  public static final int os_equalizer_treble = 0x7f08039e;

  public static final int os_equalizer_triple_background = 0x7f08039f;

  public static final int os_equalizer_voice = 0x7f0803a0;

  public static final int os_equlizer_button_unable = 0x7f0803a1;

  public static final int os_firmware_failed_icon = 0x7f0803a2;

  public static final int os_firmware_success_icon = 0x7f0803a3;

  public static final int os_ic_find_play = 0x7f0803a6;

  public static final int os_ic_find_stop = 0x7f0803a7;

  public static final int os_listen_at_volumes = 0x7f0803a8;

  public static final int os_more_immersive_audio = 0x7f0803a9;

  public static final int os_noise_checkbox_checked = 0x7f0803aa;

  public static final int os_noise_checkbox_normal = 0x7f0803ab;

  public static final int os_noise_high_level_progress_bg = 0x7f0803ac;

  public static final int os_noise_low_level_progress_bg = 0x7f0803ad;

  /**
   * os_personalised_recommend and os_personalised_richer are blank, at 0x7f0803ae and 0x7f0803af.
   * The seek bar pair are constants at 0x7f0803b0 and 0x7f0803b1, and os_personalised_softer is
   * blank again at 0x7f0803b2.
   */
  public static final int os_personalised_recommend;

  public static final int os_personalised_richer;

  public static final int os_personalised_seek_bar = 0x7f0803b0;

  public static final int os_personalised_seek_bar_thumb = 0x7f0803b1;

  public static final int os_personalised_softer;

  public static final int os_play_icon = 0x7f0803b3;

  public static final int os_play_small_icon = 0x7f0803b4;

  public static final int os_stop_icon = 0x7f0803b5;

  public static final int os_stop_small_icon = 0x7f0803b6;

  public static final int os_switch_thumb = 0x7f0803b7;

  public static final int os_switch_track_bg = 0x7f0803b8;

  public static final int os_tab_indicator = 0x7f0803b9;

  public static final int os_treble = 0x7f0803ba;

  public static final int os_unable_icon = 0x7f0803bb;

  public static final int os_unable_small_icon = 0x7f0803bc;

  public static final int os_voice = 0x7f0803bd;

  /**
   * The personalised_ set follows the same layout as its os_ counterpart. Recommend (0x7f0803bf),
   * richer (0x7f0803c0) and softer (0x7f0803c3) are blank, and the two seek bar ids between them
   * are constants.
   */
  public static final int personalised_recommend;

  public static final int personalised_richer;

  public static final int personalised_seek_bar = 0x7f0803c1;

  public static final int personalised_seek_bar_thumb = 0x7f0803c2;

  public static final int personalised_softer;

  public static final int preference_list_divider_material = 0x7f0803c4;

  public static final int progress_battery = 0x7f0803c7;

  public static final int qrcode_icon = 0x7f0803c8;

  public static final int radar_seek_bar = 0x7f0803c9;

  public static final int radar_seek_bar_thumb = 0x7f0803ca;

  public static final int radar_seek_bar_thumb_focus = 0x7f0803cb;

  public static final int radio_btn_selector = 0x7f0803cc;

  public static final int radio_normal = 0x7f0803cd;

  public static final int radio_selected = 0x7f0803ce;

  /**
   * The id here jumps from 0x7f0803ce to 0x7f0803d1, and shape_button then skips 0x7f0803d2. The
   * ids from 0x7f0803cf to 0x7f0803d2 are held by no field except this one.
   */
  public static final int ripple_icon_borderless = 0x7f0803d1;

  public static final int shape_button = 0x7f0803d3;

  public static final int shape_button_red = 0x7f0803d4;

  public static final int share_icon = 0x7f0803d5;

  public static final int snack_bar_bg_active = 0x7f0803d6;

  public static final int snack_bar_bg_error = 0x7f0803d7;

  public static final int snack_bar_bg_normal = 0x7f0803d8;

  public static final int snow_fall = 0x7f0803d9;

  public static final int sound_switch_close = 0x7f0803da;

  public static final int sound_switch_open = 0x7f0803db;

  public static final int sound_switch_selector = 0x7f0803dc;

  public static final int support_tab_indicator = 0x7f0803e1;

  public static final int switch_thumb = 0x7f0803e2;

  public static final int switch_track = 0x7f0803e3;

  public static final int system_option_checked_fix = 0x7f0803e4;

  public static final int system_option_default_fix = 0x7f0803e5;

  public static final int tab_indicator = 0x7f0803e6;

  /**
   * test_level_drawable is 0x7f0803e7 and thumb_checked is 0x7f0803eb. No field here holds
   * 0x7f0803e8 through 0x7f0803ea.
   */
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

  public static final int verify_code_edit_bg_error = 0x7f0803fd;

  public static final int verify_code_edit_bg_filled = 0x7f0803fe;

  /**
   * Highest id in the class, at 0x7f0803ff. Each blank field gets a value below this one, the
   * largest being 0x7f0803c3 for personalised_softer.
   */
  public static final int verify_code_edit_bg_normal = 0x7f0803ff;

  // Assigned at class initialisation, so these ids are not compile-time constants.
  static {
    // The assignments follow the order of the blank declarations above, one per field. The nine
    // control_ic_index_ ids here run from 0x7f0800ac to 0x7f0800b4. If a blank declaration is
    // added, it needs its own line in this block, or the class will not compile.
    control_ic_index_double_tap_hold = 0x7f0800ac;
    control_ic_index_double_tap_hold_sub = 0x7f0800ad;
    control_ic_index_one = 0x7f0800ae;
    control_ic_index_tap_hold = 0x7f0800af;
    control_ic_index_tap_hold_sub = 0x7f0800b0;
    control_ic_index_three = 0x7f0800b1;
    control_ic_index_three_sub = 0x7f0800b2;
    control_ic_index_two = 0x7f0800b3;
    control_ic_index_two_sub = 0x7f0800b4;
    // 0x7f0800ca is the only id in this class between 0x7f0800b5 and 0x7f0800cb. It fills the slot
    // just below default_double_ear.
    debug_icon = 0x7f0800ca;
    ear2_black_widget_left = 0x7f0800e1;
    ear2_black_widget_right = 0x7f0800e2;
    ear2_widget_left = 0x7f0800e3;
    ear2_widget_right = 0x7f0800e4;
    // These seven ear_two_ ids are not contiguous. Three run from 0x7f08013a to 0x7f08013c, and
    // the others sit singly at 0x7f08014a, 0x7f080157 and 0x7f08015b, between constant neighbours.
    ear_two_black_left = 0x7f08013a;
    ear_two_black_right = 0x7f08013b;
    ear_two_case = 0x7f08013c;
    ear_two_help_image = 0x7f08014a;
    ear_two_left = 0x7f080157;
    ear_two_right = 0x7f08015b;
    ear_widget_disconnect_icon = 0x7f080160;
    ic_device_dual_connect_state = 0x7f080204;
    ic_device_dual_disconnect_state = 0x7f080205;
    ic_ear_fit_test_fail = 0x7f080207;
    ic_ear_fit_test_success = 0x7f080209;
    ic_find_play = 0x7f080217;
    ic_find_stop = 0x7f080218;
    ic_guide1_image = 0x7f08021b;
    ic_guide2_image = 0x7f08021c;
    ic_guide3_image = 0x7f08021d;
    ic_guide4_image = 0x7f08021e;
    ic_init_fit = 0x7f08021f;
    ic_noise_off_selector = 0x7f080233;
    ic_noise_on_selector = 0x7f08023a;
    ic_noise_trans_selector = 0x7f080240;
    ic_os_fit_fail_state = 0x7f080245;
    ic_os_fit_init_state = 0x7f080246;
    ic_os_fit_success_state = 0x7f080247;
    // The eight os_device_ear_two_ assignments skip 0x7f080384 and 0x7f080385. Those two belong to
    // the constant fit_left and fit_right fields declared above.
    os_device_ear_two_black_case = 0x7f08037e;
    os_device_ear_two_black_case_disconnected = 0x7f08037f;
    os_device_ear_two_black_left = 0x7f080380;
    os_device_ear_two_black_right = 0x7f080381;
    os_device_ear_two_case = 0x7f080382;
    os_device_ear_two_case_disconnected = 0x7f080383;
    os_device_ear_two_left = 0x7f080386;
    os_device_ear_two_right = 0x7f080387;
    // The three os_personalised_ ids skip 0x7f0803b0 and 0x7f0803b1, which belong to the constant
    // seek bar pair. The three personalised_ ids that follow skip 0x7f0803c1 and 0x7f0803c2 in the
    // same way.
    os_personalised_recommend = 0x7f0803ae;
    os_personalised_richer = 0x7f0803af;
    os_personalised_softer = 0x7f0803b2;
    personalised_recommend = 0x7f0803bf;
    personalised_richer = 0x7f0803c0;
    personalised_softer = 0x7f0803c3;
  }

  /**
   * Being private, this constructor is the class's only constructor and cannot be called from
   * outside. Because the class is final and nothing here calls the constructor, no instance is
   * ever created.
   */
  private R$drawable() {}
}
