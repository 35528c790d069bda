// Stands in for the editor SDK's brush (ly.img.android, outside code): size, hardness and colour of a stroke.
package ly.img.android.pesdk.backend.brush.models

import androidx.annotation.ColorInt

class Brush(val size: Float, val hardness: Float, @ColorInt val color: Int)
