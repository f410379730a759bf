/*
 * Gives fixed names to 533 distinct int values that code in com.taltato.home and its layouts use
 * to tell views and view tags apart. The class has no state that changes and no methods, and its
 * private constructor means it is never instantiated. Values rise strictly in the same order as
 * the field names sorted by character code, with gaps between some neighbours. So sorting the
 * members by value gives the same order as sorting them by name.
 */
package com.taltato.home;

/**
 * Holds the view id constants for package com.taltato.home. Every member is a static final int, so
 * Java copies its value into each class that reads it at compile time. Changing a value here does
 * not reach callers already compiled against the old one, so rebuild them together.
 */
public final class R$id {

    /**
     * Capital letters sort before lower-case ones by character code ('B' is 66, 'a' is 97), so the
     * upper-case names come first. BOTTOM_END holds the smallest value in the class, 2131361793,
     * and BOTTOM_START follows at 2131361794, one higher.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * Frequency has an initial capital, so it stays in the upper-case run ('F' sorts before 'N').
     * Its value, 2131361797, is 3 above BOTTOM_START even though no member lies between them. The
     * difference between two values therefore does not count the members listed between them.
     */
    public static final int Frequency = 2131361797;

    public static final int NO_DEBUG = 2131361799;

    public static final int Q_factor = 2131361800;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361802, 2131361803 and 2131361804, three
     * consecutive values in name order. Code that compares these ids must name each constant,
     * because nothing in the class ties them together beyond their order.
     */
    public static final int SHOW_ALL = 2131361802;

    public static final int SHOW_PATH = 2131361803;

    public static final int SHOW_PROGRESS = 2131361804;

    public static final int TOP_END = 2131361806;

    /**
     * TOP_START, 2131361807, ends the upper-case run. The next member, accelerate, jumps to
     * 2131361867, so a range check such as id <= TOP_START isolates exactly the ten upper-case
     * members.
     */
    public static final int TOP_START = 2131361807;

    /**
     * Each member is a constant expression, so it may serve as a case label in a switch. All
     * values are distinct, so any set of these members can share one switch without a
     * duplicate-label compile error.
     */
    public static final int accelerate = 2131361867;

    public static final int accessibility_action_clickable_span = 2131361868;

    /**
     * The 32 accessibility_custom_action_ members fill 2131361869 through 2131361900 with no gap,
     * but in string order of their suffix: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9.
     * Computing one as _0 plus n therefore gives the wrong member. For example, 2131361869 + 2 =
     * 2131361871 is accessibility_custom_action_10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361869;

    public static final int accessibility_custom_action_1 = 2131361870;

    public static final int accessibility_custom_action_10 = 2131361871;

    public static final int accessibility_custom_action_11 = 2131361872;

    public static final int accessibility_custom_action_12 = 2131361873;

    public static final int accessibility_custom_action_13 = 2131361874;

    public static final int accessibility_custom_action_14 = 2131361875;

    public static final int accessibility_custom_action_15 = 2131361876;

    public static final int accessibility_custom_action_16 = 2131361877;

    public static final int accessibility_custom_action_17 = 2131361878;

    public static final int accessibility_custom_action_18 = 2131361879;

    public static final int accessibility_custom_action_19 = 2131361880;

    /**
     * accessibility_custom_action_2 is 2131361881, right after _19 at 2131361880, because the text
     * "2" sorts after "19". Its offset from _0 is 12, not 2.
     */
    public static final int accessibility_custom_action_2 = 2131361881;

    public static final int accessibility_custom_action_20 = 2131361882;

    public static final int accessibility_custom_action_21 = 2131361883;

    public static final int accessibility_custom_action_22 = 2131361884;

    public static final int accessibility_custom_action_23 = 2131361885;

    public static final int accessibility_custom_action_24 = 2131361886;

    public static final int accessibility_custom_action_25 = 2131361887;

    public static final int accessibility_custom_action_26 = 2131361888;

    public static final int accessibility_custom_action_27 = 2131361889;

    public static final int accessibility_custom_action_28 = 2131361890;

