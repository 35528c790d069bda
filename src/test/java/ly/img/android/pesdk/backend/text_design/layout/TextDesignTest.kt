/*
 * Lays out one three-line text with each text design at width 1000 and checks the rows' kinds,
 * frames and spacing, and the background. It also checks that a seed chooses the layout
 * deterministically, that each design survives a Parcel round trip, and that a masked badge cuts
 * its text out when drawn. shown flattens a layout into a string, so whole layouts can be compared
 * for equality. laidOut uses it to require that seed 1 twice gives the same layout and that seed 3
 * gives a different one. IMGLY.init runs with the Robolectric application before every test.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackground
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMasked
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class TextDesignTest {

    // Three lines of at most 16 letters and spaces: "Happy birthday", "to you", "my dear friend".
    private val text = "Happy birthday to you\nmy dear friend"
    /**
     * Most expected numbers follow from this width: 900 is 1000 less 50 at each side, and 500 is
     * the centre.
     */
    private val width = 1000f

    @Before
    fun init() {
        IMGLY.init(RuntimeEnvironment.getApplication())
    }

    /** What a layout shows: each row's kind, frame, mask and form, then the whole frame and background. */
    private fun TextDesign.Layout.shown() = rows.joinToString("\n") { row ->
        "${row.javaClass.simpleName} ${row.frame.toShortString()}" +
            ((row as? TextDesignRowMasked)?.let { " masked=${it.masked}" } ?: "") +
            ((row as? TextDesignRowForm)?.let { " ${it.formType}" } ?: "")
    } + "\n${frame.toShortString()} ${background?.javaClass?.simpleName}"

    /** Lays the text out at seeds 1, 3 and 1 again, checks the seeds' effect, and returns the layout at seed 1. */
    private fun laidOut(design: TextDesign): TextDesign.Layout {
        val first = design.layout(text, width, 1L)
        val other = design.layout(text, width, 3L)
        // A second layout at the same seed must flatten identically, so all choices made from the
        // seed are reproducible.
        assertEquals(first.shown(), design.layout(text, width, 1L).shown())
        // A design whose layout ignores the seed fails here, even if all its other checks pass.
        assertNotEquals(first.shown(), other.shown())
        return first
    }

    private fun assertStacked(rows: List<TextDesignRow>, gap: Float) {
        // zipWithNext pairs each row with the next, so three rows give two checks that each top
        // equals the previous bottom plus the gap, within 0.01.
        rows.zipWithNext { above, below -> assertEquals(above.frame.bottom + gap, below.frame.top, 0.01f) }
    }

    @Test
    fun badgeRowsAreSquareBadgesInASquareLayout() {
        val layout = laidOut(TextDesignMaskedBadge())
        assertEquals(3, layout.rows.size)
        for (row in layout.rows) {
            assertTrue(row is TextDesignRowMultiline)
            // Every row is a 900 × 900 square, that is, the full width less 50 at each side.
            assertEquals(900f, row.frame.width(), 0.01f)
            assertEquals(900f, row.frame.height(), 0.01f)
            assertEquals(layout.frame.centerX(), row.frame.centerX(), 0.01f)
        }
        assertStacked(layout.rows, 20f)
        // The rows alone are 900 wide and 3 × 900 + 2 × 20 = 2740 tall, yet the frame must be
        // square with the content centred vertically in it.
        assertEquals(layout.frame.width(), layout.frame.height(), 0.01f)
        assertEquals(layout.frame.centerY(), layout.contentFrame.centerY(), 0.01f)
    }

    @Test
    fun speechBubbleRowsAreLeftAlignedBubbles() {
        for (design in listOf(TextDesignMaskedSpeechBubble(), TextDesignMaskedSpeechBubbleComic())) {
            val layout = laidOut(design)
            assertEquals(3, layout.rows.size)
            for (row in layout.rows) {
                assertTrue(row is TextDesignRowMultiline)
                // Left at 50 with a width of at most 900 keeps every bubble inside 50..950.
                assertEquals(50f, row.frame.left, 0.01f)
                assertTrue(row.frame.width() <= 900f)
            }
            assertStacked(layout.rows, 20f)
            // The frame ends 50 below the last bubble, which matches the 50 margin on the left.
            assertEquals(layout.rows.last().frame.bottom + 50f, layout.frame.bottom, 0.01f)
        }
    }

    @Test
    fun multilineRowsAreUpperCaseAndUnmaskedWithADrawnAlignment() {
        val design = TextDesignMultiline()
        // The surrounding spaces are dropped and the letters are upper-cased.
        assertEquals("HAPPY", design.modifiedText(" happy "))
        val layout = laidOut(design)
        assertEquals(3, layout.rows.size)
        for (row in layout.rows) {
            assertTrue(row is TextDesignRowMultiline && !row.masked && row.frame.width() <= 900f)
            val x = row.frame.left
            val w = row.frame.width()
            // x must be one of three alignments. For example, with w = 600: left 50, right 950 −
            // 600 = 350, or centred 500 − 300 = 200.
            assertTrue(listOf(50f, 950f - w, 500f - w / 2).any { Math.abs(it - x) < 0.01f })
        }
        assertStacked(layout.rows, 20f)
        // Seeds 1 to 6 give 18 row alignments, and together they must include all three
        // Paint.Align values.
        val alignments = (1L..6L).flatMap { seed -> design.layout(text, width, seed).rows.map { it.alignment } }
        assertEquals(setOf(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT), alignments.toSet())
    }

    @Test
    fun particlesPutOneDecorativeRowInTheMiddleOnAParticleBackground() {
        val layout = laidOut(TextDesignParticles())
        assertEquals(4, layout.rows.size)
        // The third of the four rows is the decorative one, with two text rows above it and one
        // below.
        assertEquals(listOf(true, true, false, true), layout.rows.map { it is TextDesignRowSingle })
        for (row in layout.rows) {
            assertEquals(300f, row.frame.left, 0.01f)
            // Every row spans 300..700, centred in 1000, and the frame has the same 300 margin
            // above the first row and below the last.
            assertEquals(400f, row.frame.width(), 0.01f)
        }
        assertEquals(300f, layout.rows.first().frame.top, 0.01f)
        assertStacked(layout.rows, 20f)
        assertEquals(layout.rows.last().frame.bottom + 300f, layout.frame.bottom, 0.01f)
        assertTrue(layout.background is TextDesignParticlesBackground)
    }

    @Test
    fun rotatedFramesUpperCaseSingleRowsWithTwoFormRows() {
        val design = TextDesignRotated()
        assertEquals("HAPPY", design.modifiedText(" happy "))
        val layout = laidOut(design)
        assertEquals(5, layout.rows.size)
        // Form rows open and close the layout, and the three text rows between them are single
        // rows.
        assertEquals(listOf(true, false, false, false, true), layout.rows.map { it is TextDesignRowForm })
        assertTrue(layout.rows.subList(1, 4).all { it is TextDesignRowSingle })
        for (form in listOf(layout.rows.first(), layout.rows.last())) {
            assertEquals(1000f, form.frame.width(), 0.01f)
            // The form rows are full-width strips 30 high.
            assertEquals(30f, form.frame.height(), 0.01f)
        }
        assertEquals(100f, layout.rows.first().frame.top, 0.01f)
        assertTrue(layout.rows.all { it.frame.left == 0f && it.frame.width() == 1000f })
        // All five rows, form rows included, are stacked with a gap of 1000 / 120 ≈ 8.33.
        assertStacked(layout.rows, 1000f / 120)
        assertEquals(layout.rows.last().frame.bottom, layout.frame.bottom, 0.01f)
    }

    @Test
    fun eachDesignComesBackEqualThroughAParcel() {
        val designs = listOf(TextDesignMaskedBadge(), TextDesignMaskedSpeechBubble(), TextDesignMaskedSpeechBubbleComic(),
            TextDesignMultiline(), TextDesignParticles(), TextDesignRotated())
        for (design in designs) {
            val parcel = Parcel.obtain()
            // writeParcelable records the class along with the data, so the read below recreates
            // the same design type.
            parcel.writeParcelable(design, 0)
            parcel.setDataPosition(0)
            // readParcelable with only a class loader is deprecated from API 33 on in favour of
            // the typed overload.
            @Suppress("DEPRECATION")
            val copy = parcel.readParcelable<TextDesign>(TextDesign::class.java.classLoader)!!
            parcel.recycle()
            assertEquals(design, copy)
            // The copy must also lay out like the original at a seed it has not been checked with.
            assertEquals(design.layout(text, width, 5L).shown(), copy.layout(text, width, 5L).shown())
        }
    }

    /** A masked badge cuts its text out of the shape; an unmasked one draws it on the shape in black. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun badgesDrawIntoABitmapWithMaskedTextCutOut() {
        // Tries seeds 1 to 20 for a layout whose first row is masked and whose second is not;
        // first throws if none of them gives that.
        val layout = (1L..20L).map { TextDesignMaskedBadge().layout("Hi\nyou", 300f, it) }
            .first { it.rows.map { row -> (row as TextDesignRowMasked).masked } == listOf(true, false) }
        // The bitmap is the frame's size truncated to whole pixels and starts fully transparent.
        val bitmap = Bitmap.createBitmap(layout.frame.width().toInt(), layout.frame.height().toInt(), Bitmap.Config.ARGB_8888)
        // The drawing paint is white, so white is the shape colour expected below.
        layout.draw(Canvas(bitmap), Paint().apply { color = Color.WHITE })
        fun colours(row: TextDesignRow): Set<Int> {
            val f = row.frame
            // Collects each distinct colour inside the row, skipping a one-pixel border so that
            // edge antialiasing adds no colours.
            return (f.left.toInt() + 1 until f.right.toInt() - 1).flatMap { x ->
                (f.top.toInt() + 1 until f.bottom.toInt() - 1).map { y -> bitmap.getPixel(x, y) }
            }.toSet()
        }
        val masked = colours(layout.rows[0])
        assertTrue(Color.WHITE in masked && Color.TRANSPARENT in masked && Color.BLACK !in masked)
        val unmasked = colours(layout.rows[1])
        assertTrue(Color.WHITE in unmasked && Color.BLACK in unmasked && Color.TRANSPARENT !in unmasked)
        // The frame's top-left corner stays unpainted.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0))
    }
}
