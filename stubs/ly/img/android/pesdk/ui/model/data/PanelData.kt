// Stands in for the editor SDK's panel registration (ly.img.android, outside code): a tool id and its panel class.
package ly.img.android.pesdk.ui.model.data

class PanelData(val id: String, val panelClass: Class<*>)
