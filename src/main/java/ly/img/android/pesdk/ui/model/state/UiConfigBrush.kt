/*
 * Holds the brush tool's UI settings as ImglySettings delegated properties: a color palette,
 * bounds for hardness and size, and the item lists for the quick-option bar and the option bar.
 * Each property is declared through ImglySettings.ValueImp with its default value and class. The
 * palette stays private and is reached through brushColorList. getDefaultBrushColor derives a
 * default from the palette on first use and caches it in defaultBrushColor. The Parcel constructor
 * and CREATOR let the object be rebuilt from a Parcel.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.brush.R
import ly.img.android.pesdk.ui.panels.item.BrushColorOption
import ly.img.android.pesdk.ui.panels.item.BrushOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList

class UiConfigBrush(parcel: Parcel? = null) : ImglySettings(parcel) {

  /**
   * The palette opens with a pipette entry, then the fixed colors; getDefaultBrushColor skips the
   * pipette, so the first fixed entry here becomes the default.
   */
  private var colorList: DataSourceArrayList<ColorItem> by ImglySettings.ValueImp(
    DataSourceArrayList<ColorItem>().apply {
      add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
      add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(0xFFFFFFFF.toInt())))
      add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(0xFF7D7D7D.toInt())))
      add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(0xFF000000.toInt())))

      add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(0xFF66CCFF.toInt())))
      add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(0xFF6686FF.toInt())))
      add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(0xFF8666FF.toInt())))
      add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(0xFFBD67E3.toInt())))

      add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(0xFFFF65CB.toInt())))
      add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(0xFFE75050.toInt())))
      add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(0xFFF28855.toInt())))
      add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(0xFFFECC66.toInt())))

      add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(0xFFFFF763.toInt())))
      add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(0xFFCBFF65.toInt())))
      add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(0xFF9CEF96.toInt())))
      add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(0xFF54FFEA.toInt())))
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf()
  )
  /**
   * Null means no default has been resolved yet; getDefaultBrushColor fills it in on its first
   * successful lookup.
   */
  private var defaultBrushColor: Int? by ImglySettings.ValueImp(null, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  /**
   * Hardness bounds default to 0.01 and 1; the size bounds below default to 0 and 0.125.
   */
  var maximumHardness: Float by ImglySettings.ValueImp(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  var minimumHardness: Float by ImglySettings.ValueImp(0.01f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  var maximumSize: Float by ImglySettings.ValueImp(0.125f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  var minimumSize: Float by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())

  /**
   * The space items share this list with the buttons, so the order here is the order the items are
   * listed in.
   */
  val quickOptionList: DataSourceArrayList<OptionItem> by ImglySettings.ValueImp(
    DataSourceArrayList<OptionItem>().apply {
      add(QuickOptionItem(7, R.string.pesdk_brush_button_delete, ImageSource.create(R.drawable.imgly_icon_delete)))
      add(SpaceItem(48))
      add(SpaceFillItem(1))
      add(ToggleOption(6, R.string.pesdk_brush_button_bringToFront, ImageSource.create(R.drawable.imgly_icon_to_front)))
      add(SpaceFillItem(1))
      add(HistoryOption(3, R.drawable.imgly_icon_undo, false))
      add(HistoryOption(2, R.drawable.imgly_icon_redo, false))
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf()
  )

  /**
   * All three entries share the BrushOption element type, with the color option placed ahead of
   * size and hardness.
   */
  val optionList: DataSourceArrayList<BrushOption> by ImglySettings.ValueImp(
    DataSourceArrayList<BrushOption>().apply {
      add(BrushColorOption(4, 0))
      add(BrushOption(1, R.string.pesdk_brush_button_size, ImageSource.create(R.drawable.imgly_icon_option_align_resize)))
      add(BrushOption(5, R.string.pesdk_brush_button_hardness, ImageSource.create(R.drawable.imgly_icon_option_hardness)))
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf()
  )

  /**
   * Exposes the private palette under the ArrayList type.
   */
  val brushColorList: ArrayList<ColorItem>
    get() = colorList

  /**
   * Returns the stored default if there is one, otherwise scans the palette. With the default
   * palette the pipette is skipped, and the white entry's color is returned and stored, so later
   * calls return it directly. If no usable color is found (only pipette entries, or the item has
   * no data or color), it returns -1 and stores nothing, so the next call scans again. An empty
   * list throws.
   */
  fun getDefaultBrushColor(): Int {
    // Copied into a local because a delegated property cannot be smart-cast after the null check.
    val defaultBrushColor = this.defaultBrushColor
    if (defaultBrushColor == null) {
      if (colorList.size > 0) {

        // First entry that is not the pipette; stored only when a color was found
        val color: Int = colorList
          .firstOrNull { it !is ColorPipetteItem }
          ?.data
          ?.color
          ?: return -1

        this.defaultBrushColor = color
        return color
      }
      throw RuntimeException("The UiConfigBrush.colorList is empty, please provide at minimum one item or set UiConfigBrush.setDefaultBrushColor(String id)")
    } else
      return defaultBrushColor
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigBrush> = object : Parcelable.Creator<UiConfigBrush> {
      override fun createFromParcel(source: Parcel): UiConfigBrush = UiConfigBrush(source)
      override fun newArray(size: Int): Array<UiConfigBrush?> = arrayOfNulls(size)
    }
  }

}
