/*
 * Maps string resource names to int ids, so code can ask the Android platform for a piece of text
 * through one of these fields, for example with getString. The class holds only public static
 * final int constants and a private constructor, so it has no state, no methods and no call order
 * to keep. Every value has 0x7f13 in its upper 16 bits. The lower 16 bits rise as the field names
 * rise in character-code order, so a number records where a name sits in that sorted list and says
 * nothing about the text behind it.
 */
package com.alrolio;

/**
 * Being final, with a private constructor at the bottom, the class can be neither subclassed nor
 * instantiated; the fields are reached only as static members. Each field is a compile-time
 * constant, so by the Java language rules its value is copied into each class that reads it, and
 * it may be used as a switch case label. If a number here changes, classes compiled against the
 * old number keep using it until they are recompiled as well.
 */
public final class R$string {
    /**
     * The PACKAGE__ names come before all lowercase names because capital letters have lower
     * character codes than small ones, so this group takes the first indices. This field's lower
     * half is 0x0000, which makes its value 0x7f130000, or 2131951616 in decimal. Every later
     * value in the class is that base plus the entry's index, so the decimal form of any field can
     * be found by adding its lower half to 2131951616.
     */
    public static final int PACKAGE__ly_img_android = 0x7f130000;
    /**
     * Each field in this group is exactly one above the field before it: 0x7f130001 follows
     * 0x7f130000. Java sees these values as plain ints and cannot tell a string id from any other
     * int. Passing the wrong field, or an id of some other resource kind, therefore compiles
     * without complaint, and the mistake shows up only in what the platform returns at run time.
     */
    public static final int PACKAGE__ly_img_android_pesdk_assets_filter_basic = 0x7f130001;
    public static final int PACKAGE__ly_img_android_pesdk_assets_font_basic = 0x7f130002;
    public static final int PACKAGE__ly_img_android_pesdk_assets_font_shared = 0x7f130003;
    public static final int PACKAGE__ly_img_android_pesdk_assets_font_smartUsticker = 0x7f130004;
    public static final int PACKAGE__ly_img_android_pesdk_assets_font_textUdesign = 0x7f130005;
    public static final int PACKAGE__ly_img_android_pesdk_assets_frame_basic = 0x7f130006;
    public static final int PACKAGE__ly_img_android_pesdk_assets_overlay_basic = 0x7f130007;
    public static final int PACKAGE__ly_img_android_pesdk_assets_sticker_emoticons = 0x7f130008;
    public static final int PACKAGE__ly_img_android_pesdk_assets_sticker_shapes = 0x7f130009;
    public static final int PACKAGE__ly_img_android_pesdk_backend_abstractUsticker = 0x7f13000a;
    public static final int PACKAGE__ly_img_android_pesdk_backend_adjustment = 0x7f13000b;
    public static final int PACKAGE__ly_img_android_pesdk_backend_brush = 0x7f13000c;
    public static final int PACKAGE__ly_img_android_pesdk_backend_camera = 0x7f13000d;
    public static final int PACKAGE__ly_img_android_pesdk_backend_filter = 0x7f13000e;
    public static final int PACKAGE__ly_img_android_pesdk_backend_focus = 0x7f13000f;
    public static final int PACKAGE__ly_img_android_pesdk_backend_frame = 0x7f130010;
    public static final int PACKAGE__ly_img_android_pesdk_backend_overlay = 0x7f130011;
    public static final int PACKAGE__ly_img_android_pesdk_backend_photoUcore = 0x7f130012;
    public static final int PACKAGE__ly_img_android_pesdk_backend_sticker = 0x7f130013;
    public static final int PACKAGE__ly_img_android_pesdk_backend_text = 0x7f130014;
    public static final int PACKAGE__ly_img_android_pesdk_backend_textUdesign = 0x7f130015;
    public static final int PACKAGE__ly_img_android_pesdk_backend_videoUcore = 0x7f130016;
    public static final int PACKAGE__ly_img_android_pesdk_ui = 0x7f130017;
    public static final int PACKAGE__ly_img_android_pesdk_ui_adjustment = 0x7f130018;
    public static final int PACKAGE__ly_img_android_pesdk_ui_all = 0x7f130019;
    public static final int PACKAGE__ly_img_android_pesdk_ui_brush = 0x7f13001a;
    public static final int PACKAGE__ly_img_android_pesdk_ui_camera = 0x7f13001b;
    public static final int PACKAGE__ly_img_android_pesdk_ui_filter = 0x7f13001c;
    public static final int PACKAGE__ly_img_android_pesdk_ui_focus = 0x7f13001d;
    public static final int PACKAGE__ly_img_android_pesdk_ui_frame = 0x7f13001e;
    public static final int PACKAGE__ly_img_android_pesdk_ui_overlay = 0x7f13001f;
    public static final int PACKAGE__ly_img_android_pesdk_ui_photoUmain = 0x7f130020;
    public static final int PACKAGE__ly_img_android_pesdk_ui_sticker = 0x7f130021;
    public static final int PACKAGE__ly_img_android_pesdk_ui_text = 0x7f130022;
    public static final int PACKAGE__ly_img_android_pesdk_ui_textUdesign = 0x7f130023;
    public static final int PACKAGE__ly_img_android_pesdk_ui_transform = 0x7f130024;
    public static final int PACKAGE__wix_com_mediamanager = 0x7f130025;
    /**
     * The abc_ names run from 0x26 to 0x40, which is 27 ids. They sort ahead of alert_description
     * because the second letter b (0x62) is below l (0x6c). Within the group, later words decide
     * the order, as when abc_action_bar_home comes before abc_action_bar_up, since h is below u.
     */
    public static final int abc_action_bar_home_description = 0x7f130026;
    public static final int abc_action_bar_up_description = 0x7f130027;
    public static final int abc_action_menu_overflow_description = 0x7f130028;
    public static final int abc_action_mode_done = 0x7f130029;
    public static final int abc_activity_chooser_view_see_all = 0x7f13002a;
    public static final int abc_activitychooserview_choose_application = 0x7f13002b;
    public static final int abc_capital_off = 0x7f13002c;
    public static final int abc_capital_on = 0x7f13002d;
    public static final int abc_menu_alt_shortcut_label = 0x7f13002e;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f13002f;
    public static final int abc_menu_delete_shortcut_label = 0x7f130030;
    public static final int abc_menu_enter_shortcut_label = 0x7f130031;
    public static final int abc_menu_function_shortcut_label = 0x7f130032;
    public static final int abc_menu_meta_shortcut_label = 0x7f130033;
    public static final int abc_menu_shift_shortcut_label = 0x7f130034;
    public static final int abc_menu_space_shortcut_label = 0x7f130035;
    public static final int abc_menu_sym_shortcut_label = 0x7f130036;
    /**
     * abc_prepend_shortcut_label comes after all the abc_menu_ names and before abc_search_hint.
     * The fifth character settles it: p sits between m and s. This is a clear case of order
     * following spelling rather than meaning, because the prepend label is placed far from the
     * other shortcut labels it belongs with.
     */
    public static final int abc_prepend_shortcut_label = 0x7f130037;
    public static final int abc_search_hint = 0x7f130038;
    public static final int abc_searchview_description_clear = 0x7f130039;
    public static final int abc_searchview_description_query = 0x7f13003a;
    public static final int abc_searchview_description_search = 0x7f13003b;
    public static final int abc_searchview_description_submit = 0x7f13003c;
    public static final int abc_searchview_description_voice = 0x7f13003d;
    public static final int abc_shareactionprovider_share_with = 0x7f13003e;
    public static final int abc_shareactionprovider_share_with_application = 0x7f13003f;
    public static final int abc_toolbar_collapse_description = 0x7f130040;
    /**
     * Names ending in _description do not stay together. alert_description is at 0x41,
     * button_description at 0x47, combobox_description at 0x82, and header_description much later,
     * since ordering goes by the first letters. Finding a related entry therefore means searching
     * for its suffix, not reading down one block.
     */
    public static final int alert_description = 0x7f130041;
    public static final int app_name = 0x7f130042;
    public static final int appbar_scrolling_view_behavior = 0x7f130043;
    public static final int bottom_sheet_behavior = 0x7f130044;
    /**
     * These two camelCase names sort before button_description because, after the shared b, r
     * (0x72) is below u (0x75). Each field holds only an int index. The text the index refers to,
     * a host or key string, cannot be read from this class and has to be fetched from the app's
     * resources at run time.
     */
    public static final int branchAppLinkHost = 0x7f130045;
    public static final int branchKey = 0x7f130046;
    public static final int button_description = 0x7f130047;
    public static final int catalyst_change_bundle_location = 0x7f130048;
    public static final int catalyst_copy_button = 0x7f130049;
    public static final int catalyst_debug = 0x7f13004a;
    public static final int catalyst_debug_chrome = 0x7f13004b;
    public static final int catalyst_debug_chrome_stop = 0x7f13004c;
    public static final int catalyst_debug_connecting = 0x7f13004d;
    public static final int catalyst_debug_error = 0x7f13004e;
    public static final int catalyst_debug_open = 0x7f13004f;
    public static final int catalyst_debug_stop = 0x7f130050;
    public static final int catalyst_devtools_open = 0x7f130051;
    public static final int catalyst_dismiss_button = 0x7f130052;
    public static final int catalyst_heap_capture = 0x7f130053;
    /**
     * When one name is a prefix of another, the shorter one sorts first. catalyst_hot_reloading
     * (0x54) therefore comes before catalyst_hot_reloading_auto_disable (0x55) and
     * catalyst_hot_reloading_auto_enable (0x56), and catalyst_hot_reloading_stop follows at 0x57,
     * since a is below s.
     */
    public static final int catalyst_hot_reloading = 0x7f130054;
    public static final int catalyst_hot_reloading_auto_disable = 0x7f130055;
    public static final int catalyst_hot_reloading_auto_enable = 0x7f130056;
    public static final int catalyst_hot_reloading_stop = 0x7f130057;
    public static final int catalyst_inspector = 0x7f130058;
    public static final int catalyst_loading_from_url = 0x7f130059;
    public static final int catalyst_open_flipper_error = 0x7f13005a;
    public static final int catalyst_perf_monitor = 0x7f13005b;
    public static final int catalyst_perf_monitor_stop = 0x7f13005c;
    /**
     * The same prefix rule orders catalyst_reload (0x5d) ahead of catalyst_reload_button (0x5e)
     * and catalyst_reload_error (0x5f). After those three, catalyst_report_button comes at 0x60,
     * because the fourth letter p is above l.
     */
    public static final int catalyst_reload = 0x7f13005d;
    public static final int catalyst_reload_button = 0x7f13005e;
    public static final int catalyst_reload_error = 0x7f13005f;
    public static final int catalyst_report_button = 0x7f130060;
    public static final int catalyst_sample_profiler_disable = 0x7f130061;
    public static final int catalyst_sample_profiler_enable = 0x7f130062;
    public static final int catalyst_settings = 0x7f130063;
    public static final int catalyst_settings_title = 0x7f130064;
    /**
     * Three character_counter_ names take 0x65 to 0x67, then chip_text comes at 0x68. The two
     * words part at their third letter, a against i. clear_text_end_icon_content_description
     * follows at 0x69 because l is above h.
     */
    public static final int character_counter_content_description = 0x7f130065;
    public static final int character_counter_overflowed_content_description = 0x7f130066;
    public static final int character_counter_pattern = 0x7f130067;
    public static final int chip_text = 0x7f130068;
    public static final int clear_text_end_icon_content_description = 0x7f130069;
    /**
     * The com_ group begins at 0x6a. Its names ending in _button_text, _instructions and
     * _confirmation_title sort by their middle words, so loginview_ names come before send_,
     * share_ and smart_ names.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f13006a;
    public static final int com_facebook_image_download_unknown_error = 0x7f13006b;
    public static final int com_facebook_internet_permission_error_message = 0x7f13006c;
    public static final int com_facebook_internet_permission_error_title = 0x7f13006d;
    public static final int com_facebook_like_button_liked = 0x7f13006e;
    public static final int com_facebook_like_button_not_liked = 0x7f13006f;
    public static final int com_facebook_loading = 0x7f130070;
    public static final int com_facebook_loginview_cancel_action = 0x7f130071;
    public static final int com_facebook_loginview_log_in_button = 0x7f130072;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f130073;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f130074;
    public static final int com_facebook_loginview_log_out_action = 0x7f130075;
    public static final int com_facebook_loginview_log_out_button = 0x7f130076;
    public static final int com_facebook_loginview_logged_in_as = 0x7f130077;
    /**
     * Lower halves rise in field order but do not always rise by one: this field is 0x78 and the
     * next is 0x7a, so no field here uses 0x79. An id must therefore never be worked out by adding
     * an offset to a neighbouring field. Referring to each field by name is the only approach the
     * numbers support.
     */
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f130078;
    public static final int com_facebook_send_button_text = 0x7f13007a;
    public static final int com_facebook_share_button_text = 0x7f13007b;
    public static final int com_facebook_smart_device_instructions = 0x7f13007c;
    public static final int com_facebook_smart_device_instructions_or = 0x7f13007d;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f13007e;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f13007f;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f130080;
    public static final int com_facebook_tooltip_default = 0x7f130081;
    /**
     * combobox_description comes after all com_ names. The fourth character decides it: the
     * underscore (0x5f) is below b (0x62). The 18 common_ names that follow take 0x83 to 0x94,
     * because m is above b.
     */
    public static final int combobox_description = 0x7f130082;
    public static final int common_google_play_services_enable_button = 0x7f130083;
    public static final int common_google_play_services_enable_text = 0x7f130084;
    public static final int common_google_play_services_enable_title = 0x7f130085;
    public static final int common_google_play_services_install_button = 0x7f130086;
    public static final int common_google_play_services_install_text = 0x7f130087;
    public static final int common_google_play_services_install_title = 0x7f130088;
    public static final int common_google_play_services_notification_channel_name = 0x7f130089;
    public static final int common_google_play_services_notification_ticker = 0x7f13008a;
    public static final int common_google_play_services_unknown_issue = 0x7f13008b;
    public static final int common_google_play_services_unsupported_text = 0x7f13008c;
    public static final int common_google_play_services_update_button = 0x7f13008d;
    public static final int common_google_play_services_update_text = 0x7f13008e;
    public static final int common_google_play_services_update_title = 0x7f13008f;
    public static final int common_google_play_services_updating_text = 0x7f130090;
    public static final int common_google_play_services_wear_update_text = 0x7f130091;
    public static final int common_open_on_phone = 0x7f130092;
    public static final int common_signin_button_text = 0x7f130093;
    public static final int common_signin_button_text_long = 0x7f130094;
    /**
     * default_web_client_id sits alone at 0x95. Like the other id-like names in this class, it
     * holds only the resource index, not the client id text. Reading that text needs a lookup
     * through the platform's resources.
     */
    public static final int default_web_client_id = 0x7f130095;
    /**
     * drawer_close (0x96) precedes drawer_open (0x97) purely by spelling, c before o. Nothing in
     * the numbers ties the pair together, so code that uses both must name both fields.
     */
    public static final int drawer_close = 0x7f130096;
    public static final int drawer_open = 0x7f130097;
    public static final int error_icon_content_description = 0x7f130098;
    public static final int exo_controls_fastforward_description = 0x7f130099;
    public static final int exo_controls_fullscreen_description = 0x7f13009a;
    public static final int exo_controls_next_description = 0x7f13009b;
    public static final int exo_controls_pause_description = 0x7f13009c;
    public static final int exo_controls_play_description = 0x7f13009d;
    public static final int exo_controls_previous_description = 0x7f13009e;
    /**
     * The three repeat ids go all (0x9f), off (0xa0), one (0xa1), which is alphabetical order and
     * not the order a repeat mode might cycle through. A caller mapping a mode to text needs an
     * explicit choice of field, not the next id.
     */
    public static final int exo_controls_repeat_all_description = 0x7f13009f;
    public static final int exo_controls_repeat_off_description = 0x7f1300a0;
    public static final int exo_controls_repeat_one_description = 0x7f1300a1;
    public static final int exo_controls_rewind_description = 0x7f1300a2;
    public static final int exo_controls_shuffle_off_description = 0x7f1300a3;
    public static final int exo_controls_shuffle_on_description = 0x7f1300a4;
    public static final int exo_controls_stop_description = 0x7f1300a5;
    public static final int exo_controls_vr_description = 0x7f1300a6;
    public static final int exo_download_completed = 0x7f1300a7;
    public static final int exo_download_description = 0x7f1300a8;
    public static final int exo_download_downloading = 0x7f1300a9;
    public static final int exo_download_failed = 0x7f1300aa;
    public static final int exo_download_notification_channel_name = 0x7f1300ab;
    public static final int exo_download_removing = 0x7f1300ac;
    public static final int exo_item_list = 0x7f1300ad;
    public static final int exo_track_bitrate = 0x7f1300ae;
    public static final int exo_track_mono = 0x7f1300af;
    public static final int exo_track_resolution = 0x7f1300b0;
    public static final int exo_track_role_alternate = 0x7f1300b1;
    public static final int exo_track_role_closed_captions = 0x7f1300b2;
    public static final int exo_track_role_commentary = 0x7f1300b3;
    public static final int exo_track_role_supplementary = 0x7f1300b4;
    public static final int exo_track_selection_auto = 0x7f1300b5;
    public static final int exo_track_selection_none = 0x7f1300b6;
    public static final int exo_track_selection_title_audio = 0x7f1300b7;
    public static final int exo_track_selection_title_text = 0x7f1300b8;
    public static final int exo_track_selection_title_video = 0x7f1300b9;
    public static final int exo_track_stereo = 0x7f1300ba;
    public static final int exo_track_surround = 0x7f1300bb;
    /**
     * exo_track_surround (0xbb) comes first as a prefix, then the _5_point_1 and _7_point_1
     * variants, since the digit 5 is below 7. exo_track_unknown follows at 0xbe because u is above
     * s.
     */
    public static final int exo_track_surround_5_point_1 = 0x7f1300bc;
    public static final int exo_track_surround_7_point_1 = 0x7f1300bd;
    public static final int exo_track_unknown = 0x7f1300be;
    /**
     * exposed_dropdown_menu_content_description follows every exo_ name because, at the third
     * letter, p (0x70) is above o (0x6f). The two fab_ names come next at 0xc0 and 0xc1.
     */
    public static final int exposed_dropdown_menu_content_description = 0x7f1300bf;
    public static final int fab_transformation_scrim_behavior = 0x7f1300c0;
    public static final int fab_transformation_sheet_behavior = 0x7f1300c1;
    /**
     * This camelCase name sorts after the fab_ names because its third letter c is one above b. It
     * holds 0xc2, an index only; the app id text it names is fetched at run time.
     */
    public static final int facebookAppId = 0x7f1300c2;
    public static final int fcm_fallback_notification_channel_label = 0x7f1300c3;
    public static final int firebase_database_url = 0x7f1300c4;
    /**
     * gcmSenderID (0xc5) comes before gcm_defaultSenderId (0xc6) even though both start with gcm.
     * At the fourth character, capital S (0x53) is below the underscore (0x5f). Mixed-case names
     * and snake_case names interleave in this way all through the class.
     */
    public static final int gcmSenderID = 0x7f1300c5;
    public static final int gcm_defaultSenderId = 0x7f1300c6;
    /**
     * The camelCase key name at 0xc7 comes before the snake_case names beside it because capital M
     * (0x4d) is below the underscore (0x5f). These five fields hold indices only. None of them
     * contains key or bucket text.
     */
    public static final int googleMapsKey = 0x7f1300c7;
    public static final int google_api_key = 0x7f1300c8;
    public static final int google_app_id = 0x7f1300c9;
    public static final int google_crash_reporting_api_key = 0x7f1300ca;
    public static final int google_storage_bucket = 0x7f1300cb;
    public static final int header_description = 0x7f1300cc;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1300cd;
    public static final int icon_content_description = 0x7f1300ce;
    public static final int image_description = 0x7f1300cf;
    public static final int imagebutton_description = 0x7f1300d0;
    /**
     * The imgly_ names start at 0xd1. imgly_no_gallery_found comes before the imgly_pesdk_ pair
     * because n is below p, and the sticker names follow from 0xd4, since s is above p.
     */
    public static final int imgly_no_gallery_found = 0x7f1300d1;
    public static final int imgly_pesdk_license_path = 0x7f1300d2;
    public static final int imgly_pesdk_module_package = 0x7f1300d3;

