/*
 * Holds 750 named int constants as public static final fields of one class, which has no state and
 * runs no code. Each value is a constant expression, so Java treats each field as a constant
 * variable and copies its number into any class that reads it when that class is compiled. A
 * changed number therefore reaches callers only after they are recompiled. Values rise strictly
 * from the first field to the last in declaration order, so no two fields share a value. Each
 * value is positive because the high bit of a 0x7f... literal is clear.
 */
package com.taltato.user;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and its fields are read through the class name alone. '$' is an ordinary
 * identifier character in Java, so source that refers to this class must spell R$dimen exactly.
 */
public final class R$dimen {
    /**
     * 0x7f070001 is 2131165185 in decimal, which is how a log or a debugger prints this int. The
     * fields that follow count up by one from here, so the next field is 0x7f070002, or
     * 2131165186.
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
     * The stacked_max_height and stacked_tab_max_width fields are two separate constants with
     * neighbouring values (0x7f07000a and 0x7f07000b). Their similar names tie them together in no
     * way the code can check.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    /**
     * The abc_alert_dialog_ pair sits at 0x7f070011 and 0x7f070012. Its place in the list comes
     * from its name, which is how every other field here is placed, not from any grouping by
     * meaning.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_alert_dialog_button_dimen = 0x7f070012;
    public static final int abc_button_inset_horizontal_material = 0x7f070013;
    public static final int abc_button_inset_vertical_material = 0x7f070014;
    public static final int abc_button_padding_horizontal_material = 0x7f070015;
    public static final int abc_button_padding_vertical_material = 0x7f070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
    /**
     * This name mixes camel case into an otherwise underscore-separated list. The field name is
     * the only handle code has, so any reference must match it letter for letter, including the
     * capital D and W.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    /**
     * The four abc_dialog_fixed_ fields run major, minor for height and then major, minor for
     * width, at 0x7f07001d through 0x7f070020. That order follows the names, so height comes
     * before width here.
     */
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
     * The dark and light fields are distinct constants with adjacent values, 0x7f070028 and
     * 0x7f070029. Nothing in this class maps one to the other, so code that picks between them
     * must name the field it wants.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    /**
     * The three list item height fields come in name order (large, plain, small), not in order of
     * any size. Their values, 0x7f070031 to 0x7f070033, only record their position in this list.
     */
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
    /**
     * The abc_star_ fields run big, medium, small at 0x7f07003c to 0x7f07003e. Comparing the ints
     * tells nothing about relative size, only about name order.
     */
    public static final int abc_star_big = 0x7f07003c;
    public static final int abc_star_medium = 0x7f07003d;
    public static final int abc_star_small = 0x7f07003e;
    public static final int abc_switch_padding = 0x7f07003f;
    /**
     * The abc_text_size_ fields span 0x7f070040 to 0x7f070051, eighteen consecutive values. Their
     * order follows the name suffixes, such as body_1 before body_2 and display_1 through
     * display_4, so the ints carry no ranking beyond that.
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
     * From here the names drop the abc_ prefix, but the values simply continue the same rising
     * run: 0x7f070052 follows 0x7f070051. A prefix therefore marks no separate number range a
     * caller could test for.
     */
    public static final int action_height = 0x7f070052;
    public static final int action_view_icon_padding = 0x7f070053;
    public static final int action_view_margin_end = 0x7f070054;
    public static final int action_view_margin_start = 0x7f070055;
    public static final int action_view_margin_to_start = 0x7f070056;
    public static final int action_view_title_padding = 0x7f070057;
    /**
     * The last field of the first consecutive run. Its value, 0x7f070058, is the one the next
     * field steps away from.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070058;
    /**
     * button_height is 0x7f07005b, three above the 0x7f070058 just before it rather than one.
     * Steps between neighbours are not always one, so no code should derive one field's value by
     * adding an offset to another's.
     */
    public static final int button_height = 0x7f07005b;
    public static final int button_height_new = 0x7f07005c;
    /**
     * The three cardview_ fields take 0x7f07005d to 0x7f07005f in name order: compat_inset_shadow,
     * default_elevation, then default_radius.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07005d;
    public static final int cardview_default_elevation = 0x7f07005e;
    public static final int cardview_default_radius = 0x7f07005f;
    public static final int clock_face_margin_start = 0x7f070060;
    /**
     * The compat_button_ fields repeat the suffixes of the abc_button_ fields at 0x7f070013 to
     * 0x7f070016, but hold different values (0x7f070061 to 0x7f070064). Matching suffixes do not
     * make the constants interchangeable.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070061;
    public static final int compat_button_inset_vertical_material = 0x7f070062;
    public static final int compat_button_padding_horizontal_material = 0x7f070063;
    public static final int compat_button_padding_vertical_material = 0x7f070064;
    public static final int compat_control_corner_material = 0x7f070065;
    /**
     * The compat_notification_ pair lists height before width because 'h' sorts before 'w'. The
     * same happens with the notification_large_icon_ pair much further down, which holds different
     * values again.
     */
    public static final int compat_notification_large_icon_max_height = 0x7f070066;
    public static final int compat_notification_large_icon_max_width = 0x7f070067;
    public static final int def_drawer_elevation = 0x7f070068;
    /**
     * default_margin and default_margin_large are adjacent (0x7f070069, 0x7f07006a) only because
     * one name extends the other. This is the usual pattern wherever a suffix is added to a name.
     */
    public static final int default_margin = 0x7f070069;
    public static final int default_margin_large = 0x7f07006a;
    /**
     * The design_ run goes from 0x7f07006b to design_textinput_caption_translate_y at 0x7f07009a,
     * 48 consecutive values. Within it the bottom_navigation, bottom_sheet, fab, navigation,
     * snackbar and tab names each form a contiguous stretch because they share leading text.
     */
    public static final int design_appbar_elevation = 0x7f07006b;
    /**
     * The active_item_max_width and active_item_min_width fields precede active_text_size because
     * "active_item" sorts before "active_text". The plain item_max_width and item_min_width fields
     * come later at 0x7f070072 and 0x7f070073, so active and plain variants are not adjacent.
     */
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07006c;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f07006d;
    public static final int design_bottom_navigation_active_text_size = 0x7f07006e;
    public static final int design_bottom_navigation_elevation = 0x7f07006f;
    public static final int design_bottom_navigation_height = 0x7f070070;
    public static final int design_bottom_navigation_icon_size = 0x7f070071;
    public static final int design_bottom_navigation_item_max_width = 0x7f070072;
    public static final int design_bottom_navigation_item_min_width = 0x7f070073;
    public static final int design_bottom_navigation_label_padding = 0x7f070074;
    public static final int design_bottom_navigation_margin = 0x7f070075;
    public static final int design_bottom_navigation_shadow_height = 0x7f070076;
    public static final int design_bottom_navigation_text_size = 0x7f070077;
    public static final int design_bottom_sheet_elevation = 0x7f070078;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070079;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07007a;
    /**
     * The design_fab_ fields take 0x7f07007b to 0x7f070081. size_mini and size_normal differ by
     * one (0x7f07007e, 0x7f07007f) only through name order.
     */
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
    public static final int design_navigation_item_vertical_padding = 0x7f070087;
    public static final int design_navigation_max_width = 0x7f070088;
    public static final int design_navigation_padding_bottom = 0x7f070089;
    public static final int design_navigation_separator_vertical_padding = 0x7f07008a;
    /**
     * The design_snackbar_ stretch runs from 0x7f07008b to 0x7f070095. padding_vertical and
     * padding_vertical_2lines are separate constants one apart, so code that switches between them
     * must name each one.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f07008b;
    public static final int design_snackbar_action_text_color_alpha = 0x7f07008c;
    public static final int design_snackbar_background_corner_radius = 0x7f07008d;
    public static final int design_snackbar_elevation = 0x7f07008e;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008f;
    public static final int design_snackbar_max_width = 0x7f070090;
    public static final int design_snackbar_min_width = 0x7f070091;
    public static final int design_snackbar_padding_horizontal = 0x7f070092;
    public static final int design_snackbar_padding_vertical = 0x7f070093;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070094;
    public static final int design_snackbar_text_size = 0x7f070095;
    /**
     * The design_tab_ fields hold 0x7f070096 to 0x7f070099. text_size and text_size_2line are
     * distinct values, as with the snackbar padding pair above.
     */
    public static final int design_tab_max_width = 0x7f070096;
    public static final int design_tab_scrollable_min_width = 0x7f070097;
    public static final int design_tab_text_size = 0x7f070098;
    public static final int design_tab_text_size_2line = 0x7f070099;
    public static final int design_textinput_caption_translate_y = 0x7f07009a;
    /**
     * These two repeat the names of abc_disabled_alpha_material_dark and _light without the
     * prefix, yet hold 0x7f07009b and 0x7f07009c rather than 0x7f070028 and 0x7f070029. Dropping a
     * prefix always lands on a different constant here.
     */
    public static final int disabled_alpha_material_dark = 0x7f07009b;
    public static final int disabled_alpha_material_light = 0x7f07009c;
    /**
     * fastscroll_default_thickness is 0x7f0700c0, 36 above the 0x7f07009c just before it. This is
     * another place where neighbouring values are not one apart, and the run is consecutive again
     * from here.
     */
    public static final int fastscroll_default_thickness = 0x7f0700c0;
    public static final int fastscroll_margin = 0x7f0700c1;
    public static final int fastscroll_minimum_range = 0x7f0700c2;
    /**
     * The highlight_, hint_ and hint_pressed_ fields give seven values from 0x7f0700c3 to
     * 0x7f0700c9. highlight has a third colored variant ahead of dark and light, so the dark/light
     * pairs do not line up at matching offsets across the three families.
     */
    public static final int highlight_alpha_material_colored = 0x7f0700c3;
    public static final int highlight_alpha_material_dark = 0x7f0700c4;
    public static final int highlight_alpha_material_light = 0x7f0700c5;
    public static final int hint_alpha_material_dark = 0x7f0700c6;
    public static final int hint_alpha_material_light = 0x7f0700c7;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700c8;
    public static final int hint_pressed_alpha_material_light = 0x7f0700c9;
    /**
     * icon_padding and icon_size are single unprefixed names. Other prefixed fields, such as
     * design_navigation_icon_size, hold unrelated values.
     */
    public static final int icon_padding = 0x7f0700ca;
    public static final int icon_size = 0x7f0700cb;
    /**
     * The three inner_snack_bar_ fields are distinct from the design_snackbar_ and mtrl_snackbar_
     * families. Their values are 0x7f0700cc to 0x7f0700ce.
     */
    public static final int inner_snack_bar_action_text_size = 0x7f0700cc;
    public static final int inner_snack_bar_height = 0x7f0700cd;
    public static final int inner_snack_bar_margin = 0x7f0700ce;
    public static final int input_box_stroke_width = 0x7f0700cf;
    public static final int input_layout_corner_radius = 0x7f0700d0;
    public static final int input_margin = 0x7f0700d1;
    /**
     * The item_touch_helper_ trio (0x7f0700d2 to 0x7f0700d4) puts max_drag_scroll_per_frame first,
     * then swipe_escape_max_velocity before swipe_escape_velocity. That is because "max" sorts
     * before "velocity".
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700d2;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700d3;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700d4;
    public static final int label_text_size = 0x7f0700d5;
    public static final int list_divider_height = 0x7f0700d6;
    /**
     * The m3_ run starts at 0x7f0700d7 and ends with m3_toolbar_text_size_title at 0x7f0701fc, 294
     * consecutive values. Its prefix begins with a digit, which sorts before any letter, so it
     * comes ahead of the material_ names.
     */
    public static final int m3_alert_dialog_action_bottom_padding = 0x7f0700d7;
    public static final int m3_alert_dialog_action_top_padding = 0x7f0700d8;
    public static final int m3_alert_dialog_corner_size = 0x7f0700d9;
    public static final int m3_alert_dialog_elevation = 0x7f0700da;
    public static final int m3_alert_dialog_icon_margin = 0x7f0700db;
    public static final int m3_alert_dialog_icon_size = 0x7f0700dc;
    public static final int m3_alert_dialog_title_bottom_margin = 0x7f0700dd;
    public static final int m3_appbar_expanded_title_margin_bottom = 0x7f0700de;
    public static final int m3_appbar_expanded_title_margin_horizontal = 0x7f0700df;
    public static final int m3_appbar_scrim_height_trigger = 0x7f0700e0;
    public static final int m3_appbar_scrim_height_trigger_large = 0x7f0700e1;
    public static final int m3_appbar_scrim_height_trigger_medium = 0x7f0700e2;
    public static final int m3_appbar_size_compact = 0x7f0700e3;
    public static final int m3_appbar_size_large = 0x7f0700e4;
    public static final int m3_appbar_size_medium = 0x7f0700e5;
    /**
     * The m3_badge_ fields list the plain offsets and radius before the with_text variants, at
     * 0x7f0700e6 to 0x7f0700eb. Each plain field is three below its with_text counterpart only
     * because both trios are in the same name order.
     */
    public static final int m3_badge_horizontal_offset = 0x7f0700e6;
    public static final int m3_badge_radius = 0x7f0700e7;
    public static final int m3_badge_vertical_offset = 0x7f0700e8;
    public static final int m3_badge_with_text_horizontal_offset = 0x7f0700e9;
    public static final int m3_badge_with_text_radius = 0x7f0700ea;
    public static final int m3_badge_with_text_vertical_offset = 0x7f0700eb;
    public static final int m3_bottom_nav_item_active_indicator_height = 0x7f0700ec;
    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f0700ed;
    public static final int m3_bottom_nav_item_active_indicator_width = 0x7f0700ee;
    public static final int m3_bottom_nav_item_padding_bottom = 0x7f0700ef;
    public static final int m3_bottom_nav_item_padding_top = 0x7f0700f0;
    public static final int m3_bottom_nav_min_height = 0x7f0700f1;
    public static final int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f0700f2;
    public static final int m3_bottom_sheet_elevation = 0x7f0700f3;
    public static final int m3_bottom_sheet_modal_elevation = 0x7f0700f4;
    /**
     * The m3_bottomappbar_ fields (0x7f0700f5 to 0x7f0700fa) repeat several suffixes of the
     * mtrl_bottomappbar_ fields further down. They remain separate constants with their own
     * numbers.
     */
    public static final int m3_bottomappbar_fab_cradle_margin = 0x7f0700f5;
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700f6;
    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f0700f7;
    public static final int m3_bottomappbar_fab_end_margin = 0x7f0700f8;
    public static final int m3_bottomappbar_height = 0x7f0700f9;
    public static final int m3_bottomappbar_horizontal_padding = 0x7f0700fa;
    public static final int m3_btn_dialog_btn_min_width = 0x7f0700fb;
    public static final int m3_btn_dialog_btn_spacing = 0x7f0700fc;
    public static final int m3_btn_disabled_elevation = 0x7f0700fd;
    public static final int m3_btn_disabled_translation_z = 0x7f0700fe;
    public static final int m3_btn_elevated_btn_elevation = 0x7f0700ff;
    /**
     * m3_btn_elevation is 0x7f070100, or 2131165440 in decimal. The low byte rolls over from 0xff
     * at the line above with no break in the sequence, so values can cross a hex-digit boundary
     * anywhere in the list.
     */
    public static final int m3_btn_elevation = 0x7f070100;
    public static final int m3_btn_icon_btn_padding_left = 0x7f070101;
    public static final int m3_btn_icon_btn_padding_right = 0x7f070102;
    public static final int m3_btn_icon_only_default_padding = 0x7f070103;
    public static final int m3_btn_icon_only_default_size = 0x7f070104;
    public static final int m3_btn_icon_only_icon_padding = 0x7f070105;
    public static final int m3_btn_icon_only_min_width = 0x7f070106;
    public static final int m3_btn_inset = 0x7f070107;
    public static final int m3_btn_max_width = 0x7f070108;
    public static final int m3_btn_padding_bottom = 0x7f070109;
    public static final int m3_btn_padding_left = 0x7f07010a;
    public static final int m3_btn_padding_right = 0x7f07010b;
    public static final int m3_btn_padding_top = 0x7f07010c;
    public static final int m3_btn_stroke_size = 0x7f07010d;
    public static final int m3_btn_text_btn_icon_padding_left = 0x7f07010e;
    public static final int m3_btn_text_btn_icon_padding_right = 0x7f07010f;
    public static final int m3_btn_text_btn_padding_left = 0x7f070110;
    public static final int m3_btn_text_btn_padding_right = 0x7f070111;
    public static final int m3_btn_translation_z_base = 0x7f070112;
    public static final int m3_btn_translation_z_hovered = 0x7f070113;
    /**
     * The m3_card_ fields put dragged_z before elevated_dragged_z, and hovered_z after elevation.
     * This follows name order, so "elevated" and plain variants alternate instead of forming two
     * blocks.
     */
    public static final int m3_card_dragged_z = 0x7f070114;
    public static final int m3_card_elevated_dragged_z = 0x7f070115;
    public static final int m3_card_elevated_elevation = 0x7f070116;
    public static final int m3_card_elevated_hovered_z = 0x7f070117;
    public static final int m3_card_elevation = 0x7f070118;
    public static final int m3_card_hovered_z = 0x7f070119;
    public static final int m3_card_stroke_width = 0x7f07011a;
    public static final int m3_chip_checked_hovered_translation_z = 0x7f07011b;
    public static final int m3_chip_corner_size = 0x7f07011c;
    public static final int m3_chip_disabled_translation_z = 0x7f07011d;
    public static final int m3_chip_dragged_translation_z = 0x7f07011e;
    public static final int m3_chip_elevated_elevation = 0x7f07011f;
    public static final int m3_chip_hovered_translation_z = 0x7f070120;
    public static final int m3_chip_icon_size = 0x7f070121;
    /**
     * The m3_comp_ stretch runs from 0x7f070122 to m3_comp_text_button_pressed_state_layer_opacity
     * at 0x7f07018e, 109 consecutive values. Its names nest several words deep, which is why
     * related fields, such as fab_primary and extended_fab_primary, sit apart.
     */
    public static final int m3_comp_assist_chip_container_height = 0x7f070122;
    public static final int m3_comp_assist_chip_elevated_container_elevation = 0x7f070123;
    public static final int m3_comp_assist_chip_flat_container_elevation = 0x7f070124;
    public static final int m3_comp_assist_chip_flat_outline_width = 0x7f070125;
    public static final int m3_comp_assist_chip_with_icon_icon_size = 0x7f070126;
    public static final int m3_comp_bottom_app_bar_container_elevation = 0x7f070127;
    public static final int m3_comp_bottom_app_bar_container_height = 0x7f070128;
    public static final int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f070129;
    public static final int m3_comp_circular_progress_indicator_active_indicator_width = 0x7f07012a;
    public static final int m3_comp_divider_thickness = 0x7f07012b;
    public static final int m3_comp_elevated_button_container_elevation = 0x7f07012c;
    public static final int m3_comp_elevated_button_disabled_container_elevation = 0x7f07012d;
    /**
     * The extended_fab_primary fields interleave elevation, opacity and icon_size entries by name.
     * For example, focus_container_elevation (0x7f070130) is directly followed by
     * focus_state_layer_opacity (0x7f070131).
     */
    public static final int m3_comp_extended_fab_primary_container_elevation = 0x7f07012e;
    public static final int m3_comp_extended_fab_primary_container_height = 0x7f07012f;
    public static final int m3_comp_extended_fab_primary_focus_container_elevation = 0x7f070130;
    public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 0x7f070131;
    public static final int m3_comp_extended_fab_primary_hover_container_elevation = 0x7f070132;
    public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 0x7f070133;
    public static final int m3_comp_extended_fab_primary_icon_size = 0x7f070134;
    public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 0x7f070135;
    public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 0x7f070136;
    public static final int m3_comp_fab_primary_container_elevation = 0x7f070137;
    public static final int m3_comp_fab_primary_container_height = 0x7f070138;
    public static final int m3_comp_fab_primary_focus_state_layer_opacity = 0x7f070139;
    public static final int m3_comp_fab_primary_hover_container_elevation = 0x7f07013a;
    public static final int m3_comp_fab_primary_hover_state_layer_opacity = 0x7f07013b;
    public static final int m3_comp_fab_primary_icon_size = 0x7f07013c;
    public static final int m3_comp_fab_primary_large_container_height = 0x7f07013d;
    public static final int m3_comp_fab_primary_large_icon_size = 0x7f07013e;
    public static final int m3_comp_fab_primary_pressed_container_elevation = 0x7f07013f;
    public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 0x7f070140;
    public static final int m3_comp_fab_primary_small_container_height = 0x7f070141;
    public static final int m3_comp_fab_primary_small_icon_size = 0x7f070142;
    public static final int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f070143;
    public static final int m3_comp_filled_button_container_elevation = 0x7f070144;
    public static final int m3_comp_filled_button_with_icon_icon_size = 0x7f070145;
    public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f070146;
    public static final int m3_comp_filter_chip_container_height = 0x7f070147;
    public static final int m3_comp_filter_chip_elevated_container_elevation = 0x7f070148;
    public static final int m3_comp_filter_chip_flat_container_elevation = 0x7f070149;
    public static final int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f07014a;
    public static final int m3_comp_filter_chip_with_icon_icon_size = 0x7f07014b;
    public static final int m3_comp_input_chip_container_elevation = 0x7f07014c;
    public static final int m3_comp_input_chip_container_height = 0x7f07014d;
    public static final int m3_comp_input_chip_unselected_outline_width = 0x7f07014e;
    public static final int m3_comp_input_chip_with_avatar_avatar_size = 0x7f07014f;
    public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f070150;
    public static final int m3_comp_linear_progress_indicator_active_indicator_height = 0x7f070151;
    public static final int m3_comp_navigation_rail_active_indicator_height = 0x7f070152;
    public static final int m3_comp_navigation_rail_active_indicator_width = 0x7f070153;
    public static final int m3_comp_navigation_rail_container_elevation = 0x7f070154;
    public static final int m3_comp_navigation_rail_container_width = 0x7f070155;
    public static final int m3_comp_navigation_rail_icon_size = 0x7f070156;
    public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f070157;
    public static final int m3_comp_outlined_button_disabled_outline_opacity = 0x7f070158;
    public static final int m3_comp_outlined_button_outline_width = 0x7f070159;
    public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f07015a;
    public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f07015b;
    public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f07015c;
    public static final int m3_comp_outlined_text_field_focus_outline_width = 0x7f07015d;
    public static final int m3_comp_outlined_text_field_outline_width = 0x7f07015e;
    /**
     * The primary_navigation_tab fields split into active_ and inactive_ runs, each with focus,
     * hover and pressed entries. Because divider_height and active_indicator_height fall between
     * them by name, the inactive values are not a fixed offset from the active ones.
     */
    public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f07015f;
    public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f070160;
    public static final int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f070161;
    public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f070162;
    public static final int m3_comp_primary_navigation_tab_divider_height = 0x7f070163;
    public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f070164;
    public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f070165;
    public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f070166;
    public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f070167;
    public static final int m3_comp_search_bar_avatar_size = 0x7f070168;
    public static final int m3_comp_search_bar_container_elevation = 0x7f070169;
    public static final int m3_comp_search_bar_container_height = 0x7f07016a;
    public static final int m3_comp_search_bar_hover_state_layer_opacity = 0x7f07016b;
    public static final int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f07016c;
    public static final int m3_comp_search_view_container_elevation = 0x7f07016d;
    public static final int m3_comp_search_view_docked_header_container_height = 0x7f07016e;
    public static final int m3_comp_search_view_full_screen_header_container_height = 0x7f07016f;
    public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f070170;
    public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f070171;
    public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f070172;
    public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f070173;
    public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f070174;
    public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f070175;
    public static final int m3_comp_slider_disabled_active_track_opacity = 0x7f070176;
    public static final int m3_comp_slider_disabled_handle_opacity = 0x7f070177;
    public static final int m3_comp_slider_disabled_inactive_track_opacity = 0x7f070178;
    public static final int m3_comp_slider_inactive_track_height = 0x7f070179;
    public static final int m3_comp_suggestion_chip_container_height = 0x7f07017a;
    public static final int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f07017b;
    public static final int m3_comp_suggestion_chip_flat_container_elevation = 0x7f07017c;
    public static final int m3_comp_suggestion_chip_flat_outline_width = 0x7f07017d;
    public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f07017e;
    /**
     * The m3_comp_switch_ fields run from 0x7f07017f to 0x7f07018b, thirteen values. track_height
     * and track_width sit between the selected_ and unselected_ entries because 't' sorts after
     * 's' but before 'u'.
     */
    public static final int m3_comp_switch_disabled_selected_handle_opacity = 0x7f07017f;
    public static final int m3_comp_switch_disabled_selected_icon_opacity = 0x7f070180;
    public static final int m3_comp_switch_disabled_track_opacity = 0x7f070181;
    public static final int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f070182;
    public static final int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f070183;
    public static final int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f070184;
    public static final int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f070185;
    public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f070186;
    public static final int m3_comp_switch_track_height = 0x7f070187;
    public static final int m3_comp_switch_track_width = 0x7f070188;
    public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f070189;
    public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f07018a;
    public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f07018b;
    public static final int m3_comp_text_button_focus_state_layer_opacity = 0x7f07018c;
    public static final int m3_comp_text_button_hover_state_layer_opacity = 0x7f07018d;
    public static final int m3_comp_text_button_pressed_state_layer_opacity = 0x7f07018e;
    /**
     * After the m3_comp_ stretch the m3_ names resume with datepicker at 0x7f07018f, directly
     * after 0x7f07018e. The sub-prefix starts no new range.
     */
    public static final int m3_datepicker_elevation = 0x7f07018f;
    public static final int m3_divider_heavy_thickness = 0x7f070190;
    public static final int m3_extended_fab_bottom_padding = 0x7f070191;
    public static final int m3_extended_fab_end_padding = 0x7f070192;
    public static final int m3_extended_fab_icon_padding = 0x7f070193;
    public static final int m3_extended_fab_min_height = 0x7f070194;
    public static final int m3_extended_fab_start_padding = 0x7f070195;
    public static final int m3_extended_fab_top_padding = 0x7f070196;
    /**
     * The m3_fab_ and m3_large_fab_ fields sit apart from m3_small_fab_ at 0x7f0701c8 and
     * 0x7f0701c9, because the size word leads the name.
     */
    public static final int m3_fab_border_width = 0x7f070197;
    public static final int m3_fab_corner_size = 0x7f070198;
    public static final int m3_fab_translation_z_hovered_focused = 0x7f070199;
    public static final int m3_fab_translation_z_pressed = 0x7f07019a;
    public static final int m3_large_fab_max_image_size = 0x7f07019b;
    public static final int m3_large_fab_size = 0x7f07019c;
    public static final int m3_menu_elevation = 0x7f07019d;
    /**
     * The m3_navigation_ fields cover 0x7f07019e to 0x7f0701b0. The four item_shape_inset_ entries
     * run bottom, end, start, top, which is name order, not any layout order.
     */
    public static final int m3_navigation_drawer_layout_corner_size = 0x7f07019e;
    public static final int m3_navigation_item_horizontal_padding = 0x7f07019f;
    public static final int m3_navigation_item_icon_padding = 0x7f0701a0;
    public static final int m3_navigation_item_shape_inset_bottom = 0x7f0701a1;
    public static final int m3_navigation_item_shape_inset_end = 0x7f0701a2;
    public static final int m3_navigation_item_shape_inset_start = 0x7f0701a3;
    public static final int m3_navigation_item_shape_inset_top = 0x7f0701a4;
    public static final int m3_navigation_item_vertical_padding = 0x7f0701a5;
    public static final int m3_navigation_menu_divider_horizontal_padding = 0x7f0701a6;
    public static final int m3_navigation_menu_headline_horizontal_padding = 0x7f0701a7;
    public static final int m3_navigation_rail_default_width = 0x7f0701a8;
    public static final int m3_navigation_rail_elevation = 0x7f0701a9;
    public static final int m3_navigation_rail_icon_size = 0x7f0701aa;
    public static final int m3_navigation_rail_item_active_indicator_height = 0x7f0701ab;
    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f0701ac;
    public static final int m3_navigation_rail_item_active_indicator_width = 0x7f0701ad;
    public static final int m3_navigation_rail_item_min_height = 0x7f0701ae;
    public static final int m3_navigation_rail_item_padding_bottom = 0x7f0701af;
    public static final int m3_navigation_rail_item_padding_top = 0x7f0701b0;
    /**
     * The five m3_ripple_ alpha fields hold 0x7f0701b1 to 0x7f0701b5. selectable_pressed_alpha
     * comes last, after pressed_alpha, because it is longer at the point where the names differ.
     */
    public static final int m3_ripple_default_alpha = 0x7f0701b1;
    public static final int m3_ripple_focused_alpha = 0x7f0701b2;
    public static final int m3_ripple_hovered_alpha = 0x7f0701b3;
    public static final int m3_ripple_pressed_alpha = 0x7f0701b4;
    public static final int m3_ripple_selectable_pressed_alpha = 0x7f0701b5;
    /**
     * The m3_searchbar_ fields (0x7f0701b6 to 0x7f0701bd) come before m3_searchview_ (0x7f0701be
     * to 0x7f0701c0) because "bar" sorts before "view". They are separate families despite the
     * shared start.
     */
    public static final int m3_searchbar_elevation = 0x7f0701b6;
    public static final int m3_searchbar_height = 0x7f0701b7;
    public static final int m3_searchbar_margin_horizontal = 0x7f0701b8;
    public static final int m3_searchbar_margin_vertical = 0x7f0701b9;
    public static final int m3_searchbar_outlined_stroke_width = 0x7f0701ba;
    public static final int m3_searchbar_padding_start = 0x7f0701bb;
    public static final int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f0701bc;
    public static final int m3_searchbar_text_size = 0x7f0701bd;
    public static final int m3_searchview_divider_size = 0x7f0701be;
    public static final int m3_searchview_elevation = 0x7f0701bf;
    public static final int m3_searchview_height = 0x7f0701c0;
    public static final int m3_side_sheet_modal_elevation = 0x7f0701c1;
    public static final int m3_side_sheet_standard_elevation = 0x7f0701c2;
    public static final int m3_side_sheet_width = 0x7f0701c3;
    public static final int m3_simple_item_color_hovered_alpha = 0x7f0701c4;
    public static final int m3_simple_item_color_selected_alpha = 0x7f0701c5;
    public static final int m3_slider_inactive_track_height = 0x7f0701c6;
    public static final int m3_slider_thumb_elevation = 0x7f0701c7;
    public static final int m3_small_fab_max_image_size = 0x7f0701c8;
    public static final int m3_small_fab_size = 0x7f0701c9;
    public static final int m3_snackbar_action_text_color_alpha = 0x7f0701ca;
    public static final int m3_snackbar_margin = 0x7f0701cb;
    /**
     * The six elevation levels sit at 0x7f0701cc + N for level N, so level3 is 0x7f0701cf. That
     * arithmetic holds only because these lines appear in this order with nothing between them, so
     * look the value up by name.
     */
    public static final int m3_sys_elevation_level0 = 0x7f0701cc;
    public static final int m3_sys_elevation_level1 = 0x7f0701cd;
    public static final int m3_sys_elevation_level2 = 0x7f0701ce;
    public static final int m3_sys_elevation_level3 = 0x7f0701cf;
    public static final int m3_sys_elevation_level4 = 0x7f0701d0;
    public static final int m3_sys_elevation_level5 = 0x7f0701d1;
    /**
     * The easing fields are 36 consecutive values forming nine sets of four, each ordered x1, x2,
     * y1, y2. For example, emphasized_accelerate spans 0x7f0701d2 to 0x7f0701d5.
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f0701d2;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f0701d3;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f0701d4;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f0701d5;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f0701d6;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f0701d7;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f0701d8;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f0701d9;
    /**
     * legacy_accelerate comes before plain legacy_control because 'a' sorts before 'c', and
     * legacy_decelerate follows at 0x7f0701e2. The plain set of each family sits between its
     * accelerate and decelerate sets, not first.
     */
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f0701da;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f0701db;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f0701dc;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f0701dd;
    public static final int m3_sys_motion_easing_legacy_control_x1 = 0x7f0701de;
    public static final int m3_sys_motion_easing_legacy_control_x2 = 0x7f0701df;
    public static final int m3_sys_motion_easing_legacy_control_y1 = 0x7f0701e0;
    public static final int m3_sys_motion_easing_legacy_control_y2 = 0x7f0701e1;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f0701e2;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f0701e3;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f0701e4;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f0701e5;
    /**
     * The linear set (0x7f0701e6 to 0x7f0701e9) separates the legacy and standard families only
     * because of name order. The standard sets then repeat the accelerate, plain, decelerate
     * layout up to 0x7f0701f5.
     */
    public static final int m3_sys_motion_easing_linear_control_x1 = 0x7f0701e6;
    public static final int m3_sys_motion_easing_linear_control_x2 = 0x7f0701e7;
    public static final int m3_sys_motion_easing_linear_control_y1 = 0x7f0701e8;
    public static final int m3_sys_motion_easing_linear_control_y2 = 0x7f0701e9;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f0701ea;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f0701eb;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f0701ec;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f0701ed;
    public static final int m3_sys_motion_easing_standard_control_x1 = 0x7f0701ee;
    public static final int m3_sys_motion_easing_standard_control_x2 = 0x7f0701ef;
    public static final int m3_sys_motion_easing_standard_control_y1 = 0x7f0701f0;
    public static final int m3_sys_motion_easing_standard_control_y2 = 0x7f0701f1;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f0701f2;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f0701f3;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f0701f4;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f0701f5;
    /**
     * The four m3_sys_state_ opacity fields hold 0x7f0701f6 to 0x7f0701f9. They are distinct from
     * the per-component state layer opacity fields in the m3_comp_ stretch, even where the state
     * word matches.
     */
    public static final int m3_sys_state_dragged_state_layer_opacity = 0x7f0701f6;
    public static final int m3_sys_state_focus_state_layer_opacity = 0x7f0701f7;
    public static final int m3_sys_state_hover_state_layer_opacity = 0x7f0701f8;
    public static final int m3_sys_state_pressed_state_layer_opacity = 0x7f0701f9;
    public static final int m3_timepicker_display_stroke_width = 0x7f0701fa;
    public static final int m3_timepicker_window_elevation = 0x7f0701fb;
    public static final int m3_toolbar_text_size_title = 0x7f0701fc;
    /**
     * The material_ run goes from 0x7f0701fd to material_timepicker_dialog_buttons_margin_top at
     * 0x7f070221, 37 consecutive values.
     */
    public static final int material_bottom_sheet_max_width = 0x7f0701fd;
    public static final int material_clock_display_height = 0x7f0701fe;
    public static final int material_clock_display_padding = 0x7f0701ff;
    /**
     * material_clock_display_width is 0x7f070200, or 2131165696 in decimal.
     */
    public static final int material_clock_display_width = 0x7f070200;
    public static final int material_clock_face_margin_top = 0x7f070201;
    public static final int material_clock_hand_center_dot_radius = 0x7f070202;
    public static final int material_clock_hand_padding = 0x7f070203;
    public static final int material_clock_hand_stroke_width = 0x7f070204;
    public static final int material_clock_number_text_size = 0x7f070205;
    public static final int material_clock_period_toggle_height = 0x7f070206;
    public static final int material_clock_period_toggle_horizontal_gap = 0x7f070207;
    public static final int material_clock_period_toggle_vertical_gap = 0x7f070208;
    public static final int material_clock_period_toggle_width = 0x7f070209;
    /**
     * material_clock_size comes after the period_toggle entries because "s" sorts after "p", so
     * the clock_ fields are not grouped by what their names suggest.
     */
    public static final int material_clock_size = 0x7f07020a;
    public static final int material_cursor_inset = 0x7f07020b;
    public static final int material_cursor_width = 0x7f07020c;
    public static final int material_divider_thickness = 0x7f07020d;
    /**
     * The four material_emphasis_ fields take 0x7f07020e to 0x7f070211. disabled_background
     * follows disabled because it extends that name.
     */
    public static final int material_emphasis_disabled = 0x7f07020e;
    public static final int material_emphasis_disabled_background = 0x7f07020f;
    public static final int material_emphasis_high_type = 0x7f070210;
    public static final int material_emphasis_medium = 0x7f070211;
    /**
     * The digits in font_1_3 and font_2_0 are part of the field names. They sort as characters, so
     * each 1_3 field comes before the matching 2_0 field.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f070212;
    public static final int material_filled_edittext_font_1_3_padding_top = 0x7f070213;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f070214;
    public static final int material_filled_edittext_font_2_0_padding_top = 0x7f070215;
    public static final int material_font_1_3_box_collapsed_padding_top = 0x7f070216;
    public static final int material_font_2_0_box_collapsed_padding_top = 0x7f070217;
    public static final int material_helper_text_default_padding_top = 0x7f070218;
    public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f070219;
    public static final int material_helper_text_font_1_3_padding_top = 0x7f07021a;
    public static final int material_input_text_to_prefix_suffix_padding = 0x7f07021b;
    /**
     * The material_textinput_ trio lists default, max, then min width at 0x7f07021c to 0x7f07021e.
     * This is name order, unrelated to the sizes the names mention.
     */
    public static final int material_textinput_default_width = 0x7f07021c;
    public static final int material_textinput_max_width = 0x7f07021d;
    public static final int material_textinput_min_width = 0x7f07021e;
    public static final int material_time_picker_minimum_screen_height = 0x7f07021f;
    public static final int material_time_picker_minimum_screen_width = 0x7f070220;
    public static final int material_timepicker_dialog_buttons_margin_top = 0x7f070221;
    /**
     * This field is 0x7f07026c, 75 above the 0x7f070221 on the line before it, the largest step
     * between neighbours in the class. From here the values rise by one again to the end.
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
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f070276;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f070277;
    public static final int mtrl_badge_with_text_radius = 0x7f070278;
    /**
     * This camel-case field sorts ahead of mtrl_bottomappbar_fab_bottom_margin because uppercase
     * 'O' comes before '_' in character order. Its value, 0x7f070279, follows from that placement.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070279;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07027a;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07027b;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07027c;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07027d;
    public static final int mtrl_bottomappbar_height = 0x7f07027e;
    /**
     * The mtrl_btn_ fields span 0x7f07027f to 0x7f070296. mtrl_btn_z comes last in the family
     * because "z" sorts after every other suffix used.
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
    public static final int mtrl_btn_max_width = 0x7f07028a;
    public static final int mtrl_btn_padding_bottom = 0x7f07028b;
    public static final int mtrl_btn_padding_left = 0x7f07028c;
    public static final int mtrl_btn_padding_right = 0x7f07028d;
    public static final int mtrl_btn_padding_top = 0x7f07028e;
    public static final int mtrl_btn_pressed_z = 0x7f07028f;
    public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f070290;
    public static final int mtrl_btn_stroke_size = 0x7f070291;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070292;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070293;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070294;
    public static final int mtrl_btn_text_size = 0x7f070295;
    public static final int mtrl_btn_z = 0x7f070296;
    /**
     * The mtrl_calendar_ fields are 42 consecutive values from 0x7f070297 to 0x7f0702c0. Their
     * _fullscreen variants each directly follow the base name they extend, for example
     * header_height at 0x7f0702a7 and header_height_fullscreen at 0x7f0702a8.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f070297;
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
     * The mtrl_card_ fields hold 0x7f0702c1 to 0x7f0702c6. mtrl_card_elevation and
     * m3_card_elevation share a suffix but are separate constants far apart in value.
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
    /**
     * The mtrl_extended_fab_ fields run from 0x7f0702cc to 0x7f0702db. The _icon variants of
     * end_padding and start_padding each follow their base field by one.
     */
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
    public static final int mtrl_fab_elevation = 0x7f0702dc;
    public static final int mtrl_fab_min_touch_target = 0x7f0702dd;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0702de;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0702df;
    /**
     * The high and low ripple alpha fields are two sets of four, each ordered default, focused,
     * hovered, pressed. A low entry is four above its high counterpart only because the sets are
     * adjacent.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0702e0;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0702e1;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0702e2;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0702e3;
    public static final int mtrl_low_ripple_default_alpha = 0x7f0702e4;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0702e5;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0702e6;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0702e7;
    public static final int mtrl_min_touch_target_size = 0x7f0702e8;
    /**
     * The mtrl_navigation_ fields cover 0x7f0702e9 to 0x7f0702f9. bar_, item_ and rail_ names form
     * three stretches within it by name order.
     */
    public static final int mtrl_navigation_bar_item_default_icon_size = 0x7f0702e9;
    public static final int mtrl_navigation_bar_item_default_margin = 0x7f0702ea;
    public static final int mtrl_navigation_elevation = 0x7f0702eb;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0702ec;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0702ed;
    public static final int mtrl_navigation_item_icon_size = 0x7f0702ee;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0702ef;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0702f0;
    public static final int mtrl_navigation_rail_active_text_size = 0x7f0702f1;
    public static final int mtrl_navigation_rail_compact_width = 0x7f0702f2;
    public static final int mtrl_navigation_rail_default_width = 0x7f0702f3;
    public static final int mtrl_navigation_rail_elevation = 0x7f0702f4;
    public static final int mtrl_navigation_rail_icon_margin = 0x7f0702f5;
    public static final int mtrl_navigation_rail_icon_size = 0x7f0702f6;
    public static final int mtrl_navigation_rail_margin = 0x7f0702f7;
    public static final int mtrl_navigation_rail_text_bottom_margin = 0x7f0702f8;
    public static final int mtrl_navigation_rail_text_size = 0x7f0702f9;
    /**
     * The mtrl_progress_circular_ fields put the inset, radius, size and track_thickness families
     * in name order. Within each family, the plain name comes before extra_small, medium and
     * small.
     */
    public static final int mtrl_progress_circular_inset = 0x7f0702fa;
    public static final int mtrl_progress_circular_inset_extra_small = 0x7f0702fb;
    public static final int mtrl_progress_circular_inset_medium = 0x7f0702fc;
    public static final int mtrl_progress_circular_inset_small = 0x7f0702fd;
    public static final int mtrl_progress_circular_radius = 0x7f0702fe;
    public static final int mtrl_progress_circular_size = 0x7f0702ff;
    public static final int mtrl_progress_circular_size_extra_small = 0x7f070300;
    public static final int mtrl_progress_circular_size_medium = 0x7f070301;
    public static final int mtrl_progress_circular_size_small = 0x7f070302;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f070303;
    public static final int mtrl_progress_circular_track_thickness_medium = 0x7f070304;
    public static final int mtrl_progress_circular_track_thickness_small = 0x7f070305;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f070306;
    public static final int mtrl_progress_track_thickness = 0x7f070307;
    /**
     * The three mtrl_shape_corner_size_ fields run large, medium, small at 0x7f070308 to
     * 0x7f07030a. As elsewhere, the int order says nothing about the sizes the names mention.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f070308;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070309;
    public static final int mtrl_shape_corner_size_small_component = 0x7f07030a;
    /**
     * The mtrl_slider_ fields hold 0x7f07030b to 0x7f070313. The label_ entries sit between
     * halo_radius and the thumb_ entries by name.
     */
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
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7f070318;
    public static final int mtrl_snackbar_padding_horizontal = 0x7f070319;
    /**
     * The mtrl_switch_ fields (0x7f07031a to 0x7f07031e) are separate from the m3_comp_switch_
     * fields, though track_height and track_width appear in both families.
     */
    public static final int mtrl_switch_text_padding = 0x7f07031a;
    public static final int mtrl_switch_thumb_elevation = 0x7f07031b;
    public static final int mtrl_switch_thumb_size = 0x7f07031c;
    public static final int mtrl_switch_track_height = 0x7f07031d;
    public static final int mtrl_switch_track_width = 0x7f07031e;
    /**
     * The mtrl_textinput_ fields run from 0x7f07031f to 0x7f070327. stroke_width_default and
     * stroke_width_focused are adjacent separate constants, so code that switches state must name
     * each.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07031f;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070320;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070321;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070322;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070323;
    public static final int mtrl_textinput_counter_margin_start = 0x7f070324;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070325;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070326;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070327;
    public static final int mtrl_toolbar_default_height = 0x7f070328;
    /**
     * These tooltip names use camel case after the last underscore, such as arrowSize and
     * cornerSize. They must be referenced exactly as spelled, and they hold values apart from the
     * unprefixed tooltip_ fields further down.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f070329;
    public static final int mtrl_tooltip_cornerSize = 0x7f07032a;
    public static final int mtrl_tooltip_minHeight = 0x7f07032b;
    public static final int mtrl_tooltip_minWidth = 0x7f07032c;
    public static final int mtrl_tooltip_padding = 0x7f07032d;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07032e;
    /**
     * From new_end_margin on, unprefixed names resume at 0x7f07032f, directly after the last mtrl_
     * value. Unprefixed fields therefore appear at several places in the sequence, wherever their
     * names sort.
     */
    public static final int new_end_margin = 0x7f07032f;
    public static final int new_start_margin = 0x7f070330;
    public static final int no_navigation_height = 0x7f070331;
    /**
     * The fifteen notification_ fields run from 0x7f070332 to 0x7f070340. large_icon_height and
     * large_icon_width here are separate from the compat_notification_ pair near the top.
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
    public static final int option_button_height = 0x7f070341;
    public static final int page_indicator_margin = 0x7f070342;
    public static final int page_indicator_radius = 0x7f070343;
    /**
     * The preference_ and preferences_ names differ by one letter and sort apart on it. The
     * singular family takes 0x7f070344 to 0x7f070348 and the plural pair takes 0x7f070349 and
     * 0x7f07034a.
     */
    public static final int preference_dropdown_padding_start = 0x7f070344;
    public static final int preference_icon_minWidth = 0x7f070345;
    public static final int preference_seekbar_padding_horizontal = 0x7f070346;
    public static final int preference_seekbar_padding_vertical = 0x7f070347;
    public static final int preference_seekbar_value_minWidth = 0x7f070348;
    public static final int preferences_detail_width = 0x7f070349;
    public static final int preferences_header_width = 0x7f07034a;
    /**
     * The seven splashscreen_ fields put the icon_mask_ entries before the icon_size entries. In
     * each case, no_background comes before with_background by name.
     */
    public static final int splashscreen_icon_mask_size_no_background = 0x7f07034b;
    public static final int splashscreen_icon_mask_size_with_background = 0x7f07034c;
    public static final int splashscreen_icon_mask_stroke_no_background = 0x7f07034d;
    public static final int splashscreen_icon_mask_stroke_with_background = 0x7f07034e;
    public static final int splashscreen_icon_size = 0x7f07034f;
    public static final int splashscreen_icon_size_no_background = 0x7f070350;
    public static final int splashscreen_icon_size_with_background = 0x7f070351;
    /**
     * The eight unprefixed tooltip_ fields run from 0x7f070352 to 0x7f070359. They never share a
     * value with the mtrl_tooltip_ fields, whose suffixes they partly echo.
     */
    public static final int tooltip_corner_radius = 0x7f070352;
    public static final int tooltip_horizontal_padding = 0x7f070353;
    public static final int tooltip_margin = 0x7f070354;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070355;
    public static final int tooltip_precise_anchor_threshold = 0x7f070356;
    public static final int tooltip_vertical_padding = 0x7f070357;
    public static final int tooltip_y_offset_non_touch = 0x7f070358;
    public static final int tooltip_y_offset_touch = 0x7f070359;
    /**
     * The widget_ names hold digits and an 'x' as part of the name, such as 2x1 and 2x2. These are
     * used as they stand and sort as characters.
     */
    public static final int widget_cell_height_2x1 = 0x7f07035a;
    public static final int widget_cell_width_2x1 = 0x7f07035b;
    public static final int widget_margin = 0x7f07035c;
    /**
     * The last field holds 0x7f07035d, or 2131166045 in decimal, the highest value in the class.
     * The rising order from the first field to here is what keeps all 750 values distinct.
     */
    public static final int widget_new_cell_size_2x2 = 0x7f07035d;

    /**
     * The private constructor is the class's only constructor and nothing inside the class calls
     * it. Together with the final modifier, it means no instance of this class ever exists and the
     * fields are only read statically.
     */
    private R$dimen() {
    }
}
