/*
 * Robolectric tests that drive editor layers with synthetic touch events. They cover a
 * StickerGlLayer's initial placement, drag, pinch-and-turn with snapping, and tap to cycle
 * variants; a PaintGlLayer turning a stroke into a single chunk of image-relative points; and a
 * BrushDrawer placing its stamp. The touch helper builds a MotionEvent, loads it into one shared
 * TransformedMotionEvent and sends it to the layer, so consecutive calls form one gesture. Each
 * layer is taken from its settings object, and setImageRect gives the pixel rectangle that
 * relative coordinates are measured against.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import java.io.File
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.brush.drawer.BrushDrawer
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.base.GlLayer
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.MultiImageStickerAsset
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.utils.RelativeContext
import ly.img.android.pesdk.utils.TransformedMotionEvent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class LayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for every test, so each test gets a fresh handler.
     */
    private val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
    /**
     * Every touch call reuses this object; each update replaces the previous event.
     */
    private val touch = TransformedMotionEvent()

    /** The event of fingers at the x, y pairs, sent to the layer. */
    private fun touch(layer: GlLayer, action: Int, vararg xy: Float): TransformedMotionEvent {
        // Values are read as x, y pairs, and a trailing odd value is dropped by the integer
        // division.
        val count = xy.size / 2
        // Pointer ids equal their indices, so the second finger keeps id 1 from event to event,
        // which lets a gesture follow it.
        val properties = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        touch.update(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0), null)
        layer.onMotionEvent(touch)
        return touch
    }

    /**
     * Writes a blank PNG of the given size to the cache directory and returns its file Uri;
     * reusing a name overwrites the earlier file.
     */
    private fun image(name: String, width: Int, height: Int): Uri {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun stickerIsPlacedThenDraggedPinchedAndTurnedWithSnappingAndATapCyclesItsVariants() {
        stateHandler[LoadSettings::class].source = image("photo.png", 400, 200)
        stateHandler[LoadState::class].loadSourceInfo()
        val variants = listOf("a", "b").map { ImageStickerAsset(it, ImageSource.create(image("$it.png", 40, 20)), ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER) }
        val settings = ImageStickerLayerSettings(MultiImageStickerAsset("ab", variants))
        // Bound directly: without a licence the layer list takes no sticker.
        settings.onBind(stateHandler)
        settings.isInEditMode = true
        val layer = settings.layer as StickerGlLayer
        // The image rect matches the 400×200 photo, so one touch pixel equals one image pixel in
        // the numbers below.
        layer.setImageRect(Rect(0, 0, 400, 200))
        // One draw over the whole image, followed by idling the main looper so that posted work
        // runs, is what gives the sticker its initial position.
        assertTrue(layer.glDrawLayer(Request(400, 200, false, MultiRect.obtain(0, 0, 400, 200), Transformation.obtain())))
        shadowOf(Looper.getMainLooper()).idle()
        // Centred, 0.75 of the shorter side.
        assertTrue(settings.hasInitialPosition())
        assertEquals(listOf(0.5, 0.5, 0.75, 0.0), listOf(settings.getStickerX(), settings.getStickerY(), settings.getStickerSize(), settings.getStickerRotation().toDouble()))

        // A drag by (40, 4) px; y lands 4 px off the centre line and snaps onto it.
        touch(layer, MotionEvent.ACTION_DOWN, 200f, 100f)
        // Worked: x moves from 200 to 240, which is 40/400 = 0.1, giving 0.6; y would be 104/200 =
        // 0.52 but snaps to 0.5.
        touch(layer, MotionEvent.ACTION_MOVE, 240f, 104f)
        touch(layer, MotionEvent.ACTION_UP, 240f, 104f)
        // Two fingers 100 px apart turn by 88° and spread to 200 px about the same centre: twice the size, snapped to 90°.
        touch(layer, MotionEvent.ACTION_DOWN, 190f, 100f)
        // POINTER_DOWN carrying index 1 in the action's pointer-index bits marks the second finger
        // going down.
        touch(layer, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 190f, 100f, 290f, 100f)
        // Worked: the fingers start at 190 and 290, centred on (240, 100). They move to points
        // about 200 px apart at atan2(199.88, 6.98) ≈ 88° with the same centre, so the size goes
        // from 0.75 to 1.5, the angle snaps to 90 and x stays 0.6.
        touch(layer, MotionEvent.ACTION_MOVE, 236.51f, 0.06f, 243.49f, 199.94f)
        // Values are rounded to three decimals so that float noise from the gesture maths does not
        // fail the comparison.
        assertEquals(listOf(0.6, 0.5, 1.5, 90.0), listOf(settings.getStickerX(), settings.getStickerY(), settings.getStickerSize(), settings.getStickerRotation().toDouble()).map { Math.round(it * 1000) / 1000.0 })

        // A tap at (10, 10) lies outside the sticker, so no click is taken and the variant stays
        // "a". A tap on its centre returns true and advances to "b".
        assertFalse(layer.doRespondOnClick(touch(layer, MotionEvent.ACTION_DOWN, 10f, 10f)))
        assertEquals("a", settings.getStickerConfig().id)
        assertTrue(layer.doRespondOnClick(touch(layer, MotionEvent.ACTION_DOWN, 240f, 100f)))
        assertEquals("b", settings.getStickerConfig().id)
    }

    @Test
    fun paintLayerTurnsAStrokeIntoAChunkOfImageRelativePointsAndDropsAnUnfinishedOne() {
        // Edit mode is switched on before the layer is taken, and the layer then reads touches as
        // strokes.
        val brushSettings = stateHandler[BrushSettings::class].apply { isInEditMode = true }
        val layer = brushSettings.layer as PaintGlLayer
        // With a 200×100 rect, (20, 50) maps to (0.1, 0.5), (100, 25) to (0.5, 0.25) and (180, 75)
        // to (0.9, 0.75): x is divided by the width and y by the height.
        layer.setImageRect(Rect(0, 0, 200, 100))

        touch(layer, MotionEvent.ACTION_DOWN, 20f, 50f)
        touch(layer, MotionEvent.ACTION_MOVE, 100f, 25f)
        touch(layer, MotionEvent.ACTION_UP, 180f, 75f)
        // The MOVE after UP adds nothing to the finished stroke. The stroke begun by the next DOWN
        // never gets its UP, so onTouchEnd drops it, which leaves one chunk.
        touch(layer, MotionEvent.ACTION_MOVE, 190f, 75f)
        touch(layer, MotionEvent.ACTION_DOWN, 10f, 10f)
        layer.onTouchEnd()

        val chunk = brushSettings.painting.paintChunks.single()
        assertArrayEquals(floatArrayOf(0.1f, 0.5f, 0.5f, 0.25f, 0.9f, 0.75f), chunk.points, 1e-6f)
        // The chunk stores the settings' brush size from the time it was drawn.
        assertEquals(brushSettings.brushSize, chunk.brush.size)

        // A layer of a subclass equals itself, and no base layer.
        val derived = object : PaintGlLayer(stateHandler, brushSettings) {}
        assertEquals(derived, derived)
        // The anonymous subclass is a different class, so it does not equal the base layer even
        // though both use the same handler and settings.
        assertNotEquals(layer, derived)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun brushStampIsDrawnCentredOnTheRelativePoint() {
        // Radius 0.05 of the longer side 200 is 10 px, so the stamp's corner sits 10 px up and left of the point. The
        // legacy graphics mode records each draw in the target's description.
        val drawer = BrushDrawer(Brush(0.05f, 0.5f, Color.RED), RelativeContext(Rect(0, 0, 200, 100)))
        val target = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // Worked: the relative point (0.25, 0.5) maps to (50, 50) in the 200×100 target, and the
        // 10 px radius puts the corner at (40, 40).
        drawer.draw(Canvas(target), 0.25, 0.5)
        // The last line of the description holds the most recent draw call.
        assertEquals(" at (40,40)", shadowOf(target).description.lines().last())
    }
}
