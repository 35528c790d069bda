// Stands in for the editor SDK's text option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class TextStickerOption(id: Int) : OptionItem(id)
