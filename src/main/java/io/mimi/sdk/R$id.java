/*
 * Defines a single flat table of named int constants and no behaviour: each field is a static
 * final int set from a hex literal, so javac treats it as a compile-time constant and copies the
 * number into every class that reads it, which means changing a value here only reaches callers
 * once they are recompiled too. The constants are listed in ASCII order of their names, with
 * upper-case names first, then names starting with an underscore, then lower-case ones. Their
 * values rise strictly from top to bottom, so no two constants share a value. All values share the
 * upper half 0x7f0a and differ only in the lower 16 bits, from 0x0001 up to 0x0635. Because the
 * values are constants, callers can use them directly as switch case labels.
 */
package io.mimi.sdk;

/**
 * Declared final and given only static members and a private constructor, so it works purely as a
 * namespace that cannot be subclassed or instantiated from outside. The dollar sign is a legal
 * Java identifier character, so source code refers to these fields as R$id.NAME.
 */
public final class R$id {
  /**
   * This is the smallest value in the table, 0x7f0a0001. Because the high byte is 0x7f, the sign
   * bit is clear, so every constant here is a positive, nonzero int. The values are not
   * contiguous: the next one jumps from 0x0002 to 0x0007. A neighbouring id therefore cannot be
   * computed by adding 1 to a known one.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The upper-case names sort first because ASCII capital letters (65 to 90) come before '_' (95)
   * and before lower-case letters (97 to 122). This is why NO_DEBUG lands between BOTTOM_START and
   * SHOW_ALL.
   */
  public static final int NO_DEBUG = 0x7f0a0007;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 0x0a, 0x0b and 0x0c, because
   * no other name sorts between them.
   */
  public static final int SHOW_ALL = 0x7f0a000a;

  public static final int SHOW_PATH = 0x7f0a000b;

  public static final int SHOW_PROGRESS = 0x7f0a000c;

  /**
   * TOP_END and TOP_START are 0x0e and 0x0f. No constant in this class holds 0x7f0a000d, so the
   * run of values breaks just before them.
   */
  public static final int TOP_END = 0x7f0a000e;

  public static final int TOP_START = 0x7f0a000f;

  /**
   * This starts the underscore-prefixed block, which runs from 0x7f0a0010 to _yearOfBirth at
   * 0x7f0a004a. It sits after the upper-case names and before every lower-case name, because of
   * where '_' falls in ASCII.
   */
  public static final int _alert_icon = 0x7f0a0010;

  public static final int _bottomSpace = 0x7f0a0011;

  /**
   * The name contains "Headphones" with an s. Two more near-identical titles appear further down,
   * and each has its own distinct value.
   */
  public static final int _calibratedHeadphonesTitle = 0x7f0a0012;

  public static final int _cardBody = 0x7f0a0013;

  public static final int _cardImg = 0x7f0a0014;

  public static final int _consentFooterTV = 0x7f0a0015;

  public static final int _dndDescriptionTv = 0x7f0a0016;

  public static final int _dndHeaderTv = 0x7f0a0017;

  public static final int _effectsDescription1Tv = 0x7f0a0018;

  public static final int _effectsDescription2Tv = 0x7f0a0019;

  public static final int _effectsDescription3Tv = 0x7f0a001a;

  public static final int _effectsDescriptionTv = 0x7f0a001b;

  public static final int _effectsHeaderTv = 0x7f0a001c;

  public static final int _email = 0x7f0a001d;

  /**
   * The six _gridLine constants take the contiguous values 0x1e to 0x23. For example, _gridLine3 =
   * 0x7f0a001e + 2 = 0x7f0a0020. That arithmetic only holds because single-digit suffixes sort in
   * numeric order and no other name falls between them.
   */
  public static final int _gridLine1 = 0x7f0a001e;

  public static final int _gridLine2 = 0x7f0a001f;

  public static final int _gridLine3 = 0x7f0a0020;

  public static final int _gridLine4 = 0x7f0a0021;

  public static final int _gridLine5 = 0x7f0a0022;

  public static final int _gridLine6 = 0x7f0a0023;

  /**
   * The four _guideline constants run 0x24 to 0x27 in the order Bottom, End, Start, Top. That is
   * letter order, not any spatial order, so code must not assume adjacent values mean adjacent
   * edges.
   */
  public static final int _guidelineBottom = 0x7f0a0024;

  public static final int _guidelineEnd = 0x7f0a0025;

  public static final int _guidelineStart = 0x7f0a0026;

  public static final int _guidelineTop = 0x7f0a0027;

  public static final int _header_text = 0x7f0a0028;

  public static final int _highPitchLabel = 0x7f0a0029;

  public static final int _img = 0x7f0a002a;

  public static final int _lastTest = 0x7f0a002b;

  public static final int _loadedHeadphonesView = 0x7f0a002c;

  public static final int _lowPitchLabel = 0x7f0a002d;

  public static final int _nonPersonalizedSoundLabel = 0x7f0a002e;

  public static final int _nonPersonalizedSoundLabelMarker = 0x7f0a002f;

  public static final int _optimalSoundLineLabel = 0x7f0a0030;

  public static final int _personalizationResultExplainerMessage = 0x7f0a0031;

  public static final int _personalizedSoundLabel = 0x7f0a0032;

  public static final int _personalizedSoundLabelMarker = 0x7f0a0033;

  public static final int _skeletonImg = 0x7f0a0034;

  public static final int _skeletonManufacturerName = 0x7f0a0035;

  public static final int _subtitle = 0x7f0a0036;

  public static final int _textContainer = 0x7f0a0037;

  /**
   * Java names are case-sensitive, so _textView1 (0x38) and _textview1 (0x3e) are different
   * fields. The capital 'V' (86) sorts before 'v' (118), which places all the _textView names
   * ahead of the _textview names. Writing one where the other is meant still compiles, but it
   * yields a different id.
   */
  public static final int _textView1 = 0x7f0a0038;

  /**
   * A name that extends another name sorts immediately after it. That is why _textView1 = 0x38 is
   * followed directly by _textView1_text = 0x39, and the same pattern repeats for the 2 and 3
   * pairs.
   */
  public static final int _textView1_text = 0x7f0a0039;

  public static final int _textView2 = 0x7f0a003a;

  public static final int _textView2_text = 0x7f0a003b;

  public static final int _textView3 = 0x7f0a003c;