    public static final int accessibility_custom_action_29 = 2131361891;

    public static final int accessibility_custom_action_3 = 2131361892;

    public static final int accessibility_custom_action_30 = 2131361893;

    public static final int accessibility_custom_action_31 = 2131361894;

    /**
     * From _4 at 2131361895 through _9 at 2131361900 the suffix order matches numeric order. _31
     * sits just before, at 2131361894, because "31" sorts before "4".
     */
    public static final int accessibility_custom_action_4 = 2131361895;

    public static final int accessibility_custom_action_5 = 2131361896;

    public static final int accessibility_custom_action_6 = 2131361897;

    public static final int accessibility_custom_action_7 = 2131361898;

    public static final int accessibility_custom_action_8 = 2131361899;

    public static final int accessibility_custom_action_9 = 2131361900;

    /**
     * actionView, 2131361908, comes before action_bar, 2131361909, because 'V' (86) sorts before
     * '_' (95). The action_ names that follow run without a gap up to actions at 2131361926.
     */
    public static final int actionView = 2131361908;

    public static final int action_bar = 2131361909;

    public static final int action_bar_activity_content = 2131361910;

    public static final int action_bar_container = 2131361911;

    public static final int action_bar_root = 2131361912;

    public static final int action_bar_spinner = 2131361913;

    public static final int action_bar_subtitle = 2131361914;

    public static final int action_bar_title = 2131361915;

    public static final int action_container = 2131361916;

    public static final int action_context_bar = 2131361917;

    public static final int action_divider = 2131361918;

    public static final int action_image = 2131361919;

    public static final int action_menu_divider = 2131361920;

    public static final int action_menu_presenter = 2131361921;

    public static final int action_mode_bar = 2131361922;

    public static final int action_mode_bar_stub = 2131361923;

    public static final int action_mode_close_button = 2131361924;

    public static final int action_text = 2131361925;

    public static final int actions = 2131361926;

    public static final int activity_chooser_view_content = 2131361929;

    /**
     * add, 2131361930, precedes addChildrenView, 2131361931: when one name is a prefix of the
     * other, the shorter one sorts first.
     */
    public static final int add = 2131361930;

    public static final int addChildrenView = 2131361931;

    public static final int alertTitle = 2131361933;

    public static final int aligned = 2131361934;

    public static final int androidx_window_activity_scope = 2131361965;

    public static final int animateToEnd = 2131361970;

    public static final int animateToStart = 2131361971;

    public static final int apply = 2131361975;

    public static final int arc = 2131361976;

    public static final int arrow_input = 2131361977;

    public static final int arrow_style = 2131361978;

    public static final int asConfigured = 2131361979;

    public static final int async = 2131361980;

    public static final int auto = 2131361981;

    public static final int autoComplete = 2131361982;

    public static final int autoCompleteToEnd = 2131361983;

    public static final int autoCompleteToStart = 2131361984;

    public static final int automatic = 2131361985;

    public static final int backIv = 2131361986;

    public static final int barrier = 2131361989;

    public static final int baseline = 2131361990;

    public static final int blocking = 2131361998;

    public static final int bottom = 2131362003;

    public static final int bounce = 2131362008;

    /**
     * bt_negative and bt_positive are adjacent, 2131362025 and 2131362026, because no name sorts
     * between them. This pairing has no counterpart among the tv_ members.
     */
    public static final int bt_cancel = 2131362019;

    public static final int bt_negative = 2131362025;

    public static final int bt_positive = 2131362026;

    public static final int buttonPanel = 2131362031;

    public static final int cancel = 2131362036;

    public static final int cancel_button = 2131362038;

    public static final int center = 2131362063;

    public static final int centerCrop = 2131362064;

    public static final int centerInside = 2131362066;

    public static final int centerRL = 2131362068;

    public static final int chain = 2131362077;

    public static final int checkbox = 2131362084;

    public static final int checked = 2131362085;

    public static final int chronometer = 2131362086;

    public static final int circle = 2131362087;

