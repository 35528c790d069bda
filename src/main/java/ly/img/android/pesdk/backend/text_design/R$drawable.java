/*
 * Holds named integer constants and nothing else: no methods, no instances and no state that
 * changes at run time. The names are declared in alphabetical order and the values rise strictly
 * along with them, from 2131231000 to 2131231545, so sorting by name or by value gives the same
 * sequence and no two names share a value. The values skip numbers between many neighbours, so no
 * identifier can be computed from another one. Because each field is a compile-time constant, the
 * Java compiler copies the number into any class that reads it, so an edit here reaches those
 * classes only when they are recompiled as well.
 */
package ly.img.android.pesdk.backend.text_design;

/**
 * Declared final, so it cannot be subclassed; with no explicit constructor Java supplies a default
 * one, but every member is static, so no caller needs an instance.
 */
public final class R$drawable {
    /**
     * Smallest value in the class, 2131231000; every later field is larger, which is what keeps
     * value order equal to name order.
     */
    public static final int imgly_broken_or_missing_file = 2131231000;
    /**
     * The five imgly_button names take the consecutive values 2131231001 to 2131231005, so a range
     * check over exactly those bounds matches these five names and no other field here.
     */
    public static final int imgly_button = 2131231001;
    public static final int imgly_button_click_overlay = 2131231002;
    public static final int imgly_button_disabled = 2131231003;
    public static final int imgly_button_normal = 2131231004;
    public static final int imgly_button_pressed = 2131231005;
    /**
     * Values jump from 2131231005 to 2131231017, skipping eleven numbers, so adding 1 to a known
     * identifier does not yield the next declared name.
     */
    public static final int imgly_dct_table_lut = 2131231017;
    public static final int imgly_dialog_background = 2131231021;
    public static final int imgly_filter_preview_photo = 2131231022;
    /**
     * Another gap: 2131231022 is followed by 2131231059, skipping 36 numbers before the
     * imgly_icon_ names begin.
     */
    public static final int imgly_headless_processing_icon = 2131231059;
    /**
     * The imgly_icon_ prefix runs from 2131231060 to 2131231253, but not densely; for example
     * 2131231062 is followed directly by 2131231067.
     */
    public static final int imgly_icon_add = 2131231060;
    public static final int imgly_icon_back = 2131231061;
    public static final int imgly_icon_backward = 2131231062;
    public static final int imgly_icon_cancel = 2131231067;
    public static final int imgly_icon_color_picker = 2131231068;
    public static final int imgly_icon_color_selected = 2131231069;
    public static final int imgly_icon_confirm = 2131231070;
    /**
     * The _bg name of a pair always sits one below its _fill partner here (2131231072 and
     * 2131231073); the same holds for the selected_brush, sticker, text_background and text_color
     * pairs further down.
     */
    public static final int imgly_icon_default_color_bg = 2131231072;
    public static final int imgly_icon_default_color_fill = 2131231073;
    public static final int imgly_icon_delete = 2131231074;
    public static final int imgly_icon_download = 2131231075;
    public static final int imgly_icon_edit = 2131231076;
    public static final int imgly_icon_font = 2131231079;
    public static final int imgly_icon_forward = 2131231080;
    public static final int imgly_icon_go_back = 2131231081;
    public static final int imgly_icon_horizontal_flip = 2131231082;
    public static final int imgly_icon_item_options = 2131231084;
    /**
     * Within each option group that has _active and _normal variants, the base name, _active and
     * _normal take three consecutive values, for example 2131231085, 2131231086 and 2131231087 for
     * align_center; flip, magic, opacity and rotate follow the same pattern.
     */
    public static final int imgly_icon_option_align_center = 2131231085;
    public static final int imgly_icon_option_align_center_active = 2131231086;
    public static final int imgly_icon_option_align_center_normal = 2131231087;
    public static final int imgly_icon_option_align_fill = 2131231088;
    public static final int imgly_icon_option_align_fill_active = 2131231089;
    public static final int imgly_icon_option_align_fill_normal = 2131231090;
    public static final int imgly_icon_option_align_left = 2131231091;
    public static final int imgly_icon_option_align_left_active = 2131231092;
    public static final int imgly_icon_option_align_left_normal = 2131231093;
    public static final int imgly_icon_option_align_resize = 2131231094;
    public static final int imgly_icon_option_align_resize_active = 2131231095;
    public static final int imgly_icon_option_align_resize_normal = 2131231096;
    public static final int imgly_icon_option_align_right = 2131231097;
    public static final int imgly_icon_option_align_right_active = 2131231098;
    public static final int imgly_icon_option_align_right_normal = 2131231099;
    /**
     * bring_to_front stands alone at 2131231106, with gaps on both sides: it follows 2131231099
     * and precedes 2131231110.
     */
    public static final int imgly_icon_option_bring_to_front = 2131231106;
    public static final int imgly_icon_option_color_pipette = 2131231110;
    public static final int imgly_icon_option_flip_horizontal = 2131231117;
    public static final int imgly_icon_option_flip_horizontal_active = 2131231118;
    public static final int imgly_icon_option_flip_horizontal_normal = 2131231119;
    public static final int imgly_icon_option_flip_vertical = 2131231120;
    public static final int imgly_icon_option_flip_vertical_active = 2131231121;
    public static final int imgly_icon_option_flip_vertical_normal = 2131231122;
    public static final int imgly_icon_option_magic = 2131231150;
    public static final int imgly_icon_option_magic_active = 2131231151;
    public static final int imgly_icon_option_magic_normal = 2131231152;
    public static final int imgly_icon_option_opacity = 2131231153;
    public static final int imgly_icon_option_opacity_active = 2131231154;
    public static final int imgly_icon_option_opacity_normal = 2131231155;
    /**
     * rotate_left ends at 2131231159 and rotate_right starts at 2131231160, so the two triples are
     * adjacent with no number between them.
     */
    public static final int imgly_icon_option_rotate_left = 2131231157;
    public static final int imgly_icon_option_rotate_left_active = 2131231158;
    public static final int imgly_icon_option_rotate_left_normal = 2131231159;
    public static final int imgly_icon_option_rotate_right = 2131231160;
    public static final int imgly_icon_option_rotate_right_active = 2131231161;
    public static final int imgly_icon_option_rotate_right_normal = 2131231162;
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
    /**
     * The redo, to_front and undo triples use _disabled and _enabled instead of _active and
     * _normal, but still take three consecutive values, for example 2131231199, 2131231200 and
     * 2131231201.
     */
    public static final int imgly_icon_redo = 2131231199;
    public static final int imgly_icon_redo_disabled = 2131231200;
    public static final int imgly_icon_redo_enabled = 2131231201;
    public static final int imgly_icon_replace = 2131231202;
    public static final int imgly_icon_reset = 2131231203;
    public static final int imgly_icon_save = 2131231205;
    public static final int imgly_icon_save_compat = 2131231206;
    public static final int imgly_icon_straighten = 2131231214;
    /**
     * Although its name starts with imgly_icon_text_design, this value, 2131231230, sits among the
     * other imgly_icon_ values rather than beside the imgly_text_design_ values, because placement
     * follows the full name alphabetically.
     */
    public static final int imgly_icon_text_design_padding_thumb = 2131231230;
    public static final int imgly_icon_to_front = 2131231235;
    public static final int imgly_icon_to_front_disabled = 2131231236;
    public static final int imgly_icon_to_front_enabled = 2131231237;
    /**
     * The eleven imgly_icon_tool_ names fill the unbroken run from 2131231238 to 2131231248
     * inclusive.
     */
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
    public static final int imgly_icon_undo = 2131231249;
    public static final int imgly_icon_undo_disabled = 2131231250;
    public static final int imgly_icon_undo_enabled = 2131231251;
    public static final int imgly_icon_vertical_flip = 2131231252;
    public static final int imgly_icon_wait = 2131231253;
    /**
     * The imgly_item_ names occupy 2131231254 to 2131231259, directly after imgly_icon_wait at
     * 2131231253, with no gap.
     */
    public static final int imgly_item_border = 2131231254;
    public static final int imgly_item_color_overlay = 2131231255;
    public static final int imgly_item_folder_overlay = 2131231256;
    public static final int imgly_item_folder_overlay_active = 2131231257;
    public static final int imgly_item_folder_overlay_normal = 2131231258;
    public static final int imgly_item_select = 2131231259;
    public static final int imgly_layer_element_color_pipette = 2131231266;
    public static final int imgly_layer_element_color_pipette_mask = 2131231267;
    public static final int imgly_list_item_label_background = 2131231268;
    /**
     * The four list_thumb names take 2131231269 to 2131231272; the two slider_thumb variants below
     * follow the same consecutive layout.
     */
    public static final int imgly_list_thumb = 2131231269;
    public static final int imgly_list_thumb_handle = 2131231270;
    public static final int imgly_list_thumb_normal = 2131231271;
    public static final int imgly_list_thumb_pressed = 2131231272;
    /**
     * The six imgly_slider_ names take 2131231346 to 2131231351; after them values jump 78 numbers
     * to 2131231430.
     */
    public static final int imgly_slider_background = 2131231346;
    public static final int imgly_slider_progress = 2131231347;
    public static final int imgly_slider_thumb = 2131231348;
    public static final int imgly_slider_thumb_disabled = 2131231349;
    public static final int imgly_slider_thumb_normal = 2131231350;
    public static final int imgly_slider_thumb_pressed = 2131231351;
    /**
     * All 27 imgly_text_design_asset_ names fill 2131231430 to 2131231456 without a gap.
     */
    public static final int imgly_text_design_asset_badge1 = 2131231430;
    public static final int imgly_text_design_asset_badge2 = 2131231431;
    public static final int imgly_text_design_asset_badge3 = 2131231432;
    public static final int imgly_text_design_asset_badge4 = 2131231433;
    public static final int imgly_text_design_asset_banderole_small = 2131231434;
    public static final int imgly_text_design_asset_black_background = 2131231435;
    public static final int imgly_text_design_asset_celebrate_01 = 2131231436;
    public static final int imgly_text_design_asset_celebrate_02 = 2131231437;
    public static final int imgly_text_design_asset_celebrate_03 = 2131231438;
    public static final int imgly_text_design_asset_celebrate_04 = 2131231439;
    public static final int imgly_text_design_asset_celebrate_05 = 2131231440;
    public static final int imgly_text_design_asset_decorative_01 = 2131231441;
    public static final int imgly_text_design_asset_decorative_02 = 2131231442;
    public static final int imgly_text_design_asset_decorative_03 = 2131231443;
    public static final int imgly_text_design_asset_decorative_04 = 2131231444;
    public static final int imgly_text_design_asset_decorative_05 = 2131231445;
    public static final int imgly_text_design_asset_decorative_06 = 2131231446;
    public static final int imgly_text_design_asset_decorative_07 = 2131231447;
    public static final int imgly_text_design_asset_decorative_08 = 2131231448;
    public static final int imgly_text_design_asset_speech_bubble3 = 2131231449;
    public static final int imgly_text_design_asset_speech_bubble4 = 2131231450;
    public static final int imgly_text_design_asset_speech_bubble5 = 2131231451;
    public static final int imgly_text_design_asset_speech_bubble_small = 2131231452;
    public static final int imgly_text_design_asset_speech_bubble_small2 = 2131231453;
    public static final int imgly_text_design_asset_watercolor_01 = 2131231454;
    public static final int imgly_text_design_asset_watercolor_02 = 2131231455;
    public static final int imgly_text_design_asset_watercolor_03 = 2131231456;
    /**
     * The 36 particle names fill 2131231457 to 2131231492 without a gap. The zero-padded suffixes
     * keep _10 after _09 in alphabetical order; without the padding, _10 would sort between _1 and
     * _2 and value order would no longer match the numbering.
     */
    public static final int imgly_text_design_particle_brush_01 = 2131231457;
    public static final int imgly_text_design_particle_brush_02 = 2131231458;
    public static final int imgly_text_design_particle_brush_03 = 2131231459;
    public static final int imgly_text_design_particle_brush_04 = 2131231460;
    public static final int imgly_text_design_particle_brush_05 = 2131231461;
    public static final int imgly_text_design_particle_brush_06 = 2131231462;
    public static final int imgly_text_design_particle_brush_07 = 2131231463;
    public static final int imgly_text_design_particle_brush_08 = 2131231464;
    public static final int imgly_text_design_particle_brush_09 = 2131231465;
    public static final int imgly_text_design_particle_brush_10 = 2131231466;
    public static final int imgly_text_design_particle_circle_01 = 2131231467;
    public static final int imgly_text_design_particle_circle_02 = 2131231468;
    public static final int imgly_text_design_particle_circle_03 = 2131231469;
    public static final int imgly_text_design_particle_circle_04 = 2131231470;
    public static final int imgly_text_design_particle_circle_05 = 2131231471;
    public static final int imgly_text_design_particle_circle_06 = 2131231472;
    public static final int imgly_text_design_particle_circle_07 = 2131231473;
    public static final int imgly_text_design_particle_circle_08 = 2131231474;
    public static final int imgly_text_design_particle_circle_09 = 2131231475;
    public static final int imgly_text_design_particle_circle_10 = 2131231476;
    /**
     * Only six holder names exist, so triangle_01 takes 2131231483, one above holder_06 at
     * 2131231482.
     */
    public static final int imgly_text_design_particle_holder_01 = 2131231477;
    public static final int imgly_text_design_particle_holder_02 = 2131231478;
    public static final int imgly_text_design_particle_holder_03 = 2131231479;
    public static final int imgly_text_design_particle_holder_04 = 2131231480;
    public static final int imgly_text_design_particle_holder_05 = 2131231481;
    public static final int imgly_text_design_particle_holder_06 = 2131231482;
    public static final int imgly_text_design_particle_triangle_01 = 2131231483;
    public static final int imgly_text_design_particle_triangle_02 = 2131231484;
    public static final int imgly_text_design_particle_triangle_03 = 2131231485;
    public static final int imgly_text_design_particle_triangle_04 = 2131231486;
    public static final int imgly_text_design_particle_triangle_05 = 2131231487;
    public static final int imgly_text_design_particle_triangle_06 = 2131231488;
    public static final int imgly_text_design_particle_triangle_07 = 2131231489;
    public static final int imgly_text_design_particle_triangle_08 = 2131231490;
    public static final int imgly_text_design_particle_triangle_09 = 2131231491;
    public static final int imgly_text_design_particle_triangle_10 = 2131231492;
    public static final int imgly_transparent_identity = 2131231493;
    public static final int imgly_transparent_identity_alpha_slider = 2131231494;
    public static final int imgly_transparent_identity_color_item = 2131231495;
    public static final int imgly_transparent_identity_image_bg = 2131231496;
    /**
     * The ten equal_width_background names fill 2131231497 to 2131231506, continuing straight on
     * from the transparent_identity run that ends at 2131231496.
     */
    public static final int imgly_xib_image_text_design_equal_width_background1_1 = 2131231497;
    public static final int imgly_xib_image_text_design_equal_width_background1_2 = 2131231498;
    public static final int imgly_xib_image_text_design_equal_width_background1_3 = 2131231499;
    public static final int imgly_xib_image_text_design_equal_width_background2_1 = 2131231500;
    public static final int imgly_xib_image_text_design_equal_width_background2_2 = 2131231501;
    public static final int imgly_xib_image_text_design_equal_width_background3_1 = 2131231502;
    public static final int imgly_xib_image_text_design_equal_width_background3_2 = 2131231503;
    public static final int imgly_xib_image_text_design_equal_width_background4_1 = 2131231504;
    public static final int imgly_xib_image_text_design_equal_width_background4_2 = 2131231505;
    public static final int imgly_xib_image_text_design_equal_width_background4_3 = 2131231506;
    /**
     * After 2131231506 values skip 26 numbers to 2131231533, and one more number is skipped before
     * notification_bg at 2131231535.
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
     * Largest value in the class, 2131231545, which is still 16,252,102 below Integer.MAX_VALUE,
     * so every field here is a positive int.
     */
    public static final int notify_panel_notification_icon_bg = 2131231545;
}