  public static final int _textView3_text = 0x7f0a003d;

  /**
   * The lower-case _textview1 and _textview2 pairs follow the same base-then-_text pattern, at
   * 0x3e/0x3f and 0x40/0x41.
   */
  public static final int _textview1 = 0x7f0a003e;

  public static final int _textview1_text = 0x7f0a003f;

  public static final int _textview2 = 0x7f0a0040;

  public static final int _textview2_text = 0x7f0a0041;

  /**
   * The underscore block has no _textview3_text entry. The constant with that stem is
   * textview3_text, which has no leading underscore, so it sorts among the t names at 0x7f0a0553
   * rather than beside this one.
   */
  public static final int _textview3 = 0x7f0a0042;

  /**
   * _title (0x43) is a separate constant from title (0x55a). The leading underscore makes a
   * distinct identifier with its own value, so the two are not interchangeable.
   */
  public static final int _title = 0x7f0a0043;

  /**
   * In letter order, 'L' (76) comes before 'T' (84), so _uncalibratedHeadphoneLayout (0x44)
   * precedes both title constants below it.
   */
  public static final int _uncalibratedHeadphoneLayout = 0x7f0a0044;

  /**
   * _uncalibratedHeadphoneTitle (0x45) and _uncalibratedHeadphonesTitle (0x46) differ by a single
   * 's'. At that position 'T' (84) sorts before 's' (115), which puts this one first. Each carries
   * its own value.
   */
  public static final int _uncalibratedHeadphoneTitle = 0x7f0a0045;

  public static final int _uncalibratedHeadphonesTitle = 0x7f0a0046;

  public static final int _view1_line = 0x7f0a0047;

  public static final int _view2_line = 0x7f0a0048;

  public static final int _warning_text = 0x7f0a0049;

  /**
   * This is the last underscore constant, at 0x4a. The unprefixed yearOfBirth further down is a
   * different field at 0x7f0a061e.
   */
  public static final int _yearOfBirth = 0x7f0a004a;

  /**
   * This is the first lower-case name, at 0x4b. From here to the end, values keep rising in ASCII
   * name order.
   */
  public static final int accelerate = 0x7f0a004b;

  public static final int accessibility_action_clickable_span = 0x7f0a004c;

  /**
   * The 32 accessibility_custom_action constants fill 0x4d to 0x6c without gaps, but they are
   * ordered by string, not by number: _0, _1, _10 through _19, then _2, _20, and so on. So _2 is
   * 0x7f0a0059, not 0x4d + 2 = 0x4f. Any lookup by index must go through an explicit table rather
   * than base plus n.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a004d;

  public static final int accessibility_custom_action_1 = 0x7f0a004e;

  /**
   * _10 follows _1 directly, because the shorter string "..._1" is a prefix of "..._10" and a
   * prefix always sorts first.
   */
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
   * _2 comes only after all of _10 through _19, because '1' sorts before '2' at the first
   * differing character.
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

  public static final int accessibility_custom_action_9 = 0x7f0a006c;

  /**
   * action (0x6d), action0 (0x6e) and actionBtn (0x6f) show the two ordering rules. A bare prefix
   * sorts first, and the digit '0' (48) sorts before the letter 'B' (66).
   */
  public static final int action = 0x7f0a006d;

  public static final int action0 = 0x7f0a006e;

  public static final int actionBtn = 0x7f0a006f;

  public static final int actionButton = 0x7f0a0070;

  public static final int actionDown = 0x7f0a0071;

  public static final int actionDownUp = 0x7f0a0072;

  /**
   * actionUp is 0x73 and the next constant, action_bar, is 0x75. 'U' (85) sorts before '_' (95),
   * and no constant here holds 0x74.
   */
  public static final int actionUp = 0x7f0a0073;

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

  /**
   * actions (0x86) follows action_text (0x85), because '_' (95) sorts before 's' (115). As a
   * result, every action_ name lies between actionUp and actions.
   */
  public static final int actions = 0x7f0a0086;

  public static final int activityIndicator = 0x7f0a0087;

  public static final int activityIndicatorIv = 0x7f0a0088;

  public static final int activity_chooser_view_content = 0x7f0a0089;

  /**
   * add is 0x8a and alertTitle jumps to 0x8d, which is another gap in the sequence.
   */
  public static final int add = 0x7f0a008a;

  public static final int alertTitle = 0x7f0a008d;

  public static final int aligned = 0x7f0a008e;

  public static final int allStates = 0x7f0a0090;

  public static final int always = 0x7f0a0091;

  /**
   * The largest jump so far comes here. ambientNoiseIndicator is 0x92 and the next constant,
   * animateToEnd, is 0xb2, a gap of 0x20.
   */
  public static final int ambientNoiseIndicator = 0x7f0a0092;

  public static final int animateToEnd = 0x7f0a00b2;

  public static final int animateToStart = 0x7f0a00b3;

  public static final int antiClockwise = 0x7f0a00b4;

  public static final int anticipate = 0x7f0a00b5;

  public static final int appBarLayout = 0x7f0a00b6;

  public static final int asConfigured = 0x7f0a00bb;

  public static final int async = 0x7f0a00bc;

  public static final int auto = 0x7f0a00bd;

  public static final int autoComplete = 0x7f0a00be;

  public static final int autoCompleteToEnd = 0x7f0a00bf;

  public static final int autoCompleteToStart = 0x7f0a00c0;

  public static final int automatic = 0x7f0a00c1;

  public static final int baseline = 0x7f0a00c6;

  public static final int bestChoice = 0x7f0a00cd;

  public static final int blocking = 0x7f0a00ce;

  public static final int bodyTv = 0x7f0a00d0;

  /**
   * bottom is 0xd3 and bottom_to_top is 0xd6. They sit close in name order but not in value, so
   * neither can be derived from the other.
   */
  public static final int bottom = 0x7f0a00d3;

  public static final int bottom_to_top = 0x7f0a00d6;

  public static final int bounce = 0x7f0a00d8;

  public static final int browser_actions_header_text = 0x7f0a00dc;

  public static final int browser_actions_menu_item_icon = 0x7f0a00dd;

  public static final int browser_actions_menu_item_text = 0x7f0a00de;

  public static final int browser_actions_menu_items = 0x7f0a00df;

  public static final int browser_actions_menu_view = 0x7f0a00e0;

