/*
 * Holds the sticker tool's UI settings: the sticker category list, the option and quick-option
 * bars, and the selectable sticker colors, each stored as an ImglySettings value with a default
 * list. The category list stays private behind a read-only getter, and callers change its contents
 * through setStickerLists, look entries up by id, or call addToPersonalStickerList, which finds
 * the personal category, creates it when absent and then appends to it. The CREATOR rebuilds an
 * instance by passing a parcel to the same constructor that, given null, starts from the defaults.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * This is the Configuration of the Sticker Tool.
 * It gives you control over the visualization of the features and allows you to add your own content.
 */
class UiConfigSticker(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The backing value is delegated through ValueImp so the settings base class manages it,
     * starting from an empty DataSourceIdItemList; the shown code only mutates this list, never
     * reassigns it.
     */
    @Suppress("UNCHECKED_CAST")
    private var stickerListsValue: DataSourceIdItemList<AbstractIdItem> by ValueImp(
            DataSourceIdItemList<AbstractIdItem>(),
            DataSourceIdItemList::class.java as Class<DataSourceIdItemList<AbstractIdItem>>,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf())

    /**
     * Only the reference is read-only; the list itself is mutable, and addToPersonalStickerList
     * adds to it through this getter.
     */
    val stickerLists: DataSourceIdItemList<AbstractIdItem>
        get() = stickerListsValue

    fun setStickerLists(vararg stickerLists: AbstractIdItem) {
        // The spread operator turns the vararg array into a List, whose items are then given to
        // the existing list's set instead of swapping in a new list object.
        this.stickerLists.set(listOf(*stickerLists))
    }

    fun getStickerList(id: String): AbstractIdItem? {
        // The result is nullable, so callers must handle the case where no entry carries the given
        // id.
        return stickerLists.findById(id)
    }

    /** Adds the sticker to the personal category, creating that category at the second position (the first in an empty list) if missing. */
    fun addToPersonalStickerList(imageStickerItem: ImageStickerItem) {
        // The cast assumes any entry stored under this id is a StickerCategoryItem; a missing
        // entry yields null rather than a cast failure because the target type is nullable.
        var item: StickerCategoryItem? = getStickerList("imgly_sticker_category_personal") as StickerCategoryItem?
        if (item == null) {
            // The category is inserted at index 1, after the first entry (first in an empty list).
            // It uses the new sticker's thumbnail as its own preview.
            stickerLists.add(minOf(1, stickerLists.size), StickerCategoryItem(
                    "imgly_sticker_category_personal",
                    R.string.pesdk_sticker_category_name_custom, imageStickerItem.thumbnailSource))
            // The category is looked up again after insertion so that item refers to the instance
            // now held in the list.
            item = getStickerList("imgly_sticker_category_personal") as StickerCategoryItem?
        }
        // By this point item has either been found or just inserted under the same id, which the
        // non-null assertion relies on.
        item!!.stickerList.add(imageStickerItem)
    }

    /**
     * Default entries for the sticker option bar, added in the order listed; the integer arguments
     * are passed to StickerOption and StickerColorOption as given.
     */
    @Suppress("UNCHECKED_CAST")
    var optionList: DataSourceArrayList<OptionItem> by ValueImp(
            DataSourceArrayList<OptionItem>().apply {
                add(StickerOption(14))
                add(StickerOption(13))
                add(StickerColorOption(2, 0))
                add(StickerColorOption(1, 0))
                add(StickerOption(12))
                add(StickerOption(10))
                add(StickerOption(11))
            },
            DataSourceArrayList::class.java as Class<DataSourceArrayList<OptionItem>>,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf())

    /**
     * Default quick-option bar: add and delete actions, a space filler, flip and bring-to-front,
     * another filler, then undo and redo entries.
     */
    @Suppress("UNCHECKED_CAST")
    var quickOptionList: DataSourceArrayList<OptionItem> by ValueImp(
            DataSourceArrayList<OptionItem>().apply {
                add(QuickOptionItem(0,
                        R.string.pesdk_sticker_button_add,
                        ImageSource.create(R.drawable.imgly_icon_add)))
                add(QuickOptionItem(7,
                        R.string.pesdk_sticker_button_delete,
                        ImageSource.create(R.drawable.imgly_icon_delete)))
                add(SpaceFillItem(1))
                add(QuickOptionItem(3,
                        R.string.pesdk_sticker_button_flipH,
                        ImageSource.create(R.drawable.imgly_icon_horizontal_flip)))
                add(ToggleOption(6,
                        R.string.pesdk_sticker_button_bringToFront,
                        ImageSource.create(R.drawable.imgly_icon_to_front)))
                add(SpaceFillItem(1))
                // The undo and redo entries share the same trailing boolean argument, false.
                add(HistoryOption(9, R.drawable.imgly_icon_undo, false))
                add(HistoryOption(8, R.drawable.imgly_icon_redo, false))
            },
            DataSourceArrayList::class.java as Class<DataSourceArrayList<OptionItem>>,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf())

    /**
     * Default sticker color palette: a pipette entry comes first, followed by fixed colors given
     * as packed ARGB integers wrapped in ColorAsset, each paired with a title string resource.
     */
    @Suppress("UNCHECKED_CAST")
    var stickerColorList: DataSourceArrayList<ColorItem> by ValueImp(
            DataSourceArrayList<ColorItem>().apply {
                add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
                // Color.TRANSPARENT is the Android constant for a fully transparent color.
                add(ColorItem(R.string.pesdk_common_title_transparentColor, ColorAsset(Color.TRANSPARENT)))
                add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(-0x1)))
                add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(-0x828283)))
                add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(-0x1000000)))
                add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(-0x993301)))
                add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(-0x997901)))
                add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(-0x799901)))
                add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(-0x42981d)))
                add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(-0x9a35)))
                add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-0x18afb0)))
                add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(-0xd77ab)))
                add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(-0x1339a)))
                add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(-0x89d)))
                add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(-0x34009b)))
                add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(-0x63106a)))
                add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(-0xab0016)))
            },
            DataSourceArrayList::class.java as Class<DataSourceArrayList<ColorItem>>,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf())

    companion object {

        // @JvmField exposes CREATOR as a plain static field, which is how the Android Parcelable
        // machinery looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSticker> = object : Parcelable.Creator<UiConfigSticker> {
            override fun createFromParcel(source: Parcel): UiConfigSticker {
                // Passing the source parcel to the constructor hands it to ImglySettings instead
                // of starting from the default lists.
                return UiConfigSticker(source)
            }

            override fun newArray(size: Int): Array<UiConfigSticker?> {
                // arrayOfNulls yields an array of the requested size with every slot null,
                // matching the nullable element type.
                return arrayOfNulls(size)
            }
        }
    }
}
