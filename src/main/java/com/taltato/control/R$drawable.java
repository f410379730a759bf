/*
 * Gives each drawable resource a named int ID, so other code can pass a drawable by name to
 * Android APIs that take a drawable resource ID. Every field is a public static final int marked
 * @DrawableRes. Most are set inline as compile-time constants, while ten blank finals get their
 * values from the static initializer at the end of the class, which runs once when the class is
 * first initialised. All values share the 0x7F08 prefix and rise strictly in declaration order, so
 * no two fields share a value, but they do not rise by steps of one. The class holds no state and
 * cannot be instantiated, so it is only read.
 */
package com.taltato.control;

import androidx.annotation.DrawableRes;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated,
 * and its fields are the only thing callers use; reads go straight to the static fields with no
 * setup call needed.
 */
public final class R$drawable {

    /**
     * The annotation is checked by Android lint at build time and has no effect at run time:
     * passing this value where, for example, a string or layout ID is expected gets reported. The
     * value follows the resource ID layout of package byte, type byte and 16-bit entry index, so
     * 0x7F08003A gives package 0x7F, type 0x08 and entry 0x003A, which is 58.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08003A;

    /**
     * An inline constant initialiser makes this a compile-time constant, so javac copies the
     * number into every class that reads the field; a changed value reaches those callers only
     * when they are recompiled as well.
     */
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7F08003B;

    /**
     * Because the top byte is 0x7F, below 0x80, every value in the class is a positive int, so
     * signed comparison and sorting give the same order as unsigned.
     */
    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7F08003C;

    /**
     * From the first field down to avd_show_password the entries step by exactly one, from 0x3A up
     * to 0x91, so within that run each value is its predecessor plus one; this does not hold for
     * the class as a whole.
     */
    @DrawableRes
    public static final int abc_btn_check_material = 0x7F08003D;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 0x7F08003E;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08003F;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080040;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x7F080041;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7F080042;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x7F080043;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 0x7F080044;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080045;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080046;

    /**
     * Entries 0x47 and 0x48 are 71 and 72, consecutive like their neighbours, so a lookup keyed on
     * the low 16 bits sees adjacent slots here.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080047;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080048;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7F080049;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7F08004A;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F08004B;

    @DrawableRes
    public static final int abc_control_background_material = 0x7F08004C;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x7F08004D;

    @DrawableRes
    public static final int abc_edit_text_material = 0x7F08004E;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7F08004F;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080050;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x7F080051;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080052;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7F080053;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080054;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080055;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7F080056;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080057;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080058;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080059;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7F08005A;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7F08005B;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7F08005C;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7F08005D;

    @DrawableRes
    public static final int abc_list_divider_material = 0x7F08005E;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7F08005F;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x7F080060;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7F080061;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7F080062;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7F080063;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F080064;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7F080065;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7F080066;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7F080067;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7F080068;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7F080069;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F08006A;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7F08006B;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7F08006C;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x7F08006D;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7F08006E;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08006F;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080070;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080071;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080072;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F080073;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7F080074;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7F080075;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7F080076;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7F080077;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7F080078;

    @DrawableRes
    public static final int abc_star_black_48dp = 0x7F080079;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 0x7F08007A;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7F08007B;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7F08007C;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7F08007D;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F08007E;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7F08007F;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 0x7F080080;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 0x7F080081;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 0x7F080082;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F080083;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7F080084;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080085;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080086;

    @DrawableRes
    public static final int abc_textfield_search_material = 0x7F080087;

    /**
     * Entry 0x88 is 136, and the unbroken run continues past it into the fields that follow.
     */
    @DrawableRes
    public static final int abc_vector_test = 0x7F080088;

    @DrawableRes
    public static final int actionbar_more = 0x7F080089;

    /**
     * The next four fields take 0x8A to 0x8D in turn, each one above the last, keeping the run
     * unbroken.
     */
    @DrawableRes
    public static final int app_icon = 0x7F08008A;

    @DrawableRes
    public static final int app_icon_background = 0x7F08008B;

    @DrawableRes
    public static final int app_icon_foreground = 0x7F08008C;

    @DrawableRes
    public static final int app_icon_monochrome = 0x7F08008D;

    @DrawableRes
    public static final int app_splash_icon_light = 0x7F08008E;

    @DrawableRes
    public static final int app_splash_icon_night = 0x7F08008F;

    /**
     * The two fields here, at 0x90 and 0x91, close the first unbroken run; the next declared field
     * jumps ahead.
     */
    @DrawableRes
    public static final int avd_hide_password = 0x7F080090;

    @DrawableRes
    public static final int avd_show_password = 0x7F080091;

    /**
     * The step from 0x91 to 0x9B is ten, not one, so a value cannot be worked out by adding one to
     * the field above; copy each value exactly as it stands.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 0x7F08009B;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08009C;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 0x7F08009D;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08009E;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 0x7F08009F;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0800A0;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 0x7F0800A1;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0800A2;

    /**
     * From 0xA2 to 0xA7 is a step of five, another break in the sequence.
     */
    @DrawableRes
    public static final int compat_splash_screen = 0x7F0800A7;