    /**
     * Two sticker category names take 0xd4 and 0xd5. emoticons sorts before shapes because e is
     * below s, and the individual sticker names after them follow the same split.
     */
    public static final int imgly_sticker_category_name_emoticons = 0x7f1300d4;

    public static final int imgly_sticker_category_name_shapes = 0x7f1300d5;

    public static final int imgly_sticker_name_emoticons_alien = 0x7f1300d6;

    public static final int imgly_sticker_name_emoticons_angel = 0x7f1300d7;

    public static final int imgly_sticker_name_emoticons_angry = 0x7f1300d8;

    public static final int imgly_sticker_name_emoticons_anxious = 0x7f1300d9;

    public static final int imgly_sticker_name_emoticons_asleep = 0x7f1300da;

    public static final int imgly_sticker_name_emoticons_attention = 0x7f1300db;

    /**
     * baby_chicken (0xdc) sorts near the top with the other b names, while chicken (0xe2) comes
     * later, because whole names are compared from their first character. The two entries are not
     * grouped by the word they share.
     */
    public static final int imgly_sticker_name_emoticons_baby_chicken = 0x7f1300dc;

    public static final int imgly_sticker_name_emoticons_batman = 0x7f1300dd;

    public static final int imgly_sticker_name_emoticons_beer = 0x7f1300de;

