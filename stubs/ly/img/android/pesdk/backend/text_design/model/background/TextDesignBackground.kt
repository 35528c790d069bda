// Stands in for the editor SDK's text design background (ly.img.android, outside code): drawn behind a design's rows.
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

abstract class TextDesignBackground {

    /** Draws over the design's frame, leaving its content (the rows) free; anything random comes from the seed. */
    abstract fun draw(canvas: Canvas, frame: RectF, content: RectF, paint: Paint, seed: Long)
}