  /**
   * The three btnPreset constants take the consecutive values 0xeb to 0xed in the order
   * Recommended, Richer, Softer. That is alphabetical order, not any ordering by strength.
   */
  public static final int btnPresetRecommended = 0x7f0a00eb;

  public static final int btnPresetRicher = 0x7f0a00ec;

  public static final int btnPresetSofter = 0x7f0a00ed;

  public static final int buttonNext = 0x7f0a00ee;

  public static final int buttonPanel = 0x7f0a00ef;

  public static final int calibratedHeadphonesRV = 0x7f0a00f2;

  public static final int callMeasure = 0x7f0a00f3;

  public static final int cancel_action = 0x7f0a00f5;

  public static final int cancel_button = 0x7f0a00f6;

  public static final int cantHearSoundButton = 0x7f0a00f9;

  public static final int cardView = 0x7f0a00fa;

  public static final int cardsLayout = 0x7f0a00fb;

  public static final int carryVelocity = 0x7f0a00fc;

  /**
   * center is 0x10f and follows carryVelocity at 0xfc, a gap of 0x13.
   */
  public static final int center = 0x7f0a010f;

  public static final int centerCrop = 0x7f0a0110;

  public static final int chain = 0x7f0a011d;

  public static final int chain2 = 0x7f0a011e;

  public static final int checkbox = 0x7f0a0124;

  public static final int checked = 0x7f0a0125;

  public static final int chronometer = 0x7f0a0126;

  public static final int clearTv = 0x7f0a0135;

  public static final int clear_text = 0x7f0a0136;

  public static final int clockwise = 0x7f0a0139;

  public static final int closeBtn = 0x7f0a013b;

  public static final int closeView = 0x7f0a013d;

  public static final int closest = 0x7f0a013e;

  public static final int compactActionButton = 0x7f0a0141;

  public static final int completeHearingIdCard = 0x7f0a0142;

  public static final int confirm_button = 0x7f0a0144;

  public static final int connectIdToDeviceBtn = 0x7f0a0146;

  public static final int connectionIv = 0x7f0a014e;

  public static final int connectivitySection = 0x7f0a014f;

  public static final int constraint = 0x7f0a0150;

  public static final int container = 0x7f0a0152;

  public static final int containerCoordinatorLayout = 0x7f0a0153;

  public static final int content = 0x7f0a0154;

  public static final int contentContainer = 0x7f0a0155;

  public static final int contentPanel = 0x7f0a0156;

  public static final int continueBtn = 0x7f0a0159;

  public static final int continuousVelocity = 0x7f0a015a;

  public static final int coordinator = 0x7f0a015b;

  /**
   * cos is 0x15d. The companion sin further down is 0x4cc, so the two are not numerically related.
   */
  public static final int cos = 0x7f0a015d;

  public static final int createHearingIdBtn = 0x7f0a0160;

  public static final int createHearingIdCard = 0x7f0a0161;

  public static final int createIdProgressIndicator = 0x7f0a0162;

  public static final int ctPersonalizationResultsView = 0x7f0a0163;

  public static final int currentState = 0x7f0a0166;

  public static final int custom = 0x7f0a0168;

  public static final int customPanel = 0x7f0a0169;

  public static final int cut = 0x7f0a016a;

  public static final int date_picker_actions = 0x7f0a016e;

  public static final int decelerate = 0x7f0a016f;

  public static final int decelerateAndComplete = 0x7f0a0170;

  public static final int decor_content_parent = 0x7f0a0171;

  public static final int decoratedBarcodeView = 0x7f0a0172;

  public static final int default_activity_button = 0x7f0a0174;

  public static final int deltaRelative = 0x7f0a0176;

  public static final int descriptionTv = 0x7f0a0178;

  public static final int design_bottom_sheet = 0x7f0a0179;

  public static final int design_menu_item_action_area = 0x7f0a017a;

  public static final int design_menu_item_action_area_stub = 0x7f0a017b;

  public static final int design_menu_item_text = 0x7f0a017c;

  public static final int design_navigation_view = 0x7f0a017d;

  public static final int dialogTitle = 0x7f0a0184;

  public static final int dialog_button = 0x7f0a0185;

  public static final int disclaimerBtn = 0x7f0a018e;

  /**
   * The eight drag constants run contiguously from 0x1a0 to 0x1a7 in letter order: Anticlockwise,
   * Clockwise, Down, End, Left, Right, Start, Up.
   */
  public static final int dragAnticlockwise = 0x7f0a01a0;

  public static final int dragClockwise = 0x7f0a01a1;

  public static final int dragDown = 0x7f0a01a2;

  public static final int dragEnd = 0x7f0a01a3;

  public static final int dragLeft = 0x7f0a01a4;

  public static final int dragRight = 0x7f0a01a5;

  public static final int dragStart = 0x7f0a01a6;

  public static final int dragUp = 0x7f0a01a7;

  public static final int dropdown_menu = 0x7f0a01a9;

  /**
   * easeIn, easeInOut and easeOut take 0x1c2 to 0x1c4. easeInOut sits between the other two
   * because "easeIn" is its prefix, and 'I' sorts before 'O'.
   */
  public static final int easeIn = 0x7f0a01c2;

  public static final int easeInOut = 0x7f0a01c3;

  public static final int easeOut = 0x7f0a01c4;

  public static final int east = 0x7f0a01c5;

  public static final int edit_query = 0x7f0a01c6;

  public static final int effectsMoreActionTv = 0x7f0a01c7;

  public static final int emailInput = 0x7f0a01ca;

  public static final int emailInputWrapper = 0x7f0a01cb;

  public static final int emailView = 0x7f0a01cc;

  /**
   * end (0x1d3), endGuide (0x1d4) and endGuide2x (0x1d5) follow the prefix-first rule. end_padder
   * at 0x1d7 comes after them because '_' sorts after upper-case letters.
   */
  public static final int end = 0x7f0a01d3;

  public static final int endGuide = 0x7f0a01d4;

  public static final int endGuide2x = 0x7f0a01d5;

  public static final int end_padder = 0x7f0a01d7;

  /**
   * The value 0x1da places beltaTroInc between end_padder (0x1d7) and errorInclude (0x1e0).
   * Ascending value order holds across this entry.
   */
  public static final int beltaTroInc = 0x7f0a01da;

  public static final int errorInclude = 0x7f0a01e0;

