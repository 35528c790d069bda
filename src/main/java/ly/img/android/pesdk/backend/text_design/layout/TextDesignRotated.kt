/*
 * Builds an uppercase text design that shears every text row by -0.1 and frames the block with one
 * form row above and one below. The form types come from a pseudo-random picker over all
 * TextDesignRowForm.FormType values, registered with seedPool. Both constructors set the same line
 * spacing and insets.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import ly.img.android.pesdk.backend.random.PseudoArrayRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm
import ly.img.android.pesdk.backend.text_design.type.Words

class TextDesignRotated : TextDesign {
  /**
   * Lays out rows through the base class, then draws two form types separately so the top and
   * bottom frames can differ. The frames use the same -0.1 shear as the text rows and are laid out
   * before they are returned.
   */
  override fun layoutRows(lines: ArrayList<Words>, chunkWidth: Float): MutableList<TextDesignRow> {
    val rows = super.layoutRows(lines, chunkWidth)

    val type1 = pseudoRandomRowType.get()
    val type2 = pseudoRandomRowType.get()

    // Decorative form rows framing the text above and below
    val firstRow = TextDesignRowForm(chunkWidth, 30.0f, -0.1F, type1).also {
      it.layout()
    }
    val lastRow = TextDesignRowForm(chunkWidth, 30.0f, -0.1F, type2).also {
      it.layout()
    }

    // Inserting at index 0 keeps the base rows in their order between the two frames.
    rows.add(0, firstRow)
    rows.add(lastRow)
    return rows
  }

  companion object {
    const val ID = "imgly_text_design_rotated"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_campton_bold"
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignRotated> = object : Parcelable.Creator<TextDesignRotated> {
      override fun createFromParcel(source: Parcel): TextDesignRotated =
          TextDesignRotated(source)

      override fun newArray(size: Int): Array<TextDesignRotated?> =
          arrayOfNulls(size)
    }
  }

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts) {
    relativeLineSpacing = 0.008333334f
    relativeInsets.apply {
      top = 0.1f
      left = 0.0f
      bottom = 0f
      right = 0f
    }
  }

  /**
   * Repeats the other constructor's settings because the Parcel path goes straight to the
   * superclass.
   */
  constructor(parcel: Parcel) : super(parcel) {
    relativeLineSpacing = 0.008333334f
    relativeInsets.apply {
      top = 0.1f
      left = 0.0f
      bottom = 0f
      right = 0f
    }
  }

  override fun modifiedText(inputText: String): String = super.modifiedText(inputText).toUpperCase()

  /**
   * Ignores wordNumber and always builds a TextDesignRowSingle sheared by -0.1, which matches the
   * form rows.
   */
  override fun randomLayoutRow(words: Words, wordNumber: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow {
    return TextDesignRowSingle(words, width, attributes).also { it.setShearingAngle(-0.1F) }
  }

  private val pseudoRandomRowType = PseudoArrayRandom { TextDesignRowForm.FormType.values() }.also { it.alsoAddTo(seedPool) }
}
