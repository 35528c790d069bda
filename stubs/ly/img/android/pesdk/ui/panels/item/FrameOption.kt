// Stands in for the editor SDK's frame option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

class FrameOption(id: Int, @StringRes nameRes: Int, icon: ImageSource) : OptionItem(id)
