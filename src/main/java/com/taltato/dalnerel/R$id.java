/*
 * Holds 689 public int constants, one per name, whose values all share the upper half 0x7f0a and
 * differ only in the lower 16 bits, from 0x0001 up to 0x0635. Each declaration holds a larger
 * value than the one before it, so no two names share a number and any of them can serve as a
 * distinct case label or map key. The class keeps no state and has only a private constructor, so
 * callers read the fields statically. Because every field is a compile-time constant, its number
 * is copied into each class that reads it when that class is compiled.
 */
package com.taltato.dalnerel;

/**
 * Final, with only static members and no per-object data. The dollar sign is an ordinary
 * identifier character, so code names this top-level class as R$id. Every field below is public
 * static final with a literal initializer, which makes each one a constant expression usable in
 * switch labels and annotation values. Changing a literal here leaves any already compiled reader
 * holding the old number until that reader is recompiled.
 */
public final class R$id {
  /**
   * First and smallest value: 0x7f0a0001 is 0x7f0a0000 plus 1, and 0x7f0a0000 = 127 × 16777216 +
   * 10 × 65536 = 2131361792, so this field reads as 2131361793 in decimal. The top byte 0x7f is
   * below 0x80, so this value and every later one is a positive int, never 0 and never View.NO_ID
   * (-1).
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * BOTTOM_START takes the next larger value, 0x7f0a0002. A value is fixed per name and not per
   * position, so callers must refer to the constant by name. Inserting or removing a declaration
   * would not shift the other numbers, but an edited literal must stay unequal to all 688 others.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The upper-case names at the top come before the lower-case ones, as in ASCII, where capitals
   * (0x41 to 0x5A) sort below small letters (0x61 to 0x7A). Frequency (0x7f0a0005) sits after
   * BOTTOM_START and before NO_DEBUG (0x7f0a0007).
   */
  public static final int Frequency = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0007;

  /**
   * Q_factor mixes cases and an underscore. Java identifiers are case-sensitive, so any lookup by
   * name, such as Class.getField through reflection, must match it exactly, and q_factor would not
   * resolve.
   */
  public static final int Q_factor = 0x7f0a0008;

  public static final int SHOW_ALL = 0x7f0a000a;

  public static final int SHOW_PATH = 0x7f0a000b;

  public static final int SHOW_PROGRESS = 0x7f0a000c;

  public static final int TOP_END = 0x7f0a000e;

  public static final int TOP_START = 0x7f0a000f;

  /**
   * The jump from TOP_START at 0x000f to accelerate at 0x004b means neighbouring declarations need
   * not hold neighbouring numbers. Only strict increase holds across the file, so no id may be
   * derived from another by adding an offset.
   */
  public static final int accelerate = 0x7f0a004b;

  public static final int accessibility_action_clickable_span = 0x7f0a004c;

  /**
   * The custom-action names fill 32 consecutive values, 0x7f0a004d to 0x7f0a006c (0x6c − 0x4d + 1
   * = 32). Their order follows the text of the suffix, not its numeric value: _0, _1, _10 through
   * _19, then _2, _20 and so on. So the id for index n is not 0x7f0a004d + n; for n = 2 that sum,
   * 0x7f0a004f, is accessibility_custom_action_10. A lookup by index needs an explicit table of
   * these constants.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a004d;

  public static final int accessibility_custom_action_1 = 0x7f0a004e;

  public static final int accessibility_custom_action_10 = 0x7f0a004f;

  public static final int accessibility_custom_action_11 = 0x7f0a0050;

  public static final int accessibility_custom_action_12 = 0x7f0a0051;

  public static final int accessibility_custom_action_13 = 0x7f0a0052;

  public static final int accessibility_custom_action_14 = 0x7f0a0053;

  public static final int accessibility_custom_action_15 = 0x7f0a0054;

  public static final int accessibility_custom_action_16 = 0x7f0a0055;

  public static final int accessibility_custom_action_17 = 0x7f0a0056;

  public static final int accessibility_custom_action_18 = 0x7f0a0057;

  public static final int accessibility_custom_action_19 = 0x7f0a0058;

  /**
   * accessibility_custom_action_2 gets 0x7f0a0059, directly after accessibility_custom_action_19
   * at 0x7f0a0058. The string "2" compares after "19" at the first differing character, because
   * '2' is greater than '1'.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0059;

  public static final int accessibility_custom_action_20 = 0x7f0a005a;

  public static final int accessibility_custom_action_21 = 0x7f0a005b;

  public static final int accessibility_custom_action_22 = 0x7f0a005c;

  public static final int accessibility_custom_action_23 = 0x7f0a005d;

  public static final int accessibility_custom_action_24 = 0x7f0a005e;

  public static final int accessibility_custom_action_25 = 0x7f0a005f;

  public static final int accessibility_custom_action_26 = 0x7f0a0060;

  public static final int accessibility_custom_action_27 = 0x7f0a0061;

  public static final int accessibility_custom_action_28 = 0x7f0a0062;

  public static final int accessibility_custom_action_29 = 0x7f0a0063;

  public static final int accessibility_custom_action_3 = 0x7f0a0064;

  public static final int accessibility_custom_action_30 = 0x7f0a0065;

  public static final int accessibility_custom_action_31 = 0x7f0a0066;

  public static final int accessibility_custom_action_4 = 0x7f0a0067;

  public static final int accessibility_custom_action_5 = 0x7f0a0068;

  public static final int accessibility_custom_action_6 = 0x7f0a0069;

  public static final int accessibility_custom_action_7 = 0x7f0a006a;

  public static final int accessibility_custom_action_8 = 0x7f0a006b;

  /**
   * accessibility_custom_action_9 closes the block at 0x7f0a006c, the largest value of the 32,
   * even though 31 is the larger index. A scan for the highest value would land here, not on
   * accessibility_custom_action_31 at 0x7f0a0066.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a006c;

  /**
   * actionView (0x7f0a0074) sits just before action_bar (0x7f0a0075). At the seventh character 'V'
   * is 0x56 and '_' is 0x5F in ASCII, so the capital letter compares lower.
   */
  public static final int actionView = 0x7f0a0074;

