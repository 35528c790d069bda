/*
 * Runs exports through the editor's save path and a stroke through its paint layer. A 100x80 red
 * JPEG is written with an EXIF make, model and 90 degree orientation, then loaded into a new PESDK
 * StateHandler for each export format. saveResult hands back the written file, which is decoded
 * and, for JPEG, read back for the EXIF tags. A VESDK handler saves the same source with a
 * contrast change. A third handler's brush settings receive a down, move and up sequence, and the
 * resulting chunk points are printed.
 */
package ly.img.android.pesdk

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.view.MotionEvent
import java.io.File
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.layer.PaintGlLayer
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.TransformedMotionEvent

/**
 * Editor export and layers: a photo (a JPEG whose EXIF turns it) exported through the render chain as JPEG and PNG,
 * a video export through the encoder stand-in, and a brush stroke on the paint layer.
 */
object EditorRenderStart {
    fun start(app: Application) {
        val source = File(app.cacheDir, "render_source.jpg")
        source.outputStream().use {
            // The IntArray gives each of the 100*80 pixels the same colour. Its length must equal
            // width times height, so 100 and 80 here must match the array size.
            Bitmap.createBitmap(IntArray(100 * 80) { Color.rgb(200, 40, 40) }, 100, 80, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // The EXIF tags are added after the JPEG is written, and saveAttributes rewrites the file
        // in place. An orientation of 90 degrees means the image is shown as 80 by 100.
        ExifInterface(source.path).apply {
            setAttribute(ExifInterface.TAG_MAKE, "Alrolio")
            setAttribute(ExifInterface.TAG_MODEL, "A1")
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }

        for (format in listOf(ImageExportFormat.JPEG, ImageExportFormat.PNG)) {
            // Each format gets a fresh handler, so settings from the JPEG pass cannot carry into
            // the PNG pass.
            val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
            stateHandler[LoadSettings::class].source = Uri.fromFile(source)
            stateHandler[PhotoEditorSaveSettings::class].setExportFormat(format)
            stateHandler[EditorSaveState::class].saveResult(app) { _, _, result ->
                val file = File(result!!.path!!)
                val image = BitmapFactory.decodeFile(file.path)
                // EXIF is only read back for the JPEG export. The PNG line prints only the name
                // and size.
                val exif = if (format == ImageExportFormat.JPEG) ExifInterface(file.path).let {
                    ", EXIF make ${it.getAttribute(ExifInterface.TAG_MAKE)}, model ${it.getAttribute(ExifInterface.TAG_MODEL)}, orientation ${it.getAttribute(ExifInterface.TAG_ORIENTATION)}"
                } else ""
                println("editor render: $format export of ${source.name} (100x80, EXIF turn 90) is ${file.name}, ${image.width}x${image.height}$exif")
            }
        }

        // The VESDK product makes this handler take the video save path, even though the source is
        // the same JPEG.
        val video = StateHandler(app, SettingsList(IMGLYProduct.VESDK))
        video[LoadSettings::class].source = Uri.fromFile(source)
        video[ColorAdjustmentSettings::class].contrast = 0.2f
        video[EditorSaveState::class].saveResult(app) { _, _, result ->
            println("editor render: video export through the encoder stand-in wrote ${File(result!!.path!!).name} (no frames encoded)")
        }

        val brush = StateHandler(app, SettingsList(IMGLYProduct.PESDK))[BrushSettings::class].apply { isInEditMode = true }
        val paintLayer = brush.layer as PaintGlLayer
        // The image rect is 200 by 100, and the stroke below runs at y 50 from x 20 to x 180
        // across it.
        paintLayer.setImageRect(Rect(0, 0, 200, 100))
        // One TransformedMotionEvent is reused for all three events, and each update replaces the
        // MotionEvent it wraps.
        val touch = TransformedMotionEvent()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 180f)) {
            // The arguments are downTime 0, eventTime 0, the action, x, y 50 and metaState 0.
            touch.update(MotionEvent.obtain(0, 0, action, x, 50f, 0), null)
            paintLayer.onMotionEvent(touch)
        }
        println("editor render: a stroke on the paint layer made chunk points ${brush.painting.paintChunks.map { it.points.toList() }}")
    }
}
