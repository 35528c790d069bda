/*
 * Builds a text design that frames the text with particle decorations. Its background comes from
 * three particle shapes, and its decorator images come from one of three image pairs. Both choices
 * are made by pseudo-random pickers registered with seedPool, so they follow its seeding.
 * Decorative rows stay in the middle only, decorations report as not visible, and every
 * constructor sets all four relative insets to 0.3.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.random.PseudoListRandom
import ly.img.android.pesdk.backend.random.PseudoRangeRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.R
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackground
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackgroundBrush
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackgroundCircle
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackgroundTriangle

class TextDesignParticles : TextDesignSunshine {


  override fun getDecorativeRowsInTheMiddleOnly() = true

  override fun getDecorationsVisible() = false


  /**
   * Delegates to pseudoRandomBackground, so the result is always one of the three entries in
   * backgrounds.
   */
  override fun getBackground(): TextDesignBackground {
    return pseudoRandomBackground.get()
  }


  /**
   * Each index from the 0..2 picker maps to a fixed pair of particle drawables. The else branch
   * runs only if the picker returns a value outside that range.
   */
  override fun getRandomDecoratorImages(): Array<ImageSource> =
    when (pseudoRandomDecoType.get()) {
      0 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_01),
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_02)
      )
      1 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_03),
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_04)
      )
      2 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_05),
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_06)
      )
      else -> {
        throw RuntimeException("Random out of range")
      }
    }

  companion object {
    const val ID = "imgly_text_design_particles"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_permanent_marker",
      "imgly_font_wolesbro",
      "imgly_font_wolesbro",
      "imgly_font_montserrat_light"
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignParticles> = object : Parcelable.Creator<TextDesignParticles> {
      override fun createFromParcel(source: Parcel): TextDesignParticles =
        TextDesignParticles(
          source
        )

      override fun newArray(size: Int): Array<TextDesignParticles?> =
        arrayOfNulls(size)
    }
  }

  /**
   * Candidate backgrounds for pseudoRandomBackground, which reads this list through its lambda.
   * Adding a shape here widens the choice.
   */
  internal val backgrounds: List<TextDesignParticlesBackground> = listOf(
    TextDesignParticlesBackgroundBrush(),
    TextDesignParticlesBackgroundCircle(),
    TextDesignParticlesBackgroundTriangle()
  )
  private val pseudoRandomBackground =
    PseudoListRandom { backgrounds }.also { it.alsoAddTo(seedPool) }

  // Picks one of the three decorator image pairs
  private val pseudoRandomDecoType: PseudoRangeRandom =
    PseudoRangeRandom { 0..2 }.also { it.alsoAddTo(seedPool) }

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  /**
   * The same 0.3 insets are repeated in the Parcel constructor because that constructor calls the
   * superclass directly and skips this one.
   */
  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts) {
    relativeInsets.top = 0.3f
    relativeInsets.left = 0.3f
    relativeInsets.bottom = 0.3f
    relativeInsets.right = 0.3f
  }

  constructor(parcel: Parcel) : super(parcel) {
    relativeInsets.top = 0.3f
    relativeInsets.left = 0.3f
    relativeInsets.bottom = 0.3f
    relativeInsets.right = 0.3f
  }
}