  public static final int action_bar = 0x7f0a0075;

  public static final int action_bar_activity_content = 0x7f0a0076;

  public static final int action_bar_container = 0x7f0a0077;

  public static final int action_bar_root = 0x7f0a0078;

  public static final int action_bar_spinner = 0x7f0a0079;

  public static final int action_bar_subtitle = 0x7f0a007a;

  public static final int action_bar_title = 0x7f0a007b;

  public static final int action_container = 0x7f0a007c;

  public static final int action_context_bar = 0x7f0a007d;

  public static final int action_divider = 0x7f0a007e;

  public static final int action_image = 0x7f0a007f;

  public static final int action_menu_divider = 0x7f0a0080;

  public static final int action_menu_presenter = 0x7f0a0081;

  public static final int action_mode_bar = 0x7f0a0082;

  public static final int action_mode_bar_stub = 0x7f0a0083;

  public static final int action_mode_close_button = 0x7f0a0084;

  public static final int action_text = 0x7f0a0085;

  public static final int actions = 0x7f0a0086;

  public static final int activity_chooser_view_content = 0x7f0a0089;

  public static final int add = 0x7f0a008a;

  public static final int addChildrenView = 0x7f0a008b;

  public static final int alertTitle = 0x7f0a008d;

  public static final int aligned = 0x7f0a008e;

  /**
   * The three anc_noise_ names take consecutive values 0x7f0a00a4, 0x7f0a00a5 and 0x7f0a00a6. They
   * are separate constants with nothing linking them, so code that treats them as a set must list
   * all three itself.
   */
  public static final int anc_noise_control = 0x7f0a00a4;

  public static final int anc_noise_off = 0x7f0a00a5;

  public static final int anc_noise_transparency = 0x7f0a00a6;

  public static final int androidx_window_activity_scope = 0x7f0a00ad;

  public static final int animalLeftView = 0x7f0a00ae;

  public static final int animalRightView = 0x7f0a00af;

  public static final int animal_rl = 0x7f0a00b1;

  public static final int animateToEnd = 0x7f0a00b2;

  public static final int animateToStart = 0x7f0a00b3;

  public static final int apply = 0x7f0a00b7;

  public static final int arc = 0x7f0a00b8;

  public static final int arrow_input = 0x7f0a00b9;

  public static final int arrow_style = 0x7f0a00ba;

  public static final int asConfigured = 0x7f0a00bb;

  public static final int async = 0x7f0a00bc;

  public static final int auto = 0x7f0a00bd;

  public static final int autoComplete = 0x7f0a00be;

  public static final int autoCompleteToEnd = 0x7f0a00bf;

  public static final int autoCompleteToStart = 0x7f0a00c0;

  public static final int automatic = 0x7f0a00c1;

  public static final int backIv = 0x7f0a00c2;

  public static final int backRl = 0x7f0a00c3;

  public static final int bar_view = 0x7f0a00c4;

  public static final int barrier = 0x7f0a00c5;

  public static final int baseline = 0x7f0a00c6;

  public static final int blocking = 0x7f0a00ce;

  public static final int body = 0x7f0a00cf;

  /**
   * bottom (0x7f0a00d3), bottomView (0x7f0a00d4) and bottom_view (0x7f0a00d7) are three constants
   * with three values. They differ only in case and an underscore, so the spelling at each call
   * site decides which id it gets.
   */
  public static final int bottom = 0x7f0a00d3;

  public static final int bottomView = 0x7f0a00d4;

  public static final int bottom_view = 0x7f0a00d7;

  public static final int bounce = 0x7f0a00d8;

  /**
   * bt_Cancel (0x7f0a00e1) and bt_cancel (0x7f0a00e3) differ only in the case of one letter, yet
   * they are two constants with different values. bt_Play falls between them at 0x7f0a00e2 because
   * 'C' (0x43) < 'P' (0x50) < 'c' (0x63). Using the wrong spelling compiles without error and
   * yields a different id.
   */
  public static final int bt_Cancel = 0x7f0a00e1;

  public static final int bt_Play = 0x7f0a00e2;

  public static final int bt_cancel = 0x7f0a00e3;

  public static final int bt_install = 0x7f0a00e7;

  public static final int bt_negative = 0x7f0a00e9;

  public static final int bt_positive = 0x7f0a00ea;

  public static final int buttonPanel = 0x7f0a00ef;

  public static final int by_pass = 0x7f0a00f0;

  public static final int cancel = 0x7f0a00f4;

  public static final int cancel_button = 0x7f0a00f6;

  public static final int center = 0x7f0a010f;

  public static final int centerCrop = 0x7f0a0110;

  public static final int centerInside = 0x7f0a0112;

  public static final int center_line = 0x7f0a0117;

  public static final int center_view = 0x7f0a011a;

  public static final int chain = 0x7f0a011d;

  /**
   * Each field is a constant expression and all values are distinct, so any group of them can
   * serve together as case labels in one switch over an int id without a duplicate-label compile
   * error. For example, checkbox (0x7f0a0124) and checked (0x7f0a0125) differ by one but never
   * collide.
   */
  public static final int checkbox = 0x7f0a0124;

  public static final int checked = 0x7f0a0125;

  public static final int chronometer = 0x7f0a0126;

  public static final int circle = 0x7f0a0127;

  public static final int circle_center = 0x7f0a012a;

  public static final int cl_bottom = 0x7f0a012b;

  public static final int cl_circle = 0x7f0a012c;

  public static final int cl_content = 0x7f0a012d;

  public static final int cl_label = 0x7f0a0130;

  public static final int cl_root = 0x7f0a0131;

  public static final int cl_sub = 0x7f0a0132;

  public static final int cl_top = 0x7f0a0134;

  public static final int clear_text = 0x7f0a0136;

  public static final int clockwise = 0x7f0a0139;

  public static final int compress = 0x7f0a0143;

  public static final int confirm_button = 0x7f0a0144;

  public static final int container = 0x7f0a0152;