    /**
     * circle_center, 2131362090, comes before cl_circle, 2131362092, because the second letters
     * 'i' and 'l' decide the order, not the longer shared word.
     */
    public static final int circle_center = 2131362090;

    public static final int cl_circle = 2131362092;

    public static final int cl_label = 2131362096;

    public static final int cl_root = 2131362097;

    /**
     * clear_text, 2131362102, follows cl_root, 2131362097, because '_' (95) sorts before 'e'
     * (101).
     */
    public static final int clear_text = 2131362102;

    public static final int clockwise = 2131362105;

    public static final int compress = 2131362115;

    public static final int confirm_button = 2131362116;

    public static final int container = 2131362130;

    public static final int content = 2131362132;

    public static final int contentPanel = 2131362134;

    public static final int content_view = 2131362135;

    public static final int contiguous = 2131362136;

    public static final int coordinator = 2131362139;

    public static final int cos = 2131362141;

    public static final int counterclockwise = 2131362142;

    public static final int cradle = 2131362143;

    public static final int custom = 2131362152;

    public static final int customPanel = 2131362153;

    public static final int cut = 2131362154;

    public static final int dataBinding = 2131362157;

    public static final int date_picker_actions = 2131362158;

    public static final int decelerate = 2131362159;

    public static final int decelerateAndComplete = 2131362160;

    public static final int decor_content_parent = 2131362161;

    public static final int default_activity_button = 2131362164;

    public static final int default_style = 2131362165;

    public static final int deltaRelative = 2131362166;

    public static final int design_bottom_sheet = 2131362169;

    public static final int design_menu_item_action_area = 2131362170;

    public static final int design_menu_item_action_area_stub = 2131362171;

    public static final int design_menu_item_text = 2131362172;

    public static final int design_navigation_view = 2131362173;

    public static final int dialog_button = 2131362181;

    public static final int disabled = 2131362189;

    public static final int disjoint = 2131362203;

    public static final int dragDown = 2131362210;

    /**
     * The six drag names run through 2131362210 to 2131362215 in alphabetical order of their
     * suffixes: Down, End, Left, Right, Start, Up. This order does not follow any screen
     * direction.
     */
    public static final int dragEnd = 2131362211;

    public static final int dragLeft = 2131362212;

    public static final int dragRight = 2131362213;

    public static final int dragStart = 2131362214;

    public static final int dragUp = 2131362215;

    public static final int dropdown_menu = 2131362217;

    public static final int easeIn = 2131362242;

    public static final int easeInOut = 2131362243;

    public static final int easeOut = 2131362244;

    public static final int edit_query = 2131362246;

    public static final int elastic = 2131362248;

    public static final int embed = 2131362254;

    public static final int enabled = 2131362258;

    public static final int end = 2131362259;

    public static final int endToStart = 2131362262;

    public static final int eq_gain = 2131362267;

    public static final int expand_activities_button = 2131362331;

    public static final int expanded_menu = 2131362332;

    public static final int fade = 2131362334;

    public static final int fill = 2131362339;

    public static final int filled = 2131362342;

    public static final int fitCenter = 2131362346;

    public static final int fitEnd = 2131362347;

    public static final int fitStart = 2131362348;

    public static final int fitXY = 2131362350;

    public static final int fixed = 2131362351;

    public static final int fl_content = 2131362354;

    public static final int flip = 2131362356;

    public static final int floating = 2131362357;

    public static final int forever = 2131362359;

    public static final int fragment_container_view_tag = 2131362363;

    public static final int fullscreen_header = 2131362369;

    public static final int ghost_view = 2131362376;

    public static final int ghost_view_holder = 2131362377;

    public static final int glide_custom_view_target_tag = 2131362378;

    public static final int gone = 2131362379;

    public static final int group_divider = 2131362383;

    public static final int hardware = 2131362389;

    public static final int header_bar = 2131362396;

    public static final int header_title = 2131362397;

    public static final int home = 2131362406;

    public static final int honorRequest = 2131362408;

    public static final int icon = 2131362411;

    public static final int icon_frame = 2131362414;

    public static final int icon_group = 2131362415;

