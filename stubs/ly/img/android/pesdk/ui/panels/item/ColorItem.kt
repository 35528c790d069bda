// Stands in for the editor SDK's colour list item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.model.config.ColorAsset

open class ColorItem(@StringRes nameRes: Int, val data: ColorAsset)