  public static final int errorView = 0x7f0a01e1;

  public static final int estimateHearingCard = 0x7f0a01e2;

  public static final int estimateQuicklyProgressIndicator = 0x7f0a01e3;

  public static final int exitBtn = 0x7f0a01e7;

  public static final int exitOption = 0x7f0a01e8;

  /**
   * The exo_ block is 49 constants with no gaps, from exo_ad_overlay at 0x1ea to exo_vr at 0x21a:
   * 0x21a minus 0x1ea is 0x30, which is 48, plus one.
   */
  public static final int exo_ad_overlay = 0x7f0a01ea;

  public static final int exo_artwork = 0x7f0a01eb;

  public static final int exo_audio_track = 0x7f0a01ec;

  public static final int exo_basic_controls = 0x7f0a01ed;

  public static final int exo_bottom_bar = 0x7f0a01ee;

  public static final int exo_buffering = 0x7f0a01ef;

  public static final int exo_center_controls = 0x7f0a01f0;

  public static final int exo_check = 0x7f0a01f1;

  public static final int exo_content_frame = 0x7f0a01f2;

  public static final int exo_controller = 0x7f0a01f3;

  public static final int exo_controller_placeholder = 0x7f0a01f4;

  public static final int exo_controls_background = 0x7f0a01f5;

  public static final int exo_duration = 0x7f0a01f6;

  public static final int exo_error_message = 0x7f0a01f7;

  public static final int exo_extra_controls = 0x7f0a01f8;

  public static final int exo_extra_controls_scroll_view = 0x7f0a01f9;

  public static final int exo_ffwd = 0x7f0a01fa;

  public static final int exo_ffwd_with_amount = 0x7f0a01fb;

  public static final int exo_fullscreen = 0x7f0a01fc;

  public static final int exo_icon = 0x7f0a01fd;

  public static final int exo_main_text = 0x7f0a01fe;

  public static final int exo_minimal_controls = 0x7f0a01ff;

  public static final int exo_minimal_fullscreen = 0x7f0a0200;

  /**
   * exo_next (0x201) and exo_prev (0x20a) are nine apart, because the other exo_ names that sort
   * between them take the values in between.
   */
  public static final int exo_next = 0x7f0a0201;

  public static final int exo_overflow_hide = 0x7f0a0202;

  public static final int exo_overflow_show = 0x7f0a0203;

  public static final int exo_overlay = 0x7f0a0204;

  public static final int exo_pause = 0x7f0a0205;

  public static final int exo_play = 0x7f0a0206;

  public static final int exo_play_pause = 0x7f0a0207;

  public static final int exo_playback_speed = 0x7f0a0208;

  public static final int exo_position = 0x7f0a0209;

  public static final int exo_prev = 0x7f0a020a;

  public static final int exo_progress = 0x7f0a020b;

  public static final int exo_progress_placeholder = 0x7f0a020c;

  public static final int exo_repeat_toggle = 0x7f0a020d;

  public static final int exo_rew = 0x7f0a020e;

  public static final int exo_rew_with_amount = 0x7f0a020f;

  public static final int exo_settings = 0x7f0a0210;

  public static final int exo_settings_listview = 0x7f0a0211;

  public static final int exo_shuffle = 0x7f0a0212;

  public static final int exo_shutter = 0x7f0a0213;

  public static final int exo_sub_text = 0x7f0a0214;

  public static final int exo_subtitle = 0x7f0a0215;

  public static final int exo_subtitles = 0x7f0a0216;

  public static final int exo_text = 0x7f0a0217;

  public static final int exo_time = 0x7f0a0218;

  public static final int exo_track_selection_view = 0x7f0a0219;

  public static final int exo_vr = 0x7f0a021a;

  /**
   * expand_activities_button is 0x21b, directly after exo_vr. "exp" sorts after "exo_" because 'p'
   * comes after 'o'.
   */
  public static final int expand_activities_button = 0x7f0a021b;

  public static final int expanded_menu = 0x7f0a021c;

  public static final int explainerTv = 0x7f0a021d;

  public static final int fade = 0x7f0a021e;

  public static final int fill = 0x7f0a0223;

  public static final int filled = 0x7f0a0226;

  public static final int fit = 0x7f0a0229;

  public static final int fitCenter = 0x7f0a022a;

  public static final int fitXY = 0x7f0a022e;

  public static final int fixed = 0x7f0a022f;

  public static final int fixed_height = 0x7f0a0230;

  public static final int fixed_width = 0x7f0a0231;

  public static final int flip = 0x7f0a0234;

  public static final int floating = 0x7f0a0235;

  public static final int footerContainer = 0x7f0a0236;

  public static final int forever = 0x7f0a0237;

  public static final int forgotPasswordButton = 0x7f0a0238;

  public static final int fragment = 0x7f0a023a;

  public static final int fragment_container_view_tag = 0x7f0a023b;

  public static final int frameContainer = 0x7f0a023c;

  public static final int frost = 0x7f0a023e;

  public static final int fullbleedFg = 0x7f0a0240;

  public static final int getStartedBtn = 0x7f0a0246;

  public static final int ghost_view = 0x7f0a0248;

  public static final int ghost_view_holder = 0x7f0a0249;

  public static final int glide_custom_view_target_tag = 0x7f0a024a;

  public static final int gone = 0x7f0a024b;

  public static final int gotoLoginButton = 0x7f0a024c;

  public static final int group_divider = 0x7f0a024f;

  public static final int hardware = 0x7f0a0255;

  public static final int headerContainer = 0x7f0a0259;

  public static final int headerErrorTv = 0x7f0a025a;

  public static final int headerTitleLayout = 0x7f0a025b;

  /**
   * The six headphone constants run contiguously from 0x25e to 0x263, ordered Img, ItemView,
   * ManufacturerName, ModelName, RB, SkeletonView.
   */
  public static final int headphoneImg = 0x7f0a025e;

  public static final int headphoneItemView = 0x7f0a025f;

  public static final int headphoneManufacturerName = 0x7f0a0260;

  public static final int headphoneModelName = 0x7f0a0261;

  public static final int headphoneRB = 0x7f0a0262;

  public static final int headphoneSkeletonView = 0x7f0a0263;

  public static final int home = 0x7f0a0266;

  public static final int honorRequest = 0x7f0a0268;

  public static final int horizontal_only = 0x7f0a026a;

