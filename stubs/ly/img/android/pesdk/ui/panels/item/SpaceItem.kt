// Stands in for the editor SDK's option bar gap of a fixed size (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class SpaceItem(sizeInDp: Int) : OptionItem(-1)
