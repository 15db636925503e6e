/*
 * Defines a fixed table of named int constants and nothing else: no methods, no state that
 * changes, and no code in this file that reads or writes the values. Each of the 841 fields is
 * public, static and final with a literal value, so the Java compiler treats each one as a
 * compile-time constant and copies its number into any class that uses it, rather than loading it
 * from this class at run time. The values form one unbroken run from 2131230720 up to 2131231560,
 * rising by exactly one per field in the order the fields are written, so no two fields here share
 * a value. Callers can therefore compare them with ==, use them as map keys, or put any mix of
 * them in one switch without clashes among these fields.
 */
package app.ids;

/**
 * Declared final, so no class can extend it. It declares no constructor, so Java supplies an
 * implicit public no-argument one, but an instance would carry no data because every field is
 * static. Callers reach members as ViewIds.NAME after importing app.ids.ViewIds, or by bare name
 * through a static import.
 */
public final class ViewIds {

    /**
     * Sets the base of the run. Every later field's value is this base plus the number of fields
     * written before it, so the field at position n, counting from zero, holds 2131230720 + n. For
     * example, position 5 is FixedBehind and holds 2131230725.
     */
    public static final int ALT = 2131230720;

    /**
     * Shows the step of the run: base + 1 = 2131230721. Inserting a new field between two existing
     * ones while keeping the run unbroken would raise every later value by one. Classes already
     * compiled against this table keep the old inlined numbers until they are recompiled, so old
     * and rebuilt classes would then disagree.
     */
    public static final int BOTTOM_END = 2131230721;

    /**
     * All values here need a full int to stay distinct. Converted to float, numbers of this size
     * are spaced 128 apart, so ALT, BOTTOM_END and this field (2131230722) all become
     * 2131230720.0f and can no longer be told apart. Widening to long or double keeps every value
     * exact.
     */
    public static final int BOTTOM_START = 2131230722;

    public static final int CTRL = 2131230723;

    public static final int FUNCTION = 2131230724;

    /**
     * Java names are case-sensitive, and mixed-case names such as this one are used exactly as
     * written. A lowercase fixedBehind would be a different, undeclared name and would not
     * compile. This field is base + 5 = 2131230725.
     */
    public static final int FixedBehind = 2131230725;

    public static final int FixedFront = 2131230726;

    public static final int Linpermission = 2131230727;

    public static final int META = 2131230728;

    public static final int MatchLayout = 2131230729;

    public static final int NO_DEBUG = 2131230730;

    public static final int SHIFT = 2131230731;

    public static final int SHOW_ALL = 2131230732;

    public static final int SHOW_PATH = 2131230733;

    public static final int SHOW_PROGRESS = 2131230734;

    public static final int SYM = 2131230735;

    /**
     * This Scale and the lowercase scale further down (2131231297) are separate fields whose
     * values are 561 apart. Typing the wrong case still compiles and quietly yields the other
     * number, so an equality test or switch against the other spelling never matches.
     */
    public static final int Scale = 2131230736;

    public static final int TOP_END = 2131230737;

    public static final int TOP_START = 2131230738;

    /**
     * Names run in character-code order. Every name that starts with an uppercase letter comes
     * first, ending here with Translate at base + 19 = 2131230739. The underscore's code lies
     * between the uppercase and lowercase letters, so _ll_temp comes next, then the lowercase
     * names.
     */
    public static final int Translate = 2131230739;

    /**
     * A leading underscore is legal in a Java identifier. This field is base + 20 = 2131230740 and
     * is the last one before the lowercase names begin with aac at 2131230741.
     */
    public static final int _ll_temp = 2131230740;

    public static final int aac = 2131230741;

    public static final int aacEld = 2131230742;

    public static final int accelerate = 2131230743;

    public static final int accessibility_action_clickable_span = 2131230744;

    /**
     * The numbered names sort as text, not as numbers: _0, _1, then _10 through _19, then _2, and
     * so on. As a result _1 is 2131230746 but _2 is 2131230757, eleven higher. Adding a suffix to
     * this field's value (2131230745) does not reach the matching field: for suffix 2 the sum is
     * 2131230747, which belongs to _10.
     */
    public static final int accessibility_custom_action_0 = 2131230745;

    public static final int accessibility_custom_action_1 = 2131230746;

    public static final int accessibility_custom_action_10 = 2131230747;

    public static final int accessibility_custom_action_11 = 2131230748;

    public static final int accessibility_custom_action_12 = 2131230749;

    public static final int accessibility_custom_action_13 = 2131230750;

    public static final int accessibility_custom_action_14 = 2131230751;

    public static final int accessibility_custom_action_15 = 2131230752;

    public static final int accessibility_custom_action_16 = 2131230753;

    public static final int accessibility_custom_action_17 = 2131230754;

    public static final int accessibility_custom_action_18 = 2131230755;

    public static final int accessibility_custom_action_19 = 2131230756;

    /**
     * _2 lands at 2131230757 because the ten fields _10 through _19 (2131230747 to 2131230756)
     * come before it in text order. Code that needs the field for a given suffix has to name each
     * field rather than compute its value.
     */
    public static final int accessibility_custom_action_2 = 2131230757;

    public static final int accessibility_custom_action_20 = 2131230758;

    public static final int accessibility_custom_action_21 = 2131230759;

    public static final int accessibility_custom_action_22 = 2131230760;

    public static final int accessibility_custom_action_23 = 2131230761;

    public static final int accessibility_custom_action_24 = 2131230762;

    public static final int accessibility_custom_action_25 = 2131230763;

    public static final int accessibility_custom_action_26 = 2131230764;

    public static final int accessibility_custom_action_27 = 2131230765;

    public static final int accessibility_custom_action_28 = 2131230766;

    public static final int accessibility_custom_action_29 = 2131230767;

    public static final int accessibility_custom_action_3 = 2131230768;

    /**
     * _30 and _31 sit between _3 and _4 for the same text-order reason. That gives _3 =
     * 2131230768, _30 = 2131230769, _31 = 2131230770 and _4 = 2131230771.
     */
    public static final int accessibility_custom_action_30 = 2131230769;

    public static final int accessibility_custom_action_31 = 2131230770;

    public static final int accessibility_custom_action_4 = 2131230771;

    public static final int accessibility_custom_action_5 = 2131230772;