  public static final int icon = 0x7f0a026b;

  public static final int iconIv = 0x7f0a026c;

  public static final int icon_group = 0x7f0a026f;

  public static final int ignore = 0x7f0a0275;

  public static final int ignoreRequest = 0x7f0a0276;

  public static final int image = 0x7f0a0277;

  public static final int immediateStop = 0x7f0a027a;

  public static final int include_bottomButtons = 0x7f0a027d;

  public static final int include_title_subtitle = 0x7f0a027e;

  public static final int included = 0x7f0a027f;

  public static final int info = 0x7f0a0283;

  public static final int instructionTextView = 0x7f0a0286;

  public static final int intensitySliderTitle = 0x7f0a0287;

  public static final int intro = 0x7f0a0288;

  public static final int invisible = 0x7f0a028a;

  public static final int issuesCountTv = 0x7f0a0290;

  public static final int italic = 0x7f0a0291;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0292;

  public static final int jumpToEnd = 0x7f0a02b1;

  public static final int jumpToStart = 0x7f0a02b2;

  public static final int labeled = 0x7f0a02b4;

  public static final int lastTestTextView = 0x7f0a02b7;

  public static final int layout = 0x7f0a02ba;

  public static final int left = 0x7f0a02bc;

  /**
   * leftGuide is 0x2c0 while left_to_right is 0x2de, so names that look related can be far apart
   * in value.
   */
  public static final int leftGuide = 0x7f0a02c0;

  public static final int left_to_right = 0x7f0a02de;

  /**
   * line1 is 0x2eb and line3 is 0x2ec. They are consecutive because no line2 constant exists in
   * this class.
   */
  public static final int line1 = 0x7f0a02eb;

  public static final int line3 = 0x7f0a02ec;

  public static final int linear = 0x7f0a02ed;

  public static final int listItem1Tv = 0x7f0a02ef;

  public static final int listItem2Tv = 0x7f0a02f0;

  public static final int listMode = 0x7f0a02f2;

  public static final int list_item = 0x7f0a02f3;

  public static final int llaBluetoothRoot = 0x7f0a0303;

  public static final int llaRoot = 0x7f0a0304;

  /**
   * logInBtn (0x309) and logOutBtn (0x30a) come before loginButton (0x30c). Their capital 'I' (73)
   * and 'O' (79) sort ahead of the lower-case 'i' (105).
   */
  public static final int logInBtn = 0x7f0a0309;

  public static final int logOutBtn = 0x7f0a030a;

  public static final int logOutIcon = 0x7f0a030b;

  public static final int loginButton = 0x7f0a030c;

  public static final int loginCard = 0x7f0a030d;

  /**
   * loginEmail, loginEmailWrapper, loginPassword and loginPasswordWrapper take the consecutive
   * values 0x30e to 0x311. Each Wrapper sits right after its base because the base name is its
   * prefix.
   */
  public static final int loginEmail = 0x7f0a030e;

  public static final int loginEmailWrapper = 0x7f0a030f;

  public static final int loginPassword = 0x7f0a0310;

  public static final int loginPasswordWrapper = 0x7f0a0311;

  public static final int loginTv = 0x7f0a0312;

  public static final int logoIv = 0x7f0a0313;

  public static final int logoutCard = 0x7f0a0314;

  public static final int lottie_layer_name = 0x7f0a0317;

  public static final int manageAccountBtn = 0x7f0a031c;

  public static final int masked = 0x7f0a031e;

  public static final int match_constraint = 0x7f0a031f;

  public static final int match_parent = 0x7f0a0320;

  public static final int media_actions = 0x7f0a0336;

  public static final int media_controller_compat_view_tag = 0x7f0a0337;

  public static final int menuActionPause = 0x7f0a0338;

  public static final int menuActionSkipPractice = 0x7f0a0339;

  public static final int message = 0x7f0a033a;

  public static final int messageTv = 0x7f0a033b;

  public static final int middle = 0x7f0a033c;

  /**
   * mimiFullscreenContainer (0x33d) and mimiLauncherCardContainer (0x33e) come before the three
   * mimi_ names (0x33f to 0x341). The capitals 'F' and 'L' sort ahead of '_'.
   */
  public static final int mimiFullscreenContainer = 0x7f0a033d;

  public static final int mimiLauncherCardContainer = 0x7f0a033e;

  public static final int mimi_play_pause_btn = 0x7f0a033f;

  public static final int mimi_player_group = 0x7f0a0340;

  public static final int mimi_player_text = 0x7f0a0341;

  public static final int mini = 0x7f0a0342;

  public static final int month_grid = 0x7f0a0343;

  public static final int month_navigation_bar = 0x7f0a0344;

  public static final int month_navigation_fragment_toggle = 0x7f0a0345;

  public static final int month_navigation_next = 0x7f0a0346;

  public static final int month_navigation_previous = 0x7f0a0347;

  public static final int month_title = 0x7f0a0348;

  public static final int motion_base = 0x7f0a034b;

  /**
   * The nine mt constants run contiguously from 0x352 to 0x35a, ending with mtTopIv. The mtrl_
   * block starts at 0x35c, after a gap of one.
   */
  public static final int mtAnnotationAboveTv = 0x7f0a0352;

  public static final int mtAnnotationBelowTv = 0x7f0a0353;

  public static final int mtBottomIv = 0x7f0a0354;

  public static final int mtCompletedContentLayout = 0x7f0a0355;

  public static final int mtGirlIv = 0x7f0a0356;

  public static final int mtMiddle = 0x7f0a0357;

  public static final int mtSmallGirlIv = 0x7f0a0358;

  public static final int mtSmallGuyIv = 0x7f0a0359;

  public static final int mtTopIv = 0x7f0a035a;

  /**
   * The 21 mtrl_ constants fill 0x35c to 0x370 with no gaps, ordered by their full names, so the
   * calendar, card, picker and other subgroups each occupy their own contiguous run.
   */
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

  public static final int multiply = 0x7f0a0372;

  public static final int navigation_header_container = 0x7f0a037f;

  /**
   * never (0x381) is followed by neverCompleteToEnd (0x382) and neverCompleteToStart (0x383), the
   * same prefix-then-suffix pattern.
   */
  public static final int never = 0x7f0a0381;

  public static final int neverCompleteToEnd = 0x7f0a0382;

  public static final int neverCompleteToStart = 0x7f0a0383;

