// Stands in for the editor SDK's sticker snapping (ly.img.android, outside code). Within the snap range, a position
// is pulled onto a guide (the visible area's centre lines, and its edges less the paddings, which the sprite's bounds
// touch) and a rotation onto a snap point; a pulled position shifts nothing else of the gesture.
package ly.img.android.pesdk.backend.model.state.layer

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.abs
import kotlin.math.atan
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.utils.TransformedVector

class SnappingHelper(
    snapRangeInDp: Float,
    private val paddingLeft: Float,
    private val paddingTop: Float,
    private val paddingRight: Float,
    private val paddingBottom: Float,
    private val snapToHorizontalCenter: Boolean,
    private val snapToVerticalCenter: Boolean,
    private val sortedRotationSnapPoints: FloatArray
) {
    private val snapRange = snapRangeInDp * Resources.getSystem().displayMetrics.density

    private val guidePaint = Paint().apply {
        color = 0xFFFFFFFF.toInt()
        strokeWidth = Resources.getSystem().displayMetrics.density
    }

    /** No offset is carried into the gesture. */
    val appliedOffsetX: Float
        get() = 0f
    val appliedOffsetY: Float
        get() = 0f

    fun hasOffset(): Boolean = false

    fun reset() {}

    fun mapXToSnapSystem(x: Float, visibleArea: MultiRect, bounds: MultiRect): Float = x

    fun mapYToSnapSystem(y: Float, visibleArea: MultiRect, bounds: MultiRect): Float = y

    fun mapRotationToSnapSystem(rotation: Float, distance: Float): Float = rotation

    /** The sprite centre x, pulled onto the centre guide or so that the bounds touch a side guide. */
    fun mapXFromSnapSystem(x: Float, visibleArea: MultiRect, bounds: MultiRect): Float {
        val half = bounds.width() / 2
        return snap(x, listOfNotNull(
            visibleArea.centerX().takeIf { snapToHorizontalCenter },
            visibleArea.left + paddingLeft * visibleArea.width() + half,
            visibleArea.right - paddingRight * visibleArea.width() - half
        ))
    }

    fun mapYFromSnapSystem(y: Float, visibleArea: MultiRect, bounds: MultiRect): Float {
        val half = bounds.height() / 2
        return snap(y, listOfNotNull(
            visibleArea.centerY().takeIf { snapToVerticalCenter },
            visibleArea.top + paddingTop * visibleArea.height() + half,
            visibleArea.bottom - paddingBottom * visibleArea.height() - half
        ))
    }

    /** The rotation pulled onto the nearest snap point, within the angle the snap range spans at the fingers' distance. */
    fun mapRotationFromSnapSystem(position: Float, distance: Float, enableSnapping: Boolean): Float {
        if (!enableSnapping || distance <= 0f) return position
        val range = Math.toDegrees(atan(snapRange / distance).toDouble()).toFloat()
        val turn = (position % 360f + 360f) % 360f
        val point = sortedRotationSnapPoints.minByOrNull { abs(it - turn) } ?: return position
        return if (abs(point - turn) <= range) position + point - turn else position
    }

    /** Lines along the guides that the sprite sits on. */
    fun drawSnappingGuides(canvas: Canvas, vector: TransformedVector, screenBounds: MultiRect, matrixBounds: MultiRect, visibleArea: MultiRect) {
        val x = vector.destinationPositionX
        val y = vector.destinationPositionY
        val verticals = listOfNotNull(
            visibleArea.centerX().takeIf { snapToHorizontalCenter && abs(x - it) < 0.5f },
            (visibleArea.left + paddingLeft * visibleArea.width()).takeIf { abs(matrixBounds.left - it) < 0.5f },
            (visibleArea.right - paddingRight * visibleArea.width()).takeIf { abs(matrixBounds.right - it) < 0.5f }
        )
        val horizontals = listOfNotNull(
            visibleArea.centerY().takeIf { snapToVerticalCenter && abs(y - it) < 0.5f },
            (visibleArea.top + paddingTop * visibleArea.height()).takeIf { abs(matrixBounds.top - it) < 0.5f },
            (visibleArea.bottom - paddingBottom * visibleArea.height()).takeIf { abs(matrixBounds.bottom - it) < 0.5f }
        )
        verticals.forEach { canvas.drawLine(it, visibleArea.top, it, visibleArea.bottom, guidePaint) }
        horizontals.forEach { canvas.drawLine(visibleArea.left, it, visibleArea.right, it, guidePaint) }
    }

    private fun snap(value: Float, guides: List<Float>): Float {
        val guide = guides.minByOrNull { abs(it - value) } ?: return value
        return if (abs(guide - value) <= snapRange) guide else value
    }
}