    public static final int accessibility_custom_action_6 = 2131230773;

    public static final int accessibility_custom_action_7 = 2131230774;

    public static final int accessibility_custom_action_8 = 2131230775;

    /**
     * The numbered group ends here. Its 32 fields, _0 through _31, fill exactly the 32 values
     * 2131230745 to 2131230776, one value per suffix, but not in suffix order.
     */
    public static final int accessibility_custom_action_9 = 2131230776;

    /**
     * Camel-case names such as actionDown and actionUp sort before action_bar because the
     * uppercase letters D and U have lower codes than the underscore. That places actionDown at
     * 2131230777, ahead of the action_ block that starts at 2131230780.
     */
    public static final int actionDown = 2131230777;

    public static final int actionDownUp = 2131230778;

    public static final int actionUp = 2131230779;

    public static final int action_bar = 2131230780;

    public static final int action_bar_activity_content = 2131230781;

    public static final int action_bar_container = 2131230782;

    public static final int action_bar_root = 2131230783;

    public static final int action_bar_spinner = 2131230784;

    public static final int action_bar_subtitle = 2131230785;

    public static final int action_bar_title = 2131230786;

    public static final int action_container = 2131230787;

    public static final int action_context_bar = 2131230788;

    public static final int action_divider = 2131230789;

    public static final int action_image = 2131230790;

    public static final int action_menu_divider = 2131230791;

    public static final int action_menu_presenter = 2131230792;

    public static final int action_mode_bar = 2131230793;

    public static final int action_mode_bar_stub = 2131230794;

    public static final int action_mode_close_button = 2131230795;

    public static final int action_text = 2131230796;

    /**
     * actions comes after every action_ name because lowercase s has a higher code than the
     * underscore. Its value is base + 77 = 2131230797.
     */
    public static final int actions = 2131230797;

    public static final int activity_chooser_view_content = 2131230798;

    public static final int add = 2131230799;

    public static final int adjust_photo_view = 2131230800;

    public static final int alertTitle = 2131230801;

    public static final int aligned = 2131230802;

    public static final int all = 2131230803;

    public static final int allStates = 2131230804;

    public static final int always = 2131230805;

    public static final int anim_view = 2131230806;

    public static final int animateToEnd = 2131230807;

    public static final int animateToStart = 2131230808;

    public static final int antiClockwise = 2131230809;

    public static final int anticipate = 2131230810;

    public static final int arc = 2131230811;

    public static final int asConfigured = 2131230812;

    public static final int async = 2131230813;

    public static final int attachPopupContainer = 2131230814;

    public static final int auto = 2131230815;

    public static final int autoComplete = 2131230816;

    public static final int autoCompleteToEnd = 2131230817;

    public static final int autoCompleteToStart = 2131230818;

    public static final int autoFocus = 2131230819;

    /**
     * This is the checkpoint at position 100: base + 100 = 2131230820. Any field's position is its
     * value minus 2131230720, so a number seen at run time can be matched to its name by that
     * subtraction.
     */
    public static final int automatic = 2131230820;

    public static final int back = 2131230821;

    public static final int banner = 2131230822;

    public static final int barrier = 2131230823;

    public static final int baseline = 2131230824;

    public static final int beginOnFirstDraw = 2131230825;

    public static final int beginning = 2131230826;

    public static final int bestChoice = 2131230827;

    public static final int beta_title = 2131230828;

    public static final int beta_upgrade_info = 2131230829;

    public static final int block_view = 2131230830;

    public static final int blocking = 2131230831;

    public static final int bottom = 2131230832;

    public static final int bottomPopupContainer = 2131230833;

    public static final int bottom_navigation_view = 2131230834;

    public static final int bounce = 2131230835;

    public static final int bounceBoth = 2131230836;

    public static final int bounceEnd = 2131230837;

    public static final int bounceStart = 2131230838;

    /**
     * The eleven bt_ fields run from 2131230839 here to 2131230849 at bt_take_photo. Because the
     * names share a prefix they sit together, so a range test such as value >= 2131230839 && value
     * <= 2131230849 covers exactly them. It only keeps working while no field is added to or
     * removed from the table.
     */
    public static final int bt_backup = 2131230839;

    public static final int bt_confirm = 2131230840;

    public static final int bt_confirm_pay = 2131230841;

    public static final int bt_feedback = 2131230842;

    public static final int bt_left = 2131230843;

    public static final int bt_pay = 2131230844;

    public static final int bt_preview = 2131230845;

    public static final int bt_right = 2131230846;

    public static final int bt_save = 2131230847;

    public static final int bt_search = 2131230848;

    public static final int bt_take_photo = 2131230849;

    public static final int bubbleContainer = 2131230850;

    public static final int butt = 2131230851;

    public static final int button = 2131230852;

    public static final int buttonPanel = 2131230853;

    public static final int cache_measures = 2131230854;

    /**
     * camera1 = 2131230855 and camera2 = 2131230856 happen to differ by one, like their suffixes,
     * only because no other name sorts between them. This is a result of the ordering and not a
     * rule the table keeps.
     */
    public static final int camera1 = 2131230855;

    public static final int camera2 = 2131230856;

    public static final int camera_view = 2131230857;

    public static final int cancel_button = 2131230858;

    public static final int carryVelocity = 2131230859;

    public static final int cb_ali_pay = 2131230860;

    public static final int cb_wx_pay = 2131230861;

    public static final int center = 2131230862;

    public static final int centerPopupContainer = 2131230863;

    public static final int center_horizontal = 2131230864;

    public static final int center_vertical = 2131230865;

    public static final int chain = 2131230866;

    public static final int chains = 2131230867;

    public static final int check_view = 2131230868;

    public static final int checkbox = 2131230869;

    public static final int checked = 2131230870;

    /**
     * A name that is a prefix of a longer one sorts first. That gives chip = 2131230871, then
     * chip1, chip2 and chip3 = 2131230872 to 2131230874, then chip_group = 2131230875, since the
     * digits have lower codes than the underscore.
     */
    public static final int chip = 2131230871;

    public static final int chip1 = 2131230872;

    public static final int chip2 = 2131230873;

    public static final int chip3 = 2131230874;

    public static final int chip_group = 2131230875;

    public static final int chronometer = 2131230876;

