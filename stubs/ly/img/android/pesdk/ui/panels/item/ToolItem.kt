// Stands in for the editor SDK's main menu tool item (ly.img.android, outside code): the tool id it opens, title and icon.
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

class ToolItem(id: String, @StringRes nameRes: Int, icon: ImageSource) : AbstractIdItem(id)
