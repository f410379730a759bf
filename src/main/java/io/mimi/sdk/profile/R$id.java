/*
 * Holds a table of named int identifiers in a final class that cannot be instantiated, so every
 * member is read statically as R$id.name. The values are plain int literals that climb strictly
 * from 2131361793 on the first constant to 2131363381 on the last. As a result no two names share
 * a value, and any of them can act as a distinct case label or lookup key. Each field is a static
 * final int set from a literal, so Java treats it as a compile-time constant and copies its value
 * into each class that reads it when that class is compiled. An int like these is the kind of
 * value Android's view APIs take as an id. A match there means exact equality, so the name chosen
 * alone decides which view is found.
 */
package io.mimi.sdk.profile;

/**
 * Declared final, with only a private constructor, so it can neither be subclassed nor
 * instantiated from outside. It serves only as a namespace for the static fields below, which are
 * reached as R$id.NAME without any object.
 */
public final class R$id {
    /**
     * The eight upper-case names hold the smallest values in the class, 2131361793 to 2131361807.
     * From here to the end the list runs in rising order of value, and no two constants are equal.
     * Because every value is a distinct compile-time constant, any of these names may appear as a
     * case label in one switch over an id without two labels colliding.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * The values are not consecutive. BOTTOM_START is 2131361794 and NO_DEBUG is 2131361799, so no
     * constant in this class holds 2131361795 through 2131361798. Adding an offset to one constant
     * can therefore land on a value that no name here stands for.
     */
    public static final int NO_DEBUG = 2131361799;
    public static final int SHOW_ALL = 2131361802;
    public static final int SHOW_PATH = 2131361803;
    public static final int SHOW_PROGRESS = 2131361804;
    public static final int TOP_END = 2131361806;
    public static final int TOP_START = 2131361807;
    /**
     * From here through _yearOfBirth, the 59 underscore-prefixed names form an unbroken run from
     * 2131361808 up to 2131361866. Each value is exactly one above the previous one: 2131361808 +
     * 58 = 2131361866.
     */
    public static final int _alert_icon = 2131361808;
    public static final int _bottomSpace = 2131361809;
    /**
     * _calibratedHeadphonesTitle (2131361810) and calibratedHeadphonesRV further down (2131362034)
     * share a stem but are unrelated ints. Nothing in this class links one constant to another, so
     * each is reached only by its full, exact name.
     */
    public static final int _calibratedHeadphonesTitle = 2131361810;
    public static final int _cardBody = 2131361811;
    public static final int _cardImg = 2131361812;
    public static final int _consentFooterTV = 2131361813;
    public static final int _dndDescriptionTv = 2131361814;
    public static final int _dndHeaderTv = 2131361815;
    public static final int _effectsDescription1Tv = 2131361816;
    public static final int _effectsDescription2Tv = 2131361817;
    public static final int _effectsDescription3Tv = 2131361818;
    public static final int _effectsDescriptionTv = 2131361819;
    public static final int _effectsHeaderTv = 2131361820;
    public static final int _email = 2131361821;
    public static final int _gridLine1 = 2131361822;
    public static final int _gridLine2 = 2131361823;
    public static final int _gridLine3 = 2131361824;
    public static final int _gridLine4 = 2131361825;
    public static final int _gridLine5 = 2131361826;
    public static final int _gridLine6 = 2131361827;
    public static final int _guidelineBottom = 2131361828;
    public static final int _guidelineEnd = 2131361829;
    public static final int _guidelineStart = 2131361830;
    public static final int _guidelineTop = 2131361831;
    public static final int _header_text = 2131361832;
    public static final int _highPitchLabel = 2131361833;
    public static final int _img = 2131361834;
    public static final int _lastTest = 2131361835;
    public static final int _loadedHeadphonesView = 2131361836;
    public static final int _lowPitchLabel = 2131361837;
    public static final int _nonPersonalizedSoundLabel = 2131361838;
    public static final int _nonPersonalizedSoundLabelMarker = 2131361839;
    public static final int _optimalSoundLineLabel = 2131361840;
    public static final int _personalizationResultExplainerMessage = 2131361841;
    public static final int _personalizedSoundLabel = 2131361842;
    public static final int _personalizedSoundLabelMarker = 2131361843;
    public static final int _skeletonImg = 2131361844;
    public static final int _skeletonManufacturerName = 2131361845;
    public static final int _subtitle = 2131361846;
    public static final int _textContainer = 2131361847;
    /**
     * _textView1 (2131361848) and _textview1 below (2131361854) differ only in the case of one
     * letter. Java names are case-sensitive, and the values differ by 6. Using the other spelling
     * still compiles but yields a different id, so a lookup with it will not find the view that
     * carries this one.
     */
    public static final int _textView1 = 2131361848;
    /**
     * Each _textViewN_text is its own literal, one above its _textViewN. It is not derived from
     * that constant at run time; 2131361849 is simply the next literal after 2131361848.
     */
    public static final int _textView1_text = 2131361849;
    public static final int _textView2 = 2131361850;
    public static final int _textView2_text = 2131361851;
    public static final int _textView3 = 2131361852;
    public static final int _textView3_text = 2131361853;
    /**
     * These lower-case _textview names repeat the ones above with their own values. _textview3 at
     * 2131361858 has no _text partner in this run, while textview3_text, with no leading
     * underscore, sits much further down at 2131363155.
     */
    public static final int _textview1 = 2131361854;
    public static final int _textview1_text = 2131361855;
    public static final int _textview2 = 2131361856;
    public static final int _textview2_text = 2131361857;
    public static final int _textview3 = 2131361858;
    /**
     * _title (2131361859) and title further down (2131363162) are separate constants. The leading
     * underscore is part of the Java name, so dropping it changes the id by 1303.
     */
    public static final int _title = 2131361859;
    public static final int _uncalibratedHeadphoneLayout = 2131361860;
    /**
     * _uncalibratedHeadphoneTitle and the next line's _uncalibratedHeadphonesTitle differ by a
     * single letter and hold 2131361861 and 2131361862. Their adjacent values reflect only their
     * place in the list, not any relation the code enforces.
     */
    public static final int _uncalibratedHeadphoneTitle = 2131361861;
    public static final int _uncalibratedHeadphonesTitle = 2131361862;
    public static final int _view1_line = 2131361863;
    public static final int _view2_line = 2131361864;
    public static final int _warning_text = 2131361865;
    /**
     * _yearOfBirth (2131361866) closes the underscore run. yearOfBirth, without the underscore, is
     * 2131363358 near the end, a gap of 1492 between two names that are easy to mistake for one
     * another.
     */
    public static final int _yearOfBirth = 2131361866;
    /**
     * The lower-case names start here at 2131361867, the value right after _yearOfBirth, and keep
     * rising in value to the end of the class.
     */
    public static final int accelerate = 2131361867;
    public static final int accessibility_action_clickable_span = 2131361868;
    /**
     * The 32 accessibility_custom_action_N constants run without gaps from 2131361869 to
     * 2131361900. They follow the string order of their names, not the numeric order of N: _0, _1,
     * _10 to _19, _2, _20 and so on. An index therefore cannot be added to _0: _0 + 10 gives
     * 2131361879, which is _18, while _10 is 2131361871.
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
    public static final int accessibility_custom_action_4 = 2131361895;
    public static final int accessibility_custom_action_5 = 2131361896;
    public static final int accessibility_custom_action_6 = 2131361897;
    public static final int accessibility_custom_action_7 = 2131361898;
    public static final int accessibility_custom_action_8 = 2131361899;
    public static final int accessibility_custom_action_9 = 2131361900;
    /**
     * action through actionUp run from 2131361901 to 2131361907. The list then skips 2131361908
     * and resumes with action_bar at 2131361909. From there the action_bar names through
     * activity_chooser_view_content climb by one up to 2131361929.
     */
    public static final int action = 2131361901;
    public static final int action0 = 2131361902;
    public static final int actionBtn = 2131361903;
    public static final int actionButton = 2131361904;
    public static final int actionDown = 2131361905;
    public static final int actionDownUp = 2131361906;
    public static final int actionUp = 2131361907;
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
    public static final int activityIndicator = 2131361927;
    public static final int activityIndicatorIv = 2131361928;
    public static final int activity_chooser_view_content = 2131361929;
    /**
     * From add (2131361930) to bodyTv (2131362000) the values thin out. add to alertTitle skips
     * two values, and ambientNoiseIndicator (2131361938) to animateToEnd (2131361970) skips 31.
     */
    public static final int add = 2131361930;
    public static final int alertTitle = 2131361933;
    public static final int aligned = 2131361934;
    public static final int allStates = 2131361936;
    public static final int always = 2131361937;
    public static final int ambientNoiseIndicator = 2131361938;
    public static final int animateToEnd = 2131361970;
    public static final int animateToStart = 2131361971;
    public static final int antiClockwise = 2131361972;
    public static final int anticipate = 2131361973;
    public static final int appBarLayout = 2131361974;
    public static final int asConfigured = 2131361979;
    public static final int async = 2131361980;
    public static final int auto = 2131361981;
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
    public static final int browser_actions_header_text = 2131362012;
    public static final int browser_actions_menu_item_icon = 2131362013;
    public static final int browser_actions_menu_item_text = 2131362014;
    public static final int browser_actions_menu_items = 2131362015;
    public static final int browser_actions_menu_view = 2131362016;
    /**
     * btnPresetRecommended, btnPresetRicher and btnPresetSofter are three consecutive ids,
     * 2131362027 to 2131362029. They are followed at once by buttonNext and buttonPanel at
     * 2131362030 and 2131362031.
     */
    public static final int btnPresetRecommended = 2131362027;
    public static final int btnPresetRicher = 2131362028;
    public static final int btnPresetSofter = 2131362029;
    public static final int buttonNext = 2131362030;
    public static final int buttonPanel = 2131362031;
    public static final int calibratedHeadphonesRV = 2131362034;
    public static final int callMeasure = 2131362035;
    public static final int cancel_action = 2131362037;
    public static final int cancel_button = 2131362038;
    public static final int cantHearSoundButton = 2131362041;
    public static final int cardView = 2131362042;
    public static final int cardsLayout = 2131362043;
    public static final int carryVelocity = 2131362044;
    /**
     * center and centerCrop are neighbours at 2131362063 and 2131362064, after a gap of 19 from
     * carryVelocity at 2131362044. Being next to each other in this list does not mean the values
     * are contiguous.
     */
    public static final int center = 2131362063;
    public static final int centerCrop = 2131362064;
    public static final int chain = 2131362077;
    public static final int chain2 = 2131362078;
    public static final int checkbox = 2131362084;
    public static final int checked = 2131362085;
    public static final int chronometer = 2131362086;
    public static final int clearTv = 2131362101;
    public static final int clear_text = 2131362102;
    public static final int clockwise = 2131362105;
    public static final int closeBtn = 2131362107;
    public static final int closeView = 2131362109;
    public static final int closest = 2131362110;
    public static final int compactActionButton = 2131362113;
    public static final int completeHearingIdCard = 2131362114;
    public static final int confirm_button = 2131362116;
    public static final int connectIdToDeviceBtn = 2131362118;
    public static final int connectionIv = 2131362126;
    public static final int connectivitySection = 2131362127;
    public static final int constraint = 2131362128;
    /**
     * container (2131362130), containerCoordinatorLayout (2131362131), content (2131362132) and
     * contentContainer (2131362133) are four unrelated ids. They sit side by side only because the
     * list follows the ints, not any grouping by meaning.
     */
    public static final int container = 2131362130;
    public static final int containerCoordinatorLayout = 2131362131;
    public static final int content = 2131362132;
    public static final int contentContainer = 2131362133;
    public static final int contentPanel = 2131362134;
    public static final int continueBtn = 2131362137;
    public static final int continuousVelocity = 2131362138;
    public static final int coordinator = 2131362139;
    public static final int cos = 2131362141;
    public static final int createHearingIdBtn = 2131362144;
    public static final int createHearingIdCard = 2131362145;
    public static final int createIdProgressIndicator = 2131362146;
    public static final int ctPersonalizationResultsView = 2131362147;
    public static final int currentState = 2131362150;
    public static final int custom = 2131362152;
    public static final int customPanel = 2131362153;
    public static final int cut = 2131362154;
    public static final int date_picker_actions = 2131362158;
    public static final int decelerate = 2131362159;
    public static final int decelerateAndComplete = 2131362160;
    public static final int decor_content_parent = 2131362161;
    public static final int decoratedBarcodeView = 2131362162;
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
    public static final int dragAnticlockwise = 2131362208;
    public static final int dragClockwise = 2131362209;
    public static final int dragDown = 2131362210;
    public static final int dragEnd = 2131362211;
    public static final int dragLeft = 2131362212;
    public static final int dragRight = 2131362213;
    public static final int dragStart = 2131362214;
    public static final int dragUp = 2131362215;
    public static final int dropdown_menu = 2131362217;
    public static final int easeIn = 2131362242;
    public static final int easeInOut = 2131362243;
    public static final int easeOut = 2131362244;
    public static final int east = 2131362245;
    public static final int edit_query = 2131362246;
    public static final int effectsMoreActionTv = 2131362247;
    /**
     * _email (2131361821), emailInput (2131362250), loginEmail (2131362574) and signupEmail
     * (2131363012) are four separate ids. findViewById with one of them returns null when the
     * inflated layout has no view with exactly that id, even if it holds a view with one of the
     * others.
     */
    public static final int emailInput = 2131362250;
    public static final int emailInputWrapper = 2131362251;
    public static final int emailView = 2131362252;
    public static final int end = 2131362259;
    public static final int endGuide = 2131362260;
    public static final int endGuide2x = 2131362261;
    public static final int end_padder = 2131362263;
    /**
     * beltaTroInc takes 2131362266, between end_padder (2131362263) and errorInclude (2131362272).
     * Its place in the list follows that value rather than the alphabetical order its neighbours
     * otherwise keep.
     */
    public static final int beltaTroInc = 2131362266;
    public static final int errorInclude = 2131362272;
    public static final int errorView = 2131362273;
    public static final int estimateHearingCard = 2131362274;
    public static final int estimateQuicklyProgressIndicator = 2131362275;
    public static final int exitBtn = 2131362279;
    public static final int exitOption = 2131362280;
    /**
     * The exo_ constants form one unbroken run of 49 values, from exo_ad_overlay at 2131362282 to
     * exo_vr at 2131362330, each one above the last. The run carries on without a gap through
     * expand_activities_button and expanded_menu to explainerTv at 2131362333.
     */
    public static final int exo_ad_overlay = 2131362282;
    public static final int exo_artwork = 2131362283;
    public static final int exo_audio_track = 2131362284;
    public static final int exo_basic_controls = 2131362285;
    public static final int exo_bottom_bar = 2131362286;
    public static final int exo_buffering = 2131362287;
    public static final int exo_center_controls = 2131362288;
    public static final int exo_check = 2131362289;
    public static final int exo_content_frame = 2131362290;
    public static final int exo_controller = 2131362291;
    public static final int exo_controller_placeholder = 2131362292;
    public static final int exo_controls_background = 2131362293;
    public static final int exo_duration = 2131362294;
    public static final int exo_error_message = 2131362295;
    public static final int exo_extra_controls = 2131362296;
    public static final int exo_extra_controls_scroll_view = 2131362297;
    public static final int exo_ffwd = 2131362298;
    public static final int exo_ffwd_with_amount = 2131362299;
    public static final int exo_fullscreen = 2131362300;
    public static final int exo_icon = 2131362301;
    public static final int exo_main_text = 2131362302;
    public static final int exo_minimal_controls = 2131362303;
    public static final int exo_minimal_fullscreen = 2131362304;
    public static final int exo_next = 2131362305;
    public static final int exo_overflow_hide = 2131362306;
    public static final int exo_overflow_show = 2131362307;
    public static final int exo_overlay = 2131362308;
    public static final int exo_pause = 2131362309;
    public static final int exo_play = 2131362310;
    public static final int exo_play_pause = 2131362311;
    public static final int exo_playback_speed = 2131362312;
    public static final int exo_position = 2131362313;
    public static final int exo_prev = 2131362314;
    public static final int exo_progress = 2131362315;
    public static final int exo_progress_placeholder = 2131362316;
    public static final int exo_repeat_toggle = 2131362317;
    public static final int exo_rew = 2131362318;
    public static final int exo_rew_with_amount = 2131362319;
    public static final int exo_settings = 2131362320;
    public static final int exo_settings_listview = 2131362321;
    public static final int exo_shuffle = 2131362322;
    public static final int exo_shutter = 2131362323;
    public static final int exo_sub_text = 2131362324;
    public static final int exo_subtitle = 2131362325;
    public static final int exo_subtitles = 2131362326;
    public static final int exo_text = 2131362327;
    public static final int exo_time = 2131362328;
    public static final int exo_track_selection_view = 2131362329;
    public static final int exo_vr = 2131362330;
    public static final int expand_activities_button = 2131362331;
    public static final int expanded_menu = 2131362332;
    public static final int explainerTv = 2131362333;
    public static final int fade = 2131362334;
    public static final int fill = 2131362339;
    public static final int filled = 2131362342;
    public static final int fit = 2131362345;
    public static final int fitCenter = 2131362346;
    public static final int fitXY = 2131362350;
    public static final int fixed = 2131362351;
    public static final int fixed_height = 2131362352;
    public static final int fixed_width = 2131362353;
    public static final int flip = 2131362356;
    public static final int floating = 2131362357;
    public static final int footerContainer = 2131362358;
    public static final int forever = 2131362359;
    public static final int forgotPasswordButton = 2131362360;
    public static final int fragment = 2131362362;
    public static final int fragment_container_view_tag = 2131362363;
    public static final int frameContainer = 2131362364;
    public static final int frost = 2131362366;
    public static final int fullbleedFg = 2131362368;
    public static final int getStartedBtn = 2131362374;
    public static final int ghost_view = 2131362376;
    public static final int ghost_view_holder = 2131362377;
    /**
     * Names ending in tag, such as glide_custom_view_target_tag, are plain int constants like
     * every other field. View.setTag(int, Object) throws IllegalArgumentException for a key that
     * is not a resource id, so a key of that kind is taken from a table like this one rather than
     * made up.
     */
    public static final int glide_custom_view_target_tag = 2131362378;
    public static final int gone = 2131362379;
    public static final int gotoLoginButton = 2131362380;
    public static final int group_divider = 2131362383;
    public static final int hardware = 2131362389;
    public static final int headerContainer = 2131362393;
    public static final int headerErrorTv = 2131362394;
    public static final int headerTitleLayout = 2131362395;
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
    public static final int intensitySliderTitle = 2131362439;
    public static final int intro = 2131362440;
    public static final int invisible = 2131362442;
    public static final int issuesCountTv = 2131362448;
    public static final int italic = 2131362449;
    public static final int item_touch_helper_previous_elevation = 2131362450;
    public static final int jumpToEnd = 2131362481;
    public static final int jumpToStart = 2131362482;
    public static final int labeled = 2131362484;
    public static final int lastTestTextView = 2131362487;
    public static final int layout = 2131362490;
    public static final int left = 2131362492;
    public static final int leftGuide = 2131362496;
    public static final int left_to_right = 2131362526;
    public static final int line1 = 2131362539;
    public static final int line3 = 2131362540;
    public static final int linear = 2131362541;
    public static final int listItem1Tv = 2131362543;
    public static final int listItem2Tv = 2131362544;
    public static final int listMode = 2131362546;
    public static final int list_item = 2131362547;
    public static final int llaBluetoothRoot = 2131362563;
    public static final int llaRoot = 2131362564;
    /**
     * logInBtn (2131362569) and loginButton (2131362572) are two distinct ids three apart, and
     * registerLogInBtn at 2131362830 is a third. Mixing these up compiles without complaint and
     * finds a different view, or none.
     */
    public static final int logInBtn = 2131362569;
    public static final int logOutBtn = 2131362570;
    public static final int logOutIcon = 2131362571;
    public static final int loginButton = 2131362572;
    public static final int loginCard = 2131362573;
    public static final int loginEmail = 2131362574;
    public static final int loginEmailWrapper = 2131362575;
    public static final int loginPassword = 2131362576;
    public static final int loginPasswordWrapper = 2131362577;
    public static final int loginTv = 2131362578;
    public static final int logoIv = 2131362579;
    public static final int logoutCard = 2131362580;
    public static final int lottie_layer_name = 2131362583;
    public static final int manageAccountBtn = 2131362588;
    public static final int masked = 2131362590;
    public static final int match_constraint = 2131362591;
    public static final int match_parent = 2131362592;
    public static final int media_actions = 2131362614;
    public static final int media_controller_compat_view_tag = 2131362615;
    public static final int menuActionPause = 2131362616;
    public static final int menuActionSkipPractice = 2131362617;
    public static final int message = 2131362618;
    public static final int messageTv = 2131362619;
    public static final int middle = 2131362620;
    public static final int mimiFullscreenContainer = 2131362621;
    public static final int mimiLauncherCardContainer = 2131362622;
    public static final int mimi_play_pause_btn = 2131362623;
    public static final int mimi_player_group = 2131362624;
    public static final int mimi_player_text = 2131362625;
    public static final int mini = 2131362626;
    public static final int month_grid = 2131362627;
    public static final int month_navigation_bar = 2131362628;
    public static final int month_navigation_fragment_toggle = 2131362629;
    public static final int month_navigation_next = 2131362630;
    public static final int month_navigation_previous = 2131362631;
    public static final int month_title = 2131362632;
    public static final int motion_base = 2131362635;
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
     * The mtrl_ names form a contiguous run of 21 constants from 2131362652 to 2131362672. A view
     * with one of these ids matches only that exact value, so even the neighbour one above or
     * below is a different view.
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
    public static final int never = 2131362689;
    public static final int neverCompleteToEnd = 2131362690;
    public static final int neverCompleteToStart = 2131362691;
    public static final int nextBtn = 2131362693;
    public static final int noState = 2131362695;
    public static final int none = 2131362711;
    public static final int normal = 2131362712;
    public static final int north = 2131362713;
    public static final int notification_background = 2131362716;
    public static final int notification_main_column = 2131362717;
    public static final int notification_main_column_container = 2131362718;
    public static final int numberPicker = 2131362719;
    public static final int off = 2131362720;
    public static final int on = 2131362721;
    public static final int onboardedCardList = 2131362725;
    public static final int onboardingCard = 2131362726;
    public static final int onboardingScrollView = 2131362727;
    public static final int openEmailBtn = 2131362730;
    public static final int optimalSoundLine = 2131362731;
    public static final int outline = 2131362733;
    public static final int overshoot = 2131362735;
    public static final int packed = 2131362736;
    public static final int parallax = 2131362740;
    public static final int parent = 2131362741;
    public static final int parentPanel = 2131362742;
    public static final int parentRelative = 2131362743;
    public static final int parentView = 2131362745;
    public static final int parent_matrix = 2131362746;
    public static final int password_toggle = 2131362748;
    public static final int path = 2131362749;
    public static final int pathRelative = 2131362750;
    public static final int pauseOptionsLayout = 2131362751;
    public static final int percent = 2131362755;
    public static final int personalizationCard = 2131362763;
    public static final int personalizationResultsView = 2131362764;
    /**
     * personalizationSeekBar and personalizationSeekBar2 (2131362765, 2131362766), and
     * personalizationSwitch and personalizationSwitch2 (2131362767, 2131362768), are four separate
     * ids. The 2 is just part of the name and adds nothing numerically; 2131362766 is simply the
     * next value.
     */
    public static final int personalizationSeekBar = 2131362765;
    public static final int personalizationSeekBar2 = 2131362766;
    public static final int personalizationSwitch = 2131362767;
    public static final int personalizationSwitch2 = 2131362768;
    public static final int pin = 2131362771;
    public static final int playNoiseButton = 2131362774;
    public static final int playNoiseDesc = 2131362775;
    public static final int playToneDesc = 2131362776;
    public static final int playToneSwitch = 2131362777;
    public static final int position = 2131362779;
    public static final int postLayout = 2131362780;
    public static final int practiceAgainOption = 2131362781;
    public static final int presetBtnGroupBackground = 2131362785;
    public static final int presetTextLabelGroup = 2131362786;
    public static final int profileWarnCard = 2131362794;
    public static final int progressIndicatorNext = 2131362796;
    public static final int progressView = 2131362798;
    public static final int progress_circular = 2131362801;
    public static final int progress_horizontal = 2131362803;
    public static final int progressshape = 2131362804;
    /**
     * The ptt names (2131362805 to 2131362810) resemble the mt names above (2131362642 to
     * 2131362650) in shape but not in value. For example, pttAnnotationAboveTv is 163 above
     * mtAnnotationAboveTv, so swapping one for the other compiles and silently yields another id.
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
    public static final int refreshHearingIDSubtitle = 2131362828;
    public static final int refreshYourHearingIdCard = 2131362829;
    public static final int registerLogInBtn = 2131362830;
    public static final int registerSignUpBtn = 2131362831;
    public static final int renewTestBtn = 2131362835;
    public static final int resetPasswordButton = 2131362838;
    public static final int responseButton = 2131362839;
    public static final int restart = 2131362840;
    public static final int restartOption = 2131362841;
    public static final int restartTestButton = 2131362842;
    public static final int resultIssuesCard = 2131362844;
    public static final int resumeOption = 2131362846;
    public static final int reverse = 2131362847;
    public static final int reverseSawtooth = 2131362848;
    public static final int right = 2131362849;
    public static final int rightGuide = 2131362853;
    public static final int right_icon = 2131362877;
    public static final int right_side = 2131362883;
    public static final int right_to_left = 2131362887;
    public static final int rootLayout = 2131362897;
    public static final int rounded = 2131362900;
    public static final int row_index_key = 2131362901;
    public static final int same_level = 2131362912;
    public static final int saveEstimateQuickly = 2131362913;
    public static final int saveHearingIdCard = 2131362914;
    public static final int save_non_transition_alpha = 2131362915;
    public static final int save_overlay_view = 2131362916;
    public static final int sawtooth = 2131362917;
    public static final int scale = 2131362919;
    public static final int scanSteps = 2131362925;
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
    public static final int sectionDivider = 2131362964;
    public static final int select_dialog_listview = 2131362974;
    public static final int selected = 2131362978;
    public static final int setUpEnvironmentImage = 2131362984;
    public static final int setUpEnvironmentStatusText = 2131362985;
    public static final int sharedValueSet = 2131362991;
    public static final int sharedValueUnset = 2131362992;
    public static final int shortcut = 2131362993;
    /**
     * signUpCard through signupPasswordWrapper run unbroken from 2131363007 to 2131363019.
     * signUpCard and signupCardBtn differ in the case of the U and hold 2131363007 and 2131363008,
     * so each needs its exact spelling.
     */
    public static final int signUpCard = 2131363007;
    public static final int signupCardBtn = 2131363008;
    public static final int signupConfirmPassword = 2131363009;
    public static final int signupConfirmPasswordWrapper = 2131363010;
    public static final int signupDetailsNextBtn = 2131363011;
    public static final int signupEmail = 2131363012;
    public static final int signupEmailWrapper = 2131363013;
    public static final int signupFinishBtn = 2131363014;
    public static final int signupName = 2131363015;
    public static final int signupNameWrapper = 2131363016;
    public static final int signupPassword = 2131363017;
    public static final int signupPasswordNextBtn = 2131363018;
    public static final int signupPasswordWrapper = 2131363019;
    public static final int sin = 2131363020;
    public static final int skipBtn = 2131363022;
    public static final int skipOption = 2131363024;
    public static final int skipped = 2131363025;
    public static final int slide = 2131363026;
    public static final int snackbar_action = 2131363033;
    public static final int snackbar_text = 2131363034;
    public static final int software = 2131363037;
    public static final int soundLevelBars = 2131363038;
    public static final int soundPersonalizationCard = 2131363039;
    public static final int soundPersonalizationIv = 2131363040;
    public static final int south = 2131363041;
    public static final int spacer = 2131363045;
    public static final int special_effects_controller_view_tag = 2131363046;
    public static final int spherical_gl_surface_view = 2131363047;
    public static final int spline = 2131363050;
    public static final int split_action_bar = 2131363051;
    public static final int spread = 2131363053;
    public static final int spread_inside = 2131363054;
    public static final int spring = 2131363055;
    public static final int square = 2131363056;
    public static final int src_atop = 2131363057;
    public static final int src_in = 2131363058;
    public static final int src_over = 2131363059;
    public static final int standard = 2131363060;
    public static final int start = 2131363061;
    public static final int startGuide = 2131363063;
    public static final int startGuide2x = 2131363064;
    public static final int startHorizontal = 2131363065;
    public static final int startVertical = 2131363069;
    public static final int staticLayout = 2131363073;
    public static final int staticPostLayout = 2131363074;
    public static final int statusImage = 2131363075;
    public static final int statusImageView = 2131363076;
    public static final int statusTextView = 2131363077;
    public static final int statusView = 2131363078;
    public static final int status_bar_latest_event_content = 2131363079;
    public static final int stop = 2131363080;
    public static final int stretch = 2131363081;
    public static final int submenuarrow = 2131363082;
    public static final int submit_area = 2131363083;
    public static final int subtitle = 2131363084;
    public static final int subtitleLayout = 2131363085;
    public static final int subtitleTextView = 2131363086;
    public static final int subtitleTv = 2131363087;
    public static final int successImage = 2131363088;
    public static final int surface_view = 2131363095;
    public static final int tabMode = 2131363102;
    /**
     * The 13 tag_ constants run unbroken from 2131363108 to 2131363120. The termsOfUse names that
     * follow continue straight on from 2131363121.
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
    /**
     * termsOfUseBodyTextView to termsOfUseLayout (2131363121 to 2131363125) and
     * yourConsentBodyTextView to yourConsentLayout (2131363360 to 2131363364) are two five-name
     * sets with matching suffixes. The suffix alone does not pick an id; only the full name does.
     */
    public static final int termsOfUseBodyTextView = 2131363121;
    public static final int termsOfUseCard = 2131363122;
    public static final int termsOfUseCheckBox = 2131363123;
    public static final int termsOfUseCheckTextView = 2131363124;
    public static final int termsOfUseLayout = 2131363125;
    public static final int testAgainTv = 2131363126;
    public static final int testEarsBtn = 2131363127;
    public static final int testIssuesContentRoot = 2131363128;
    public static final int testTypeRv = 2131363129;
    public static final int text = 2131363135;
    public static final int text2 = 2131363136;
    public static final int textSpacerNoButtons = 2131363139;
    public static final int textSpacerNoTitle = 2131363140;
    public static final int text_input_end_icon = 2131363144;
    public static final int text_input_start_icon = 2131363146;
    public static final int textinput_counter = 2131363148;
    public static final int textinput_error = 2131363149;
    public static final int textinput_helper_text = 2131363150;
    public static final int textinput_placeholder = 2131363151;
    public static final int textinput_prefix_text = 2131363152;
    public static final int textinput_suffix_text = 2131363153;
    public static final int texture_view = 2131363154;
    /**
     * textview3_text has no leading underscore, unlike _textview1_text and _textview2_text at
     * 2131361855 and 2131361857. Its value, 2131363155, sits among the other lower-case names.
     */
    public static final int textview3_text = 2131363155;
    public static final int time = 2131363160;
    /**
     * Seven names start with title and range from 2131363162 to 2131363174. Only some of them are
     * adjacent: titleTextView, titleTv and titleView are 2131363167 to 2131363169, while
     * title_template jumps to 2131363174.
     */
    public static final int title = 2131363162;
    public static final int titleDividerNoCustom = 2131363163;
    public static final int titleStartGuide = 2131363166;
    public static final int titleTextView = 2131363167;
    public static final int titleTv = 2131363168;
    public static final int titleView = 2131363169;
    public static final int title_template = 2131363174;
    public static final int toolbar = 2131363176;
    public static final int toolbarTitle = 2131363177;
    public static final int top = 2131363178;
    public static final int topPanel = 2131363179;
    public static final int top_to_bottom = 2131363181;
    public static final int touch_outside = 2131363182;
    public static final int transition_current_scene = 2131363185;
    public static final int transition_layout_save = 2131363186;
    public static final int transition_position = 2131363187;
    public static final int transition_scene_layoutid_cache = 2131363188;
    public static final int transition_transform = 2131363189;
    public static final int triangle = 2131363190;
    public static final int tryAgainBtn = 2131363191;
    public static final int tvLevel = 2131363193;
    /**
     * txtLabelRecommended opens at 2131363275, 82 above tvLevel at 2131363193, the widest gap
     * between neighbours in this class. Each txtLabel value is 1248 above its btnPreset partner,
     * for example 2131363275 − 2131362027. That offset is a fact of these literals, not a rule the
     * class enforces.
     */
    public static final int txtLabelRecommended = 2131363275;
    public static final int txtLabelRicher = 2131363276;
    public static final int txtLabelSofter = 2131363277;
    public static final int uncalibratedHeadphoneItemView = 2131363283;
    public static final int uncalibratedHeadphoneRB = 2131363284;
    public static final int uncalibratedSkeletonView = 2131363285;
    public static final int unchecked = 2131363286;
    public static final int uniform = 2131363288;
    public static final int unlabeled = 2131363289;
    public static final int up = 2131363291;
    public static final int verifyEmailCard = 2131363312;
    public static final int vertical_only = 2131363315;
    public static final int video_decoder_gl_surface_view = 2131363316;
    public static final int view_offset_helper = 2131363317;
    public static final int view_transition = 2131363319;
    /**
     * The four view_tree_ names run unbroken from 2131363320 to 2131363323, right after
     * view_transition at 2131363319. view_offset_helper, at 2131363317, is set apart from
     * view_transition by the missing 2131363318.
     */
    public static final int view_tree_lifecycle_owner = 2131363320;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363321;
    public static final int view_tree_saved_state_registry_owner = 2131363322;
    public static final int view_tree_view_model_store_owner = 2131363323;
    public static final int visible = 2131363326;
    public static final int visible_removing_fragment_view_tag = 2131363327;
    public static final int volumeAdjustActionButton = 2131363331;
    public static final int volumeAdjustActionFeedback = 2131363332;
    public static final int volumeSeekbar = 2131363333;
    public static final int west = 2131363343;
    public static final int when_playing = 2131363344;
    public static final int withinBounds = 2131363352;
    public static final int wrap = 2131363353;
    public static final int wrap_content = 2131363354;
    public static final int wrap_content_constrained = 2131363355;
    public static final int x_left = 2131363356;
    public static final int x_right = 2131363357;
    /**
     * yearOfBirth here (2131363358) and _yearOfBirth near the top (2131361866) are distinct ids. A
     * view declared with one cannot be found through the other.
     */
    public static final int yearOfBirth = 2131363358;
    public static final int yourAccountCard = 2131363359;
    public static final int yourConsentBodyTextView = 2131363360;
    public static final int yourConsentCard = 2131363361;
    public static final int yourConsentCheckBox = 2131363362;
    public static final int yourConsentCheckTextView = 2131363363;
    public static final int yourConsentLayout = 2131363364;
    public static final int yourHearingIdCard = 2131363365;
    public static final int yourPersonalizationCard = 2131363366;
    public static final int zoom = 2131363368;
    /**
     * The zxing_ constants close the class in an unbroken run from 2131363369 to 2131363381. That
     * last value is the largest in the class and still well inside the positive int range, so no
     * value here is negative or near overflow.
     */
    public static final int zxing_back_button = 2131363369;
    public static final int zxing_barcode_scanner = 2131363370;
    public static final int zxing_barcode_surface = 2131363371;
    public static final int zxing_camera_closed = 2131363372;
    public static final int zxing_camera_error = 2131363373;
    public static final int zxing_decode = 2131363374;
    public static final int zxing_decode_failed = 2131363375;
    public static final int zxing_decode_succeeded = 2131363376;
    public static final int zxing_possible_result_points = 2131363377;
    public static final int zxing_preview_failed = 2131363378;
    public static final int zxing_prewiew_size_ready = 2131363379;
    public static final int zxing_status_view = 2131363380;
    public static final int zxing_viewfinder_view = 2131363381;

    /**
     * This empty private constructor is the only constructor, so no instance of R$id can exist.
     * The fields are always reached statically, and this body never runs.
     */
    private R$id() {
    }
}