    public static final int circle_center = 2131230877;

    public static final int clear_text = 2131230878;

    public static final int clip_horizontal = 2131230879;

    public static final int clip_vertical = 2131230880;

    public static final int clockwise = 2131230881;

    public static final int closest = 2131230882;

    public static final int cloudy = 2131230883;

    public static final int collapseActionView = 2131230884;

    public static final int confirm_button = 2131230885;

    public static final int constraint = 2131230886;

    public static final int container = 2131230887;

    public static final int content = 2131230888;

    public static final int contentPanel = 2131230889;

    public static final int contiguous = 2131230890;

    public static final int continuousVelocity = 2131230891;

    public static final int controls_shadow = 2131230892;

    public static final int controls_wrapper = 2131230893;

    public static final int coordinator = 2131230894;

    public static final int cos = 2131230895;

    public static final int counterclockwise = 2131230896;

    public static final int crop_view = 2131230897;

    public static final int cubic = 2131230898;

    public static final int currentState = 2131230899;

    public static final int custom = 2131230900;

    public static final int customPanel = 2131230901;

    public static final int cut = 2131230902;

    public static final int date_picker_actions = 2131230903;

    public static final int daylight = 2131230904;

    public static final int decelerate = 2131230905;

    public static final int decelerateAndComplete = 2131230906;

    public static final int decor_content_parent = 2131230907;

    public static final int default_activity_button = 2131230908;

    public static final int deltaRelative = 2131230909;

    public static final int dependency_ordering = 2131230910;

    public static final int desc = 2131230911;

    public static final int design_bottom_sheet = 2131230912;

    public static final int design_menu_item_action_area = 2131230913;

    public static final int design_menu_item_action_area_stub = 2131230914;

    public static final int design_menu_item_text = 2131230915;

    public static final int design_navigation_view = 2131230916;

    public static final int deviceDefault = 2131230917;

    public static final int dialog_button = 2131230918;

    public static final int dialog_tv_spec_name = 2131230919;

    /**
     * This is the checkpoint at position 200: base + 200 = 2131230920. Checked against the formula
     * in both directions, position = value − 2131230720 = 200 and value = 2131230720 + 200.
     */
    public static final int dimensions = 2131230920;

    public static final int direct = 2131230921;

    public static final int disableHome = 2131230922;

    public static final int disableIntraAutoTransition = 2131230923;

    public static final int disablePostScroll = 2131230924;

    public static final int disableScroll = 2131230925;

    public static final int disjoint = 2131230926;

    public static final int dng = 2131230927;

    public static final int dragAnticlockwise = 2131230928;

    public static final int dragClockwise = 2131230929;

    public static final int dragDown = 2131230930;

    public static final int dragEnd = 2131230931;

    public static final int dragLeft = 2131230932;

    public static final int dragRight = 2131230933;

    public static final int dragStart = 2131230934;

    public static final int dragUp = 2131230935;

    public static final int draw3x3 = 2131230936;

    public static final int draw4x4 = 2131230937;

    public static final int drawPhi = 2131230938;

    public static final int drawerContentContainer = 2131230939;

    public static final int drawerLayout = 2131230940;

    public static final int dropdown_menu = 2131230941;

    public static final int easeIn = 2131230942;

    public static final int easeInOut = 2131230943;

    public static final int easeOut = 2131230944;

    public static final int east = 2131230945;

    public static final int edit_query = 2131230946;

    public static final int elastic = 2131230947;

    public static final int end = 2131230948;

    public static final int endToStart = 2131230949;

    public static final int enterAlways = 2131230950;

    public static final int enterAlwaysCollapsed = 2131230951;

    /**
     * The nine et_ fields fill 2131230952 to 2131230960, ending at et_theme, with no other name
     * between them.
     */
    public static final int et_contact = 2131230952;

    public static final int et_describe = 2131230953;

    public static final int et_input = 2131230954;

    public static final int et_mail = 2131230955;

    public static final int et_note = 2131230956;

    public static final int et_promotion_code = 2131230957;

    public static final int et_rename = 2131230958;

    public static final int et_search_input = 2131230959;

    public static final int et_theme = 2131230960;

    public static final int exitUntilCollapsed = 2131230961;

    public static final int expand_activities_button = 2131230962;

    public static final int expanded_menu = 2131230963;

    public static final int exposureCorrection = 2131230964;

    public static final int fade = 2131230965;

    public static final int fill = 2131230966;

    public static final int fill_horizontal = 2131230967;

    public static final int fill_vertical = 2131230968;

    public static final int filled = 2131230969;

    public static final int filterControl1 = 2131230970;

    public static final int filterControl2 = 2131230971;

    public static final int fitToContents = 2131230972;

    public static final int fixed = 2131230973;

    public static final int flip = 2131230974;

    public static final int floating = 2131230975;

    public static final int flow = 2131230976;

    public static final int fluorescent = 2131230977;

    public static final int focusMarkerContainer = 2131230978;

    public static final int focusMarkerFill = 2131230979;

    public static final int forever = 2131230980;

    public static final int fragment_container = 2131230981;

    public static final int fragment_container_view_tag = 2131230982;

    public static final int front = 2131230983;

    public static final int frost = 2131230984;

    public static final int fullPopupContainer = 2131230985;

    public static final int ghost_view = 2131230986;

    public static final int ghost_view_holder = 2131230987;

    /**
     * glSurface (2131230988) and gl_surface_view (2131230989) are two fields with different
     * spellings and adjacent values. glSurface comes first because uppercase S has a lower code
     * than the underscore.
     */
    public static final int glSurface = 2131230988;

    public static final int gl_surface_view = 2131230989;

    public static final int glide_custom_view_target_tag = 2131230990;

    public static final int gone = 2131230991;

    public static final int graph = 2131230992;

    public static final int graph_wrap = 2131230993;

    public static final int group_divider = 2131230994;

    public static final int grouping = 2131230995;

    public static final int groups = 2131230996;

    public static final int guideline = 2131230997;

    /**
     * h263 and h264 hold 2131230998 and 2131230999. Their suffixes are unrelated to their values,
     * which come only from their position in the sorted list.
     */
    public static final int h263 = 2131230998;

    public static final int h264 = 2131230999;