    public static final int iconview = 2131362419;

    public static final int ignore = 2131362421;

    public static final int ignoreRequest = 2131362422;

    public static final int image = 2131362423;

    public static final int indeterminate = 2131362432;

    public static final int info = 2131362435;

    public static final int input = 2131362436;

    public static final int invisible = 2131362442;

    public static final int inward = 2131362443;

    public static final int italic = 2131362449;

    public static final int item_touch_helper_previous_elevation = 2131362450;

    public static final int iv_bg = 2131362454;

    public static final int iv_center = 2131362456;

    public static final int iv_charging = 2131362457;

    public static final int iv_cover = 2131362458;

    public static final int iv_mask = 2131362466;

    public static final int iv_mimi = 2131362467;

    public static final int iv_play = 2131362470;

    public static final int iv_triangle = 2131362475;

    public static final int iv_triple_bg = 2131362476;

    public static final int join = 2131362478;

    public static final int joinRedIv = 2131362479;

    public static final int joinWhiteIv = 2131362480;

    public static final int jumpToEnd = 2131362481;

    public static final int jumpToStart = 2131362482;

    public static final int labeled = 2131362484;

    public static final int last_view = 2131362488;

    public static final int latter = 2131362489;

    public static final int layout = 2131362490;

    public static final int left = 2131362492;

    /**
     * left is 2131362492, then leftToRight 2131362504 precedes left_add 2131362505, because 'T'
     * sorts before '_'. The left_ members after that are not contiguous: left_seek is 2131362522
     * and left_zero 2131362529.
     */
    public static final int leftToRight = 2131362504;

    public static final int left_add = 2131362505;

    public static final int left_seek = 2131362522;

    public static final int left_sub = 2131362524;

    public static final int left_zero = 2131362529;

    /**
     * line1 and line3 hold adjacent values, 2131362539 and 2131362540, even though their suffixes
     * skip a number. linear follows at 2131362541 because digits sort before letters.
     */
    public static final int line1 = 2131362539;

    public static final int line3 = 2131362540;

    public static final int linear = 2131362541;

    public static final int listMode = 2131362546;

    public static final int list_item = 2131362547;

    public static final int ll_content = 2131362549;

    public static final int ll_cover = 2131362550;

    public static final int ll_pop = 2131362555;

    public static final int ll_title = 2131362560;

    public static final int locale = 2131362568;

    public static final int lottie_layer_name = 2131362583;

    public static final int ltr = 2131362585;

    /**
     * m3_side_sheet, 2131362586, sits between ltr (2131362585) and marquee (2131362589), because
     * '3' sorts before 'a'.
     */
    public static final int m3_side_sheet = 2131362586;

    public static final int marquee = 2131362589;

    public static final int masked = 2131362590;

    public static final int match_parent = 2131362592;

    /**
     * From match_parent at 2131362592 through matrix at 2131362613, every value is used once, so
     * the material_ members in between are contiguous. Their order is alphabetical, so the am and
     * pm period buttons are adjacent but the hour and minute inputs are not.
     */
    public static final int material_clock_display = 2131362593;

    public static final int material_clock_display_and_toggle = 2131362594;

    public static final int material_clock_face = 2131362595;

    public static final int material_clock_hand = 2131362596;

    public static final int material_clock_level = 2131362597;

    public static final int material_clock_period_am_button = 2131362598;

    public static final int material_clock_period_pm_button = 2131362599;

    public static final int material_clock_period_toggle = 2131362600;

    public static final int material_hour_text_input = 2131362601;

    public static final int material_hour_tv = 2131362602;

    public static final int material_label = 2131362603;

    public static final int material_minute_text_input = 2131362604;

    public static final int material_minute_tv = 2131362605;

    public static final int material_textinput_timepicker = 2131362606;

    public static final int material_timepicker_cancel_button = 2131362607;

    public static final int material_timepicker_container = 2131362608;

    public static final int material_timepicker_mode_button = 2131362609;

    public static final int material_timepicker_ok_button = 2131362610;

    public static final int material_timepicker_view = 2131362611;

