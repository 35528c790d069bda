// Stands in for the editor SDK's text colour option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class TextStickerColorOption(id: Int, color: Int) : OptionItem(id)
