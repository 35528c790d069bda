// Stands in for the editor SDK's quick option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

class QuickOptionItem(id: Int, @StringRes nameRes: Int, icon: ImageSource) : OptionItem(id)
