// Stands in for the editor SDK's math helpers (ly.img.android, outside code).
package ly.img.android.pesdk.utils

object MathUtils {
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    fun clamp(value: Double, min: Double, max: Double): Double = if (value < min) min else if (value > max) max else value

    fun clamp(value: Long, min: Long, max: Long): Long = if (value < min) min else if (value > max) max else value
}
