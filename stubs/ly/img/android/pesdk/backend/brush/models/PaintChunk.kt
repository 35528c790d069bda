// Stands in for the editor SDK's paint chunk (ly.img.android, outside code): one stroke, its brush and its points
// (x, y pairs relative to the image).
package ly.img.android.pesdk.backend.brush.models

class PaintChunk(val brush: Brush) {

    private val pointList = ArrayList<Float>()

    /** The points, as x, y pairs. */
    val points: FloatArray
        @Synchronized get() = pointList.toFloatArray()

    @Synchronized
    fun addPoint(x: Float, y: Float) {
        pointList.add(x)
        pointList.add(y)
    }
}
