// Stands in for the editor SDK's number helpers (ly.img.android, outside code).
package ly.img.android.pesdk.kotlin_extension

/** The value, but at least the minimum. */
fun butMin(value: Float, minimum: Float): Float = if (value < minimum) minimum else value
