package ly.img.android.pesdk.backend.text_design

import android.app.Application
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedBadge
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubble
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubbleComic
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMultiline
import ly.img.android.pesdk.backend.text_design.layout.TextDesignParticles
import ly.img.android.pesdk.backend.text_design.layout.TextDesignRotated

/**
 * Text designs: lays out one text in each of the six designs at a width of 1000 with seed 42, and prints the rows.
 * Under Robolectric's default graphics text measures as its number of characters, so single rows come out tall.
 */
object TextDesignStart {
    fun start(app: Application) {
        IMGLY.init(app)
        val text = "Happy birthday to you\nmy dear friend"
        val designs = listOf(TextDesignMaskedBadge(), TextDesignMaskedSpeechBubble(), TextDesignMaskedSpeechBubbleComic(),
            TextDesignMultiline(), TextDesignParticles(), TextDesignRotated())
        for (design in designs) {
            val layout = design.layout(text, 1000f, 42L)
            println("text design: ${design.identifier} ${layout.frame.toShortString()} ${layout.background?.javaClass?.simpleName ?: ""}")
            layout.rows.forEach { println("  ${it.javaClass.simpleName} ${it.frame.toShortString()}") }
        }
    }
}
