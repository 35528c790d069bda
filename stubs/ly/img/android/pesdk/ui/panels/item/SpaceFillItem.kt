// Stands in for the editor SDK's option bar filler, taking the free space by its weight (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

class SpaceFillItem(weight: Int) : OptionItem(-1)
