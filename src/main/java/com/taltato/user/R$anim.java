/*
 * Holds int constants that identify animation and interpolator resources by name, so callers pass
 * one of these numbers wherever an animation resource is expected. The class is final and its only
 * constructor is private, so its values are read statically and it cannot be created from outside.
 * The fields are compile-time constants, so each number is copied into the code that reads it, and
 * changing a value here does not reach already compiled callers.
 */
package com.taltato.user;

public final class R$anim {
    /**
     * Values rise in the same alphabetical order as the names, starting at 2130771968 here, and
     * each is unique within this class.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int activity_close_enter = 2130771980;
    public static final int activity_close_exit = 2130771981;
    public static final int activity_open_enter = 2130771982;
    public static final int activity_open_exit = 2130771983;
    /**
     * The numbering jumps from 2130771983 on the line above to 2130771986, so the two values
     * between belong to no name in this class; never derive an identifier by adding an offset to a
     * neighbour.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    /**
     * Placed by alphabetical order between the btn_ and design_ entries, not grouped by where the
     * resource is used.
     */
    public static final int connecting_animal = 2130771998;
    public static final int design_bottom_sheet_slide_in = 2130771999;
    public static final int design_bottom_sheet_slide_out = 2130772000;
    public static final int design_snackbar_in = 2130772001;
    public static final int design_snackbar_out = 2130772002;
    public static final int dialog_default_animation_in = 2130772003;
    public static final int dialog_default_animation_out = 2130772004;
    public static final int dialog_from_bottom = 2130772005;
    public static final int dialog_from_end = 2130772006;
    public static final int dialog_from_start = 2130772007;
    public static final int dialog_from_top = 2130772008;
    public static final int dialog_in_bottom_left = 2130772009;
    public static final int dialog_in_bottom_right = 2130772010;
    public static final int dialog_in_top_left = 2130772011;
    public static final int dialog_in_top_right = 2130772012;
    public static final int dialog_out_bottom = 2130772013;
    public static final int dialog_out_bottom_left = 2130772014;
    public static final int dialog_out_bottom_right = 2130772015;
    public static final int dialog_out_end = 2130772016;
    public static final int dialog_out_start = 2130772017;
    public static final int dialog_out_top = 2130772018;
    public static final int dialog_out_top_left = 2130772019;
    public static final int dialog_out_top_right = 2130772020;
    public static final int fragment_fast_out_extra_slow_in = 2130772021;
    /**
     * Another jump, from 2130772021 to 2130772024, so these interpolator identifiers are not
     * consecutive with the fragment entry before them.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130772024;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772025;
    public static final int linear_indeterminate_line2_head_interpolator = 2130772026;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772027;
    /**
     * The m3_ entries sort before the mtrl_ entries, and each group keeps alphabetical order
     * within itself.
     */
    public static final int m3_bottom_sheet_slide_in = 2130772028;
    public static final int m3_bottom_sheet_slide_out = 2130772029;
    public static final int m3_motion_fade_enter = 2130772030;
    public static final int m3_motion_fade_exit = 2130772031;
    public static final int m3_side_sheet_slide_in = 2130772032;
    public static final int m3_side_sheet_slide_out = 2130772033;
    public static final int mtrl_bottom_sheet_slide_in = 2130772034;
    public static final int mtrl_bottom_sheet_slide_out = 2130772035;
    public static final int mtrl_card_lowers_interpolator = 2130772036;

    /**
     * With this as the only constructor and no body, no instance can be made outside the class and
     * nothing needs initialising.
     */
    private R$anim() {
    }
}
