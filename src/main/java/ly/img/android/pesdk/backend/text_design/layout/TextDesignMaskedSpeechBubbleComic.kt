/*
 * Specializes the speech-bubble design for a comic look with a marker font, changing only which
 * row types are offered. Short texts get a third bubble shape, speechBubble5, that longer texts
 * never receive. Everything else, including masking, left alignment and row sizing, comes from
 * TextDesignMaskedSpeechBubble.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import kotlin.collections.listOf

import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * Masked Text design
 */
open class TextDesignMaskedSpeechBubbleComic : TextDesignMaskedSpeechBubble {

    override fun rowTypes(words: Words): List<TextDesignMasked.RowType> {
        return words.run {
            // The cut is strict: 14 characters selects the three-entry list, while 15 selects the
            // two-entry list without speechBubble5.
            if (countNumberOfCharacters() < 15) {
                possibleRowTypesForMax14Chars
            } else {
                possibleRowTypesForMin15Chars
            }
        }
    }

    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)
    constructor(parcel: Parcel) : super(parcel)
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    companion object {

        const val ID = "imgly_text_design_masked_speech_bubble_comic"

        private val DEFAULT_FONT_IDENTIFIERS = listOf(
                "imgly_font_permanent_marker"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignMaskedSpeechBubbleComic> = object : Parcelable.Creator<TextDesignMaskedSpeechBubbleComic> {
            override fun createFromParcel(source: Parcel) = TextDesignMaskedSpeechBubbleComic(source)
            override fun newArray(size: Int) = arrayOfNulls<TextDesignMaskedSpeechBubbleComic>(size)
        }

        // Both lists share speechBubble2 and speechBubble4, so those two shapes stay possible at
        // every text length.
        private val possibleRowTypesForMin15Chars = listOf(
                TextDesignMasked.RowType.speechBubble2,
                TextDesignMasked.RowType.speechBubble4
        )

        private val possibleRowTypesForMax14Chars = listOf(
                TextDesignMasked.RowType.speechBubble2,
                TextDesignMasked.RowType.speechBubble4,
                TextDesignMasked.RowType.speechBubble5
        )

    }

}
