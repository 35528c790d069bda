// Stands in for the editor SDK's on/off option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

class ToggleOption(id: Int, @StringRes nameRes: Int, icon: ImageSource) : OptionItem(id) {
    constructor(id: Int, @StringRes nameRes: Int, @DrawableRes iconRes: Int) : this(id, nameRes, ImageSource.create(iconRes))
}