    public static final int imgly_sticker_name_emoticons_blush = 0x7f1300df;

    public static final int imgly_sticker_name_emoticons_boxer = 0x7f1300e0;

    public static final int imgly_sticker_name_emoticons_business = 0x7f1300e1;

    public static final int imgly_sticker_name_emoticons_chicken = 0x7f1300e2;

    public static final int imgly_sticker_name_emoticons_cool = 0x7f1300e3;

    public static final int imgly_sticker_name_emoticons_cry = 0x7f1300e4;

    public static final int imgly_sticker_name_emoticons_deceased = 0x7f1300e5;

    public static final int imgly_sticker_name_emoticons_devil = 0x7f1300e6;

    public static final int imgly_sticker_name_emoticons_duckface = 0x7f1300e7;

    public static final int imgly_sticker_name_emoticons_furious = 0x7f1300e8;

    public static final int imgly_sticker_name_emoticons_grin = 0x7f1300e9;

    public static final int imgly_sticker_name_emoticons_guitar = 0x7f1300ea;

    public static final int imgly_sticker_name_emoticons_harry_potter = 0x7f1300eb;

    public static final int imgly_sticker_name_emoticons_hippie = 0x7f1300ec;

    public static final int imgly_sticker_name_emoticons_hitman = 0x7f1300ed;

    public static final int imgly_sticker_name_emoticons_humourous = 0x7f1300ee;

    public static final int imgly_sticker_name_emoticons_idea = 0x7f1300ef;

    public static final int imgly_sticker_name_emoticons_impatient = 0x7f1300f0;

    public static final int imgly_sticker_name_emoticons_kiss = 0x7f1300f1;

    public static final int imgly_sticker_name_emoticons_kisses = 0x7f1300f2;

    public static final int imgly_sticker_name_emoticons_laugh = 0x7f1300f3;

    public static final int imgly_sticker_name_emoticons_loud_cry = 0x7f1300f4;

    public static final int imgly_sticker_name_emoticons_loving = 0x7f1300f5;

    public static final int imgly_sticker_name_emoticons_masked = 0x7f1300f6;

    public static final int imgly_sticker_name_emoticons_music = 0x7f1300f7;

    public static final int imgly_sticker_name_emoticons_nerd = 0x7f1300f8;

    public static final int imgly_sticker_name_emoticons_ninja = 0x7f1300f9;

    public static final int imgly_sticker_name_emoticons_not_speaking_to_you = 0x7f1300fa;

    public static final int imgly_sticker_name_emoticons_pig = 0x7f1300fb;

    public static final int imgly_sticker_name_emoticons_pumpkin = 0x7f1300fc;

    public static final int imgly_sticker_name_emoticons_question = 0x7f1300fd;

    public static final int imgly_sticker_name_emoticons_rabbit = 0x7f1300fe;

    public static final int imgly_sticker_name_emoticons_sad = 0x7f1300ff;

    public static final int imgly_sticker_name_emoticons_sick = 0x7f130100;

    public static final int imgly_sticker_name_emoticons_skateboard = 0x7f130101;

    public static final int imgly_sticker_name_emoticons_skull = 0x7f130102;

    public static final int imgly_sticker_name_emoticons_sleepy = 0x7f130103;

    public static final int imgly_sticker_name_emoticons_smile = 0x7f130104;

    public static final int imgly_sticker_name_emoticons_smoking = 0x7f130105;

    public static final int imgly_sticker_name_emoticons_sobbing = 0x7f130106;

    public static final int imgly_sticker_name_emoticons_star = 0x7f130107;

    public static final int imgly_sticker_name_emoticons_steaming_furious = 0x7f130108;

    public static final int imgly_sticker_name_emoticons_sunbathing = 0x7f130109;

    public static final int imgly_sticker_name_emoticons_tired = 0x7f13010a;

    public static final int imgly_sticker_name_emoticons_tongue_out_wink = 0x7f13010b;

    public static final int imgly_sticker_name_emoticons_wave = 0x7f13010c;

    public static final int imgly_sticker_name_emoticons_wide_grin = 0x7f13010d;

    public static final int imgly_sticker_name_emoticons_wink = 0x7f13010e;

    public static final int imgly_sticker_name_emoticons_wrestler = 0x7f13010f;

    /**
     * The shape names run from 0x110 to 0x123, which is 20 ids. Their numeric suffixes all have
     * two digits, so text order matches number order here: badge_04 before badge_06, and badge_36
     * last. A one-digit suffix would break that match, because "9" sorts after "10".
     */
    public static final int imgly_sticker_name_shapes_arrow_02 = 0x7f130110;

    public static final int imgly_sticker_name_shapes_arrow_03 = 0x7f130111;

