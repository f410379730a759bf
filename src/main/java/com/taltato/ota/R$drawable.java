/*
 * Holds a fixed table of int constants, one per name, that other code reads by static field
 * reference such as R$drawable.app_icon. The class cannot be instantiated or subclassed, so the
 * fields are its whole surface and it keeps no mutable state. Each value is a compile-time
 * constant, so javac copies the number into every class that reads it. A class compiled against an
 * older value keeps that older number until it is recompiled. The values rise strictly from top to
 * bottom, so each is distinct within the class, but they are not contiguous.
 */
package com.taltato.ota;

/**
 * Declared final and given only a private constructor, so the constants are reached only
 * statically and no subclass can add to or hide them.
 */
public final class R$drawable {
	/**
	 * Private and empty, so nothing outside the class can create an instance; none is needed
	 * because every member is static.
	 */
	private R$drawable() {
	}

	/**
	 * First and smallest value in the class, 2131230778. Each later field is larger than the one
	 * above it, so a value here never collides with another field of this class. Because each
	 * field is a constant expression, it can also serve as a case label in a switch statement.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230778;
	public static final int abc_action_bar_item_background_material = 2131230779;
	public static final int abc_btn_borderless_material = 2131230780;
	public static final int abc_btn_check_material = 2131230781;
	public static final int abc_btn_check_material_anim = 2131230782;
	/**
	 * These two fields differ by exactly one, 2131230783 and 2131230784. Runs of consecutive
	 * values like this are common but not guaranteed, as the gaps further down show.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230783;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230784;
	public static final int abc_btn_colored_material = 2131230785;
	public static final int abc_btn_default_mtrl_shape = 2131230786;
	public static final int abc_btn_radio_material = 2131230787;
	public static final int abc_btn_radio_material_anim = 2131230788;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230789;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230790;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230791;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230792;
	public static final int abc_cab_background_internal_bg = 2131230793;
	public static final int abc_cab_background_top_material = 2131230794;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230795;
	public static final int abc_control_background_material = 2131230796;
	public static final int abc_dialog_material_background = 2131230797;
	public static final int abc_edit_text_material = 2131230798;
	public static final int abc_ic_ab_back_material = 2131230799;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230800;
	public static final int abc_ic_clear_material = 2131230801;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230802;
	public static final int abc_ic_go_search_api_material = 2131230803;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230804;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230805;
	public static final int abc_ic_menu_overflow_material = 2131230806;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230807;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230808;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230809;
	public static final int abc_ic_search_api_material = 2131230810;
	public static final int abc_ic_voice_search_api_material = 2131230811;
	public static final int abc_item_background_holo_dark = 2131230812;
	public static final int abc_item_background_holo_light = 2131230813;
	public static final int abc_list_divider_material = 2131230814;
	public static final int abc_list_divider_mtrl_alpha = 2131230815;
	public static final int abc_list_focused_holo = 2131230816;
	public static final int abc_list_longpressed_holo = 2131230817;
	public static final int abc_list_pressed_holo_dark = 2131230818;
	public static final int abc_list_pressed_holo_light = 2131230819;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230820;
	public static final int abc_list_selector_background_transition_holo_light = 2131230821;
	public static final int abc_list_selector_disabled_holo_dark = 2131230822;
	public static final int abc_list_selector_disabled_holo_light = 2131230823;
	public static final int abc_list_selector_holo_dark = 2131230824;
	public static final int abc_list_selector_holo_light = 2131230825;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230826;
	public static final int abc_popup_background_mtrl_mult = 2131230827;
	public static final int abc_ratingbar_indicator_material = 2131230828;
	public static final int abc_ratingbar_material = 2131230829;
	public static final int abc_ratingbar_small_material = 2131230830;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230831;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230832;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230833;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230834;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230835;
	public static final int abc_seekbar_thumb_material = 2131230836;
	public static final int abc_seekbar_tick_mark_material = 2131230837;
	public static final int abc_seekbar_track_material = 2131230838;
	public static final int abc_spinner_mtrl_am_alpha = 2131230839;
	public static final int abc_spinner_textfield_background_material = 2131230840;
	public static final int abc_star_black_48dp = 2131230841;
	public static final int abc_star_half_black_48dp = 2131230842;
	public static final int abc_switch_thumb_material = 2131230843;
	public static final int abc_switch_track_mtrl_alpha = 2131230844;
	public static final int abc_tab_indicator_material = 2131230845;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230846;
	public static final int abc_text_cursor_material = 2131230847;
	public static final int abc_text_select_handle_left_mtrl = 2131230848;
	public static final int abc_text_select_handle_middle_mtrl = 2131230849;
	public static final int abc_text_select_handle_right_mtrl = 2131230850;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230851;
	public static final int abc_textfield_default_mtrl_alpha = 2131230852;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230853;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230854;
	public static final int abc_textfield_search_material = 2131230855;
	/**
	 * Last of the abc_ prefixed run, at 2131230856. The next field, actionbar_more, continues at
	 * 2131230857 with no gap.
	 */
	public static final int abc_vector_test = 2131230856;
	public static final int actionbar_more = 2131230857;
	public static final int app_icon = 2131230858;
	public static final int app_icon_background = 2131230859;
	public static final int app_icon_foreground = 2131230860;
	public static final int app_icon_monochrome = 2131230861;
	public static final int app_splash_icon_light = 2131230862;
	public static final int app_splash_icon_night = 2131230863;
	public static final int avd_hide_password = 2131230864;
	public static final int avd_show_password = 2131230865;
	/**
	 * First gap in the class: avd_show_password is 2131230865 and this field is 2131230875, so no
	 * field here holds the nine values between them. Code should not assume that adding one to an
	 * identifier yields another identifier from this table.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230875;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230876;
	public static final int btn_checkbox_unchecked_mtrl = 2131230877;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230878;
	public static final int btn_radio_off_mtrl = 2131230879;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230880;
	public static final int btn_radio_on_mtrl = 2131230881;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230882;
	/**
	 * Gap of five, from btn_radio_on_to_off_mtrl_animation at 2131230882 to 2131230887.
	 */
	public static final int compat_splash_screen = 2131230887;
	public static final int compat_splash_screen_no_icon_background = 2131230888;
	/**
	 * Jumps by 35, from compat_splash_screen_no_icon_background at 2131230888 to 2131230923.
	 */
	public static final int default_double_ear = 2131230923;
	public static final int default_ear_control_left_select = 2131230924;
	public static final int default_ear_control_left_unselect = 2131230925;
	public static final int default_ear_control_right_select = 2131230926;
	public static final int default_ear_control_right_unselect = 2131230927;
	public static final int default_ear_left = 2131230928;
	public static final int default_ear_right = 2131230929;
	public static final int default_thumb = 2131230930;
	public static final int default_thumb_pressed = 2131230931;
	public static final int design_fab_background = 2131230932;
	public static final int design_ic_visibility = 2131230933;
	public static final int design_ic_visibility_off = 2131230934;
	public static final int design_password_eye = 2131230935;
	public static final int design_snackbar_background = 2131230936;
	public static final int detail_arrow_right = 2131230937;
	public static final int download_progress_bg = 2131230939;
	public static final int download_progress_down_bg = 2131230940;
	/**
	 * Gap of 144, from download_progress_down_bg at 2131230940 to 2131231084.
	 */
	public static final int eq_icon_triangle = 2131231084;
	/**
	 * The sylano_ fields sit between eq_icon_triangle and equalizer_button_normal. Declaration
	 * order follows the values, 2131231097 to 2131231100, not the alphabetical order of the names.
	 */
	public static final int sylano_add = 2131231097;
	public static final int sylano_delete = 2131231098;
	public static final int sylano_down = 2131231099;
	public static final int sylano_edit = 2131231100;
	/**
	 * Skips from 2131231100 to 2131231103, so the two values between belong to no field here.
	 */
	public static final int equalizer_button_normal = 2131231103;
	public static final int equalizer_button_selector = 2131231104;
	public static final int equalizer_circle_bg = 2131231105;
	public static final int equalizer_reset_bg = 2131231106;
	public static final int equalizer_tab_selector = 2131231107;
	/**
	 * Skips 2131231108, one above equalizer_tab_selector at 2131231107.
	 */
	public static final int equalizer_triple_background = 2131231109;
	public static final int equalizer_triple_background2 = 2131231110;
	/**
	 * Skips 2131231111, from equalizer_triple_background2 at 2131231110 to 2131231112.
	 */
	public static final int equlizer_button_unable = 2131231112;
	public static final int error_snack_bg = 2131231113;
	public static final int error_snack_blue_bg = 2131231114;
	/**
	 * Jumps by 92, from error_snack_blue_bg at 2131231114 to 2131231206.
	 */
	public static final int find_ear_bottom_warning = 2131231206;
	public static final int firmware_red_point = 2131231207;
	public static final int ic_add_device = 2131231208;
	/**
	 * Skips two values, from ic_add_device at 2131231208 to 2131231211.
	 */
	public static final int ic_anc_input_view = 2131231211;
	public static final int ic_arrow_back_black_24 = 2131231212;
	public static final int ic_arrow_down_24dp = 2131231213;
	public static final int ic_back_black = 2131231214;
	public static final int ic_battery_charged_full = 2131231215;
	/**
	 * Skips three values, from ic_battery_charged_full at 2131231215 to 2131231219.
	 */
	public static final int ic_battry_charging = 2131231219;
	public static final int ic_bluetooth_icon = 2131231221;
	public static final int ic_call_answer = 2131231223;
	public static final int ic_call_answer_low = 2131231224;
	public static final int ic_call_answer_video = 2131231225;
	public static final int ic_call_answer_video_low = 2131231226;
	public static final int ic_call_decline = 2131231227;
	public static final int ic_call_decline_low = 2131231228;
	public static final int ic_clear_black_24 = 2131231229;
	public static final int ic_clock_black_24dp = 2131231230;
	public static final int ic_close_back = 2131231231;
	public static final int ic_color_choose = 2131231232;
	public static final int ic_control_radio_normal = 2131231233;
	public static final int ic_control_radio_selected = 2131231234;
	public static final int ic_control_radio_selector = 2131231235;
	/**
	 * Skips two values, from ic_control_radio_selector at 2131231235 to 2131231238.
	 */
	public static final int ic_ear_bg_image = 2131231238;
	public static final int ic_ear_home_noise = 2131231243;
	/**
	 * Jumps by nine, from ic_ear_home_noise at 2131231243 to 2131231252. Fields with similar
	 * prefixes need not hold nearby values.
	 */
	public static final int ic_edit_setting = 2131231252;
	public static final int ic_find_play = 2131231255;
	public static final int ic_find_stop = 2131231256;
	public static final int ic_guide1_image = 2131231259;
	public static final int ic_guide2_image = 2131231260;
	public static final int ic_guide3_image = 2131231261;
	public static final int ic_guide4_image = 2131231262;
	public static final int ic_keyboard_black_24dp = 2131231264;
	public static final int ic_location = 2131231266;
	public static final int ic_m3_chip_check = 2131231267;
	public static final int ic_m3_chip_checked_circle = 2131231268;
	public static final int ic_m3_chip_close = 2131231269;
	public static final int ic_menu = 2131231271;
	public static final int ic_mtrl_checked_circle = 2131231272;
	public static final int ic_mtrl_chip_checked_black = 2131231273;
	public static final int ic_mtrl_chip_checked_circle = 2131231274;
	public static final int ic_mtrl_chip_close_circle = 2131231275;
	public static final int ic_new_update_icon = 2131231276;
	public static final int ic_noise_checked = 2131231277;
	public static final int ic_noise_default = 2131231278;
	public static final int ic_noise_off = 2131231279;
	public static final int ic_noise_off_normal = 2131231282;
	public static final int ic_noise_off_selector = 2131231283;
	public static final int ic_noise_on = 2131231285;
	public static final int ic_noise_on_level_normal = 2131231286;
	public static final int ic_noise_on_level_selected = 2131231287;
	public static final int ic_noise_on_level_selector = 2131231288;
	public static final int ic_noise_on_normal = 2131231289;
	public static final int ic_noise_on_selector = 2131231290;
	/**
	 * Skips three values, from ic_noise_on_selector at 2131231290 to 2131231294.
	 */
	public static final int ic_noise_trans = 2131231294;
	public static final int ic_noise_trans_normal = 2131231295;
	public static final int ic_noise_trans_selector = 2131231296;
	/**
	 * Jumps by ten, from ic_noise_trans_selector at 2131231296 to 2131231306.
	 */
	public static final int ic_pair_indicator_image = 2131231306;
	public static final int ic_password_hide = 2131231307;
	public static final int ic_password_hide_night = 2131231308;
	public static final int ic_password_show = 2131231309;
	public static final int ic_password_show_night = 2131231310;
	public static final int ic_permission_iv = 2131231311;
	/**
	 * Skips four values, from ic_permission_iv at 2131231311 to 2131231316.
	 */
	public static final int ic_red_circle_image = 2131231316;
	public static final int ic_search_black_24 = 2131231319;
	public static final int ic_settings = 2131231320;
	public static final int ic_settings_more = 2131231321;
	public static final int ic_sliding_block = 2131231322;
	public static final int ic_start_image = 2131231323;
	public static final int ic_switch_track_bg = 2131231326;
	public static final int ic_switch_track_close_bg = 2131231327;
	public static final int ic_switch_track_open_bg = 2131231328;
	public static final int ic_update_failure = 2131231331;
	public static final int ic_update_success = 2131231332;
	public static final int ic_withe_circle_image = 2131231333;
	public static final int icon_background = 2131231334;
	public static final int import_icon = 2131231335;
	public static final int light_tab_indicator = 2131231336;
	public static final int list_item_background = 2131231337;
	public static final int list_item_background_no_ripple = 2131231338;
	public static final int list_item_background_top = 2131231339;
	public static final int log_feedback_progress = 2131231340;
	public static final int m3_appbar_background = 2131231341;
	public static final int m3_avd_hide_password = 2131231342;
	public static final int m3_avd_show_password = 2131231343;
	public static final int m3_password_eye = 2131231344;
	public static final int m3_popupmenu_background_overlay = 2131231345;
	public static final int m3_radiobutton_ripple = 2131231346;
	public static final int m3_selection_control_ripple = 2131231347;
	public static final int m3_tabs_background = 2131231348;
	public static final int m3_tabs_line_indicator = 2131231349;
	public static final int m3_tabs_rounded_line_indicator = 2131231350;
	public static final int m3_tabs_transparent_background = 2131231351;
	public static final int material_cursor_drawable = 2131231352;
	public static final int material_ic_calendar_black_24dp = 2131231353;
	public static final int material_ic_clear_black_24dp = 2131231354;
	public static final int material_ic_edit_black_24dp = 2131231355;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231356;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231357;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231358;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231359;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231360;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231361;
	/**
	 * Jumps by 20, from material_ic_menu_arrow_up_black_24dp at 2131231361 to 2131231381.
	 */
	public static final int mimi_eq_icon_normal = 2131231381;
	public static final int mimi_eq_icon_open = 2131231382;
	public static final int mimi_eq_icon_triangle = 2131231383;
	/**
	 * Largest gap in the class: mimi_eq_icon_triangle is 2131231383 and this field is 2131231517,
	 * 134 apart.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131231517;
	public static final int mtrl_checkbox_button = 2131231518;
	public static final int mtrl_checkbox_button_checked_unchecked = 2131231519;
	public static final int mtrl_checkbox_button_icon = 2131231520;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231521;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231522;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231523;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231524;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231525;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231526;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231527;
	public static final int mtrl_dialog_background = 2131231528;
	public static final int mtrl_dropdown_arrow = 2131231529;
	public static final int mtrl_ic_arrow_drop_down = 2131231530;
	public static final int mtrl_ic_arrow_drop_up = 2131231531;
	public static final int mtrl_ic_cancel = 2131231532;
	public static final int mtrl_ic_check_mark = 2131231533;
	public static final int mtrl_ic_checkbox_checked = 2131231534;
	public static final int mtrl_ic_checkbox_unchecked = 2131231535;
	public static final int mtrl_ic_error = 2131231536;
	public static final int mtrl_ic_indeterminate = 2131231537;
	public static final int mtrl_navigation_bar_item_background = 2131231538;
	public static final int mtrl_popupmenu_background = 2131231539;
	public static final int mtrl_popupmenu_background_overlay = 2131231540;
	public static final int mtrl_switch_thumb = 2131231541;
	public static final int mtrl_switch_thumb_checked = 2131231542;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231543;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231544;
	public static final int mtrl_switch_thumb_pressed = 2131231545;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231546;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231547;
	public static final int mtrl_switch_thumb_unchecked = 2131231548;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231549;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231550;
	public static final int mtrl_switch_track = 2131231551;
	public static final int mtrl_switch_track_decoration = 2131231552;
	public static final int mtrl_tabs_default_indicator = 2131231553;
	public static final int navigation_empty_icon = 2131231554;
	/**
	 * Skips 2131231555, from navigation_empty_icon at 2131231554 to 2131231556.
	 */
	public static final int noise_high_level_progress_bg = 2131231556;
	public static final int noise_low_level_progress_bg = 2131231558;
	public static final int nothing_input_box_background = 2131231561;
	public static final int nothing_input_box_error_background = 2131231562;
	/**
	 * Jumps by 13, from nothing_input_box_error_background at 2131231562 to 2131231575.
	 */
	public static final int notification_action_background = 2131231575;
	public static final int notification_bg = 2131231576;
	public static final int notification_bg_low = 2131231577;
	public static final int notification_bg_low_normal = 2131231578;
	public static final int notification_bg_low_pressed = 2131231579;
	public static final int notification_bg_normal = 2131231580;
	public static final int notification_bg_normal_pressed = 2131231581;
	public static final int notification_icon = 2131231582;
	public static final int notification_icon_background = 2131231583;
	public static final int notification_template_icon_bg = 2131231584;
	public static final int notification_template_icon_low_bg = 2131231585;
	public static final int notification_tile_bg = 2131231586;
	public static final int notify_panel_notification_icon_bg = 2131231587;
	public static final int option_checked_fix = 2131231588;
	public static final int option_checked_fix_night = 2131231589;
	public static final int option_default = 2131231590;
	public static final int option_default_fix = 2131231591;
	public static final int option_default_fix_night = 2131231592;
	public static final int os_alert_dialog_bg = 2131231593;
	public static final int os_back = 2131231594;
	public static final int os_balanced = 2131231595;
	public static final int os_bass = 2131231596;
	public static final int os_btn_bg = 2131231597;
	/**
	 * Jumps by 31 from os_btn_bg at 2131231597. The os_ fields below keep rising with gaps of
	 * their own, so related names need not hold adjacent values.
	 */
	public static final int os_download_progress_bg = 2131231628;
	/**
	 * Jumps by 19, from os_download_progress_bg at 2131231628 to 2131231647.
	 */
	public static final int os_equalizer_triple_background = 2131231647;
	public static final int os_ic_find_play = 2131231654;
	public static final int os_ic_find_stop = 2131231655;
	public static final int os_noise_high_level_progress_bg = 2131231660;
	public static final int os_noise_low_level_progress_bg = 2131231661;
	public static final int os_personalised_seek_bar = 2131231664;
	public static final int os_personalised_seek_bar_thumb = 2131231665;
	public static final int os_play_icon = 2131231667;
	public static final int os_play_small_icon = 2131231668;
	public static final int os_stop_icon = 2131231669;
	public static final int os_stop_small_icon = 2131231670;
	public static final int os_switch_thumb = 2131231671;
	public static final int os_switch_track_bg = 2131231672;
	public static final int os_tab_indicator = 2131231673;
	public static final int os_treble = 2131231674;
	public static final int os_unable_icon = 2131231675;
	public static final int os_unable_small_icon = 2131231676;
	public static final int os_voice = 2131231677;
	/**
	 * Skips three values, from os_voice at 2131231677 to 2131231681.
	 */
	public static final int personalised_seek_bar = 2131231681;
	public static final int personalised_seek_bar_thumb = 2131231682;
	public static final int preference_list_divider_material = 2131231684;
	public static final int progress_battery = 2131231687;
	public static final int radar_seek_bar = 2131231689;
	public static final int radar_seek_bar_thumb = 2131231690;
	public static final int radar_seek_bar_thumb_focus = 2131231691;
	public static final int radio_btn_selector = 2131231692;
	public static final int radio_normal = 2131231693;
	public static final int radio_selected = 2131231694;
	public static final int ripple_icon_borderless = 2131231697;
	public static final int shape_button = 2131231699;
	public static final int shape_button_red = 2131231700;
	public static final int share_icon = 2131231701;
	public static final int snack_bar_bg_active = 2131231702;
	public static final int snack_bar_bg_error = 2131231703;
	public static final int snack_bar_bg_normal = 2131231704;
	public static final int sound_switch_close = 2131231706;
	public static final int sound_switch_open = 2131231707;
	public static final int sound_switch_selector = 2131231708;
	public static final int support_tab_indicator = 2131231713;
	public static final int switch_thumb = 2131231714;
	public static final int switch_track = 2131231715;
	public static final int system_option_checked_fix = 2131231716;
	public static final int system_option_default_fix = 2131231717;
	public static final int tab_indicator = 2131231718;
	public static final int test_level_drawable = 2131231719;
	public static final int thumb_checked = 2131231723;
	public static final int thumb_default = 2131231724;
	public static final int thumb_padding_checked = 2131231725;
	public static final int thumb_padding_default = 2131231726;
	public static final int tooltip_frame_dark = 2131231727;
	public static final int tooltip_frame_light = 2131231728;
	public static final int track_checked = 2131231729;
	public static final int track_default = 2131231730;
	public static final int user_button_normal = 2131231731;
	public static final int user_button_selector = 2131231732;
	public static final int user_button_unable = 2131231733;
	/**
	 * Skips three values, from user_button_unable at 2131231733 to 2131231737.
	 */
	public static final int user_set_password_normal = 2131231737;
	public static final int user_set_password_valid = 2131231738;
	public static final int utils_toast_bg = 2131231739;
	public static final int verify_code_edit_bg = 2131231740;
	public static final int verify_code_edit_bg_error = 2131231741;
	public static final int verify_code_edit_bg_filled = 2131231742;
	/**
	 * Largest value in the class, 2131231743. It lies below the smallest value in R$font,
	 * 2131296256, so no int is shared between the two classes' fields.
	 */
	public static final int verify_code_edit_bg_normal = 2131231743;
}