    @DrawableRes
    public static final int compat_splash_screen_no_icon_background = 0x7F0800A8;

    /**
     * The step from 0xA8 to 0xAC is four, and from here the entries run one by one up to 0xB8.
     */
    @DrawableRes
    public static final int control_ic_index_double_tap_hold = 0x7F0800AC;

    @DrawableRes
    public static final int control_ic_index_double_tap_hold_sub = 0x7F0800AD;

    @DrawableRes
    public static final int control_ic_index_one = 0x7F0800AE;

    @DrawableRes
    public static final int control_ic_index_tap_hold = 0x7F0800AF;

    @DrawableRes
    public static final int control_ic_index_tap_hold_sub = 0x7F0800B0;

    @DrawableRes
    public static final int control_ic_index_three = 0x7F0800B1;

    @DrawableRes
    public static final int control_ic_index_three_sub = 0x7F0800B2;

    @DrawableRes
    public static final int control_ic_index_two = 0x7F0800B3;

    @DrawableRes
    public static final int control_ic_index_two_sub = 0x7F0800B4;

    @DrawableRes
    public static final int control_ic_slide_on_system = 0x7F0800B5;

    @DrawableRes
    public static final int control_indicator_bg = 0x7F0800B6;

    @DrawableRes
    public static final int control_indicator_bg_selected = 0x7F0800B7;

    @DrawableRes
    public static final int control_indicator_selector = 0x7F0800B8;

    /**
     * From 0xB8 to 0xCA is a step of 0x12, which is 18; after it the entries run by ones to 0xD9.
     */
    @DrawableRes
    public static final int debug_icon = 0x7F0800CA;

    @DrawableRes
    public static final int default_double_ear = 0x7F0800CB;

    @DrawableRes
    public static final int default_ear_control_left_select = 0x7F0800CC;

    @DrawableRes
    public static final int default_ear_control_left_unselect = 0x7F0800CD;

    @DrawableRes
    public static final int default_ear_control_right_select = 0x7F0800CE;

    @DrawableRes
    public static final int default_ear_control_right_unselect = 0x7F0800CF;

    @DrawableRes
    public static final int default_ear_left = 0x7F0800D0;

    @DrawableRes
    public static final int default_ear_right = 0x7F0800D1;

    @DrawableRes
    public static final int default_thumb = 0x7F0800D2;

    @DrawableRes
    public static final int default_thumb_pressed = 0x7F0800D3;

    @DrawableRes
    public static final int design_fab_background = 0x7F0800D4;

    @DrawableRes
    public static final int design_ic_visibility = 0x7F0800D5;

    @DrawableRes
    public static final int design_ic_visibility_off = 0x7F0800D6;

    @DrawableRes
    public static final int design_password_eye = 0x7F0800D7;

    @DrawableRes
    public static final int design_snackbar_background = 0x7F0800D8;

    @DrawableRes
    public static final int detail_arrow_right = 0x7F0800D9;

    /**
     * 0xDB follows 0xD9, so entry 0xDA is not used by any field in this class.
     */
    @DrawableRes
    public static final int download_progress_bg = 0x7F0800DB;

    @DrawableRes
    public static final int download_progress_down_bg = 0x7F0800DC;

    /**
     * The step from 0xDC to 0xED is 0x11, which is 17; the three fields in this group then take
     * 0xED, 0xEE and 0xEF.
     */
    @DrawableRes
    public static final int ear_default_case_1x = 0x7F0800ED;

    @DrawableRes
    public static final int ear_default_case_2x = 0x7F0800EE;

    @DrawableRes
    public static final int ear_default_case_3x = 0x7F0800EF;

    /**
     * This is a blank final with no initialiser here; the static block at the end sets it to
     * 0x7F0800F0, between 0xEF above and 0xF2 below. A blank final is not a compile-time constant,
     * so it cannot be a switch case label or an annotation argument, and other classes read it
     * from this class at run time instead of inlining it.
     */
    @DrawableRes
    public static final int ear_default_left;

    /**
     * This is a blank final like the one above and gets 0x7F0800F1 from the static block, so
     * together they fill 0xF0 and 0xF1 and the run from 0xED to 0xF2 has no holes.
     */
    @DrawableRes
    public static final int ear_default_right;

    /**
     * With the two blank finals filled in, 0xF2 is the sixth consecutive entry starting at 0xED.
     */
    @DrawableRes
    public static final int ear_default_small_icon = 0x7F0800F2;

    /**
     * The jump from 0xF2 to 0x119 is 0x27, which is 39 entries, the widest step so far; the four
     * fields in this group then take 0x119 to 0x11C.
     */
    @DrawableRes
    public static final int ear_os_default_case = 0x7F080119;

    @DrawableRes
    public static final int ear_os_default_disconnected = 0x7F08011A;

    @DrawableRes
    public static final int ear_os_default_left = 0x7F08011B;

    @DrawableRes
    public static final int ear_os_default_right = 0x7F08011C;

    /**
     * The step from 0x11C to 0x137 is 0x1B, which is 27.
     */
    @DrawableRes
    public static final int ear_support_default_1x = 0x7F080137;