    public static final int material_value_index = 2131362612;

    public static final int matrix = 2131362613;

    public static final int message = 2131362618;

    public static final int middle = 2131362620;

    public static final int mini = 2131362626;

    public static final int month_grid = 2131362627;

    public static final int month_navigation_bar = 2131362628;

    public static final int month_navigation_fragment_toggle = 2131362629;

    public static final int month_navigation_next = 2131362630;

    public static final int month_navigation_previous = 2131362631;

    public static final int month_title = 2131362632;

    public static final int motion_base = 2131362635;

    public static final int msg = 2131362636;

    /**
     * mtrl_anchor_parent through multiply cover 2131362651 to 2131362674 without a gap: 24
     * members. msg, at 2131362636, precedes them because 's' sorts before 't'. Within the picker
     * group, range_end comes before range_start because 'e' sorts before 's'.
     */
    public static final int mtrl_anchor_parent = 2131362651;

    public static final int mtrl_calendar_day_selector_frame = 2131362652;

    public static final int mtrl_calendar_days_of_week = 2131362653;

    public static final int mtrl_calendar_frame = 2131362654;

    public static final int mtrl_calendar_main_pane = 2131362655;

    public static final int mtrl_calendar_months = 2131362656;

    public static final int mtrl_calendar_selection_frame = 2131362657;

    public static final int mtrl_calendar_text_input_frame = 2131362658;

    public static final int mtrl_calendar_year_selector_frame = 2131362659;

    public static final int mtrl_card_checked_layer_id = 2131362660;

    public static final int mtrl_child_content_container = 2131362661;

    public static final int mtrl_internal_children_alpha_tag = 2131362662;

    public static final int mtrl_motion_snapshot_view = 2131362663;

    public static final int mtrl_picker_fullscreen = 2131362664;

    public static final int mtrl_picker_header = 2131362665;

    public static final int mtrl_picker_header_selection_text = 2131362666;

    public static final int mtrl_picker_header_title_and_selection = 2131362667;

    public static final int mtrl_picker_header_toggle = 2131362668;

    public static final int mtrl_picker_text_input_date = 2131362669;

    public static final int mtrl_picker_text_input_range_end = 2131362670;

    public static final int mtrl_picker_text_input_range_start = 2131362671;

    public static final int mtrl_picker_title_text = 2131362672;

    public static final int mtrl_view_tag_bottom_padding = 2131362673;

    public static final int multiply = 2131362674;

    public static final int navigation_bar_item_active_indicator_view = 2131362681;

    public static final int navigation_bar_item_icon_container = 2131362682;

    public static final int navigation_bar_item_icon_view = 2131362683;

    public static final int navigation_bar_item_labels_group = 2131362684;

    public static final int navigation_bar_item_large_label_view = 2131362685;

    public static final int navigation_bar_item_small_label_view = 2131362686;

    public static final int navigation_header_container = 2131362687;

    public static final int none = 2131362711;

    public static final int normal = 2131362712;

    public static final int notification_background = 2131362716;

    public static final int notification_main_column = 2131362717;

    public static final int notification_main_column_container = 2131362718;

    public static final int off = 2131362720;

    /**
     * on, 2131362721, lies between off and onAttachStateChangeListener. The shorter prefix sorts
     * first here too.
     */
    public static final int on = 2131362721;

    public static final int onAttachStateChangeListener = 2131362722;

    public static final int onDateChanged = 2131362723;

    public static final int outline = 2131362733;

    public static final int outward = 2131362734;

    public static final int packed = 2131362736;

    public static final int parallax = 2131362740;

    public static final int parent = 2131362741;

    public static final int parentPanel = 2131362742;

    public static final int parentRelative = 2131362743;

    public static final int parent_matrix = 2131362746;

    public static final int password_toggle = 2131362748;

    public static final int path = 2131362749;

    public static final int pathRelative = 2131362750;

    /**
     * pb_battery, 2131362752, follows pathRelative, 2131362750, because 'a' sorts before 'b' in
     * the second letter. The value 2131362751 between them belongs to no member of this class.
     */
    public static final int pb_battery = 2131362752;