    /**
     * This field is where the last four digits roll over: 2131230999 + 1 = 2131231000. The reverse
     * lookup still holds: 2131231000 − 2131230720 = 280, and hardware is the field at position
     * 280.
     */
    public static final int hardware = 2131231000;

    public static final int heAac = 2131231001;

    public static final int header_title = 2131231002;

    public static final int hideable = 2131231003;

    public static final int hint = 2131231004;

    public static final int home = 2131231005;

    public static final int homeAsUp = 2131231006;

    public static final int honorRequest = 2131231007;

    public static final int horizontal = 2131231008;

    public static final int horizontal_only = 2131231009;

    public static final int icon = 2131231010;

    public static final int icon_group = 2131231011;

    public static final int ifRoom = 2131231012;

    public static final int ignore = 2131231013;

    public static final int ignoreRequest = 2131231014;

    public static final int image = 2131231015;

    public static final int image_view_crop = 2131231016;

    public static final int image_view_logo = 2131231017;

    public static final int image_view_state_aspect_ratio = 2131231018;

    public static final int image_view_state_rotate = 2131231019;

    /**
     * This is the checkpoint at position 300: base + 300 = 2131231020. A field declared here in
     * the middle of the table has a value computed the same way as the ones at either end.
     */
    public static final int image_view_state_scale = 2131231020;

    public static final int immediateStop = 2131231021;

    public static final int immersion_fits_layout_overlap = 2131231022;

    public static final int immersion_navigation_bar_view = 2131231023;

    public static final int immersion_status_bar_view = 2131231024;

    public static final int incandescent = 2131231025;

    public static final int included = 2131231026;

    public static final int info = 2131231027;

    public static final int inner = 2131231028;

    public static final int invisible = 2131231029;

    public static final int inward = 2131231030;

    public static final int italic = 2131231031;

    public static final int item_touch_helper_previous_elevation = 2131231032;

    /**
     * The 52 iv_ fields run from 2131231033 here to 2131231084 at iv_tips. A name sorted into this
     * prefix would sit inside that span and shift every later value by one.
     */
    public static final int iv_album = 2131231033;

    public static final int iv_album_cover = 2131231034;

    public static final int iv_all_color_selected_label = 2131231035;

    public static final int iv_auto_beauty = 2131231036;

    public static final int iv_back = 2131231037;

    public static final int iv_beauty = 2131231038;

    public static final int iv_camera_guide = 2131231039;

    public static final int iv_camera_guide_tips = 2131231040;

    public static final int iv_cancel = 2131231041;

    public static final int iv_change_background = 2131231042;

    public static final int iv_change_clothes = 2131231043;

    public static final int iv_choose_spec = 2131231044;

    public static final int iv_close = 2131231045;

    public static final int iv_clothes = 2131231046;

    public static final int iv_clothes_selected_label = 2131231047;

    public static final int iv_confirm = 2131231048;

    public static final int iv_contrast = 2131231049;

    public static final int iv_crop = 2131231050;

    public static final int iv_delay_take = 2131231051;

    public static final int iv_delete_history = 2131231052;

    public static final int iv_ele_order = 2131231053;

    public static final int iv_empty = 2131231054;

    public static final int iv_error_meg = 2131231055;

    public static final int iv_expansion = 2131231056;

    public static final int iv_extract_code = 2131231057;

    public static final int iv_feedback = 2131231058;

    public static final int iv_icon = 2131231059;

    public static final int iv_image = 2131231060;

    public static final int iv_more = 2131231061;

    public static final int iv_no_beauty = 2131231062;

    public static final int iv_no_spec = 2131231063;

    public static final int iv_one_color_selected_label = 2131231064;

    public static final int iv_online_service = 2131231065;

    public static final int iv_order_state = 2131231066;

    public static final int iv_phone_service = 2131231067;

    public static final int iv_photo = 2131231068;

    public static final int iv_print_order = 2131231069;

    public static final int iv_print_photo = 2131231070;

    public static final int iv_print_photo_btn = 2131231071;

    public static final int iv_remove = 2131231072;

    public static final int iv_save = 2131231073;

    public static final int iv_save_photo = 2131231074;

    public static final int iv_save_photo_btn = 2131231075;

    public static final int iv_search = 2131231076;

    public static final int iv_selected = 2131231077;

    public static final int iv_selector = 2131231078;

    public static final int iv_send_email = 2131231079;

    public static final int iv_setting = 2131231080;

    public static final int iv_state = 2131231081;

    public static final int iv_switch_camera = 2131231082;

    public static final int iv_take_photo = 2131231083;

    public static final int iv_tips = 2131231084;

    public static final int jpeg = 2131231085;

    public static final int jumpToEnd = 2131231086;

    public static final int jumpToStart = 2131231087;

    public static final int labeled = 2131231088;

    /**
     * layout (2131231089) sorts before all layout_ names because it is a prefix of each of them.
     * The 33 layout_ fields follow, from layout_album at 2131231090 to layout_wx_pay at
     * 2131231122.
     */
    public static final int layout = 2131231089;

    public static final int layout_album = 2131231090;

    public static final int layout_ali_pay = 2131231091;

    public static final int layout_all_color_service = 2131231092;

    public static final int layout_app_info = 2131231093;

    public static final int layout_aspect_ratio = 2131231094;

    public static final int layout_beauty_progress_2 = 2131231095;

    public static final int layout_body = 2131231096;

    public static final int layout_bottom = 2131231097;

    public static final int layout_clothes_service = 2131231098;

    public static final int layout_color = 2131231099;

    public static final int layout_copy_user_id = 2131231100;

    public static final int layout_delete_account = 2131231101;

    public static final int layout_expansion = 2131231102;

    public static final int layout_extract_code = 2131231103;

    public static final int layout_hot_spec = 2131231104;

    public static final int layout_one_color = 2131231105;

    public static final int layout_pay = 2131231106;

    public static final int layout_pay_price = 2131231107;

    public static final int layout_promotion = 2131231108;

    public static final int layout_promotion_price = 2131231109;

    public static final int layout_recommend = 2131231110;

    public static final int layout_rotate_wheel = 2131231111;

    public static final int layout_scale_wheel = 2131231112;

    public static final int layout_search = 2131231113;

    public static final int layout_search_empty = 2131231114;

    public static final int layout_search_history = 2131231115;

