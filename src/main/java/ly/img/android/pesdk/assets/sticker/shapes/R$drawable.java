/*
 * Holds Android drawable resource ids as int constants for this sticker package. The ids for the
 * twenty shape stickers are blank finals filled in by the static block. Every other field is
 * initialized inline and is therefore a compile-time constant that javac copies into any class
 * that reads it. INIT reads the sticker fields, so it picks up their values when R$drawable is
 * initialized rather than having them baked into its own bytecode.
 */
package ly.img.android.pesdk.assets.sticker.shapes;

public final class R$drawable {
  public static final int imgly_broken_or_missing_file=2131231000;
  public static final int imgly_dct_table_lut=2131231017;
  public static final int imgly_filter_preview_photo=2131231022;
  public static final int imgly_headless_processing_icon=2131231059;
  public static final int imgly_layer_element_color_pipette=2131231266;
  public static final int imgly_layer_element_color_pipette_mask=2131231267;
  /**
   * Declared without an initializer, so this field and the nineteen sticker fields after it are
   * not constant variables. Java's rules for blank static finals require the static block to
   * assign each one exactly once, or the class will not compile.
   */
  public static final int imgly_sticker_shapes_arrow_02;
  public static final int imgly_sticker_shapes_arrow_03;
  public static final int imgly_sticker_shapes_badge_01;
  public static final int imgly_sticker_shapes_badge_04;
  public static final int imgly_sticker_shapes_badge_06;
  public static final int imgly_sticker_shapes_badge_08;
  public static final int imgly_sticker_shapes_badge_11;
  public static final int imgly_sticker_shapes_badge_12;
  public static final int imgly_sticker_shapes_badge_13;
  public static final int imgly_sticker_shapes_badge_15;
  public static final int imgly_sticker_shapes_badge_18;
  public static final int imgly_sticker_shapes_badge_19;
  public static final int imgly_sticker_shapes_badge_20;
  public static final int imgly_sticker_shapes_badge_28;
  public static final int imgly_sticker_shapes_badge_32;
  public static final int imgly_sticker_shapes_badge_35;
  public static final int imgly_sticker_shapes_badge_36;
  public static final int imgly_sticker_shapes_spray_01;
  public static final int imgly_sticker_shapes_spray_03;
  public static final int imgly_sticker_shapes_spray_04;
  public static final int imgly_transparent_identity=2131231493;
  public static final int imgly_transparent_identity_image_bg=2131231496;
  public static final int notification_action_background=2131231533;
  public static final int notification_bg=2131231535;
  public static final int notification_bg_low=2131231536;
  public static final int notification_bg_low_normal=2131231537;
  public static final int notification_bg_low_pressed=2131231538;
  public static final int notification_bg_normal=2131231539;
  public static final int notification_bg_normal_pressed=2131231540;
  public static final int notification_icon_background=2131231541;
  public static final int notification_template_icon_bg=2131231542;
  public static final int notification_template_icon_low_bg=2131231543;
  public static final int notification_tile_bg=2131231544;
  public static final int notify_panel_notification_icon_bg=2131231545;

  // Assigned here so the sticker ids are not inlined as compile-time constants
  static {
    // Values rise by one per field in the same alphabetical order as the declarations, from
    // arrow_02 at 2131231410 to spray_04 at 2131231429. Other classes read these fields only after
    // this block has run as part of class initialization.
    imgly_sticker_shapes_arrow_02=2131231410;
    imgly_sticker_shapes_arrow_03=2131231411;
    imgly_sticker_shapes_badge_01=2131231412;
    imgly_sticker_shapes_badge_04=2131231413;
    imgly_sticker_shapes_badge_06=2131231414;
    imgly_sticker_shapes_badge_08=2131231415;
    imgly_sticker_shapes_badge_11=2131231416;
    imgly_sticker_shapes_badge_12=2131231417;
    imgly_sticker_shapes_badge_13=2131231418;
    imgly_sticker_shapes_badge_15=2131231419;
    imgly_sticker_shapes_badge_18=2131231420;
    imgly_sticker_shapes_badge_19=2131231421;
    imgly_sticker_shapes_badge_20=2131231422;
    imgly_sticker_shapes_badge_28=2131231423;
    imgly_sticker_shapes_badge_32=2131231424;
    imgly_sticker_shapes_badge_35=2131231425;
    imgly_sticker_shapes_badge_36=2131231426;
    imgly_sticker_shapes_spray_01=2131231427;
    imgly_sticker_shapes_spray_03=2131231428;
    imgly_sticker_shapes_spray_04=2131231429;
  }
}
