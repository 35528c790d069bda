package ly.img.android.pesdk.ui.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.ui.all.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UIElementTest {
    private val thumbColor = 0xFFFFFFFF.toInt()
    private val lineColor = 0xFFE0E0E0.toInt()
    private val arrowColor = 0xFF808080.toInt()

    @Before
    fun setUp() {
        IMGLY.init(RuntimeEnvironment.getApplication())
    }

    private fun drawn(element: UIGroupElement) = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).also { element.draw(Canvas(it)) }

    private fun UIGroupElement.touched(x: Float, y: Float) = getTouchedElement(floatArrayOf(x, y))

    // Density 1. A 100 x 60 sprite gets a 116 x 76 box (8 padding on each side), centred on its position.
    @Test
    fun handlesAreDrawnAndTouchedWhereTheyAreLaidOut() {
        val box = BoundingBoxUIElement().apply { setPos(150f, 150f); setSize(100f, 60f) }
        drawn(box).also {
            assertEquals(thumbColor, it.getPixel(99, 112)) // top left corner handle, from (92, 112)
            assertEquals(lineColor, it.getPixel(150, 112)) // top line
            assertEquals(lineColor, it.getPixel(208, 150)) // right line
            assertEquals(0, it.getPixel(150, 150))
        }
        assertSame(box.elements[0], box.touched(95f, 115f))
        assertSame(box.elements[3], box.touched(205f, 185f))
        assertNull(box.touched(150f, 150f))

        // Turned a quarter, the left adjuster line lies across the top, 57 above the centre.
        val adjustable = AdjustableBoundingBoxUIElement().apply { setPos(150f, 150f); rotation = 90f; setSize(100f, 60f) }
        drawn(adjustable).also {
            assertEquals(thumbColor, it.getPixel(150, 93))
            assertEquals(0, it.getPixel(93, 150))
        }
        assertEquals(AdjustableBoundingBoxUIElement.ELEMENT_ADJUST, adjustable.touched(150f, 93f)!!.id)
        assertNull(adjustable.touched(150f, 150f))

        // World (75, 75) at scale 2 is screen (150, 150); the thumbs sit 28 above and below the box.
        val scaleBox = ScaleBackgroundBoundingBoxUIElement(R.drawable.imgly_icon_to_front).apply {
            worldTransformation = Transformation().apply { setScale(2f, 2f) }
            enableBackgroundAdjustThumbs = true
            setPos(75f, 75f)
            setSize(100f, 60f)
        }
        drawn(scaleBox).also {
            assertEquals(arrowColor, it.getPixel(150, 84))
            assertEquals(arrowColor, it.getPixel(150, 216))
            assertEquals(0, it.getPixel(150, 100))
        }
        assertEquals(ScaleBackgroundBoundingBoxUIElement.ELEMENT_ADJUST_BACKGROUND, scaleBox.touched(151f, 215f)!!.id)
        assertNull(scaleBox.touched(150f, 150f))
    }

    @Test
    fun boxesKeepTheirMinimumSizeAndThumbsFollowTheirSwitchAndTheBackgroundSize() {
        // A 4 x 4 sprite still gets room for two corner handles and their gaps per side: 38 x 38.
        val box = BoundingBoxUIElement().apply { setPos(150f, 150f); setSize(4f, 4f) }
        assertSame(box.elements[3], box.touched(169f, 169f))
        assertEquals(thumbColor, drawn(box).getPixel(140, 131))

        val scaleBox = ScaleBackgroundBoundingBoxUIElement(R.drawable.imgly_icon_to_front).apply {
            setPos(150f, 150f)
            setSize(400f, 100f)
        }
        assertNull(scaleBox.touched(150f, 52f))
        assertEquals(0, drawn(scaleBox).getPixel(150, 52))
        // Switched on, the thumbs sit 10% of the longer side (40) away from the 116 high box.
        scaleBox.enableBackgroundAdjustThumbs = true
        assertEquals(ScaleBackgroundBoundingBoxUIElement.ELEMENT_ADJUST_BACKGROUND, scaleBox.touched(150f, 52f)!!.id)
        assertEquals(arrowColor, drawn(scaleBox).getPixel(150, 52))
    }
}