    public static final int layout_send_mail = 2131231116;

    public static final int layout_service = 2131231117;

    public static final int layout_spec = 2131231118;

    public static final int layout_spec_info = 2131231119;

    /**
     * This is the checkpoint at position 400: base + 400 = 2131231120. It is also a little less
     * than half of the 840-value span from the first field to the last.
     */
    public static final int layout_spec_name = 2131231120;

    public static final int layout_tags = 2131231121;

    public static final int layout_wx_pay = 2131231122;

    public static final int left = 2131231123;

    public static final int leftToRight = 2131231124;

    public static final int legacy = 2131231125;

    public static final int line = 2131231126;

    /**
     * line1 = 2131231127 and line3 = 2131231128 have adjacent values, because no name sorts
     * between them. A suffix number gives no guide to the value.
     */
    public static final int line1 = 2131231127;

    public static final int line3 = 2131231128;

    public static final int linear = 2131231129;

    public static final int listMode = 2131231130;

    public static final int list_item = 2131231131;

    public static final int ll_other = 2131231132;

    public static final int ll_person = 2131231133;

    public static final int loadview = 2131231134;

    public static final int logo = 2131231135;

    public static final int lottie_layer_name = 2131231136;

    public static final int m_back_line = 2131231137;

    public static final int m_bottom_bar = 2131231138;

    public static final int m_root_view = 2131231139;

    public static final int m_tool_bar = 2131231140;

    public static final int m_tool_bar_bottom_line = 2131231141;

    public static final int m_top_bar = 2131231142;

    public static final int masked = 2131231143;

    public static final int match_constraint = 2131231144;

    public static final int match_parent = 2131231145;

    /**
     * The 19 material_ fields fill 2131231146 to 2131231164. Their values stay together only
     * because no name of another prefix sorts among them.
     */
    public static final int material_clock_display = 2131231146;

    public static final int material_clock_face = 2131231147;

    public static final int material_clock_hand = 2131231148;

    public static final int material_clock_period_am_button = 2131231149;

    public static final int material_clock_period_pm_button = 2131231150;

    public static final int material_clock_period_toggle = 2131231151;

    public static final int material_hour_text_input = 2131231152;

    public static final int material_hour_tv = 2131231153;

    public static final int material_label = 2131231154;

    public static final int material_minute_text_input = 2131231155;

    public static final int material_minute_tv = 2131231156;

    public static final int material_textinput_timepicker = 2131231157;

    public static final int material_timepicker_cancel_button = 2131231158;

    public static final int material_timepicker_container = 2131231159;

    public static final int material_timepicker_edit_text = 2131231160;

    public static final int material_timepicker_mode_button = 2131231161;

    public static final int material_timepicker_ok_button = 2131231162;

    public static final int material_timepicker_view = 2131231163;

    public static final int material_value_index = 2131231164;

    public static final int menu_crop = 2131231165;

    public static final int menu_loader = 2131231166;

    public static final int message = 2131231167;

    public static final int messageText = 2131231168;

    public static final int middle = 2131231169;

    public static final int mini = 2131231170;

    public static final int mono = 2131231171;

    public static final int month_grid = 2131231172;

    public static final int month_navigation_bar = 2131231173;

    public static final int month_navigation_fragment_toggle = 2131231174;

    public static final int month_navigation_next = 2131231175;

    public static final int month_navigation_previous = 2131231176;

    public static final int month_title = 2131231177;

    public static final int motion_base = 2131231178;

    /**
     * The 23 mtrl_ fields fill 2131231179 to 2131231201. This shows that a shared prefix gives one
     * unbroken block of values in this table.
     */
    public static final int mtrl_anchor_parent = 2131231179;

    public static final int mtrl_calendar_day_selector_frame = 2131231180;

    public static final int mtrl_calendar_days_of_week = 2131231181;

    public static final int mtrl_calendar_frame = 2131231182;

    public static final int mtrl_calendar_main_pane = 2131231183;

    public static final int mtrl_calendar_months = 2131231184;

    public static final int mtrl_calendar_selection_frame = 2131231185;

    public static final int mtrl_calendar_text_input_frame = 2131231186;

    public static final int mtrl_calendar_year_selector_frame = 2131231187;

    public static final int mtrl_card_checked_layer_id = 2131231188;

    public static final int mtrl_child_content_container = 2131231189;

    public static final int mtrl_internal_children_alpha_tag = 2131231190;

    public static final int mtrl_motion_snapshot_view = 2131231191;

    public static final int mtrl_picker_fullscreen = 2131231192;

    public static final int mtrl_picker_header = 2131231193;

    public static final int mtrl_picker_header_selection_text = 2131231194;

    public static final int mtrl_picker_header_title_and_selection = 2131231195;

    public static final int mtrl_picker_header_toggle = 2131231196;

    public static final int mtrl_picker_text_input_date = 2131231197;

    public static final int mtrl_picker_text_input_range_end = 2131231198;

    public static final int mtrl_picker_text_input_range_start = 2131231199;

    public static final int mtrl_picker_title_text = 2131231200;

    public static final int mtrl_view_tag_bottom_padding = 2131231201;

    public static final int multiply = 2131231202;

    public static final int name = 2131231203;

    public static final int navigation_bar_item_icon_view = 2131231204;

    public static final int navigation_bar_item_labels_group = 2131231205;

    public static final int navigation_bar_item_large_label_view = 2131231206;

    public static final int navigation_bar_item_small_label_view = 2131231207;

    public static final int navigation_header_container = 2131231208;

    public static final int navigation_home = 2131231209;

    public static final int navigation_order = 2131231210;

    public static final int navigation_service = 2131231211;

    public static final int negativeBtn = 2131231212;

    public static final int negativeLayout = 2131231213;

    public static final int never = 2131231214;

    public static final int neverCompleteToEnd = 2131231215;

    public static final int neverCompleteToStart = 2131231216;

    public static final int noScroll = 2131231217;

    public static final int noState = 2131231218;

    public static final int none = 2131231219;

    /**
     * This is the checkpoint at position 500: base + 500 = 2131231220. All 841 fields lie between
     * 2131230720 and 2131231560, so any value outside that range belongs to none of them.
     */
    public static final int normal = 2131231220;

    public static final int north = 2131231221;

    public static final int notification_background = 2131231222;

