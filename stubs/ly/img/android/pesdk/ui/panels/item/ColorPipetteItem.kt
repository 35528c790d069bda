// Stands in for the editor SDK's pipette colour item (ly.img.android, outside code): its colour is the one picked last,
// transparent until a colour is picked.
package ly.img.android.pesdk.ui.panels.item

import android.graphics.Color
import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.model.config.ColorAsset

class ColorPipetteItem(@StringRes nameRes: Int) : ColorItem(nameRes, ColorAsset(Color.TRANSPARENT))
