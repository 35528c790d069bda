// Stands in for the editor SDK's decorative form row (ly.img.android, outside code): a sheared shape filling the
// row, drawn in the text's colour.
package ly.img.android.pesdk.backend.text_design.model.row.shearing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow

class TextDesignRowForm(width: Float, height: Float, private val shearing: Float, val formType: FormType) : TextDesignRow() {

    enum class FormType {
        /** One bar over the whole row. */
        bar,

        /** A thin line through the middle of the row. */
        line,

        /** Bars as long as the row is high, one row height apart. */
        dashes
    }

    private val path = Path()

    init {
        size.width = width
        size.height = height
    }

    override fun layout() {
        path.reset()
        val w = size.width
        val h = size.height
        when (formType) {
            FormType.bar -> path.addRect(0f, 0f, w, h, Path.Direction.CW)
            FormType.line -> path.addRect(0f, h / 3, w, h * 2 / 3, Path.Direction.CW)
            FormType.dashes -> {
                var x = 0f
                while (x < w) {
                    path.addRect(x, 0f, minOf(x + h, w), h, Path.Direction.CW)
                    x += 2 * h
                }
            }
        }
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.save()
        canvas.translate(0f, size.height / 2)
        canvas.skew(shearing, 0f)
        canvas.translate(0f, -size.height / 2)
        canvas.drawPath(path, paint)
        canvas.restore()
    }
}
