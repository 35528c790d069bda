/*
 * Holds Android string resource ids as int constants for this sticker package, with the same split
 * as R$drawable. Most fields are inline compile-time constants. The shapes category name and the
 * twenty per-sticker name ids are blank finals assigned in the static block, so a reader fetches
 * them from the field at run time instead of holding a copied literal.
 */
package ly.img.android.pesdk.assets.sticker.shapes;

public final class R$string {
  public static final int PACKAGE__ly_img_android=2131951616;
  public static final int PACKAGE__ly_img_android_pesdk_assets_sticker_shapes=2131951625;
  public static final int PACKAGE__ly_img_android_pesdk_backend_abstractUsticker=2131951626;
  public static final int PACKAGE__ly_img_android_pesdk_backend_sticker=2131951635;
  public static final int app_name=2131951682;
  public static final int imgly_no_gallery_found=2131951825;
  public static final int imgly_pesdk_license_path=2131951826;
  public static final int imgly_pesdk_module_package=2131951827;
  /**
   * Each name field below has the same suffix as a drawable field in R$drawable, one for each of
   * the twenty stickers registered by INIT. This category entry is the only one with no drawable
   * counterpart.
   */
  public static final int imgly_sticker_category_name_shapes;
  public static final int imgly_sticker_name_shapes_arrow_02;
  public static final int imgly_sticker_name_shapes_arrow_03;
  public static final int imgly_sticker_name_shapes_badge_01;
  public static final int imgly_sticker_name_shapes_badge_04;
  public static final int imgly_sticker_name_shapes_badge_06;
  public static final int imgly_sticker_name_shapes_badge_08;
  public static final int imgly_sticker_name_shapes_badge_11;
  public static final int imgly_sticker_name_shapes_badge_12;
  public static final int imgly_sticker_name_shapes_badge_13;
  public static final int imgly_sticker_name_shapes_badge_15;
  public static final int imgly_sticker_name_shapes_badge_18;
  public static final int imgly_sticker_name_shapes_badge_19;
  public static final int imgly_sticker_name_shapes_badge_20;
  public static final int imgly_sticker_name_shapes_badge_28;
  public static final int imgly_sticker_name_shapes_badge_32;
  public static final int imgly_sticker_name_shapes_badge_35;
  public static final int imgly_sticker_name_shapes_badge_36;
  public static final int imgly_sticker_name_shapes_spray_01;
  public static final int imgly_sticker_name_shapes_spray_03;
  public static final int imgly_sticker_name_shapes_spray_04;
  public static final int imgly_unknown_source_from_gallery=2131951908;
  public static final int imgly_vesdk_license_path=2131951909;
  public static final int status_bar_notification_info_overflow=2131952231;

  // Assigned here so the sticker name ids are not inlined as compile-time constants
  static {
    // Each of the twenty-one blank finals must be assigned exactly once here, or the class fails
    // to compile. The sticker name values run consecutively from 2131951888 for arrow_02 to
    // 2131951907 for spray_04, while the category id sits apart from that run.
    imgly_sticker_category_name_shapes=2131951829;
    imgly_sticker_name_shapes_arrow_02=2131951888;
    imgly_sticker_name_shapes_arrow_03=2131951889;
    imgly_sticker_name_shapes_badge_01=2131951890;
    imgly_sticker_name_shapes_badge_04=2131951891;
    imgly_sticker_name_shapes_badge_06=2131951892;
    imgly_sticker_name_shapes_badge_08=2131951893;
    imgly_sticker_name_shapes_badge_11=2131951894;
    imgly_sticker_name_shapes_badge_12=2131951895;
    imgly_sticker_name_shapes_badge_13=2131951896;
    imgly_sticker_name_shapes_badge_15=2131951897;
    imgly_sticker_name_shapes_badge_18=2131951898;
    imgly_sticker_name_shapes_badge_19=2131951899;
    imgly_sticker_name_shapes_badge_20=2131951900;
    imgly_sticker_name_shapes_badge_28=2131951901;
    imgly_sticker_name_shapes_badge_32=2131951902;
    imgly_sticker_name_shapes_badge_35=2131951903;
    imgly_sticker_name_shapes_badge_36=2131951904;
    imgly_sticker_name_shapes_spray_01=2131951905;
    imgly_sticker_name_shapes_spray_03=2131951906;
    imgly_sticker_name_shapes_spray_04=2131951907;
  }
}
