// Stands in for the editor SDK's brush option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

open class BrushOption(id: Int, @StringRes nameRes: Int, icon: ImageSource?) : OptionItem(id)