  public static final int nextBtn = 0x7f0a0385;

  public static final int noState = 0x7f0a0387;

  /**
   * none is 0x397 and comes after noState at 0x387. That is a gap of 0x10 with no constants in
   * between.
   */
  public static final int none = 0x7f0a0397;

  public static final int normal = 0x7f0a0398;

  public static final int north = 0x7f0a0399;

  public static final int notification_background = 0x7f0a039c;

  public static final int notification_main_column = 0x7f0a039d;

  public static final int notification_main_column_container = 0x7f0a039e;

  public static final int numberPicker = 0x7f0a039f;

  /**
   * off (0x3a0) and on (0x3a1) are adjacent only because no other name sorts between them. The
   * values carry no on/off meaning of their own.
   */
  public static final int off = 0x7f0a03a0;

  public static final int on = 0x7f0a03a1;

  public static final int onboardedCardList = 0x7f0a03a5;

  public static final int onboardingCard = 0x7f0a03a6;

  public static final int onboardingScrollView = 0x7f0a03a7;

  public static final int openEmailBtn = 0x7f0a03aa;

  public static final int optimalSoundLine = 0x7f0a03ab;

  public static final int outline = 0x7f0a03ad;

  public static final int overshoot = 0x7f0a03af;

  public static final int packed = 0x7f0a03b0;

  public static final int parallax = 0x7f0a03b4;

  public static final int parent = 0x7f0a03b5;

  public static final int parentPanel = 0x7f0a03b6;

  public static final int parentRelative = 0x7f0a03b7;

  public static final int parentView = 0x7f0a03b9;

  public static final int parent_matrix = 0x7f0a03ba;

  public static final int password_toggle = 0x7f0a03bc;

  public static final int path = 0x7f0a03bd;

  public static final int pathRelative = 0x7f0a03be;

  public static final int pauseOptionsLayout = 0x7f0a03bf;

  public static final int percent = 0x7f0a03c3;

  public static final int personalizationCard = 0x7f0a03cb;

  public static final int personalizationResultsView = 0x7f0a03cc;

  /**
   * personalizationSeekBar (0x3cd), personalizationSeekBar2 (0x3ce), personalizationSwitch (0x3cf)
   * and personalizationSwitch2 (0x3d0) interleave by name. Each 2 variant follows its base because
   * of the prefix rule.
   */
  public static final int personalizationSeekBar = 0x7f0a03cd;

  public static final int personalizationSeekBar2 = 0x7f0a03ce;

  public static final int personalizationSwitch = 0x7f0a03cf;

  public static final int personalizationSwitch2 = 0x7f0a03d0;

  public static final int pin = 0x7f0a03d3;

  public static final int playNoiseButton = 0x7f0a03d6;

  public static final int playNoiseDesc = 0x7f0a03d7;

  public static final int playToneDesc = 0x7f0a03d8;

  public static final int playToneSwitch = 0x7f0a03d9;

  public static final int position = 0x7f0a03db;

  public static final int postLayout = 0x7f0a03dc;

  public static final int practiceAgainOption = 0x7f0a03dd;

  public static final int presetBtnGroupBackground = 0x7f0a03e1;

  public static final int presetTextLabelGroup = 0x7f0a03e2;

  public static final int profileWarnCard = 0x7f0a03ea;

  public static final int progressIndicatorNext = 0x7f0a03ec;

  public static final int progressView = 0x7f0a03ee;

  public static final int progress_circular = 0x7f0a03f1;

  public static final int progress_horizontal = 0x7f0a03f3;

  public static final int progressshape = 0x7f0a03f4;

  /**
   * The six ptt constants run contiguously from 0x3f5 to 0x3fa. They are ordered
   * AnnotationAboveTv, AnnotationBelowTv, BottomIv, GirlIv, Middle, TopIv.
   */
  public static final int pttAnnotationAboveTv = 0x7f0a03f5;

  public static final int pttAnnotationBelowTv = 0x7f0a03f6;

  public static final int pttBottomIv = 0x7f0a03f7;

  public static final int pttGirlIv = 0x7f0a03f8;

  public static final int pttMiddle = 0x7f0a03f9;

  public static final int pttTopIv = 0x7f0a03fa;

  public static final int radial = 0x7f0a03fd;

  public static final int radio = 0x7f0a03fe;

  public static final int rectangles = 0x7f0a0406;

  public static final int recyclerView = 0x7f0a0408;

  public static final int refreshHearingIDSubtitle = 0x7f0a040c;

  public static final int refreshYourHearingIdCard = 0x7f0a040d;

  public static final int registerLogInBtn = 0x7f0a040e;

  public static final int registerSignUpBtn = 0x7f0a040f;

  public static final int renewTestBtn = 0x7f0a0413;

  public static final int resetPasswordButton = 0x7f0a0416;

  public static final int responseButton = 0x7f0a0417;

  public static final int restart = 0x7f0a0418;

  public static final int restartOption = 0x7f0a0419;

  public static final int restartTestButton = 0x7f0a041a;

  public static final int resultIssuesCard = 0x7f0a041c;

  public static final int resumeOption = 0x7f0a041e;

  public static final int reverse = 0x7f0a041f;

  public static final int reverseSawtooth = 0x7f0a0420;

  public static final int right = 0x7f0a0421;

  public static final int rightGuide = 0x7f0a0425;

  /**
   * right_icon (0x43d), right_side (0x443) and right_to_left (0x447) are spaced apart, so values
   * are not packed even within a shared prefix.
   */
  public static final int right_icon = 0x7f0a043d;

  public static final int right_side = 0x7f0a0443;

  public static final int right_to_left = 0x7f0a0447;

  public static final int rootLayout = 0x7f0a0451;

  public static final int rounded = 0x7f0a0454;

  public static final int row_index_key = 0x7f0a0455;

  public static final int same_level = 0x7f0a0460;

  public static final int saveEstimateQuickly = 0x7f0a0461;

  public static final int saveHearingIdCard = 0x7f0a0462;

  public static final int save_non_transition_alpha = 0x7f0a0463;

  public static final int save_overlay_view = 0x7f0a0464;

  public static final int sawtooth = 0x7f0a0465;

  public static final int scale = 0x7f0a0467;

  public static final int scanSteps = 0x7f0a046d;

  public static final int screen = 0x7f0a0470;

