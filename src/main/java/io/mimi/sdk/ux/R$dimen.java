/*
 * Holds integer ids for dimension resources, one public static final int per name, in a class that
 * cannot be instantiated or subclassed. Callers read a field and hand the id to the Android
 * resource system, which resolves it to a size at run time; nothing here does any lookup itself.
 * Every id shares the 0x7f07 upper half, and the fields appear in name order with their ids rising
 * in that same order. Every field except mimi_card_unselected_opacity is a compile-time constant;
 * that one is assigned in the static initializer and is read only once the class initialises.
 */
package io.mimi.sdk.ux;

/**
 * The final modifier blocks subclassing, and the private constructor below blocks instances, so
 * the class serves only as a namespace for static ids. Every field except one is a constant
 * variable, so the Java compiler copies its value into each class that reads it. Changing a value
 * here therefore has no effect on already compiled callers until they are rebuilt too.
 */
public final class R$dimen {
	/**
	 * This id has the lowest value in the class, 0x7f070000, with a low half of zero. Its
	 * upper-case name sorts before every lower-case name in character order, which is why it comes
	 * first while the fields follow name order.
	 */
	public static final int MIMI_MATCH_CONSTRAINT = 0x7f070000;
	/**
	 * The high half 0x7f07 is the same for every id in this class, and only the low 16 bits tell
	 * entries apart. For example, 0x7f070001 here is 0x7f070000 + 1.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070001;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
	public static final int abc_action_bar_default_height_material = 0x7f070003;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
	public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
	public static final int abc_action_bar_elevation_material = 0x7f070006;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
	/**
	 * Low halves continue in steps of one through this run of names. Here 0x7f07000a is 0x7f070000
	 * + 10, the eleventh id counting MIMI_MATCH_CONSTRAINT as the first.
	 */
	public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
	public static final int abc_action_button_min_height_material = 0x7f07000e;
	public static final int abc_action_button_min_width_material = 0x7f07000f;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
	/**
	 * Names sharing a prefix, such as the alert dialog pair here, sit together only because the
	 * list is sorted by name. Their adjacent ids carry no other meaning that the code relies on.
	 */
	public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
	public static final int abc_alert_dialog_button_dimen = 0x7f070012;
	public static final int abc_button_inset_horizontal_material = 0x7f070013;
	public static final int abc_button_inset_vertical_material = 0x7f070014;
	public static final int abc_button_padding_horizontal_material = 0x7f070015;
	public static final int abc_button_padding_vertical_material = 0x7f070016;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
	/**
	 * This is the one camel-case name inside the abc_ group. It still sorts by plain character
	 * order, after abc_cascading and before abc_control.
	 */
	public static final int abc_config_prefDialogWidth = 0x7f070018;
	public static final int abc_control_corner_material = 0x7f070019;
	public static final int abc_control_inset_material = 0x7f07001a;
	public static final int abc_control_padding_material = 0x7f07001b;
	public static final int abc_dialog_corner_radius_material = 0x7f07001c;
	public static final int abc_dialog_fixed_height_major = 0x7f07001d;
	public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
	public static final int abc_dialog_fixed_width_major = 0x7f07001f;
	public static final int abc_dialog_fixed_width_minor = 0x7f070020;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
	public static final int abc_dialog_min_width_major = 0x7f070023;
	public static final int abc_dialog_min_width_minor = 0x7f070024;
	public static final int abc_dialog_padding_material = 0x7f070025;
	public static final int abc_dialog_padding_top_material = 0x7f070026;
	public static final int abc_dialog_title_divider_material = 0x7f070027;
	/**
	 * The names of this pair and of several later fields mention alpha rather than a size. The
	 * class stores them the same way as every other dimension id, as a plain int id with no type
	 * of its own.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f070028;
	public static final int abc_disabled_alpha_material_light = 0x7f070029;
	public static final int abc_dropdownitem_icon_width = 0x7f07002a;
	public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
	public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
	public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
	public static final int abc_edit_text_inset_top_material = 0x7f07002f;
	/**
	 * The id is an opaque number to any caller: resolving it and choosing units both happen in the
	 * resource system, not here.
	 */
	public static final int abc_floating_window_z = 0x7f070030;
	public static final int abc_list_item_height_large_material = 0x7f070031;
	public static final int abc_list_item_height_material = 0x7f070032;
	public static final int abc_list_item_height_small_material = 0x7f070033;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
	public static final int abc_panel_menu_list_width = 0x7f070035;
	public static final int abc_progress_bar_height_material = 0x7f070036;
	public static final int abc_search_view_preferred_height = 0x7f070037;
	public static final int abc_search_view_preferred_width = 0x7f070038;
	public static final int abc_seekbar_track_background_height_material = 0x7f070039;
	public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
	public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
	public static final int abc_star_big = 0x7f07003c;
	public static final int abc_star_medium = 0x7f07003d;
	public static final int abc_star_small = 0x7f07003e;
	public static final int abc_switch_padding = 0x7f07003f;
	/**
	 * The text size ids that follow step by one from 0x7f070040 to 0x7f070051. That makes them
	 * easy to scan, but callers should name each field rather than add an offset to one of them.
	 */
	public static final int abc_text_size_body_1_material = 0x7f070040;
	public static final int abc_text_size_body_2_material = 0x7f070041;
	public static final int abc_text_size_button_material = 0x7f070042;
	public static final int abc_text_size_caption_material = 0x7f070043;
	public static final int abc_text_size_display_1_material = 0x7f070044;
	public static final int abc_text_size_display_2_material = 0x7f070045;
	public static final int abc_text_size_display_3_material = 0x7f070046;
	public static final int abc_text_size_display_4_material = 0x7f070047;
	public static final int abc_text_size_headline_material = 0x7f070048;
	public static final int abc_text_size_large_material = 0x7f070049;
	public static final int abc_text_size_medium_material = 0x7f07004a;
	public static final int abc_text_size_menu_header_material = 0x7f07004b;
	public static final int abc_text_size_menu_material = 0x7f07004c;
	public static final int abc_text_size_small_material = 0x7f07004d;
	public static final int abc_text_size_subhead_material = 0x7f07004e;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
	public static final int abc_text_size_title_material = 0x7f070050;
	public static final int abc_text_size_title_material_toolbar = 0x7f070051;
	/**
	 * The low half jumps here from 0x51 to 0x58, a step of 7. So the next id cannot be worked out
	 * by adding one to the previous field, and every id must be read by its own name.
	 */
	public static final int appcompat_dialog_background_inset = 0x7f070058;
	/**
	 * Names starting with browser sort after appcompat and before cardview, which places this pair
	 * at 0x59 and 0x5a.
	 */
	public static final int browser_actions_context_menu_max_width = 0x7f070059;
	public static final int browser_actions_context_menu_min_padding = 0x7f07005a;
	/**
	 * Another step in the low half, from 0x5a to 0x5d. Ids are stable per name within one build,
	 * but the spacing between any two fields is not something the code guarantees.
	 */
	public static final int cardview_compat_inset_shadow = 0x7f07005d;
	public static final int cardview_default_elevation = 0x7f07005e;
	public static final int cardview_default_radius = 0x7f07005f;
	/**
	 * The low half skips from 0x5f to 0x61 between the cardview and compat names, so these four
	 * ids run from 0x61 to 0x64.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f070061;
	public static final int compat_button_inset_vertical_material = 0x7f070062;
	public static final int compat_button_padding_horizontal_material = 0x7f070063;
	public static final int compat_button_padding_vertical_material = 0x7f070064;
	public static final int compat_control_corner_material = 0x7f070065;
	public static final int compat_notification_large_icon_max_height = 0x7f070066;
	public static final int compat_notification_large_icon_max_width = 0x7f070067;
	/**
	 * The design_ group begins at 0x6b after a jump from 0x67. Within it, active_item names sort
	 * before elevation because the letter a comes before e.
	 */
	public static final int design_appbar_elevation = 0x7f07006b;
	public static final int design_bottom_navigation_active_item_max_width = 0x7f07006c;
	public static final int design_bottom_navigation_active_item_min_width = 0x7f07006d;
	public static final int design_bottom_navigation_active_text_size = 0x7f07006e;
	public static final int design_bottom_navigation_elevation = 0x7f07006f;
	public static final int design_bottom_navigation_height = 0x7f070070;
	public static final int design_bottom_navigation_icon_size = 0x7f070071;
	public static final int design_bottom_navigation_item_max_width = 0x7f070072;
	public static final int design_bottom_navigation_item_min_width = 0x7f070073;
	/**
	 * The low half goes from 0x73 to 0x75 at this point, again showing that neighbouring names
	 * need not have neighbouring ids.
	 */
	public static final int design_bottom_navigation_margin = 0x7f070075;
	public static final int design_bottom_navigation_shadow_height = 0x7f070076;
	public static final int design_bottom_navigation_text_size = 0x7f070077;
	public static final int design_bottom_sheet_elevation = 0x7f070078;
	public static final int design_bottom_sheet_modal_elevation = 0x7f070079;
	public static final int design_bottom_sheet_peek_height_min = 0x7f07007a;
	public static final int design_fab_border_width = 0x7f07007b;
	public static final int design_fab_elevation = 0x7f07007c;
	public static final int design_fab_image_size = 0x7f07007d;
	public static final int design_fab_size_mini = 0x7f07007e;
	public static final int design_fab_size_normal = 0x7f07007f;
	public static final int design_fab_translation_z_hovered_focused = 0x7f070080;
	public static final int design_fab_translation_z_pressed = 0x7f070081;
	public static final int design_navigation_elevation = 0x7f070082;
	public static final int design_navigation_icon_padding = 0x7f070083;
	public static final int design_navigation_icon_size = 0x7f070084;
	public static final int design_navigation_item_horizontal_padding = 0x7f070085;
	public static final int design_navigation_item_icon_padding = 0x7f070086;
	/**
	 * The id jumps from 0x86 to 0x88 between item_icon_padding and max_width in the navigation
	 * group.
	 */
	public static final int design_navigation_max_width = 0x7f070088;
	public static final int design_navigation_padding_bottom = 0x7f070089;
	public static final int design_navigation_separator_vertical_padding = 0x7f07008a;
	public static final int design_snackbar_action_inline_max_width = 0x7f07008b;
	public static final int design_snackbar_action_text_color_alpha = 0x7f07008c;
	public static final int design_snackbar_background_corner_radius = 0x7f07008d;
	public static final int design_snackbar_elevation = 0x7f07008e;
	public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008f;
	public static final int design_snackbar_max_width = 0x7f070090;
	public static final int design_snackbar_min_width = 0x7f070091;
	public static final int design_snackbar_padding_horizontal = 0x7f070092;
	public static final int design_snackbar_padding_vertical = 0x7f070093;
	/**
	 * The _2lines variant sorts straight after its shorter name, because a name that is a prefix
	 * of another comes first. That gives ids 0x93 and 0x94.
	 */
	public static final int design_snackbar_padding_vertical_2lines = 0x7f070094;
	public static final int design_snackbar_text_size = 0x7f070095;
	public static final int design_tab_max_width = 0x7f070096;
	public static final int design_tab_scrollable_min_width = 0x7f070097;
	public static final int design_tab_text_size = 0x7f070098;
	public static final int design_tab_text_size_2line = 0x7f070099;
	public static final int design_textinput_caption_translate_y = 0x7f07009a;
	/**
	 * These two fields have the same endings as the abc_ disabled alpha pair, but their names and
	 * ids differ. The two pairs are separate entries and neither refers to the other.
	 */
	public static final int disabled_alpha_material_dark = 0x7f07009b;
	public static final int disabled_alpha_material_light = 0x7f07009c;
	/**
	 * A larger jump, from 0x9c to 0xc0, comes before the fastscroll names. Code that loops over a
	 * numeric range of ids would pass over many values with no field here.
	 */
	public static final int fastscroll_default_thickness = 0x7f0700c0;
	public static final int fastscroll_margin = 0x7f0700c1;
	public static final int fastscroll_minimum_range = 0x7f0700c2;
	/**
	 * The highlight and hint fields take the consecutive ids 0xc3 to 0xc9. The name hint_alpha
	 * sorts before hint_pressed, so the plain hint pair comes first.
	 */
	public static final int highlight_alpha_material_colored = 0x7f0700c3;
	public static final int highlight_alpha_material_dark = 0x7f0700c4;
	public static final int highlight_alpha_material_light = 0x7f0700c5;
	public static final int hint_alpha_material_dark = 0x7f0700c6;
	public static final int hint_alpha_material_light = 0x7f0700c7;
	public static final int hint_pressed_alpha_material_dark = 0x7f0700c8;
	public static final int hint_pressed_alpha_material_light = 0x7f0700c9;
	/**
	 * The item_touch_helper trio continues the ids at 0xd2. Its names order
	 * swipe_escape_max_velocity before swipe_escape_velocity because the letter m sorts before v.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700d2;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700d3;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700d4;
	/**
	 * The ids leap from 0xd4 to 0x20e here. The three material_emphasis fields themselves are not
	 * contiguous, since 0x20f has no field between disabled and high_type.
	 */
	public static final int material_emphasis_disabled = 0x7f07020e;
	public static final int material_emphasis_high_type = 0x7f070210;
	public static final int material_emphasis_medium = 0x7f070211;
	/**
	 * The mimi_ group starts at 0x225. Its fields keep to the same name order as the rest, so
	 * mimi_card_unselected_opacity below still falls between 0x228 and 0x231 once its value is
	 * set.
	 */
	public static final int mimi_bottom_sheet_corner_radius = 0x7f070225;
	public static final int mimi_btn_border_width = 0x7f070226;
	public static final int mimi_card_banner_content_padding_vertical = 0x7f070227;
	public static final int mimi_card_banner_corner_radius = 0x7f070228;
	/**
	 * Declared as a blank final with no initializer, so it is not a constant variable. Its value
	 * is assigned only in the static block, and reading it forces this class to initialise. Java
	 * does not inline it into callers, and it cannot serve as a switch case label or an annotation
	 * value. The other fields can do both.
	 */
	public static final int mimi_card_unselected_opacity;
	/**
	 * The low half jumps from 0x22d, the value given to the field above, to 0x231 here.
	 */
	public static final int mimi_content_margin_bottom = 0x7f070231;
	public static final int mimi_content_margin_sides = 0x7f070232;
	public static final int mimi_footer_margin_bottom = 0x7f070239;
	public static final int mimi_footer_margin_sides = 0x7f07023a;
	public static final int mimi_headline_margin_bottom = 0x7f070240;
	public static final int mimi_headline_margin_sides = 0x7f070241;
	public static final int mimi_headline_margin_top = 0x7f070242;
	/**
	 * The name mimi_hear_button sorts before mimi_hearing because an underscore has a lower
	 * character code than the letter i. That is why ids 0x244 and 0x245 fall in this order.
	 */
	public static final int mimi_hear_button_stroke_width = 0x7f070244;
	public static final int mimi_hearing_grade_width = 0x7f070245;
	public static final int mimi_large_icon_size = 0x7f070246;
	public static final int mimi_no_padding = 0x7f070249;
	/**
	 * The number in this name is part of the name only. The field holds the id 0x7f07024a, not the
	 * value 40.
	 */
	public static final int mimi_opacity_40 = 0x7f07024a;
	public static final int mimi_seekbar_background_width = 0x7f070256;
	public static final int mimi_seekbar_thumb_size = 0x7f070258;
	public static final int mimi_selectable_image_size = 0x7f070259;
	public static final int mimi_small_icon_size = 0x7f07025f;
	/**
	 * The standard padding family runs from 0x260 to 0x265. The plain name sorts first because it
	 * is a prefix of the others, and the digit suffixes sort before half and quarter.
	 */
	public static final int mimi_standard_padding = 0x7f070260;
	public static final int mimi_standard_padding_2x = 0x7f070261;
	public static final int mimi_standard_padding_3x = 0x7f070262;
	public static final int mimi_standard_padding_4x = 0x7f070263;
	public static final int mimi_standard_padding_half = 0x7f070264;
	public static final int mimi_standard_padding_quarter = 0x7f070265;
	public static final int mimi_standard_textsize_small = 0x7f070266;
	public static final int mimi_text_drawable_padding = 0x7f070267;
	public static final int mimi_tiny_icon_size = 0x7f070268;
	public static final int mimi_toggle_btn_ios_radius = 0x7f070269;
	public static final int mimi_toggle_btn_radius = 0x7f07026a;
	/**
	 * The mtrl_ group starts at 0x26c and is the largest run in the class. Its sub-prefixes, such
	 * as alert_dialog, badge, bottomappbar, btn and calendar, follow one another in name order.
	 */
	public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07026c;
	public static final int mtrl_alert_dialog_background_inset_end = 0x7f07026d;
	public static final int mtrl_alert_dialog_background_inset_start = 0x7f07026e;
	public static final int mtrl_alert_dialog_background_inset_top = 0x7f07026f;
	public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070270;
	public static final int mtrl_badge_horizontal_edge_offset = 0x7f070271;
	public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070272;
	public static final int mtrl_badge_radius = 0x7f070273;
	public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070274;
	public static final int mtrl_badge_text_size = 0x7f070275;
	public static final int mtrl_badge_with_text_radius = 0x7f070278;
	/**
	 * This camel-case name sorts before the fab_ names with underscores because the capital O has
	 * a lower character code than an underscore.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070279;
	public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07027a;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07027b;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07027c;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07027d;
	public static final int mtrl_bottomappbar_height = 0x7f07027e;
	/**
	 * Several btn ids below sit one apart, but there are gaps too: 0x28a and 0x290 have no field.
	 */
	public static final int mtrl_btn_corner_radius = 0x7f07027f;
	public static final int mtrl_btn_dialog_btn_min_width = 0x7f070280;
	public static final int mtrl_btn_disabled_elevation = 0x7f070281;
	public static final int mtrl_btn_disabled_z = 0x7f070282;
	public static final int mtrl_btn_elevation = 0x7f070283;
	public static final int mtrl_btn_focused_z = 0x7f070284;
	public static final int mtrl_btn_hovered_z = 0x7f070285;
	public static final int mtrl_btn_icon_btn_padding_left = 0x7f070286;
	public static final int mtrl_btn_icon_padding = 0x7f070287;
	public static final int mtrl_btn_inset = 0x7f070288;
	public static final int mtrl_btn_letter_spacing = 0x7f070289;
	public static final int mtrl_btn_padding_bottom = 0x7f07028b;
	public static final int mtrl_btn_padding_left = 0x7f07028c;
	public static final int mtrl_btn_padding_right = 0x7f07028d;
	public static final int mtrl_btn_padding_top = 0x7f07028e;
	public static final int mtrl_btn_pressed_z = 0x7f07028f;
	public static final int mtrl_btn_stroke_size = 0x7f070291;
	public static final int mtrl_btn_text_btn_icon_padding = 0x7f070292;
	public static final int mtrl_btn_text_btn_padding_left = 0x7f070293;
	public static final int mtrl_btn_text_btn_padding_right = 0x7f070294;
	public static final int mtrl_btn_text_size = 0x7f070295;
	public static final int mtrl_btn_z = 0x7f070296;
	/**
	 * The calendar fields run nearly unbroken from 0x298 to 0x2c0. The name day_width sorts before
	 * days_of_week because an underscore comes before the letter s.
	 */
	public static final int mtrl_calendar_action_height = 0x7f070298;
	public static final int mtrl_calendar_action_padding = 0x7f070299;
	public static final int mtrl_calendar_bottom_padding = 0x7f07029a;
	public static final int mtrl_calendar_content_padding = 0x7f07029b;
	public static final int mtrl_calendar_day_corner = 0x7f07029c;
	public static final int mtrl_calendar_day_height = 0x7f07029d;
	public static final int mtrl_calendar_day_horizontal_padding = 0x7f07029e;
	public static final int mtrl_calendar_day_today_stroke = 0x7f07029f;
	public static final int mtrl_calendar_day_vertical_padding = 0x7f0702a0;
	public static final int mtrl_calendar_day_width = 0x7f0702a1;
	public static final int mtrl_calendar_days_of_week_height = 0x7f0702a2;
	public static final int mtrl_calendar_dialog_background_inset = 0x7f0702a3;
	public static final int mtrl_calendar_header_content_padding = 0x7f0702a4;
	public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0702a5;
	public static final int mtrl_calendar_header_divider_thickness = 0x7f0702a6;
	public static final int mtrl_calendar_header_height = 0x7f0702a7;
	public static final int mtrl_calendar_header_height_fullscreen = 0x7f0702a8;
	public static final int mtrl_calendar_header_selection_line_height = 0x7f0702a9;
	public static final int mtrl_calendar_header_text_padding = 0x7f0702aa;
	public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0702ab;
	public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0702ac;
	public static final int mtrl_calendar_landscape_header_width = 0x7f0702ad;
	public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0702ae;
	public static final int mtrl_calendar_month_horizontal_padding = 0x7f0702af;
	public static final int mtrl_calendar_month_vertical_padding = 0x7f0702b0;
	public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0702b1;
	public static final int mtrl_calendar_navigation_height = 0x7f0702b2;
	public static final int mtrl_calendar_navigation_top_padding = 0x7f0702b3;
	public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0702b4;
	public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0702b5;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0702b6;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0702b7;
	public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0702b8;
	public static final int mtrl_calendar_text_input_padding_top = 0x7f0702b9;
	public static final int mtrl_calendar_title_baseline_to_top = 0x7f0702ba;
	public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0702bb;
	public static final int mtrl_calendar_year_corner = 0x7f0702bc;
	public static final int mtrl_calendar_year_height = 0x7f0702bd;
	public static final int mtrl_calendar_year_horizontal_padding = 0x7f0702be;
	public static final int mtrl_calendar_year_vertical_padding = 0x7f0702bf;
	public static final int mtrl_calendar_year_width = 0x7f0702c0;
	/**
	 * The card, chip, exposed_dropdown and extended_fab runs follow one another with no gap from
	 * 0x2c1 to 0x2db.
	 */
	public static final int mtrl_card_checked_icon_margin = 0x7f0702c1;
	public static final int mtrl_card_checked_icon_size = 0x7f0702c2;
	public static final int mtrl_card_corner_radius = 0x7f0702c3;
	public static final int mtrl_card_dragged_z = 0x7f0702c4;
	public static final int mtrl_card_elevation = 0x7f0702c5;
	public static final int mtrl_card_spacing = 0x7f0702c6;
	public static final int mtrl_chip_pressed_translation_z = 0x7f0702c7;
	public static final int mtrl_chip_text_size = 0x7f0702c8;
	public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0702c9;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0702ca;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0702cb;
	public static final int mtrl_extended_fab_bottom_padding = 0x7f0702cc;
	public static final int mtrl_extended_fab_disabled_elevation = 0x7f0702cd;
	public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0702ce;
	public static final int mtrl_extended_fab_elevation = 0x7f0702cf;
	public static final int mtrl_extended_fab_end_padding = 0x7f0702d0;
	public static final int mtrl_extended_fab_end_padding_icon = 0x7f0702d1;
	public static final int mtrl_extended_fab_icon_size = 0x7f0702d2;
	public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0702d3;
	public static final int mtrl_extended_fab_min_height = 0x7f0702d4;
	public static final int mtrl_extended_fab_min_width = 0x7f0702d5;
	public static final int mtrl_extended_fab_start_padding = 0x7f0702d6;
	public static final int mtrl_extended_fab_start_padding_icon = 0x7f0702d7;
	public static final int mtrl_extended_fab_top_padding = 0x7f0702d8;
	public static final int mtrl_extended_fab_translation_z_base = 0x7f0702d9;
	public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0702da;
	public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0702db;
	/**
	 * The fab ids continue from 0x2dc, followed by the ripple alpha ids. High sorts before low,
	 * and within each the states run default, focused, hovered, pressed.
	 */
	public static final int mtrl_fab_elevation = 0x7f0702dc;
	public static final int mtrl_fab_min_touch_target = 0x7f0702dd;
	public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0702de;
	public static final int mtrl_fab_translation_z_pressed = 0x7f0702df;
	public static final int mtrl_high_ripple_default_alpha = 0x7f0702e0;
	public static final int mtrl_high_ripple_focused_alpha = 0x7f0702e1;
	public static final int mtrl_high_ripple_hovered_alpha = 0x7f0702e2;
	public static final int mtrl_high_ripple_pressed_alpha = 0x7f0702e3;
	public static final int mtrl_low_ripple_default_alpha = 0x7f0702e4;
	public static final int mtrl_low_ripple_focused_alpha = 0x7f0702e5;
	public static final int mtrl_low_ripple_hovered_alpha = 0x7f0702e6;
	public static final int mtrl_low_ripple_pressed_alpha = 0x7f0702e7;
	/**
	 * Here the ids move from 0x2e8 to 0x2eb in the navigation block that follows.
	 */
	public static final int mtrl_min_touch_target_size = 0x7f0702e8;
	public static final int mtrl_navigation_elevation = 0x7f0702eb;
	public static final int mtrl_navigation_item_horizontal_padding = 0x7f0702ec;
	public static final int mtrl_navigation_item_icon_padding = 0x7f0702ed;
	public static final int mtrl_navigation_item_icon_size = 0x7f0702ee;
	public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0702ef;
	public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0702f0;
	/**
	 * The two circular progress ids are four apart, 0x2fa and 0x2fe, so no arithmetic links them.
	 */
	public static final int mtrl_progress_circular_inset = 0x7f0702fa;
	public static final int mtrl_progress_circular_radius = 0x7f0702fe;
	/**
	 * The shape corner ids sort large, medium, small by name, which is not size order. They are
	 * 0x308, 0x309 and 0x30a.
	 */
	public static final int mtrl_shape_corner_size_large_component = 0x7f070308;
	public static final int mtrl_shape_corner_size_medium_component = 0x7f070309;
	public static final int mtrl_shape_corner_size_small_component = 0x7f07030a;
	public static final int mtrl_slider_halo_radius = 0x7f07030b;
	public static final int mtrl_slider_label_padding = 0x7f07030c;
	public static final int mtrl_slider_label_radius = 0x7f07030d;
	public static final int mtrl_slider_label_square_side = 0x7f07030e;
	public static final int mtrl_slider_thumb_elevation = 0x7f07030f;
	public static final int mtrl_slider_thumb_radius = 0x7f070310;
	public static final int mtrl_slider_track_height = 0x7f070311;
	public static final int mtrl_slider_track_side_padding = 0x7f070312;
	public static final int mtrl_slider_widget_height = 0x7f070313;
	public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070314;
	public static final int mtrl_snackbar_background_corner_radius = 0x7f070315;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070316;
	public static final int mtrl_snackbar_margin = 0x7f070317;
	/**
	 * The switch entry sits at 0x31b, after a jump from the snackbar margin at 0x317. The
	 * textinput run starts at 0x31f.
	 */
	public static final int mtrl_switch_thumb_elevation = 0x7f07031b;
	public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07031f;
	public static final int mtrl_textinput_box_corner_radius_small = 0x7f070320;
	public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070321;
	public static final int mtrl_textinput_box_stroke_width_default = 0x7f070322;
	public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070323;
	public static final int mtrl_textinput_counter_margin_start = 0x7f070324;
	public static final int mtrl_textinput_end_icon_margin_start = 0x7f070325;
	public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070326;
	public static final int mtrl_textinput_start_icon_margin_end = 0x7f070327;
	/**
	 * The tooltip names mix camelCase and snake_case, but they sort by raw character order all the
	 * same. That takes the ids 0x329 through 0x32d.
	 */
	public static final int mtrl_toolbar_default_height = 0x7f070328;
	public static final int mtrl_tooltip_arrowSize = 0x7f070329;
	public static final int mtrl_tooltip_cornerSize = 0x7f07032a;
	public static final int mtrl_tooltip_minHeight = 0x7f07032b;
	public static final int mtrl_tooltip_minWidth = 0x7f07032c;
	public static final int mtrl_tooltip_padding = 0x7f07032d;
	public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07032e;
	/**
	 * The notification ids run unbroken from 0x332 to 0x340. top_pad sorts before
	 * top_pad_large_text because it is a prefix of it.
	 */
	public static final int notification_action_icon_size = 0x7f070332;
	public static final int notification_action_text_size = 0x7f070333;
	public static final int notification_big_circle_margin = 0x7f070334;
	public static final int notification_content_margin_start = 0x7f070335;
	public static final int notification_large_icon_height = 0x7f070336;
	public static final int notification_large_icon_width = 0x7f070337;
	public static final int notification_main_column_padding_top = 0x7f070338;
	public static final int notification_media_narrow_margin = 0x7f070339;
	public static final int notification_right_icon_size = 0x7f07033a;
	public static final int notification_right_side_padding_top = 0x7f07033b;
	public static final int notification_small_icon_background_padding = 0x7f07033c;
	public static final int notification_small_icon_size_as_large = 0x7f07033d;
	public static final int notification_subtext_size = 0x7f07033e;
	public static final int notification_top_pad = 0x7f07033f;
	public static final int notification_top_pad_large_text = 0x7f070340;
	/**
	 * The last group holds the unprefixed tooltip names from 0x352. These are separate entries
	 * from the mtrl_tooltip fields above, with different names and ids.
	 */
	public static final int tooltip_corner_radius = 0x7f070352;
	public static final int tooltip_horizontal_padding = 0x7f070353;
	public static final int tooltip_margin = 0x7f070354;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f070355;
	public static final int tooltip_precise_anchor_threshold = 0x7f070356;
	public static final int tooltip_vertical_padding = 0x7f070357;
	public static final int tooltip_y_offset_non_touch = 0x7f070358;
	/**
	 * The highest id in the class is 0x7f070359, so every value here lies between 0x7f070000 and
	 * 0x7f070359 inclusive.
	 */
	public static final int tooltip_y_offset_touch = 0x7f070359;

	static {
		// The value 0x7f07022d sits between mimi_card_banner_corner_radius at 0x228 and
		// mimi_content_margin_bottom at 0x231. That matches the place of its name in the sorted
		// list.
		mimi_card_unselected_opacity = 0x7f07022d;
	}

	/**
	 * Private and empty so that no instance can be created from outside the class. All access goes
	 * through the static fields.
	 */
	private R$dimen() {
	}
}
