/*
 * Holds int resource identifiers for drawable images, one public static final constant per name,
 * with no methods or instance state. INIT reads the frame entries and hands each one to
 * ImageSource.create to build the pieces of its four frame designs. Every field is a primitive
 * constant initialised with a literal, so the compiler copies its value into each class that uses
 * it. As a result INIT carries these numbers itself and must be recompiled if any of them changes.
 */
package ly.img.android.pesdk.assets.frame.basic;

/**
 * No constructor is declared, so Java supplies a public no-argument one; callers read the static
 * fields directly and need no instance.
 */
public final class R$drawable {
    /**
     * Values rise strictly from here to the last field, so no two names in this class share an
     * identifier, and ImageSource.create never receives the same number for two differently named
     * frame pieces.
     */
    public static final int imgly_broken_or_missing_file = 2131231000;
    public static final int imgly_button = 2131231001;
    public static final int imgly_button_click_overlay = 2131231002;
    public static final int imgly_button_disabled = 2131231003;
    public static final int imgly_button_normal = 2131231004;
    public static final int imgly_button_pressed = 2131231005;
    public static final int imgly_dct_table_lut = 2131231017;
    public static final int imgly_dialog_background = 2131231021;
    public static final int imgly_filter_preview_photo = 2131231022;
    /**
     * The art decor block supplies all eight images of INIT's imgly_frame_art_decor design. Bottom
     * and top are the single images of its bottom and top groups, and left and right are the
     * middle images of the side groups. The top_left and top_right names are the start images of
     * those side groups, and bottom_left and bottom_right are the end images.
     */
    public static final int imgly_frame_art_decor_bottom = 2131231023;
    public static final int imgly_frame_art_decor_bottom_left = 2131231024;
    public static final int imgly_frame_art_decor_bottom_right = 2131231025;
    public static final int imgly_frame_art_decor_left = 2131231026;
    public static final int imgly_frame_art_decor_right = 2131231027;
    public static final int imgly_frame_art_decor_thumb = 2131231028;
    public static final int imgly_frame_art_decor_top = 2131231029;
    public static final int imgly_frame_art_decor_top_left = 2131231030;
    public static final int imgly_frame_art_decor_top_right = 2131231031;
    /**
     * These fill the same eight roles as the art decor block, for the
     * imgly_frame_black_passepartout design. Each value is inlined into INIT, where it sits in a
     * group given FrameTileMode.Stretch.
     */
    public static final int imgly_frame_black_passepartout_bottom = 2131231032;
    public static final int imgly_frame_black_passepartout_bottom_left = 2131231033;
    public static final int imgly_frame_black_passepartout_bottom_right = 2131231034;
    public static final int imgly_frame_black_passepartout_left = 2131231035;
    public static final int imgly_frame_black_passepartout_right = 2131231036;
    public static final int imgly_frame_black_passepartout_thumb = 2131231037;
    public static final int imgly_frame_black_passepartout_top = 2131231038;
    public static final int imgly_frame_black_passepartout_top_left = 2131231039;
    public static final int imgly_frame_black_passepartout_top_right = 2131231040;
    /**
     * Feeds the imgly_frame_dia design. In INIT, dia_top and dia_bottom are the only frame images
     * paired with FrameTileMode.Repeat, while dia_left and dia_right, like every side image, get
     * Stretch.
     */
    public static final int imgly_frame_dia_bottom = 2131231041;
    public static final int imgly_frame_dia_bottom_left = 2131231042;
    public static final int imgly_frame_dia_bottom_right = 2131231043;
    public static final int imgly_frame_dia_left = 2131231044;
    public static final int imgly_frame_dia_right = 2131231045;
    public static final int imgly_frame_dia_thumb = 2131231046;
    public static final int imgly_frame_dia_top = 2131231047;
    public static final int imgly_frame_dia_top_left = 2131231048;
    public static final int imgly_frame_dia_top_right = 2131231049;
    /**
     * Last of the frame blocks, for imgly_frame_wood_passepartout. Its values follow straight on
     * from the dia block, one per name, and top_right ends the run of frame identifiers at
     * 2131231058.
     */
    public static final int imgly_frame_wood_passepartout_bottom = 2131231050;
    public static final int imgly_frame_wood_passepartout_bottom_left = 2131231051;
    public static final int imgly_frame_wood_passepartout_bottom_right = 2131231052;
    public static final int imgly_frame_wood_passepartout_left = 2131231053;
    public static final int imgly_frame_wood_passepartout_right = 2131231054;
    public static final int imgly_frame_wood_passepartout_thumb = 2131231055;
    public static final int imgly_frame_wood_passepartout_top = 2131231056;
    public static final int imgly_frame_wood_passepartout_top_left = 2131231057;
    public static final int imgly_frame_wood_passepartout_top_right = 2131231058;
    /**
     * The entries below keep the same form, a name bound to an int literal. Renaming one breaks
     * every compile-time reference to that name, while changing only its value leaves
     * already-compiled readers holding the old number.
     */
    public static final int imgly_headless_processing_icon = 2131231059;
    /**
     * Many icon names come as a base name plus _active and _normal variants, each a separate
     * constant with its own value. For example, imgly_icon_option_magic, its _active and its
     * _normal hold the three consecutive numbers 2131231150 to 2131231152.
     */
    public static final int imgly_icon_add = 2131231060;
    public static final int imgly_icon_back = 2131231061;
    public static final int imgly_icon_backward = 2131231062;
    public static final int imgly_icon_cancel = 2131231067;
    public static final int imgly_icon_color_picker = 2131231068;
    public static final int imgly_icon_color_selected = 2131231069;
    public static final int imgly_icon_confirm = 2131231070;
    public static final int imgly_icon_default_color_bg = 2131231072;
    public static final int imgly_icon_default_color_fill = 2131231073;
    public static final int imgly_icon_delete = 2131231074;
    public static final int imgly_icon_download = 2131231075;
    public static final int imgly_icon_edit = 2131231076;
    public static final int imgly_icon_forward = 2131231080;
    public static final int imgly_icon_go_back = 2131231081;
    public static final int imgly_icon_horizontal_flip = 2131231082;
    public static final int imgly_icon_item_options = 2131231084;
    public static final int imgly_icon_option_align_resize = 2131231094;
    public static final int imgly_icon_option_align_resize_active = 2131231095;
    public static final int imgly_icon_option_align_resize_normal = 2131231096;
    public static final int imgly_icon_option_bring_to_front = 2131231106;
    public static final int imgly_icon_option_color_pipette = 2131231110;
    public static final int imgly_icon_option_flip_horizontal = 2131231117;
    public static final int imgly_icon_option_flip_horizontal_active = 2131231118;
    public static final int imgly_icon_option_flip_horizontal_normal = 2131231119;
    public static final int imgly_icon_option_flip_vertical = 2131231120;
    public static final int imgly_icon_option_flip_vertical_active = 2131231121;
    public static final int imgly_icon_option_flip_vertical_normal = 2131231122;
    /**
     * imgly_icon_option_frame_none and its two variants follow the same base, _active, _normal
     * triple at consecutive values 2131231138 to 2131231140.
     */
    public static final int imgly_icon_option_frame_none = 2131231138;
    public static final int imgly_icon_option_frame_none_active = 2131231139;
    public static final int imgly_icon_option_frame_none_normal = 2131231140;
    public static final int imgly_icon_option_magic = 2131231150;
    public static final int imgly_icon_option_magic_active = 2131231151;
    public static final int imgly_icon_option_magic_normal = 2131231152;
    public static final int imgly_icon_option_opacity = 2131231153;
    public static final int imgly_icon_option_opacity_active = 2131231154;
    public static final int imgly_icon_option_opacity_normal = 2131231155;
    public static final int imgly_icon_option_rotate_left = 2131231157;
    public static final int imgly_icon_option_rotate_left_active = 2131231158;
    public static final int imgly_icon_option_rotate_left_normal = 2131231159;
    public static final int imgly_icon_option_rotate_right = 2131231160;
    public static final int imgly_icon_option_rotate_right_active = 2131231161;
    public static final int imgly_icon_option_rotate_right_normal = 2131231162;
    /**
     * Colour option icons come in _bg and _fill pairs with adjacent values; for example,
     * sticker_color_bg is 2131231177 and sticker_color_fill is 2131231178.
     */
    public static final int imgly_icon_option_selected_brush_color_bg = 2131231166;
    public static final int imgly_icon_option_selected_brush_color_fill = 2131231167;
    public static final int imgly_icon_option_sticker_color_bg = 2131231177;
    public static final int imgly_icon_option_sticker_color_fill = 2131231178;
    public static final int imgly_icon_option_text_background_color_bg = 2131231188;
    public static final int imgly_icon_option_text_background_color_fill = 2131231189;
    public static final int imgly_icon_option_text_color_bg = 2131231190;
    public static final int imgly_icon_option_text_color_fill = 2131231191;
    public static final int imgly_icon_option_undo = 2131231194;
    public static final int imgly_icon_photoroll = 2131231198;
    public static final int imgly_icon_redo = 2131231199;
    public static final int imgly_icon_redo_disabled = 2131231200;
    public static final int imgly_icon_redo_enabled = 2131231201;
    public static final int imgly_icon_replace = 2131231202;
    public static final int imgly_icon_reset = 2131231203;
    public static final int imgly_icon_save = 2131231205;
    public static final int imgly_icon_save_compat = 2131231206;
    public static final int imgly_icon_straighten = 2131231214;
    public static final int imgly_icon_to_front = 2131231235;
    public static final int imgly_icon_to_front_disabled = 2131231236;
    public static final int imgly_icon_to_front_enabled = 2131231237;
    public static final int imgly_icon_tool_adjust = 2131231238;
    public static final int imgly_icon_tool_brush = 2131231239;
    public static final int imgly_icon_tool_filters = 2131231240;
    public static final int imgly_icon_tool_focus = 2131231241;
    public static final int imgly_icon_tool_frame = 2131231242;
    public static final int imgly_icon_tool_overlay = 2131231243;
    public static final int imgly_icon_tool_sticker = 2131231244;
    public static final int imgly_icon_tool_text = 2131231245;
    public static final int imgly_icon_tool_text_design = 2131231246;
    public static final int imgly_icon_tool_transform = 2131231247;
    public static final int imgly_icon_tool_trim = 2131231248;
    /**
     * The undo, redo and to_front icons each have _disabled and _enabled companions as separate
     * constants; for undo these are 2131231249, 2131231250 and 2131231251.
     */
    public static final int imgly_icon_undo = 2131231249;
    public static final int imgly_icon_undo_disabled = 2131231250;
    public static final int imgly_icon_undo_enabled = 2131231251;
    public static final int imgly_icon_vertical_flip = 2131231252;
    public static final int imgly_icon_wait = 2131231253;
    public static final int imgly_item_border = 2131231254;
    public static final int imgly_item_color_overlay = 2131231255;
    public static final int imgly_item_folder_overlay = 2131231256;
    public static final int imgly_item_folder_overlay_active = 2131231257;
    public static final int imgly_item_folder_overlay_normal = 2131231258;
    public static final int imgly_item_select = 2131231259;
    public static final int imgly_layer_element_color_pipette = 2131231266;
    public static final int imgly_layer_element_color_pipette_mask = 2131231267;
    public static final int imgly_list_item_label_background = 2131231268;
    public static final int imgly_list_thumb = 2131231269;
    public static final int imgly_list_thumb_handle = 2131231270;
    public static final int imgly_list_thumb_normal = 2131231271;
    public static final int imgly_list_thumb_pressed = 2131231272;
    /**
     * Slider entries use the same base-plus-state layout, with slider_thumb followed by _disabled,
     * _normal and _pressed at 2131231348 to 2131231351.
     */
    public static final int imgly_slider_background = 2131231346;
    public static final int imgly_slider_progress = 2131231347;
    public static final int imgly_slider_thumb = 2131231348;
    public static final int imgly_slider_thumb_disabled = 2131231349;
    public static final int imgly_slider_thumb_normal = 2131231350;
    public static final int imgly_slider_thumb_pressed = 2131231351;
    /**
     * The four transparent_identity entries share one prefix and take consecutive values
     * 2131231493 to 2131231496.
     */
    public static final int imgly_transparent_identity = 2131231493;
    public static final int imgly_transparent_identity_alpha_slider = 2131231494;
    public static final int imgly_transparent_identity_color_item = 2131231495;
    public static final int imgly_transparent_identity_image_bg = 2131231496;
    /**
     * Values jump between blocks, for example from 2131231496 to 2131231533 here, so consecutive
     * names do not imply consecutive numbers and no id can be derived from a neighbour's by adding
     * one.
     */
    public static final int notification_action_background = 2131231533;
    public static final int notification_bg = 2131231535;
    public static final int notification_bg_low = 2131231536;
    public static final int notification_bg_low_normal = 2131231537;
    public static final int notification_bg_low_pressed = 2131231538;
    public static final int notification_bg_normal = 2131231539;
    public static final int notification_bg_normal_pressed = 2131231540;
    public static final int notification_icon_background = 2131231541;
    public static final int notification_template_icon_bg = 2131231542;
    public static final int notification_template_icon_low_bg = 2131231543;
    public static final int notification_tile_bg = 2131231544;
    /**
     * Highest drawable value in the table, 2131231545.
     */
    public static final int notify_panel_notification_icon_bg = 2131231545;
}
