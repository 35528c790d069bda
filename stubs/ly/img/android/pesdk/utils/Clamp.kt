// Stands in for the editor SDK's top-level clamp (ly.img.android, outside code). An upper bound below the lower one
// gives the lower bound, e.g. the untrimmed end time -1.
package ly.img.android.pesdk.utils

fun clamp(value: Long, min: Long, max: Long): Long = if (value > max) (if (max < min) min else max) else if (value < min) min else value