    public static final int imgly_sticker_name_shapes_badge_01 = 0x7f130112;

    public static final int imgly_sticker_name_shapes_badge_04 = 0x7f130113;

    public static final int imgly_sticker_name_shapes_badge_06 = 0x7f130114;

    public static final int imgly_sticker_name_shapes_badge_08 = 0x7f130115;

    public static final int imgly_sticker_name_shapes_badge_11 = 0x7f130116;

    public static final int imgly_sticker_name_shapes_badge_12 = 0x7f130117;

    public static final int imgly_sticker_name_shapes_badge_13 = 0x7f130118;

    public static final int imgly_sticker_name_shapes_badge_15 = 0x7f130119;

    public static final int imgly_sticker_name_shapes_badge_18 = 0x7f13011a;

    public static final int imgly_sticker_name_shapes_badge_19 = 0x7f13011b;

    public static final int imgly_sticker_name_shapes_badge_20 = 0x7f13011c;

    public static final int imgly_sticker_name_shapes_badge_28 = 0x7f13011d;

    public static final int imgly_sticker_name_shapes_badge_32 = 0x7f13011e;

    public static final int imgly_sticker_name_shapes_badge_35 = 0x7f13011f;

    public static final int imgly_sticker_name_shapes_badge_36 = 0x7f130120;

    public static final int imgly_sticker_name_shapes_spray_01 = 0x7f130121;

    public static final int imgly_sticker_name_shapes_spray_03 = 0x7f130122;

    public static final int imgly_sticker_name_shapes_spray_04 = 0x7f130123;
    /**
     * imgly_unknown_source_from_gallery (0x124) comes after every imgly_sticker_ name because u is
     * above s. imgly_vesdk_license_path then takes 0x125, since v is above u.
     */
    public static final int imgly_unknown_source_from_gallery = 0x7f130124;
    public static final int imgly_vesdk_license_path = 0x7f130125;
    public static final int javascript_root = 0x7f130126;
    public static final int link_description = 0x7f130127;
    /**
     * The md_ group runs from 0x128 to 0x12f, eight ids. Because back, cancel, choose, custom,
     * done, error and presets are in alphabetical order, the entries do not suggest any order of
     * buttons on screen.
     */
    public static final int md_back_label = 0x7f130128;
    public static final int md_cancel_label = 0x7f130129;
    public static final int md_choose_label = 0x7f13012a;
    public static final int md_custom_label = 0x7f13012b;
    public static final int md_done_label = 0x7f13012c;
    public static final int md_error_label = 0x7f13012d;
    public static final int md_presets_label = 0x7f13012e;
    public static final int md_storage_perm_error = 0x7f13012f;
    public static final int menu_description = 0x7f130130;
    public static final int menubar_description = 0x7f130131;
    public static final int menuitem_description = 0x7f130132;
    /**
     * mobileAppType (0x133) precedes mobileBrandedAppId (0x134) because capital A is below capital
     * B. Both are ids only, and the text they name is read at run time.
     */
    public static final int mobileAppType = 0x7f130133;
    public static final int mobileBrandedAppId = 0x7f130134;
    public static final int mtrl_badge_numberless_content_description = 0x7f130135;
    public static final int mtrl_chip_close_icon_content_description = 0x7f130136;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130137;
    public static final int mtrl_picker_a11y_next_month = 0x7f130138;
    public static final int mtrl_picker_a11y_prev_month = 0x7f130139;
    public static final int mtrl_picker_announce_current_selection = 0x7f13013a;
    public static final int mtrl_picker_cancel = 0x7f13013b;
    public static final int mtrl_picker_confirm = 0x7f13013c;
    public static final int mtrl_picker_date_header_selected = 0x7f13013d;
    public static final int mtrl_picker_date_header_title = 0x7f13013e;
    public static final int mtrl_picker_date_header_unselected = 0x7f13013f;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f130140;
    public static final int mtrl_picker_invalid_format = 0x7f130141;
    public static final int mtrl_picker_invalid_format_example = 0x7f130142;
    public static final int mtrl_picker_invalid_format_use = 0x7f130143;
    public static final int mtrl_picker_invalid_range = 0x7f130144;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f130145;
    public static final int mtrl_picker_out_of_range = 0x7f130146;
    /**
     * The range header names sort by their next word: only_end_selected comes before
     * only_start_selected, and both come before selected, title and unselected. The ids follow
     * spelling, not the states a range selection moves through.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f130147;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f130148;
    public static final int mtrl_picker_range_header_selected = 0x7f130149;
    public static final int mtrl_picker_range_header_title = 0x7f13014a;
    public static final int mtrl_picker_range_header_unselected = 0x7f13014b;
    public static final int mtrl_picker_save = 0x7f13014c;
    public static final int mtrl_picker_text_input_date_hint = 0x7f13014d;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13014e;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f13014f;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f130150;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f130151;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f130152;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130153;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f130154;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130155;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f130156;
    /**
     * This camelCase key name sits at 0x157. Like the other key-like fields, it carries only an
     * index into the string resources, never the key text.
     */
    public static final int newRelicKey = 0x7f130157;
    /**
     * notificationChannelID (0x158) comes before the four notifications names because, after the
     * shared stem, capital C (0x43) is below the small s (0x73). The four notifications names then
     * order by their next letters: Aggr, Aggr, Channel, Fallback.
     */
    public static final int notificationChannelID = 0x7f130158;
    public static final int notificationsAggrSubtext = 0x7f130159;
    public static final int notificationsAggrTitle = 0x7f13015a;
    public static final int notificationsChannel = 0x7f13015b;
    public static final int notificationsFallbackTitle = 0x7f13015c;
    /**
     * password_toggle_content_description (0x15d) comes before the path_ names because, at the
     * third letter, s is below t. The six path_ names take 0x15e to 0x163.
     */
    public static final int password_toggle_content_description = 0x7f13015d;
    public static final int path_circle = 0x7f13015e;
    public static final int path_password_eye = 0x7f13015f;
    public static final int path_password_eye_mask_strike_through = 0x7f130160;
    public static final int path_password_eye_mask_visible = 0x7f130161;
    public static final int path_password_strike_through = 0x7f130162;
    public static final int path_rounded_rectangle = 0x7f130163;

    public static final int pesdk_adjustments_button_blacksTool = 0x7f130164;

    public static final int pesdk_adjustments_button_brightnessTool = 0x7f130165;

    public static final int pesdk_adjustments_button_clarityTool = 0x7f130166;

    public static final int pesdk_adjustments_button_contrastTool = 0x7f130167;

    public static final int pesdk_adjustments_button_exposureTool = 0x7f130168;

    public static final int pesdk_adjustments_button_gammaTool = 0x7f130169;

    public static final int pesdk_adjustments_button_highlightTool = 0x7f13016a;

    public static final int pesdk_adjustments_button_reset = 0x7f13016b;

    public static final int pesdk_adjustments_button_saturationTool = 0x7f13016c;

    public static final int pesdk_adjustments_button_shadowTool = 0x7f13016d;

    public static final int pesdk_adjustments_button_sharpnessTool = 0x7f13016e;

    public static final int pesdk_adjustments_button_temperatureTool = 0x7f13016f;

    public static final int pesdk_adjustments_button_whitesTool = 0x7f130170;

    /**
     * pesdk_adjustments_title_name (0x171) comes after all the button_ names because t is above b.
     * The same pattern, buttons before title, is repeated in the brush, frame, sticker and text
     * groups.
     */
    public static final int pesdk_adjustments_title_name = 0x7f130171;

    public static final int pesdk_brush_button_bringToFront = 0x7f130172;

    public static final int pesdk_brush_button_color = 0x7f130173;

    public static final int pesdk_brush_button_delete = 0x7f130174;

    public static final int pesdk_brush_button_hardness = 0x7f130175;

    public static final int pesdk_brush_button_size = 0x7f130176;

    public static final int pesdk_brush_text_bufferOverflowWarning = 0x7f130177;

    public static final int pesdk_brush_title_brushColor = 0x7f130178;

    public static final int pesdk_brush_title_name = 0x7f130179;

    public static final int pesdk_camera_button_flashAuto = 0x7f13017a;

    public static final int pesdk_camera_button_flashOff = 0x7f13017b;

    public static final int pesdk_camera_button_flashOn = 0x7f13017c;

    public static final int pesdk_camera_button_hdrOff = 0x7f13017d;

    public static final int pesdk_camera_button_hdrOn = 0x7f13017e;

    /**
     * The pesdk_common_ ids take 0x17f to 0x194. The four buttons come first, then the colour
     * titles, ordered by colour name, from aquamarin to yellow.
     */
    public static final int pesdk_common_button_flipH = 0x7f13017f;

    public static final int pesdk_common_button_flipV = 0x7f130180;

    public static final int pesdk_common_button_redo = 0x7f130181;

    public static final int pesdk_common_button_undo = 0x7f130182;

    public static final int pesdk_common_title_aquamarinColor = 0x7f130183;

