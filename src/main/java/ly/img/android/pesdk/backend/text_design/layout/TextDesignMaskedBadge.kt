/*
 * Lays out a badge-style masked text design. For each row, it picks one of four badge row types
 * and a masked flag from generators handed to seedPool. It then forces centered alignment and
 * builds a multiline row whose height is made equal to its width. The companion supplies the
 * design ID, the single default font, the Parcelable CREATOR and the candidate row types.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import kotlin.collections.listOf

import ly.img.android.pesdk.backend.random.PseudoBoolRandom
import ly.img.android.pesdk.backend.random.PseudoListRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * Masked Text design
 */
open class TextDesignMaskedBadge : TextDesignMasked {

    /**
     * PseudoListRandom reads this lambda, so picks come only from the four badge entries in
     * possibleRowTypes.
     */
    private val pseudoRandomRowTypes = PseudoListRandom { possibleRowTypes }.alsoAddTo(seedPool)
    private val pseudoRandomIsMasked = PseudoBoolRandom().alsoAddTo(seedPool)

    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)
    constructor(parcel: Parcel) : super(parcel)
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    override fun randomLayoutRow(words: Words, textWidth: Int, maxTextSize: Float,
                                 attributes: TextDesignAttributes): TextDesignRow {
        val pick = pseudoRandomRowTypes.get()

        // This changes the caller's attributes object in place, so alignment stays CENTER for
        // anything that uses it after this call.
        attributes.alignment = Paint.Align.CENTER

        // Badge rows are square.
        val masked = TextDesignRowMultiline(words, maxTextSize,
                attributes, pick.image, pick.insets(maxTextSize), pick.capInsets, -1,
                textScale = 0.9f).apply {
            // The computed width is kept, and the height the row calculated is overwritten with it
            // after construction.
            size.height = size.width
        }

        return masked.apply {
            // This flag comes from a generator separate from the row-type pick, so any of the four
            // badge shapes can appear masked or unmasked.
            this.masked = pseudoRandomIsMasked.get()
        }
    }


    companion object {

        const val ID = "imgly_text_design_masked_badge"

        private val DEFAULT_FONT_IDENTIFIERS = listOf(
                "imgly_font_campton_bold"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignMaskedBadge> = object : Parcelable.Creator<TextDesignMaskedBadge> {
            override fun createFromParcel(source: Parcel) = TextDesignMaskedBadge(source)
            override fun newArray(size: Int) = arrayOfNulls<TextDesignMaskedBadge>(size)
        }

        internal val possibleRowTypes = listOf(
                TextDesignMasked.RowType.badge1,
                TextDesignMasked.RowType.badge2,
                TextDesignMasked.RowType.badge3,
                TextDesignMasked.RowType.badge4
        )

    }

}
