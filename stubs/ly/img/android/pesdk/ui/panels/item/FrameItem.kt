// Stands in for the editor SDK's frame list item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class FrameItem(id: String) : AbstractIdItem(id)
