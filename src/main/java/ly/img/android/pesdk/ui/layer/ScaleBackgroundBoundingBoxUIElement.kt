/*
 * Extends the bounding box with two arrow thumbs centred above and below it, which are shown and
 * touchable only when enabled. setSize records the requested size so that onSize can space the
 * thumbs from the box by a fraction of its larger side.
 */
package ly.img.android.pesdk.ui.layer

import ly.img.android.pesdk.kotlin_extension.butMin
import kotlin.math.max

class ScaleBackgroundBoundingBoxUIElement(thumbRID: Int) : BoundingBoxUIElement() {

  private val arrowThumbs: List<ArrowThumbUIElement>

  var enableBackgroundAdjustThumbs = false
    set(value) {
      // Only an actual change toggles both thumbs' visibility and touch state.
      if (field != value)
        arrowThumbs.forEach {
          it.visible = value
          it.touchable = value
        }
      field = value
    }

  var relativeBackgroundSize = 0.10f

  init {
    arrowThumbs = mutableListOf<ArrowThumbUIElement>().also {
      repeat(2) { _ ->
        it.add(ArrowThumbUIElement(ArrowThumbUIElement.THUMB_ALIGNMENT.CENTER, thumbRID).also {
          width = LINE_LENGTH_IN_DP * uiDensity
          it.touchable = enableBackgroundAdjustThumbs
          it.visible = enableBackgroundAdjustThumbs
        })
      }
    }
    arrowThumbs.alsoAddTo(elements)
    minHeight += LINE_LENGTH_IN_DP * uiDensity

    arrowThumbs[0].id = ELEMENT_ADJUST_BACKGROUND
    arrowThumbs[1].id = ELEMENT_ADJUST_BACKGROUND
  }

  private var actualWidth = 0f
  private var actualHeight = 0f

  override fun setSize(width: Float, height: Float) {
    actualWidth = width
    actualHeight = height
    super.setSize(width, height)
  }

  override fun onSize(width: Float, height: Float) {
    super.onSize(width, height)
    // The offset is the larger side times relativeBackgroundSize, clamped with butMin against
    // minHeight; e.g. 500 by 300 at 0.10 gives 50.
    val lineLength = butMin(max(actualWidth, actualHeight) * relativeBackgroundSize, minHeight)
    arrowThumbs[0].also {
      it.x = width / 2
      it.y = 0f - lineLength
    }
    arrowThumbs[1].also {
      it.x = width / 2
      it.y = height + lineLength
      // The lower thumb is turned 180 degrees to mirror the upper one.
      it.rotation = 180f
    }
  }

  companion object {
    @JvmField
    var LINE_LENGTH_IN_DP = 28f
    val ELEMENT_ADJUST_BACKGROUND = UIGroupElement.generateID()
  }
}