    public static final int pesdk_common_title_blackColor = 0x7f130184;

    public static final int pesdk_common_title_blueColor = 0x7f130185;

    public static final int pesdk_common_title_colorPicker = 0x7f130186;

    public static final int pesdk_common_title_goldColor = 0x7f130187;

    public static final int pesdk_common_title_grayColor = 0x7f130188;

    public static final int pesdk_common_title_greenColor = 0x7f130189;

    public static final int pesdk_common_title_lightBlueColor = 0x7f13018a;

    public static final int pesdk_common_title_oliveColor = 0x7f13018b;

    public static final int pesdk_common_title_orangeColor = 0x7f13018c;

    public static final int pesdk_common_title_orchidColor = 0x7f13018d;

    public static final int pesdk_common_title_pinkColor = 0x7f13018e;

    /**
     * pipettableColor (0x18f) comes after pinkColor (0x18e) because, at the third letter, p is
     * above n. It also comes before purpleColor, because i is below u.
     */
    public static final int pesdk_common_title_pipettableColor = 0x7f13018f;

    public static final int pesdk_common_title_purpleColor = 0x7f130190;

    public static final int pesdk_common_title_redColor = 0x7f130191;

    public static final int pesdk_common_title_transparentColor = 0x7f130192;

    public static final int pesdk_common_title_whiteColor = 0x7f130193;

    public static final int pesdk_common_title_yellowColor = 0x7f130194;

    /**
     * The editor ids run from 0x195 to 0x1a2. accept comes first, then the button_ names, then
     * cancel and save, then the text_ and title_ names, all by spelling.
     */
    public static final int pesdk_editor_accept = 0x7f130195;

    public static final int pesdk_editor_button_closeEditorAlertCancelation = 0x7f130196;

    public static final int pesdk_editor_button_closeEditorAlertConfirmation = 0x7f130197;

    public static final int pesdk_editor_button_somethingWentWrongCloseEditor = 0x7f130198;

    public static final int pesdk_editor_cancel = 0x7f130199;

    public static final int pesdk_editor_save = 0x7f13019a;

    public static final int pesdk_editor_text_closeEditorAlert = 0x7f13019b;

    public static final int pesdk_editor_text_exportProgress = 0x7f13019c;

    public static final int pesdk_editor_text_exportProgressUnknown = 0x7f13019d;

    public static final int pesdk_editor_text_somethingWentWrongAlert = 0x7f13019e;

    public static final int pesdk_editor_title_closeEditorAlert = 0x7f13019f;

    public static final int pesdk_editor_title_mainMenu = 0x7f1301a0;

    public static final int pesdk_editor_title_name = 0x7f1301a1;

    public static final int pesdk_editor_title_somethingWentWrongAlert = 0x7f1301a2;

    /**
     * The filter asset names run from 0x1a3 to 0x1e9, which is 71 ids. Names starting with digits
     * come first, and they compare as text, so "669" comes before "70s" because the digit 6 is
     * below 7, even though 669 is the larger number. bBlue then comes before bleached because
     * capital B is below the small l.
     */
    public static final int pesdk_filter_asset_669 = 0x7f1301a3;

    public static final int pesdk_filter_asset_70s = 0x7f1301a4;

    public static final int pesdk_filter_asset_80s = 0x7f1301a5;

    public static final int pesdk_filter_asset_ad1920 = 0x7f1301a6;

    public static final int pesdk_filter_asset_ancient = 0x7f1301a7;

    public static final int pesdk_filter_asset_bBlue = 0x7f1301a8;

    public static final int pesdk_filter_asset_bleached = 0x7f1301a9;

    public static final int pesdk_filter_asset_blueShade = 0x7f1301aa;

    public static final int pesdk_filter_asset_blues = 0x7f1301ab;

    public static final int pesdk_filter_asset_breeze = 0x7f1301ac;

    public static final int pesdk_filter_asset_bw = 0x7f1301ad;

    public static final int pesdk_filter_asset_candy = 0x7f1301ae;

    public static final int pesdk_filter_asset_carb = 0x7f1301af;

    public static final int pesdk_filter_asset_celsius = 0x7f1301b0;

    public static final int pesdk_filter_asset_chest = 0x7f1301b1;

    public static final int pesdk_filter_asset_classic = 0x7f1301b2;

    public static final int pesdk_filter_asset_colorful = 0x7f1301b3;

    public static final int pesdk_filter_asset_cool = 0x7f1301b4;

    public static final int pesdk_filter_asset_creamy = 0x7f1301b5;

    public static final int pesdk_filter_asset_duotoneBreezy = 0x7f1301b6;

    public static final int pesdk_filter_asset_duotoneClash = 0x7f1301b7;

    public static final int pesdk_filter_asset_duotoneDeepBlue = 0x7f1301b8;

    public static final int pesdk_filter_asset_duotoneDesert = 0x7f1301b9;

    public static final int pesdk_filter_asset_duotoneFrog = 0x7f1301ba;

    public static final int pesdk_filter_asset_duotonePeach = 0x7f1301bb;

    public static final int pesdk_filter_asset_duotonePlum = 0x7f1301bc;

    public static final int pesdk_filter_asset_duotoneSunset = 0x7f1301bd;

    public static final int pesdk_filter_asset_dynamic = 0x7f1301be;

    public static final int pesdk_filter_asset_elder = 0x7f1301bf;

    public static final int pesdk_filter_asset_evening = 0x7f1301c0;

    public static final int pesdk_filter_asset_fall = 0x7f1301c1;

    public static final int pesdk_filter_asset_fixie = 0x7f1301c2;

    public static final int pesdk_filter_asset_food = 0x7f1301c3;

    public static final int pesdk_filter_asset_fridge = 0x7f1301c4;

    public static final int pesdk_filter_asset_front = 0x7f1301c5;

    public static final int pesdk_filter_asset_glam = 0x7f1301c6;

    public static final int pesdk_filter_asset_goblin = 0x7f1301c7;

    public static final int pesdk_filter_asset_hicon = 0x7f1301c8;

    public static final int pesdk_filter_asset_identity = 0x7f1301c9;

    /**
     * k1, k2 and k6 (0x1ca to 0x1cc) come before keen because digits have lower codes than
     * letters. lomo (0x1d0) comes before lomo100 (0x1d1) under the prefix rule.
     */
    public static final int pesdk_filter_asset_k1 = 0x7f1301ca;

    public static final int pesdk_filter_asset_k2 = 0x7f1301cb;

    public static final int pesdk_filter_asset_k6 = 0x7f1301cc;

    public static final int pesdk_filter_asset_keen = 0x7f1301cd;

    public static final int pesdk_filter_asset_lenin = 0x7f1301ce;

    public static final int pesdk_filter_asset_litho = 0x7f1301cf;

    public static final int pesdk_filter_asset_lomo = 0x7f1301d0;

    public static final int pesdk_filter_asset_lomo100 = 0x7f1301d1;

    public static final int pesdk_filter_asset_lucid = 0x7f1301d2;

    public static final int pesdk_filter_asset_mellow = 0x7f1301d3;

    public static final int pesdk_filter_asset_neat = 0x7f1301d4;

    public static final int pesdk_filter_asset_noGreen = 0x7f1301d5;

    /**
     * pesdk_filter_asset_none holds 0x1d6 and sits in the middle of the filter names, between
     * noGreen and orchid. Nothing in its number marks it as a default or empty choice. Code has to
     * name this field to get it.
     */
    public static final int pesdk_filter_asset_none = 0x7f1301d6;

    public static final int pesdk_filter_asset_orchid = 0x7f1301d7;

    public static final int pesdk_filter_asset_pale = 0x7f1301d8;

    public static final int pesdk_filter_asset_pitched = 0x7f1301d9;

    public static final int pesdk_filter_asset_plate = 0x7f1301da;

    public static final int pesdk_filter_asset_pro400 = 0x7f1301db;

    public static final int pesdk_filter_asset_quozi = 0x7f1301dc;

    public static final int pesdk_filter_asset_sepiaHigh = 0x7f1301dd;

    public static final int pesdk_filter_asset_settled = 0x7f1301de;

    public static final int pesdk_filter_asset_sin = 0x7f1301df;

    public static final int pesdk_filter_asset_soft = 0x7f1301e0;

    public static final int pesdk_filter_asset_steel = 0x7f1301e1;

    public static final int pesdk_filter_asset_summer = 0x7f1301e2;

    public static final int pesdk_filter_asset_sunset = 0x7f1301e3;

    public static final int pesdk_filter_asset_sx = 0x7f1301e4;

    public static final int pesdk_filter_asset_tender = 0x7f1301e5;

    public static final int pesdk_filter_asset_texas = 0x7f1301e6;

    public static final int pesdk_filter_asset_twilight = 0x7f1301e7;

    public static final int pesdk_filter_asset_winter = 0x7f1301e8;

