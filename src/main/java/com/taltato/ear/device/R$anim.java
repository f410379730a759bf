/*
 * Holds int identifiers for animation resources, one public static final constant per entry, so
 * code can name an animation by a constant instead of a literal number. The class keeps no state;
 * callers read a field and pass its value to an API that takes a resource id. Each value begins
 * with 0x7f01, and the low part rises in the order the fields are declared, though not always by
 * one.
 */
package com.taltato.ear.device;

public final class R$anim {
  /**
   * These are compile-time constants, so their values are copied into any class that reads them;
   * changing a value here has no effect on callers already built until they are rebuilt.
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

  public static final int activity_close_enter = 0x7f01000c;

  public static final int activity_close_exit = 0x7f01000d;

  public static final int activity_open_enter = 0x7f01000e;

  public static final int activity_open_exit = 0x7f01000f;

  /**
   * The sequence skips here: activity_open_exit is 0x7f01000f and this is 0x7f010012, three
   * higher, so code must not work out one id from another by adding an offset.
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

  public static final int connecting_animal = 0x7f01001e;

  public static final int design_bottom_sheet_slide_in = 0x7f01001f;

  public static final int design_bottom_sheet_slide_out = 0x7f010020;

  public static final int design_snackbar_in = 0x7f010021;

  public static final int design_snackbar_out = 0x7f010022;

  public static final int dialog_default_animation_in = 0x7f010023;

  public static final int dialog_default_animation_out = 0x7f010024;

  public static final int dialog_from_bottom = 0x7f010025;

  public static final int dialog_from_end = 0x7f010026;

  public static final int dialog_from_start = 0x7f010027;

  public static final int dialog_from_top = 0x7f010028;

  public static final int dialog_in_bottom_left = 0x7f010029;

  public static final int dialog_in_bottom_right = 0x7f01002a;

  public static final int dialog_in_top_left = 0x7f01002b;

  public static final int dialog_in_top_right = 0x7f01002c;

  public static final int dialog_out_bottom = 0x7f01002d;

  public static final int dialog_out_bottom_left = 0x7f01002e;

  public static final int dialog_out_bottom_right = 0x7f01002f;

  public static final int dialog_out_end = 0x7f010030;

  public static final int dialog_out_start = 0x7f010031;

  public static final int dialog_out_top = 0x7f010032;

  public static final int dialog_out_top_left = 0x7f010033;

  public static final int dialog_out_top_right = 0x7f010034;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010035;

  /**
   * Another skip: fragment_fast_out_extra_slow_in is 0x7f010035 and this is 0x7f010038, three
   * higher; the four linear_indeterminate entries are consecutive among themselves.
   */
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
   * The private constructor stops any instance from being made, so the class is used only through
   * its static fields.
   */
  private R$anim() {}
}
