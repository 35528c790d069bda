/*
 * Holds the main menu's UI configuration: the tool list, an undo/redo quick-options row and the
 * tool to open first. onCreate fills the tool list from the enabled features, but only when the
 * list is empty. The initialTool getter can return the transform tool in place of an unset initial
 * tool when the aspect settings call for a forced crop. hasNonDefaults reports false no matter
 * what these lists hold.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.all.R
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

class UiConfigMainMenu(parcel: Parcel? = null) : ImglySettings(parcel), Parcelable {
  /**
   * Null means no initial tool was set, which is the only case where initialTool may return the
   * transform tool.
   */
  private var initialToolValue: String? by ValueImp(null as String?, RevertStrategy.NONE)
  var toolList: DataSourceIdItemList<ToolItem> by ValueImp(DataSourceIdItemList<ToolItem>(), RevertStrategy.NONE)
  var quickOptionsList: DataSourceArrayList<OptionItem> by ValueImp(DataSourceArrayList<OptionItem>() .apply {
    add(SpaceFillItem(1))

    // Ids 0 and 1 pair the undo and redo icons. Both come after one SpaceFillItem(1).
    add(HistoryOption(
      0, R.drawable.imgly_icon_undo, false))
    add(HistoryOption(
      1, R.drawable.imgly_icon_redo, false))
  })

  /**
   * Tools are appended in the order of the checks below. For example, with only TRANSFORM and TEXT
   * enabled the list becomes imgly_tool_transform, imgly_tool_text.
   */
  override fun onCreate() {
    super.onCreate()

    // A list that already holds items is kept as is, so no default is added to a configured list.
    if (toolList.size == 0) {
      // Trim needs both the TRIM feature and the VESDK product. With PESDK it is skipped even when
      // TRIM is enabled.
      if (hasFeature(Feature.TRIM) && product == IMGLYProduct.VESDK) {
        toolList
            .add(ToolItem("imgly_tool_trim", R.string.vesdk_video_trim_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_trim)))
      }
      if (hasFeature(Feature.TRANSFORM)) {
        toolList
            .add(ToolItem(TRANSFORM_TOOL_ID, R.string.pesdk_transform_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_transform)))
      }
      if (hasFeature(Feature.FILTER)) {
        toolList
            .add(ToolItem("imgly_tool_filter", R.string.pesdk_filter_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_filters)))
      }
      if (hasFeature(Feature.ADJUSTMENTS)) {
        toolList
            .add(ToolItem("imgly_tool_adjustment", R.string.pesdk_adjustments_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_adjust)))
      }
      if (hasFeature(Feature.FOCUS)) {
        toolList
            .add(ToolItem("imgly_tool_focus", R.string.pesdk_focus_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_focus)))
      }
      if (hasFeature(Feature.STICKER)) {
        toolList
            .add(ToolItem("imgly_tool_sticker_selection", R.string.pesdk_sticker_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_sticker)))
      }
      if (hasFeature(Feature.TEXT)) {
        toolList
            .add(ToolItem("imgly_tool_text", R.string.pesdk_text_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_text)))
      }
      if (hasFeature(Feature.TEXT_DESIGN)) {
        toolList
            .add(ToolItem("imgly_tool_text_design", R.string.pesdk_textDesign_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_text_design)))
      }
      if (hasFeature(Feature.OVERLAY)) {
        toolList
            .add(ToolItem("imgly_tool_overlay", R.string.pesdk_overlay_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_overlay)))
      }
      if (hasFeature(Feature.FRAME)) {
        toolList
            .add(ToolItem("imgly_tool_frame", R.string.pesdk_frame_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_frame)))
      }
      if (hasFeature(Feature.BRUSH)) {
        toolList
            .add(ToolItem("imgly_tool_brush", R.string.pesdk_brush_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_brush)))
      }
    }
  }

  /**
   * Always false, whatever the lists or initial tool hold.
   */
  override fun hasNonDefaults(): Boolean {
    return false
  }

  val initialTool: String?
    get() {
      try {
        // The forced-crop check runs only when no initial tool was set and the transform feature
        // is present. Otherwise the stored value is returned unchanged.
        if (initialToolValue == null && hasFeature(Feature.TRANSFORM)) {
          val uiConfigAspect = getStateModel(UiConfigAspect::class.java)
          val forceCropMode = uiConfigAspect.forceCropMode

          // For any other ForceCrop value, control falls through to return initialToolValue, which
          // is null on this path.
          when (forceCropMode) {
            UiConfigAspect.ForceCrop.SHOW_TOOL_ALWAYS -> {
              return TRANSFORM_TOOL_ID
            }
            // Here transform opens first only when TransformSettings.needForceCrop() returns true.
            // Otherwise the null stored value is returned.
            UiConfigAspect.ForceCrop.SHOW_TOOL_WHEN_CROP_UNMATCHED -> {
              val transformSettings = getStateModel(TransformSettings::class.java)

              if (transformSettings.needForceCrop()) {
                return TRANSFORM_TOOL_ID
              }
            }
            else -> {}
          }
        }
      } catch (e: NoClassDefFoundError) {
        // The required state classes may be unavailable; fall back to the configured value.
      }
      // Returns the stored value, or null when nothing was set and no forced crop applies.
      return initialToolValue
    }

  companion object {
    /**
     * Shared by the transform tool item and initialTool, so the forced initial tool matches that
     * item's id.
     */
    private const val TRANSFORM_TOOL_ID = "imgly_tool_transform"

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigMainMenu> = object : Parcelable.Creator<UiConfigMainMenu> {
      // Passes the parcel to the constructor, which hands it to ImglySettings.
      override fun createFromParcel(source: Parcel): UiConfigMainMenu = UiConfigMainMenu(source)

      override fun newArray(size: Int): Array<UiConfigMainMenu?> = arrayOfNulls(size)
    }
  }
}
