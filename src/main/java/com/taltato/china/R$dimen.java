/*
 * Defines 750 named int constants so that other code can refer to each number by name instead of
 * by its literal. The class has no state and no behaviour: every field is public static final and
 * set from a literal, so each is a compile-time constant that callers read in any order. Every
 * value shares the upper half 0x7F07, and the lower half rises from 0x0001 to 0x035D as the names
 * run down the list in ASCII order.
 */
package com.taltato.china;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers write
 * R$dimen.abc_star_big and get 0x7F07003C. The dollar sign is part of the class's own name, so
 * source code refers to it as R$dimen, dollar sign included.
 */
public final class R$dimen {
    /**
     * The first constant is 0x7F070001, which is 2131165185 in decimal: 0x7F070000 is 2131165184,
     * plus 1. Integer.toString shows the decimal form and Integer.toHexString shows 7f070001, so
     * either form can appear when one of these values is printed.
     */
    public static final int abc_action_bar_content_inset_material = 0x7F070001;
    public static final int abc_action_bar_content_inset_with_nav = 0x7F070002;
    public static final int abc_action_bar_default_height_material = 0x7F070003;
    public static final int abc_action_bar_default_padding_end_material = 0x7F070004;
    public static final int abc_action_bar_default_padding_start_material = 0x7F070005;
    public static final int abc_action_bar_elevation_material = 0x7F070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F070007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F070008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F070009;
    /**
     * abc_action_bar_stacked_max_height (0x7F07000A) and abc_action_bar_stacked_tab_max_width
     * (0x7F07000B) are adjacent only because "max" sorts before "tab". Code that steps from one
     * field to the next by adding 1 depends on that sort and on no new name falling between the
     * two.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7F07000A;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7F07000B;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F07000C;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F07000D;
    public static final int abc_action_button_min_height_material = 0x7F07000E;
    public static final int abc_action_button_min_width_material = 0x7F07000F;
    public static final int abc_action_button_min_width_overflow_material = 0x7F070010;
    /**
     * Each value in this class is distinct, because the values rise strictly from top to bottom.
     * That matters when these fields serve as case labels, which Java allows because they are
     * constant expressions. Two fields with the same value used in one switch would fail to
     * compile.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7F070011;
    public static final int abc_alert_dialog_button_dimen = 0x7F070012;
    public static final int abc_button_inset_horizontal_material = 0x7F070013;
    public static final int abc_button_inset_vertical_material = 0x7F070014;
    public static final int abc_button_padding_horizontal_material = 0x7F070015;
    public static final int abc_button_padding_vertical_material = 0x7F070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7F070017;
    /**
     * Some names keep upper-case letters, such as abc_config_prefDialogWidth. The ordering used
     * here compares character codes, so an upper-case letter sorts before both the underscore and
     * every lower-case letter.
     */
    public static final int abc_config_prefDialogWidth = 0x7F070018;
    public static final int abc_control_corner_material = 0x7F070019;
    public static final int abc_control_inset_material = 0x7F07001A;
    public static final int abc_control_padding_material = 0x7F07001B;
    public static final int abc_dialog_corner_radius_material = 0x7F07001C;
    public static final int abc_dialog_fixed_height_major = 0x7F07001D;
    public static final int abc_dialog_fixed_height_minor = 0x7F07001E;
    public static final int abc_dialog_fixed_width_major = 0x7F07001F;
    public static final int abc_dialog_fixed_width_minor = 0x7F070020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F070021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7F070022;
    public static final int abc_dialog_min_width_major = 0x7F070023;
    public static final int abc_dialog_min_width_minor = 0x7F070024;
    public static final int abc_dialog_padding_material = 0x7F070025;
    public static final int abc_dialog_padding_top_material = 0x7F070026;
    public static final int abc_dialog_title_divider_material = 0x7F070027;
    /**
     * The word alpha in a name tells nothing about the stored number.
     * abc_disabled_alpha_material_dark holds 0x7F070028, which is 2131165224, far outside both the
     * 0 to 1 and the 0 to 255 alpha ranges. The field must therefore be handed on as an identifier
     * and never applied as an alpha itself.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7F070028;
    public static final int abc_disabled_alpha_material_light = 0x7F070029;
    public static final int abc_dropdownitem_icon_width = 0x7F07002A;
    public static final int abc_dropdownitem_text_padding_left = 0x7F07002B;
    public static final int abc_dropdownitem_text_padding_right = 0x7F07002C;
    public static final int abc_edit_text_inset_bottom_material = 0x7F07002D;
    public static final int abc_edit_text_inset_horizontal_material = 0x7F07002E;
    public static final int abc_edit_text_inset_top_material = 0x7F07002F;
    /**
     * abc_floating_window_z is also only an int identifier. Its value, 0x7F070030, is 2131165232,
     * not a depth, so it cannot stand in for a z or elevation amount.
     */
    public static final int abc_floating_window_z = 0x7F070030;
    public static final int abc_list_item_height_large_material = 0x7F070031;
    public static final int abc_list_item_height_material = 0x7F070032;
    public static final int abc_list_item_height_small_material = 0x7F070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7F070034;
    public static final int abc_panel_menu_list_width = 0x7F070035;
    public static final int abc_progress_bar_height_material = 0x7F070036;
    public static final int abc_search_view_preferred_height = 0x7F070037;
    public static final int abc_search_view_preferred_width = 0x7F070038;
    public static final int abc_seekbar_track_background_height_material = 0x7F070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7F07003A;
    public static final int abc_select_dialog_padding_start_material = 0x7F07003B;
    /**
     * The three star constants sit on consecutive values 0x7F07003C, 0x7F07003D and 0x7F07003E,
     * offsets 60, 61 and 62 from 0x7F070000. Nothing in the code ties big, medium and small to
     * that order beyond the letters b, m and s, so callers should name each field rather than add
     * an offset to one of them.
     */
    public static final int abc_star_big = 0x7F07003C;
    public static final int abc_star_medium = 0x7F07003D;
    public static final int abc_star_small = 0x7F07003E;
    public static final int abc_switch_padding = 0x7F07003F;
    /**
     * The text-size run covers 0x7F070040 (offset 64) through 0x7F070051 (offset 81), eighteen
     * fields in a row. A loop over that numeric range would silently pick up a different name if
     * any field were added or renumbered, so reading the named fields is the dependable way to get
     * each value.
     */
    public static final int abc_text_size_body_1_material = 0x7F070040;
    public static final int abc_text_size_body_2_material = 0x7F070041;
    public static final int abc_text_size_button_material = 0x7F070042;
    public static final int abc_text_size_caption_material = 0x7F070043;
    public static final int abc_text_size_display_1_material = 0x7F070044;
    public static final int abc_text_size_display_2_material = 0x7F070045;
    public static final int abc_text_size_display_3_material = 0x7F070046;
    public static final int abc_text_size_display_4_material = 0x7F070047;
    public static final int abc_text_size_headline_material = 0x7F070048;
    public static final int abc_text_size_large_material = 0x7F070049;
    public static final int abc_text_size_medium_material = 0x7F07004A;
    public static final int abc_text_size_menu_header_material = 0x7F07004B;
    public static final int abc_text_size_menu_material = 0x7F07004C;
    public static final int abc_text_size_small_material = 0x7F07004D;
    public static final int abc_text_size_subhead_material = 0x7F07004E;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F07004F;
    public static final int abc_text_size_title_material = 0x7F070050;
    public static final int abc_text_size_title_material_toolbar = 0x7F070051;
    /**
     * From here the names carry no shared prefix. To Java every field is a plain int whatever its
     * prefix, so the type system cannot stop action_height being passed where some unrelated int
     * is expected.
     */
    public static final int action_height = 0x7F070052;
    public static final int action_view_icon_padding = 0x7F070053;
    public static final int action_view_margin_end = 0x7F070054;
    public static final int action_view_margin_start = 0x7F070055;
    public static final int action_view_margin_to_start = 0x7F070056;
    public static final int action_view_title_padding = 0x7F070057;
    public static final int appcompat_dialog_background_inset = 0x7F070058;
    /**
     * The step from appcompat_dialog_background_inset (0x7F070058) to button_height (0x7F07005B)
     * is 3, not 1. A value therefore cannot be derived from its neighbour by adding one; always
     * read the named field.
     */
    public static final int button_height = 0x7F07005B;
    public static final int button_height_new = 0x7F07005C;
    /**
     * cardview_default_elevation is 0x7F07005E, or 2131165278. Because every field is a
     * compile-time constant, Java copies the number into each class that reads it when that class
     * is built. A value changed here therefore reaches other classes only after they are rebuilt
     * too.
     */
    public static final int cardview_compat_inset_shadow = 0x7F07005D;
    public static final int cardview_default_elevation = 0x7F07005E;
    public static final int cardview_default_radius = 0x7F07005F;
    /**
     * clock_face_margin_start (0x7F070060) and material_clock_face_margin_top, lower down at
     * 0x7F070201, are separate fields with unrelated values. Similar wording in two names does not
     * make them aliases.
     */
    public static final int clock_face_margin_start = 0x7F070060;
    public static final int compat_button_inset_horizontal_material = 0x7F070061;
    public static final int compat_button_inset_vertical_material = 0x7F070062;
    public static final int compat_button_padding_horizontal_material = 0x7F070063;
    public static final int compat_button_padding_vertical_material = 0x7F070064;
    public static final int compat_control_corner_material = 0x7F070065;
    public static final int compat_notification_large_icon_max_height = 0x7F070066;
    public static final int compat_notification_large_icon_max_width = 0x7F070067;
    /**
     * def_drawer_elevation sorts ahead of default_margin because the underscore (code 95) is lower
     * than the letter a (code 97). Their values follow the same order: 0x7F070068, then
     * 0x7F070069.
     */
    public static final int def_drawer_elevation = 0x7F070068;
    public static final int default_margin = 0x7F070069;
    public static final int default_margin_large = 0x7F07006A;
    /**
     * The design_ run fills 0x7F07006B through 0x7F07009A without a gap: 48 fields, the same as
     * the 48 lines that declare them. Its text_size entries hold identifiers such as 0x7F07006E
     * (2131165294), not point or pixel sizes.
     */
    public static final int design_appbar_elevation = 0x7F07006B;
    public static final int design_bottom_navigation_active_item_max_width = 0x7F07006C;
    public static final int design_bottom_navigation_active_item_min_width = 0x7F07006D;
    public static final int design_bottom_navigation_active_text_size = 0x7F07006E;
    public static final int design_bottom_navigation_elevation = 0x7F07006F;
    public static final int design_bottom_navigation_height = 0x7F070070;
    public static final int design_bottom_navigation_icon_size = 0x7F070071;
    public static final int design_bottom_navigation_item_max_width = 0x7F070072;
    public static final int design_bottom_navigation_item_min_width = 0x7F070073;
    public static final int design_bottom_navigation_label_padding = 0x7F070074;
    public static final int design_bottom_navigation_margin = 0x7F070075;
    public static final int design_bottom_navigation_shadow_height = 0x7F070076;
    public static final int design_bottom_navigation_text_size = 0x7F070077;
    public static final int design_bottom_sheet_elevation = 0x7F070078;
    public static final int design_bottom_sheet_modal_elevation = 0x7F070079;
    public static final int design_bottom_sheet_peek_height_min = 0x7F07007A;
    /**
     * design_fab_size_mini (0x7F07007E) and design_fab_size_normal (0x7F07007F) differ by one only
     * because of their places in the sorted list. The order comes from the letters m and n, not
     * from any size relation between them.
     */
    public static final int design_fab_border_width = 0x7F07007B;
    public static final int design_fab_elevation = 0x7F07007C;
    public static final int design_fab_image_size = 0x7F07007D;
    public static final int design_fab_size_mini = 0x7F07007E;
    public static final int design_fab_size_normal = 0x7F07007F;
    public static final int design_fab_translation_z_hovered_focused = 0x7F070080;
    public static final int design_fab_translation_z_pressed = 0x7F070081;
    public static final int design_navigation_elevation = 0x7F070082;
    public static final int design_navigation_icon_padding = 0x7F070083;
    public static final int design_navigation_icon_size = 0x7F070084;
    public static final int design_navigation_item_horizontal_padding = 0x7F070085;
    public static final int design_navigation_item_icon_padding = 0x7F070086;
    public static final int design_navigation_item_vertical_padding = 0x7F070087;
    public static final int design_navigation_max_width = 0x7F070088;
    public static final int design_navigation_padding_bottom = 0x7F070089;
    public static final int design_navigation_separator_vertical_padding = 0x7F07008A;
    /**
     * design_snackbar_padding_vertical_2lines (0x7F070094) comes right after
     * design_snackbar_padding_vertical (0x7F070093), because a longer name with the same start
     * sorts after the shorter one. The digit in the suffix is just part of the identifier.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7F07008B;
    public static final int design_snackbar_action_text_color_alpha = 0x7F07008C;
    public static final int design_snackbar_background_corner_radius = 0x7F07008D;
    public static final int design_snackbar_elevation = 0x7F07008E;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7F07008F;
    public static final int design_snackbar_max_width = 0x7F070090;
    public static final int design_snackbar_min_width = 0x7F070091;
    public static final int design_snackbar_padding_horizontal = 0x7F070092;
    public static final int design_snackbar_padding_vertical = 0x7F070093;
    public static final int design_snackbar_padding_vertical_2lines = 0x7F070094;
    public static final int design_snackbar_text_size = 0x7F070095;
    public static final int design_tab_max_width = 0x7F070096;
    public static final int design_tab_scrollable_min_width = 0x7F070097;
    public static final int design_tab_text_size = 0x7F070098;
    public static final int design_tab_text_size_2line = 0x7F070099;
    public static final int design_textinput_caption_translate_y = 0x7F07009A;
    /**
     * disabled_alpha_material_dark (0x7F07009B) and abc_disabled_alpha_material_dark (0x7F070028)
     * are two fields with two values. Dropping a prefix from a name gives a different constant,
     * not the same one.
     */
    public static final int disabled_alpha_material_dark = 0x7F07009B;
    public static final int disabled_alpha_material_light = 0x7F07009C;
    /**
     * fastscroll_default_thickness jumps to 0x7F0700C0 from the 0x7F07009C on the line before, a
     * step of 36. Any table that maps these fields to positions by assuming dense numbering would
     * go wrong from this point on.
     */
    public static final int fastscroll_default_thickness = 0x7F0700C0;
    public static final int fastscroll_margin = 0x7F0700C1;
    public static final int fastscroll_minimum_range = 0x7F0700C2;
    /**
     * Every value lies between 0x7F070001 and 0x7F07035D. The top byte, 0x7F, is below 0x80, so in
     * Java's two's-complement int each constant is positive. A test such as id > 0 holds for all
     * of them, and zero is never one of these values.
     */
    public static final int highlight_alpha_material_colored = 0x7F0700C3;
    public static final int highlight_alpha_material_dark = 0x7F0700C4;
    public static final int highlight_alpha_material_light = 0x7F0700C5;
    public static final int hint_alpha_material_dark = 0x7F0700C6;
    public static final int hint_alpha_material_light = 0x7F0700C7;
    public static final int hint_pressed_alpha_material_dark = 0x7F0700C8;
    public static final int hint_pressed_alpha_material_light = 0x7F0700C9;
    /**
     * icon_padding (0x7F0700CA) and icon_size (0x7F0700CB) are unprefixed and distinct from the
     * design_ and m3_ fields with similar endings. Searching for a bare name like icon_size must
     * match the whole identifier to avoid picking up longer ones.
     */
    public static final int icon_padding = 0x7F0700CA;
    public static final int icon_size = 0x7F0700CB;
    public static final int inner_snack_bar_action_text_size = 0x7F0700CC;
    public static final int inner_snack_bar_height = 0x7F0700CD;
    public static final int inner_snack_bar_margin = 0x7F0700CE;
    public static final int input_box_stroke_width = 0x7F0700CF;
    public static final int input_layout_corner_radius = 0x7F0700D0;
    public static final int input_margin = 0x7F0700D1;
    /**
     * item_touch_helper_swipe_escape_max_velocity (0x7F0700D3) sorts before
     * item_touch_helper_swipe_escape_velocity (0x7F0700D4) because m comes before v. The word
     * velocity does not make either int a speed.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F0700D2;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F0700D3;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7F0700D4;
    public static final int label_text_size = 0x7F0700D5;
    public static final int list_divider_height = 0x7F0700D6;
    /**
     * The m3_ block spans offsets 215 (0xD7) through 508 (0x1FC) with no gap: 294 fields on 294
     * consecutive lines. Its first field, m3_alert_dialog_action_bottom_padding, is 2131165399 in
     * decimal.
     */
    public static final int m3_alert_dialog_action_bottom_padding = 0x7F0700D7;
    public static final int m3_alert_dialog_action_top_padding = 0x7F0700D8;
    public static final int m3_alert_dialog_corner_size = 0x7F0700D9;
    public static final int m3_alert_dialog_elevation = 0x7F0700DA;
    public static final int m3_alert_dialog_icon_margin = 0x7F0700DB;
    public static final int m3_alert_dialog_icon_size = 0x7F0700DC;
    public static final int m3_alert_dialog_title_bottom_margin = 0x7F0700DD;
    public static final int m3_appbar_expanded_title_margin_bottom = 0x7F0700DE;
    public static final int m3_appbar_expanded_title_margin_horizontal = 0x7F0700DF;
    public static final int m3_appbar_scrim_height_trigger = 0x7F0700E0;
    public static final int m3_appbar_scrim_height_trigger_large = 0x7F0700E1;
    public static final int m3_appbar_scrim_height_trigger_medium = 0x7F0700E2;
    public static final int m3_appbar_size_compact = 0x7F0700E3;
    public static final int m3_appbar_size_large = 0x7F0700E4;
    public static final int m3_appbar_size_medium = 0x7F0700E5;
    /**
     * m3_badge_radius (0x7F0700E7) and m3_badge_with_text_radius (0x7F0700EA) are three apart
     * because two offset fields, vertical_offset and with_text_horizontal_offset, sort between
     * them. The gap is an effect of the ordering, not of any relation between the two radii.
     */
    public static final int m3_badge_horizontal_offset = 0x7F0700E6;
    public static final int m3_badge_radius = 0x7F0700E7;
    public static final int m3_badge_vertical_offset = 0x7F0700E8;
    public static final int m3_badge_with_text_horizontal_offset = 0x7F0700E9;
    public static final int m3_badge_with_text_radius = 0x7F0700EA;
    public static final int m3_badge_with_text_vertical_offset = 0x7F0700EB;
    public static final int m3_bottom_nav_item_active_indicator_height = 0x7F0700EC;
    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7F0700ED;
    public static final int m3_bottom_nav_item_active_indicator_width = 0x7F0700EE;
    public static final int m3_bottom_nav_item_padding_bottom = 0x7F0700EF;
    public static final int m3_bottom_nav_item_padding_top = 0x7F0700F0;
    public static final int m3_bottom_nav_min_height = 0x7F0700F1;
    public static final int m3_bottom_sheet_drag_handle_bottom_padding = 0x7F0700F2;
    public static final int m3_bottom_sheet_elevation = 0x7F0700F3;
    public static final int m3_bottom_sheet_modal_elevation = 0x7F0700F4;
    public static final int m3_bottomappbar_fab_cradle_margin = 0x7F0700F5;
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F0700F6;
    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 0x7F0700F7;
    public static final int m3_bottomappbar_fab_end_margin = 0x7F0700F8;
    public static final int m3_bottomappbar_height = 0x7F0700F9;
    public static final int m3_bottomappbar_horizontal_padding = 0x7F0700FA;
    /**
     * The m3_btn_ constants run from 0x7F0700FB to 0x7F070113, 25 fields in all. The words left
     * and right in m3_btn_padding_left (0x7F07010A) and m3_btn_padding_right (0x7F07010B) mark
     * only separate names; the class stores nothing about direction.
     */
    public static final int m3_btn_dialog_btn_min_width = 0x7F0700FB;
    public static final int m3_btn_dialog_btn_spacing = 0x7F0700FC;
    public static final int m3_btn_disabled_elevation = 0x7F0700FD;
    public static final int m3_btn_disabled_translation_z = 0x7F0700FE;
    public static final int m3_btn_elevated_btn_elevation = 0x7F0700FF;
    public static final int m3_btn_elevation = 0x7F070100;
    public static final int m3_btn_icon_btn_padding_left = 0x7F070101;
    public static final int m3_btn_icon_btn_padding_right = 0x7F070102;
    public static final int m3_btn_icon_only_default_padding = 0x7F070103;
    public static final int m3_btn_icon_only_default_size = 0x7F070104;
    public static final int m3_btn_icon_only_icon_padding = 0x7F070105;
    public static final int m3_btn_icon_only_min_width = 0x7F070106;
    public static final int m3_btn_inset = 0x7F070107;
    public static final int m3_btn_max_width = 0x7F070108;
    public static final int m3_btn_padding_bottom = 0x7F070109;
    public static final int m3_btn_padding_left = 0x7F07010A;
    public static final int m3_btn_padding_right = 0x7F07010B;
    public static final int m3_btn_padding_top = 0x7F07010C;
    public static final int m3_btn_stroke_size = 0x7F07010D;
    public static final int m3_btn_text_btn_icon_padding_left = 0x7F07010E;
    public static final int m3_btn_text_btn_icon_padding_right = 0x7F07010F;
    public static final int m3_btn_text_btn_padding_left = 0x7F070110;
    public static final int m3_btn_text_btn_padding_right = 0x7F070111;
    public static final int m3_btn_translation_z_base = 0x7F070112;
    public static final int m3_btn_translation_z_hovered = 0x7F070113;
    /**
     * m3_card_dragged_z (0x7F070114) and m3_card_elevated_dragged_z (0x7F070115) are neighbours,
     * but the second is not derived from the first. Each is a literal chosen independently, and
     * "d" sorting before "e" alone puts them in this order.
     */
    public static final int m3_card_dragged_z = 0x7F070114;
    public static final int m3_card_elevated_dragged_z = 0x7F070115;
    public static final int m3_card_elevated_elevation = 0x7F070116;
    public static final int m3_card_elevated_hovered_z = 0x7F070117;
    public static final int m3_card_elevation = 0x7F070118;
    public static final int m3_card_hovered_z = 0x7F070119;
    public static final int m3_card_stroke_width = 0x7F07011A;
    public static final int m3_chip_checked_hovered_translation_z = 0x7F07011B;
    public static final int m3_chip_corner_size = 0x7F07011C;
    public static final int m3_chip_disabled_translation_z = 0x7F07011D;
    public static final int m3_chip_dragged_translation_z = 0x7F07011E;
    public static final int m3_chip_elevated_elevation = 0x7F07011F;
    public static final int m3_chip_hovered_translation_z = 0x7F070120;
    public static final int m3_chip_icon_size = 0x7F070121;
    /**
     * The m3_comp_ names are the longest in the class, up to
     * m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity. Java places no
     * practical limit on identifier length, so length is no reason to rename one. Renaming any
     * public field breaks every caller that still uses the old name.
     */
    public static final int m3_comp_assist_chip_container_height = 0x7F070122;
    public static final int m3_comp_assist_chip_elevated_container_elevation = 0x7F070123;
    public static final int m3_comp_assist_chip_flat_container_elevation = 0x7F070124;
    public static final int m3_comp_assist_chip_flat_outline_width = 0x7F070125;
    public static final int m3_comp_assist_chip_with_icon_icon_size = 0x7F070126;
    public static final int m3_comp_bottom_app_bar_container_elevation = 0x7F070127;
    public static final int m3_comp_bottom_app_bar_container_height = 0x7F070128;
    /**
     * m3_comp_checkbox_selected_disabled_container_opacity holds 0x7F070129, offset 297, which is
     * 2131165481. The word opacity does not make it a fraction, so the value cannot be multiplied
     * into a colour directly.
     */
    public static final int m3_comp_checkbox_selected_disabled_container_opacity = 0x7F070129;
    public static final int m3_comp_circular_progress_indicator_active_indicator_width = 0x7F07012A;
    public static final int m3_comp_divider_thickness = 0x7F07012B;
    public static final int m3_comp_elevated_button_container_elevation = 0x7F07012C;
    public static final int m3_comp_elevated_button_disabled_container_elevation = 0x7F07012D;
    public static final int m3_comp_extended_fab_primary_container_elevation = 0x7F07012E;
    public static final int m3_comp_extended_fab_primary_container_height = 0x7F07012F;
    public static final int m3_comp_extended_fab_primary_focus_container_elevation = 0x7F070130;
    public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 0x7F070131;
    public static final int m3_comp_extended_fab_primary_hover_container_elevation = 0x7F070132;
    public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 0x7F070133;
    public static final int m3_comp_extended_fab_primary_icon_size = 0x7F070134;
    public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 0x7F070135;
    public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 0x7F070136;
    public static final int m3_comp_fab_primary_container_elevation = 0x7F070137;
    public static final int m3_comp_fab_primary_container_height = 0x7F070138;
    public static final int m3_comp_fab_primary_focus_state_layer_opacity = 0x7F070139;
    public static final int m3_comp_fab_primary_hover_container_elevation = 0x7F07013A;
    public static final int m3_comp_fab_primary_hover_state_layer_opacity = 0x7F07013B;
    public static final int m3_comp_fab_primary_icon_size = 0x7F07013C;
    public static final int m3_comp_fab_primary_large_container_height = 0x7F07013D;
    public static final int m3_comp_fab_primary_large_icon_size = 0x7F07013E;
    public static final int m3_comp_fab_primary_pressed_container_elevation = 0x7F07013F;
    public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 0x7F070140;
    public static final int m3_comp_fab_primary_small_container_height = 0x7F070141;
    public static final int m3_comp_fab_primary_small_icon_size = 0x7F070142;
    public static final int m3_comp_filled_autocomplete_menu_container_elevation = 0x7F070143;
    public static final int m3_comp_filled_button_container_elevation = 0x7F070144;
    public static final int m3_comp_filled_button_with_icon_icon_size = 0x7F070145;
    public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7F070146;
    public static final int m3_comp_filter_chip_container_height = 0x7F070147;
    public static final int m3_comp_filter_chip_elevated_container_elevation = 0x7F070148;
    public static final int m3_comp_filter_chip_flat_container_elevation = 0x7F070149;
    public static final int m3_comp_filter_chip_flat_unselected_outline_width = 0x7F07014A;
    public static final int m3_comp_filter_chip_with_icon_icon_size = 0x7F07014B;
    public static final int m3_comp_input_chip_container_elevation = 0x7F07014C;
    public static final int m3_comp_input_chip_container_height = 0x7F07014D;
    public static final int m3_comp_input_chip_unselected_outline_width = 0x7F07014E;
    public static final int m3_comp_input_chip_with_avatar_avatar_size = 0x7F07014F;
    public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7F070150;
    public static final int m3_comp_linear_progress_indicator_active_indicator_height = 0x7F070151;
    public static final int m3_comp_navigation_rail_active_indicator_height = 0x7F070152;
    public static final int m3_comp_navigation_rail_active_indicator_width = 0x7F070153;
    public static final int m3_comp_navigation_rail_container_elevation = 0x7F070154;
    public static final int m3_comp_navigation_rail_container_width = 0x7F070155;
    public static final int m3_comp_navigation_rail_icon_size = 0x7F070156;
    public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7F070157;
    public static final int m3_comp_outlined_button_disabled_outline_opacity = 0x7F070158;
    public static final int m3_comp_outlined_button_outline_width = 0x7F070159;
    public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7F07015A;
    public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7F07015B;
    public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7F07015C;
    public static final int m3_comp_outlined_text_field_focus_outline_width = 0x7F07015D;
    public static final int m3_comp_outlined_text_field_outline_width = 0x7F07015E;
    /**
     * The six primary navigation tab state-layer fields are not adjacent: the indicator and
     * divider heights sort between them. Their values run 0x7F07015F, 0x7F070160, 0x7F070162,
     * 0x7F070164, 0x7F070165 and 0x7F070166, so grouping them by stepping through values would
     * pick up the wrong fields.
     */
    public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7F07015F;
    public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7F070160;
    public static final int m3_comp_primary_navigation_tab_active_indicator_height = 0x7F070161;
    public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7F070162;
    public static final int m3_comp_primary_navigation_tab_divider_height = 0x7F070163;
    public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7F070164;
    public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7F070165;
    public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7F070166;
    public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7F070167;
    public static final int m3_comp_search_bar_avatar_size = 0x7F070168;
    public static final int m3_comp_search_bar_container_elevation = 0x7F070169;
    public static final int m3_comp_search_bar_container_height = 0x7F07016A;
    public static final int m3_comp_search_bar_hover_state_layer_opacity = 0x7F07016B;
    public static final int m3_comp_search_bar_pressed_state_layer_opacity = 0x7F07016C;
    public static final int m3_comp_search_view_container_elevation = 0x7F07016D;
    public static final int m3_comp_search_view_docked_header_container_height = 0x7F07016E;
    public static final int m3_comp_search_view_full_screen_header_container_height = 0x7F07016F;
    public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7F070170;
    public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7F070171;
    public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7F070172;
    public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7F070173;
    public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7F070174;
    public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7F070175;
    public static final int m3_comp_slider_disabled_active_track_opacity = 0x7F070176;
    public static final int m3_comp_slider_disabled_handle_opacity = 0x7F070177;
    public static final int m3_comp_slider_disabled_inactive_track_opacity = 0x7F070178;
    public static final int m3_comp_slider_inactive_track_height = 0x7F070179;
    public static final int m3_comp_suggestion_chip_container_height = 0x7F07017A;
    public static final int m3_comp_suggestion_chip_elevated_container_elevation = 0x7F07017B;
    public static final int m3_comp_suggestion_chip_flat_container_elevation = 0x7F07017C;
    public static final int m3_comp_suggestion_chip_flat_outline_width = 0x7F07017D;
    public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7F07017E;
    public static final int m3_comp_switch_disabled_selected_handle_opacity = 0x7F07017F;
    public static final int m3_comp_switch_disabled_selected_icon_opacity = 0x7F070180;
    public static final int m3_comp_switch_disabled_track_opacity = 0x7F070181;
    public static final int m3_comp_switch_disabled_unselected_handle_opacity = 0x7F070182;
    public static final int m3_comp_switch_disabled_unselected_icon_opacity = 0x7F070183;
    public static final int m3_comp_switch_selected_focus_state_layer_opacity = 0x7F070184;
    public static final int m3_comp_switch_selected_hover_state_layer_opacity = 0x7F070185;
    public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7F070186;
    public static final int m3_comp_switch_track_height = 0x7F070187;
    public static final int m3_comp_switch_track_width = 0x7F070188;
    public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7F070189;
    public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7F07018A;
    public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7F07018B;
    public static final int m3_comp_text_button_focus_state_layer_opacity = 0x7F07018C;
    public static final int m3_comp_text_button_hover_state_layer_opacity = 0x7F07018D;
    public static final int m3_comp_text_button_pressed_state_layer_opacity = 0x7F07018E;
    /**
     * m3_datepicker_elevation (0x7F07018F) closes the m3_comp_ style names and reopens shorter m3_
     * names. Sorting by "d" puts it after every m3_comp_ entry, because c is lower than d.
     */
    public static final int m3_datepicker_elevation = 0x7F07018F;
    public static final int m3_divider_heavy_thickness = 0x7F070190;
    public static final int m3_extended_fab_bottom_padding = 0x7F070191;
    public static final int m3_extended_fab_end_padding = 0x7F070192;
    public static final int m3_extended_fab_icon_padding = 0x7F070193;
    public static final int m3_extended_fab_min_height = 0x7F070194;
    public static final int m3_extended_fab_start_padding = 0x7F070195;
    public static final int m3_extended_fab_top_padding = 0x7F070196;
    public static final int m3_fab_border_width = 0x7F070197;
    public static final int m3_fab_corner_size = 0x7F070198;
    public static final int m3_fab_translation_z_hovered_focused = 0x7F070199;
    public static final int m3_fab_translation_z_pressed = 0x7F07019A;
    public static final int m3_large_fab_max_image_size = 0x7F07019B;
    public static final int m3_large_fab_size = 0x7F07019C;
    public static final int m3_menu_elevation = 0x7F07019D;
    public static final int m3_navigation_drawer_layout_corner_size = 0x7F07019E;
    public static final int m3_navigation_item_horizontal_padding = 0x7F07019F;
    public static final int m3_navigation_item_icon_padding = 0x7F0701A0;
    public static final int m3_navigation_item_shape_inset_bottom = 0x7F0701A1;
    public static final int m3_navigation_item_shape_inset_end = 0x7F0701A2;
    public static final int m3_navigation_item_shape_inset_start = 0x7F0701A3;
    public static final int m3_navigation_item_shape_inset_top = 0x7F0701A4;
    public static final int m3_navigation_item_vertical_padding = 0x7F0701A5;
    public static final int m3_navigation_menu_divider_horizontal_padding = 0x7F0701A6;
    public static final int m3_navigation_menu_headline_horizontal_padding = 0x7F0701A7;
    public static final int m3_navigation_rail_default_width = 0x7F0701A8;
    public static final int m3_navigation_rail_elevation = 0x7F0701A9;
    public static final int m3_navigation_rail_icon_size = 0x7F0701AA;
    public static final int m3_navigation_rail_item_active_indicator_height = 0x7F0701AB;
    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7F0701AC;
    public static final int m3_navigation_rail_item_active_indicator_width = 0x7F0701AD;
    public static final int m3_navigation_rail_item_min_height = 0x7F0701AE;
    public static final int m3_navigation_rail_item_padding_bottom = 0x7F0701AF;
    public static final int m3_navigation_rail_item_padding_top = 0x7F0701B0;
    /**
     * The five m3_ripple_ alpha fields occupy 0x7F0701B1 through 0x7F0701B5. Two of these ints are
     * equal only when they are the same field, so comparing them tells whether the same name was
     * used and nothing about what it names.
     */
    public static final int m3_ripple_default_alpha = 0x7F0701B1;
    public static final int m3_ripple_focused_alpha = 0x7F0701B2;
    public static final int m3_ripple_hovered_alpha = 0x7F0701B3;
    public static final int m3_ripple_pressed_alpha = 0x7F0701B4;
    public static final int m3_ripple_selectable_pressed_alpha = 0x7F0701B5;
    public static final int m3_searchbar_elevation = 0x7F0701B6;
    public static final int m3_searchbar_height = 0x7F0701B7;
    public static final int m3_searchbar_margin_horizontal = 0x7F0701B8;
    public static final int m3_searchbar_margin_vertical = 0x7F0701B9;
    public static final int m3_searchbar_outlined_stroke_width = 0x7F0701BA;
    public static final int m3_searchbar_padding_start = 0x7F0701BB;
    public static final int m3_searchbar_text_margin_start_no_navigation_icon = 0x7F0701BC;
    public static final int m3_searchbar_text_size = 0x7F0701BD;
    public static final int m3_searchview_divider_size = 0x7F0701BE;
    public static final int m3_searchview_elevation = 0x7F0701BF;
    public static final int m3_searchview_height = 0x7F0701C0;
    public static final int m3_side_sheet_modal_elevation = 0x7F0701C1;
    public static final int m3_side_sheet_standard_elevation = 0x7F0701C2;
    public static final int m3_side_sheet_width = 0x7F0701C3;
    public static final int m3_simple_item_color_hovered_alpha = 0x7F0701C4;
    public static final int m3_simple_item_color_selected_alpha = 0x7F0701C5;
    public static final int m3_slider_inactive_track_height = 0x7F0701C6;
    public static final int m3_slider_thumb_elevation = 0x7F0701C7;
    public static final int m3_small_fab_max_image_size = 0x7F0701C8;
    public static final int m3_small_fab_size = 0x7F0701C9;
    public static final int m3_snackbar_action_text_color_alpha = 0x7F0701CA;
    public static final int m3_snackbar_margin = 0x7F0701CB;
    /**
     * m3_sys_elevation_level0 through level5 hold 0x7F0701CC through 0x7F0701D1, which is
     * 2131165644 through 2131165649. The level digit equals the offset from level0 only because
     * the six names sort in digit order. Code that computes level n as level0 plus n relies on
     * that order and on no field ever landing between them.
     */
    public static final int m3_sys_elevation_level0 = 0x7F0701CC;
    public static final int m3_sys_elevation_level1 = 0x7F0701CD;
    public static final int m3_sys_elevation_level2 = 0x7F0701CE;
    public static final int m3_sys_elevation_level3 = 0x7F0701CF;
    public static final int m3_sys_elevation_level4 = 0x7F0701D0;
    public static final int m3_sys_elevation_level5 = 0x7F0701D1;
    /**
     * The m3_sys_motion_easing_ group holds 36 fields, at 0x7F0701D2 through 0x7F0701F5. There are
     * nine curve names with four fields each, always in x1, x2, y1, y2 order because of the sort.
     * Each field is an int such as 2131165650 for this first one, not a control-point coordinate.
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7F0701D2;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7F0701D3;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7F0701D4;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7F0701D5;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7F0701D6;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7F0701D7;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7F0701D8;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7F0701D9;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7F0701DA;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7F0701DB;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7F0701DC;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7F0701DD;
    /**
     * The four m3_sys_motion_easing_legacy_control fields sort after the legacy_accelerate fields
     * and before the legacy_decelerate fields, since c falls between a and d. The plain legacy
     * curve therefore sits in the middle of its group, at 0x7F0701DE through 0x7F0701E1.
     */
    public static final int m3_sys_motion_easing_legacy_control_x1 = 0x7F0701DE;
    public static final int m3_sys_motion_easing_legacy_control_x2 = 0x7F0701DF;
    public static final int m3_sys_motion_easing_legacy_control_y1 = 0x7F0701E0;
    public static final int m3_sys_motion_easing_legacy_control_y2 = 0x7F0701E1;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7F0701E2;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7F0701E3;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7F0701E4;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7F0701E5;
    public static final int m3_sys_motion_easing_linear_control_x1 = 0x7F0701E6;
    public static final int m3_sys_motion_easing_linear_control_x2 = 0x7F0701E7;
    public static final int m3_sys_motion_easing_linear_control_y1 = 0x7F0701E8;
    public static final int m3_sys_motion_easing_linear_control_y2 = 0x7F0701E9;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7F0701EA;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7F0701EB;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7F0701EC;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7F0701ED;
    public static final int m3_sys_motion_easing_standard_control_x1 = 0x7F0701EE;
    public static final int m3_sys_motion_easing_standard_control_x2 = 0x7F0701EF;
    public static final int m3_sys_motion_easing_standard_control_y1 = 0x7F0701F0;
    public static final int m3_sys_motion_easing_standard_control_y2 = 0x7F0701F1;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7F0701F2;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7F0701F3;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7F0701F4;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7F0701F5;
    /**
     * The four m3_sys_state_ opacity fields, 0x7F0701F6 through 0x7F0701F9, are separate from the
     * per-component opacity fields above, such as m3_comp_text_button_pressed_state_layer_opacity.
     * Each name carries its own value.
     */
    public static final int m3_sys_state_dragged_state_layer_opacity = 0x7F0701F6;
    public static final int m3_sys_state_focus_state_layer_opacity = 0x7F0701F7;
    public static final int m3_sys_state_hover_state_layer_opacity = 0x7F0701F8;
    public static final int m3_sys_state_pressed_state_layer_opacity = 0x7F0701F9;
    public static final int m3_timepicker_display_stroke_width = 0x7F0701FA;
    public static final int m3_timepicker_window_elevation = 0x7F0701FB;
    public static final int m3_toolbar_text_size_title = 0x7F0701FC;
    /**
     * The material_ block runs from 0x7F0701FD to 0x7F070221, 37 fields on 37 lines.
     * m3_toolbar_text_size_title sits just above it because every name that begins with m3 sorts
     * before one that begins with ma: the digit 3 (code 51) is lower than a (code 97).
     */
    public static final int material_bottom_sheet_max_width = 0x7F0701FD;
    public static final int material_clock_display_height = 0x7F0701FE;
    public static final int material_clock_display_padding = 0x7F0701FF;
    public static final int material_clock_display_width = 0x7F070200;
    public static final int material_clock_face_margin_top = 0x7F070201;
    public static final int material_clock_hand_center_dot_radius = 0x7F070202;
    public static final int material_clock_hand_padding = 0x7F070203;
    public static final int material_clock_hand_stroke_width = 0x7F070204;
    public static final int material_clock_number_text_size = 0x7F070205;
    public static final int material_clock_period_toggle_height = 0x7F070206;
    public static final int material_clock_period_toggle_horizontal_gap = 0x7F070207;
    public static final int material_clock_period_toggle_vertical_gap = 0x7F070208;
    public static final int material_clock_period_toggle_width = 0x7F070209;
    public static final int material_clock_size = 0x7F07020A;
    public static final int material_cursor_inset = 0x7F07020B;
    public static final int material_cursor_width = 0x7F07020C;
    public static final int material_divider_thickness = 0x7F07020D;
    public static final int material_emphasis_disabled = 0x7F07020E;
    public static final int material_emphasis_disabled_background = 0x7F07020F;
    public static final int material_emphasis_high_type = 0x7F070210;
    public static final int material_emphasis_medium = 0x7F070211;
    /**
     * In names such as material_filled_edittext_font_1_3_padding_bottom, the digit groups 1_3 and
     * 2_0 are part of the identifier. They are not read as numbers anywhere in this class.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7F070212;
    public static final int material_filled_edittext_font_1_3_padding_top = 0x7F070213;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7F070214;
    public static final int material_filled_edittext_font_2_0_padding_top = 0x7F070215;
    public static final int material_font_1_3_box_collapsed_padding_top = 0x7F070216;
    public static final int material_font_2_0_box_collapsed_padding_top = 0x7F070217;
    public static final int material_helper_text_default_padding_top = 0x7F070218;
    public static final int material_helper_text_font_1_3_padding_horizontal = 0x7F070219;
    public static final int material_helper_text_font_1_3_padding_top = 0x7F07021A;
    public static final int material_input_text_to_prefix_suffix_padding = 0x7F07021B;
    public static final int material_textinput_default_width = 0x7F07021C;
    public static final int material_textinput_max_width = 0x7F07021D;
    public static final int material_textinput_min_width = 0x7F07021E;
    public static final int material_time_picker_minimum_screen_height = 0x7F07021F;
    public static final int material_time_picker_minimum_screen_width = 0x7F070220;
    public static final int material_timepicker_dialog_buttons_margin_top = 0x7F070221;
    /**
     * mtrl_alert_dialog_background_inset_bottom is 0x7F07026C, which is 75 above the 0x7F070221 on
     * the line before and is the largest step in the class. The values between those two are not
     * assigned to any name in this class.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7F07026C;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7F07026D;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7F07026E;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7F07026F;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7F070270;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7F070271;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7F070272;
    public static final int mtrl_badge_radius = 0x7F070273;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7F070274;
    public static final int mtrl_badge_text_size = 0x7F070275;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7F070276;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7F070277;
    public static final int mtrl_badge_with_text_radius = 0x7F070278;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode (0x7F070279) sorts before
     * mtrl_bottomappbar_fab_bottom_margin (0x7F07027A) because the upper-case O (code 79) is lower
     * than the underscore (code 95). Under a case-insensitive sort the two would swap.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7F070279;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7F07027A;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7F07027B;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F07027C;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7F07027D;
    public static final int mtrl_bottomappbar_height = 0x7F07027E;
    public static final int mtrl_btn_corner_radius = 0x7F07027F;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7F070280;
    public static final int mtrl_btn_disabled_elevation = 0x7F070281;
    public static final int mtrl_btn_disabled_z = 0x7F070282;
    public static final int mtrl_btn_elevation = 0x7F070283;
    public static final int mtrl_btn_focused_z = 0x7F070284;
    public static final int mtrl_btn_hovered_z = 0x7F070285;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7F070286;
    public static final int mtrl_btn_icon_padding = 0x7F070287;
    public static final int mtrl_btn_inset = 0x7F070288;
    public static final int mtrl_btn_letter_spacing = 0x7F070289;
    public static final int mtrl_btn_max_width = 0x7F07028A;
    public static final int mtrl_btn_padding_bottom = 0x7F07028B;
    public static final int mtrl_btn_padding_left = 0x7F07028C;
    public static final int mtrl_btn_padding_right = 0x7F07028D;
    public static final int mtrl_btn_padding_top = 0x7F07028E;
    public static final int mtrl_btn_pressed_z = 0x7F07028F;
    public static final int mtrl_btn_snackbar_margin_horizontal = 0x7F070290;
    public static final int mtrl_btn_stroke_size = 0x7F070291;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7F070292;
    public static final int mtrl_btn_text_btn_padding_left = 0x7F070293;
    public static final int mtrl_btn_text_btn_padding_right = 0x7F070294;
    public static final int mtrl_btn_text_size = 0x7F070295;
    public static final int mtrl_btn_z = 0x7F070296;
    /**
     * The mtrl_calendar_ fields fill 0x7F070297 through 0x7F0702C0 without a gap, 42 in all. Names
     * with a _fullscreen suffix sort directly after their shorter forms, for example 0x7F0702A7
     * followed by 0x7F0702A8.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 0x7F070297;
    public static final int mtrl_calendar_action_height = 0x7F070298;
    public static final int mtrl_calendar_action_padding = 0x7F070299;
    public static final int mtrl_calendar_bottom_padding = 0x7F07029A;
    public static final int mtrl_calendar_content_padding = 0x7F07029B;
    public static final int mtrl_calendar_day_corner = 0x7F07029C;
    public static final int mtrl_calendar_day_height = 0x7F07029D;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7F07029E;
    public static final int mtrl_calendar_day_today_stroke = 0x7F07029F;
    public static final int mtrl_calendar_day_vertical_padding = 0x7F0702A0;
    public static final int mtrl_calendar_day_width = 0x7F0702A1;
    public static final int mtrl_calendar_days_of_week_height = 0x7F0702A2;
    public static final int mtrl_calendar_dialog_background_inset = 0x7F0702A3;
    public static final int mtrl_calendar_header_content_padding = 0x7F0702A4;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7F0702A5;
    public static final int mtrl_calendar_header_divider_thickness = 0x7F0702A6;
    public static final int mtrl_calendar_header_height = 0x7F0702A7;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7F0702A8;
    public static final int mtrl_calendar_header_selection_line_height = 0x7F0702A9;
    public static final int mtrl_calendar_header_text_padding = 0x7F0702AA;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7F0702AB;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7F0702AC;
    public static final int mtrl_calendar_landscape_header_width = 0x7F0702AD;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7F0702AE;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7F0702AF;
    public static final int mtrl_calendar_month_vertical_padding = 0x7F0702B0;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7F0702B1;
    public static final int mtrl_calendar_navigation_height = 0x7F0702B2;
    public static final int mtrl_calendar_navigation_top_padding = 0x7F0702B3;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7F0702B4;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7F0702B5;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7F0702B6;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7F0702B7;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7F0702B8;
    public static final int mtrl_calendar_text_input_padding_top = 0x7F0702B9;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7F0702BA;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7F0702BB;
    public static final int mtrl_calendar_year_corner = 0x7F0702BC;
    public static final int mtrl_calendar_year_height = 0x7F0702BD;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7F0702BE;
    public static final int mtrl_calendar_year_vertical_padding = 0x7F0702BF;
    public static final int mtrl_calendar_year_width = 0x7F0702C0;
    public static final int mtrl_card_checked_icon_margin = 0x7F0702C1;
    public static final int mtrl_card_checked_icon_size = 0x7F0702C2;
    public static final int mtrl_card_corner_radius = 0x7F0702C3;
    public static final int mtrl_card_dragged_z = 0x7F0702C4;
    public static final int mtrl_card_elevation = 0x7F0702C5;
    public static final int mtrl_card_spacing = 0x7F0702C6;
    public static final int mtrl_chip_pressed_translation_z = 0x7F0702C7;
    public static final int mtrl_chip_text_size = 0x7F0702C8;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7F0702C9;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7F0702CA;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7F0702CB;
    public static final int mtrl_extended_fab_bottom_padding = 0x7F0702CC;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7F0702CD;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7F0702CE;
    public static final int mtrl_extended_fab_elevation = 0x7F0702CF;
    public static final int mtrl_extended_fab_end_padding = 0x7F0702D0;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7F0702D1;
    public static final int mtrl_extended_fab_icon_size = 0x7F0702D2;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7F0702D3;
    public static final int mtrl_extended_fab_min_height = 0x7F0702D4;
    public static final int mtrl_extended_fab_min_width = 0x7F0702D5;
    public static final int mtrl_extended_fab_start_padding = 0x7F0702D6;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7F0702D7;
    public static final int mtrl_extended_fab_top_padding = 0x7F0702D8;
    public static final int mtrl_extended_fab_translation_z_base = 0x7F0702D9;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7F0702DA;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7F0702DB;
    public static final int mtrl_fab_elevation = 0x7F0702DC;
    public static final int mtrl_fab_min_touch_target = 0x7F0702DD;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7F0702DE;
    public static final int mtrl_fab_translation_z_pressed = 0x7F0702DF;
    /**
     * The eight mtrl ripple alpha fields come in two runs of four, high at 0x7F0702E0 through
     * 0x7F0702E3 and low at 0x7F0702E4 through 0x7F0702E7. Within each run the order is default,
     * focused, hovered, pressed, which is simply alphabetical.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7F0702E0;
    public static final int mtrl_high_ripple_focused_alpha = 0x7F0702E1;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7F0702E2;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7F0702E3;
    public static final int mtrl_low_ripple_default_alpha = 0x7F0702E4;
    public static final int mtrl_low_ripple_focused_alpha = 0x7F0702E5;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7F0702E6;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7F0702E7;
    public static final int mtrl_min_touch_target_size = 0x7F0702E8;
    public static final int mtrl_navigation_bar_item_default_icon_size = 0x7F0702E9;
    public static final int mtrl_navigation_bar_item_default_margin = 0x7F0702EA;
    public static final int mtrl_navigation_elevation = 0x7F0702EB;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7F0702EC;
    public static final int mtrl_navigation_item_icon_padding = 0x7F0702ED;
    public static final int mtrl_navigation_item_icon_size = 0x7F0702EE;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7F0702EF;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7F0702F0;
    public static final int mtrl_navigation_rail_active_text_size = 0x7F0702F1;
    public static final int mtrl_navigation_rail_compact_width = 0x7F0702F2;
    public static final int mtrl_navigation_rail_default_width = 0x7F0702F3;
    public static final int mtrl_navigation_rail_elevation = 0x7F0702F4;
    public static final int mtrl_navigation_rail_icon_margin = 0x7F0702F5;
    public static final int mtrl_navigation_rail_icon_size = 0x7F0702F6;
    public static final int mtrl_navigation_rail_margin = 0x7F0702F7;
    public static final int mtrl_navigation_rail_text_bottom_margin = 0x7F0702F8;
    public static final int mtrl_navigation_rail_text_size = 0x7F0702F9;
    /**
     * mtrl_progress_circular_inset (0x7F0702FA) is followed by its _extra_small, _medium and
     * _small forms in that alphabetical order. The order runs against any size ordering the
     * suffixes suggest, so the position of a field says nothing about its size.
     */
    public static final int mtrl_progress_circular_inset = 0x7F0702FA;
    public static final int mtrl_progress_circular_inset_extra_small = 0x7F0702FB;
    public static final int mtrl_progress_circular_inset_medium = 0x7F0702FC;
    public static final int mtrl_progress_circular_inset_small = 0x7F0702FD;
    public static final int mtrl_progress_circular_radius = 0x7F0702FE;
    public static final int mtrl_progress_circular_size = 0x7F0702FF;
    public static final int mtrl_progress_circular_size_extra_small = 0x7F070300;
    public static final int mtrl_progress_circular_size_medium = 0x7F070301;
    public static final int mtrl_progress_circular_size_small = 0x7F070302;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7F070303;
    public static final int mtrl_progress_circular_track_thickness_medium = 0x7F070304;
    public static final int mtrl_progress_circular_track_thickness_small = 0x7F070305;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7F070306;
    public static final int mtrl_progress_track_thickness = 0x7F070307;
    public static final int mtrl_shape_corner_size_large_component = 0x7F070308;
    public static final int mtrl_shape_corner_size_medium_component = 0x7F070309;
    public static final int mtrl_shape_corner_size_small_component = 0x7F07030A;
    public static final int mtrl_slider_halo_radius = 0x7F07030B;
    public static final int mtrl_slider_label_padding = 0x7F07030C;
    public static final int mtrl_slider_label_radius = 0x7F07030D;
    public static final int mtrl_slider_label_square_side = 0x7F07030E;
    public static final int mtrl_slider_thumb_elevation = 0x7F07030F;
    public static final int mtrl_slider_thumb_radius = 0x7F070310;
    public static final int mtrl_slider_track_height = 0x7F070311;
    public static final int mtrl_slider_track_side_padding = 0x7F070312;
    public static final int mtrl_slider_widget_height = 0x7F070313;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7F070314;
    public static final int mtrl_snackbar_background_corner_radius = 0x7F070315;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7F070316;
    public static final int mtrl_snackbar_margin = 0x7F070317;
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7F070318;
    public static final int mtrl_snackbar_padding_horizontal = 0x7F070319;
    public static final int mtrl_switch_text_padding = 0x7F07031A;
    public static final int mtrl_switch_thumb_elevation = 0x7F07031B;
    public static final int mtrl_switch_thumb_size = 0x7F07031C;
    public static final int mtrl_switch_track_height = 0x7F07031D;
    public static final int mtrl_switch_track_width = 0x7F07031E;
    /**
     * mtrl_textinput_box_stroke_width_default (0x7F070322) and
     * mtrl_textinput_box_stroke_width_focused (0x7F070323) are two independent constants. Swapping
     * them at a call site would still compile, because both are plain ints.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7F07031F;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7F070320;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7F070321;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7F070322;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7F070323;
    public static final int mtrl_textinput_counter_margin_start = 0x7F070324;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7F070325;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7F070326;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7F070327;
    public static final int mtrl_toolbar_default_height = 0x7F070328;
    public static final int mtrl_tooltip_arrowSize = 0x7F070329;
    public static final int mtrl_tooltip_cornerSize = 0x7F07032A;
    public static final int mtrl_tooltip_minHeight = 0x7F07032B;
    public static final int mtrl_tooltip_minWidth = 0x7F07032C;
    public static final int mtrl_tooltip_padding = 0x7F07032D;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7F07032E;
    /**
     * new_end_margin, new_start_margin and no_navigation_height carry no prefix. new_ sorts before
     * no_ because e comes before o, and no_ sorts before notification_ because the underscore
     * (code 95) is lower than t (code 116).
     */
    public static final int new_end_margin = 0x7F07032F;
    public static final int new_start_margin = 0x7F070330;
    public static final int no_navigation_height = 0x7F070331;
    /**
     * The fifteen notification_ fields run from 0x7F070332 to 0x7F070340.
     * notification_top_pad_large_text follows notification_top_pad because a longer name with the
     * same start sorts after the shorter one.
     */
    public static final int notification_action_icon_size = 0x7F070332;
    public static final int notification_action_text_size = 0x7F070333;
    public static final int notification_big_circle_margin = 0x7F070334;
    public static final int notification_content_margin_start = 0x7F070335;
    public static final int notification_large_icon_height = 0x7F070336;
    public static final int notification_large_icon_width = 0x7F070337;
    public static final int notification_main_column_padding_top = 0x7F070338;
    public static final int notification_media_narrow_margin = 0x7F070339;
    public static final int notification_right_icon_size = 0x7F07033A;
    public static final int notification_right_side_padding_top = 0x7F07033B;
    public static final int notification_small_icon_background_padding = 0x7F07033C;
    public static final int notification_small_icon_size_as_large = 0x7F07033D;
    public static final int notification_subtext_size = 0x7F07033E;
    public static final int notification_top_pad = 0x7F07033F;
    public static final int notification_top_pad_large_text = 0x7F070340;
    /**
     * option_button_height (0x7F070341) and the page_indicator_ pair (0x7F070342 and 0x7F070343)
     * are unrelated names that are neighbours only because they sort next to each other. The
     * page_indicator_radius value is an identifier, not a radius.
     */
    public static final int option_button_height = 0x7F070341;
    public static final int page_indicator_margin = 0x7F070342;
    public static final int page_indicator_radius = 0x7F070343;
    /**
     * preference_ names sort before preferences_ names because the underscore is lower than s.
     * preferences_detail_width therefore lands at 0x7F070349, after all five preference_ fields.
     */
    public static final int preference_dropdown_padding_start = 0x7F070344;
    public static final int preference_icon_minWidth = 0x7F070345;
    public static final int preference_seekbar_padding_horizontal = 0x7F070346;
    public static final int preference_seekbar_padding_vertical = 0x7F070347;
    public static final int preference_seekbar_value_minWidth = 0x7F070348;
    public static final int preferences_detail_width = 0x7F070349;
    public static final int preferences_header_width = 0x7F07034A;
    /**
     * The seven splashscreen_icon_ fields run from 0x7F07034B to 0x7F070351.
     * splashscreen_icon_size sorts before its _no_background and _with_background forms because it
     * is their prefix.
     */
    public static final int splashscreen_icon_mask_size_no_background = 0x7F07034B;
    public static final int splashscreen_icon_mask_size_with_background = 0x7F07034C;
    public static final int splashscreen_icon_mask_stroke_no_background = 0x7F07034D;
    public static final int splashscreen_icon_mask_stroke_with_background = 0x7F07034E;
    public static final int splashscreen_icon_size = 0x7F07034F;
    public static final int splashscreen_icon_size_no_background = 0x7F070350;
    public static final int splashscreen_icon_size_with_background = 0x7F070351;
    /**
     * The eight tooltip_ fields hold 0x7F070352 through 0x7F070359. tooltip_y_offset_non_touch
     * sorts before tooltip_y_offset_touch because n comes before t.
     */
    public static final int tooltip_corner_radius = 0x7F070352;
    public static final int tooltip_horizontal_padding = 0x7F070353;
    public static final int tooltip_margin = 0x7F070354;
    public static final int tooltip_precise_anchor_extra_offset = 0x7F070355;
    public static final int tooltip_precise_anchor_threshold = 0x7F070356;
    public static final int tooltip_vertical_padding = 0x7F070357;
    public static final int tooltip_y_offset_non_touch = 0x7F070358;
    public static final int tooltip_y_offset_touch = 0x7F070359;
    /**
     * widget_cell_height_2x1 and widget_cell_width_2x1 hold 0x7F07035A and 0x7F07035B. The 2x1
     * suffix is only text, and the class computes no size from it.
     */
    public static final int widget_cell_height_2x1 = 0x7F07035A;
    public static final int widget_cell_width_2x1 = 0x7F07035B;
    public static final int widget_margin = 0x7F07035C;
    /**
     * widget_new_cell_size_2x2 is the last and highest value: 0x7F07035D, offset 861, or
     * 2131166045. With 750 names spread over offsets 1 to 861, 111 offsets have no name here, so
     * the number of fields cannot be worked out from the last value.
     */
    public static final int widget_new_cell_size_2x2 = 0x7F07035D;

    /**
     * This private constructor is the only one, so even code in the same package cannot create an
     * instance. Without it, Java would add a public no-argument constructor and let callers build
     * objects of a class whose members are all static.
     */
    private R$dimen() {
    }
}
