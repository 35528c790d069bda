// Stands in for the editor SDK's option button item, known by its int id (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

open class OptionItem(val id: Int)
