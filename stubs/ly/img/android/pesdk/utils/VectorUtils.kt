// Stands in for the editor SDK's vector helpers (ly.img.android, outside code).
package ly.img.android.pesdk.utils

import kotlin.math.atan2
import kotlin.math.hypot

object VectorUtils {
    fun distance(x0: Float, y0: Float, x1: Float, y1: Float): Float = hypot(x1 - x0, y1 - y0)

    /** Degrees of the vector from (x1, y1) to (x0, y0). */
    fun getAngle(x0: Float, y0: Float, x1: Float, y1: Float): Float = Math.toDegrees(atan2(y0 - y1, x0 - x1).toDouble()).toFloat()
}
