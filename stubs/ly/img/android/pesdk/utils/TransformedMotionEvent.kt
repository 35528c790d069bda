// Stands in for the editor SDK's transformed touch event (ly.img.android, outside code): the events of one touch
// stream, seen through a screen-to-layer transformation. A checkpoint (a finger down or up) starts a gesture segment;
// the transform difference compares the fingers now with the fingers at the segment's start.
package ly.img.android.pesdk.utils

import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.hypot
import ly.img.android.pesdk.backend.model.chunk.Recyclable
import ly.img.android.pesdk.backend.model.chunk.Transformation

class TransformedMotionEvent {

    private var event: MotionEvent? = null
    private val screenToSpace = Transformation()

    /** The screen points of the fingers at the last checkpoint. */
    private var startPoints = FloatArray(0)
    private var fixedCenterPoint: FloatArray? = null
    private var screen: TransformedMotionEvent? = null

    /** The same event in screen pixels. */
    val screenEvent: TransformedMotionEvent
        get() = screen ?: this

    /** Takes the stream's next event; screenToSpace maps screen pixels into this event's space (none: screen). */
    fun update(event: MotionEvent, screenToSpace: Transformation?) {
        this.event = event
        if (screenToSpace == null) this.screenToSpace.reset() else this.screenToSpace.set(screenToSpace)
        fixedCenterPoint = null
        if (isCheckpoint) startPoints = screenPoints()
        screen = if (screenToSpace == null) null else (screen ?: TransformedMotionEvent()).also {
            it.event = event
            it.startPoints = startPoints
            it.fixedCenterPoint = null
        }
    }

    private val motionEvent: MotionEvent
        get() = checkNotNull(event) { "No event yet" }

    val actionMasked: Int
        get() = motionEvent.actionMasked

    /** A finger went down or up: a new gesture segment starts. */
    val isCheckpoint: Boolean
        get() = actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
            actionMasked == MotionEvent.ACTION_POINTER_UP

    /** The last finger went up, or the stream was cancelled. */
    val isRelease: Boolean
        get() = actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL

    /** The fingers on the screen, without one that is going up. */
    val pointerCount: Int
        get() = screenPoints().size / 2

    /** The position of the index-th finger, in this event's space. */
    fun getPosition(index: Int): FloatArray =
        floatArrayOf(motionEvent.getX(index), motionEvent.getY(index)).also { screenToSpace.mapPoints(it) }

    /** The position of the first finger, in this event's space, written into out. */
    fun getInterpolatedPosition(out: FloatArray) {
        val position = getPosition(0)
        out[0] = position[0]
        out[1] = position[1]
    }

    /** Scaling and turning in this gesture segment pivot on this point (this event's space) instead of the fingers. */
    fun setFixedCenterPoint(x: Float, y: Float) {
        fixedCenterPoint = floatArrayOf(x, y)
    }

    /** How the fingers moved, scaled and turned since the segment's start, in this event's space. */
    fun obtainTransformDifference(): TransformDiff {
        val start = startPoints.copyOf().also { screenToSpace.mapPoints(it) }
        val now = screenPoints().also { screenToSpace.mapPoints(it) }
        val diff = TransformDiff()
        if (start.size < 2 || now.size < 2) return diff
        val center = fixedCenterPoint
        if (center != null || (start.size >= 4 && now.size >= 4)) {
            // Vectors from the pivot (or first finger) to the first (or second) finger.
            val startX = if (center != null) start[0] - center[0] else start[2] - start[0]
            val startY = if (center != null) start[1] - center[1] else start[3] - start[1]
            val nowX = if (center != null) now[0] - center[0] else now[2] - now[0]
            val nowY = if (center != null) now[1] - center[1] else now[3] - now[1]
            val startLength = hypot(startX, startY)
            diff.distance = hypot(nowX, nowY)
            diff.scale = if (startLength == 0f) 1f else diff.distance / startLength
            diff.angleDiff = normalizeAngle(Math.toDegrees(atan2(nowY, nowX).toDouble() - atan2(startY, startX).toDouble()).toFloat())
            if (center == null) {
                diff.xDiff = (now[0] + now[2] - start[0] - start[2]) / 2
                diff.yDiff = (now[1] + now[3] - start[1] - start[3]) / 2
            }
        } else {
            diff.xDiff = now[0] - start[0]
            diff.yDiff = now[1] - start[1]
        }
        return diff
    }

    /** The screen points of the fingers, leaving out one that is going up. */
    private fun screenPoints(): FloatArray {
        val event = motionEvent
        val lifted = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        val points = ArrayList<Float>()
        for (i in 0 until event.pointerCount) {
            if (i == lifted) continue
            points.add(event.getX(i))
            points.add(event.getY(i))
        }
        return points.toFloatArray()
    }

    private fun normalizeAngle(degrees: Float): Float {
        var angle = degrees % 360f
        if (angle > 180f) angle -= 360f
        if (angle <= -180f) angle += 360f
        return angle
    }

    /** Moved by (xDiff, yDiff), scaled by scale, turned by angleDiff degrees; distance is the fingers' span now. */
    class TransformDiff : Recyclable {
        var distance = 0f
        var xDiff = 0f
        var yDiff = 0f
        var angleDiff = 0f
        var scale = 1f

        private var alsoRecyclable: Recyclable? = null

        override fun setAlsoRecyclable(other: Recyclable?) {
            alsoRecyclable = other
        }

        override fun recycle() {
            val chain = alsoRecyclable
            alsoRecyclable = null
            chain?.recycle()
        }
    }
}
