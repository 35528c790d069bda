// Stands in for the editor SDK's text design row (ly.img.android, outside code): a part of a design with its own
// size; the design places it at its frame and draws it there.
package ly.img.android.pesdk.backend.text_design.model.row.defaults

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

abstract class TextDesignRow {

    class Size(var width: Float, var height: Float)

    /** Set when the row is made; layout() keeps it, so a design may change it before the layout. */
    val size = Size(0f, 0f)

    /** Where the design placed the row, in design units. */
    val frame = RectF()

    /** How the row sits in the design when it is narrower than the design's rows. */
    open val alignment: Paint.Align
        get() = Paint.Align.CENTER

    /** Places the content inside size. */
    open fun layout() {}

    /** Draws the row with its top left corner at 0, 0. */
    abstract fun draw(canvas: Canvas, paint: Paint)
}
