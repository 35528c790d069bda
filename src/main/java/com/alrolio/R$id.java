/*
 * Declares 823 named int constants in the shape of Android resource ids, all gathered in one final
 * class that can't be instantiated. The fields carry no state and no behaviour. Callers just read
 * a constant, and because each one is a compile-time constant variable, javac copies its value
 * into every class that uses it. The values are contiguous: they start at 0x7f0b0000 and rise by
 * one per field in declaration order. Declaration order is strict character-code order of the
 * names. So no two fields share a value, and any int outside 0x7f0b0000..0x7f0b0336 is not one of
 * these ids.
 */
package com.alrolio;

/**
 * Declared as a top-level class whose own name contains the dollar sign, so Java source in other
 * packages must write com.alrolio.R$id.FIELD, not R.id.FIELD. Being final with only static members
 * and a private constructor, it can't be subclassed or instantiated. It only serves as a namespace
 * for the constants below.
 */
public final class R$id {
  /**
   * First constant and base of the whole range: 0x7f0b0000 is 2131427328 in decimal, and its high
   * byte 0x7f keeps the sign bit clear. Every later field is this value plus its position,
   * counting from zero. For example, the fourth field, BOTTOM_START, is 0x7f0b0003 = 2131427331.
   */
  public static final int ALT = 0x7f0b0000;

  /**
   * Java identifiers are case-sensitive, so ALWAYS (0x7f0b0001) and the lowercase always further
   * down (0x7f0b0058) are separate fields with different values. Picking the wrong spelling
   * compiles cleanly but yields a different id, and any lookup keyed on the other value will not
   * match.
   */
  public static final int ALWAYS = 0x7f0b0001;

  /**
   * The uppercase block comes first because capital letters (0x41 to 0x5A) sort before lowercase
   * letters (0x61 to 0x7A) by character code. BOTTOM_END here is 0x7f0b0002, while the lowercase
   * bottom is 0x7f0b006e, 108 positions later.
   */
  public static final int BOTTOM_END = 0x7f0b0002;

  public static final int BOTTOM_START = 0x7f0b0003;

  public static final int CTRL = 0x7f0b0004;

  public static final int FUNCTION = 0x7f0b0005;

  /**
   * FocusView sits after FUNCTION and before META because ordering is by raw character code, not
   * by case-folded spelling. Both start with F, and then uppercase U (0x55) sorts before lowercase
   * o (0x6F). So the mixed-case name lands at 0x7f0b0006 inside the all-caps run.
   */
  public static final int FocusView = 0x7f0b0006;

  public static final int META = 0x7f0b0007;

  /**
   * NEVER is 0x7f0b0008, distinct from both never (0x7f0b020f) and never_display (0x7f0b0210).
   * Code that switches on these ids may list all three as separate case labels, because the values
   * are pairwise different and javac rejects duplicate constant labels only when values coincide.
   */
  public static final int NEVER = 0x7f0b0008;

  public static final int NO_DEBUG = 0x7f0b0009;

  public static final int OVER = 0x7f0b000a;

  public static final int SHIFT = 0x7f0b000b;

  public static final int SHOW_ALL = 0x7f0b000c;

  public static final int SHOW_PATH = 0x7f0b000d;

  public static final int SHOW_PROGRESS = 0x7f0b000e;

  public static final int SYM = 0x7f0b000f;

  public static final int TOP_END = 0x7f0b0010;

  public static final int TOP_START = 0x7f0b0011;

  /**
   * UNDER, 0x7f0b0012, is the last all-caps name. The next field, accelerate, takes 0x7f0b0013, so
   * the numbering runs straight across the change of case with no gap or reserved slot.
   */
  public static final int UNDER = 0x7f0b0012;

  public static final int accelerate = 0x7f0b0013;

  public static final int acceptButton = 0x7f0b0014;

  public static final int accessibility_action_clickable_span = 0x7f0b0015;

  public static final int accessibility_actions = 0x7f0b0016;

  /**
   * The 32 numbered names from _0 to _31 fill 0x7f0b0017 through 0x7f0b0036, but in text order,
   * not numeric order. _0 is 0x17 and _1 is 0x18, then _10 through _19 follow as 0x19 to 0x22, and
   * only after them comes _2 at 0x23. So the id for suffix n can't be computed as base plus n.
   * Code that needs the nth one must index an explicit table of these fields.
   */
  public static final int accessibility_custom_action_0 = 0x7f0b0017;

  public static final int accessibility_custom_action_1 = 0x7f0b0018;

  /**
   * Worked case of the text ordering: _10 is 0x7f0b0019 = 2131427353, just two above _0, while _2
   * below is 0x7f0b0023 = 2131427363. Adding 10 to the _0 id (0x17 + 10 = 0x21) lands on _17, not
   * _10.
   */
  public static final int accessibility_custom_action_10 = 0x7f0b0019;

  public static final int accessibility_custom_action_11 = 0x7f0b001a;

  public static final int accessibility_custom_action_12 = 0x7f0b001b;

  public static final int accessibility_custom_action_13 = 0x7f0b001c;

  public static final int accessibility_custom_action_14 = 0x7f0b001d;

  public static final int accessibility_custom_action_15 = 0x7f0b001e;

  public static final int accessibility_custom_action_16 = 0x7f0b001f;

  public static final int accessibility_custom_action_17 = 0x7f0b0020;

  public static final int accessibility_custom_action_18 = 0x7f0b0021;

  public static final int accessibility_custom_action_19 = 0x7f0b0022;

  /**
   * _2 is wedged between _19 (0x7f0b0022) and _20 (0x7f0b0024) because the character '2' is
   * compared before any second digit is looked at.
   */
  public static final int accessibility_custom_action_2 = 0x7f0b0023;

  public static final int accessibility_custom_action_20 = 0x7f0b0024;

  public static final int accessibility_custom_action_21 = 0x7f0b0025;

  public static final int accessibility_custom_action_22 = 0x7f0b0026;

  public static final int accessibility_custom_action_23 = 0x7f0b0027;

  public static final int accessibility_custom_action_24 = 0x7f0b0028;

  public static final int accessibility_custom_action_25 = 0x7f0b0029;

  public static final int accessibility_custom_action_26 = 0x7f0b002a;

  public static final int accessibility_custom_action_27 = 0x7f0b002b;

  public static final int accessibility_custom_action_28 = 0x7f0b002c;

  public static final int accessibility_custom_action_29 = 0x7f0b002d;

  public static final int accessibility_custom_action_3 = 0x7f0b002e;

  public static final int accessibility_custom_action_30 = 0x7f0b002f;

  public static final int accessibility_custom_action_31 = 0x7f0b0030;

  public static final int accessibility_custom_action_4 = 0x7f0b0031;

  public static final int accessibility_custom_action_5 = 0x7f0b0032;

  public static final int accessibility_custom_action_6 = 0x7f0b0033;

  public static final int accessibility_custom_action_7 = 0x7f0b0034;

  public static final int accessibility_custom_action_8 = 0x7f0b0035;

  public static final int accessibility_custom_action_9 = 0x7f0b0036;