  public static final int content = 0x7f0a0154;

  public static final int contentPanel = 0x7f0a0156;

  public static final int content_view = 0x7f0a0157;

  public static final int contiguous = 0x7f0a0158;

  public static final int coordinator = 0x7f0a015b;

  public static final int cos = 0x7f0a015d;

  public static final int counterclockwise = 0x7f0a015e;

  public static final int cradle = 0x7f0a015f;

  public static final int cure_view = 0x7f0a0164;

  public static final int current_version = 0x7f0a0167;

  public static final int custom = 0x7f0a0168;

  public static final int customPanel = 0x7f0a0169;

  public static final int cut = 0x7f0a016a;

  public static final int dataBinding = 0x7f0a016d;

  public static final int date_picker_actions = 0x7f0a016e;

  public static final int decelerate = 0x7f0a016f;

  public static final int decelerateAndComplete = 0x7f0a0170;

  public static final int decor_content_parent = 0x7f0a0171;

  public static final int default_activity_button = 0x7f0a0174;

  public static final int default_style = 0x7f0a0175;

  public static final int deltaRelative = 0x7f0a0176;

  public static final int design_bottom_sheet = 0x7f0a0179;

  public static final int design_menu_item_action_area = 0x7f0a017a;

  public static final int design_menu_item_action_area_stub = 0x7f0a017b;

  public static final int design_menu_item_text = 0x7f0a017c;

  public static final int design_navigation_view = 0x7f0a017d;

  public static final int dialog_button = 0x7f0a0185;

  public static final int directionImage = 0x7f0a0188;

  public static final int disabled = 0x7f0a018d;

  public static final int disjoint = 0x7f0a019b;

  public static final int downloadProgress = 0x7f0a019f;

  public static final int dragDown = 0x7f0a01a2;

  public static final int dragEnd = 0x7f0a01a3;

  public static final int dragLeft = 0x7f0a01a4;

  public static final int dragRight = 0x7f0a01a5;

  public static final int dragStart = 0x7f0a01a6;

  public static final int dragUp = 0x7f0a01a7;

  public static final int dropdown_menu = 0x7f0a01a9;

  public static final int earName = 0x7f0a01b1;

  public static final int ear_left = 0x7f0a01bd;

  public static final int ear_right = 0x7f0a01bf;

  public static final int ear_rl = 0x7f0a01c0;

  public static final int easeIn = 0x7f0a01c2;

  public static final int easeInOut = 0x7f0a01c3;

  public static final int easeOut = 0x7f0a01c4;

  public static final int edit_query = 0x7f0a01c6;

  public static final int elastic = 0x7f0a01c8;

  public static final int embed = 0x7f0a01ce;

  public static final int enabled = 0x7f0a01d2;

  /**
   * end (0x7f0a01d3), like start further down at 0x7f0a04f5, is an id and shares only its name
   * with Gravity.END or Gravity.START. A gravity argument needs the Gravity constants, not these
   * fields.
   */
  public static final int end = 0x7f0a01d3;

  public static final int endToStart = 0x7f0a01d6;

  public static final int eq_gain = 0x7f0a01db;

  public static final int eq_iv_mask = 0x7f0a01dc;

  public static final int eq_wave = 0x7f0a01dd;

  /**
   * sylano_share_summary holds 0x7f0a01de, one above eq_wave (0x7f0a01dd) and below
   * expand_activities_button (0x7f0a021b), so the rising value order holds at this point of the
   * file.
   */
  public static final int sylano_share_summary = 0x7f0a01de;

  public static final int expand_activities_button = 0x7f0a021b;

  public static final int expanded_menu = 0x7f0a021c;

  public static final int fade = 0x7f0a021e;

  public static final int fill = 0x7f0a0223;

  public static final int filled = 0x7f0a0226;

  public static final int first_text = 0x7f0a0228;

  public static final int fitCenter = 0x7f0a022a;

  public static final int fitEnd = 0x7f0a022b;

  public static final int fitStart = 0x7f0a022c;

  public static final int fitXY = 0x7f0a022e;

  public static final int fixed = 0x7f0a022f;

  public static final int fl_content = 0x7f0a0232;

  public static final int flip = 0x7f0a0234;

  public static final int floating = 0x7f0a0235;

  public static final int forever = 0x7f0a0237;

  public static final int fourPager = 0x7f0a0239;

  public static final int fragment_container_view_tag = 0x7f0a023b;

  public static final int freView = 0x7f0a023d;

  public static final int full_name = 0x7f0a023f;

  public static final int fullscreen_header = 0x7f0a0241;

  public static final int gallery = 0x7f0a0242;

  public static final int gap_radar = 0x7f0a0243;

  public static final int gap_sound = 0x7f0a0244;

  public static final int ghost_view = 0x7f0a0248;

  public static final int ghost_view_holder = 0x7f0a0249;

  public static final int glide_custom_view_target_tag = 0x7f0a024a;

  /**
   * gone (0x7f0a024b) is an id constant, not a visibility flag. android.view.View uses VISIBLE =
   * 0, INVISIBLE = 4 and GONE = 8. Passing this field to setVisibility compiles, because both are
   * int, but it supplies 0x024b + 2131361792 = 587 + 2131361792 = 2131362379, which matches none
   * of those three.
   */
  public static final int gone = 0x7f0a024b;

  public static final int group_divider = 0x7f0a024f;

  public static final int guideLottie = 0x7f0a0252;

  public static final int hardware = 0x7f0a0255;

  public static final int header_bar = 0x7f0a025c;

  public static final int header_title = 0x7f0a025d;

  public static final int home = 0x7f0a0266;

  public static final int honorRequest = 0x7f0a0268;

  public static final int icon = 0x7f0a026b;

  public static final int icon_frame = 0x7f0a026e;

  public static final int icon_group = 0x7f0a026f;

  public static final int ignore = 0x7f0a0275;

  public static final int ignoreRequest = 0x7f0a0276;

  public static final int image = 0x7f0a0277;

  public static final int imageEar = 0x7f0a0278;

  public static final int image_layout = 0x7f0a0279;

