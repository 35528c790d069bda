/*
 * Lays out plain multi-line text without a bubble or badge image. The text is uppercased first.
 * Each row then gets a randomly chosen left, center or right alignment and is built with no image,
 * empty insets and no cap insets, sized to its content. Masking and automatic text color
 * adjustment are switched off on every row, and the layout is not square.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import kotlin.collections.listOf

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.random.PseudoArrayRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * Masked Text design
 */
open class TextDesignMultiline : TextDesignMasked {

    /**
     * Draws from VALID_ALIGNMENTS, so each row takes one of exactly three alignments.
     */
    private val pseudoRandomAlignment = PseudoArrayRandom { VALID_ALIGNMENTS }.alsoAddTo(seedPool)

    /**
     * This requires a non-null base result; a null would throw instead of passing through, as
     * the String? return type allows.
     */
    override fun modifiedText(inputText: String): String? {
        // toUpperCase() with no arguments follows the device's default locale.
        return super.modifiedText(inputText).toUpperCase()
    }

    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)
    constructor(parcel: Parcel) : super(parcel)
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    override fun randomLayoutRow(words: Words, textWidth: Int, maxTextSize: Float,
                                 attributes: TextDesignAttributes): TextDesignRow {

        // The shared attributes are overwritten in place, so each row's pick replaces the previous
        // row's alignment.
        attributes.alignment = pseudoRandomAlignment.get()

        return TextDesignRowMultiline(
                words, maxTextSize, attributes,
                null, MultiRect.obtainEmpty(), null, -1, 0f, sizeToFitContent = true
        ).apply {
            autoAdjustTextColor = false
            masked = false
        }

    }

    override val squareLayout: Boolean
        get() = false

    companion object {

        const val ID = "imgly_text_design_multiline"

        private val DEFAULT_FONT_IDENTIFIERS = listOf(
                "imgly_font_abril_fatface_regular"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignMultiline> = object : Parcelable.Creator<TextDesignMultiline> {
            override fun createFromParcel(source: Parcel) = TextDesignMultiline(source)
            override fun newArray(size: Int) = arrayOfNulls<TextDesignMultiline>(size)
        }

        /**
         * Paint.Align has exactly these three values, so every alignment is reachable.
         */
        private val VALID_ALIGNMENTS = arrayOf(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT)

    }

}