  /**
   * After the numbered run ends at _9 (0x7f0b0036), the remaining accessibility_ names continue at
   * 0x7f0b0037. Their suffixes h, l, r, s and v follow alphabetically after the digit-suffixed
   * names because digits (0x30 to 0x39) sort before letters.
   */
  public static final int accessibility_hint = 0x7f0b0037;

  public static final int accessibility_label = 0x7f0b0038;

  public static final int accessibility_role = 0x7f0b0039;

  public static final int accessibility_state = 0x7f0b003a;

  public static final int accessibility_value = 0x7f0b003b;

  public static final int action0 = 0x7f0b003c;

  public static final int actionBarTitleBox = 0x7f0b003d;

  public static final int action_bar = 0x7f0b003e;

  public static final int action_bar_activity_content = 0x7f0b003f;

  public static final int action_bar_container = 0x7f0b0040;

  public static final int action_bar_root = 0x7f0b0041;

  public static final int action_bar_spinner = 0x7f0b0042;

  public static final int action_bar_subtitle = 0x7f0b0043;

  public static final int action_bar_title = 0x7f0b0044;

  public static final int action_container = 0x7f0b0045;

  public static final int action_context_bar = 0x7f0b0046;

  public static final int action_divider = 0x7f0b0047;

  public static final int action_image = 0x7f0b0048;

  public static final int action_menu_divider = 0x7f0b0049;

  public static final int action_menu_presenter = 0x7f0b004a;

  public static final int action_mode_bar = 0x7f0b004b;

  public static final int action_mode_bar_stub = 0x7f0b004c;

  public static final int action_mode_close_button = 0x7f0b004d;

  public static final int action_text = 0x7f0b004e;

  /**
   * actions (0x7f0b004f) follows action_text rather than preceding every action_ name. Underscore
   * (0x5F) sorts below lowercase s (0x73), so all action_ names end first.
   */
  public static final int actions = 0x7f0b004f;

  public static final int activity_chooser_view_content = 0x7f0b0050;

  public static final int add = 0x7f0b0051;

  public static final int adjust_height = 0x7f0b0052;

  public static final int adjust_width = 0x7f0b0053;

  public static final int agreeButton = 0x7f0b0054;

  public static final int alertTitle = 0x7f0b0055;

  public static final int aligned = 0x7f0b0056;

  public static final int all = 0x7f0b0057;

  /**
   * always = 0x7f0b0058 = 2131427416, that is 88 above ALT. It is the lowercase twin of ALWAYS at
   * 0x7f0b0001, and neither value can stand in for the other.
   */
  public static final int always = 0x7f0b0058;

  public static final int amu_text = 0x7f0b0059;

  public static final int animateToEnd = 0x7f0b005a;

  public static final int animateToStart = 0x7f0b005b;

  public static final int application_name = 0x7f0b005c;

  public static final int applications_list = 0x7f0b005d;

  public static final int asConfigured = 0x7f0b005e;

  public static final int aspectImage = 0x7f0b005f;

  public static final int async = 0x7f0b0060;

  public static final int auto = 0x7f0b0061;

  public static final int autoComplete = 0x7f0b0062;

  public static final int autoCompleteToEnd = 0x7f0b0063;

  public static final int autoCompleteToStart = 0x7f0b0064;

  public static final int automatic = 0x7f0b0065;

  public static final int back = 0x7f0b0066;

  public static final int barrier = 0x7f0b0067;

  public static final int baseline = 0x7f0b0068;

  public static final int beginOnFirstDraw = 0x7f0b0069;

  public static final int beginning = 0x7f0b006a;

  public static final int bigFontList = 0x7f0b006b;

  public static final int blocking = 0x7f0b006c;

  public static final int blurView = 0x7f0b006d;

  /**
   * bottom (0x7f0b006e), bottomTabs (0x7f0b006f) and the bottom_navigation_ names (0x7f0b0070
   * onward) show the general rule that an uppercase continuation sorts before an underscore one. B
   * is 0x42 and underscore is 0x5F, so a camelCase variant always sits just ahead of its
   * underscore variant.
   */
  public static final int bottom = 0x7f0b006e;

  public static final int bottomTabs = 0x7f0b006f;

  public static final int bottom_navigation_container = 0x7f0b0070;

  public static final int bottom_navigation_item_icon = 0x7f0b0071;

  public static final int bottom_navigation_item_title = 0x7f0b0072;

  public static final int bottom_navigation_notification = 0x7f0b0073;

  public static final int bottom_navigation_small_container = 0x7f0b0074;

  public static final int bottom_navigation_small_item_icon = 0x7f0b0075;

  public static final int bottom_navigation_small_item_title = 0x7f0b0076;

  public static final int bounce = 0x7f0b0077;

  public static final int box_count = 0x7f0b0078;

  public static final int browser_actions_header_text = 0x7f0b0079;

  public static final int browser_actions_menu_item_icon = 0x7f0b007a;

  public static final int browser_actions_menu_item_text = 0x7f0b007b;

  public static final int browser_actions_menu_items = 0x7f0b007c;

  public static final int browser_actions_menu_view = 0x7f0b007d;

  public static final int brushPreviewPopup = 0x7f0b007e;

  public static final int brushToolPreview = 0x7f0b007f;

  public static final int btn_close = 0x7f0b0080;

  public static final int btn_dismiss = 0x7f0b0081;

  public static final int btn_footer_primary = 0x7f0b0082;

  public static final int btn_footer_secondary = 0x7f0b0083;

  public static final int btn_forgot_password = 0x7f0b0084;

  public static final int btn_log_in = 0x7f0b0085;

  public static final int btn_sign_up = 0x7f0b0086;

  public static final int btn_toggle_bt = 0x7f0b0087;

  public static final int business_name = 0x7f0b0088;

  /**
   * Several near-synonyms get separate ids: button 0x7f0b0089, button_cancel 0x7f0b0090,
   * cancelButton 0x7f0b0098, cancel_action 0x7f0b0099 and cancel_button 0x7f0b009a. A layout or
   * lookup that uses one spelling won't match code that uses another, so the exact field name
   * matters when wiring the two together.
   */
  public static final int button = 0x7f0b0089;

  public static final int buttonDefaultNegative = 0x7f0b008a;

  public static final int buttonDefaultNeutral = 0x7f0b008b;

  public static final int buttonDefaultPositive = 0x7f0b008c;

  public static final int buttonHorizontalFlip = 0x7f0b008d;

  public static final int buttonPanel = 0x7f0b008e;

  public static final int buttonRotateCCW = 0x7f0b008f;

  public static final int button_cancel = 0x7f0b0090;

  public static final int button_confirm = 0x7f0b0091;

  public static final int button_legal_text_close_terms = 0x7f0b0092;

  public static final int button_print_receipt = 0x7f0b0093;

  public static final int cache_measures = 0x7f0b0094;

  public static final int cameraHolder = 0x7f0b0095;

  public static final int cameraUi = 0x7f0b0096;

  public static final int cameraView = 0x7f0b0097;

  /**
   * cancelButton (0x98) and cancel_button (0x9a) differ only in case and an underscore. They are
   * two apart because cancel_action falls between them in character order.
   */
  public static final int cancelButton = 0x7f0b0098;

  public static final int cancel_action = 0x7f0b0099;

  public static final int cancel_button = 0x7f0b009a;

  public static final int capture = 0x7f0b009b;

