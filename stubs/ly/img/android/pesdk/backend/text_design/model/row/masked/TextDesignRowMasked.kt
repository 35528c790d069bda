// Stands in for the editor SDK's masked text design row (ly.img.android, outside code): text on a shape, either
// cut out of the shape (masked) or drawn on it.
package ly.img.android.pesdk.backend.text_design.model.row.masked

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow

abstract class TextDesignRowMasked : TextDesignRow() {

    var masked = false

    /** Text drawn on the shape gets black or white, whichever stands out from the shape's colour. */
    var autoAdjustTextColor = true

    protected abstract fun drawShape(canvas: Canvas, paint: Paint)

    protected abstract fun drawText(canvas: Canvas, paint: Paint)

    override fun draw(canvas: Canvas, paint: Paint) {
        if (masked) {
            val layer = canvas.saveLayer(null, null)
            drawShape(canvas, paint)
            drawText(canvas, Paint(paint).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) })
            canvas.restoreToCount(layer)
        } else {
            drawShape(canvas, paint)
            drawText(canvas, if (autoAdjustTextColor) Paint(paint).apply { color = contrastColor(paint.color) } else paint)
        }
    }

    private fun contrastColor(color: Int): Int =
        if (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000) Color.BLACK else Color.WHITE
}