  public static final int scrollIndicatorDown = 0x7f0a0472;

  public static final int scrollIndicatorUp = 0x7f0a0473;

  public static final int scrollView = 0x7f0a0474;

  public static final int scrollable = 0x7f0a0475;

  /**
   * The search_ constants have gaps, for example search_bar at 0x478 and search_button at 0x47a. A
   * missing value between two names implies nothing about the code.
   */
  public static final int search_badge = 0x7f0a0477;

  public static final int search_bar = 0x7f0a0478;

  public static final int search_button = 0x7f0a047a;

  public static final int search_close_btn = 0x7f0a047c;

  public static final int search_edit_frame = 0x7f0a047d;

  public static final int search_go_btn = 0x7f0a047f;

  public static final int search_mag_icon = 0x7f0a0480;

  public static final int search_plate = 0x7f0a0482;

  public static final int search_src_text = 0x7f0a0483;

  public static final int search_voice_btn = 0x7f0a0491;

  public static final int secondaryActionBtn = 0x7f0a0493;

  public static final int sectionDivider = 0x7f0a0494;

  public static final int select_dialog_listview = 0x7f0a049e;

  public static final int selected = 0x7f0a04a2;

  public static final int setUpEnvironmentImage = 0x7f0a04a8;

  public static final int setUpEnvironmentStatusText = 0x7f0a04a9;

  public static final int sharedValueSet = 0x7f0a04af;

  public static final int sharedValueUnset = 0x7f0a04b0;

  public static final int shortcut = 0x7f0a04b1;

  public static final int signUpCard = 0x7f0a04bf;

  public static final int signupCardBtn = 0x7f0a04c0;

  /**
   * Within the signup group, signupPassword (0x4c9) is followed by signupPasswordNextBtn (0x4ca)
   * before signupPasswordWrapper (0x4cb), because 'N' sorts before 'W'. A Wrapper constant is
   * therefore not always at base plus one.
   */
  public static final int signupConfirmPassword = 0x7f0a04c1;

  public static final int signupConfirmPasswordWrapper = 0x7f0a04c2;

  public static final int signupDetailsNextBtn = 0x7f0a04c3;

  public static final int signupEmail = 0x7f0a04c4;

  public static final int signupEmailWrapper = 0x7f0a04c5;

  public static final int signupFinishBtn = 0x7f0a04c6;

  public static final int signupName = 0x7f0a04c7;

  public static final int signupNameWrapper = 0x7f0a04c8;

  public static final int signupPassword = 0x7f0a04c9;

  public static final int signupPasswordNextBtn = 0x7f0a04ca;

  public static final int signupPasswordWrapper = 0x7f0a04cb;

  /**
   * sin is 0x4cc and cos is 0x15d. Only their names pair them; their values are unrelated.
   */
  public static final int sin = 0x7f0a04cc;

  public static final int skipBtn = 0x7f0a04ce;

  public static final int skipOption = 0x7f0a04d0;

  public static final int skipped = 0x7f0a04d1;

  public static final int slide = 0x7f0a04d2;

  public static final int snackbar_action = 0x7f0a04d9;

  public static final int snackbar_text = 0x7f0a04da;

  public static final int software = 0x7f0a04dd;

  public static final int soundLevelBars = 0x7f0a04de;

  public static final int soundPersonalizationCard = 0x7f0a04df;

  public static final int soundPersonalizationIv = 0x7f0a04e0;

  public static final int south = 0x7f0a04e1;

  public static final int spacer = 0x7f0a04e5;

  public static final int special_effects_controller_view_tag = 0x7f0a04e6;

  public static final int spherical_gl_surface_view = 0x7f0a04e7;

  public static final int spline = 0x7f0a04ea;

  public static final int split_action_bar = 0x7f0a04eb;

  public static final int spread = 0x7f0a04ed;

  public static final int spread_inside = 0x7f0a04ee;

  public static final int spring = 0x7f0a04ef;

  public static final int square = 0x7f0a04f0;

  public static final int src_atop = 0x7f0a04f1;

  public static final int src_in = 0x7f0a04f2;

  public static final int src_over = 0x7f0a04f3;

  public static final int standard = 0x7f0a04f4;

  public static final int start = 0x7f0a04f5;

  public static final int startGuide = 0x7f0a04f7;

  public static final int startGuide2x = 0x7f0a04f8;

  public static final int startHorizontal = 0x7f0a04f9;

  public static final int startVertical = 0x7f0a04fd;

  public static final int staticLayout = 0x7f0a0501;

  public static final int staticPostLayout = 0x7f0a0502;

  public static final int statusImage = 0x7f0a0503;

  public static final int statusImageView = 0x7f0a0504;

  public static final int statusTextView = 0x7f0a0505;

  public static final int statusView = 0x7f0a0506;

  public static final int status_bar_latest_event_content = 0x7f0a0507;

  public static final int stop = 0x7f0a0508;

  public static final int stretch = 0x7f0a0509;

  public static final int submenuarrow = 0x7f0a050a;

  public static final int submit_area = 0x7f0a050b;

  public static final int subtitle = 0x7f0a050c;

  public static final int subtitleLayout = 0x7f0a050d;

  public static final int subtitleTextView = 0x7f0a050e;

  public static final int subtitleTv = 0x7f0a050f;

  public static final int successImage = 0x7f0a0510;

  public static final int surface_view = 0x7f0a0517;

  public static final int tabMode = 0x7f0a051e;

  /**
   * The 13 tag_ constants fill 0x524 to 0x530 with no gaps, from tag_accessibility_actions to
   * tag_window_insets_animation_callback.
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

  public static final int termsOfUseBodyTextView = 0x7f0a0531;

  public static final int termsOfUseCard = 0x7f0a0532;

  public static final int termsOfUseCheckBox = 0x7f0a0533;

  public static final int termsOfUseCheckTextView = 0x7f0a0534;

  public static final int termsOfUseLayout = 0x7f0a0535;

  public static final int testAgainTv = 0x7f0a0536;

  public static final int testEarsBtn = 0x7f0a0537;

  public static final int testIssuesContentRoot = 0x7f0a0538;

  public static final int testTypeRv = 0x7f0a0539;

  public static final int text = 0x7f0a053f;

  public static final int text2 = 0x7f0a0540;

  public static final int textSpacerNoButtons = 0x7f0a0543;

  public static final int textSpacerNoTitle = 0x7f0a0544;

  public static final int text_input_end_icon = 0x7f0a0548;

  public static final int text_input_start_icon = 0x7f0a054a;

  public static final int textinput_counter = 0x7f0a054c;

  public static final int textinput_error = 0x7f0a054d;

  public static final int textinput_helper_text = 0x7f0a054e;

  public static final int textinput_placeholder = 0x7f0a054f;

  public static final int textinput_prefix_text = 0x7f0a0550;

  public static final int textinput_suffix_text = 0x7f0a0551;

  public static final int texture_view = 0x7f0a0552;

  /**
   * This unprefixed textview3_text sorts among the t names, after texture_view (0x552). It is not
   * next to _textview3 at 0x42.
   */
  public static final int textview3_text = 0x7f0a0553;

