// Stands in for the editor SDK's brush colour option button (ly.img.android, outside code): shows a colour, no icon.
package ly.img.android.pesdk.ui.panels.item

class BrushColorOption(id: Int, color: Int) : BrushOption(id, 0, null)