  public static final int indeterminate = 0x7f0a0280;

  public static final int indicator_group = 0x7f0a0282;

  public static final int info = 0x7f0a0283;

  public static final int input = 0x7f0a0284;

  /**
   * invisible (0x7f0a028a) is likewise an id, unrelated to View.INVISIBLE (4), so visibility code
   * must not take it in place of that flag.
   */
  public static final int invisible = 0x7f0a028a;

  public static final int inward = 0x7f0a028b;

  public static final int italic = 0x7f0a0291;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0292;

  public static final int iv_add = 0x7f0a0293;

  public static final int iv_arrow_right = 0x7f0a0294;

  public static final int iv_bg = 0x7f0a0296;

  public static final int iv_bottom_mask = 0x7f0a0297;

  public static final int iv_center = 0x7f0a0298;

  public static final int iv_charging = 0x7f0a0299;

  public static final int iv_cover = 0x7f0a029a;

  public static final int iv_down = 0x7f0a029e;

  public static final int iv_icon = 0x7f0a029f;

  public static final int iv_left = 0x7f0a02a0;

  public static final int iv_mask = 0x7f0a02a2;

  public static final int iv_mimi = 0x7f0a02a3;

  public static final int iv_play = 0x7f0a02a6;

  public static final int iv_qrcode = 0x7f0a02a7;

  public static final int iv_right = 0x7f0a02a8;

  public static final int iv_title = 0x7f0a02a9;

  public static final int iv_top_mask = 0x7f0a02aa;

  public static final int iv_triangle = 0x7f0a02ab;

  public static final int iv_triple_bg = 0x7f0a02ac;

  public static final int iv_warning = 0x7f0a02ad;

  public static final int jumpToEnd = 0x7f0a02b1;

  public static final int jumpToStart = 0x7f0a02b2;

  public static final int labeled = 0x7f0a02b4;

  public static final int lastLottie = 0x7f0a02b6;

  public static final int layout = 0x7f0a02ba;

  public static final int learnMore = 0x7f0a02bb;

  public static final int left = 0x7f0a02bc;

  public static final int leftEar = 0x7f0a02be;

  public static final int leftEarPlayStatus = 0x7f0a02bf;

  public static final int leftPlayBg = 0x7f0a02c5;

  public static final int leftProgress = 0x7f0a02c6;

  public static final int leftToRight = 0x7f0a02c8;

  public static final int left_add = 0x7f0a02c9;

  public static final int left_buds = 0x7f0a02cf;

  public static final int left_button = 0x7f0a02d0;

  public static final int left_ear_relative = 0x7f0a02d5;

  public static final int left_lottie = 0x7f0a02d7;

  public static final int left_seek = 0x7f0a02da;

  public static final int left_sub = 0x7f0a02dc;

  public static final int left_zero = 0x7f0a02e1;

  public static final int line1 = 0x7f0a02eb;

  public static final int line3 = 0x7f0a02ec;

  public static final int linear = 0x7f0a02ed;

  public static final int listMode = 0x7f0a02f2;

  public static final int list_item = 0x7f0a02f3;

  public static final int ll_content = 0x7f0a02f5;

  public static final int ll_cover = 0x7f0a02f6;

  public static final int ll_level_text = 0x7f0a02f7;

  public static final int ll_noise_text = 0x7f0a02f8;

  public static final int ll_operation = 0x7f0a02f9;

  public static final int ll_pop = 0x7f0a02fb;

  public static final int ll_profile = 0x7f0a02fc;

  public static final int ll_tab = 0x7f0a02fd;

  public static final int ll_tab_bg = 0x7f0a02fe;

  public static final int ll_tips = 0x7f0a02ff;

  public static final int ll_title = 0x7f0a0300;

  public static final int locale = 0x7f0a0308;

  public static final int lottie_layer_name = 0x7f0a0317;

  /**
   * ltr (0x7f0a0319) and rtl (0x7f0a0456) are ids, not View.LAYOUT_DIRECTION_LTR (0) or
   * View.LAYOUT_DIRECTION_RTL (1). A layout-direction argument given one of these fields would
   * carry a large positive number instead.
   */
  public static final int ltr = 0x7f0a0319;

  public static final int m3_side_sheet = 0x7f0a031a;

  public static final int marquee = 0x7f0a031d;

  public static final int masked = 0x7f0a031e;

  /**
   * match_parent (0x7f0a0320) and wrap_content further down are positive ids, while
   * ViewGroup.LayoutParams uses MATCH_PARENT = -1 and WRAP_CONTENT = -2 as sizes. Both kinds are
   * int, so the compiler will not catch one used for the other, and sizing code must take the
   * LayoutParams values.
   */
  public static final int match_parent = 0x7f0a0320;

  /**
   * The material_ names take 20 consecutive values, 0x7f0a0321 through 0x7f0a0334 (0x34 − 0x21 + 1
   * = 20), and matrix continues at 0x7f0a0335 right after them. This run comes from neighbouring
   * names, not from any grouping the class enforces.
   */
  public static final int material_clock_display = 0x7f0a0321;

  public static final int material_clock_display_and_toggle = 0x7f0a0322;

  public static final int material_clock_face = 0x7f0a0323;

  public static final int material_clock_hand = 0x7f0a0324;

  public static final int material_clock_level = 0x7f0a0325;

  public static final int material_clock_period_am_button = 0x7f0a0326;

  public static final int material_clock_period_pm_button = 0x7f0a0327;

  public static final int material_clock_period_toggle = 0x7f0a0328;

  public static final int material_hour_text_input = 0x7f0a0329;

  public static final int material_hour_tv = 0x7f0a032a;

  public static final int material_label = 0x7f0a032b;

  public static final int material_minute_text_input = 0x7f0a032c;

  public static final int material_minute_tv = 0x7f0a032d;

  public static final int material_textinput_timepicker = 0x7f0a032e;

  public static final int material_timepicker_cancel_button = 0x7f0a032f;

  public static final int material_timepicker_container = 0x7f0a0330;