  public static final int card_cvv_field = 0x7f0b009c;

  public static final int card_cvv_title = 0x7f0b009d;

  public static final int card_expire_title = 0x7f0b009e;

  public static final int card_icon = 0x7f0b009f;

  public static final int card_info_panel = 0x7f0b00a0;

  public static final int card_number_field = 0x7f0b00a1;

  public static final int card_number_title = 0x7f0b00a2;

  public static final int card_reader_missing = 0x7f0b00a3;

  public static final int card_reader_pinplus_base = 0x7f0b00a4;

  public static final int card_reader_pinplus_battery_warning = 0x7f0b00a5;

  public static final int card_reader_pinplus_battery_warning_frame = 0x7f0b00a6;

  public static final int card_reader_pinplus_battery_warning_indicator = 0x7f0b00a7;

  public static final int card_reader_pinplus_overlay = 0x7f0b00a8;

  public static final int card_scheme = 0x7f0b00a9;

  public static final int cash_payment_container = 0x7f0b00aa;

  public static final int cash_payment_toggle = 0x7f0b00ab;

  public static final int catalyst_redbox_title = 0x7f0b00ac;

  public static final int cc_number = 0x7f0b00ad;

  /**
   * center is 0x7f0b00ae. The camelCase variants centerBottom through centerTopCrop take 0xaf to
   * 0xb4, and only then do center_horizontal (0xb5) and center_vertical (0xb6) follow, again
   * because uppercase letters precede the underscore.
   */
  public static final int center = 0x7f0b00ae;

  public static final int centerBottom = 0x7f0b00af;

  public static final int centerBottomCrop = 0x7f0b00b0;

  public static final int centerCrop = 0x7f0b00b1;

  public static final int centerInside = 0x7f0b00b2;

  public static final int centerTop = 0x7f0b00b3;

  public static final int centerTopCrop = 0x7f0b00b4;

  public static final int center_horizontal = 0x7f0b00b5;

  public static final int center_vertical = 0x7f0b00b6;

  public static final int chain = 0x7f0b00b7;

  public static final int chains = 0x7f0b00b8;

  public static final int checkMarkView = 0x7f0b00b9;

  /**
   * checkbox (0x7f0b00ba) and checked (0x7f0b00bb) are adjacent, but unchecked is far away at
   * 0x7f0b031e. Names that read as opposites are not paired numerically, so no arithmetic between
   * related ids is valid.
   */
  public static final int checkbox = 0x7f0b00ba;

  public static final int checked = 0x7f0b00bb;

  public static final int checkout_items_amount = 0x7f0b00bc;

  public static final int checkout_summary_view = 0x7f0b00bd;

  public static final int checkout_title = 0x7f0b00be;

  public static final int checkout_toolbar = 0x7f0b00bf;

  public static final int checkout_total_amount = 0x7f0b00c0;

  public static final int chip = 0x7f0b00c1;

  public static final int chip1 = 0x7f0b00c2;

  public static final int chip2 = 0x7f0b00c3;

  public static final int chip3 = 0x7f0b00c4;

  public static final int chip_group = 0x7f0b00c5;

  public static final int chronometer = 0x7f0b00c6;

  public static final int circle_progress = 0x7f0b00c7;

  public static final int circular = 0x7f0b00c8;

  public static final int clear_imagebutton = 0x7f0b00c9;

  public static final int clear_text = 0x7f0b00ca;

  public static final int clip_horizontal = 0x7f0b00cb;

  public static final int clip_vertical = 0x7f0b00cc;

  public static final int cloudy = 0x7f0b00cd;

  public static final int collapseActionView = 0x7f0b00ce;

  public static final int colorA = 0x7f0b00cf;

  public static final int colorALabel = 0x7f0b00d0;

  public static final int colorAValue = 0x7f0b00d1;

  public static final int colorB = 0x7f0b00d2;

  public static final int colorBLabel = 0x7f0b00d3;

  public static final int colorBValue = 0x7f0b00d4;

  public static final int colorChooserCustomFrame = 0x7f0b00d5;

  public static final int colorG = 0x7f0b00d6;

  public static final int colorGLabel = 0x7f0b00d7;

  public static final int colorGValue = 0x7f0b00d8;

  public static final int colorIndicator = 0x7f0b00d9;

  public static final int colorPicker = 0x7f0b00da;

  public static final int colorR = 0x7f0b00db;

  public static final int colorRLabel = 0x7f0b00dc;

  public static final int colorRValue = 0x7f0b00dd;

  public static final int colorView = 0x7f0b00de;

  public static final int color_picker_alpha = 0x7f0b00df;

  public static final int color_picker_hue = 0x7f0b00e0;

  public static final int color_picker_select = 0x7f0b00e1;

  /**
   * Names sharing a long prefix end up adjacent, so this prefixed block is a contiguous run of ten
   * values, 0x7f0b00e2 through 0x7f0b00eb. Even so, membership in the group should be tested by
   * comparing against the named fields, not by range, since the range has no declared bounds of
   * its own.
   */
  public static final int com_facebook_body_frame = 0x7f0b00e2;

  public static final int com_facebook_button_xout = 0x7f0b00e3;

  public static final int com_facebook_device_auth_instructions = 0x7f0b00e4;

  public static final int com_facebook_fragment_container = 0x7f0b00e5;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0b00e6;

  public static final int com_facebook_smart_instructions_0 = 0x7f0b00e7;

  public static final int com_facebook_smart_instructions_or = 0x7f0b00e8;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0b00e9;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0b00ea;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0b00eb;

  public static final int confirmCancelDialogId = 0x7f0b00ec;

  public static final int confirmDialogId = 0x7f0b00ed;

  public static final int confirm_button = 0x7f0b00ee;

  public static final int confirmation_code = 0x7f0b00ef;

  /**
   * container is 0x7f0b00f0, and the eleven container_ names fill 0x7f0b00f1 to 0x7f0b00fb. The
   * related content (0x7f0b00fc), contentPanel (0x7f0b0101) and contentView (0x7f0b0103) come
   * afterwards because container is compared to content character by character and 'a' sorts
   * before 'e'.
   */
  public static final int container = 0x7f0b00f0;

  public static final int container_animation = 0x7f0b00f1;

  public static final int container_auto_login = 0x7f0b00f2;

  public static final int container_buttons = 0x7f0b00f3;

  public static final int container_dots = 0x7f0b00f4;

  public static final int container_fields = 0x7f0b00f5;

  public static final int container_instructions = 0x7f0b00f6;

  public static final int container_login = 0x7f0b00f7;

  public static final int container_login_button = 0x7f0b00f8;

  public static final int container_pinplus_back = 0x7f0b00f9;

  public static final int container_status = 0x7f0b00fa;

  public static final int container_steps = 0x7f0b00fb;

  /**
   * content, contentDialog, contentHolder, contentView and others are all different ids in
   * 0x7f0b00fc..0x7f0b0103. A view found with one of them is not reachable through another.
   */
  public static final int content = 0x7f0b00fc;

  public static final int contentDialog = 0x7f0b00fd;

  public static final int contentHolder = 0x7f0b00fe;

  public static final int contentListView = 0x7f0b00ff;

  public static final int contentListViewFrame = 0x7f0b0100;

