// Stands in for the editor SDK's undo/redo button item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.DrawableRes

class HistoryOption(id: Int, @DrawableRes val iconRes: Int, isEnabled: Boolean) : OptionItem(id)