  public static final int material_timepicker_mode_button = 0x7f0a0331;

  public static final int material_timepicker_ok_button = 0x7f0a0332;

  public static final int material_timepicker_view = 0x7f0a0333;

  public static final int material_value_index = 0x7f0a0334;

  public static final int matrix = 0x7f0a0335;

  public static final int message = 0x7f0a033a;

  public static final int middle = 0x7f0a033c;

  public static final int mini = 0x7f0a0342;

  public static final int month_grid = 0x7f0a0343;

  public static final int month_navigation_bar = 0x7f0a0344;

  public static final int month_navigation_fragment_toggle = 0x7f0a0345;

  public static final int month_navigation_next = 0x7f0a0346;

  public static final int month_navigation_previous = 0x7f0a0347;

  public static final int month_title = 0x7f0a0348;

  public static final int motion_base = 0x7f0a034b;

  public static final int msg = 0x7f0a034c;

  /**
   * The 23 mtrl_ names run without a break from 0x7f0a035b to 0x7f0a0371 (0x371 − 0x35b + 1 = 23),
   * and multiply follows at 0x7f0a0372. As elsewhere, a shared prefix has no effect on how the
   * fields behave.
   */
  public static final int mtrl_anchor_parent = 0x7f0a035b;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a035c;

  public static final int mtrl_calendar_days_of_week = 0x7f0a035d;

  public static final int mtrl_calendar_frame = 0x7f0a035e;

  public static final int mtrl_calendar_main_pane = 0x7f0a035f;

  public static final int mtrl_calendar_months = 0x7f0a0360;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0361;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0362;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0363;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0364;

  public static final int mtrl_child_content_container = 0x7f0a0365;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0366;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0367;

  public static final int mtrl_picker_fullscreen = 0x7f0a0368;

  public static final int mtrl_picker_header = 0x7f0a0369;

  public static final int mtrl_picker_header_selection_text = 0x7f0a036a;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a036b;

  public static final int mtrl_picker_header_toggle = 0x7f0a036c;

  public static final int mtrl_picker_text_input_date = 0x7f0a036d;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a036e;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a036f;

  public static final int mtrl_picker_title_text = 0x7f0a0370;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0371;

  public static final int multiply = 0x7f0a0372;

  public static final int music_type_bg = 0x7f0a0373;

  public static final int my_action = 0x7f0a0374;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0379;

  public static final int navigation_bar_item_icon_container = 0x7f0a037a;

  public static final int navigation_bar_item_icon_view = 0x7f0a037b;

  public static final int navigation_bar_item_labels_group = 0x7f0a037c;

  public static final int navigation_bar_item_large_label_view = 0x7f0a037d;

  public static final int navigation_bar_item_small_label_view = 0x7f0a037e;

  public static final int navigation_header_container = 0x7f0a037f;

  public static final int nestedScroll = 0x7f0a0380;

  public static final int nextBt = 0x7f0a0384;

  public static final int none = 0x7f0a0397;

  public static final int normal = 0x7f0a0398;

  public static final int not_control_rl = 0x7f0a039a;

  public static final int notification_background = 0x7f0a039c;

  public static final int notification_main_column = 0x7f0a039d;

  public static final int notification_main_column_container = 0x7f0a039e;

  public static final int off = 0x7f0a03a0;

  public static final int on = 0x7f0a03a1;

  public static final int onAttachStateChangeListener = 0x7f0a03a2;

  public static final int onDateChanged = 0x7f0a03a3;

  public static final int onePager = 0x7f0a03a9;

  public static final int outline = 0x7f0a03ad;

  public static final int outward = 0x7f0a03ae;

  public static final int packed = 0x7f0a03b0;

  public static final int pairCl = 0x7f0a03b2;

  public static final int parallax = 0x7f0a03b4;

  public static final int parent = 0x7f0a03b5;

  public static final int parentPanel = 0x7f0a03b6;

  public static final int parentRelative = 0x7f0a03b7;

  public static final int parent_matrix = 0x7f0a03ba;

  public static final int password_toggle = 0x7f0a03bc;

  public static final int path = 0x7f0a03bd;

  public static final int pathRelative = 0x7f0a03be;

  public static final int pb_battery = 0x7f0a03c0;

  public static final int pb_connecting = 0x7f0a03c1;

  public static final int percent = 0x7f0a03c3;

  public static final int photo = 0x7f0a03d1;

  public static final int photoLibrary = 0x7f0a03d2;

  public static final int pin = 0x7f0a03d3;

  public static final int place_holder = 0x7f0a03d4;

  public static final int position = 0x7f0a03db;

  public static final int postLayout = 0x7f0a03dc;

  public static final int preferences_detail = 0x7f0a03de;

  public static final int preferences_header = 0x7f0a03df;

  public static final int preferences_sliding_pane_layout = 0x7f0a03e0;

  public static final int pressed = 0x7f0a03e3;

  public static final int progress = 0x7f0a03eb;

  public static final int progressRl = 0x7f0a03ed;

  public static final int progress_bar = 0x7f0a03ef;

  public static final int progress_circular = 0x7f0a03f1;

  public static final int progress_horizontal = 0x7f0a03f3;

  public static final int qView = 0x7f0a03fc;

  public static final int radio = 0x7f0a03fe;

  public static final int rectangle_5 = 0x7f0a0405;

  public static final int rectangles = 0x7f0a0406;

  public static final int recycler_view = 0x7f0a0409;

  public static final int redRound = 0x7f0a040a;

  public static final int report_drawn = 0x7f0a0414;

  public static final int reset = 0x7f0a0415;

  public static final int restart = 0x7f0a0418;

  public static final int reverse = 0x7f0a041f;

  public static final int reverseSawtooth = 0x7f0a0420;

  public static final int right = 0x7f0a0421;

  public static final int rightEar = 0x7f0a0423;

  public static final int rightEarPlayStatus = 0x7f0a0424;

  public static final int rightIv = 0x7f0a0428;

  public static final int rightLabel = 0x7f0a0429;

  public static final int rightPlayBg = 0x7f0a042b;