  public static final int contentPanel = 0x7f0b0101;

  public static final int contentScrollView = 0x7f0b0102;

  public static final int contentView = 0x7f0b0103;

  public static final int continue_button = 0x7f0b0104;

  public static final int control = 0x7f0b0105;

  public static final int coordinator = 0x7f0b0106;

  public static final int cos = 0x7f0b0107;

  public static final int custom = 0x7f0b0108;

  public static final int customPanel = 0x7f0b0109;

  public static final int customViewFrame = 0x7f0b010a;

  public static final int cut = 0x7f0b010b;

  public static final int dark = 0x7f0b010c;

  public static final int date_picker_actions = 0x7f0b010d;

  public static final int daylight = 0x7f0b010e;

  public static final int decelerate = 0x7f0b010f;

  public static final int decelerateAndComplete = 0x7f0b0110;

  public static final int decor_content_parent = 0x7f0b0111;

  public static final int default_activity_button = 0x7f0b0112;

  public static final int deltaRelative = 0x7f0b0113;

  public static final int dependency_ordering = 0x7f0b0114;

  public static final int design_bottom_sheet = 0x7f0b0115;

  public static final int design_menu_item_action_area = 0x7f0b0116;

  public static final int design_menu_item_action_area_stub = 0x7f0b0117;

  public static final int design_menu_item_text = 0x7f0b0118;

  public static final int design_navigation_view = 0x7f0b0119;

  public static final int deviceDefault = 0x7f0b011a;

  public static final int dialogCard = 0x7f0b011b;

  public static final int dialog_button = 0x7f0b011c;

  public static final int dimensions = 0x7f0b011d;

  public static final int direct = 0x7f0b011e;

  public static final int disableHome = 0x7f0b011f;

  public static final int disablePostScroll = 0x7f0b0120;

  public static final int disableScroll = 0x7f0b0121;

  public static final int disagreeButton = 0x7f0b0122;

  public static final int display_always = 0x7f0b0123;

  public static final int divider = 0x7f0b0124;

  public static final int divider_center = 0x7f0b0125;

  public static final int down = 0x7f0b0126;

  public static final int dragDown = 0x7f0b0127;

  public static final int dragEnd = 0x7f0b0128;

  public static final int dragLeft = 0x7f0b0129;

  public static final int dragRight = 0x7f0b012a;

  public static final int dragStart = 0x7f0b012b;

  public static final int dragUp = 0x7f0b012c;

  public static final int draggerThumb = 0x7f0b012d;

  public static final int draw3x3 = 0x7f0b012e;

  public static final int draw4x4 = 0x7f0b012f;

  public static final int drawPhi = 0x7f0b0130;

  public static final int dropdown_menu = 0x7f0b0131;

  public static final int easeIn = 0x7f0b0132;

  public static final int easeInOut = 0x7f0b0133;

  public static final int easeOut = 0x7f0b0134;

  public static final int edit_query = 0x7f0b0135;

  public static final int editorImageView = 0x7f0b0136;

  public static final int editorTitle = 0x7f0b0137;

  public static final int email = 0x7f0b0138;

  public static final int empty_list_notice = 0x7f0b0139;

  public static final int end = 0x7f0b013a;

  public static final int endInside = 0x7f0b013b;

  public static final int end_padder = 0x7f0b013c;

  public static final int enterAlways = 0x7f0b013d;

  public static final int enterAlwaysCollapsed = 0x7f0b013e;

  public static final int exitUntilCollapsed = 0x7f0b013f;

  /**
   * The exo_ names form a run of 24 consecutive values, 0x7f0b0140 through 0x7f0b0157. Within the
   * run, exo_controller precedes exo_controller_placeholder and exo_progress precedes
   * exo_progress_placeholder, since a name that is a prefix of another sorts first.
   */
  public static final int exo_ad_overlay = 0x7f0b0140;

  public static final int exo_artwork = 0x7f0b0141;

  public static final int exo_buffering = 0x7f0b0142;

  public static final int exo_content_frame = 0x7f0b0143;

  public static final int exo_controller = 0x7f0b0144;

  public static final int exo_controller_placeholder = 0x7f0b0145;

  public static final int exo_duration = 0x7f0b0146;

  public static final int exo_error_message = 0x7f0b0147;

  public static final int exo_ffwd = 0x7f0b0148;

  public static final int exo_next = 0x7f0b0149;

  public static final int exo_overlay = 0x7f0b014a;

  public static final int exo_pause = 0x7f0b014b;

  public static final int exo_play = 0x7f0b014c;

  public static final int exo_position = 0x7f0b014d;

  public static final int exo_prev = 0x7f0b014e;

  public static final int exo_progress = 0x7f0b014f;

  public static final int exo_progress_placeholder = 0x7f0b0150;

  public static final int exo_repeat_toggle = 0x7f0b0151;

  public static final int exo_rew = 0x7f0b0152;

  public static final int exo_shuffle = 0x7f0b0153;

  public static final int exo_shutter = 0x7f0b0154;

  public static final int exo_subtitles = 0x7f0b0155;

  public static final int exo_track_selection_view = 0x7f0b0156;

  public static final int exo_vr = 0x7f0b0157;

  public static final int expandView = 0x7f0b0158;

  public static final int expand_activities_button = 0x7f0b0159;

  public static final int expandableView = 0x7f0b015a;

  public static final int expanded_menu = 0x7f0b015b;

  public static final int expire_month_field = 0x7f0b015c;

  public static final int expire_year_field = 0x7f0b015d;

  public static final int exposureCorrection = 0x7f0b015e;

  public static final int fab_bottom_margin = 0x7f0b015f;

  public static final int fab_label = 0x7f0b0160;

  public static final int fade = 0x7f0b0161;

  public static final int fail_image = 0x7f0b0162;

  public static final int fill = 0x7f0b0163;

  public static final int fill_horizontal = 0x7f0b0164;

  public static final int fill_vertical = 0x7f0b0165;

  public static final int filled = 0x7f0b0166;

  public static final int filterBar = 0x7f0b0167;

  public static final int filterList = 0x7f0b0168;

  public static final int filterPreview = 0x7f0b0169;

  public static final int first_message = 0x7f0b016a;

  public static final int fit = 0x7f0b016b;

  public static final int fitBottomStart = 0x7f0b016c;

  public static final int fitCenter = 0x7f0b016d;

  public static final int fitEnd = 0x7f0b016e;

  public static final int fitStart = 0x7f0b016f;

  public static final int fitToContents = 0x7f0b0170;

  public static final int fitXY = 0x7f0b0171;

  public static final int fixed = 0x7f0b0172;

  public static final int fixed_height = 0x7f0b0173;

  public static final int fixed_width = 0x7f0b0174;

  public static final int flashButton = 0x7f0b0175;

  public static final int flashButtonIcon = 0x7f0b0176;

  public static final int flashButtonLabel = 0x7f0b0177;

  public static final int flip = 0x7f0b0178;

  public static final int flipper_skip_view_traversal = 0x7f0b0179;

  public static final int fluorescent = 0x7f0b017a;

  public static final int focus = 0x7f0b017b;

  public static final int focusCrop = 0x7f0b017c;

  public static final int focusMarkerContainer = 0x7f0b017d;

  public static final int focusWithMarker = 0x7f0b017e;

