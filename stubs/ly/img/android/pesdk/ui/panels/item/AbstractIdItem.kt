// Stands in for the editor SDK's list item with a text id (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

abstract class AbstractIdItem(val id: String)