    @DrawableRes
    public static final int ear_support_default_2x = 0x7F080138;

    @DrawableRes
    public static final int ear_support_default_3x = 0x7F080139;

    /**
     * The step from 0x139 to 0x15D is 0x24, which is 36; the four fields here take 0x15D to 0x160.
     */
    @DrawableRes
    public static final int ear_widget_1x = 0x7F08015D;

    @DrawableRes
    public static final int ear_widget_2x = 0x7F08015E;

    @DrawableRes
    public static final int ear_widget_3x = 0x7F08015F;

    @DrawableRes
    public static final int ear_widget_disconnect_icon = 0x7F080160;

    /**
     * 0x163 follows 0x160, a step of three; from here the entries run by ones to 0x18A with no
     * holes.
     */
    @DrawableRes
    public static final int eq_gain_add_icon = 0x7F080163;

    @DrawableRes
    public static final int eq_gain_sub_icon = 0x7F080164;

    @DrawableRes
    public static final int eq_guide1 = 0x7F080165;

    @DrawableRes
    public static final int eq_guide2 = 0x7F080166;

    @DrawableRes
    public static final int eq_guide3 = 0x7F080167;

    @DrawableRes
    public static final int eq_guide4 = 0x7F080168;

    @DrawableRes
    public static final int eq_guide5 = 0x7F080169;

    @DrawableRes
    public static final int eq_history_redo = 0x7F08016A;

    @DrawableRes
    public static final int eq_history_undo = 0x7F08016B;

    @DrawableRes
    public static final int eq_icon_triangle = 0x7F08016C;

    @DrawableRes
    public static final int eq_profile_current = 0x7F08016D;

    @DrawableRes
    public static final int eq_profile_normal = 0x7F08016E;

    @DrawableRes
    public static final int eq_profile_normal_change = 0x7F08016F;

    @DrawableRes
    public static final int eq_profile_select = 0x7F080170;

    @DrawableRes
    public static final int eq_share_classical_style_bg = 0x7F080171;

    @DrawableRes
    public static final int eq_share_electronic_style_bg = 0x7F080172;

    @DrawableRes
    public static final int eq_share_hip_hop_style_bg = 0x7F080173;

    @DrawableRes
    public static final int eq_share_jazz_style_bg = 0x7F080174;

    @DrawableRes
    public static final int eq_share_metal_style_bg = 0x7F080175;

    @DrawableRes
    public static final int eq_share_pop_style_bg = 0x7F080176;

    @DrawableRes
    public static final int eq_share_rock_style_bg = 0x7F080177;

    @DrawableRes
    public static final int eq_share_soul_style_bg = 0x7F080178;

    /**
     * The four fields starting here take 0x179 to 0x17C, sitting between 0x178 above and 0x17D
     * below. Listing the fields by name would therefore not list them by value, so code that needs
     * value order must sort on the values themselves.
     */
    @DrawableRes
    public static final int sylano_add = 0x7F080179;

    @DrawableRes
    public static final int sylano_delete = 0x7F08017A;

    @DrawableRes
    public static final int sylano_down = 0x7F08017B;

    @DrawableRes
    public static final int sylano_edit = 0x7F08017C;

    /**
     * Value order resumes at 0x17D directly after the group above, and the run goes on unbroken to
     * 0x18A.
     */
    @DrawableRes
    public static final int equalizer_balanced = 0x7F08017D;

    @DrawableRes
    public static final int equalizer_bass = 0x7F08017E;

    @DrawableRes
    public static final int equalizer_button_normal = 0x7F08017F;

    @DrawableRes
    public static final int equalizer_button_selector = 0x7F080180;

    @DrawableRes
    public static final int equalizer_circle_bg = 0x7F080181;

    @DrawableRes
    public static final int equalizer_reset_bg = 0x7F080182;

    @DrawableRes
    public static final int equalizer_tab_selector = 0x7F080183;

    @DrawableRes
    public static final int equalizer_treble = 0x7F080184;

    @DrawableRes
    public static final int equalizer_triple_background = 0x7F080185;

    @DrawableRes
    public static final int equalizer_triple_background2 = 0x7F080186;

    @DrawableRes
    public static final int equalizer_voice = 0x7F080187;

    @DrawableRes
    public static final int equlizer_button_unable = 0x7F080188;

    /**
     * The two fields here take 0x189 and 0x18A, the last entries of the run that began at 0x163.
     */
    @DrawableRes
    public static final int error_snack_bg = 0x7F080189;

    @DrawableRes
    public static final int error_snack_blue_bg = 0x7F08018A;

    /**
     * From 0x18A to 0x1E6 is a step of 0x5C, which is 92 entries.
     */
    @DrawableRes
    public static final int find_ear_bottom_warning = 0x7F0801E6;

    @DrawableRes
    public static final int firmware_red_point = 0x7F0801E7;

    @DrawableRes
    public static final int ic_add_device = 0x7F0801E8;

    @DrawableRes
    public static final int ic_add_new_device = 0x7F0801E9;

