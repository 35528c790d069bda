/*
 * Runs the photo and video export end to end and decodes what it writes. sourceJpeg writes a JPEG
 * into the cache dir whose EXIF asks for a 90° clockwise turn. export makes that file the
 * LoadSettings source, calls EditorSaveState.saveResult and takes the output Uri from its
 * callback. assertNear compares colours channel by channel with a tolerance of 40, so JPEG loss
 * does not fail a test. The photo tests cover format, EXIF, turn, crop and chunked writing, and
 * the video test covers fast trim, rendering and an output that can't be created.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import java.io.File
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A JPEG (32 × 16, left half red and right half blue), whose EXIF names its maker and turns it 90° clockwise. */
    private fun sourceJpeg(width: Int = 32, height: Int = 16, colour: (Int, Int) -> Int = { x, _ -> if (x < 16) Color.RED else Color.BLUE }): Uri {
        val file = File(app.cacheDir, "source.jpg")
        // Fills row by row: index it is pixel (it % width, it / width), so with width 32, index 40
        // is pixel (8, 1).
        val pixels = IntArray(width * height) { colour(it % width, it / width) }
        file.outputStream().use { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The EXIF is written onto the finished file after compressing, and saveAttributes
        // rewrites it in place.
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_MAKE, "Alrolio")
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        return Uri.fromFile(file)
    }

    private fun export(stateHandler: StateHandler, source: Uri = sourceJpeg()): File {
        stateHandler[LoadSettings::class].source = source
        var result: Uri? = null
        // The callback's third argument is the output Uri, and the !! below requires saveResult to
        // have called back before it returns.
        stateHandler[EditorSaveState::class].saveResult(app) { _, _, uri -> result = uri }
        return File(result!!.path!!)
    }

    private fun assertNear(expected: Int, actual: Int) {
        // Compares the blue, green and red bytes at shifts 0, 8 and 16, and leaves alpha
        // unchecked. For example, expected red 0xFFFF0000 against 0xFFF00A05 passes with
        // differences of 15, 10 and 5.
        for (shift in intArrayOf(0, 8, 16)) assertEquals((expected shr shift and 0xFF).toDouble(), (actual shr shift and 0xFF).toDouble(), 40.0)
    }

    @Test
    fun photoExportWritesTheTurnedSourceAsJpegWithTheSourceExifAndAsPng() {
        for (format in listOf(ImageExportFormat.JPEG, ImageExportFormat.PNG)) {
            // Each format gets a fresh handler, so the PNG run inherits no state from the JPEG
            // run.
            val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
            stateHandler[PhotoEditorSaveSettings::class].setExportFormat(format)
            val file = export(stateHandler)

            // Only the leading signature is checked: 0x89 'P' 'N' 'G' for PNG, and FF D8 (start of
            // image) for JPEG.
            val magic = file.readBytes().copyOf(4)
            if (format == ImageExportFormat.PNG) {
                assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), magic)
            } else {
                assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), magic.copyOf(2))
                val exif = ExifInterface(file.path)
                assertEquals("Alrolio", exif.getAttribute(ExifInterface.TAG_MAKE))
                // The maker is carried over from the source, but the orientation reads NORMAL
                // because the turn is now in the pixels.
                assertEquals(ExifInterface.ORIENTATION_NORMAL, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
            }
            val image = BitmapFactory.decodeFile(file.path)
            // 32 × 16 turned clockwise becomes 16 wide and 32 tall, and the left (red) half moves
            // to the top. That puts (8, 4) in red and (8, 27) in blue.
            assertEquals(16, image.width)
            assertEquals(32, image.height)
            assertNear(Color.RED, image.getPixel(8, 4))
            assertNear(Color.BLUE, image.getPixel(8, 27))
        }
    }

    @Test
    fun everyOperationHandsTheImageOnAndTheExportKeepsTheAspectsCrop() {
        val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
        stateHandler[PhotoEditorSaveSettings::class].setExportFormat(ImageExportFormat.PNG)
        // Colour adjustments, a duotone filter and a 1:1 crop are all set, and the assertions
        // below still expect the source's red and blue.
        stateHandler[ColorAdjustmentSettings::class].apply { contrast = 0.2f; clarity = 0.5f }
        stateHandler[FilterSettings::class].filter = DuotoneFilterAsset("duotone", Color.WHITE, Color.BLACK)
        stateHandler[TransformSettings::class].aspectConfig = CropAspectAsset("round", 1, 1, true)
        val image = BitmapFactory.decodeFile(export(stateHandler).path)

        // The turned 16 × 32 image (red above blue) cropped to its centred 16 × 16 square, rows 8 to 23.
        assertEquals(16, image.width)
        assertEquals(16, image.height)
        // Worked example: output row 3 is turned row 11, which is red because it is above 16, and
        // output row 12 is turned row 20, which is blue.
        assertNear(Color.RED, image.getPixel(8, 3))
        assertNear(Color.BLUE, image.getPixel(8, 12))
    }

    @Test
    fun aJpegOfManyChunksGetsEachChunkBackInItsPlaceAlsoInACrop() {
        // 100 × 80 in cells of 20 px, each of its own colour. Turned, 80 × 100 is written in chunks of 27 × 40 (80 × 80
        // cropped: 27 × 32), three to a row and three to a column, the last ones cut at the edge.
        fun cell(x: Int, y: Int) = x / 20 + y / 20 * 5
        val levels = intArrayOf(0, 128, 255)
        // The cell index is read as three base-3 digits giving red, green and blue levels. Cell 7
        // gives levels[1], levels[2], levels[0], that is rgb(128, 255, 0), and the 20 cells all
        // differ because 20 < 27.
        fun colour(x: Int, y: Int) = cell(x, y).let { Color.rgb(levels[it % 3], levels[it / 3 % 3], levels[it / 9 % 3]) }
        for (crop in listOf(false, true)) {
            val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
            if (crop) stateHandler[TransformSettings::class].aspectConfig = CropAspectAsset("round", 1, 1, true)
            val image = BitmapFactory.decodeFile(export(stateHandler, sourceJpeg(100, 80, ::colour)).path)
            // 100 × 80 turned is 80 × 100, and the centred square crop keeps 80 × 80.
            assertEquals(80 to if (crop) 80 else 100, image.width to image.height)
            // The turned rows cut away above the crop: (100 − 80) / 2 = 10 when cropped, and 0
            // otherwise.
            val top = (100 - image.height) / 2
            // Samples every fifth pixel from 2 onward in both directions, so every chunk,
            // including the cut ones at the edges, is visited.
            for (x in 2 until image.width step 5) for (y in 2 until image.height step 5) {
                // The source pixel that turned (and cropped) lands here; cell edges are left to JPEG's blur.
                val sourceX = y + top
                // A clockwise turn sends source (sx, sy) to (79 − sy, sx), and this inverts it.
                // For example, output (2, 2) uncropped comes from source (2, 77), which is cell
                // 15.
                val sourceY = 79 - x
                // A point is tested only when the points 5 px up-left and down-right of its source
                // lie in the same cell, which keeps samples away from cell edges.
                if (cell(sourceX - 5, sourceY - 5) == cell(sourceX + 5, sourceY + 5)) assertNear(colour(sourceX, sourceY), image.getPixel(x, y))
            }
        }
    }

    @Test
    fun videoExportCopiesFramesInFastTrimAndRendersThemWithOperations() {
        for (withOperation in listOf(false, true)) {
            // VESDK is the product here, and the default JPEG source is used for the video run
            // too.
            val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.VESDK))
            if (withOperation) stateHandler[ColorAdjustmentSettings::class].contrast = 0.2f
            val file = export(stateHandler)

            assertTrue(file.name.endsWith(".mp4") && file.exists())
            // Fast trim leaves the frames to the encoder; rendering asks the source for frames until it has none.
            assertEquals(!withOperation, stateHandler[VideoState::class].hasNextFrame)
        }

        // An output that can't be created fails the export with that cause, also after the retry without fast trim.
        val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.VESDK))
        // A regular file named plain sits where a folder of that name would have to go, so the
        // output under plain/out can't be made.
        File(Environment.getExternalStoragePublicDirectory("Movies").apply { mkdirs() }, "plain").writeText("")
        stateHandler[SaveSettings::class].setOutputToGallery("Movies", "plain/out")
        // Only the message's start is fixed. It has to come through the export as an
        // IllegalStateException.
        assertTrue(assertThrows(IllegalStateException::class.java) { export(stateHandler) }.message!!.startsWith("Can't create"))
    }
}
