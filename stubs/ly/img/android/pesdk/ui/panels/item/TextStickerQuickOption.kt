// Stands in for the editor SDK's text quick option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class TextStickerQuickOption(id: Int) : OptionItem(id)
