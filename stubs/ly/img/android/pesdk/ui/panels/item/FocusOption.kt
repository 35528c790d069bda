// Stands in for the editor SDK's focus mode option (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class FocusOption(id: Int) : OptionItem(id)
