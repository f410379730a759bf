/*
 * Gives fixed int values to 513 names, each a public static final field of one final class that
 * cannot be instantiated, so the class holds data and no behaviour. Callers read the fields
 * statically; there is no method, no shared mutable state and no order of calls to respect. Values
 * rise strictly in declaration order from 2131361793 to 2131363357 with no duplicates, and many
 * numbers in that span are skipped. Each field is a constant variable set from a literal, so Java
 * copies its value into any class that reads it when that class is compiled. That reader then
 * keeps the old number until it is rebuilt. Because the values are distinct constants, several of
 * them can serve as case labels in one switch without a duplicate-label error.
 */
package io.mimi.sdk.testflow;

/**
 * Final, and its only constructor is private, so the fields are reached as R$id.NAME. The class
 * can be neither subclassed nor instantiated from outside. Java accepts the dollar sign as an
 * ordinary identifier character, so source code can name the class directly.
 */
public final class R$id {
    /**
     * Smallest value in the class. Adjacent names often hold adjacent numbers, so arithmetic lands
     * on other fields: BOTTOM_END + 1 is 2131361794, which is BOTTOM_START.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * The values 2131361795 through 2131361798 belong to no field here, so the numbers are not a
     * dense sequence and a count of fields cannot be turned into a value range.
     */
    public static final int NO_DEBUG = 2131361799;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361802, 2131361803 and 2131361804, so
     * SHOW_ALL + 2 equals SHOW_PROGRESS.
     */
    public static final int SHOW_ALL = 2131361802;
    public static final int SHOW_PATH = 2131361803;
    public static final int SHOW_PROGRESS = 2131361804;
    /**
     * TOP_START is 2131361807 and the first underscore-prefixed field takes the next value,
     * 2131361808. Upper-case names come before underscore names, which matches their character
     * codes (65 to 90 against 95).
     */
    public static final int TOP_END = 2131361806;
    public static final int TOP_START = 2131361807;
    /**
     * The underscore-prefixed group runs from 2131361808 here up to _warning_text at 2131361865,
     * and all of its values fall below the first lower-case field.
     */
    public static final int _alert_icon = 2131361808;
    public static final int _calibratedHeadphonesTitle = 2131361810;
    public static final int _dndDescriptionTv = 2131361814;
    public static final int _dndHeaderTv = 2131361815;
    /**
     * A digit sorts before the letter T, so the numbered fields come first and the unnumbered one
     * last: _effectsDescription1Tv + 3 = 2131361819, which is _effectsDescriptionTv, not a fourth
     * numbered field.
     */
    public static final int _effectsDescription1Tv = 2131361816;
    public static final int _effectsDescription2Tv = 2131361817;
    public static final int _effectsDescription3Tv = 2131361818;
    public static final int _effectsDescriptionTv = 2131361819;
    public static final int _effectsHeaderTv = 2131361820;
    /**
     * The six grid-line fields are consecutive, 2131361822 to 2131361827. Here _gridLine1 + (n -
     * 1) gives _gridLineN for n from 1 to 6; for n = 4 that is 2131361822 + 3 = 2131361825.
     */
    public static final int _gridLine1 = 2131361822;
    public static final int _gridLine2 = 2131361823;
    public static final int _gridLine3 = 2131361824;
    public static final int _gridLine4 = 2131361825;
    public static final int _gridLine5 = 2131361826;
    public static final int _gridLine6 = 2131361827;
    /**
     * The four guideline fields hold 2131361828 to 2131361831 in the order Bottom, End, Start,
     * Top, and they directly follow _gridLine6 at 2131361827.
     */
    public static final int _guidelineBottom = 2131361828;
    public static final int _guidelineEnd = 2131361829;
    public static final int _guidelineStart = 2131361830;
    public static final int _guidelineTop = 2131361831;
    public static final int _header_text = 2131361832;
    public static final int _highPitchLabel = 2131361833;
    public static final int _loadedHeadphonesView = 2131361836;
    public static final int _lowPitchLabel = 2131361837;
    /**
     * Each label is immediately followed by its Marker field: 2131361838 and 2131361839 here, and
     * 2131361842 and 2131361843 for the personalized pair below, so label + 1 gives the marker in
     * both pairs.
     */
    public static final int _nonPersonalizedSoundLabel = 2131361838;
    public static final int _nonPersonalizedSoundLabelMarker = 2131361839;
    public static final int _optimalSoundLineLabel = 2131361840;
    public static final int _personalizationResultExplainerMessage = 2131361841;
    public static final int _personalizedSoundLabel = 2131361842;
    public static final int _personalizedSoundLabelMarker = 2131361843;
    public static final int _skeletonImg = 2131361844;
    public static final int _skeletonManufacturerName = 2131361845;
    /**
     * After _skeletonManufacturerName at 2131361845 the next declared value is 2131361860, leaving
     * fourteen numbers unassigned.
     */
    public static final int _uncalibratedHeadphoneLayout = 2131361860;
    public static final int _uncalibratedHeadphoneTitle = 2131361861;
    /**
     * These three names differ only in Layout, Title and an extra s, yet they hold 2131361860,
     * 2131361861 and 2131361862. A comparison by value tells them apart without error, but reading
     * the names does not make the difference easy to see.
     */
    public static final int _uncalibratedHeadphonesTitle = 2131361862;
    public static final int _warning_text = 2131361865;
    /**
     * The lower-case group starts here at 2131361867 and continues to the end of the class. Every
     * lower-case field is larger than every upper-case or underscore field.
     */
    public static final int accelerate = 2131361867;
    public static final int accessibility_action_clickable_span = 2131361868;
    /**
     * The 32 custom-action fields take the consecutive values 2131361869 to 2131361900, but in
     * text order of their names: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9.
     * The suffix is therefore not an offset. _0 + 2 is 2131361871, which is _10, while _2 is
     * 2131361881. Turning an index into a value needs a lookup, not addition.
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
     * Field _2 follows _19 directly: _19 is 2131361880 and _2 is 2131361881.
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
     * From _4 to _9 the values are consecutive, 2131361895 to 2131361900. Only in this run does _4
     * + (n - 4) give _n; for n = 7 that is 2131361895 + 3 = 2131361898.
     */
    public static final int accessibility_custom_action_4 = 2131361895;
    public static final int accessibility_custom_action_5 = 2131361896;
    public static final int accessibility_custom_action_6 = 2131361897;
    public static final int accessibility_custom_action_7 = 2131361898;
    public static final int accessibility_custom_action_8 = 2131361899;
    public static final int accessibility_custom_action_9 = 2131361900;
    public static final int actionBtn = 2131361903;
    public static final int actionButton = 2131361904;
    /**
     * actionDown, actionDownUp and actionUp take 2131361905, 2131361906 and 2131361907. The
     * combined name falls between its parts because Down sorts before Up.
     */
    public static final int actionDown = 2131361905;
    public static final int actionDownUp = 2131361906;
    public static final int actionUp = 2131361907;
    /**
     * The seventeen fields from action_bar through action_text hold 2131361909 to 2131361925 with
     * no gap, so action_bar + 16 is action_text.
     */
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
    public static final int add = 2131361930;
    public static final int alertTitle = 2131361933;
    public static final int aligned = 2131361934;
    public static final int allStates = 2131361936;
    public static final int ambientNoiseIndicator = 2131361938;
    /**
     * Between ambientNoiseIndicator at 2131361938 and animateToEnd at 2131361970 there are 31
     * unassigned values, the widest gap in this part of the class.
     */
    public static final int animateToEnd = 2131361970;
    public static final int animateToStart = 2131361971;
    public static final int antiClockwise = 2131361972;
    public static final int anticipate = 2131361973;
    public static final int appBarLayout = 2131361974;
    public static final int asConfigured = 2131361979;
    public static final int async = 2131361980;
    public static final int auto = 2131361981;
    /**
     * autoComplete, autoCompleteToEnd and autoCompleteToStart are 2131361982 to 2131361984, and
     * automatic takes the next value, 2131361985.
     */
    public static final int autoComplete = 2131361982;
    public static final int autoCompleteToEnd = 2131361983;
    public static final int autoCompleteToStart = 2131361984;
    public static final int automatic = 2131361985;
    public static final int baseline = 2131361990;
    public static final int bestChoice = 2131361997;
    public static final int blocking = 2131361998;
    public static final int bodyTv = 2131362000;
    public static final int bottom = 2131362003;
    public static final int bottom_to_top = 2131362006;
    public static final int bounce = 2131362008;
    /**
     * The five browser_actions fields are consecutive, 2131362012 to 2131362016. They are ordered
     * header, icon, text, items, view by their names, not by any position in a display.
     */
    public static final int browser_actions_header_text = 2131362012;
    public static final int browser_actions_menu_item_icon = 2131362013;
    public static final int browser_actions_menu_item_text = 2131362014;
    public static final int browser_actions_menu_items = 2131362015;
    public static final int browser_actions_menu_view = 2131362016;
    public static final int buttonNext = 2131362030;
    public static final int buttonPanel = 2131362031;
    public static final int calibratedHeadphonesRV = 2131362034;
    public static final int callMeasure = 2131362035;
    public static final int cancel_button = 2131362038;
    public static final int cantHearSoundButton = 2131362041;
    public static final int cardView = 2131362042;
    public static final int carryVelocity = 2131362044;
    public static final int center = 2131362063;
    public static final int chain = 2131362077;
    /**
     * chain is 2131362077 and chain2 is 2131362078, so chain + 1 equals chain2; no field is named
     * chain1.
     */
    public static final int chain2 = 2131362078;
    public static final int checkbox = 2131362084;
    public static final int checked = 2131362085;
    public static final int chronometer = 2131362086;
    public static final int clear_text = 2131362102;
    public static final int clockwise = 2131362105;
    public static final int closeBtn = 2131362107;
    public static final int closest = 2131362110;
    public static final int compactActionButton = 2131362113;
    public static final int confirm_button = 2131362116;
    public static final int connectivitySection = 2131362127;
    public static final int constraint = 2131362128;
    public static final int container = 2131362130;
    public static final int containerCoordinatorLayout = 2131362131;
    /**
     * container through contentPanel are five consecutive values, 2131362130 to 2131362134.
     * containerCoordinatorLayout sits between container and content because its longer name sorts
     * after the shorter prefix.
     */
    public static final int content = 2131362132;
    public static final int contentContainer = 2131362133;
    public static final int contentPanel = 2131362134;
    public static final int continuousVelocity = 2131362138;
    public static final int coordinator = 2131362139;
    public static final int cos = 2131362141;
    public static final int ctPersonalizationResultsView = 2131362147;
    public static final int currentState = 2131362150;
    public static final int custom = 2131362152;
    public static final int customPanel = 2131362153;
    public static final int cut = 2131362154;
    public static final int date_picker_actions = 2131362158;
    public static final int decelerate = 2131362159;
    public static final int decelerateAndComplete = 2131362160;
    public static final int decor_content_parent = 2131362161;
    public static final int default_activity_button = 2131362164;
    public static final int deltaRelative = 2131362166;
    public static final int descriptionTv = 2131362168;
    public static final int design_bottom_sheet = 2131362169;
    public static final int design_menu_item_action_area = 2131362170;
    public static final int design_menu_item_action_area_stub = 2131362171;
    public static final int design_menu_item_text = 2131362172;
    public static final int design_navigation_view = 2131362173;
    public static final int dialogTitle = 2131362180;
    public static final int dialog_button = 2131362181;
    public static final int disclaimerBtn = 2131362190;
    /**
     * The eight drag fields run from 2131362208 to 2131362215 in the order Anticlockwise,
     * Clockwise, Down, End, Left, Right, Start, Up. Their position follows the name, not any
     * direction or angle.
     */
    public static final int dragAnticlockwise = 2131362208;
    public static final int dragClockwise = 2131362209;
    public static final int dragDown = 2131362210;
    public static final int dragEnd = 2131362211;
    public static final int dragLeft = 2131362212;
    public static final int dragRight = 2131362213;
    public static final int dragStart = 2131362214;
    public static final int dragUp = 2131362215;
    public static final int dropdown_menu = 2131362217;
    /**
     * easeIn, easeInOut, easeOut, east, edit_query and effectsMoreActionTv hold six consecutive
     * values, 2131362242 to 2131362247, so the run mixes names with no shared prefix.
     */
    public static final int easeIn = 2131362242;
    public static final int easeInOut = 2131362243;
    public static final int easeOut = 2131362244;
    public static final int east = 2131362245;
    public static final int edit_query = 2131362246;
    public static final int effectsMoreActionTv = 2131362247;
    public static final int end = 2131362259;
    /**
     * endGuide is 2131362260 and endGuide2x is 2131362261; the pair startGuide and startGuide2x
     * below repeats the pattern with 2131363063 and 2131363064.
     */
    public static final int endGuide = 2131362260;
    public static final int endGuide2x = 2131362261;
    /**
     * beltaTroInc holds 2131362266, which lies between endGuide2x at 2131362261 and exitOption at
     * 2131362280. It is therefore declared in value order at this point, although a name starting
     * with b would otherwise sort far earlier.
     */
    public static final int beltaTroInc = 2131362266;
    public static final int exitOption = 2131362280;
    /**
     * After exitOption at 2131362280 the next value is 2131362331, leaving fifty numbers
     * unassigned.
     */
    public static final int expand_activities_button = 2131362331;
    public static final int expanded_menu = 2131362332;
    public static final int explainerTv = 2131362333;
    public static final int fade = 2131362334;
    public static final int fill = 2131362339;
    public static final int filled = 2131362342;
    public static final int fixed = 2131362351;
    public static final int flip = 2131362356;
    public static final int floating = 2131362357;
    public static final int footerContainer = 2131362358;
    public static final int forever = 2131362359;
    public static final int fragment_container_view_tag = 2131362363;
    public static final int frameContainer = 2131362364;
    public static final int frost = 2131362366;
    public static final int ghost_view = 2131362376;
    public static final int ghost_view_holder = 2131362377;
    public static final int glide_custom_view_target_tag = 2131362378;
    public static final int gone = 2131362379;
    public static final int group_divider = 2131362383;
    public static final int hardware = 2131362389;
    public static final int headerContainer = 2131362393;
    public static final int headerTitleLayout = 2131362395;
    /**
     * The six headphone fields from headphoneImg to headphoneSkeletonView are consecutive,
     * 2131362398 to 2131362403, so headphoneImg + 5 is headphoneSkeletonView.
     */
    public static final int headphoneImg = 2131362398;
    public static final int headphoneItemView = 2131362399;
    public static final int headphoneManufacturerName = 2131362400;
    public static final int headphoneModelName = 2131362401;
    public static final int headphoneRB = 2131362402;
    public static final int headphoneSkeletonView = 2131362403;
    public static final int home = 2131362406;
    public static final int honorRequest = 2131362408;
    public static final int horizontal_only = 2131362410;
    public static final int icon = 2131362411;
    public static final int iconIv = 2131362412;
    public static final int icon_group = 2131362415;
    public static final int ignore = 2131362421;
    public static final int ignoreRequest = 2131362422;
    public static final int image = 2131362423;
    public static final int immediateStop = 2131362426;
    public static final int include_bottomButtons = 2131362429;
    public static final int include_title_subtitle = 2131362430;
    public static final int included = 2131362431;
    public static final int info = 2131362435;
    public static final int instructionTextView = 2131362438;
    public static final int invisible = 2131362442;
    public static final int issuesCountTv = 2131362448;
    public static final int italic = 2131362449;
    public static final int item_touch_helper_previous_elevation = 2131362450;
    public static final int jumpToEnd = 2131362481;
    public static final int jumpToStart = 2131362482;
    public static final int labeled = 2131362484;
    public static final int layout = 2131362490;
    public static final int left = 2131362492;
    public static final int leftGuide = 2131362496;
    public static final int left_to_right = 2131362526;
    /**
     * line1 is 2131362539 and line3 is 2131362540. No line2 field exists, so line1 + 1 gives
     * line3, not a field named by the next digit.
     */
    public static final int line1 = 2131362539;
    public static final int line3 = 2131362540;
    public static final int linear = 2131362541;
    public static final int listMode = 2131362546;
    public static final int list_item = 2131362547;
    public static final int llaBluetoothRoot = 2131362563;
    public static final int llaRoot = 2131362564;
    public static final int lottie_layer_name = 2131362583;
    public static final int masked = 2131362590;
    public static final int match_constraint = 2131362591;
    public static final int match_parent = 2131362592;
    /**
     * menuActionPause, menuActionSkipPractice and message take 2131362616 to 2131362618 in a row.
     */
    public static final int menuActionPause = 2131362616;
    public static final int menuActionSkipPractice = 2131362617;
    public static final int message = 2131362618;
    public static final int middle = 2131362620;
    public static final int mini = 2131362626;
    /**
     * The six month fields hold 2131362627 to 2131362632 with no gap, and motion_base follows at
     * 2131362635.
     */
    public static final int month_grid = 2131362627;
    public static final int month_navigation_bar = 2131362628;
    public static final int month_navigation_fragment_toggle = 2131362629;
    public static final int month_navigation_next = 2131362630;
    public static final int month_navigation_previous = 2131362631;
    public static final int month_title = 2131362632;
    public static final int motion_base = 2131362635;
    /**
     * The nine mt fields are consecutive, 2131362642 to 2131362650. The ptt group below shares six
     * of these name endings but not the three extra ones, so offsets differ: mtTopIv minus
     * mtAnnotationAboveTv is 8, while pttTopIv minus pttAnnotationAboveTv is 5.
     */
    public static final int mtAnnotationAboveTv = 2131362642;
    public static final int mtAnnotationBelowTv = 2131362643;
    public static final int mtBottomIv = 2131362644;
    public static final int mtCompletedContentLayout = 2131362645;
    public static final int mtGirlIv = 2131362646;
    public static final int mtMiddle = 2131362647;
    public static final int mtSmallGirlIv = 2131362648;
    public static final int mtSmallGuyIv = 2131362649;
    public static final int mtTopIv = 2131362650;
    /**
     * The 21 mtrl fields fill 2131362652 to 2131362672 without a gap, after 2131362651 is skipped,
     * so mtrl_calendar_day_selector_frame + 20 is mtrl_picker_title_text.
     */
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
    public static final int multiply = 2131362674;
    public static final int navigation_header_container = 2131362687;
    public static final int neverCompleteToEnd = 2131362690;
    public static final int neverCompleteToStart = 2131362691;
    public static final int noState = 2131362695;
    public static final int none = 2131362711;
    public static final int normal = 2131362712;
    public static final int north = 2131362713;
    /**
     * The three notification fields, numberPicker, off and on hold the six consecutive values
     * 2131362716 to 2131362721.
     */
    public static final int notification_background = 2131362716;
    public static final int notification_main_column = 2131362717;
    public static final int notification_main_column_container = 2131362718;
    public static final int numberPicker = 2131362719;
    public static final int off = 2131362720;
    public static final int on = 2131362721;
    public static final int optimalSoundLine = 2131362731;
    public static final int outline = 2131362733;
    public static final int overshoot = 2131362735;
    public static final int packed = 2131362736;
    public static final int parallax = 2131362740;
    public static final int parent = 2131362741;
    public static final int parentPanel = 2131362742;
    public static final int parentRelative = 2131362743;
    public static final int parent_matrix = 2131362746;
    public static final int password_toggle = 2131362748;
    public static final int path = 2131362749;
    public static final int pathRelative = 2131362750;
    public static final int pauseOptionsLayout = 2131362751;
    public static final int percent = 2131362755;
    public static final int personalizationResultsView = 2131362764;
    public static final int pin = 2131362771;
    /**
     * playNoiseButton, playNoiseDesc, playToneDesc and playToneSwitch are 2131362774 to
     * 2131362777. Noise fields come before tone fields because N sorts before T.
     */
    public static final int playNoiseButton = 2131362774;
    public static final int playNoiseDesc = 2131362775;
    public static final int playToneDesc = 2131362776;
    public static final int playToneSwitch = 2131362777;
    public static final int position = 2131362779;
    public static final int postLayout = 2131362780;
    public static final int practiceAgainOption = 2131362781;
    public static final int progressIndicatorNext = 2131362796;
    public static final int progressView = 2131362798;
    public static final int progress_circular = 2131362801;
    public static final int progress_horizontal = 2131362803;
    public static final int progressshape = 2131362804;
    /**
     * The six ptt fields are 2131362805 to 2131362810 and follow progressshape at 2131362804
     * directly.
     */
    public static final int pttAnnotationAboveTv = 2131362805;
    public static final int pttAnnotationBelowTv = 2131362806;
    public static final int pttBottomIv = 2131362807;
    public static final int pttGirlIv = 2131362808;
    public static final int pttMiddle = 2131362809;
    public static final int pttTopIv = 2131362810;
    public static final int radial = 2131362813;
    public static final int radio = 2131362814;
    public static final int rectangles = 2131362822;
    public static final int recyclerView = 2131362824;
    public static final int responseButton = 2131362839;
    public static final int restart = 2131362840;
    /**
     * restartOption and restartTestButton are adjacent at 2131362841 and 2131362842. resumeOption,
     * reverse, reverseSawtooth and right then run from 2131362846 to 2131362849.
     */
    public static final int restartOption = 2131362841;
    public static final int restartTestButton = 2131362842;
    public static final int resumeOption = 2131362846;
    public static final int reverse = 2131362847;
    public static final int reverseSawtooth = 2131362848;
    public static final int right = 2131362849;
    public static final int rightGuide = 2131362853;
    /**
     * right_icon jumps to 2131362877 from rightGuide at 2131362853, and right_side and
     * right_to_left follow at 2131362883 and 2131362887, so none of these three is a fixed step
     * from another.
     */
    public static final int right_icon = 2131362877;
    public static final int right_side = 2131362883;
    public static final int right_to_left = 2131362887;
    public static final int rounded = 2131362900;
    public static final int row_index_key = 2131362901;
    public static final int same_level = 2131362912;
    public static final int save_non_transition_alpha = 2131362915;
    public static final int save_overlay_view = 2131362916;
    public static final int sawtooth = 2131362917;
    public static final int scale = 2131362919;
    public static final int screen = 2131362928;
    public static final int scrollIndicatorDown = 2131362930;
    public static final int scrollIndicatorUp = 2131362931;
    public static final int scrollView = 2131362932;
    public static final int scrollable = 2131362933;
    public static final int search_badge = 2131362935;
    public static final int search_bar = 2131362936;
    public static final int search_button = 2131362938;
    public static final int search_close_btn = 2131362940;
    public static final int search_edit_frame = 2131362941;
    public static final int search_go_btn = 2131362943;
    public static final int search_mag_icon = 2131362944;
    public static final int search_plate = 2131362946;
    public static final int search_src_text = 2131362947;
    public static final int search_voice_btn = 2131362961;
    public static final int secondaryActionBtn = 2131362963;
    public static final int select_dialog_listview = 2131362974;
    public static final int selected = 2131362978;
    public static final int setUpEnvironmentImage = 2131362984;
    public static final int setUpEnvironmentStatusText = 2131362985;
    public static final int sharedValueSet = 2131362991;
    public static final int sharedValueUnset = 2131362992;
    public static final int shortcut = 2131362993;
    public static final int sin = 2131363020;
    public static final int skipOption = 2131363024;
    public static final int skipped = 2131363025;
    public static final int slide = 2131363026;
    public static final int snackbar_action = 2131363033;
    public static final int snackbar_text = 2131363034;
    public static final int software = 2131363037;
    public static final int soundLevelBars = 2131363038;
    public static final int south = 2131363041;
    public static final int spacer = 2131363045;
    public static final int special_effects_controller_view_tag = 2131363046;
    public static final int spline = 2131363050;
    public static final int split_action_bar = 2131363051;
    public static final int spread = 2131363053;
    public static final int spread_inside = 2131363054;
    public static final int spring = 2131363055;
    public static final int square = 2131363056;
    public static final int src_atop = 2131363057;
    public static final int src_in = 2131363058;
    public static final int src_over = 2131363059;
    /**
     * standard is 2131363060 and start is 2131363061. 2131363062 is skipped, so startGuide is
     * start + 2, not start + 1.
     */
    public static final int standard = 2131363060;
    public static final int start = 2131363061;
    public static final int startGuide = 2131363063;
    public static final int startGuide2x = 2131363064;
    public static final int startHorizontal = 2131363065;
    public static final int startVertical = 2131363069;
    public static final int staticLayout = 2131363073;
    public static final int staticPostLayout = 2131363074;
    /**
     * The four status fields hold 2131363075 to 2131363078. statusImage and statusImageView are
     * adjacent because the longer name extends the shorter.
     */
    public static final int statusImage = 2131363075;
    public static final int statusImageView = 2131363076;
    public static final int statusTextView = 2131363077;
    public static final int statusView = 2131363078;
    public static final int stop = 2131363080;
    public static final int stretch = 2131363081;
    public static final int submenuarrow = 2131363082;
    public static final int submit_area = 2131363083;
    public static final int subtitleLayout = 2131363085;
    public static final int subtitleTextView = 2131363086;
    public static final int subtitleTv = 2131363087;
    public static final int successImage = 2131363088;
    public static final int tabMode = 2131363102;
    /**
     * The thirteen tag fields take 2131363108 to 2131363120 with no gap, so
     * tag_accessibility_actions + 12 is tag_window_insets_animation_callback.
     */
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
    public static final int testIssuesContentRoot = 2131363128;
    public static final int testTypeRv = 2131363129;
    public static final int text = 2131363135;
    public static final int text2 = 2131363136;
    public static final int textSpacerNoButtons = 2131363139;
    public static final int textSpacerNoTitle = 2131363140;
    /**
     * text_input_end_icon is 2131363144 and text_input_start_icon is 2131363146, with 2131363145
     * unassigned between them.
     */
    public static final int text_input_end_icon = 2131363144;
    public static final int text_input_start_icon = 2131363146;
    /**
     * The six textinput fields are consecutive, 2131363148 to 2131363153. Their underscore-free
     * prefix sorts after text_input, so they follow the two icon fields.
     */
    public static final int textinput_counter = 2131363148;
    public static final int textinput_error = 2131363149;
    public static final int textinput_helper_text = 2131363150;
    public static final int textinput_placeholder = 2131363151;
    public static final int textinput_prefix_text = 2131363152;
    public static final int textinput_suffix_text = 2131363153;
    public static final int time = 2131363160;
    public static final int title = 2131363162;
    public static final int titleDividerNoCustom = 2131363163;
    public static final int titleTextView = 2131363167;
    public static final int titleTv = 2131363168;
    public static final int title_template = 2131363174;
    public static final int toolbar = 2131363176;
    public static final int top = 2131363178;
    public static final int topPanel = 2131363179;
    public static final int top_to_bottom = 2131363181;
    public static final int touch_outside = 2131363182;
    /**
     * The five transition fields run 2131363185 to 2131363189, and triangle takes the next value,
     * 2131363190.
     */
    public static final int transition_current_scene = 2131363185;
    public static final int transition_layout_save = 2131363186;
    public static final int transition_position = 2131363187;
    public static final int transition_scene_layoutid_cache = 2131363188;
    public static final int transition_transform = 2131363189;
    public static final int triangle = 2131363190;
    public static final int tvLevel = 2131363193;
    /**
     * tvLevel is 2131363193 and the next field here is 2131363283, leaving 89 unassigned values.
     */
    public static final int uncalibratedHeadphoneItemView = 2131363283;
    public static final int uncalibratedHeadphoneRB = 2131363284;
    public static final int uncalibratedSkeletonView = 2131363285;
    public static final int unchecked = 2131363286;
    public static final int uniform = 2131363288;
    public static final int unlabeled = 2131363289;
    public static final int up = 2131363291;
    public static final int vertical_only = 2131363315;
    public static final int view_offset_helper = 2131363317;
    public static final int view_transition = 2131363319;
    /**
     * The four view_tree fields are consecutive, 2131363320 to 2131363323. They directly follow
     * view_transition at 2131363319.
     */
    public static final int view_tree_lifecycle_owner = 2131363320;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363321;
    public static final int view_tree_saved_state_registry_owner = 2131363322;
    public static final int view_tree_view_model_store_owner = 2131363323;
    public static final int visible = 2131363326;
    public static final int visible_removing_fragment_view_tag = 2131363327;
    /**
     * The two volumeAdjust fields and volumeSeekbar hold 2131363331 to 2131363333 in a row.
     */
    public static final int volumeAdjustActionButton = 2131363331;
    public static final int volumeAdjustActionFeedback = 2131363332;
    public static final int volumeSeekbar = 2131363333;
    public static final int west = 2131363343;
    public static final int withinBounds = 2131363352;
    public static final int wrap = 2131363353;
    public static final int wrap_content = 2131363354;
    public static final int wrap_content_constrained = 2131363355;
    /**
     * x_left is 2131363356 and x_right, the last field, is 2131363357, the largest value in the
     * class.
     */
    public static final int x_left = 2131363356;
    public static final int x_right = 2131363357;

    /**
     * Sole constructor, private and empty. No instance can be created from outside the class, and
     * fields are read only through the class name.
     */
    private R$id() {
    }
}
