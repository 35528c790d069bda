// Stands in for the editor SDK's font preview item, a font shown by its name (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class FontPreviewItem(id: String, val name: String) : AbstractIdItem(id)
