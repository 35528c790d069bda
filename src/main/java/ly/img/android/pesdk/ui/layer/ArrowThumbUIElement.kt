/*
 * Draws a bitmap thumb loaded from a resource and reports touch distance for hit-testing. The
 * bitmap's pixel size becomes the element size, and the chosen alignment sets the pivot either at
 * the centre or at the bottom middle.
 */
package ly.img.android.pesdk.ui.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import ly.img.android.PESDK
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.utils.BitmapFactoryUtils
import ly.img.android.pesdk.utils.TransformedVector
import ly.img.android.pesdk.utils.VectorUtils

class ArrowThumbUIElement(private val type: THUMB_ALIGNMENT, thumbRID: Int) : TouchableUIElement() {
  private val thumbBitmap: Bitmap = BitmapFactoryUtils.decodeResource(PESDK.appResource, thumbRID)

  override val mainColor: Int
    get() = MAIN_COLOR

  enum class THUMB_ALIGNMENT {
    CENTER, BOTTOM
  }

  /**
   * BOTTOM anchors the pivot at the bitmap's bottom middle and CENTER at its middle, so both stay
   * horizontally centred.
   */
  init {
    when (type) {
      THUMB_ALIGNMENT.BOTTOM -> {
        relativePivot[0] = 0.5f
        relativePivot[1] = 1f
      }
      THUMB_ALIGNMENT.CENTER -> {
        relativePivot[0] = 0.5f
        relativePivot[1] = 0.5f
      }
    }
    width = thumbBitmap.width.toFloat()
    height = thumbBitmap.height.toFloat()
    touchable = true
  }

  /**
   * Maps the touch into this element's local frame through localTransformation and returns its
   * distance from local (0,0); the pooled vector is recycled only after the value has been read
   * out.
   */
  override fun getTouchDistance(vectorPos: TransformedVector): Float {
    val transformedVector = TransformedVector.obtain().also {
      it.updateTransformation(localTransformation)
      it.setDestination(vectorPos.sourcePositionX, vectorPos.sourcePositionY)
    }
    val distance = VectorUtils.distance(0f, 0f, transformedVector.sourcePositionX, transformedVector.sourcePositionY)
    transformedVector.recycle()
    return distance
  }

  override fun onDraw(canvas: Canvas) {
    val rect = MultiRect.obtain(0, 0, thumbBitmap.width, thumbBitmap.height)
    canvas.drawBitmap(thumbBitmap, null, rect, paint)
    rect.recycle()
  }

  companion object {
    @JvmField
    var MAIN_COLOR = Color.WHITE
  }
}
