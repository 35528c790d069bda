// Stands in for the editor SDK's group of UI elements (ly.img.android, outside code). The group's position is in world
// coordinates and reaches the screen through worldTransformation; its size and its elements' layout are in screen pixels.
package ly.img.android.pesdk.ui.layer

import android.graphics.Canvas
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.utils.TransformedVector
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.atan2
import kotlin.math.max

open class UIGroupElement : TouchableUIElement() {
    val elements: MutableList<TouchableUIElement> = ArrayList()

    var worldTransformation: Transformation = Transformation()

    var minWorldWidth = 0f
    var minWorldHeight = 0f
    var minHeight = 0f

    private var worldWidth = 0f
    private var worldHeight = 0f

    private val screenTransformation = Transformation()
    private val point = FloatArray(4)

    override val mainColor: Int
        get() = paint.color

    open fun getWorldWidth(): Float = worldWidth

    open fun getWorldHeight(): Float = worldHeight

    fun setPos(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    /** Lays the elements out for the given size, raised to the minimum sizes. */
    open fun setSize(width: Float, height: Float) {
        worldWidth = width
        worldHeight = height
        this.width = max(getWorldWidth(), minWorldWidth)
        this.height = maxOf(getWorldHeight(), minWorldHeight, minHeight)
        onSize(this.width, this.height)
    }

    protected open fun onSize(width: Float, height: Float) {}

    protected fun <T : TouchableUIElement> T.alsoAddTo(list: MutableList<in T>): T = also { list.add(it) }

    protected fun <T : TouchableUIElement> List<T>.alsoAddTo(list: MutableList<in T>): List<T> = also { list.addAll(it) }

    /** Maps the group's layout coordinates (origin at its top left) to the screen. */
    private fun updateScreenTransformation(): Transformation = screenTransformation.apply {
        point[0] = x
        point[1] = y
        point[2] = x + 1f
        point[3] = y
        worldTransformation.mapPoints(point)
        val worldRotation = Math.toDegrees(atan2(point[3] - point[1], point[2] - point[0]).toDouble()).toFloat()
        setTranslate(point[0], point[1])
        preRotate(rotation + worldRotation)
        preTranslate(-relativePivot[0] * width, -relativePivot[1] * height)
    }

    override fun draw(canvas: Canvas) {
        if (!visible) return
        canvas.save()
        canvas.concat(updateScreenTransformation())
        onDraw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        elements.forEach { if (it.visible) it.draw(canvas) }
    }

    /** A group is found through its elements only. */
    override fun getTouchDistance(vectorPos: TransformedVector): Float = Float.MAX_VALUE

    /** The visible, touchable element nearest to the screen point, if it is within the touch tolerance. */
    fun getTouchedElement(screenPoint: FloatArray): TouchableUIElement? {
        val vector = TransformedVector.obtain()
        vector.updateTransformation(updateScreenTransformation())
        vector.setDestination(screenPoint[0], screenPoint[1])
        var nearest: TouchableUIElement? = null
        var nearestDistance = TOUCH_TOLERANCE_IN_DP * uiDensity
        elements.forEach {
            if (it.visible && it.touchable) {
                val distance = it.getTouchDistance(vector)
                if (distance <= nearestDistance) {
                    nearest = it
                    nearestDistance = distance
                }
            }
        }
        vector.recycle()
        return nearest
    }

    companion object {
        private val lastId = AtomicInteger()

        fun generateID(): Int = lastId.incrementAndGet()
    }
}
