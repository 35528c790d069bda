// Stands in for the editor SDK's Kotlin number helpers (ly.img.android, outside code): butMin means "but at least",
// butMax "but at most".
package ly.img.android.pesdk.kotlin_extension

fun Int.butMin(min: Int): Int = if (this < min) min else this

fun Int.butMax(max: Int): Int = if (this > max) max else this

fun Int.butMin(min: Double): Double = if (this < min) min else toDouble()

fun Long.butMin(min: Long): Long = if (this < min) min else this

fun Double.butMin(min: Double): Double = if (this < min) min else this

fun Double.butMax(max: Double): Double = if (this > max) max else this

@JvmName("butMinOf")
fun butMin(value: Int, min: Int): Int = value.butMin(min)

@JvmName("butMinOf")
fun butMin(value: Float, min: Float): Float = if (value < min) min else value