  public static final int time = 0x7f0a0558;

  /**
   * title (0x55a) is a different field from _title (0x43). titleDividerNoCustom follows at 0x55b
   * through the prefix rule.
   */
  public static final int title = 0x7f0a055a;

  public static final int titleDividerNoCustom = 0x7f0a055b;

  public static final int titleStartGuide = 0x7f0a055e;

  public static final int titleTextView = 0x7f0a055f;

  public static final int titleTv = 0x7f0a0560;

  public static final int titleView = 0x7f0a0561;

  public static final int title_template = 0x7f0a0566;

  public static final int toolbar = 0x7f0a0568;

  public static final int toolbarTitle = 0x7f0a0569;

  public static final int top = 0x7f0a056a;

  public static final int topPanel = 0x7f0a056b;

  public static final int top_to_bottom = 0x7f0a056d;

  public static final int touch_outside = 0x7f0a056e;

  public static final int transition_current_scene = 0x7f0a0571;

  public static final int transition_layout_save = 0x7f0a0572;

  public static final int transition_position = 0x7f0a0573;

  public static final int transition_scene_layoutid_cache = 0x7f0a0574;

  public static final int transition_transform = 0x7f0a0575;

  public static final int triangle = 0x7f0a0576;

  public static final int tryAgainBtn = 0x7f0a0577;

  public static final int tvLevel = 0x7f0a0579;

  /**
   * txtLabelRecommended is 0x5cb, directly after tvLevel at 0x579, a gap of 0x52. The three
   * txtLabel constants then run consecutively to 0x5cd.
   */
  public static final int txtLabelRecommended = 0x7f0a05cb;

  public static final int txtLabelRicher = 0x7f0a05cc;

  public static final int txtLabelSofter = 0x7f0a05cd;

  /**
   * The three uncalibrated constants take 0x5d3 to 0x5d5: HeadphoneItemView, HeadphoneRB,
   * SkeletonView.
   */
  public static final int uncalibratedHeadphoneItemView = 0x7f0a05d3;

  public static final int uncalibratedHeadphoneRB = 0x7f0a05d4;

  public static final int uncalibratedSkeletonView = 0x7f0a05d5;

  public static final int unchecked = 0x7f0a05d6;

  public static final int uniform = 0x7f0a05d8;

  public static final int unlabeled = 0x7f0a05d9;

  public static final int up = 0x7f0a05db;

  public static final int verifyEmailCard = 0x7f0a05f0;

  public static final int vertical_only = 0x7f0a05f3;

  public static final int video_decoder_gl_surface_view = 0x7f0a05f4;

  public static final int view_offset_helper = 0x7f0a05f5;

  public static final int view_transition = 0x7f0a05f7;

  /**
   * The four view_tree_ constants run contiguously from 0x5f8 to 0x5fb, ordered lifecycle,
   * on_back_pressed, saved_state, view_model.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a05f8;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a05f9;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a05fa;

  public static final int view_tree_view_model_store_owner = 0x7f0a05fb;

  public static final int visible = 0x7f0a05fe;

  public static final int visible_removing_fragment_view_tag = 0x7f0a05ff;

  public static final int volumeAdjustActionButton = 0x7f0a0603;

  public static final int volumeAdjustActionFeedback = 0x7f0a0604;

  public static final int volumeSeekbar = 0x7f0a0605;

  public static final int west = 0x7f0a060f;

  public static final int when_playing = 0x7f0a0610;

  public static final int withinBounds = 0x7f0a0618;

  public static final int wrap = 0x7f0a0619;

  public static final int wrap_content = 0x7f0a061a;

  public static final int wrap_content_constrained = 0x7f0a061b;

  /**
   * x_left (0x61c) and x_right (0x61d) are adjacent, and yearOfBirth follows at 0x61e.
   */
  public static final int x_left = 0x7f0a061c;

  public static final int x_right = 0x7f0a061d;

  /**
   * yearOfBirth is distinct from _yearOfBirth (0x4a). Code using one cannot match views tagged
   * with the other.
   */
  public static final int yearOfBirth = 0x7f0a061e;

  /**
   * The eight your constants take the contiguous values 0x61f to 0x626, ordered AccountCard,
   * ConsentBodyTextView, ConsentCard, ConsentCheckBox, ConsentCheckTextView, ConsentLayout,
   * HearingIdCard, PersonalizationCard.
   */
  public static final int yourAccountCard = 0x7f0a061f;

  public static final int yourConsentBodyTextView = 0x7f0a0620;

  public static final int yourConsentCard = 0x7f0a0621;

  public static final int yourConsentCheckBox = 0x7f0a0622;

  public static final int yourConsentCheckTextView = 0x7f0a0623;

  public static final int yourConsentLayout = 0x7f0a0624;

  public static final int yourHearingIdCard = 0x7f0a0625;

  public static final int yourPersonalizationCard = 0x7f0a0626;

  public static final int zoom = 0x7f0a0628;

  /**
   * The 13 zxing_ constants close the table, filling 0x629 to 0x635 with no gaps. zoom, at 0x628,
   * sits just before them.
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

  public static final int zxing_prewiew_size_ready = 0x7f0a0633;

  public static final int zxing_status_view = 0x7f0a0634;

  /**
   * This is the largest value in the table, 0x7f0a0635. Because values rise strictly from the top,
   * it is an upper bound for every constant declared here.
   */
  public static final int zxing_viewfinder_view = 0x7f0a0635;

  /**
   * The empty private constructor stops code outside this class from creating instances. No shown
   * code calls it, and all access goes through the static fields.
   */
  private R$id() {
  }
}