    /**
     * 0x1EB follows 0x1E9, so entry 0x1EA is not used by any field in this class.
     */
    @DrawableRes
    public static final int ic_anc_input_view = 0x7F0801EB;

    @DrawableRes
    public static final int ic_arrow_back_black_24 = 0x7F0801EC;

    @DrawableRes
    public static final int ic_arrow_down_24dp = 0x7F0801ED;

    @DrawableRes
    public static final int ic_back_black = 0x7F0801EE;

    @DrawableRes
    public static final int ic_battery_charged_full = 0x7F0801EF;

    /**
     * From 0x1EF to 0x1F3 is a step of four.
     */
    @DrawableRes
    public static final int ic_battry_charging = 0x7F0801F3;

    @DrawableRes
    public static final int ic_bluetooth_disabled = 0x7F0801F4;

    @DrawableRes
    public static final int ic_bluetooth_icon = 0x7F0801F5;

    /**
     * 0x1F7 follows 0x1F5; from here the values run by ones to 0x205.
     */
    @DrawableRes
    public static final int ic_call_answer = 0x7F0801F7;

    @DrawableRes
    public static final int ic_call_answer_low = 0x7F0801F8;

    @DrawableRes
    public static final int ic_call_answer_video = 0x7F0801F9;

    @DrawableRes
    public static final int ic_call_answer_video_low = 0x7F0801FA;

    @DrawableRes
    public static final int ic_call_decline = 0x7F0801FB;

    @DrawableRes
    public static final int ic_call_decline_low = 0x7F0801FC;

    @DrawableRes
    public static final int ic_clear_black_24 = 0x7F0801FD;

    @DrawableRes
    public static final int ic_clock_black_24dp = 0x7F0801FE;

    @DrawableRes
    public static final int ic_close_back = 0x7F0801FF;

    @DrawableRes
    public static final int ic_color_choose = 0x7F080200;

    @DrawableRes
    public static final int ic_control_radio_normal = 0x7F080201;

    @DrawableRes
    public static final int ic_control_radio_selected = 0x7F080202;

    @DrawableRes
    public static final int ic_control_radio_selector = 0x7F080203;

    @DrawableRes
    public static final int ic_device_dual_connect_state = 0x7F080204;

    @DrawableRes
    public static final int ic_device_dual_disconnect_state = 0x7F080205;

    /**
     * This blank final gets 0x7F080206 from the static block, which links 0x205 above to 0x207
     * below, so the entries from 0x1F7 to 0x20A run without a hole. It shares the limits of the
     * other blank finals on switch labels and annotation arguments.
     */
    @DrawableRes
    public static final int ic_ear_bg_image;

    @DrawableRes
    public static final int ic_ear_fit_test_fail = 0x7F080207;

    @DrawableRes
    public static final int ic_ear_fit_test_red = 0x7F080208;

    @DrawableRes
    public static final int ic_ear_fit_test_success = 0x7F080209;

    @DrawableRes
    public static final int ic_ear_fit_white = 0x7F08020A;

    /**
     * This blank final gets 0x7F08020B from the static block, which fills the slot between 0x20A
     * and 0x20C.
     */
    @DrawableRes
    public static final int ic_ear_home_noise;

    @DrawableRes
    public static final int ic_ear_one_find_play = 0x7F08020C;

    @DrawableRes
    public static final int ic_ear_one_find_stop = 0x7F08020D;

    /**
     * From 0x20D to 0x214 is a step of seven.
     */
    @DrawableRes
    public static final int ic_edit_setting = 0x7F080214;

    @DrawableRes
    public static final int ic_find_play = 0x7F080217;

    @DrawableRes
    public static final int ic_find_stop = 0x7F080218;

    /**
     * 0x21B follows 0x218, a step of three; the entries then run by ones to 0x220.
     */
    @DrawableRes
    public static final int ic_guide1_image = 0x7F08021B;

    @DrawableRes
    public static final int ic_guide2_image = 0x7F08021C;

    @DrawableRes
    public static final int ic_guide3_image = 0x7F08021D;

    @DrawableRes
    public static final int ic_guide4_image = 0x7F08021E;

    @DrawableRes
    public static final int ic_init_fit = 0x7F08021F;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 0x7F080220;

    /**
     * 0x222 follows 0x220, so entry 0x221 is not used by any field in this class.
     */
    @DrawableRes
    public static final int ic_location = 0x7F080222;

    @DrawableRes
    public static final int ic_m3_chip_check = 0x7F080223;

    @DrawableRes
    public static final int ic_m3_chip_checked_circle = 0x7F080224;

    @DrawableRes
    public static final int ic_m3_chip_close = 0x7F080225;

    /**
     * 0x227 follows 0x225; from here the values run by ones to 0x22F, once the blank final below
     * is counted.
     */
    @DrawableRes
    public static final int ic_menu = 0x7F080227;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 0x7F080228;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 0x7F080229;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 0x7F08022A;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 0x7F08022B;

    /**
     * This blank final gets 0x7F08022C from the static block, which fills the slot between 0x22B
     * and 0x22D.
     */
    @DrawableRes
    public static final int ic_new_update_icon;

