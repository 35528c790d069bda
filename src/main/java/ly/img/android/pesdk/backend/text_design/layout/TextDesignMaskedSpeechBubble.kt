/*
 * Builds speech-bubble rows that keep the content's own shape. Each row picks a row type from the
 * list that rowTypes returns. It applies the alignment from alignment() and a 0.9 line spacing to
 * the shared attributes. The row is sized to fit its content, with a dynamic width and a minimum
 * height scaled from the text size. Subclasses change behavior by overriding alignment, rowTypes
 * and isMasked; this version offers speechBubble1 and speechBubble3 and aligns left.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import kotlin.collections.listOf

import ly.img.android.pesdk.backend.random.PseudoBoolRandom
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMasked
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * Masked Text design
 */
open class TextDesignMaskedSpeechBubble : TextDesignMasked {

    private val pseudoRandomIsMasked = PseudoBoolRandom().alsoAddTo(seedPool)
    private val pseudoRandomRowType = PseudoRandom().alsoAddTo(seedPool)

    /**
     * Calls pseudoRandomIsMasked.get() on every read rather than caching a value.
     */
    open val isMasked: Boolean get() = pseudoRandomIsMasked.get()

    open fun alignment(): Paint.Align {
        return Paint.Align.LEFT
    }

    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)
    constructor(parcel: Parcel) : super(parcel)
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    /**
     * The words are ignored here; the parameter lets overrides choose a list based on the text.
     */
    open fun rowTypes(words: Words): List<TextDesignMasked.RowType> = possibleRowTypes

    override fun randomLayoutRow(words: Words, textWidth: Int, maxTextSize: Float,
                                 attributes: TextDesignAttributes): TextDesignRow {
        // Unlike the badge's list generator, this one is handed the candidate list on each call,
        // so an override of rowTypes can supply a different list per row.
        val pick = pseudoRandomRowType.pickNext(rowTypes(words))

        attributes.run {
            // The qualified this is needed because inside run the receiver is the attributes
            // object, not the design.
            alignment = this@TextDesignMaskedSpeechBubble.alignment()
            lineSpacing = 0.9f
        }

        // Minimum height is a ratio of the text size; for example, a ratio of 1.5 with maxTextSize
        // 40 gives 60.
        val masked: TextDesignRowMasked = TextDesignRowMultiline(
                words, maxTextSize, attributes,
                pick.image, pick.insets(maxTextSize), pick.capInsets, -1,
                sizeToFitContent = pick.sizeToFitContent,
                textScale = 1.0f,
                minimumHeight = pick.minimumHeightRatio * maxTextSize,
                dynamicWidth = true
        )

        masked.masked = isMasked

        return masked
    }

    override val squareLayout: Boolean
        get() = false


    companion object {

        const val ID = "imgly_text_design_masked_speech_bubble"

        private val DEFAULT_FONT_IDENTIFIERS = listOf(
                "imgly_font_roboto_black",
                "imgly_font_roboto_light",
                "imgly_font_roboto_black_italic",
                "imgly_font_roboto_light_italic"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignMaskedSpeechBubble> = object : Parcelable.Creator<TextDesignMaskedSpeechBubble> {
            override fun createFromParcel(source: Parcel) = TextDesignMaskedSpeechBubble(source)
            override fun newArray(size: Int) = arrayOfNulls<TextDesignMaskedSpeechBubble>(size)
        }

        private val possibleRowTypes = listOf(
                TextDesignMasked.RowType.speechBubble1,
                TextDesignMasked.RowType.speechBubble3
        )

    }

}
