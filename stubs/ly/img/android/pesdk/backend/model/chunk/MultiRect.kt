// Stands in for the editor SDK's rect (ly.img.android, outside code): a RectF with the geometry helpers the render
// chain and the layers use. Rects are left to the garbage collector; recycle only passes on along its chain.
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

open class MultiRect() : RectF(), Recyclable {

    private var alsoRecyclable: Recyclable? = null

    val width: Float
        get() = width()

    val height: Float
        get() = height()

    /** Width over height. */
    val aspect: Double
        get() = width.toDouble() / height

    override fun setAlsoRecyclable(other: Recyclable?) {
        alsoRecyclable = other
    }

    override fun recycle() {
        val chain = alsoRecyclable
        alsoRecyclable = null
        chain?.recycle()
    }

    /** Maps this rect through the transformation, in place. */
    fun mapRectWith(transformation: Transformation) {
        transformation.mapRect(this)
    }

    /** Floors left and top and ceils right and bottom, in place. */
    fun roundOut() {
        set(floor(left), floor(top), ceil(right), ceil(bottom))
    }

    /** Resizes the rect around the pivot (x, y), or around its centre when there is none. */
    fun setSize(width: Float, height: Float, pivot: FloatArray?) {
        val pivotX = pivot?.get(0) ?: centerX()
        val pivotY = pivot?.get(1) ?: centerY()
        val relativeX = if (this.width == 0f) 0.5f else (pivotX - left) / this.width
        val relativeY = if (this.height == 0f) 0.5f else (pivotY - top) / this.height
        left = pivotX - width * relativeX
        top = pivotY - height * relativeY
        right = left + width
        bottom = top + height
    }

    /** Swaps top and bottom. */
    fun flipVertical() {
        val oldTop = top
        top = bottom
        bottom = oldTop
    }

    /** Grows the rect by the margin on each side. */
    fun addMargin(margin: Float) {
        set(left - margin, top - margin, right + margin, bottom + margin)
    }

    companion object {
        @JvmStatic
        fun obtain() = MultiRect()

        @JvmStatic
        fun obtain(rect: RectF) = MultiRect().apply { set(rect) }

        @JvmStatic
        fun obtain(rect: Rect) = MultiRect().apply { set(rect) }

        @JvmStatic
        fun obtain(left: Float, top: Float, right: Float, bottom: Float) = MultiRect().apply { set(left, top, right, bottom) }

        @JvmStatic
        fun obtain(left: Int, top: Int, right: Int, bottom: Int) =
            MultiRect().apply { set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()) }

        /** A rect that is recycled with the mark. */
        @JvmStatic
        fun obtainIn(mark: RecyclerMark) = obtain().also { hang(mark, it) }

        @JvmStatic
        fun obtainIn(mark: RecyclerMark, rect: RectF) = obtain(rect).also { hang(mark, it) }

        private fun hang(mark: RecyclerMark, rect: MultiRect) {
            mark.last.setAlsoRecyclable(rect)
            mark.last = rect
        }

        /** The largest rect of aspect width:height inside a boxWidth × boxHeight box, centred in the box. */
        @JvmStatic
        fun generateCenteredRect(width: Double, height: Double, boxWidth: Double, boxHeight: Double): MultiRect {
            val scale = min(boxWidth / width, boxHeight / height)
            val rectWidth = width * scale
            val rectHeight = height * scale
            val left = (boxWidth - rectWidth) / 2
            val top = (boxHeight - rectHeight) / 2
            return obtain(left.toFloat(), top.toFloat(), (left + rectWidth).toFloat(), (top + rectHeight).toFloat())
        }

        @JvmStatic
        fun generateCenteredRect(width: Float, height: Float, boxWidth: Double, boxHeight: Double) =
            generateCenteredRect(width.toDouble(), height.toDouble(), boxWidth, boxHeight)

        @JvmStatic
        fun generateCenteredRect(width: Int, height: Int, boxWidth: Float, boxHeight: Float) =
            generateCenteredRect(width.toDouble(), height.toDouble(), boxWidth.toDouble(), boxHeight.toDouble())

        @JvmStatic
        fun generateCenteredRect(width: Double, height: Double, boxWidth: Float, boxHeight: Float) =
            generateCenteredRect(width, height, boxWidth.toDouble(), boxHeight.toDouble())
    }
}