  public static final int rightProgress = 0x7f0a042c;

  public static final int rightToLeft = 0x7f0a042e;

  public static final int right_add = 0x7f0a042f;

  public static final int right_buds = 0x7f0a0435;

  public static final int right_button = 0x7f0a0436;

  public static final int right_ear_relative = 0x7f0a043b;

  public static final int right_icon = 0x7f0a043d;

  public static final int right_lottie = 0x7f0a043e;

  public static final int right_seek = 0x7f0a0442;

  public static final int right_side = 0x7f0a0443;

  public static final int right_sub = 0x7f0a0445;

  public static final int right_zero = 0x7f0a0449;

  public static final int rl_bar = 0x7f0a044a;

  public static final int rl_redo = 0x7f0a044d;

  public static final int rl_undo = 0x7f0a0450;

  public static final int root_view = 0x7f0a0453;

  public static final int rounded = 0x7f0a0454;

  public static final int row_index_key = 0x7f0a0455;

  public static final int rtl = 0x7f0a0456;

  public static final int rv_control = 0x7f0a0458;

  public static final int rv_gain = 0x7f0a0459;

  public static final int rv_gain_linear = 0x7f0a045a;

  public static final int rv_list = 0x7f0a045b;

  public static final int rv_not_control = 0x7f0a045c;

  public static final int rv_operation = 0x7f0a045d;

  public static final int rv_profile = 0x7f0a045e;

  public static final int rv_sound = 0x7f0a045f;

  public static final int save_non_transition_alpha = 0x7f0a0463;

  public static final int save_overlay_view = 0x7f0a0464;

  public static final int sawtooth = 0x7f0a0465;

  public static final int sbv = 0x7f0a0466;

  public static final int scale = 0x7f0a0467;

  public static final int scan = 0x7f0a0468;

  public static final int scanAgain = 0x7f0a0469;

  public static final int scanLottie = 0x7f0a046b;

  public static final int screen = 0x7f0a0470;

  public static final int scrollIndicatorDown = 0x7f0a0472;

  public static final int scrollIndicatorUp = 0x7f0a0473;

  public static final int scrollView = 0x7f0a0474;

  public static final int scrollable = 0x7f0a0475;

  public static final int search_badge = 0x7f0a0477;

  public static final int search_bar = 0x7f0a0478;

  public static final int search_bar_text_view = 0x7f0a0479;

  public static final int search_button = 0x7f0a047a;

  public static final int search_close_btn = 0x7f0a047c;

  public static final int search_edit_frame = 0x7f0a047d;

  public static final int search_go_btn = 0x7f0a047f;

  public static final int search_mag_icon = 0x7f0a0480;

  public static final int search_plate = 0x7f0a0482;

  public static final int search_src_text = 0x7f0a0483;

  /**
   * The 13 search_view_ names fill 0x7f0a0484 to 0x7f0a0490 (0x490 − 0x484 + 1 = 13) without a
   * break. They sit between search_src_text at 0x7f0a0483 and search_voice_btn at 0x7f0a0491.
   */
  public static final int search_view_background = 0x7f0a0484;

  public static final int search_view_clear_button = 0x7f0a0485;

  public static final int search_view_content_container = 0x7f0a0486;

  public static final int search_view_divider = 0x7f0a0487;

  public static final int search_view_dummy_toolbar = 0x7f0a0488;

  public static final int search_view_edit_text = 0x7f0a0489;

  public static final int search_view_header_container = 0x7f0a048a;

  public static final int search_view_root = 0x7f0a048b;

  public static final int search_view_scrim = 0x7f0a048c;

  public static final int search_view_search_prefix = 0x7f0a048d;

  public static final int search_view_status_bar_spacer = 0x7f0a048e;

  public static final int search_view_toolbar = 0x7f0a048f;

  public static final int search_view_toolbar_container = 0x7f0a0490;

  public static final int search_voice_btn = 0x7f0a0491;

  public static final int second_text = 0x7f0a0492;

  public static final int seekbar = 0x7f0a0496;

  public static final int seekbar_value = 0x7f0a0497;

  public static final int select_dialog_listview = 0x7f0a049e;

  public static final int selected = 0x7f0a04a2;

  public static final int selection_type = 0x7f0a04a3;

  public static final int setupDevice = 0x7f0a04ac;

  public static final int share_code = 0x7f0a04ad;

  public static final int share_pager2 = 0x7f0a04ae;

  public static final int shortcut = 0x7f0a04b1;

  public static final int sin = 0x7f0a04cc;

  public static final int skipBt = 0x7f0a04cd;

  public static final int slide = 0x7f0a04d2;

  public static final int snack_bar = 0x7f0a04d4;

  public static final int snack_bar_action = 0x7f0a04d5;

  /**
   * snack_bar_action (0x7f0a04d5) and snackbar_action (0x7f0a04d9) differ only by one underscore
   * yet hold different values. Each call site gets exactly the id its spelling names.
   */
  public static final int snack_bar_icon = 0x7f0a04d6;

  public static final int snack_bar_message = 0x7f0a04d7;

  public static final int snack_bar_parent_layout = 0x7f0a04d8;

  public static final int snackbar_action = 0x7f0a04d9;

  public static final int snackbar_text = 0x7f0a04da;

  public static final int software = 0x7f0a04dd;

  public static final int space_left = 0x7f0a04e3;

  public static final int space_right = 0x7f0a04e4;

  public static final int spacer = 0x7f0a04e5;

  public static final int special_effects_controller_view_tag = 0x7f0a04e6;

  public static final int spinner = 0x7f0a04e8;

  public static final int splashscreen_icon_view = 0x7f0a04e9;

  public static final int spline = 0x7f0a04ea;

  public static final int split_action_bar = 0x7f0a04eb;

  public static final int spread = 0x7f0a04ed;

  public static final int spread_inside = 0x7f0a04ee;

  public static final int square = 0x7f0a04f0;

  public static final int src_atop = 0x7f0a04f1;

  public static final int src_in = 0x7f0a04f2;

  public static final int src_over = 0x7f0a04f3;

