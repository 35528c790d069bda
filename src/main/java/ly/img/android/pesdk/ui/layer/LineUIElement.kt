/*
 * Draws a straight line segment of a given thickness that can be placed between two points and
 * hit-tested as a thin band. setPos turns the end points into a position, a length and a rotation.
 * The line is drawn along the local x axis, starting from the pivot.
 */
package ly.img.android.pesdk.ui.layer

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import ly.img.android.PESDK
import ly.img.android.R
import ly.img.android.pesdk.backend.layer.TransformUILayer
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.utils.TransformedVector
import ly.img.android.pesdk.utils.VectorUtils
import kotlin.math.abs

class LineUIElement(
    private var color: Int = ResourcesCompat.getColor(
        PESDK.appResource,
        R.color.imgly_sprite_handle_line_color,
        PESDK.appContext.theme
    ),
    thickness: Float = TransformUILayer.EDGE_THICKNESS
) : TouchableUIElement() {

  public override var width: Float
    get() = super.width
    set(value) {
      super.width = value
    }
  override val mainColor = color

  enum class ThicknessDirection { TOP, CENTER, BOTTOM }

  /**
   * Length is the distance between the points and the angle is turned by 180 degrees; e.g. (0,0)
   * to (30,40) gives width 50. The direction picks a y offset and vertical pivot of 0, half or the
   * full height.
   */
  fun setPos(x0: Float, y0: Float, x1: Float, y1: Float, type: ThicknessDirection) {
    x = x0
    y = y0 + when (type) {
      ThicknessDirection.TOP -> 0f
      ThicknessDirection.CENTER -> height / 2
      ThicknessDirection.BOTTOM -> height
    }
    pivotPoint[1] = when (type) {
      ThicknessDirection.TOP -> 0f
      ThicknessDirection.CENTER -> 0.5f
      ThicknessDirection.BOTTOM -> 1f
    }
    width = VectorUtils.distance(x0, y0, x1, y1)
    rotation = VectorUtils.getAngle(x0, y0, x1, y1) + 180f
  }

  override fun getTouchDistance(vectorPos: TransformedVector): Float {
    val transformedVector = TransformedVector.obtain().also {
      it.updateTransformation(localTransformation)
      it.setDestination(vectorPos.sourcePositionX, vectorPos.sourcePositionY)
    }
    // Outside the x span from -xExtend to width + xExtend the result is Float.MAX_VALUE, so such
    // touches never count as nearest.
    val xExtend = butMin(TouchableUIElement.TOUCH_TOLERANCE_IN_DP * uiDensity - width, 0f)

    val start = -xExtend
    val end = xExtend + width
    val distance = if (transformedVector.sourcePositionX in start..end) {
      // Vertical distance beyond the band, clamped with butMin against 0; e.g. height 2 and local
      // y 5 give |1 - 5| - 1 = 3.
      butMin(abs(height / 2 - transformedVector.sourcePositionY) - height / 2, 0f)
    } else {
      Float.MAX_VALUE
    }
    transformedVector.recycle()
    return distance
  }

  init {
    pivotPoint[0] = 0f
    pivotPoint[1] = 0f

    height = thickness * uiDensity

    paint.color = color
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = thickness * uiDensity
  }

  override fun onDraw(canvas: Canvas) {
    // The colour is reapplied from the stored value on each draw.
    paint.color = color
    canvas.drawLine(0f, 0f, width, 0f, paint)
  }
}