    public static final int pb_connecting = 2131362753;

    public static final int percent = 2131362755;

    public static final int permissionRed = 2131362756;

    public static final int permissionWhite = 2131362757;

    public static final int photo = 2131362769;

    public static final int photoLibrary = 2131362770;

    public static final int pin = 2131362771;

    public static final int place_holder = 2131362772;

    public static final int position = 2131362779;

    public static final int postLayout = 2131362780;

    public static final int preferences_detail = 2131362782;

    public static final int preferences_header = 2131362783;

    public static final int preferences_sliding_pane_layout = 2131362784;

    public static final int pressed = 2131362787;

    public static final int progressRl = 2131362797;

    public static final int progress_bar = 2131362799;

    public static final int progress_circular = 2131362801;

    public static final int progress_horizontal = 2131362803;

    public static final int radio = 2131362814;

    public static final int rectangles = 2131362822;

    public static final int recycler_view = 2131362825;

    public static final int redRound = 2131362826;

    public static final int report_drawn = 2131362836;

    public static final int restart = 2131362840;

    public static final int reverse = 2131362847;

    public static final int reverseSawtooth = 2131362848;

    public static final int right = 2131362849;

    public static final int rightIv = 2131362856;

    public static final int rightLabel = 2131362857;

    /**
     * rightToLeft, 2131362862, precedes right_add, 2131362863, for the same reason as leftToRight:
     * 'T' sorts before '_'. The right_ members then spread with gaps up to right_zero at
     * 2131362889.
     */
    public static final int rightToLeft = 2131362862;

    public static final int right_add = 2131362863;

    public static final int right_icon = 2131362877;

    public static final int right_seek = 2131362882;

    public static final int right_side = 2131362883;

    public static final int right_sub = 2131362885;

    public static final int right_zero = 2131362889;

    public static final int rl_bar = 2131362890;

    public static final int root_view = 2131362899;

    public static final int rounded = 2131362900;

    public static final int row_index_key = 2131362901;

    public static final int rtl = 2131362902;

    public static final int rv_gain_linear = 2131362906;

    public static final int rv_list = 2131362907;

    public static final int save_non_transition_alpha = 2131362915;

    public static final int save_overlay_view = 2131362916;

    public static final int sawtooth = 2131362917;

    public static final int sbv = 2131362918;

    public static final int scale = 2131362919;

    public static final int screen = 2131362928;

    public static final int scrollIndicatorDown = 2131362930;

    public static final int scrollIndicatorUp = 2131362931;

    public static final int scrollView = 2131362932;

    public static final int scrollable = 2131362933;

    /**
     * The search_ members run from 2131362935 to 2131362961 with 2131362939, 2131362942 and
     * 2131362945 left out. The thirteen search_view_ members inside that run, 2131362948 to
     * 2131362960, have no gap.
     */
    public static final int search_badge = 2131362935;

    public static final int search_bar = 2131362936;

    public static final int search_bar_text_view = 2131362937;

    public static final int search_button = 2131362938;

    public static final int search_close_btn = 2131362940;

    public static final int search_edit_frame = 2131362941;

    public static final int search_go_btn = 2131362943;

    public static final int search_mag_icon = 2131362944;

    public static final int search_plate = 2131362946;

    public static final int search_src_text = 2131362947;

    public static final int search_view_background = 2131362948;

    public static final int search_view_clear_button = 2131362949;

    public static final int search_view_content_container = 2131362950;

    public static final int search_view_divider = 2131362951;

    public static final int search_view_dummy_toolbar = 2131362952;

    public static final int search_view_edit_text = 2131362953;

    public static final int search_view_header_container = 2131362954;

    public static final int search_view_root = 2131362955;

    public static final int search_view_scrim = 2131362956;

    public static final int search_view_search_prefix = 2131362957;

    public static final int search_view_status_bar_spacer = 2131362958;

    public static final int search_view_toolbar = 2131362959;

    public static final int search_view_toolbar_container = 2131362960;

