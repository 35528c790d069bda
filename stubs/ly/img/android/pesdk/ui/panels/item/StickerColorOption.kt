// Stands in for the editor SDK's sticker colour option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class StickerColorOption(id: Int, color: Int) : OptionItem(id)
