/*
 * Holds integer resource IDs for animation resources as public static final constants, one per
 * name, so code can pass an ID wherever an animation resource is expected instead of a name
 * string. The class is final, has no instance state and is only read through its static fields.
 * Every value starts with 0x7f01, and in Android's resource ID layout the top byte is the package
 * and the next byte the resource type, so only the low 16 bits, the entry index, differ between
 * fields.
 */
package com.taltato.network;

public final class R$anim {

    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it; a changed value here takes effect only in callers that are recompiled. Worked example:
     * 0x7f010000 has entry index 0, and 0x7f01000b two fields below has index 11.
     */
    public static final int abc_fade_in = 0x7f010000;

    public static final int abc_fade_out = 0x7f010001;

    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

    public static final int abc_popup_enter = 0x7f010003;

    public static final int abc_popup_exit = 0x7f010004;

    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

    public static final int abc_slide_in_bottom = 0x7f010006;

    public static final int abc_slide_in_top = 0x7f010007;

    public static final int abc_slide_out_bottom = 0x7f010008;

    public static final int abc_slide_out_top = 0x7f010009;

    public static final int abc_tooltip_enter = 0x7f01000a;

    public static final int abc_tooltip_exit = 0x7f01000b;

    /**
     * The index jumps from 0x000b on the field above to 0x0012 here, so the IDs are not dense and
     * no code may derive one ID by adding an offset to another.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;

    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;

    /**
     * Another break: 0x001d above is followed by 0x001f, and 0x0022 below by 0x0035.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f01001f;

    public static final int design_bottom_sheet_slide_out = 0x7f010020;

    public static final int design_snackbar_in = 0x7f010021;

    public static final int design_snackbar_out = 0x7f010022;

    public static final int fragment_fast_out_extra_slow_in = 0x7f010035;

    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010038;

    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010039;

    public static final int linear_indeterminate_line2_head_interpolator = 0x7f01003a;

    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01003b;

    public static final int m3_bottom_sheet_slide_in = 0x7f01003c;

    public static final int m3_bottom_sheet_slide_out = 0x7f01003d;

    public static final int m3_motion_fade_enter = 0x7f01003e;

    public static final int m3_motion_fade_exit = 0x7f01003f;

    public static final int m3_side_sheet_slide_in = 0x7f010040;

    public static final int m3_side_sheet_slide_out = 0x7f010041;

    public static final int mtrl_bottom_sheet_slide_in = 0x7f010042;

    public static final int mtrl_bottom_sheet_slide_out = 0x7f010043;

    public static final int mtrl_card_lowers_interpolator = 0x7f010044;

    /**
     * Sole constructor and private, so the class cannot be instantiated and serves only as a
     * namespace for its constants.
     */
    private R$anim() {
    }
}