    public static final int search_voice_btn = 2131362961;

    public static final int seekbar = 2131362966;

    public static final int seekbar_value = 2131362967;

    public static final int select_dialog_listview = 2131362974;

    public static final int selected = 2131362978;

    public static final int selection_type = 2131362979;

    public static final int shortcut = 2131362993;

    public static final int sin = 2131363020;

    public static final int slide = 2131363026;

    public static final int snack_bar = 2131363028;

    public static final int snack_bar_action = 2131363029;

    public static final int snack_bar_icon = 2131363030;

    public static final int snack_bar_message = 2131363031;

    public static final int snack_bar_parent_layout = 2131363032;

    public static final int snackbar_action = 2131363033;

    public static final int snackbar_text = 2131363034;

    public static final int software = 2131363037;

    public static final int spacer = 2131363045;

    public static final int special_effects_controller_view_tag = 2131363046;

    public static final int spinner = 2131363048;

    public static final int splashscreen_icon_view = 2131363049;

    public static final int spline = 2131363050;

    public static final int split_action_bar = 2131363051;

    public static final int spread = 2131363053;

    public static final int spread_inside = 2131363054;

    public static final int square = 2131363056;

    public static final int src_atop = 2131363057;

    public static final int src_in = 2131363058;

    public static final int src_over = 2131363059;

    public static final int standard = 2131363060;

    public static final int start = 2131363061;

    public static final int startHorizontal = 2131363065;

    public static final int startToEnd = 2131363068;

    public static final int startVertical = 2131363069;

    public static final int start_animal = 2131363070;

    public static final int start_bg_animal = 2131363071;

    public static final int staticLayout = 2131363073;

    public static final int staticPostLayout = 2131363074;

    public static final int stop = 2131363080;

    public static final int stretch = 2131363081;

    public static final int submenuarrow = 2131363082;

    public static final int submit_area = 2131363083;

    public static final int subtitle = 2131363084;

    public static final int switchWidget = 2131363096;

    public static final int switch_style = 2131363098;

    public static final int switch_view = 2131363099;

    public static final int tabMode = 2131363102;

    /**
     * tag, 2131363107, is followed by the thirteen tag_ members up to
     * tag_window_insets_animation_callback, 2131363120, with no gap. This gives fourteen
     * contiguous values that all begin with the word tag.
     */
    public static final int tag = 2131363107;

    public static final int tag_accessibility_actions = 2131363108;

    public static final int tag_accessibility_clickable_spans = 2131363109;

    public static final int tag_accessibility_heading = 2131363110;

    public static final int tag_accessibility_pane_title = 2131363111;

    public static final int tag_on_apply_window_listener = 2131363112;

    public static final int tag_on_receive_content_listener = 2131363113;

    public static final int tag_on_receive_content_mime_types = 2131363114;

    public static final int tag_screen_reader_focusable = 2131363115;

    public static final int tag_state_description = 2131363116;

    public static final int tag_transition_group = 2131363117;

    public static final int tag_unhandled_key_event_manager = 2131363118;

    public static final int tag_unhandled_key_listeners = 2131363119;

    public static final int tag_window_insets_animation_callback = 2131363120;

    /**
     * text is 2131363135 and text2 is 2131363136. textSpacerNoButtons comes next because '2' sorts
     * before 'S'. The text_input_ members follow textWatcher because 'W' sorts before '_'. The
     * textinput_ members come after text_padding_tag because '_' sorts before 'i'.
     */
    public static final int text = 2131363135;

    public static final int text2 = 2131363136;

    public static final int textSpacerNoButtons = 2131363139;

    public static final int textSpacerNoTitle = 2131363140;

    public static final int textWatcher = 2131363143;

    public static final int text_input_end_icon = 2131363144;

    public static final int text_input_error_icon = 2131363145;

    public static final int text_input_start_icon = 2131363146;

    public static final int text_padding_tag = 2131363147;

    public static final int textinput_counter = 2131363148;

    public static final int textinput_error = 2131363149;

    public static final int textinput_helper_text = 2131363150;

