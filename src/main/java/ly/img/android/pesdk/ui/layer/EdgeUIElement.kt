/*
 * Draws one L-shaped corner bracket of a fixed dp size and hit-tests touches against its local
 * origin. A single path in the top-left shape is built once. The other three corners reuse that
 * path by adding a multiple of a quarter turn to the rotation. Size and rotation are set by this
 * class, not by callers.
 */
package ly.img.android.pesdk.ui.layer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.res.ResourcesCompat
import ly.img.android.IMGLY
import ly.img.android.R
import ly.img.android.pesdk.backend.layer.TransformUILayer
import ly.img.android.pesdk.utils.TransformedVector
import ly.img.android.pesdk.utils.VectorUtils

class EdgeUIElement(private val type: Type) : TouchableUIElement() {
  enum class Type {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
  }

  /**
   * Size always comes from the companion dp constants times density, and assigning it throws.
   */
  override var width: Float
    get() = EDGE_WIDTH_IN_DP * uiDensity
    set(value) {
      throw RuntimeException("Set width is not supported, change EdgeUIElement.EDGE_WIDTH_IN_DP instead.")
    }

  override var height: Float
    get() = EDGE_HEIGHT_IN_DP * uiDensity
    set(value) {
      throw RuntimeException("Set height is not supported, change EdgeUIElement.EDGE_HEIGHT_IN_DP instead.")
    }

  private val path = Path()

  override val mainColor: Int
    get() = paint.color

  /**
   * Empty, so assigned rotations have no effect; getRotation is built only from the parent value
   * plus the corner angle.
   */
  override fun setRotation(rotation: Float) {
  }

  // Each corner is drawn rotated by its own quarter turn
  override fun getRotation(): Float {
    val cornerAngle = when (type) {
      Type.TOP_LEFT -> 0
      Type.TOP_RIGHT -> 90
      Type.BOTTOM_RIGHT -> 180
      Type.BOTTOM_LEFT -> 270
    }
    return super.getRotation() + cornerAngle
  }

  init {
    touchable = true

    paint.color = EDGE_COLOR
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = (TransformUILayer.EDGE_THICKNESS * uiDensity)

    // The path reads width and height only here, so later changes to the dp constants do not
    // reshape a corner that is already built.
    path.moveTo(0f, height)
    path.lineTo(0f, 0f)
    path.lineTo(width, 0f)
  }

  override fun getTouchDistance(vectorPos: TransformedVector): Float {
    val transformedVector = TransformedVector.obtain().also {
      it.updateTransformation(localTransformation)
      it.setDestination(vectorPos.sourcePositionX, vectorPos.sourcePositionY)
    }
    val distance = VectorUtils.distance(
        0f,
        0f,
        transformedVector.sourcePositionX,
        transformedVector.sourcePositionY
    )
    transformedVector.recycle()
    return distance
  }

  override fun onDraw(canvas: Canvas) {
    canvas.drawPath(path, paint)
  }

  companion object {
    @JvmField
    var EDGE_HEIGHT_IN_DP = 14f
    @JvmField
    var EDGE_WIDTH_IN_DP = 14f

    /**
     * Resolved once from the theme when the companion loads; each instance copies it into its
     * paint at construction.
     */
    @JvmField
    var EDGE_COLOR = ResourcesCompat.getColor(
        IMGLY.appResource,
        R.color.imgly_sprite_handle_thumb_color,
        IMGLY.appContext.theme
    )
  }
}
