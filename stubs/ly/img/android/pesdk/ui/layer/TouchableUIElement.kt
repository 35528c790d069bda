// Stands in for the editor SDK's drawable, touchable UI element (ly.img.android, outside code). An element sits at (x, y)
// of its parent, turned by its rotation about that point; it draws with its pivot (fractions of width and height) there.
package ly.img.android.pesdk.ui.layer

import android.graphics.Canvas
import android.graphics.Paint
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.utils.TransformedVector

abstract class TouchableUIElement : UIElement() {
    protected val uiDensity: Float = IMGLY.appResource.displayMetrics.density

    var x = 0f
    var y = 0f
    var id = 0
    var visible = true
    var touchable = false

    protected open var width = 0f
    protected open var height = 0f

    val relativePivot = FloatArray(2)
    protected val pivotPoint: FloatArray
        get() = relativePivot

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val transformation = Transformation()

    /** Maps this element's coordinates (origin at its pivot) to its parent's. */
    protected val localTransformation: Transformation
        get() = transformation.apply {
            setTranslate(x, y)
            preRotate(rotation)
        }

    abstract val mainColor: Int

    /** How far the point (the vector's source, in the parent's coordinates) is from this element. */
    abstract fun getTouchDistance(vectorPos: TransformedVector): Float

    /** Draws with the origin at the top left of the element. */
    protected abstract fun onDraw(canvas: Canvas)

    open fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(localTransformation)
        canvas.translate(-relativePivot[0] * width, -relativePivot[1] * height)
        onDraw(canvas)
        canvas.restore()
    }

    /** The element's axis-aligned bounds in its parent's coordinates; recycle it after use. */
    fun obtainLocalBounds(): MultiRect = MultiRect.obtain().also {
        it.set(-relativePivot[0] * width, -relativePivot[1] * height, (1 - relativePivot[0]) * width, (1 - relativePivot[1]) * height)
        localTransformation.mapRect(it)
    }

    companion object {
        const val TOUCH_TOLERANCE_IN_DP = 24f
    }
}