    public static final int textinput_placeholder = 2131363151;

    public static final int textinput_prefix_text = 2131363152;

    public static final int textinput_suffix_text = 2131363153;

    public static final int thankRedIv = 2131363156;

    public static final int thankWhiteIv = 2131363157;

    public static final int time = 2131363160;

    public static final int title = 2131363162;

    public static final int titleDividerNoCustom = 2131363163;

    public static final int titleRl = 2131363165;

    public static final int title_line = 2131363171;

    public static final int title_template = 2131363174;

    public static final int top = 2131363178;

    public static final int topPanel = 2131363179;

    public static final int top_seek = 2131363180;

    public static final int touch_outside = 2131363182;

    public static final int transition_current_scene = 2131363185;

    public static final int transition_layout_save = 2131363186;

    public static final int transition_position = 2131363187;

    public static final int transition_scene_layoutid_cache = 2131363188;

    public static final int transition_transform = 2131363189;

    public static final int triangle = 2131363190;

    /**
     * The tv_ members spread from 2131363199 to 2131363268 with many gaps. tv_negative is
     * 2131363233 and tv_positive is 2131363239, so they are not adjacent as the bt_ pair is.
     */
    public static final int tv_background = 2131363199;

    public static final int tv_background_failed = 2131363200;

    public static final int tv_bass = 2131363201;

    public static final int tv_battery = 2131363202;

    public static final int tv_body = 2131363203;

    public static final int tv_device_log = 2131363207;

    public static final int tv_error = 2131363212;

    public static final int tv_gain = 2131363214;

    public static final int tv_get_log = 2131363216;

    public static final int tv_hint = 2131363219;

    public static final int tv_large_title = 2131363222;

    public static final int tv_mid = 2131363230;

    public static final int tv_negative = 2131363233;

    public static final int tv_positive = 2131363239;

    public static final int tv_progress = 2131363245;

    public static final int tv_show_value = 2131363257;

    public static final int tv_summary = 2131363262;

    public static final int tv_title = 2131363267;

    public static final int tv_treble = 2131363268;

    public static final int unchecked = 2131363286;

    public static final int under_text = 2131363287;

    public static final int uniform = 2131363288;

    public static final int unlabeled = 2131363289;

    public static final int up = 2131363291;

    public static final int update_iv = 2131363293;

    /**
     * utvBottomIconView, utvLeftIconView, utvRightIconView and utvTopIconView hold 2131363302 to
     * 2131363305 in alphabetical order. update_iv, 2131363293, precedes them because 'p' sorts
     * before 't'.
     */
    public static final int utvBottomIconView = 2131363302;

    public static final int utvLeftIconView = 2131363303;

    public static final int utvRightIconView = 2131363304;

    public static final int utvTopIconView = 2131363305;

    public static final int v_line = 2131363308;

    public static final int view_offset_helper = 2131363317;

    /**
     * The four view_tree_ members fill 2131363320 to 2131363323 with no gap, ordered by the word
     * after view_tree_.
     */
    public static final int view_tree_lifecycle_owner = 2131363320;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363321;

    public static final int view_tree_saved_state_registry_owner = 2131363322;

    public static final int view_tree_view_model_store_owner = 2131363323;

    public static final int visible = 2131363326;

    public static final int visible_removing_fragment_view_tag = 2131363327;

    public static final int web_view = 2131363337;

    public static final int whiteRound = 2131363345;

    public static final int with_icon = 2131363351;

    public static final int withinBounds = 2131363352;

    public static final int wrap = 2131363353;

    /**
     * wrap_content holds the largest value, 2131363354. The span from BOTTOM_END is 1561, so only
     * 533 of the 1562 values in that range are used. Every value is positive and stays 16120293
     * below Integer.MAX_VALUE, so int comparisons order the members as listed.
     */
    public static final int wrap_content = 2131363354;

    /**
     * This private, empty constructor is the only one, and it is never called here. Together with
     * the final modifier, it leaves the class with no instances or subclasses, so callers reach
     * the members through the class name.
     */
    private R$id() {
    }
}