  public static final int standard = 0x7f0a04f4;

  public static final int start = 0x7f0a04f5;

  public static final int startHorizontal = 0x7f0a04f9;

  public static final int startToEnd = 0x7f0a04fc;

  public static final int startVertical = 0x7f0a04fd;

  public static final int staticLayout = 0x7f0a0501;

  public static final int staticPostLayout = 0x7f0a0502;

  public static final int stop = 0x7f0a0508;

  public static final int stretch = 0x7f0a0509;

  public static final int submenuarrow = 0x7f0a050a;

  public static final int submit_area = 0x7f0a050b;

  public static final int subtitle = 0x7f0a050c;

  public static final int switchWidget = 0x7f0a0518;

  public static final int switch_style = 0x7f0a051a;

  public static final int switch_view = 0x7f0a051b;

  public static final int tabMode = 0x7f0a051e;

  public static final int tab_anc = 0x7f0a051f;

  public static final int tab_anc_level = 0x7f0a0520;

  public static final int tab_layout = 0x7f0a0521;

  /**
   * Any field here used as a key for View.setTag(int, Object) meets that method's rule that the
   * key's top byte be at least 2. For 0x7f0a0523, key >>> 24 is 0x7f = 127. A small literal such
   * as 1 would instead make that call throw IllegalArgumentException.
   */
  public static final int tag = 0x7f0a0523;

  /**
   * The 13 tag_ names from 0x7f0a0524 to 0x7f0a0530 follow tag at 0x7f0a0523 without a gap, so
   * these 14 names hold 14 consecutive values. They are distinct int keys, so a value stored under
   * one is not replaced by storing under another.
   */
  public static final int tag_accessibility_actions = 0x7f0a0524;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0525;

  public static final int tag_accessibility_heading = 0x7f0a0526;

  public static final int tag_accessibility_pane_title = 0x7f0a0527;

  public static final int tag_on_apply_window_listener = 0x7f0a0528;

  public static final int tag_on_receive_content_listener = 0x7f0a0529;

  public static final int tag_on_receive_content_mime_types = 0x7f0a052a;

  public static final int tag_screen_reader_focusable = 0x7f0a052b;

  public static final int tag_state_description = 0x7f0a052c;

  public static final int tag_transition_group = 0x7f0a052d;

  public static final int tag_unhandled_key_event_manager = 0x7f0a052e;

  public static final int tag_unhandled_key_listeners = 0x7f0a052f;

  public static final int tag_window_insets_animation_callback = 0x7f0a0530;

  public static final int test_viewpager2 = 0x7f0a053c;

  /**
   * text (0x7f0a053f) and text2 (0x7f0a0540) hold adjacent values, but no rule in this class ties
   * them together. A trailing digit in a name does not mark a sequence whose members could be
   * computed.
   */
  public static final int text = 0x7f0a053f;

  public static final int text2 = 0x7f0a0540;

  public static final int textMsg = 0x7f0a0542;

  public static final int textSpacerNoButtons = 0x7f0a0543;

  public static final int textSpacerNoTitle = 0x7f0a0544;

  public static final int textWatcher = 0x7f0a0547;

  /**
   * text_input_ (three names) and textinput_ (six names) are different prefixes. With
   * text_padding_tag at 0x7f0a054b between them, they fill ten consecutive values from 0x7f0a0548
   * to 0x7f0a0551 (3 + 1 + 6 = 10).
   */
  public static final int text_input_end_icon = 0x7f0a0548;

  public static final int text_input_error_icon = 0x7f0a0549;

  public static final int text_input_start_icon = 0x7f0a054a;

  public static final int text_padding_tag = 0x7f0a054b;

  public static final int textinput_counter = 0x7f0a054c;

  public static final int textinput_error = 0x7f0a054d;

  public static final int textinput_helper_text = 0x7f0a054e;

  public static final int textinput_placeholder = 0x7f0a054f;

  public static final int textinput_prefix_text = 0x7f0a0550;

  public static final int textinput_suffix_text = 0x7f0a0551;

  public static final int threePager = 0x7f0a0557;

  public static final int time = 0x7f0a0558;

  public static final int tips_cl = 0x7f0a0559;

  public static final int title = 0x7f0a055a;

  public static final int titleDividerNoCustom = 0x7f0a055b;

  public static final int title_line = 0x7f0a0563;

  public static final int title_template = 0x7f0a0566;

  public static final int top = 0x7f0a056a;

  public static final int topPanel = 0x7f0a056b;

  public static final int top_seek = 0x7f0a056c;

  public static final int touch_outside = 0x7f0a056e;

  public static final int transition_current_scene = 0x7f0a0571;

  public static final int transition_layout_save = 0x7f0a0572;

  public static final int transition_position = 0x7f0a0573;

  public static final int transition_scene_layoutid_cache = 0x7f0a0574;

  public static final int transition_transform = 0x7f0a0575;

  public static final int triangle = 0x7f0a0576;

  public static final int tv_advance_sylano_profile = 0x7f0a057b;

  public static final int tv_anc = 0x7f0a057d;

  public static final int tv_author = 0x7f0a057e;

  public static final int tv_background = 0x7f0a057f;

  public static final int tv_background_failed = 0x7f0a0580;

  public static final int tv_bass = 0x7f0a0581;

  public static final int tv_battery = 0x7f0a0582;

  public static final int tv_body = 0x7f0a0583;

  public static final int tv_content = 0x7f0a0585;

  public static final int tv_device_log = 0x7f0a0587;

  public static final int tv_eq_tips = 0x7f0a058b;

  public static final int tv_error = 0x7f0a058c;

  public static final int tv_gain = 0x7f0a058e;

  public static final int tv_get_log = 0x7f0a0590;

  public static final int tv_head_tips = 0x7f0a0591;

  public static final int tv_hint = 0x7f0a0593;

  public static final int tv_large_title = 0x7f0a0596;

  public static final int tv_left = 0x7f0a0598;

  public static final int tv_mid = 0x7f0a059e;

  public static final int tv_negative = 0x7f0a05a1;

