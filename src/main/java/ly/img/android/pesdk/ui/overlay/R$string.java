/*
 * Holds int ids for named strings as public static final compile-time constants, which the
 * compiler copies into each class that reads them. INIT passes pesdk_overlay_title_name from here
 * as the overlay panel's title. The 75 values are distinct and rise in declaration order. The
 * entries are ordered by name, with the PACKAGE__ and imgly_ groups ahead of the pesdk_ ones.
 */
package ly.img.android.pesdk.ui.overlay;

/**
 * Final with only constant fields, so nothing holds state here and readers use the class name
 * directly.
 */
public final class R$string {
    /**
     * The four PACKAGE__ names repeat package names with dots written as underscores, and they are
     * string ids like the rest.
     */
    public static final int PACKAGE__ly_img_android = 0x7f130000;
    public static final int PACKAGE__ly_img_android_pesdk_backend_overlay = 0x7f130011;
    public static final int PACKAGE__ly_img_android_pesdk_ui = 0x7f130017;
    public static final int PACKAGE__ly_img_android_pesdk_ui_overlay = 0x7f13001f;
    public static final int app_name = 0x7f130042;
    public static final int imgly_no_gallery_found = 0x7f1300d1;
    /**
     * imgly_pesdk_license_path and imgly_vesdk_license_path are two separate ids, so code that
     * needs one must name that exact constant.
     */
    public static final int imgly_pesdk_license_path = 0x7f1300d2;
    public static final int imgly_pesdk_module_package = 0x7f1300d3;
    public static final int imgly_unknown_source_from_gallery = 0x7f130124;
    public static final int imgly_vesdk_license_path = 0x7f130125;
    public static final int pesdk_adjustments_title_name = 0x7f130171;
    public static final int pesdk_brush_title_name = 0x7f130179;
    public static final int pesdk_common_button_flipH = 0x7f13017f;
    public static final int pesdk_common_button_flipV = 0x7f130180;
    public static final int pesdk_common_button_redo = 0x7f130181;
    public static final int pesdk_common_button_undo = 0x7f130182;
    /**
     * The entries from here to pesdk_common_title_yellowColor give one id per named colour, plus
     * ones for the colour picker, a pipettable colour and transparent.
     */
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
    public static final int pesdk_common_title_pipettableColor = 0x7f13018f;
    public static final int pesdk_common_title_purpleColor = 0x7f130190;
    public static final int pesdk_common_title_redColor = 0x7f130191;
    public static final int pesdk_common_title_transparentColor = 0x7f130192;
    public static final int pesdk_common_title_whiteColor = 0x7f130193;
    public static final int pesdk_common_title_yellowColor = 0x7f130194;
    /**
     * The pesdk_editor_ entries cover accept, cancel and save, the close-editor alert, export
     * progress and the something-went-wrong alert, each with an id of its own.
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
    public static final int pesdk_filter_title_name = 0x7f1301f2;
    public static final int pesdk_focus_title_name = 0x7f1301f8;
    public static final int pesdk_frame_title_name = 0x7f130202;
    /**
     * Seven pesdk_overlay_asset_ ids follow, one per overlay asset name, including none.
     */
    public static final int pesdk_overlay_asset_golden = 0x7f130205;
    public static final int pesdk_overlay_asset_lightleak1 = 0x7f130206;
    public static final int pesdk_overlay_asset_mosaic = 0x7f130207;
    public static final int pesdk_overlay_asset_none = 0x7f130208;
    public static final int pesdk_overlay_asset_paper = 0x7f130209;
    public static final int pesdk_overlay_asset_rain = 0x7f13020a;
    public static final int pesdk_overlay_asset_vintage = 0x7f13020b;
    /**
     * Nine blend mode ids follow, from ColorBurn to SoftLight in name order, with Normal between
     * Multiply and Overlay.
     */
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
    /**
     * This is the title id that INIT registers for the "imgly_tool_overlay" panel, so changing or
     * removing it changes what INIT passes to UiState.addTitle.
     */
    public static final int pesdk_overlay_title_name = 0x7f130216;
    public static final int pesdk_sticker_title_name = 0x7f130225;
    public static final int pesdk_textDesign_title_name = 0x7f13023f;
    public static final int pesdk_text_title_name = 0x7f13024f;
    public static final int pesdk_transform_title_name = 0x7f130256;
    public static final int status_bar_notification_info_overflow = 0x7f130267;
    /**
     * Last and largest value, and the only vesdk_ title here; an id appended after it must be
     * larger to keep the order rising.
     */
    public static final int vesdk_video_trim_title_name = 0x7f13032b;
}
