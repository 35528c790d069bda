// Stands in for the editor SDK's brush (ly.img.android, outside code): size, hardness and colour of a stroke.
package ly.img.android.pesdk.backend.brush.models

import androidx.annotation.ColorInt

class Brush(val size: Float, val hardness: Float, @ColorInt val color: Int) {

    /** The stroke's radius, relative to the image (see RelativeContext). */
    val radius: Double
        get() = size.toDouble()

    /** The distance between two stamps of the stroke: a tenth of the radius. */
    val stepSize: Double
        get() = radius / 10
}
