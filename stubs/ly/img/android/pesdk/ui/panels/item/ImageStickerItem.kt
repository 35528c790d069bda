// Stands in for the editor SDK's sticker list item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource

class ImageStickerItem(id: String, val thumbnailSource: ImageSource) : AbstractIdItem(id)