  public static final int footer = 0x7f0b017f;

  public static final int forever = 0x7f0b0180;

  public static final int fps_text = 0x7f0b0181;

  /**
   * fragment_container is 0x7f0b0182. The similarly named fragment_container_view_tag at
   * 0x7f0b0183 and media_picker_fragment_container at 0x7f0b01e6 are separate ids, because only
   * exact name equality maps to the same field.
   */
  public static final int fragment_container = 0x7f0b0182;

  public static final int fragment_container_view_tag = 0x7f0b0183;

  public static final int fragment_screen_content = 0x7f0b0184;

  public static final int front = 0x7f0b0185;

  public static final int galleryButton = 0x7f0b0186;

  public static final int ghost_view = 0x7f0b0187;

  public static final int ghost_view_holder = 0x7f0b0188;

  public static final int glGroundView = 0x7f0b0189;

  public static final int glide_custom_view_target_tag = 0x7f0b018a;

  public static final int gone = 0x7f0b018b;

  public static final int graph = 0x7f0b018c;

  public static final int graph_wrap = 0x7f0b018d;

  public static final int grid = 0x7f0b018e;

  public static final int group_card_reader_pinplus = 0x7f0b018f;

  public static final int group_divider = 0x7f0b0190;

  public static final int grouping = 0x7f0b0191;

  public static final int groups = 0x7f0b0192;

  public static final int h263 = 0x7f0b0193;

  public static final int h264 = 0x7f0b0194;

  public static final int hardware = 0x7f0b0195;

  public static final int hdrButton = 0x7f0b0196;

  public static final int hexInput = 0x7f0b0197;

  public static final int hideable = 0x7f0b0198;

  public static final int highest = 0x7f0b0199;

  public static final int home = 0x7f0b019a;

  public static final int homeAsUp = 0x7f0b019b;

  public static final int honorRequest = 0x7f0b019c;

  public static final int horizontal = 0x7f0b019d;

  public static final int hybrid = 0x7f0b019e;

  public static final int icon = 0x7f0b019f;

  public static final int icon_cross = 0x7f0b01a0;

  public static final int icon_group = 0x7f0b01a1;

  public static final int icon_only = 0x7f0b01a2;

  public static final int ifRoom = 0x7f0b01a3;

  public static final int ignore = 0x7f0b01a4;

  public static final int ignoreRequest = 0x7f0b01a5;

  public static final int image = 0x7f0b01a6;

  public static final int image_icon = 0x7f0b01a7;

  public static final int image_permission_explanation = 0x7f0b01a8;

  public static final int imglyActionBar = 0x7f0b01a9;

  public static final int incandescent = 0x7f0b01aa;

  public static final int indeterminate_progress = 0x7f0b01ab;

  public static final int info = 0x7f0b01ac;

  public static final int info_label = 0x7f0b01ad;

  public static final int info_panel_text = 0x7f0b01ae;

  public static final int inline = 0x7f0b01af;

  public static final int input_layout = 0x7f0b01b0;

  public static final int invisible = 0x7f0b01b1;

  public static final int italic = 0x7f0b01b2;

  public static final int itemOptionIcon = 0x7f0b01b3;

  public static final int item_touch_helper_previous_elevation = 0x7f0b01b4;

  public static final int iv_header = 0x7f0b01b5;

  public static final int iv_option_checkmark = 0x7f0b01b6;

  public static final int iv_option_image = 0x7f0b01b7;

  public static final int iv_pinplus_back = 0x7f0b01b8;

  public static final int iv_pinplus_background = 0x7f0b01b9;

  public static final int iv_pinplus_front = 0x7f0b01ba;

  public static final int iv_status = 0x7f0b01bb;

  public static final int jumpToEnd = 0x7f0b01bc;

  public static final int jumpToStart = 0x7f0b01bd;

  public static final int label = 0x7f0b01be;

  public static final int labeled = 0x7f0b01bf;

  public static final int large = 0x7f0b01c0;

  public static final int largeLabel = 0x7f0b01c1;

  public static final int layout = 0x7f0b01c2;

  public static final int layout_legal_text = 0x7f0b01c3;

  public static final int layout_long_legal_text = 0x7f0b01c4;

  public static final int layout_receipt = 0x7f0b01c5;

  public static final int layout_success_overlay = 0x7f0b01c6;

  public static final int left = 0x7f0b01c7;

  public static final int leftBottom = 0x7f0b01c8;

  public static final int leftBottomCrop = 0x7f0b01c9;

  public static final int leftCenter = 0x7f0b01ca;

  public static final int leftCenterCrop = 0x7f0b01cb;

  public static final int leftTop = 0x7f0b01cc;

  public static final int leftTopCrop = 0x7f0b01cd;

  public static final int legal_text = 0x7f0b01ce;

  public static final int light = 0x7f0b01cf;

  /**
   * line1 (0x7f0b01d0), line3 (0x7f0b01d1), linear (0x7f0b01d2) and linearLayout (0x7f0b01d3) show
   * digits sorting before letters. The digit '1' is 0x31 and 'a' is 0x61. There is no line2, so
   * the numbering closes up instead of leaving a slot.
   */
  public static final int line1 = 0x7f0b01d0;

  public static final int line3 = 0x7f0b01d1;

  public static final int linear = 0x7f0b01d2;

  public static final int linearLayout = 0x7f0b01d3;

  public static final int listMode = 0x7f0b01d4;

  public static final int list_item = 0x7f0b01d5;

  public static final int list_options = 0x7f0b01d6;

  public static final int list_payment_types = 0x7f0b01d7;

  public static final int login_spinner = 0x7f0b01d8;

  public static final int long_legal_text = 0x7f0b01d9;

  public static final int lottie_layer_name = 0x7f0b01da;

  public static final int lowest = 0x7f0b01db;

  public static final int manual_entry_btn = 0x7f0b01dc;

  public static final int margin_view = 0x7f0b01dd;

  public static final int marquee = 0x7f0b01de;

  public static final int masked = 0x7f0b01df;

  /**
   * The five max names take 0x7f0b01e0 to 0x7f0b01e4 in the order 1080p, 2160p, 480p, 720p, Qvga.
   * That is text order ('1' < '2' < '4' < '7' < 'Q'), not size order, so the ids can't be compared
   * with < or > to rank resolutions.
   */
  public static final int max1080p = 0x7f0b01e0;

  public static final int max2160p = 0x7f0b01e1;

  public static final int max480p = 0x7f0b01e2;

  public static final int max720p = 0x7f0b01e3;

  public static final int maxQvga = 0x7f0b01e4;

  public static final int media_actions = 0x7f0b01e5;

  public static final int media_picker_fragment_container = 0x7f0b01e6;

  public static final int menu_set_custom_environment = 0x7f0b01e7;

  public static final int menu_troubleshooting = 0x7f0b01e8;

  public static final int merchant_activation_code = 0x7f0b01e9;

  public static final int merchant_activation_code_value = 0x7f0b01ea;

  public static final int message = 0x7f0b01eb;

  public static final int message_permission_explanation = 0x7f0b01ec;

  public static final int middle = 0x7f0b01ed;

  public static final int minMax = 0x7f0b01ee;

  public static final int mini = 0x7f0b01ef;