    @DrawableRes
    public static final int ic_noise_checked = 0x7F08022D;

    @DrawableRes
    public static final int ic_noise_default = 0x7F08022E;

    @DrawableRes
    public static final int ic_noise_off = 0x7F08022F;

    /**
     * This blank final gets 0x7F080232 from the static block. That is three above 0x22F in the
     * field before it, so entries 0x230 and 0x231 are not used by any field in this class.
     */
    @DrawableRes
    public static final int ic_noise_off_normal;

    @DrawableRes
    public static final int ic_noise_off_selector = 0x7F080233;

    /**
     * 0x235 follows 0x233, a step of two.
     */
    @DrawableRes
    public static final int ic_noise_on = 0x7F080235;

    @DrawableRes
    public static final int ic_noise_on_level_normal = 0x7F080236;

    @DrawableRes
    public static final int ic_noise_on_level_selected = 0x7F080237;

    @DrawableRes
    public static final int ic_noise_on_level_selector = 0x7F080238;

    /**
     * This blank final gets 0x7F080239 from the static block, which fills the slot between 0x238
     * and 0x23A.
     */
    @DrawableRes
    public static final int ic_noise_on_normal;

    @DrawableRes
    public static final int ic_noise_on_selector = 0x7F08023A;

    /**
     * From 0x23A to 0x23E is a step of four.
     */
    @DrawableRes
    public static final int ic_noise_trans = 0x7F08023E;

    /**
     * This blank final gets 0x7F08023F from the static block, which fills the slot between 0x23E
     * and 0x240.
     */
    @DrawableRes
    public static final int ic_noise_trans_normal;

    @DrawableRes
    public static final int ic_noise_trans_selector = 0x7F080240;

    /**
     * This blank final gets 0x7F08024A from the static block, ten above 0x240 in the field before
     * it and one below 0x24B in the field after.
     */
    @DrawableRes
    public static final int ic_pair_indicator_image;

    @DrawableRes
    public static final int ic_password_hide = 0x7F08024B;

    @DrawableRes
    public static final int ic_password_hide_night = 0x7F08024C;

    @DrawableRes
    public static final int ic_password_show = 0x7F08024D;

    @DrawableRes
    public static final int ic_password_show_night = 0x7F08024E;

    @DrawableRes
    public static final int ic_permission_iv = 0x7F08024F;

    /**
     * From 0x24F to 0x254 is a step of five.
     */
    @DrawableRes
    public static final int ic_red_circle_image = 0x7F080254;

    @DrawableRes
    public static final int ic_search_black_24 = 0x7F080257;

    /**
     * This blank final gets 0x7F080258 from the static block, between 0x257 above and 0x259 below,
     * and it is the highest of the blank-final values.
     */
    @DrawableRes
    public static final int ic_settings;

    @DrawableRes
    public static final int ic_settings_more = 0x7F080259;

    @DrawableRes
    public static final int ic_sliding_block = 0x7F08025A;

    @DrawableRes
    public static final int ic_start_image = 0x7F08025B;

    /**
     * 0x25E follows 0x25B, a step of three.
     */
    @DrawableRes
    public static final int ic_switch_track_bg = 0x7F08025E;

    @DrawableRes
    public static final int ic_switch_track_close_bg = 0x7F08025F;

    @DrawableRes
    public static final int ic_switch_track_open_bg = 0x7F080260;

    @DrawableRes
    public static final int ic_thumb = 0x7F080261;

    /**
     * 0x263 follows 0x261; from here the entries run by ones through 0x281 at the end of the
     * material_ic_ group.
     */
    @DrawableRes
    public static final int ic_update_failure = 0x7F080263;

    @DrawableRes
    public static final int ic_update_success = 0x7F080264;

    @DrawableRes
    public static final int ic_withe_circle_image = 0x7F080265;

    @DrawableRes
    public static final int icon_background = 0x7F080266;

    @DrawableRes
    public static final int import_icon = 0x7F080267;

    @DrawableRes
    public static final int light_tab_indicator = 0x7F080268;

    @DrawableRes
    public static final int list_item_background = 0x7F080269;

    @DrawableRes
    public static final int list_item_background_no_ripple = 0x7F08026A;

    @DrawableRes
    public static final int list_item_background_top = 0x7F08026B;

    @DrawableRes
    public static final int log_feedback_progress = 0x7F08026C;

    /**
     * Entries continue one by one here, 0x26D directly after 0x26C, with no gap.
     */
    @DrawableRes
    public static final int m3_appbar_background = 0x7F08026D;

    @DrawableRes
    public static final int m3_avd_hide_password = 0x7F08026E;

    @DrawableRes
    public static final int m3_avd_show_password = 0x7F08026F;

    @DrawableRes
    public static final int m3_password_eye = 0x7F080270;

    @DrawableRes
    public static final int m3_popupmenu_background_overlay = 0x7F080271;

    @DrawableRes
    public static final int m3_radiobutton_ripple = 0x7F080272;

    @DrawableRes
    public static final int m3_selection_control_ripple = 0x7F080273;

    @DrawableRes
    public static final int m3_tabs_background = 0x7F080274;

