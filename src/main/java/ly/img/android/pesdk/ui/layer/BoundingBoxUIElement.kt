/*
 * Builds a resizable rectangular frame from four corner brackets and four connecting lines, all
 * held as children of one group. Construction adds the children and fixes a minimum size. onSize
 * then pins the corners to the rectangle and stretches each line between the local bounds of two
 * neighbouring corners, leaving a gap at both ends. The reported world size is padded beyond the
 * group's own size.
 */
package ly.img.android.pesdk.ui.layer

import ly.img.android.pesdk.backend.model.chunk.MultiRect

open class BoundingBoxUIElement : UIGroupElement() {

  private val edgeTopLeft: TouchableUIElement = EdgeUIElement(EdgeUIElement.Type.TOP_LEFT).apply {
    id = ELEMENT_TOP_LEFT
  }.alsoAddTo(elements)
  private val edgeTopRight: TouchableUIElement = EdgeUIElement(EdgeUIElement.Type.TOP_RIGHT).apply {
    id = ELEMENT_TOP_RIGHT
  }.alsoAddTo(elements)
  private val edgeBottomLeft: TouchableUIElement = EdgeUIElement(EdgeUIElement.Type.BOTTOM_LEFT).apply {
    id = ELEMENT_BOTTOM_LEFT
  }.alsoAddTo(elements)
  private val edgeBottomRight: TouchableUIElement = EdgeUIElement(EdgeUIElement.Type.BOTTOM_RIGHT).apply {
    id = ELEMENT_BOTTOM_RIGHT
  }.alsoAddTo(elements)

  /**
   * Index order used by onSize: 0 is the top edge, 1 the bottom, 2 the left and 3 the right.
   */
  private val lines: List<LineUIElement> = List(4) {
    LineUIElement(thickness = LINE_THICKNESS_IN_DP)
  }

  init {
    lines.alsoAddTo(elements)

    // The minimum fits two corners plus two gaps per side: 2 * (14 + 5) = 38 dp, which is 76 px at
    // density 2.
    minWorldWidth = 2 * (EdgeUIElement.EDGE_WIDTH_IN_DP + EDGE_LINE_GAP_IN_DP) * uiDensity
    minWorldHeight = 2 * (EdgeUIElement.EDGE_HEIGHT_IN_DP + EDGE_LINE_GAP_IN_DP) * uiDensity

    relativePivot[0] = 0.5f
    relativePivot[1] = 0.5f
  }

  /**
   * Adds 8 dp on each side, so 16 dp in total, to the width the group reports.
   */
  override fun getWorldWidth(): Float {
    return super.getWorldWidth() + PADDING_IN_DP * uiDensity * 2
  }

  override fun getWorldHeight(): Float {
    return super.getWorldHeight() + PADDING_IN_DP * uiDensity * 2
  }

  /**
   * The top-left corner is not moved here; the other three corners are pinned to width and height.
   */
  override fun onSize(width: Float, height: Float) {
    edgeTopRight.x = width
    edgeTopRight.y = 0f
    edgeBottomRight.x = width
    edgeBottomRight.y = height
    edgeBottomLeft.x = 0f
    edgeBottomLeft.y = height


    // Each line reads the two corners' local bounds, which come from a pool and are recycled after
    // use.
    lines[0].also {
      val local0 = edgeTopLeft.obtainLocalBounds()
      val local1 = edgeTopRight.obtainLocalBounds()
      it.setPos(
          local0.right + EDGE_LINE_GAP_IN_DP * uiDensity,
          local0.top,
          local1.left - EDGE_LINE_GAP_IN_DP * uiDensity,
          local1.top,
          LineUIElement.ThicknessDirection.TOP
      )
      local0.recycle()
      local1.recycle()
    }

    lines[1].also {
      val local0 = edgeBottomLeft.obtainLocalBounds()
      val local1 = edgeBottomRight.obtainLocalBounds()
      it.setPos(
          local0.right + EDGE_LINE_GAP_IN_DP * uiDensity,
          local0.bottom,
          local1.left - EDGE_LINE_GAP_IN_DP * uiDensity,
          local1.bottom,
          LineUIElement.ThicknessDirection.TOP
      )
      local0.recycle()
      local1.recycle()
    }

    // The left edge runs downward, from below the top-left corner to above the bottom-left one.
    lines[2].also {
      val local0 = edgeTopLeft.obtainLocalBounds()
      val local1 = edgeBottomLeft.obtainLocalBounds()
      it.setPos(
          local0.left,
          local0.bottom + EDGE_LINE_GAP_IN_DP * uiDensity,
          local1.left,
          local1.top - EDGE_LINE_GAP_IN_DP * uiDensity,
          LineUIElement.ThicknessDirection.TOP
      )
      local0.recycle()
      local1.recycle()
    }

    // The right edge is laid out from bottom to top, starting above the bottom-right corner and
    // ending below the top-right one.
    lines[3].also {
      val local0 = edgeTopRight.obtainLocalBounds()
      val local1 = edgeBottomRight.obtainLocalBounds()
      it.setPos(
          local1.right,
          local1.top - EDGE_LINE_GAP_IN_DP * uiDensity,
          local0.right,
          local0.bottom + EDGE_LINE_GAP_IN_DP * uiDensity,
          LineUIElement.ThicknessDirection.TOP
      )
      local0.recycle()
      local1.recycle()
    }
  }

  companion object {
    private val PADDING_IN_DP = 8f
    private val EDGE_LINE_GAP_IN_DP = 5f
    val LINE_THICKNESS_IN_DP = 2f

    /**
     * These IDs are generated once per class load and shared by every bounding box instance.
     */
    private val ELEMENT_TOP_LEFT = UIGroupElement.generateID()
    private val ELEMENT_TOP_RIGHT = UIGroupElement.generateID()
    private val ELEMENT_BOTTOM_LEFT = UIGroupElement.generateID()
    private val ELEMENT_BOTTOM_RIGHT = UIGroupElement.generateID()
  }
}
