// Stands in for the editor SDK's font list item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class FontItem(id: String, val name: String) : AbstractIdItem(id)
