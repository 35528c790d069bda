// Stands in for the editor SDK's colour asset (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.config

import androidx.annotation.ColorInt

class ColorAsset(@ColorInt val color: Int)
