// Stands in for the editor SDK's single line text design row (ly.img.android, outside code): one line of text
// whose size makes it fill the row's width.
package ly.img.android.pesdk.backend.text_design.model.row.defaults

import android.graphics.Canvas
import android.graphics.Paint
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.type.Words

class TextDesignRowSingle(words: Words, width: Float, private val attributes: TextDesignAttributes) : TextDesignRow() {

    private val text = words.toString()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = attributes.typeface
        textSize = REFERENCE_TEXT_SIZE
    }
    private var shearingAngle = 0f

    init {
        textPaint.textSize = REFERENCE_TEXT_SIZE * width / textPaint.measureText(text)
        size.width = width
        size.height = textPaint.textSize
    }

    override val alignment: Paint.Align
        get() = attributes.alignment

    /** The row is skewed horizontally by this factor around its middle. */
    fun setShearingAngle(angle: Float) {
        shearingAngle = angle
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        textPaint.color = paint.color
        canvas.save()
        canvas.translate(0f, size.height / 2)
        canvas.skew(shearingAngle, 0f)
        canvas.drawText(text, 0f, size.height * (BASELINE - 0.5f), textPaint)
        canvas.restore()
    }

    companion object {
        const val REFERENCE_TEXT_SIZE = 100f

        /** The baseline as a part of the row height. */
        const val BASELINE = 0.8f
    }
}