    public static final int pesdk_filter_asset_x400 = 0x7f1301e9;

    /**
     * The seven filter folder names take 0x1ea to 0x1f0, after the assets because f is above a.
     * b_and_w comes first because b is below c.
     */
    public static final int pesdk_filter_folder_b_and_w = 0x7f1301ea;

    public static final int pesdk_filter_folder_cold = 0x7f1301eb;

    public static final int pesdk_filter_folder_duotone = 0x7f1301ec;

    public static final int pesdk_filter_folder_legacy = 0x7f1301ed;

    public static final int pesdk_filter_folder_smooth = 0x7f1301ee;

    public static final int pesdk_filter_folder_vintage = 0x7f1301ef;

    public static final int pesdk_filter_folder_warm = 0x7f1301f0;

    /**
     * pesdk_filter_text_intensityValue (0x1f1) and pesdk_filter_title_name (0x1f2) close the
     * filter ids. The focus ids follow from 0x1f3, since o is above i.
     */
    public static final int pesdk_filter_text_intensityValue = 0x7f1301f1;

    public static final int pesdk_filter_title_name = 0x7f1301f2;

    public static final int pesdk_focus_button_gaussian = 0x7f1301f3;

    public static final int pesdk_focus_button_linear = 0x7f1301f4;

    public static final int pesdk_focus_button_mirrored = 0x7f1301f5;

    public static final int pesdk_focus_button_radial = 0x7f1301f6;

    public static final int pesdk_focus_title_disabled = 0x7f1301f7;

    public static final int pesdk_focus_title_name = 0x7f1301f8;

    public static final int pesdk_frame_asset_artDecor = 0x7f1301f9;

    public static final int pesdk_frame_asset_blackPassepartout = 0x7f1301fa;

    public static final int pesdk_frame_asset_dia = 0x7f1301fb;

    public static final int pesdk_frame_asset_woodPassepartout = 0x7f1301fc;

    public static final int pesdk_frame_button_bringToFront = 0x7f1301fd;

    public static final int pesdk_frame_button_none = 0x7f1301fe;

    public static final int pesdk_frame_button_opacity = 0x7f1301ff;

    public static final int pesdk_frame_button_replace = 0x7f130200;

    public static final int pesdk_frame_button_width = 0x7f130201;

    public static final int pesdk_frame_title_name = 0x7f130202;

    public static final int pesdk_frame_title_options = 0x7f130203;

    public static final int pesdk_issue_gallery_not_found = 0x7f130204;

    /**
     * The overlay asset names run from 0x205 to 0x20b. The nine blendMode button names follow from
     * 0x20c to 0x214 and are ordered by mode name, ColorBurn first and SoftLight last.
     */
    public static final int pesdk_overlay_asset_golden = 0x7f130205;

    public static final int pesdk_overlay_asset_lightleak1 = 0x7f130206;

    public static final int pesdk_overlay_asset_mosaic = 0x7f130207;

    public static final int pesdk_overlay_asset_none = 0x7f130208;

    public static final int pesdk_overlay_asset_paper = 0x7f130209;

    public static final int pesdk_overlay_asset_rain = 0x7f13020a;

    public static final int pesdk_overlay_asset_vintage = 0x7f13020b;

    public static final int pesdk_overlay_button_blendModeColorBurn = 0x7f13020c;

    public static final int pesdk_overlay_button_blendModeDarken = 0x7f13020d;

    public static final int pesdk_overlay_button_blendModeHardLight = 0x7f13020e;

    public static final int pesdk_overlay_button_blendModeLighten = 0x7f13020f;

    public static final int pesdk_overlay_button_blendModeMultiply = 0x7f130210;

    public static final int pesdk_overlay_button_blendModeNormal = 0x7f130211;

    public static final int pesdk_overlay_button_blendModeOverlay = 0x7f130212;

    public static final int pesdk_overlay_button_blendModeScreen = 0x7f130213;

    public static final int pesdk_overlay_button_blendModeSoftLight = 0x7f130214;

    public static final int pesdk_overlay_text_intensityValue = 0x7f130215;

    public static final int pesdk_overlay_title_name = 0x7f130216;

    /**
     * The sticker ids run from 0x217 to 0x226. The button_ names come first, then
     * category_name_custom, then the title_ names, because b is below c and c is below t.
     */
    public static final int pesdk_sticker_button_add = 0x7f130217;

    public static final int pesdk_sticker_button_brightness = 0x7f130218;

    public static final int pesdk_sticker_button_bringToFront = 0x7f130219;

    public static final int pesdk_sticker_button_color = 0x7f13021a;

    public static final int pesdk_sticker_button_contrast = 0x7f13021b;

    public static final int pesdk_sticker_button_delete = 0x7f13021c;

    public static final int pesdk_sticker_button_flipH = 0x7f13021d;

    public static final int pesdk_sticker_button_flipV = 0x7f13021e;

    public static final int pesdk_sticker_button_opacity = 0x7f13021f;

    public static final int pesdk_sticker_button_replace = 0x7f130220;

    public static final int pesdk_sticker_button_saturation = 0x7f130221;

    public static final int pesdk_sticker_button_straighten = 0x7f130222;

    public static final int pesdk_sticker_category_name_custom = 0x7f130223;

    public static final int pesdk_sticker_title_color = 0x7f130224;

    public static final int pesdk_sticker_title_name = 0x7f130225;

    public static final int pesdk_sticker_title_options = 0x7f130226;

    /**
     * All 26 textDesign ids (0x227 to 0x240) come before the 17 text_ ids (0x241 to 0x251). After
     * the shared "text", capital D (0x44) is below the underscore (0x5f), so the two tools are
     * never interleaved.
     */
    public static final int pesdk_textDesign_asset_blocks = 0x7f130227;

    public static final int pesdk_textDesign_asset_blocksCondensed = 0x7f130228;

    public static final int pesdk_textDesign_asset_blocksLight = 0x7f130229;

    public static final int pesdk_textDesign_asset_celebrate = 0x7f13022a;

    public static final int pesdk_textDesign_asset_celebrateSimple = 0x7f13022b;

    public static final int pesdk_textDesign_asset_equalWidth = 0x7f13022c;

    public static final int pesdk_textDesign_asset_equalWidthFat = 0x7f13022d;

    public static final int pesdk_textDesign_asset_masked = 0x7f13022e;

    public static final int pesdk_textDesign_asset_maskedBadge = 0x7f13022f;

    public static final int pesdk_textDesign_asset_maskedSpeechBubble = 0x7f130230;

    public static final int pesdk_textDesign_asset_maskedSpeechBubbleComic = 0x7f130231;

    public static final int pesdk_textDesign_asset_multiline = 0x7f130232;

    public static final int pesdk_textDesign_asset_none = 0x7f130233;

    public static final int pesdk_textDesign_asset_particles = 0x7f130234;

    public static final int pesdk_textDesign_asset_rotated = 0x7f130235;

    public static final int pesdk_textDesign_asset_sunshine = 0x7f130236;

    public static final int pesdk_textDesign_asset_watercolor = 0x7f130237;

    public static final int pesdk_textDesign_button_add = 0x7f130238;

    public static final int pesdk_textDesign_button_bringToFront = 0x7f130239;

    public static final int pesdk_textDesign_button_delete = 0x7f13023a;

    public static final int pesdk_textDesign_button_flipH = 0x7f13023b;

    public static final int pesdk_textDesign_button_flipV = 0x7f13023c;

    public static final int pesdk_textDesign_button_invert = 0x7f13023d;

    public static final int pesdk_textDesign_text_editTextPlaceholder = 0x7f13023e;

    public static final int pesdk_textDesign_title_name = 0x7f13023f;

    public static final int pesdk_textDesign_title_options = 0x7f130240;

    public static final int pesdk_text_button_add = 0x7f130241;

    public static final int pesdk_text_button_alignment = 0x7f130242;

    public static final int pesdk_text_button_backgroundColor = 0x7f130243;

    public static final int pesdk_text_button_bringToFront = 0x7f130244;

    public static final int pesdk_text_button_color = 0x7f130245;

    public static final int pesdk_text_button_delete = 0x7f130246;

    public static final int pesdk_text_button_edit = 0x7f130247;

    public static final int pesdk_text_button_flipH = 0x7f130248;

    public static final int pesdk_text_button_flipV = 0x7f130249;

    public static final int pesdk_text_button_font = 0x7f13024a;

    public static final int pesdk_text_button_fontPreview = 0x7f13024b;

    public static final int pesdk_text_button_straighten = 0x7f13024c;

    public static final int pesdk_text_text_editTextPlaceholder = 0x7f13024d;

    public static final int pesdk_text_title_font = 0x7f13024e;

    public static final int pesdk_text_title_name = 0x7f13024f;

    public static final int pesdk_text_title_options = 0x7f130250;

    public static final int pesdk_text_title_textColor = 0x7f130251;