  public static final int modeBar = 0x7f0b01f0;

  public static final int modesList = 0x7f0b01f1;

  public static final int month_grid = 0x7f0b01f2;

  public static final int month_navigation_bar = 0x7f0b01f3;

  public static final int month_navigation_fragment_toggle = 0x7f0b01f4;

  public static final int month_navigation_next = 0x7f0b01f5;

  public static final int month_navigation_previous = 0x7f0b01f6;

  public static final int month_title = 0x7f0b01f7;

  public static final int motion_base = 0x7f0b01f8;

  /**
   * The twenty mtrl_ names cover 0x7f0b01f9 through 0x7f0b020c. Along the way
   * mtrl_calendar_text_input_frame is 0x7f0b01ff and the very next field is 0x7f0b0200 =
   * 2131427840. The count simply carries into the next hex digit, with no gap at the byte
   * boundary.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0b01f9;

  public static final int mtrl_calendar_days_of_week = 0x7f0b01fa;

  public static final int mtrl_calendar_frame = 0x7f0b01fb;

  public static final int mtrl_calendar_main_pane = 0x7f0b01fc;

  public static final int mtrl_calendar_months = 0x7f0b01fd;

  public static final int mtrl_calendar_selection_frame = 0x7f0b01fe;

  public static final int mtrl_calendar_text_input_frame = 0x7f0b01ff;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0b0200;

  public static final int mtrl_card_checked_layer_id = 0x7f0b0201;

  public static final int mtrl_child_content_container = 0x7f0b0202;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0b0203;

  public static final int mtrl_picker_fullscreen = 0x7f0b0204;

  public static final int mtrl_picker_header = 0x7f0b0205;

  public static final int mtrl_picker_header_selection_text = 0x7f0b0206;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0b0207;

  public static final int mtrl_picker_header_toggle = 0x7f0b0208;

  public static final int mtrl_picker_text_input_date = 0x7f0b0209;

  public static final int mtrl_picker_text_input_range_end = 0x7f0b020a;

  public static final int mtrl_picker_text_input_range_start = 0x7f0b020b;

  public static final int mtrl_picker_title_text = 0x7f0b020c;

  public static final int multiply = 0x7f0b020d;

  public static final int navigation_header_container = 0x7f0b020e;

  /**
   * never is 0x7f0b020f, one below never_display at 0x7f0b0210 and far from the uppercase NEVER at
   * 0x7f0b0008.
   */
  public static final int never = 0x7f0b020f;

  public static final int never_display = 0x7f0b0210;

  public static final int noScroll = 0x7f0b0211;

  public static final int none = 0x7f0b0212;

  public static final int normal = 0x7f0b0213;

  public static final int notificationBackground = 0x7f0b0214;

  public static final int notification_background = 0x7f0b0215;

  public static final int notification_main_column = 0x7f0b0216;

  public static final int notification_main_column_container = 0x7f0b0217;

  public static final int numberPicker = 0x7f0b0218;

  public static final int off = 0x7f0b0219;

  public static final int on = 0x7f0b021a;

  public static final int one = 0x7f0b021b;

  public static final int open_graph = 0x7f0b021c;

  public static final int optionBar = 0x7f0b021d;

  public static final int optionList = 0x7f0b021e;

  public static final int option_card_view = 0x7f0b021f;

  public static final int option_layout = 0x7f0b0220;

  /**
   * The ten original_ names are contiguous from 0x7f0b0221 to 0x7f0b022a. original_pivot_x and
   * original_pivot_y are adjacent (0x226, 0x227) because the names differ only in their final
   * letter.
   */
  public static final int original_bottom = 0x7f0b0221;

  public static final int original_index_in_parent = 0x7f0b0222;

  public static final int original_layout_params = 0x7f0b0223;

  public static final int original_left = 0x7f0b0224;

  public static final int original_parent = 0x7f0b0225;

  public static final int original_pivot_x = 0x7f0b0226;

  public static final int original_pivot_y = 0x7f0b0227;

  public static final int original_right = 0x7f0b0228;

  public static final int original_top = 0x7f0b0229;

  public static final int original_z_index = 0x7f0b022a;

  public static final int outline = 0x7f0b022b;

  public static final int packed = 0x7f0b022c;

  public static final int page = 0x7f0b022d;

  public static final int pager = 0x7f0b022e;

  public static final int pager_container = 0x7f0b022f;

  public static final int parallax = 0x7f0b0230;

  public static final int parcelados_amount = 0x7f0b0231;

  public static final int parent = 0x7f0b0232;

  public static final int parentPanel = 0x7f0b0233;

  public static final int parentRelative = 0x7f0b0234;

  public static final int parent_matrix = 0x7f0b0235;

  public static final int password = 0x7f0b0236;

  public static final int password_toggle = 0x7f0b0237;

  public static final int path = 0x7f0b0238;

  public static final int pathRelative = 0x7f0b0239;

  public static final int pay_button = 0x7f0b023a;

  public static final int payed_to_label = 0x7f0b023b;

  public static final int payment_type_image = 0x7f0b023c;

  public static final int payment_type_item = 0x7f0b023d;

  public static final int payment_type_name = 0x7f0b023e;

  public static final int peekHeight = 0x7f0b023f;

  public static final int percent = 0x7f0b0240;

  public static final int pick_email_contact = 0x7f0b0241;

  public static final int pick_phone_contact = 0x7f0b0242;

  public static final int picture = 0x7f0b0243;

  public static final int pin = 0x7f0b0244;

  public static final int position = 0x7f0b0245;

  public static final int postLayout = 0x7f0b0246;

  public static final int preview_select_video_quality_icon = 0x7f0b0247;

  public static final int preview_select_video_quality_label = 0x7f0b0248;

  /**
   * The progress family runs progress 0x249, progressBar 0x24a, progressPercentView 0x24b,
   * progressView 0x24c, then progress_bar 0x24d, progress_circular 0x24e and progress_horizontal
   * 0x24f, all under 0x7f0b0000. progressBar and progress_bar are three apart and not
   * interchangeable.
   */
  public static final int progress = 0x7f0b0249;

  public static final int progressBar = 0x7f0b024a;

  public static final int progressPercentView = 0x7f0b024b;

  public static final int progressView = 0x7f0b024c;

  public static final int progress_bar = 0x7f0b024d;

  public static final int progress_circular = 0x7f0b024e;

  public static final int progress_horizontal = 0x7f0b024f;

  public static final int progress_wait_for_server = 0x7f0b0250;

  public static final int quickOptionList = 0x7f0b0251;

  public static final int radio = 0x7f0b0252;

  public static final int ratio = 0x7f0b0253;

  public static final int react_root_view = 0x7f0b0254;

  public static final int react_test_id = 0x7f0b0255;

  public static final int reader_instruction = 0x7f0b0256;

  public static final int reader_payment_container = 0x7f0b0257;

  public static final int reader_payment_toggle = 0x7f0b0258;

  public static final int reader_toggle_container = 0x7f0b0259;

  public static final int receipt_btn_send = 0x7f0b025a;

  public static final int receipt_btn_skip = 0x7f0b025b;

  public static final int receipt_button_layout = 0x7f0b025c;

  public static final int receipt_email = 0x7f0b025d;

