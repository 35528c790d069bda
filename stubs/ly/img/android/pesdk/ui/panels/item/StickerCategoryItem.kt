// Stands in for the editor SDK's sticker category item (ly.img.android, outside code): a titled list of stickers.
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

class StickerCategoryItem(id: String, @StringRes nameRes: Int, val previewSource: ImageSource) : AbstractIdItem(id) {
    val stickerList: MutableList<ImageStickerItem> = ArrayList()
}
