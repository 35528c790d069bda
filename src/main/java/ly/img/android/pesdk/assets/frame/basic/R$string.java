/*
 * Maps string resource names to int identifiers as public static final constants, in the same form
 * as R$drawable. Values rise strictly down the list, so each name has its own number. Like
 * R$drawable, the class has no methods or instance state, and the compiler inlines its constants
 * into any class that reads them, so a changed value reaches a reader only after that reader is
 * recompiled.
 */
package ly.img.android.pesdk.assets.frame.basic;

/**
 * Same shape as R$drawable: with no declared constructor, the implicit public one exists, but all
 * data is static.
 */
public final class R$string {
    /**
     * The five PACKAGE__ constants come first, with gaps between their values (2131951616, then
     * 2131951622), so the ids do not form a dense index.
     */
    public static final int PACKAGE__ly_img_android = 2131951616;
    public static final int PACKAGE__ly_img_android_pesdk_assets_frame_basic = 2131951622;
    public static final int PACKAGE__ly_img_android_pesdk_backend_frame = 2131951632;
    public static final int PACKAGE__ly_img_android_pesdk_ui = 2131951639;
    public static final int PACKAGE__ly_img_android_pesdk_ui_frame = 2131951646;
    public static final int app_name = 2131951682;
    public static final int imgly_no_gallery_found = 2131951825;
    public static final int imgly_pesdk_license_path = 2131951826;
    public static final int imgly_pesdk_module_package = 2131951827;
    public static final int imgly_unknown_source_from_gallery = 2131951908;
    public static final int imgly_vesdk_license_path = 2131951909;
    public static final int pesdk_adjustments_title_name = 2131951985;
    public static final int pesdk_brush_title_name = 2131951993;
    public static final int pesdk_common_button_flipH = 2131951999;
    public static final int pesdk_common_button_flipV = 2131952000;
    public static final int pesdk_common_button_redo = 2131952001;
    public static final int pesdk_common_button_undo = 2131952002;
    /**
     * The pesdk_common_title_ entries hold eighteen consecutive values in name order, from
     * aquamarinColor at 2131952003 to yellowColor at 2131952020.
     */
    public static final int pesdk_common_title_aquamarinColor = 2131952003;
    public static final int pesdk_common_title_blackColor = 2131952004;
    public static final int pesdk_common_title_blueColor = 2131952005;
    public static final int pesdk_common_title_colorPicker = 2131952006;
    public static final int pesdk_common_title_goldColor = 2131952007;
    public static final int pesdk_common_title_grayColor = 2131952008;
    public static final int pesdk_common_title_greenColor = 2131952009;
    public static final int pesdk_common_title_lightBlueColor = 2131952010;
    public static final int pesdk_common_title_oliveColor = 2131952011;
    public static final int pesdk_common_title_orangeColor = 2131952012;
    public static final int pesdk_common_title_orchidColor = 2131952013;
    public static final int pesdk_common_title_pinkColor = 2131952014;
    public static final int pesdk_common_title_pipettableColor = 2131952015;
    public static final int pesdk_common_title_purpleColor = 2131952016;
    public static final int pesdk_common_title_redColor = 2131952017;
    public static final int pesdk_common_title_transparentColor = 2131952018;
    public static final int pesdk_common_title_whiteColor = 2131952019;
    public static final int pesdk_common_title_yellowColor = 2131952020;
    public static final int pesdk_editor_accept = 2131952021;
    public static final int pesdk_editor_button_closeEditorAlertCancelation = 2131952022;
    public static final int pesdk_editor_button_closeEditorAlertConfirmation = 2131952023;
    public static final int pesdk_editor_button_somethingWentWrongCloseEditor = 2131952024;
    public static final int pesdk_editor_cancel = 2131952025;
    public static final int pesdk_editor_save = 2131952026;
    public static final int pesdk_editor_text_closeEditorAlert = 2131952027;
    public static final int pesdk_editor_text_exportProgress = 2131952028;
    public static final int pesdk_editor_text_exportProgressUnknown = 2131952029;
    public static final int pesdk_editor_text_somethingWentWrongAlert = 2131952030;
    public static final int pesdk_editor_title_closeEditorAlert = 2131952031;
    public static final int pesdk_editor_title_mainMenu = 2131952032;
    public static final int pesdk_editor_title_name = 2131952033;
    public static final int pesdk_editor_title_somethingWentWrongAlert = 2131952034;
    public static final int pesdk_filter_title_name = 2131952114;
    public static final int pesdk_focus_title_name = 2131952120;
    /**
     * These four names pair with the four designs INIT registers, but INIT gives those designs
     * literal string ids and reads no constant from this class.
     */
    public static final int pesdk_frame_asset_artDecor = 2131952121;
    public static final int pesdk_frame_asset_blackPassepartout = 2131952122;
    public static final int pesdk_frame_asset_dia = 2131952123;
    public static final int pesdk_frame_asset_woodPassepartout = 2131952124;
    /**
     * The pesdk_frame_ button and title entries follow directly at 2131952125 to 2131952131.
     * Together with the asset names above, the frame strings form one unbroken run of eleven
     * values starting at 2131952121.
     */
    public static final int pesdk_frame_button_bringToFront = 2131952125;
    public static final int pesdk_frame_button_none = 2131952126;
    public static final int pesdk_frame_button_opacity = 2131952127;
    public static final int pesdk_frame_button_replace = 2131952128;
    public static final int pesdk_frame_button_width = 2131952129;
    public static final int pesdk_frame_title_name = 2131952130;
    public static final int pesdk_frame_title_options = 2131952131;
    public static final int pesdk_overlay_title_name = 2131952150;
    public static final int pesdk_sticker_title_name = 2131952165;
    public static final int pesdk_textDesign_title_name = 2131952191;
    public static final int pesdk_text_title_name = 2131952207;
    public static final int pesdk_transform_title_name = 2131952214;
    /**
     * status_bar_notification_info_overflow and vesdk_video_trim_title_name end the table; the
     * step of 196 between their values shows again that neighbouring names need not have
     * neighbouring ids.
     */
    public static final int status_bar_notification_info_overflow = 2131952231;
    public static final int vesdk_video_trim_title_name = 2131952427;
}