  public static final int receipt_email_layout = 0x7f0b025e;

  public static final int receipt_phone = 0x7f0b025f;

  public static final int receipt_phone_layout = 0x7f0b0260;

  public static final int rectangles = 0x7f0b0261;

  /**
   * recyclerView (0x7f0b0262) and recycler_view (0x7f0b0263) are adjacent but different. Whichever
   * spelling a layout declares is the one the Java side has to use.
   */
  public static final int recyclerView = 0x7f0b0262;

  public static final int recycler_view = 0x7f0b0263;

  public static final int relativelayout = 0x7f0b0264;

  public static final int reset_bt_recycler_view = 0x7f0b0265;

  public static final int restart = 0x7f0b0266;

  public static final int reverse = 0x7f0b0267;

  public static final int reverseSawtooth = 0x7f0b0268;

  public static final int right = 0x7f0b0269;

  public static final int rightBottom = 0x7f0b026a;

  public static final int rightBottomCrop = 0x7f0b026b;

  public static final int rightCenter = 0x7f0b026c;

  public static final int rightCenterCrop = 0x7f0b026d;

  public static final int rightTop = 0x7f0b026e;

  public static final int rightTopCrop = 0x7f0b026f;

  public static final int right_icon = 0x7f0b0270;

  public static final int right_side = 0x7f0b0271;

  /**
   * The nine rn_ names fill 0x7f0b0272 to 0x7f0b027a. rn_frame_file and rn_frame_method come
   * before every rn_redbox_ name because 'f' sorts before 'r'.
   */
  public static final int rn_frame_file = 0x7f0b0272;

  public static final int rn_frame_method = 0x7f0b0273;

  public static final int rn_redbox_dismiss_button = 0x7f0b0274;

  public static final int rn_redbox_line_separator = 0x7f0b0275;

  public static final int rn_redbox_loading_indicator = 0x7f0b0276;

  public static final int rn_redbox_reload_button = 0x7f0b0277;

  public static final int rn_redbox_report_button = 0x7f0b0278;

  public static final int rn_redbox_report_label = 0x7f0b0279;

  public static final int rn_redbox_stack = 0x7f0b027a;

  /**
   * root 0x7f0b027b, rootContainer 0x7f0b027c, rootView 0x7f0b027d and root_view 0x7f0b027e give
   * four distinct ids for similar names. The fifth relative, react_root_view, sits at 0x7f0b0254.
   */
  public static final int root = 0x7f0b027b;

  public static final int rootContainer = 0x7f0b027c;

  public static final int rootView = 0x7f0b027d;

  public static final int root_view = 0x7f0b027e;

  public static final int rounded = 0x7f0b027f;

  public static final int rv_text_colors = 0x7f0b0280;

  public static final int satellite = 0x7f0b0281;

  public static final int save_non_transition_alpha = 0x7f0b0282;

  public static final int save_overlay_view = 0x7f0b0283;

  public static final int sawtooth = 0x7f0b0284;

  public static final int scale = 0x7f0b0285;

  public static final int screen = 0x7f0b0286;

  public static final int scroll = 0x7f0b0287;

  public static final int scrollIndicatorDown = 0x7f0b0288;

  public static final int scrollIndicatorUp = 0x7f0b0289;

  public static final int scrollView = 0x7f0b028a;

  public static final int scrollable = 0x7f0b028b;

  public static final int search_badge = 0x7f0b028c;

  public static final int search_bar = 0x7f0b028d;

  public static final int search_button = 0x7f0b028e;

  public static final int search_close_btn = 0x7f0b028f;

  public static final int search_edit_frame = 0x7f0b0290;

  public static final int search_go_btn = 0x7f0b0291;

  public static final int search_mag_icon = 0x7f0b0292;

  public static final int search_plate = 0x7f0b0293;

  public static final int search_src_text = 0x7f0b0294;

  public static final int search_voice_btn = 0x7f0b0295;

  public static final int second_message = 0x7f0b0296;

  public static final int secondaryTextView = 0x7f0b0297;

  public static final int seekBar = 0x7f0b0298;

  public static final int seekBarContainer = 0x7f0b0299;

  public static final int seekBarSlider = 0x7f0b029a;

  public static final int select_dialog_listview = 0x7f0b029b;

  public static final int selected = 0x7f0b029c;

  public static final int selected_overlay = 0x7f0b029d;

  public static final int selected_reader_configurable = 0x7f0b029e;

  public static final int selected_reader_overlay = 0x7f0b029f;

  public static final int selected_shuffle = 0x7f0b02a0;

  public static final int setup_pager = 0x7f0b02a1;

  public static final int share = 0x7f0b02a2;

  public static final int short_legal_text = 0x7f0b02a3;

  public static final int shortcut = 0x7f0b02a4;

  public static final int showCustom = 0x7f0b02a5;

  public static final int showHome = 0x7f0b02a6;

  public static final int showTitle = 0x7f0b02a7;

  public static final int show_filter_button = 0x7f0b02a8;

  public static final int shutterButton = 0x7f0b02a9;

  public static final int sign_here = 0x7f0b02aa;

  public static final int sign_up_text = 0x7f0b02ab;

  public static final int signature_footer = 0x7f0b02ac;

  public static final int signature_header = 0x7f0b02ad;

  public static final int signature_layout_content = 0x7f0b02ae;

  public static final int signature_menu_cancel = 0x7f0b02af;

  public static final int signature_root_layout = 0x7f0b02b0;

  public static final int signature_widget_view = 0x7f0b02b1;

  public static final int sin = 0x7f0b02b2;

  public static final int skipCollapsed = 0x7f0b02b3;

  public static final int slide = 0x7f0b02b4;

  public static final int slide_image = 0x7f0b02b5;

  public static final int slide_subtitle = 0x7f0b02b6;

  public static final int slide_title = 0x7f0b02b7;

  public static final int slider = 0x7f0b02b8;

  public static final int small = 0x7f0b02b9;

  public static final int smallLabel = 0x7f0b02ba;

  public static final int snackbar_action = 0x7f0b02bb;

  public static final int snackbar_text = 0x7f0b02bc;

  public static final int snap = 0x7f0b02bd;

  public static final int snapMargins = 0x7f0b02be;

  public static final int software = 0x7f0b02bf;

  public static final int spacer = 0x7f0b02c0;

  public static final int spherical_view = 0x7f0b02c1;

  public static final int spline = 0x7f0b02c2;

  public static final int split_action_bar = 0x7f0b02c3;

  public static final int spread = 0x7f0b02c4;

  public static final int spread_inside = 0x7f0b02c5;

  public static final int square = 0x7f0b02c6;

  public static final int src_atop = 0x7f0b02c7;

  public static final int src_in = 0x7f0b02c8;

  public static final int src_over = 0x7f0b02c9;

  public static final int standard = 0x7f0b02ca;

  public static final int start = 0x7f0b02cb;

  public static final int startHorizontal = 0x7f0b02cc;

  public static final int startInside = 0x7f0b02cd;

  public static final int startVertical = 0x7f0b02ce;

  public static final int staticLayout = 0x7f0b02cf;

  public static final int staticPostLayout = 0x7f0b02d0;

  public static final int status_bar_latest_event_content = 0x7f0b02d1;

