// Stands in for the editor SDK's sunshine text design (ly.img.android, outside code): the base of the designs with
// one fitted line of text per row, decorative rows of two images, and a background.
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.Parcel
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.type.Words

abstract class TextDesignSunshine : TextDesign {

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)
    constructor(parcel: Parcel) : super(parcel)

    /** One decorative row between the text rows, instead of one above and one below them. */
    abstract fun getDecorativeRowsInTheMiddleOnly(): Boolean

    /** Whether a decorative row shows a bar between its two images. */
    abstract fun getDecorationsVisible(): Boolean

    abstract fun getBackground(): TextDesignBackground?

    /** The images at the two ends of a decorative row. */
    abstract fun getRandomDecoratorImages(): Array<ImageSource>

    override fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow =
        TextDesignRowSingle(words, width, attributes)

    override fun layoutRows(lines: ArrayList<Words>, chunkWidth: Float): MutableList<TextDesignRow> {
        val rows = super.layoutRows(lines, chunkWidth)
        val images = getRandomDecoratorImages()
        val decorated = getDecorationsVisible()
        if (getDecorativeRowsInTheMiddleOnly()) {
            rows.add((rows.size + 1) / 2, DecorativeRow(chunkWidth, images, decorated))
        } else {
            rows.add(0, DecorativeRow(chunkWidth, images, decorated))
            rows.add(DecorativeRow(chunkWidth, images, decorated))
        }
        return rows
    }

    override fun layout(text: String, width: Float, seed: Long): TextDesign.Layout =
        super.layout(text, width, seed).also { it.background = getBackground() }

    private class DecorativeRow(width: Float, images: Array<ImageSource>, private val decorated: Boolean) : TextDesignRow() {

        private val bitmaps by lazy { images.map { it.getBitmap() } }

        init {
            size.width = width
            size.height = width * HEIGHT
        }

        override fun draw(canvas: Canvas, paint: Paint) {
            val h = size.height
            val imagePaint = Paint(paint).apply { colorFilter = PorterDuffColorFilter(paint.color, PorterDuff.Mode.SRC_IN) }
            bitmaps[0]?.let { canvas.drawBitmap(it, null, RectF(0f, 0f, h, h), imagePaint) }
            bitmaps[1]?.let { canvas.drawBitmap(it, null, RectF(size.width - h, 0f, size.width, h), imagePaint) }
            if (decorated) {
                canvas.drawRect(h * 1.5f, h * 0.45f, size.width - h * 1.5f, h * 0.55f, paint)
            }
        }

        companion object {
            /** The row's height, as a part of its width. */
            const val HEIGHT = 0.12f
        }
    }
}