    public static final int notification_main_column = 2131231223;

    public static final int notification_main_column_container = 2131231224;

    /**
     * off = 2131231225 and on = 2131231226 are distinct constants, so both can be case labels in
     * one switch. Two labels with equal values in one switch would be a compile error, and the
     * unbroken run here rules that out among these fields.
     */
    public static final int off = 2131231225;

    public static final int on = 2131231226;

    public static final int outer = 2131231227;

    public static final int outline = 2131231228;

    public static final int outward = 2131231229;

    public static final int overshoot = 2131231230;

    public static final int packed = 2131231231;

    public static final int pager = 2131231232;

    public static final int parallax = 2131231233;

    public static final int parent = 2131231234;

    public static final int parentPanel = 2131231235;

    public static final int parentRelative = 2131231236;

    public static final int parent_matrix = 2131231237;

    public static final int password_toggle = 2131231238;

    public static final int path = 2131231239;

    public static final int pathRelative = 2131231240;

    public static final int peekHeight = 2131231241;

    public static final int percent = 2131231242;

    public static final int permissionIcon = 2131231243;

    public static final int permissionOpen = 2131231244;

    public static final int permissionText = 2131231245;

    public static final int permissionsLayout = 2131231246;

    public static final int photoViewContainer = 2131231247;

    public static final int photo_view = 2131231248;

    public static final int picture = 2131231249;

    public static final int pin = 2131231250;

    public static final int placeholderView = 2131231251;

    public static final int position = 2131231252;

    public static final int positionPopupContainer = 2131231253;

    public static final int positiveBtn = 2131231254;

    public static final int positiveLayout = 2131231255;

    public static final int postLayout = 2131231256;

    /**
     * progressBar (2131231257), progress_bar (2131231258), progress_circular and
     * progress_horizontal (2131231259 and 2131231260) are four separate fields. Names that differ
     * only in case style or underscores compile equally well, so choosing the wrong one gives a
     * neighbouring number without any error.
     */
    public static final int progressBar = 2131231257;

    public static final int progress_bar = 2131231258;

    public static final int progress_circular = 2131231259;

    public static final int progress_horizontal = 2131231260;

    public static final int radial = 2131231261;

    public static final int radio = 2131231262;

    public static final int ratio = 2131231263;

    public static final int rectangles = 2131231264;

    public static final int recyclerView = 2131231265;

    public static final int restart = 2131231266;

    public static final int reverse = 2131231267;

    public static final int reverseSawtooth = 2131231268;

    public static final int right = 2131231269;

    public static final int rightToLeft = 2131231270;

    public static final int right_icon = 2131231271;

    public static final int right_side = 2131231272;

    public static final int rigid = 2131231273;

    public static final int root_view_album_items = 2131231274;

    public static final int rotate_scroll_wheel = 2131231275;

    public static final int round = 2131231276;

    public static final int round_color_view = 2131231277;

    public static final int rounded = 2131231278;

    public static final int row_index_key = 2131231279;

    /**
     * The 13 rv_ fields fill 2131231280 to 2131231292. A single range check on those bounds
     * matches exactly this prefix within the table.
     */
    public static final int rv_album_items = 2131231280;

    public static final int rv_background_color = 2131231281;

    public static final int rv_banner_indicator = 2131231282;

    public static final int rv_beauty_item = 2131231283;

    public static final int rv_check_item = 2131231284;

    public static final int rv_clothes = 2131231285;

    public static final int rv_clothes_group = 2131231286;

    public static final int rv_hot_spec = 2131231287;

    public static final int rv_order = 2131231288;

    public static final int rv_photo = 2131231289;

    public static final int rv_photos = 2131231290;

    public static final int rv_question = 2131231291;

    public static final int rv_spec = 2131231292;

    public static final int sample_text = 2131231293;

    public static final int save_non_transition_alpha = 2131231294;

    public static final int save_overlay_view = 2131231295;

    public static final int sawtooth = 2131231296;

    public static final int scale = 2131231297;

    public static final int scale_scroll_wheel = 2131231298;

    public static final int screen = 2131231299;

    public static final int scroll = 2131231300;

    public static final int scrollIndicatorDown = 2131231301;

    public static final int scrollIndicatorUp = 2131231302;

    public static final int scrollView = 2131231303;

    public static final int scrollable = 2131231304;

    public static final int search_badge = 2131231305;

    public static final int search_bar = 2131231306;

    public static final int search_button = 2131231307;

    public static final int search_close_btn = 2131231308;

    public static final int search_edit_frame = 2131231309;

    public static final int search_go_btn = 2131231310;

    public static final int search_mag_icon = 2131231311;

    public static final int search_plate = 2131231312;

    public static final int search_src_text = 2131231313;

    public static final int search_voice_btn = 2131231314;

    /**
     * seek_bar_1 = 2131231315 and seek_bar_2 = 2131231316 are adjacent. Their values come from the
     * sorted position alone, so adding a field that sorts between them would separate them.
     */
    public static final int seek_bar_1 = 2131231315;

    public static final int seek_bar_2 = 2131231316;

    public static final int select_dialog_listview = 2131231317;

    public static final int selected = 2131231318;

    public static final int selection_type = 2131231319;

    /**
     * This is the checkpoint at position 600: base + 600 = 2131231320. The field named
     * sharedValueSet holds it, and sharedValueUnset follows at 2131231321.
     */
    public static final int sharedValueSet = 2131231320;

    public static final int sharedValueUnset = 2131231321;

    public static final int shortcut = 2131231322;

    public static final int showCustom = 2131231323;

    public static final int showHome = 2131231324;

    public static final int showTitle = 2131231325;

    public static final int sin = 2131231326;

    public static final int skipCollapsed = 2131231327;

    public static final int skipped = 2131231328;

    public static final int slide = 2131231329;

    public static final int snackbar_action = 2131231330;

    public static final int snackbar_text = 2131231331;

    public static final int snap = 2131231332;

    public static final int snapMargins = 2131231333;

    public static final int software = 2131231334;

    public static final int solid = 2131231335;

    public static final int solid_line = 2131231336;

    public static final int south = 2131231337;

    public static final int spacer = 2131231338;

    public static final int special_effects_controller_view_tag = 2131231339;

    public static final int spline = 2131231340;

