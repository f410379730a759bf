package io.mimi.sdk.authflow;

/**
 * Holds integer keys for Android dimension resources, one per field. Code in this package passes
 * them to Resources getters such as getDimension, getDimensionPixelSize or getDimensionPixelOffset
 * rather than hard-coding sizes. The class is top-level and its name contains a dollar sign, so
 * Java source must write it as R$dimen. The spelling R.dimen would instead look for a nested type
 * dimen inside a class R. The class is final and has only a private constructor, so it serves
 * purely as a namespace of constants.
 */
public final class R$dimen {
    /**
     * Every field is a public static final int set from a literal, which makes it a compile-time
     * constant. javac copies the number into each class that reads it, so changing a value here
     * does not reach classes already compiled against the old one until they are rebuilt as well.
     * This first field has the lowest value in the class, 2131165184. From here the values rise by
     * exactly one per field through the abc_ block, ending at 2131165265 for
     * abc_text_size_title_material_toolbar: 82 fields spanning 81 steps.
     */
    public static final int MIMI_MATCH_CONSTRAINT = 2131165184;
    /**
     * The abc_ fields name sizes for action bars, buttons, dialogs, list items, search views, seek
     * bars and text styles. The field holds only a key; the real size is read from the resource
     * table at run time, so it can vary with screen density or configuration without any change
     * here. A key with no matching entry in that table makes the Resources getters throw
     * Resources.NotFoundException rather than return zero.
     */
    public static final int abc_action_bar_content_inset_material = 2131165185;
    public static final int abc_action_bar_content_inset_with_nav = 2131165186;
    public static final int abc_action_bar_default_height_material = 2131165187;
    public static final int abc_action_bar_default_padding_end_material = 2131165188;
    public static final int abc_action_bar_default_padding_start_material = 2131165189;
    public static final int abc_action_bar_elevation_material = 2131165190;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_alert_dialog_button_dimen = 2131165202;
    public static final int abc_button_inset_horizontal_material = 2131165203;
    public static final int abc_button_inset_vertical_material = 2131165204;
    public static final int abc_button_padding_horizontal_material = 2131165205;
    public static final int abc_button_padding_vertical_material = 2131165206;
    public static final int abc_cascading_menus_min_smallest_width = 2131165207;
    /**
     * This name mixes camel case with the underscores used elsewhere; it must be referenced
     * exactly as spelled, since Java field names are case-sensitive.
     */
    public static final int abc_config_prefDialogWidth = 2131165208;
    public static final int abc_control_corner_material = 2131165209;
    public static final int abc_control_inset_material = 2131165210;
    public static final int abc_control_padding_material = 2131165211;
    public static final int abc_dialog_corner_radius_material = 2131165212;
    public static final int abc_dialog_fixed_height_major = 2131165213;
    public static final int abc_dialog_fixed_height_minor = 2131165214;
    public static final int abc_dialog_fixed_width_major = 2131165215;
    public static final int abc_dialog_fixed_width_minor = 2131165216;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
    public static final int abc_dialog_list_padding_top_no_title = 2131165218;
    public static final int abc_dialog_min_width_major = 2131165219;
    public static final int abc_dialog_min_width_minor = 2131165220;
    public static final int abc_dialog_padding_material = 2131165221;
    public static final int abc_dialog_padding_top_material = 2131165222;
    public static final int abc_dialog_title_divider_material = 2131165223;
    /**
     * The key does not record what kind of value its entry stores, and names such as this one
     * mention alpha rather than a length. The caller must pick the getter that matches the stored
     * type, for example getFloat for a plain number or getDimension for a measured size. Using
     * getDimension on an entry of another type makes the lookup throw instead of converting.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165224;
    public static final int abc_disabled_alpha_material_light = 2131165225;
    public static final int abc_dropdownitem_icon_width = 2131165226;
    public static final int abc_dropdownitem_text_padding_left = 2131165227;
    public static final int abc_dropdownitem_text_padding_right = 2131165228;
    public static final int abc_edit_text_inset_bottom_material = 2131165229;
    public static final int abc_edit_text_inset_horizontal_material = 2131165230;
    public static final int abc_edit_text_inset_top_material = 2131165231;
    public static final int abc_floating_window_z = 2131165232;
    public static final int abc_list_item_height_large_material = 2131165233;
    public static final int abc_list_item_height_material = 2131165234;
    public static final int abc_list_item_height_small_material = 2131165235;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165237;
    public static final int abc_progress_bar_height_material = 2131165238;
    public static final int abc_search_view_preferred_height = 2131165239;
    public static final int abc_search_view_preferred_width = 2131165240;
    public static final int abc_seekbar_track_background_height_material = 2131165241;
    public static final int abc_seekbar_track_progress_height_material = 2131165242;
    public static final int abc_select_dialog_padding_start_material = 2131165243;
    /**
     * The three star sizes are separate keys with consecutive values, 2131165244 to 2131165246;
     * their actual sizes have no fixed relation to one another and come only from the resource
     * table.
     */
    public static final int abc_star_big = 2131165244;
    public static final int abc_star_medium = 2131165245;
    public static final int abc_star_small = 2131165246;
    public static final int abc_switch_padding = 2131165247;
    /**
     * Each text size style below has its own key; code that picks one by style name must map to
     * the right field, because no value here can be computed from another.
     */
    public static final int abc_text_size_body_1_material = 2131165248;
    public static final int abc_text_size_body_2_material = 2131165249;
    public static final int abc_text_size_button_material = 2131165250;
    public static final int abc_text_size_caption_material = 2131165251;
    public static final int abc_text_size_display_1_material = 2131165252;
    public static final int abc_text_size_display_2_material = 2131165253;
    public static final int abc_text_size_display_3_material = 2131165254;
    public static final int abc_text_size_display_4_material = 2131165255;
    public static final int abc_text_size_headline_material = 2131165256;
    public static final int abc_text_size_large_material = 2131165257;
    public static final int abc_text_size_medium_material = 2131165258;
    public static final int abc_text_size_menu_header_material = 2131165259;
    public static final int abc_text_size_menu_material = 2131165260;
    public static final int abc_text_size_small_material = 2131165261;
    public static final int abc_text_size_subhead_material = 2131165262;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165263;
    public static final int abc_text_size_title_material = 2131165264;
    public static final int abc_text_size_title_material_toolbar = 2131165265;
    /**
     * The value jumps from 2131165265 on the field above to 2131165272, so the six ids 2131165266
     * to 2131165271 have no field in this class. A missing number only means this class exposes no
     * name for it. Code must never derive an id by adding an offset to a neighbouring field,
     * because the result may hit an unnamed entry or one of another meaning.
     */
    public static final int appcompat_dialog_background_inset = 2131165272;
    /**
     * Only two browser_actions keys are named here, 2131165273 and 2131165274, both consecutive
     * with the appcompat field above.
     */
    public static final int browser_actions_context_menu_max_width = 2131165273;
    public static final int browser_actions_context_menu_min_padding = 2131165274;
    /**
     * Another gap: 2131165274 is followed by 2131165277, leaving 2131165275 and 2131165276 without
     * names here.
     */
    public static final int cardview_compat_inset_shadow = 2131165277;
    public static final int cardview_default_elevation = 2131165278;
    public static final int cardview_default_radius = 2131165279;
    /**
     * The compat_ block starts at 2131165281 after 2131165279, so 2131165280 is unnamed. Inside
     * the block the values run without a break to 2131165287.
     */
    public static final int compat_button_inset_horizontal_material = 2131165281;
    public static final int compat_button_inset_vertical_material = 2131165282;
    public static final int compat_button_padding_horizontal_material = 2131165283;
    public static final int compat_button_padding_vertical_material = 2131165284;
    public static final int compat_control_corner_material = 2131165285;
    public static final int compat_notification_large_icon_max_height = 2131165286;
    public static final int compat_notification_large_icon_max_width = 2131165287;
    /**
     * The design_ block starts at 2131165291 after 2131165287, leaving the three ids 2131165288 to
     * 2131165290 unnamed.
     */
    public static final int design_appbar_elevation = 2131165291;
    public static final int design_bottom_navigation_active_item_max_width = 2131165292;
    public static final int design_bottom_navigation_active_item_min_width = 2131165293;
    public static final int design_bottom_navigation_active_text_size = 2131165294;
    public static final int design_bottom_navigation_elevation = 2131165295;
    public static final int design_bottom_navigation_height = 2131165296;
    public static final int design_bottom_navigation_icon_size = 2131165297;
    public static final int design_bottom_navigation_item_max_width = 2131165298;
    public static final int design_bottom_navigation_item_min_width = 2131165299;
    /**
     * Here 2131165299 is followed by 2131165301, so 2131165300 has no field even though the
     * neighbouring bottom navigation names sit on either side of it.
     */
    public static final int design_bottom_navigation_margin = 2131165301;
    public static final int design_bottom_navigation_shadow_height = 2131165302;
    public static final int design_bottom_navigation_text_size = 2131165303;
    public static final int design_bottom_sheet_elevation = 2131165304;
    public static final int design_bottom_sheet_modal_elevation = 2131165305;
    public static final int design_bottom_sheet_peek_height_min = 2131165306;
    public static final int design_fab_border_width = 2131165307;
    public static final int design_fab_elevation = 2131165308;
    public static final int design_fab_image_size = 2131165309;
    public static final int design_fab_size_mini = 2131165310;
    public static final int design_fab_size_normal = 2131165311;
    public static final int design_fab_translation_z_hovered_focused = 2131165312;
    public static final int design_fab_translation_z_pressed = 2131165313;
    public static final int design_navigation_elevation = 2131165314;
    public static final int design_navigation_icon_padding = 2131165315;
    public static final int design_navigation_icon_size = 2131165316;
    public static final int design_navigation_item_horizontal_padding = 2131165317;
    public static final int design_navigation_item_icon_padding = 2131165318;
    /**
     * The step from 2131165318 to 2131165320 skips 2131165319, the second single gap inside the
     * design_ block.
     */
    public static final int design_navigation_max_width = 2131165320;
    public static final int design_navigation_padding_bottom = 2131165321;
    public static final int design_navigation_separator_vertical_padding = 2131165322;
    public static final int design_snackbar_action_inline_max_width = 2131165323;
    public static final int design_snackbar_action_text_color_alpha = 2131165324;
    public static final int design_snackbar_background_corner_radius = 2131165325;
    public static final int design_snackbar_elevation = 2131165326;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165327;
    public static final int design_snackbar_max_width = 2131165328;
    public static final int design_snackbar_min_width = 2131165329;
    public static final int design_snackbar_padding_horizontal = 2131165330;
    public static final int design_snackbar_padding_vertical = 2131165331;
    public static final int design_snackbar_padding_vertical_2lines = 2131165332;
    public static final int design_snackbar_text_size = 2131165333;
    public static final int design_tab_max_width = 2131165334;
    public static final int design_tab_scrollable_min_width = 2131165335;
    public static final int design_tab_text_size = 2131165336;
    public static final int design_tab_text_size_2line = 2131165337;
    public static final int design_textinput_caption_translate_y = 2131165338;
    /**
     * These two keys, 2131165339 and 2131165340, are distinct from the similarly named
     * abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light keys, 2131165224 and
     * 2131165225. Swapping one name for the other reads a different table entry, even where the
     * stored contents happen to match.
     */
    public static final int disabled_alpha_material_dark = 2131165339;
    public static final int disabled_alpha_material_light = 2131165340;
    /**
     * The largest early gap: 2131165340 is followed by 2131165376, leaving the 35 ids 2131165341
     * to 2131165375 without fields in this class.
     */
    public static final int fastscroll_default_thickness = 2131165376;
    public static final int fastscroll_margin = 2131165377;
    public static final int fastscroll_minimum_range = 2131165378;
    /**
     * The highlight_ and hint_ keys run consecutively from 2131165379 to 2131165385; like the
     * other alpha-named keys, they need the getter matching the stored type.
     */
    public static final int highlight_alpha_material_colored = 2131165379;
    public static final int highlight_alpha_material_dark = 2131165380;
    public static final int highlight_alpha_material_light = 2131165381;
    public static final int hint_alpha_material_dark = 2131165382;
    public static final int hint_alpha_material_light = 2131165383;
    public static final int hint_pressed_alpha_material_dark = 2131165384;
    public static final int hint_pressed_alpha_material_light = 2131165385;
    /**
     * The item_touch_helper keys start at 2131165394 after 2131165385, so the eight ids 2131165386
     * to 2131165393 are unnamed here.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165394;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165395;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165396;
    /**
     * This field jumps from 2131165396 to 2131165710, the widest gap in the class, leaving 313 ids
     * unnamed. The next field skips 2131165711 as well, going straight to 2131165712.
     */
    public static final int material_emphasis_disabled = 2131165710;
    public static final int material_emphasis_high_type = 2131165712;
    public static final int material_emphasis_medium = 2131165713;
    /**
     * The mimi_ block starts at 2131165733 after 2131165713, a gap of 19 ids. The block itself is
     * sparse: for example, 2131165736 is followed by 2131165741, and mimi_opacity_40 at 2131165770
     * is followed by 2131165782. Only from mimi_small_icon_size at 2131165791 to
     * mimi_toggle_btn_radius at 2131165802 do the values run unbroken.
     */
    public static final int mimi_bottom_sheet_corner_radius = 2131165733;
    public static final int mimi_btn_border_width = 2131165734;
    public static final int mimi_card_banner_content_padding_vertical = 2131165735;
    public static final int mimi_card_banner_corner_radius = 2131165736;
    /**
     * The name mentions opacity, so as with the alpha keys, read it with the getter that fits the
     * type actually stored under this id.
     */
    public static final int mimi_card_unselected_opacity = 2131165741;
    public static final int mimi_content_margin_bottom = 2131165745;
    public static final int mimi_content_margin_sides = 2131165746;
    public static final int mimi_error_banner_corner_radius = 2131165750;
    public static final int mimi_error_card_elevation = 2131165751;
    public static final int mimi_footer_margin_bottom = 2131165753;
    public static final int mimi_footer_margin_sides = 2131165754;
    public static final int mimi_header_logo_margin = 2131165756;
    public static final int mimi_header_margin = 2131165757;
    public static final int mimi_header_margin_2x = 2131165758;
    public static final int mimi_headline_margin_bottom = 2131165760;
    public static final int mimi_headline_margin_sides = 2131165761;
    public static final int mimi_headline_margin_top = 2131165762;
    public static final int mimi_hear_button_stroke_width = 2131165764;
    public static final int mimi_hearing_grade_width = 2131165765;
    public static final int mimi_large_icon_size = 2131165766;
    /**
     * The name suggests zero, but the key is 2131165769, not a size; reading it still goes through
     * the resource table and returns whatever that entry holds.
     */
    public static final int mimi_no_padding = 2131165769;
    public static final int mimi_opacity_40 = 2131165770;
    public static final int mimi_seekbar_background_width = 2131165782;
    public static final int mimi_seekbar_thumb_size = 2131165784;
    public static final int mimi_selectable_image_size = 2131165785;
    public static final int mimi_small_icon_size = 2131165791;
    /**
     * The standard padding family has six separate keys from 2131165792 to 2131165797. The _2x,
     * _3x, _4x, _half and _quarter entries are not computed from the base by this class; each is
     * an independent table entry that must be kept consistent in the resources, not here.
     */
    public static final int mimi_standard_padding = 2131165792;
    public static final int mimi_standard_padding_2x = 2131165793;
    public static final int mimi_standard_padding_3x = 2131165794;
    public static final int mimi_standard_padding_4x = 2131165795;
    public static final int mimi_standard_padding_half = 2131165796;
    public static final int mimi_standard_padding_quarter = 2131165797;
    public static final int mimi_standard_textsize_small = 2131165798;
    public static final int mimi_text_drawable_padding = 2131165799;
    public static final int mimi_tiny_icon_size = 2131165800;
    /**
     * Two toggle button radius keys sit side by side, 2131165801 and 2131165802. The last of these
     * closes the mimi_ block, after which the mtrl_ keys begin.
     */
    public static final int mimi_toggle_btn_ios_radius = 2131165801;
    public static final int mimi_toggle_btn_radius = 2131165802;
    /**
     * The mtrl_ block starts at 2131165804, skipping 2131165803, and is the longest block in the
     * class. It runs to mtrl_transition_shared_axis_slide_distance at 2131165998, with several
     * unnamed stretches inside.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165804;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165805;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165806;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165807;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165808;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165809;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165810;
    public static final int mtrl_badge_radius = 2131165811;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165812;
    public static final int mtrl_badge_text_size = 2131165813;
    /**
     * Here 2131165813 is followed by 2131165816, so the two ids 2131165814 and 2131165815 between
     * the badge keys have no fields.
     */
    public static final int mtrl_badge_with_text_radius = 2131165816;
    /**
     * Unlike most keys, this name uses camel case inside an underscore name, and several
     * mtrl_tooltip keys below do the same; the field must be written with that exact casing.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165817;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165818;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165819;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165820;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165821;
    public static final int mtrl_bottomappbar_height = 2131165822;
    public static final int mtrl_btn_corner_radius = 2131165823;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165824;
    public static final int mtrl_btn_disabled_elevation = 2131165825;
    public static final int mtrl_btn_disabled_z = 2131165826;
    public static final int mtrl_btn_elevation = 2131165827;
    public static final int mtrl_btn_focused_z = 2131165828;
    public static final int mtrl_btn_hovered_z = 2131165829;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165830;
    public static final int mtrl_btn_icon_padding = 2131165831;
    public static final int mtrl_btn_inset = 2131165832;
    /**
     * This letter spacing key, 2131165833, is followed by 2131165835, leaving 2131165834 unnamed.
     * Its stored type may not be a length, so the getter must match it.
     */
    public static final int mtrl_btn_letter_spacing = 2131165833;
    public static final int mtrl_btn_padding_bottom = 2131165835;
    public static final int mtrl_btn_padding_left = 2131165836;
    public static final int mtrl_btn_padding_right = 2131165837;
    public static final int mtrl_btn_padding_top = 2131165838;
    public static final int mtrl_btn_pressed_z = 2131165839;
    public static final int mtrl_btn_stroke_size = 2131165841;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165842;
    public static final int mtrl_btn_text_btn_padding_left = 2131165843;
    public static final int mtrl_btn_text_btn_padding_right = 2131165844;
    public static final int mtrl_btn_text_size = 2131165845;
    public static final int mtrl_btn_z = 2131165846;
    /**
     * The mtrl_calendar keys begin at 2131165848 after 2131165846, skipping 2131165847, and then
     * run without gaps to 2131165888 for the year width.
     */
    public static final int mtrl_calendar_action_height = 2131165848;
    public static final int mtrl_calendar_action_padding = 2131165849;
    public static final int mtrl_calendar_bottom_padding = 2131165850;
    public static final int mtrl_calendar_content_padding = 2131165851;
    public static final int mtrl_calendar_day_corner = 2131165852;
    public static final int mtrl_calendar_day_height = 2131165853;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165854;
    public static final int mtrl_calendar_day_today_stroke = 2131165855;
    public static final int mtrl_calendar_day_vertical_padding = 2131165856;
    public static final int mtrl_calendar_day_width = 2131165857;
    public static final int mtrl_calendar_days_of_week_height = 2131165858;
    public static final int mtrl_calendar_dialog_background_inset = 2131165859;
    public static final int mtrl_calendar_header_content_padding = 2131165860;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165861;
    public static final int mtrl_calendar_header_divider_thickness = 2131165862;
    public static final int mtrl_calendar_header_height = 2131165863;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165864;
    public static final int mtrl_calendar_header_selection_line_height = 2131165865;
    public static final int mtrl_calendar_header_text_padding = 2131165866;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165867;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165868;
    public static final int mtrl_calendar_landscape_header_width = 2131165869;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165870;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165871;
    public static final int mtrl_calendar_month_vertical_padding = 2131165872;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165873;
    public static final int mtrl_calendar_navigation_height = 2131165874;
    public static final int mtrl_calendar_navigation_top_padding = 2131165875;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165876;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165877;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165878;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165879;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165880;
    public static final int mtrl_calendar_text_input_padding_top = 2131165881;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165882;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165883;
    public static final int mtrl_calendar_year_corner = 2131165884;
    public static final int mtrl_calendar_year_height = 2131165885;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165886;
    public static final int mtrl_calendar_year_vertical_padding = 2131165887;
    public static final int mtrl_calendar_year_width = 2131165888;
    public static final int mtrl_card_checked_icon_margin = 2131165889;
    public static final int mtrl_card_checked_icon_size = 2131165890;
    public static final int mtrl_card_corner_radius = 2131165891;
    public static final int mtrl_card_dragged_z = 2131165892;
    public static final int mtrl_card_elevation = 2131165893;
    public static final int mtrl_card_spacing = 2131165894;
    public static final int mtrl_chip_pressed_translation_z = 2131165895;
    public static final int mtrl_chip_text_size = 2131165896;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165897;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165898;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165899;
    public static final int mtrl_extended_fab_bottom_padding = 2131165900;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165901;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165902;
    public static final int mtrl_extended_fab_elevation = 2131165903;
    public static final int mtrl_extended_fab_end_padding = 2131165904;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165905;
    public static final int mtrl_extended_fab_icon_size = 2131165906;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165907;
    public static final int mtrl_extended_fab_min_height = 2131165908;
    public static final int mtrl_extended_fab_min_width = 2131165909;
    public static final int mtrl_extended_fab_start_padding = 2131165910;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165911;
    public static final int mtrl_extended_fab_top_padding = 2131165912;
    public static final int mtrl_extended_fab_translation_z_base = 2131165913;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165914;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165915;
    public static final int mtrl_fab_elevation = 2131165916;
    public static final int mtrl_fab_min_touch_target = 2131165917;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165918;
    public static final int mtrl_fab_translation_z_pressed = 2131165919;
    /**
     * The ripple alpha keys come as eight consecutive ids, 2131165920 to 2131165927, in high and
     * low sets of four states each; a state lookup must choose the matching field by name.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131165920;
    public static final int mtrl_high_ripple_focused_alpha = 2131165921;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165922;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165923;
    public static final int mtrl_low_ripple_default_alpha = 2131165924;
    public static final int mtrl_low_ripple_focused_alpha = 2131165925;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165926;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165927;
    public static final int mtrl_min_touch_target_size = 2131165928;
    /**
     * The value rises from 2131165928 to 2131165931, leaving 2131165929 and 2131165930 unnamed
     * between the touch target and navigation keys.
     */
    public static final int mtrl_navigation_elevation = 2131165931;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165932;
    public static final int mtrl_navigation_item_icon_padding = 2131165933;
    public static final int mtrl_navigation_item_icon_size = 2131165934;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165935;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165936;
    /**
     * The progress keys are sparse: 2131165936 is followed by 2131165946, then 2131165950, then
     * 2131165960. The gaps between these leave 9, 3 and 9 ids unnamed.
     */
    public static final int mtrl_progress_circular_inset = 2131165946;
    public static final int mtrl_progress_circular_radius = 2131165950;
    public static final int mtrl_shape_corner_size_large_component = 2131165960;
    public static final int mtrl_shape_corner_size_medium_component = 2131165961;
    public static final int mtrl_shape_corner_size_small_component = 2131165962;
    public static final int mtrl_slider_halo_radius = 2131165963;
    public static final int mtrl_slider_label_padding = 2131165964;
    public static final int mtrl_slider_label_radius = 2131165965;
    public static final int mtrl_slider_label_square_side = 2131165966;
    public static final int mtrl_slider_thumb_elevation = 2131165967;
    public static final int mtrl_slider_thumb_radius = 2131165968;
    public static final int mtrl_slider_track_height = 2131165969;
    public static final int mtrl_slider_track_side_padding = 2131165970;
    public static final int mtrl_slider_widget_height = 2131165971;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165972;
    public static final int mtrl_snackbar_background_corner_radius = 2131165973;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165974;
    public static final int mtrl_snackbar_margin = 2131165975;
    /**
     * Both neighbouring steps are gaps: 2131165975 to 2131165979 and then 2131165979 to
     * 2131165983, leaving three unnamed ids on each side of this switch key.
     */
    public static final int mtrl_switch_thumb_elevation = 2131165979;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165983;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165984;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165985;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165986;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165987;
    public static final int mtrl_textinput_counter_margin_start = 2131165988;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165989;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165990;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165991;
    public static final int mtrl_toolbar_default_height = 2131165992;
    /**
     * These tooltip keys, 2131165993 to 2131165997, are distinct from the tooltip_ keys at the end
     * of the class. Code must pick the family it means by full name.
     */
    public static final int mtrl_tooltip_arrowSize = 2131165993;
    public static final int mtrl_tooltip_cornerSize = 2131165994;
    public static final int mtrl_tooltip_minHeight = 2131165995;
    public static final int mtrl_tooltip_minWidth = 2131165996;
    public static final int mtrl_tooltip_padding = 2131165997;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165998;
    /**
     * The notification_ block starts at 2131166002 after 2131165998, so 2131165999 to 2131166001
     * have no fields. Its values then run unbroken to 2131166016.
     */
    public static final int notification_action_icon_size = 2131166002;
    public static final int notification_action_text_size = 2131166003;
    public static final int notification_big_circle_margin = 2131166004;
    public static final int notification_content_margin_start = 2131166005;
    public static final int notification_large_icon_height = 2131166006;
    public static final int notification_large_icon_width = 2131166007;
    public static final int notification_main_column_padding_top = 2131166008;
    public static final int notification_media_narrow_margin = 2131166009;
    public static final int notification_right_icon_size = 2131166010;
    public static final int notification_right_side_padding_top = 2131166011;
    public static final int notification_small_icon_background_padding = 2131166012;
    public static final int notification_small_icon_size_as_large = 2131166013;
    public static final int notification_subtext_size = 2131166014;
    public static final int notification_top_pad = 2131166015;
    public static final int notification_top_pad_large_text = 2131166016;
    /**
     * The tooltip_ block starts at 2131166034 after 2131166016, skipping 17 ids. Its last field,
     * tooltip_y_offset_touch at 2131166041, holds the highest value in the class.
     */
    public static final int tooltip_corner_radius = 2131166034;
    public static final int tooltip_horizontal_padding = 2131166035;
    public static final int tooltip_margin = 2131166036;
    public static final int tooltip_precise_anchor_extra_offset = 2131166037;
    public static final int tooltip_precise_anchor_threshold = 2131166038;
    public static final int tooltip_vertical_padding = 2131166039;
    public static final int tooltip_y_offset_non_touch = 2131166040;
    public static final int tooltip_y_offset_touch = 2131166041;

    /**
     * The private constructor, together with the final modifier on the class, means no instance or
     * subclass can exist; the fields are read only through the class name.
     */
    private R$dimen() {
    }
}