    @DrawableRes
    public static final int m3_tabs_line_indicator = 0x7F080275;

    @DrawableRes
    public static final int m3_tabs_rounded_line_indicator = 0x7F080276;

    @DrawableRes
    public static final int m3_tabs_transparent_background = 0x7F080277;

    @DrawableRes
    public static final int material_cursor_drawable = 0x7F080278;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 0x7F080279;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 0x7F08027A;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 0x7F08027B;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F08027C;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F08027D;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F08027E;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F08027F;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F080280;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080281;

    /**
     * From 0x281 to 0x295 is a step of 0x14, which is 20.
     */
    @DrawableRes
    public static final int mimi_eq_icon_normal = 0x7F080295;

    @DrawableRes
    public static final int mimi_eq_icon_open = 0x7F080296;

    @DrawableRes
    public static final int mimi_eq_icon_triangle = 0x7F080297;

    /**
     * The jump from 0x297 to 0x31D is 0x86, which is 134 entries, the widest step in the class;
     * the entries then run by ones to 0x342.
     */
    @DrawableRes
    public static final int mtrl_bottomsheet_drag_handle = 0x7F08031D;

    @DrawableRes
    public static final int mtrl_checkbox_button = 0x7F08031E;

    @DrawableRes
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7F08031F;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon = 0x7F080320;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7F080321;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7F080322;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7F080323;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7F080324;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7F080325;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7F080326;

    @DrawableRes
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7F080327;

    @DrawableRes
    public static final int mtrl_dialog_background = 0x7F080328;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 0x7F080329;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 0x7F08032A;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 0x7F08032B;

    @DrawableRes
    public static final int mtrl_ic_cancel = 0x7F08032C;

    @DrawableRes
    public static final int mtrl_ic_check_mark = 0x7F08032D;

    @DrawableRes
    public static final int mtrl_ic_checkbox_checked = 0x7F08032E;

    @DrawableRes
    public static final int mtrl_ic_checkbox_unchecked = 0x7F08032F;

    @DrawableRes
    public static final int mtrl_ic_error = 0x7F080330;

    @DrawableRes
    public static final int mtrl_ic_indeterminate = 0x7F080331;

    @DrawableRes
    public static final int mtrl_navigation_bar_item_background = 0x7F080332;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 0x7F080333;

    @DrawableRes
    public static final int mtrl_popupmenu_background_overlay = 0x7F080334;

    @DrawableRes
    public static final int mtrl_switch_thumb = 0x7F080335;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked = 0x7F080336;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_pressed = 0x7F080337;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7F080338;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed = 0x7F080339;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_checked = 0x7F08033A;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7F08033B;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked = 0x7F08033C;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7F08033D;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7F08033E;

    @DrawableRes
    public static final int mtrl_switch_track = 0x7F08033F;

    @DrawableRes
    public static final int mtrl_switch_track_decoration = 0x7F080340;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 0x7F080341;

    @DrawableRes
    public static final int navigation_empty_icon = 0x7F080342;

    /**
     * 0x344 follows 0x342, so entry 0x343 is not used by any field in this class.
     */
    @DrawableRes
    public static final int noise_high_level_progress_bg = 0x7F080344;

    @DrawableRes
    public static final int noise_level_indicator = 0x7F080345;

    @DrawableRes
    public static final int noise_low_level_progress_bg = 0x7F080346;

    /**
     * 0x349 follows 0x346, a step of three.
     */
    @DrawableRes
    public static final int nothing_input_box_background = 0x7F080349;

    @DrawableRes
    public static final int nothing_input_box_error_background = 0x7F08034A;

    /**
     * From 0x34A to 0x357 is a step of 0xD, which is 13; the run then continues by ones to 0x371.
     */
    @DrawableRes
    public static final int notification_action_background = 0x7F080357;

    @DrawableRes
    public static final int notification_bg = 0x7F080358;

    @DrawableRes
    public static final int notification_bg_low = 0x7F080359;

    @DrawableRes
    public static final int notification_bg_low_normal = 0x7F08035A;

    @DrawableRes
    public static final int notification_bg_low_pressed = 0x7F08035B;

    @DrawableRes
    public static final int notification_bg_normal = 0x7F08035C;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 0x7F08035D;

    @DrawableRes
    public static final int notification_icon = 0x7F08035E;

    @DrawableRes
    public static final int notification_icon_background = 0x7F08035F;

    @DrawableRes
    public static final int notification_template_icon_bg = 0x7F080360;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 0x7F080361;

    @DrawableRes
    public static final int notification_tile_bg = 0x7F080362;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 0x7F080363;

    @DrawableRes
    public static final int option_checked_fix = 0x7F080364;

    @DrawableRes
    public static final int option_checked_fix_night = 0x7F080365;

    @DrawableRes
    public static final int option_default = 0x7F080366;

    @DrawableRes
    public static final int option_default_fix = 0x7F080367;

    @DrawableRes
    public static final int option_default_fix_night = 0x7F080368;

    @DrawableRes
    public static final int os_alert_dialog_bg = 0x7F080369;

    @DrawableRes
    public static final int os_back = 0x7F08036A;

