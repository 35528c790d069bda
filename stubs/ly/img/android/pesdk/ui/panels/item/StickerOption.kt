// Stands in for the editor SDK's sticker option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class StickerOption(id: Int) : OptionItem(id)
