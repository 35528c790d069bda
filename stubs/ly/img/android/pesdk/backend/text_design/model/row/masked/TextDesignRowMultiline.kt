// Stands in for the editor SDK's multi-line text design row (ly.img.android, outside code): the row's words wrap
// onto lines at one text size, inside the insets of an optional shape image.
package ly.img.android.pesdk.backend.text_design.model.row.masked

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.type.Words
import kotlin.math.max
import kotlin.math.min

/**
 * @param width the widest the row may be, in design units.
 * @param insets the text's margins inside the row.
 * @param capInsets the image's borders that keep their aspect when the image stretches, as parts of its size.
 * @param maxLines the most lines, -1 for no limit.
 * @param textScale the part of the width between the insets that the longest line fills.
 * @param sizeToFitContent the row is as wide and as high as its text with insets.
 * @param minimumHeight the least height, unless the size fits the content.
 * @param dynamicWidth the row is as wide as its text with insets.
 */
class TextDesignRowMultiline(
    words: Words,
    width: Float,
    private val attributes: TextDesignAttributes,
    private val image: ImageSource?,
    private val insets: MultiRect,
    private val capInsets: RectF?,
    maxLines: Int,
    minimumHeight: Float = 0f,
    textScale: Float = 1f,
    sizeToFitContent: Boolean = false,
    dynamicWidth: Boolean = false
) : TextDesignRowMasked() {

    private val lines = wrap(words, maxLines)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = attributes.typeface
        textSize = REFERENCE_TEXT_SIZE
    }
    private val lineWidths: List<Float>
    private val lineAdvance: Float
    private var lineX = FloatArray(0)
    private var firstBaseline = 0f
    private val bitmap by lazy { image?.getBitmap() }

    init {
        val referenceWidths = lines.map { textPaint.measureText(it) }
        val textWidth = (width - insets.left - insets.right) * textScale
        textPaint.textSize = min(REFERENCE_TEXT_SIZE * textWidth / referenceWidths.max(), width * MAX_TEXT_SIZE)
        lineWidths = referenceWidths.map { it * textPaint.textSize / REFERENCE_TEXT_SIZE }
        lineAdvance = textPaint.textSize * LINE_HEIGHT * attributes.lineSpacing
        val contentHeight = insets.top + lines.size * lineAdvance + insets.bottom
        size.width = if (sizeToFitContent || dynamicWidth) min(width, lineWidths.max() + insets.left + insets.right) else width
        size.height = if (sizeToFitContent) contentHeight else max(minimumHeight, contentHeight)
    }

    override val alignment: Paint.Align
        get() = attributes.alignment

    /** Aligns the lines between the insets and centres the text block in the row's height. */
    override fun layout() {
        val left = insets.left
        val right = size.width - insets.right
        lineX = FloatArray(lines.size) {
            when (attributes.alignment) {
                Paint.Align.LEFT -> left
                Paint.Align.RIGHT -> right - lineWidths[it]
                else -> (left + right - lineWidths[it]) / 2
            }
        }
        val free = size.height - insets.top - insets.bottom - lines.size * lineAdvance
        firstBaseline = insets.top + free / 2 + lineAdvance * BASELINE
    }

    override fun drawShape(canvas: Canvas, paint: Paint) {
        val bitmap = bitmap ?: return
        val shapePaint = Paint(paint).apply { colorFilter = PorterDuffColorFilter(paint.color, PorterDuff.Mode.SRC_IN) }
        val cap = capInsets
        if (cap == null) {
            canvas.drawBitmap(bitmap, null, RectF(0f, 0f, size.width, size.height), shapePaint)
            return
        }
        // Nine slices: the borders keep the image's aspect at the row's height, the middle stretches.
        val scale = size.height / bitmap.height
        val sx = floatArrayOf(0f, cap.left * bitmap.width, (1 - cap.right) * bitmap.width, bitmap.width.toFloat())
        val sy = floatArrayOf(0f, cap.top * bitmap.height, (1 - cap.bottom) * bitmap.height, bitmap.height.toFloat())
        val dx = floatArrayOf(0f, sx[1] * scale, size.width - (sx[3] - sx[2]) * scale, size.width)
        for (i in 0..2) for (j in 0..2) {
            canvas.drawBitmap(bitmap, Rect(sx[i].toInt(), sy[j].toInt(), sx[i + 1].toInt(), sy[j + 1].toInt()),
                RectF(dx[i], sy[j] * scale, dx[i + 1], sy[j + 1] * scale), shapePaint)
        }
    }

    override fun drawText(canvas: Canvas, paint: Paint) {
        textPaint.color = paint.color
        textPaint.xfermode = paint.xfermode
        lines.forEachIndexed { i, line -> canvas.drawText(line, lineX[i], firstBaseline + i * lineAdvance, textPaint) }
    }

    companion object {
        const val REFERENCE_TEXT_SIZE = 100f

        /** The largest text size, as a part of the width. */
        const val MAX_TEXT_SIZE = 0.25f
        const val LINE_HEIGHT = 1.2f
        const val BASELINE = 0.8f
        const val MAX_LINE_CHARACTERS = 10

        /** Packs the words into lines of at most MAX_LINE_CHARACTERS letters; a longer word gets its own line. */
        private fun wrap(words: Words, maxLines: Int): List<String> {
            val lines = ArrayList<String>()
            for (word in words) {
                val last = lines.lastOrNull()
                if (last != null && last.length + 1 + word.length <= MAX_LINE_CHARACTERS) {
                    lines[lines.size - 1] = "$last $word"
                } else {
                    lines.add(word)
                }
            }
            while (maxLines > 0 && lines.size > maxLines) {
                lines[lines.size - 2] += " " + lines.removeAt(lines.size - 1)
            }
            return lines
        }
    }
}