    public static final int split_action_bar = 2131231341;

    public static final int spread = 2131231342;

    public static final int spread_inside = 2131231343;

    public static final int spring = 2131231344;

    public static final int square = 2131231345;

    public static final int src_atop = 2131231346;

    public static final int src_in = 2131231347;

    public static final int src_over = 2131231348;

    /**
     * The six srl_ fields fill 2131231349 to 2131231354, ending with srl_tag, and form one block
     * like the other prefixes.
     */
    public static final int srl_classics_arrow = 2131231349;

    public static final int srl_classics_center = 2131231350;

    public static final int srl_classics_progress = 2131231351;

    public static final int srl_classics_title = 2131231352;

    public static final int srl_classics_update = 2131231353;

    public static final int srl_tag = 2131231354;

    public static final int standard = 2131231355;

    public static final int start = 2131231356;

    public static final int startHorizontal = 2131231357;

    public static final int startToEnd = 2131231358;

    public static final int startVertical = 2131231359;

    public static final int state_aspect_ratio = 2131231360;

    public static final int state_rotate = 2131231361;

    public static final int state_scale = 2131231362;

    public static final int staticLayout = 2131231363;

    public static final int staticPostLayout = 2131231364;

    public static final int stereo = 2131231365;

    /**
     * A cast to short or char keeps only the low 16 bits of a value, so the stored number no
     * longer equals the field's value. The whole table spans just 840, which is less than 65536,
     * so the truncated numbers of these fields still differ from one another.
     */
    public static final int stop = 2131231366;

    public static final int stretch = 2131231367;

    public static final int submenuarrow = 2131231368;

    public static final int submit_area = 2131231369;

    public static final int supportScrollUp = 2131231370;

    public static final int surface = 2131231371;

    public static final int surface_view = 2131231372;

    public static final int surface_view_root = 2131231373;

    public static final int sweep = 2131231374;

    public static final int tabMode = 2131231375;

    public static final int tab_layout = 2131231376;

    /**
     * The 13 tag_ fields fill 2131231377 to 2131231389. Being compile-time constants, they can
     * serve directly as case labels or as keys to any API that takes an int.
     */
    public static final int tag_accessibility_actions = 2131231377;

    public static final int tag_accessibility_clickable_spans = 2131231378;

    public static final int tag_accessibility_heading = 2131231379;

    public static final int tag_accessibility_pane_title = 2131231380;

    public static final int tag_on_apply_window_listener = 2131231381;

    public static final int tag_on_receive_content_listener = 2131231382;

    public static final int tag_on_receive_content_mime_types = 2131231383;

    public static final int tag_screen_reader_focusable = 2131231384;

    public static final int tag_state_description = 2131231385;

    public static final int tag_transition_group = 2131231386;

    public static final int tag_unhandled_key_event_manager = 2131231387;

    public static final int tag_unhandled_key_listeners = 2131231388;

    public static final int tag_window_insets_animation_callback = 2131231389;

    public static final int takePicture = 2131231390;

    public static final int takePictureSnapshot = 2131231391;

    public static final int test_checkbox_android_button_tint = 2131231392;

    public static final int test_checkbox_app_button_tint = 2131231393;

    public static final int test_radiobutton_android_button_tint = 2131231394;

    public static final int test_radiobutton_app_button_tint = 2131231395;

    /**
     * text = 2131231396 and text2 = 2131231397. The shorter name comes first because it is a
     * prefix of the longer one; that is the same rule that orders chip and chip1.
     */
    public static final int text = 2131231396;

    public static final int text2 = 2131231397;

    public static final int textEnd = 2131231398;

    public static final int textSpacerNoButtons = 2131231399;

    public static final int textSpacerNoTitle = 2131231400;

    public static final int textStart = 2131231401;

    public static final int textTop = 2131231402;

    public static final int textView = 2131231403;

    public static final int text_input_end_icon = 2131231404;

    public static final int text_input_error_icon = 2131231405;

    public static final int text_input_start_icon = 2131231406;

    public static final int text_view_crop = 2131231407;

    public static final int text_view_rotate = 2131231408;

    public static final int text_view_scale = 2131231409;

    public static final int textinput_counter = 2131231410;

    public static final int textinput_error = 2131231411;

    public static final int textinput_helper_text = 2131231412;

    public static final int textinput_placeholder = 2131231413;

    public static final int textinput_prefix_text = 2131231414;

    public static final int textinput_suffix_text = 2131231415;

    public static final int texture = 2131231416;

    public static final int texture_view = 2131231417;

    public static final int time = 2131231418;

    public static final int title = 2131231419;

    /**
     * This is the checkpoint at position 700: base + 700 = 2131231420. Only 140 values remain
     * after this point, up to 2131231560.
     */
    public static final int titleDividerNoCustom = 2131231420;

    public static final int title_template = 2131231421;

    public static final int toggle = 2131231422;

    public static final int toolbar = 2131231423;

    public static final int toolbar_title = 2131231424;

    public static final int top = 2131231425;

    public static final int topPanel = 2131231426;

    public static final int torch = 2131231427;

    public static final int touch_outside = 2131231428;

    public static final int transitionToEnd = 2131231429;

    public static final int transitionToStart = 2131231430;

    public static final int transition_current_scene = 2131231431;

    public static final int transition_layout_save = 2131231432;

    public static final int transition_position = 2131231433;

    public static final int transition_scene_layoutid_cache = 2131231434;

    public static final int transition_transform = 2131231435;

    public static final int triangle = 2131231436;

    /**
     * The tv_ block is the largest prefix group: 75 fields from 2131231437 here to 2131231511 at
     * tv_work_time.
     */
    public static final int tv_album_items = 2131231437;

    public static final int tv_album_name = 2131231438;

    public static final int tv_album_photos_count = 2131231439;

    public static final int tv_all_color_price = 2131231440;

    public static final int tv_all_order = 2131231441;

    public static final int tv_app_name = 2131231442;

    public static final int tv_backup = 2131231443;

    public static final int tv_cancel = 2131231444;

    public static final int tv_clothes_price = 2131231445;

    public static final int tv_comm_price = 2131231446;

    public static final int tv_comm_service_content = 2131231447;

    public static final int tv_comm_service_title = 2131231448;

    public static final int tv_confirm = 2131231449;

