/*
 * Holds the text tool's UI configuration as delegated settings values: option and quick-option
 * lists, two color palettes, a font list with a derived font preview list, and defaults for font,
 * text color, background color and alignment. Each property is backed by ValueImp, and its first
 * argument is the starting value, so a fresh instance begins with the lists built here. The font
 * list carries a callback that rebuilds fontPreviewList from scratch on any add, remove, change or
 * invalidation, so callers edit fontList, for example through setFontList, and read the preview
 * list. Most default getters resolve from their lists on first read and cache the result, so the
 * lists must be filled before that read.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption
import ly.img.android.pesdk.ui.panels.item.TextStickerOption
import ly.img.android.pesdk.ui.panels.item.TextStickerQuickOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.text.R
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * State holding ui components for the text tool.
 * <br>
 * <ul>
 *   <li>Text option list</li>
 *   <li>Text quick options list</li>
 *   <li>Color lists used for text and text background</li>
 *   <li>Default text and text background color</li>
 *   <li>List of available fonts</li>
 *   <li>Default font id</li>
 * </ul>
 */
@Suppress("UNCHECKED_CAST")
class UiConfigText(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Properties and default properties
     */
    val optionList: DataSourceArrayList<OptionItem> by ValueImp(
      DataSourceArrayList<OptionItem>().apply {
          // Entries keep the order they are added in; the numeric first arguments are passed
          // through unchanged.
          add(TextStickerOption(2))
          add(TextStickerColorOption(3, 0))
          add(TextStickerColorOption(4, 0))
          // The alignment option starts at CENTER, the same value defaultTextAlignmentValue starts
          // with.
          add(TextStickerAlignOption(5, Paint.Align.CENTER))
      },
      DataSourceArrayList::class.java as Class<DataSourceArrayList<OptionItem>>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )

    val quickOptionsList: DataSourceArrayList<OptionItem> by ValueImp(
      DataSourceArrayList<OptionItem>().apply {
          add(TextStickerQuickOption(0))
          add(TextStickerQuickOption(9))
          // The two SpaceFillItem entries split the list into three groups: the two quick options,
          // the bring-to-front toggle, and the undo/redo pair.
          add(SpaceFillItem(1))
          add(
            ToggleOption(
              8,
              R.string.pesdk_text_button_bringToFront,
              R.drawable.imgly_icon_to_front
            )
          )
          add(SpaceFillItem(1))
          add(HistoryOption(11, R.drawable.imgly_icon_undo, false))
          add(HistoryOption(12, R.drawable.imgly_icon_redo, false))
      },
      DataSourceArrayList::class.java as Class<DataSourceArrayList<OptionItem>>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )

    /**
     * fontList starts empty, and the callback registered on it is what keeps fontPreviewList
     * matching it.
     */
    val fontList: DataSourceIdItemList<FontItem> by ValueImp(
      DataSourceIdItemList<FontItem>().apply {
          // Keep the font preview list in sync with every change of the font list.
          addCallback(object : DataSourceArrayList.Callback {
              // Invalidation of the whole list triggers the same full rebuild as the item events
              // below: clear the preview list, then append one preview per font in order.
              override fun listInvalid(list: List<*>) {
                  (list as DataSourceIdItemList<FontItem>).apply {
                      fontPreviewList.let {
                          it.clear()
                          convertToFontPreviewItemList(list, it)
                      }
                  }
              }

              // Nothing happens before removals; the rebuild runs in the after-removal callbacks,
              // when the list already holds its new contents.
              override fun beforeListItemRemoved(list: List<*>, index: Int) {
              }

              override fun beforeListItemsRemoved(list: List<*>, startIndex: Int, endIndex: Int) {
              }

              // Even a single changed item causes a full rebuild, so no index bookkeeping is
              // needed, but every event costs work in proportion to the whole font list.
              override fun listItemChanged(list: List<*>, index: Int) {
                  (list as DataSourceIdItemList<FontItem>).apply {
                      fontPreviewList.let {
                          it.clear()
                          convertToFontPreviewItemList(list, it)
                      }
                  }
              }

              override fun listItemAdded(list: List<*>, index: Int) {
                  (list as DataSourceIdItemList<FontItem>).apply {
                      fontPreviewList.let {
                          it.clear()
                          convertToFontPreviewItemList(list, it)
                      }
                  }
              }

              // startIndex and endIndex are ignored; the whole preview list is rebuilt regardless
              // of the range.
              override fun listItemsAdded(list: List<*>, startIndex: Int, endIndex: Int) {
                  (list as DataSourceIdItemList<FontItem>).apply {
                      fontPreviewList.let {
                          it.clear()
                          convertToFontPreviewItemList(list, it)
                      }
                  }
              }

              override fun listItemRemoved(list: List<*>, index: Int) {
                  (list as DataSourceIdItemList<FontItem>).apply {
                      fontPreviewList.let {
                          it.clear()
                          convertToFontPreviewItemList(list, it)
                      }
                  }
              }

              override fun listItemsRemoved(list: List<*>, startIndex: Int, endIndex: Int) {
                  (list as DataSourceIdItemList<FontItem>).apply {
                      fontPreviewList.let {
                          it.clear()
                          convertToFontPreviewItemList(list, it)
                      }
                  }
              }
          })
      },
      DataSourceIdItemList::class.java as Class<DataSourceIdItemList<FontItem>>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )

    /**
     * This list is derived from fontList by the callback above. Because each rebuild starts with
     * clear(), entries added to it directly are lost at the next fontList change.
     */
    val fontPreviewList: DataSourceIdItemList<FontPreviewItem> by ValueImp(
      DataSourceIdItemList<FontPreviewItem>(),
      DataSourceIdItemList::class.java as Class<DataSourceIdItemList<FontPreviewItem>>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )

    /**
     * The text palette has a pipette entry first, then fixed colors. defaultTextColor skips the
     * leading pipette, so with this list it resolves to the white entry at index 1.
     */
    val textColorList: DataSourceArrayList<ColorItem> by ValueImp(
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
      DataSourceArrayList::class.java as Class<DataSourceArrayList<ColorItem>>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )

    /**
     * This is the same palette as textColorList with a transparent entry inserted after the
     * pipette, so the default background color resolves to transparent rather than white.
     */
    val textBackgroundColorList: DataSourceArrayList<ColorItem> by ValueImp(
      DataSourceArrayList<ColorItem>().apply {
          add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
          add(ColorItem(R.string.pesdk_common_title_transparentColor, ColorAsset(0x00000000)))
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
      DataSourceArrayList::class.java as Class<DataSourceArrayList<ColorItem>>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )

    /**
     * Null means no color has been chosen yet; defaultTextColor fills it on first read and returns
     * the cached value afterwards.
     */
    private var defaultTextColorRaw: Int? by ValueImp(
      null,
      Int::class.javaObjectType as Class<Int?>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )
    /**
     * Holds the cached value for defaultTextBackgroundColor and stays null until the first read.
     */
    private var defaultTextBackgroundColorValue: Int? by ValueImp(
      null,
      Int::class.javaObjectType as Class<Int?>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )
    /**
     * Holds the cached value for defaultFontId and stays null until the first read stores the
     * first font's id.
     */
    private var defaultFontIdValue: String? by ValueImp(
      null,
      String::class.java as Class<String?>,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )
    /**
     * This is declared val, so this class never assigns it; defaultTextAlignment returns whatever
     * the delegate holds, which is CENTER by default.
     */
    private val defaultTextAlignmentValue: Paint.Align by ValueImp(
      Paint.Align.CENTER,
      Paint.Align::class.java,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf<String>()
    )

    /**
     * Always reports no non-default values, whatever the lists or cached defaults hold.
     */
    override fun hasNonDefaults(): Boolean = false

    /**
     * Set the font list.
     */
    fun setFontList(vararg fontLists: ArrayList<FontItem>): UiConfigText {
        // Clearing first makes the call replace the whole list rather than append to it. Each
        // argument is then appended in order, so setFontList(a, b) gives a's fonts followed by
        // b's. The clear and each addAll fire the fontList callback, so the preview list is
        // rebuilt several times. With no arguments the font list ends up empty.
        fontList.clear()
        fontLists.forEach {
            fontList.addAll(it)
        }
        return this
    }

    /**
     * return a font preview data source and fill it with data from the fontList.
     */
    private fun convertToFontPreviewItemList(list: DataSourceIdItemList<FontItem>,
                                             fontPreviewList: DataSourceIdItemList<FontPreviewItem>)
            : DataSourceIdItemList<FontPreviewItem> {
        // Appends without clearing, so every caller clears the target first. Each preview copies
        // only the font's id and name, in the same order as the fonts.
        list.forEach { fontItem ->
            fontPreviewList.add(FontPreviewItem(fontItem.id, fontItem.name))
        }
        return fontPreviewList
    }

    /**
     * Returns the default font id.
     */
    val defaultFontId: String get() {
        // A stored id wins. Otherwise the first font's id is stored and returned, so later edits
        // to the font list do not change the default. If both are null, as with an empty fontList,
        // the RuntimeException is thrown.
        return (defaultFontIdValue ?: fontList.firstOrNull()?.id.also {
            this.defaultFontIdValue = it
        })
                ?: throw RuntimeException("The UiConfigText.fontList is empty, please provide at minimum one item or set UiConfigText.setDefaultFont(String id)")
    }

    /**
     * Returns the default text color
     */
    val defaultTextColor: Int
        get() {
            // A stored color is returned as is; otherwise one is picked from textColorList and
            // stored for later reads.
            return (defaultTextColorRaw
                    ?: run {
                        if (textColorList.size > 0) {
                            var item: ColorItem? = null
                            // Walks the palette and stops at the first entry that is not a
                            // ColorPipetteItem. If every entry is a pipette, the loop ends on the
                            // last one and that entry's color is used. Example: for [pipette,
                            // white, gray] it stops at index 1 and returns white's color.
                            for (it in textColorList) {
                                item = it
                                if (it !is ColorPipetteItem) {
                                    break
                                }
                            }
                            // item cannot be null here because the list has at least one element;
                            // checkNotNull only narrows the type.
                            checkNotNull(item).data.color.also {
                                this.defaultTextColorRaw = it
                            }
                        } else {
                            throw RuntimeException("The UiConfigText.textColorList is empty, please provide at minimum one item or set UiConfigText.setDefaultTextColor(int color)")
                        }
                    })
        }

    /**
     * Returns the default text background color
     */
    val defaultTextBackgroundColor: Int
        get() {
            // Uses the same resolution as defaultTextColor, but over textBackgroundColorList,
            // caching into defaultTextBackgroundColorValue. With the default list it stops at the
            // transparent entry at index 1.
            return (defaultTextBackgroundColorValue
                    ?: run {
                        if (textBackgroundColorList.size > 0) {
                            var item: ColorItem? = null
                            for (it in textBackgroundColorList) {
                                item = it
                                if (it !is ColorPipetteItem) {
                                    break
                                }
                            }
                            checkNotNull(item).data.color.also {
                                this.defaultTextBackgroundColorValue = it
                            }
                        } else {
                            throw RuntimeException("The UiConfigText.textBackgroundColorList is empty, please provide at minimum one item or set UiConfigText.setDefaultTextBackgroundColor(int color)")
                        }
                    })
        }

    /**
     * Returns the default text alignment
     */
    val defaultTextAlignment: Paint.Align get() = defaultTextAlignmentValue

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigText> = object : Parcelable.Creator<UiConfigText> {
            // Rebuilds an instance by passing the parcel to the constructor, which hands it to
            // ImglySettings.
            override fun createFromParcel(source: Parcel) = UiConfigText(source)

            override fun newArray(size: Int): Array<UiConfigText?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