    /**
     * The five transform ids take 0x252 to 0x256. pesdk_transform_title_name at 0x256 is the
     * highest pesdk_ value, which closes the 243-id block that started at 0x164.
     */
    public static final int pesdk_transform_button_circleCropMask = 0x7f130252;

    public static final int pesdk_transform_button_freeCrop = 0x7f130253;

    public static final int pesdk_transform_button_resetCrop = 0x7f130254;

    public static final int pesdk_transform_button_squareCrop = 0x7f130255;

    public static final int pesdk_transform_title_name = 0x7f130256;
    /**
     * progressbar_description (0x257) comes after every pesdk_ name because, at the second letter,
     * r is above e. The role description names then continue by spelling up to summary_description
     * at 0x268.
     */
    public static final int progressbar_description = 0x7f130257;
    public static final int project_id = 0x7f130258;
    public static final int radiogroup_description = 0x7f130259;
    /**
     * The two requestHeader names sit at 0x25a and 0x25b. DevBi comes before Version because D is
     * below V. Both hold indices only, not header values.
     */
    public static final int requestHeaderDevBiUserAgent = 0x7f13025a;
    public static final int requestHeaderVersionName = 0x7f13025b;
    public static final int rn_tab_description = 0x7f13025c;
    public static final int scrollbar_description = 0x7f13025d;
    public static final int search_description = 0x7f13025e;
    public static final int search_menu_title = 0x7f13025f;
    public static final int spinbutton_description = 0x7f130260;
    public static final int state_busy_description = 0x7f130261;
    public static final int state_collapsed_description = 0x7f130262;
    public static final int state_expanded_description = 0x7f130263;
    public static final int state_mixed_description = 0x7f130264;
    public static final int state_off_description = 0x7f130265;
    public static final int state_on_description = 0x7f130266;
    public static final int status_bar_notification_info_overflow = 0x7f130267;
    public static final int summary_description = 0x7f130268;
    public static final int sumup_app_outdated = 0x7f130269;
    public static final int sumup_bt_reset_air_message = 0x7f13026a;
    public static final int sumup_bt_reset_instructions_message = 0x7f13026b;
    public static final int sumup_bt_reset_instructions_title = 0x7f13026c;
    public static final int sumup_bt_reset_mobile_description = 0x7f13026d;
    public static final int sumup_bt_reset_option_phone = 0x7f13026e;
    public static final int sumup_bt_reset_option_reader = 0x7f13026f;
    public static final int sumup_bt_reset_option_tablet = 0x7f130270;
    public static final int sumup_btn_call_support = 0x7f130271;
    public static final int sumup_btn_cancel = 0x7f130272;
    public static final int sumup_btn_connect = 0x7f130273;
    public static final int sumup_btn_dismiss = 0x7f130274;
    public static final int sumup_btn_done = 0x7f130275;
    public static final int sumup_btn_edit = 0x7f130276;
    public static final int sumup_btn_later = 0x7f130277;
    public static final int sumup_btn_next = 0x7f130278;
    public static final int sumup_btn_no = 0x7f130279;
    public static final int sumup_btn_ok = 0x7f13027a;
    public static final int sumup_btn_previous = 0x7f13027b;
    public static final int sumup_btn_proceed = 0x7f13027c;
    public static final int sumup_btn_rescan = 0x7f13027d;
    public static final int sumup_btn_retry = 0x7f13027e;
    public static final int sumup_btn_skip = 0x7f13027f;
    public static final int sumup_btn_yes = 0x7f130280;
    /**
     * sumup_btn_yes (0x280) comes before sumup_button_retry (0x281) even though the two look
     * alike. At the third letter of the second word, t is below u. The two retry ids, 0x27e and
     * 0x281, are separate fields.
     */
    public static final int sumup_button_retry = 0x7f130281;
    public static final int sumup_camera_permission_request_text = 0x7f130282;
    public static final int sumup_cancel_pending_payment_message = 0x7f130283;
    public static final int sumup_cancel_pending_payment_title = 0x7f130284;
    public static final int sumup_card_checkout_cvv_hint = 0x7f130285;
    public static final int sumup_card_checkout_expiry_date_label = 0x7f130286;
    public static final int sumup_card_checkout_expiry_month_hint = 0x7f130287;
    public static final int sumup_card_checkout_expiry_year_hint = 0x7f130288;
    public static final int sumup_card_checkout_insert_and_turn_on_card_reader = 0x7f130289;
    public static final int sumup_card_checkout_security_code = 0x7f13028a;
    public static final int sumup_card_reader_battery_level = 0x7f13028b;
    public static final int sumup_checking_firmware_info = 0x7f13028c;
    public static final int sumup_checkout_connecting_bt = 0x7f13028d;
    public static final int sumup_checkout_power_on_reader = 0x7f13028e;
    public static final int sumup_confirm_pairing_air = 0x7f13028f;
    public static final int sumup_confirm_pairing_air_ios = 0x7f130290;
    public static final int sumup_connection_lost = 0x7f130291;
    public static final int sumup_downloading_firmware = 0x7f130292;
    public static final int sumup_elv_legal_text = 0x7f130293;
    public static final int sumup_elv_legal_text_short = 0x7f130294;
    public static final int sumup_err_no_recent_geo_location_received = 0x7f130295;
    public static final int sumup_error = 0x7f130296;
    public static final int sumup_error_cannot_send_email = 0x7f130297;
    public static final int sumup_error_io = 0x7f130298;
    public static final int sumup_error_payment_method_required = 0x7f130299;
    public static final int sumup_error_payment_method_required_desc = 0x7f13029a;
    public static final int sumup_error_system_webview_exception = 0x7f13029b;
    public static final int sumup_error_unexpected_response = 0x7f13029c;
    public static final int sumup_external_storage_permission_request_text = 0x7f13029d;
    public static final int sumup_failed_transaction = 0x7f13029e;
    public static final int sumup_firmware_update_canceled = 0x7f13029f;
    public static final int sumup_fragment_send_receipt = 0x7f1302a0;
    public static final int sumup_geolocation_unavailable_title = 0x7f1302a1;
    public static final int sumup_grant_usb_permission = 0x7f1302a2;
    public static final int sumup_help = 0x7f1302a3;
    public static final int sumup_installment_cancelled = 0x7f1302a4;
    /**
     * items_many (0x2a5), items_none (0x2a6) and items_one (0x2a7) are three separate ids in
     * alphabetical order, not ordered by count. The class has no logic for choosing among them, so
     * any choice is made where they are used.
     */
    public static final int sumup_items_many = 0x7f1302a5;
    public static final int sumup_items_none = 0x7f1302a6;
    public static final int sumup_items_one = 0x7f1302a7;
    /**
     * The l10n names take 0x2a8 to 0x2b5. The digits 1 and 0 sit in the middle of the word, so
     * these names sort against the others by l followed by the digit, landing between items_ and
     * label_.
     */
    public static final int sumup_l10n_app_processing = 0x7f1302a8;
    public static final int sumup_l10n_card_checkout_card_number = 0x7f1302a9;
    public static final int sumup_l10n_card_checkout_checking_device = 0x7f1302aa;
    public static final int sumup_l10n_card_checkout_insert_card_reader = 0x7f1302ab;
    public static final int sumup_l10n_err_card_payment_expired = 0x7f1302ac;
    public static final int sumup_l10n_order_hint_custom_item = 0x7f1302ad;
    public static final int sumup_l10n_payment_failure = 0x7f1302ae;
    public static final int sumup_l10n_phone_number_confirmation_invalid_for_country = 0x7f1302af;
    public static final int sumup_l10n_phone_number_confirmation_outside_of_country = 0x7f1302b0;
    public static final int sumup_l10n_print_failed_cover_open = 0x7f1302b1;
    public static final int sumup_l10n_print_failed_generic = 0x7f1302b2;
    public static final int sumup_l10n_print_failed_image_unavailable = 0x7f1302b3;
    public static final int sumup_l10n_print_failed_paper_empty = 0x7f1302b4;
    public static final int sumup_l10n_print_failed_printer_offline = 0x7f1302b5;
    public static final int sumup_label_external_storage = 0x7f1302b6;
    public static final int sumup_location_permission_request_text = 0x7f1302b7;
    public static final int sumup_location_permission_request_title = 0x7f1302b8;
    public static final int sumup_login_btn_forgot_password = 0x7f1302b9;
    public static final int sumup_login_btn_log_in = 0x7f1302ba;
    public static final int sumup_login_btn_title = 0x7f1302bb;
    public static final int sumup_login_error_email_invalid = 0x7f1302bc;
    public static final int sumup_login_error_email_missing = 0x7f1302bd;
    public static final int sumup_login_error_password_missing = 0x7f1302be;
    public static final int sumup_login_error_shelves_not_loaded = 0x7f1302bf;
    public static final int sumup_login_failed_message = 0x7f1302c0;
    public static final int sumup_login_failed_title = 0x7f1302c1;
    public static final int sumup_login_hint_email = 0x7f1302c2;
    public static final int sumup_login_hint_password = 0x7f1302c3;
    public static final int sumup_login_session_expired = 0x7f1302c4;
    public static final int sumup_merchant_activation_code = 0x7f1302c5;
    public static final int sumup_navigation_payment_methods = 0x7f1302c6;
    public static final int sumup_navigation_payment_methods_multiple_options = 0x7f1302c7;
    public static final int sumup_no_account_question = 0x7f1302c8;
    public static final int sumup_no_air_usb_device = 0x7f1302c9;
    public static final int sumup_no_usb_device = 0x7f1302ca;
    public static final int sumup_order_charge = 0x7f1302cb;
    public static final int sumup_pairing_in_notification_bar = 0x7f1302cc;
    public static final int sumup_pax_setup_add_terminal = 0x7f1302cd;
    public static final int sumup_payment_setting_card_reader = 0x7f1302ce;
    public static final int sumup_payment_setting_cash_payment = 0x7f1302cf;
    public static final int sumup_payment_to_title = 0x7f1302d0;
    public static final int sumup_permission_explanation_continue = 0x7f1302d1;
    public static final int sumup_phone = 0x7f1302d2;
    public static final int sumup_please_wait = 0x7f1302d3;
    public static final int sumup_please_wait_connecting = 0x7f1302d4;
    public static final int sumup_pp_btn_fw_abort = 0x7f1302d5;
    public static final int sumup_pp_setup_air_no_btle = 0x7f1302d6;
    public static final int sumup_pp_setup_charge_batteries = 0x7f1302d7;
    public static final int sumup_pp_setup_check_power = 0x7f1302d8;
    public static final int sumup_pp_setup_connected = 0x7f1302d9;
    public static final int sumup_pp_setup_connection_failed = 0x7f1302da;
    public static final int sumup_pp_setup_connection_failed_no_support = 0x7f1302db;
    public static final int sumup_pp_setup_do_firmware_update_now_mandatory = 0x7f1302dc;
    public static final int sumup_pp_setup_firmware_cancel_sure = 0x7f1302dd;
    public static final int sumup_pp_setup_firmware_update_do_now = 0x7f1302de;
    public static final int sumup_pp_setup_firmware_update_installing = 0x7f1302df;
    /**
     * sumup_pp_setup_firmware_update_minutes_remaining (0x2e0) comes before the
     * one_minute_remaining name (0x2e1) because m is below o. These are two fields, not one id
     * with a count.
     */
    public static final int sumup_pp_setup_firmware_update_minutes_remaining = 0x7f1302e0;
    public static final int sumup_pp_setup_firmware_update_one_minute_remaining = 0x7f1302e1;
    public static final int sumup_pp_setup_help_additional_steps = 0x7f1302e2;
    public static final int sumup_pp_setup_help_air_reset = 0x7f1302e3;
    public static final int sumup_pp_setup_help_bt_toggle_button = 0x7f1302e4;
    public static final int sumup_pp_setup_help_bt_toggle_header = 0x7f1302e5;
    public static final int sumup_pp_setup_help_give_up = 0x7f1302e6;
    public static final int sumup_pp_setup_help_optional_support = 0x7f1302e7;
    public static final int sumup_pp_setup_help_pin_plus_replace_batteries = 0x7f1302e8;
    public static final int sumup_pp_setup_help_reboot_device = 0x7f1302e9;
    public static final int sumup_pp_setup_mode_to_bt = 0x7f1302ea;
    public static final int sumup_pp_setup_multiple_devices = 0x7f1302eb;
    public static final int sumup_pp_setup_searching = 0x7f1302ec;
    public static final int sumup_pp_setup_select_bt_device = 0x7f1302ed;
    public static final int sumup_pp_setup_text_firmware_update_failed = 0x7f1302ee;
    public static final int sumup_pp_setup_text_firmware_update_ongoing = 0x7f1302ef;
    public static final int sumup_print = 0x7f1302f0;
    public static final int sumup_print_autoprint_receipts = 0x7f1302f1;
    public static final int sumup_print_failed_bluetooth_disabled = 0x7f1302f2;
    public static final int sumup_print_failed_no_cash_drawer = 0x7f1302f3;
    public static final int sumup_print_no_printers_found = 0x7f1302f4;
    public static final int sumup_print_open_cash_drawer = 0x7f1302f5;
    public static final int sumup_print_open_drawer_automatically = 0x7f1302f6;
    public static final int sumup_print_searching_printers = 0x7f1302f7;
    public static final int sumup_print_select_printer = 0x7f1302f8;
    public static final int sumup_print_test_page = 0x7f1302f9;
    public static final int sumup_printer_available = 0x7f1302fa;
    public static final int sumup_printer_settings_copies_label = 0x7f1302fb;
    public static final int sumup_printer_settings_disabled = 0x7f1302fc;
    public static final int sumup_printer_settings_none_paired = 0x7f1302fd;
    public static final int sumup_printer_settings_toggle_label = 0x7f1302fe;
    public static final int sumup_printer_unavailable = 0x7f1302ff;
    public static final int sumup_reader_not_found_message = 0x7f130300;
    public static final int sumup_reader_off_and_unplugged_message = 0x7f130301;
    public static final int sumup_reader_off_and_unplugged_title = 0x7f130302;
    public static final int sumup_receipt_request_failed = 0x7f130303;
    public static final int sumup_reset_reader_confirmation_message = 0x7f130304;
    public static final int sumup_reset_reader_confirmation_title = 0x7f130305;
    public static final int sumup_reset_reader_title = 0x7f130306;
    public static final int sumup_select_an_option = 0x7f130307;
    public static final int sumup_send_receipt_email_field_label = 0x7f130308;
    public static final int sumup_send_receipt_phone_number_label = 0x7f130309;
    public static final int sumup_service_unavailable_message = 0x7f13030a;
    public static final int sumup_service_unavailable_title = 0x7f13030b;
    public static final int sumup_setting_image_folder = 0x7f13030c;
    public static final int sumup_sign_up = 0x7f13030d;
    public static final int sumup_signature_btn_close_legal_page = 0x7f13030e;
    public static final int sumup_signature_in_parcelados = 0x7f13030f;
    public static final int sumup_signature_sign_here = 0x7f130310;
    public static final int sumup_signature_try_again_button_title = 0x7f130311;
    public static final int sumup_successful_transaction = 0x7f130312;
    public static final int sumup_tablet = 0x7f130313;
    public static final int sumup_tipping_signature_including_tip_hint = 0x7f130314;
    public static final int sumup_transaction_cancelled_card_not_charged = 0x7f130315;
    public static final int sumup_transaction_cancelled_generic = 0x7f130316;
    public static final int sumup_transaction_cancelled_reader_error = 0x7f130317;
    public static final int sumup_transaction_cancelled_reader_error_detail = 0x7f130318;
    public static final int sumup_transaction_connection_lost = 0x7f130319;
    public static final int sumup_transaction_failed_generic = 0x7f13031a;
    public static final int sumup_transaction_message_checking_status = 0x7f13031b;
    public static final int sumup_transaction_not_processed_desc = 0x7f13031c;
    public static final int sumup_transaction_not_processed_details = 0x7f13031d;
    public static final int sumup_transaction_unexpected_response = 0x7f13031e;
    public static final int sumup_tx_cancel_please_wait = 0x7f13031f;
    public static final int sumup_tx_cancel_power_off = 0x7f130320;
    /**
     * The two url names hold 0x321 and 0x322. Like every field here they are indices, and the
     * address text they name is fetched from the resources at run time.
     */
    public static final int sumup_url_production_api = 0x7f130321;
    public static final int sumup_url_production_emv = 0x7f130322;
    public static final int sumup_verification_camera_permission_request_title = 0x7f130323;
    public static final int sumup_verify_phone_number = 0x7f130324;
    public static final int tablist_description = 0x7f130325;
    /**
     * The three tedpermission_ ids take 0x326 to 0x328 in alphabetical order: close, confirm,
     * setting. timer_description and toolbar_description follow at 0x329 and 0x32a.
     */
    public static final int tedpermission_close = 0x7f130326;
    public static final int tedpermission_confirm = 0x7f130327;
    public static final int tedpermission_setting = 0x7f130328;
    public static final int timer_description = 0x7f130329;
    public static final int toolbar_description = 0x7f13032a;

    /**
     * The last and highest value is 0x7f13032b. Its lower half 0x32b is 811, so the decimal value
     * is 2131951616 + 811 = 2131952427. Indices 0 to 811 give 812 slots, and with 0x79 unused that
     * leaves 811 fields. None of them is 0, the value the platform reserves for no resource.
     */
    public static final int vesdk_video_trim_title_name = 0x7f13032b;

    /**
     * Private and empty, this constructor blocks instantiation from outside, so the class is used
     * only through its static fields. Nothing in the class runs code at load or at call time.
     */
    private R$string() {
    }
}