    @DrawableRes
    public static final int os_balanced = 0x7F08036B;

    @DrawableRes
    public static final int os_bass = 0x7F08036C;

    @DrawableRes
    public static final int os_btn_bg = 0x7F08036D;

    @DrawableRes
    public static final int os_control_noise_gap_line = 0x7F08036E;

    @DrawableRes
    public static final int os_control_noise_setting = 0x7F08036F;

    @DrawableRes
    public static final int os_control_reset = 0x7F080370;

    @DrawableRes
    public static final int os_device_checkbox_selector = 0x7F080371;

    /**
     * From 0x371 to 0x388 is a step of 0x17, which is 23.
     */
    @DrawableRes
    public static final int os_device_radio_btn_selector = 0x7F080388;

    @DrawableRes
    public static final int os_device_radio_normal = 0x7F080389;

    @DrawableRes
    public static final int os_device_radio_selected = 0x7F08038A;

    @DrawableRes
    public static final int os_device_radio_unable = 0x7F08038B;

    @DrawableRes
    public static final int os_download_progress_bg = 0x7F08038C;

    @DrawableRes
    public static final int os_dual_delete_icon_selector = 0x7F08038D;

    /**
     * From 0x38D to 0x39A is a step of 0xD, which is 13.
     */
    @DrawableRes
    public static final int os_equalizer_balanced = 0x7F08039A;

    @DrawableRes
    public static final int os_equalizer_bass = 0x7F08039B;

    @DrawableRes
    public static final int os_equalizer_button_normal = 0x7F08039C;

    @DrawableRes
    public static final int os_equalizer_button_selector = 0x7F08039D;

    @DrawableRes
    public static final int os_equalizer_treble = 0x7F08039E;

    @DrawableRes
    public static final int os_equalizer_triple_background = 0x7F08039F;

    @DrawableRes
    public static final int os_equalizer_voice = 0x7F0803A0;

    @DrawableRes
    public static final int os_equlizer_button_unable = 0x7F0803A1;

    @DrawableRes
    public static final int os_firmware_failed_icon = 0x7F0803A2;

    @DrawableRes
    public static final int os_firmware_success_icon = 0x7F0803A3;

    /**
     * 0x3A6 follows 0x3A3, a step of three.
     */
    @DrawableRes
    public static final int os_ic_find_play = 0x7F0803A6;

    @DrawableRes
    public static final int os_ic_find_stop = 0x7F0803A7;

    /**
     * 0x3AA follows 0x3A7, a step of three.
     */
    @DrawableRes
    public static final int os_noise_checkbox_checked = 0x7F0803AA;

    @DrawableRes
    public static final int os_noise_checkbox_normal = 0x7F0803AB;

    @DrawableRes
    public static final int os_noise_high_level_progress_bg = 0x7F0803AC;

    @DrawableRes
    public static final int os_noise_low_level_progress_bg = 0x7F0803AD;

    /**
     * 0x3B0 follows 0x3AD, a step of three.
     */
    @DrawableRes
    public static final int os_personalised_seek_bar = 0x7F0803B0;

    @DrawableRes
    public static final int os_personalised_seek_bar_thumb = 0x7F0803B1;

    /**
     * 0x3B3 follows 0x3B1, a step of two; the entries then run by ones to 0x3BE.
     */
    @DrawableRes
    public static final int os_play_icon = 0x7F0803B3;

    @DrawableRes
    public static final int os_play_small_icon = 0x7F0803B4;

    @DrawableRes
    public static final int os_stop_icon = 0x7F0803B5;

    @DrawableRes
    public static final int os_stop_small_icon = 0x7F0803B6;

    @DrawableRes
    public static final int os_switch_thumb = 0x7F0803B7;

    @DrawableRes
    public static final int os_switch_track_bg = 0x7F0803B8;

    @DrawableRes
    public static final int os_tab_indicator = 0x7F0803B9;

    @DrawableRes
    public static final int os_treble = 0x7F0803BA;

    @DrawableRes
    public static final int os_unable_icon = 0x7F0803BB;

    @DrawableRes
    public static final int os_unable_small_icon = 0x7F0803BC;

    @DrawableRes
    public static final int os_voice = 0x7F0803BD;

    @DrawableRes
    public static final int pair_add_icon = 0x7F0803BE;

    /**
     * 0x3C1 follows 0x3BE, a step of three.
     */
    @DrawableRes
    public static final int personalised_seek_bar = 0x7F0803C1;

    @DrawableRes
    public static final int personalised_seek_bar_thumb = 0x7F0803C2;

    @DrawableRes
    public static final int preference_list_divider_material = 0x7F0803C4;

    /**
     * 0x3C7 follows 0x3C4, a step of three; the entries then run by ones to 0x3CE.
     */
    @DrawableRes
    public static final int progress_battery = 0x7F0803C7;

    @DrawableRes
    public static final int qrcode_icon = 0x7F0803C8;

    @DrawableRes
    public static final int radar_seek_bar = 0x7F0803C9;

    @DrawableRes
    public static final int radar_seek_bar_thumb = 0x7F0803CA;