  public static final int tv_noise_light = 0x7f0a05a4;

  public static final int tv_positive = 0x7f0a05a7;

  public static final int tv_profile = 0x7f0a05aa;

  public static final int tv_profile_name = 0x7f0a05ab;

  public static final int tv_profile_tips = 0x7f0a05ac;

  public static final int tv_progress = 0x7f0a05ad;

  public static final int tv_read_more = 0x7f0a05ae;

  public static final int tv_right = 0x7f0a05b3;

  public static final int tv_shadow = 0x7f0a05b4;

  public static final int tv_share = 0x7f0a05b5;

  public static final int tv_share_author = 0x7f0a05b6;

  public static final int tv_share_device_name = 0x7f0a05b7;

  public static final int tv_share_profile_name = 0x7f0a05b8;

  public static final int tv_show_value = 0x7f0a05b9;

  public static final int tv_size = 0x7f0a05ba;

  public static final int tv_summary = 0x7f0a05be;

  public static final int tv_tab = 0x7f0a05c0;

  public static final int tv_tip = 0x7f0a05c2;

  public static final int tv_title = 0x7f0a05c3;

  public static final int tv_treble = 0x7f0a05c4;

  public static final int tv_tuned_on = 0x7f0a05c5;

  public static final int tv_update = 0x7f0a05c6;

  public static final int tv_use_scan = 0x7f0a05c7;

  public static final int tv_version = 0x7f0a05c9;

  public static final int twoPager = 0x7f0a05ca;

  public static final int type = 0x7f0a05ce;

  public static final int type_name = 0x7f0a05cf;

  public static final int unchecked = 0x7f0a05d6;

  public static final int under_text = 0x7f0a05d7;

  public static final int uniform = 0x7f0a05d8;

  public static final int unlabeled = 0x7f0a05d9;

  public static final int up = 0x7f0a05db;

  public static final int updateMsg = 0x7f0a05dc;

  public static final int update_iv = 0x7f0a05dd;

  public static final int update_new = 0x7f0a05de;

  public static final int use_ear = 0x7f0a05e0;

  public static final int use_type = 0x7f0a05e1;

  public static final int user = 0x7f0a05e2;

  public static final int utvBottomIconView = 0x7f0a05e6;

  public static final int utvLeftIconView = 0x7f0a05e7;

  public static final int utvRightIconView = 0x7f0a05e8;

  public static final int utvTopIconView = 0x7f0a05e9;

  public static final int v_bottom = 0x7f0a05ea;

  public static final int v_gap = 0x7f0a05eb;

  public static final int v_line = 0x7f0a05ec;

  public static final int v_radar = 0x7f0a05ed;

  public static final int version_des = 0x7f0a05f1;

  public static final int view_offset_helper = 0x7f0a05f5;

  public static final int view_pager = 0x7f0a05f6;

  /**
   * The four view_tree_ names hold 0x7f0a05f8 to 0x7f0a05fb. Used as View.setTag keys, their top
   * byte 0x7f passes the at-least-2 check, as every value in this class does.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a05f8;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a05f9;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a05fa;

  public static final int view_tree_view_model_store_owner = 0x7f0a05fb;

  public static final int viewpager2 = 0x7f0a05fc;

  public static final int viewpager_guide = 0x7f0a05fd;

  /**
   * visible (0x7f0a05fe) is 2131363326 in decimal, because 0x05fe = 5 × 256 + 15 × 16 + 14 = 1534,
   * added to 2131361792. It is an id, not View.VISIBLE, whose value is 0.
   */
  public static final int visible = 0x7f0a05fe;

  public static final int visible_removing_fragment_view_tag = 0x7f0a05ff;

  public static final int wave_view_left = 0x7f0a0607;

  public static final int wave_view_right = 0x7f0a0608;

  public static final int web_view = 0x7f0a0609;

  public static final int whiteRound = 0x7f0a0611;

  public static final int with_icon = 0x7f0a0617;

  public static final int withinBounds = 0x7f0a0618;

  public static final int wrap = 0x7f0a0619;

  /**
   * wrap_content (0x7f0a061a) is, like match_parent, a positive id and not the -2 that
   * ViewGroup.LayoutParams.WRAP_CONTENT uses as a size.
   */
  public static final int wrap_content = 0x7f0a061a;

  /**
   * The 13 zxing_ names take the last 13 values, 0x7f0a0629 to 0x7f0a0635 (0x35 − 0x29 + 1 = 13),
   * each one above the last. A name added after them needs a value above 0x7f0a0635 to keep the
   * rising order that holds through the file.
   */
  public static final int zxing_back_button = 0x7f0a0629;

  public static final int zxing_barcode_scanner = 0x7f0a062a;

  public static final int zxing_barcode_surface = 0x7f0a062b;

  public static final int zxing_camera_closed = 0x7f0a062c;

  public static final int zxing_camera_error = 0x7f0a062d;

  public static final int zxing_decode = 0x7f0a062e;

  public static final int zxing_decode_failed = 0x7f0a062f;

  public static final int zxing_decode_succeeded = 0x7f0a0630;

  public static final int zxing_possible_result_points = 0x7f0a0631;

  public static final int zxing_preview_failed = 0x7f0a0632;

  /**
   * Callers must use this exact spelling, zxing_prewiew_size_ready. Any other spelling fails to
   * compile; it does not resolve to some different id.
   */
  public static final int zxing_prewiew_size_ready = 0x7f0a0633;

  public static final int zxing_status_view = 0x7f0a0634;

  /**
   * Largest value in the class: 0x0635 = 6 × 256 + 3 × 16 + 5 = 1589, so 0x7f0a0635 is 2131361792
   * + 1589 = 2131363381. All 689 values lie between 2131361793 and this number, a range of 1589
   * slots that holds them without overlap.
   */
  public static final int zxing_viewfinder_view = 0x7f0a0635;

  /**
   * Private and empty, so no instance can be made with new from outside the class. All access goes
   * through the static fields, which need no object, and as constants they are resolved when the
   * reading code is compiled, not when this class loads.
   */
  private R$id() {}
}