  public static final int stop = 0x7f0b02d2;

  public static final int stretch = 0x7f0b02d3;

  public static final int submenuarrow = 0x7f0b02d4;

  public static final int submit_area = 0x7f0b02d5;

  public static final int sumup_logo = 0x7f0b02d6;

  public static final int surface_view = 0x7f0b02d7;

  public static final int surface_view_root = 0x7f0b02d8;

  public static final int svScanner = 0x7f0b02d9;

  public static final int swipeRefreshLayout = 0x7f0b02da;

  public static final int switchCameraButton = 0x7f0b02db;

  public static final int tabMode = 0x7f0b02dc;

  /**
   * The eight tag_ names occupy 0x7f0b02dd to 0x7f0b02e4. Like every field here, they are plain
   * ints. Nothing in this class keeps them apart from view ids except the fact that no value
   * repeats.
   */
  public static final int tag_accessibility_actions = 0x7f0b02dd;

  public static final int tag_accessibility_clickable_spans = 0x7f0b02de;

  public static final int tag_accessibility_heading = 0x7f0b02df;

  public static final int tag_accessibility_pane_title = 0x7f0b02e0;

  public static final int tag_screen_reader_focusable = 0x7f0b02e1;

  public static final int tag_transition_group = 0x7f0b02e2;

  public static final int tag_unhandled_key_event_manager = 0x7f0b02e3;

  public static final int tag_unhandled_key_listeners = 0x7f0b02e4;

  public static final int terrain = 0x7f0b02e5;

  public static final int test_checkbox_android_button_tint = 0x7f0b02e6;

  public static final int test_checkbox_app_button_tint = 0x7f0b02e7;

  public static final int text = 0x7f0b02e8;

  public static final int text2 = 0x7f0b02e9;

  public static final int textEnd = 0x7f0b02ea;

  public static final int textInputField = 0x7f0b02eb;

  public static final int textSpacerNoButtons = 0x7f0b02ec;

  public static final int textSpacerNoTitle = 0x7f0b02ed;

  public static final int textStart = 0x7f0b02ee;

  public static final int text_input_end_icon = 0x7f0b02ef;

  public static final int text_input_start_icon = 0x7f0b02f0;

  public static final int text_title = 0x7f0b02f1;

  /**
   * The six textinput_ names are contiguous from 0x7f0b02f2 to 0x7f0b02f7. They start only after
   * text_title (0x7f0b02f1), because the underscore sorts below every lowercase letter.
   */
  public static final int textinput_counter = 0x7f0b02f2;

  public static final int textinput_error = 0x7f0b02f3;

  public static final int textinput_helper_text = 0x7f0b02f4;

  public static final int textinput_placeholder = 0x7f0b02f5;

  public static final int textinput_prefix_text = 0x7f0b02f6;

  public static final int textinput_suffix_text = 0x7f0b02f7;

  public static final int texture_view = 0x7f0b02f8;

  public static final int time = 0x7f0b02f9;

  public static final int title = 0x7f0b02fa;

  public static final int titleDividerNoCustom = 0x7f0b02fb;

  public static final int titleFrame = 0x7f0b02fc;

  public static final int titleView = 0x7f0b02fd;

  public static final int title_permission_explanation = 0x7f0b02fe;

  public static final int title_template = 0x7f0b02ff;

  public static final int toggle = 0x7f0b0300;

  public static final int toolPanelContainer = 0x7f0b0301;

  public static final int top = 0x7f0b0302;

  public static final int topBarBackgroundComponent = 0x7f0b0303;

  public static final int topPanel = 0x7f0b0304;

  public static final int top_container = 0x7f0b0305;

  public static final int top_image = 0x7f0b0306;

  public static final int torch = 0x7f0b0307;

  public static final int touch_outside = 0x7f0b0308;

  public static final int transaction_status = 0x7f0b0309;

  public static final int transitionToEnd = 0x7f0b030a;

  public static final int transitionToStart = 0x7f0b030b;

  public static final int transition_current_scene = 0x7f0b030c;

  public static final int transition_layout_save = 0x7f0b030d;

  public static final int transition_position = 0x7f0b030e;

  public static final int transition_scene_layoutid_cache = 0x7f0b030f;

  public static final int transition_transform = 0x7f0b0310;

  public static final int triangle = 0x7f0b0311;

  public static final int tv_auto_email = 0x7f0b0312;

  public static final int tv_contact_support = 0x7f0b0313;

  public static final int tv_message = 0x7f0b0314;

  public static final int tv_option_name = 0x7f0b0315;

  public static final int tv_option_subtitle = 0x7f0b0316;

  public static final int tv_optional_support = 0x7f0b0317;

  public static final int tv_overlay = 0x7f0b0318;

  public static final int tv_progress = 0x7f0b0319;

  public static final int tv_reboot_phone = 0x7f0b031a;

  public static final int tv_replace_batteries = 0x7f0b031b;

  public static final int tv_reset_reader = 0x7f0b031c;

  public static final int tv_status = 0x7f0b031d;

  /**
   * unchecked, 0x7f0b031e, is 611 positions after checked (0x7f0b00bb). The two ids share nothing
   * but the letters in their names.
   */
  public static final int unchecked = 0x7f0b031e;

  public static final int uniform = 0x7f0b031f;

  public static final int unknown = 0x7f0b0320;

  public static final int unlabeled = 0x7f0b0321;

  public static final int up = 0x7f0b0322;

  public static final int useLogo = 0x7f0b0323;

  public static final int value = 0x7f0b0324;

  public static final int video = 0x7f0b0325;

  public static final int view_offset_helper = 0x7f0b0326;

  public static final int view_pager = 0x7f0b0327;

  public static final int view_tag_instance_handle = 0x7f0b0328;

  public static final int view_tag_native_id = 0x7f0b0329;

  public static final int visa_payment_btn = 0x7f0b032a;

  public static final int visible = 0x7f0b032b;

  public static final int visible_removing_fragment_view_tag = 0x7f0b032c;

  public static final int webview = 0x7f0b032d;

  public static final int when_playing = 0x7f0b032e;

  public static final int wide = 0x7f0b032f;

  public static final int window = 0x7f0b0330;

  public static final int withText = 0x7f0b0331;

  /**
   * wrap is 0x7f0b0332, wrap_content 0x7f0b0333, and then wrapper_email 0x7f0b0334 and
   * wrapper_password 0x7f0b0335. The underscore (0x5F) sorts before 'p' (0x70), so the wrap_ name
   * comes ahead of the wrapper_ names.
   */
  public static final int wrap = 0x7f0b0332;

  public static final int wrap_content = 0x7f0b0333;

  public static final int wrapper_email = 0x7f0b0334;

  public static final int wrapper_password = 0x7f0b0335;

  /**
   * Last constant: 0x7f0b0336 = 2131428150, which is 822 above ALT. That gives 823 fields with no
   * gaps and no repeats. The values are contiguous and follow name order, so keeping that pattern
   * after adding a name means renumbering every later field. Classes already compiled keep the old
   * inlined numbers until they are recompiled.
   */
  public static final int zoom = 0x7f0b0336;

  /**
   * The private, empty constructor means no instance of the class can exist outside it. All access
   * goes through the static fields.
   */
  private R$id() {}
}
