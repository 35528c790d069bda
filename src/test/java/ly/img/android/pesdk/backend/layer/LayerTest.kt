package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.brush.drawer.BrushDrawer
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.RelativeContext
import ly.img.android.pesdk.utils.TransformedMotionEvent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
    private val touch = TransformedMotionEvent()

    private fun touch(layer: PaintGlLayer, action: Int, x: Float, y: Float) {
        touch.update(MotionEvent.obtain(0, 0, action, x, y, 0), null)
        layer.onMotionEvent(touch)
    }

    @Test
    fun paintLayerTurnsAStrokeIntoAChunkOfImageRelativePointsAndDropsAnUnfinishedOne() {
        val brushSettings = stateHandler[BrushSettings::class].apply { isInEditMode = true }
        val layer = brushSettings.layer as PaintGlLayer
        layer.setImageRect(Rect(0, 0, 200, 100))

        touch(layer, MotionEvent.ACTION_DOWN, 20f, 50f)
        touch(layer, MotionEvent.ACTION_MOVE, 100f, 25f)
        touch(layer, MotionEvent.ACTION_UP, 180f, 75f)
        touch(layer, MotionEvent.ACTION_MOVE, 190f, 75f)
        touch(layer, MotionEvent.ACTION_DOWN, 10f, 10f)
        layer.onTouchEnd()

        val chunk = brushSettings.painting.paintChunks.single()
        assertArrayEquals(floatArrayOf(0.1f, 0.5f, 0.5f, 0.25f, 0.9f, 0.75f), chunk.points, 1e-6f)
        assertEquals(brushSettings.brushSize, chunk.brush.size)
    }

    @Test
    fun brushStampIsDrawnCentredOnTheRelativePoint() {
        // Radius 0.05 of the longer side 200 is 10 px, so the stamp's corner sits 10 px up and left of the point.
        val drawer = BrushDrawer(Brush(0.05f, 0.5f, Color.RED), RelativeContext(Rect(0, 0, 200, 100)))
        val target = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        drawer.draw(Canvas(target), 0.25, 0.5)
        assertEquals(" at (40,40)", shadowOf(target).description.lines().last())
    }
}