    @DrawableRes
    public static final int radar_seek_bar_thumb_focus = 0x7F0803CB;

    @DrawableRes
    public static final int radio_btn_selector = 0x7F0803CC;

    @DrawableRes
    public static final int radio_normal = 0x7F0803CD;

    @DrawableRes
    public static final int radio_selected = 0x7F0803CE;

    /**
     * 0x3D1 follows 0x3CE, a step of three.
     */
    @DrawableRes
    public static final int ripple_icon_borderless = 0x7F0803D1;

    @DrawableRes
    public static final int shape_button = 0x7F0803D3;

    @DrawableRes
    public static final int shape_button_red = 0x7F0803D4;

    @DrawableRes
    public static final int share_icon = 0x7F0803D5;

    @DrawableRes
    public static final int snack_bar_bg_active = 0x7F0803D6;

    @DrawableRes
    public static final int snack_bar_bg_error = 0x7F0803D7;

    @DrawableRes
    public static final int snack_bar_bg_normal = 0x7F0803D8;

    @DrawableRes
    public static final int snow_fall = 0x7F0803D9;

    @DrawableRes
    public static final int sound_switch_close = 0x7F0803DA;

    @DrawableRes
    public static final int sound_switch_open = 0x7F0803DB;

    @DrawableRes
    public static final int sound_switch_selector = 0x7F0803DC;

    /**
     * 0x3E1 follows 0x3DC, a step of five; the entries then run by ones to 0x3E7.
     */
    @DrawableRes
    public static final int support_tab_indicator = 0x7F0803E1;

    @DrawableRes
    public static final int switch_thumb = 0x7F0803E2;

    @DrawableRes
    public static final int switch_track = 0x7F0803E3;

    @DrawableRes
    public static final int system_option_checked_fix = 0x7F0803E4;

    @DrawableRes
    public static final int system_option_default_fix = 0x7F0803E5;

    @DrawableRes
    public static final int tab_indicator = 0x7F0803E6;

    @DrawableRes
    public static final int test_level_drawable = 0x7F0803E7;

    /**
     * 0x3EB follows 0x3E7, a step of four; the entries then run by ones to 0x3F5.
     */
    @DrawableRes
    public static final int thumb_checked = 0x7F0803EB;

    @DrawableRes
    public static final int thumb_default = 0x7F0803EC;

    @DrawableRes
    public static final int thumb_padding_checked = 0x7F0803ED;

    @DrawableRes
    public static final int thumb_padding_default = 0x7F0803EE;

    @DrawableRes
    public static final int tooltip_frame_dark = 0x7F0803EF;

    @DrawableRes
    public static final int tooltip_frame_light = 0x7F0803F0;

    @DrawableRes
    public static final int track_checked = 0x7F0803F1;

    @DrawableRes
    public static final int track_default = 0x7F0803F2;

    @DrawableRes
    public static final int user_button_normal = 0x7F0803F3;

    @DrawableRes
    public static final int user_button_selector = 0x7F0803F4;

    @DrawableRes
    public static final int user_button_unable = 0x7F0803F5;

    /**
     * 0x3F9 follows 0x3F5, a step of four; the entries then run by ones to the end of the class.
     */
    @DrawableRes
    public static final int user_set_password_normal = 0x7F0803F9;

    @DrawableRes
    public static final int user_set_password_valid = 0x7F0803FA;

    @DrawableRes
    public static final int utils_toast_bg = 0x7F0803FB;

    @DrawableRes
    public static final int verify_code_edit_bg = 0x7F0803FC;

    @DrawableRes
    public static final int verify_code_edit_bg_error = 0x7F0803FD;

    @DrawableRes
    public static final int verify_code_edit_bg_filled = 0x7F0803FE;

    /**
     * This is the highest value in the class, entry 0x3FF, which is 1023. Any table indexed by
     * entry number must therefore hold at least 1024 slots, even though fewer fields are declared.
     */
    @DrawableRes
    public static final int verify_code_edit_bg_normal = 0x7F0803FF;

    static {
        // Java runs this block once during class initialisation, before any read through the class
        // can see these fields, so the blank finals above never appear as 0 to code outside the
        // class. Each blank final must be assigned here exactly once: deleting a line or assigning
        // a field twice is a compile error. The lines do not depend on one another, so their order
        // does not matter.
        ear_default_left = 0x7F0800F0;
        ear_default_right = 0x7F0800F1;
        ic_ear_bg_image = 0x7F080206;
        ic_ear_home_noise = 0x7F08020B;
        ic_new_update_icon = 0x7F08022C;
        ic_noise_off_normal = 0x7F080232;
        ic_noise_on_normal = 0x7F080239;
        ic_noise_trans_normal = 0x7F08023F;
        ic_pair_indicator_image = 0x7F08024A;
        // As with every assignment here, the value must stay distinct from every other field in
        // the class, because lookups by ID would otherwise resolve two names to one resource.
        ic_settings = 0x7F080258;
    }

    /**
     * The private constructor stops other classes from creating instances, which would carry no
     * state of their own since every field is static.
     */
    private R$drawable() {
    }
}