    public static final int tv_contact_title = 2131231450;

    public static final int tv_content = 2131231451;

    public static final int tv_copy_order_id = 2131231452;

    public static final int tv_delay = 2131231453;

    public static final int tv_describe_title = 2131231454;

    public static final int tv_done = 2131231455;

    public static final int tv_download_url = 2131231456;

    public static final int tv_dpi = 2131231457;

    public static final int tv_ele_tag = 2131231458;

    public static final int tv_expansion = 2131231459;

    public static final int tv_extract_code = 2131231460;

    public static final int tv_extract_code_tips = 2131231461;

    public static final int tv_file_size = 2131231462;

    public static final int tv_format = 2131231463;

    public static final int tv_hot_spec = 2131231464;

    public static final int tv_is_print = 2131231465;

    public static final int tv_mm = 2131231466;

    public static final int tv_name = 2131231467;

    public static final int tv_one_color_price = 2131231468;

    public static final int tv_order_id = 2131231469;

    public static final int tv_order_id_title = 2131231470;

    public static final int tv_order_state = 2131231471;

    public static final int tv_order_time = 2131231472;

    public static final int tv_order_time_title = 2131231473;

    public static final int tv_original_price = 2131231474;

    public static final int tv_pager_indicator = 2131231475;

    public static final int tv_paid_order = 2131231476;

    public static final int tv_pay_price = 2131231477;

    public static final int tv_permission = 2131231478;

    public static final int tv_photo_title = 2131231479;

    public static final int tv_preview = 2131231480;

    public static final int tv_price = 2131231481;

    public static final int tv_price_title = 2131231482;

    public static final int tv_print_tag = 2131231483;

    public static final int tv_privacy = 2131231484;

    /**
     * tv_progress_1 and tv_progress_2 (2131231485, 2131231486) come before tv_progress_label_1 and
     * tv_progress_label_2 (2131231487, 2131231488). At the character after tv_progress_, a digit
     * has a lower code than the underscore.
     */
    public static final int tv_progress_1 = 2131231485;

    public static final int tv_progress_2 = 2131231486;

    public static final int tv_progress_label_1 = 2131231487;

    public static final int tv_progress_label_2 = 2131231488;

    public static final int tv_promotion_price = 2131231489;

    public static final int tv_px = 2131231490;

    public static final int tv_question_title = 2131231491;

    public static final int tv_replace = 2131231492;

    public static final int tv_save = 2131231493;

    public static final int tv_save_ele = 2131231494;

    public static final int tv_save_phone_tips = 2131231495;

    public static final int tv_save_print = 2131231496;

    public static final int tv_selector = 2131231497;

    public static final int tv_service = 2131231498;

    public static final int tv_service_title = 2131231499;

    public static final int tv_spec = 2131231500;

    public static final int tv_spec_dpi = 2131231501;

    public static final int tv_spec_mm = 2131231502;

    public static final int tv_spec_name = 2131231503;

    public static final int tv_spec_px = 2131231504;

    public static final int tv_text = 2131231505;

    public static final int tv_title = 2131231506;

    public static final int tv_total_price = 2131231507;

    public static final int tv_total_price_title = 2131231508;

    public static final int tv_upload = 2131231509;

    public static final int tv_waiting_pay_order = 2131231510;

    public static final int tv_work_time = 2131231511;

    public static final int txtSave = 2131231512;

    public static final int ucrop = 2131231513;

    public static final int ucrop_frame = 2131231514;

    public static final int ucrop_photobox = 2131231515;

    public static final int unchecked = 2131231516;

    public static final int uniform = 2131231517;

    public static final int unlabeled = 2131231518;

    public static final int up = 2131231519;

    /**
     * This is the checkpoint at position 800: base + 800 = 2131231520. The v_ block begins
     * immediately after, at 2131231521.
     */
    public static final int useLogo = 2131231520;

    /**
     * The ten v_ fields fill 2131231521 to 2131231530, ending at v_space. vertical follows at
     * 2131231531 because the underscore sorts before the lowercase e.
     */
    public static final int v_body = 2131231521;

    public static final int v_bottom = 2131231522;

    public static final int v_comm_service = 2131231523;

    public static final int v_history_tags = 2131231524;

    public static final int v_hot_search_tags = 2131231525;

    public static final int v_line = 2131231526;

    public static final int v_order_id = 2131231527;

    public static final int v_point = 2131231528;

    public static final int v_selector = 2131231529;

    public static final int v_space = 2131231530;

    public static final int vertical = 2131231531;

    public static final int vertical_only = 2131231532;

    public static final int video = 2131231533;

    public static final int view_offset_helper = 2131231534;

    public static final int view_overlay = 2131231535;

    public static final int view_pager = 2131231536;

    public static final int view_transition = 2131231537;

    public static final int view_tree_lifecycle_owner = 2131231538;

    public static final int view_tree_saved_state_registry_owner = 2131231539;

    public static final int view_tree_view_model_store_owner = 2131231540;

    public static final int visible = 2131231541;

    public static final int visible_removing_fragment_view_tag = 2131231542;

    public static final int vv_divider = 2131231543;

    public static final int web_view = 2131231544;

    public static final int west = 2131231545;

    public static final int withText = 2131231546;

    public static final int withinBounds = 2131231547;

    public static final int wrap = 2131231548;

    public static final int wrap_content = 2131231549;

    public static final int wrap_content_constrained = 2131231550;

    public static final int wrapper_controls = 2131231551;

    public static final int wrapper_reset_rotate = 2131231552;

    public static final int wrapper_rotate_by_angle = 2131231553;

    public static final int x_left = 2131231554;

    public static final int x_right = 2131231555;

    /**
     * The three xpopup_divider fields hold 2131231556, 2131231557 and 2131231558, in the same
     * prefix-first, digits-next order as text and text2.
     */
    public static final int xpopup_divider = 2131231556;

    public static final int xpopup_divider1 = 2131231557;

    public static final int xpopup_divider2 = 2131231558;

    public static final int zero_corner_chip = 2131231559;

    /**
     * The run ends here at position 840: base + 840 = 2131231560. That is 16252087 below
     * Integer.MAX_VALUE (2147483647), so adding one to any value in this table cannot overflow an
     * int.
     */
    public static final int zoom = 2131231560;
}
