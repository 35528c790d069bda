// Stands in for the editor SDK's relative coordinates (ly.img.android, outside code): points relative to the image
// rect (0..1 across its width and height), sizes relative to its longer side.
package ly.img.android.pesdk.utils

import android.graphics.Rect
import kotlin.math.max

class RelativeContext(rect: Rect) {

    private val left = rect.left.toDouble()
    private val top = rect.top.toDouble()
    private val width = rect.width().toDouble()
    private val height = rect.height().toDouble()
    private val reference = max(width, height)

    fun toAbsoluteSize(size: Double): Double = size * reference

    fun toRelativeSize(size: Double): Double = size / reference

    fun toAbsoluteX(x: Double): Double = left + x * width

    fun toAbsoluteY(y: Double): Double = top + y * height

    /** Makes the x, y pairs relative, in place. */
    fun toRelative(points: FloatArray) {
        for (i in points.indices step 2) {
            points[i] = ((points[i] - left) / width).toFloat()
            points[i + 1] = ((points[i + 1] - top) / height).toFloat()
        }
    }
}
