/*
 * Exports the edited image as a JPEG, either in one piece through Bitmap compression or tile by
 * tile through native encoder calls. startExport sizes the output from the crop rect or a fixed
 * crop size, splits it into a grid of chunks and opens the destination. processChunk then runs
 * once per chunk index, rendering each tile on the GPU and, in the tiled case, streaming its
 * pixels to outputStream. In the tiled path the native header, the EXIF merge and the native EOF
 * surround the chunk writes on one shared stream. In the single-chunk path the JPEG goes to a
 * temporary file first, and EXIF is merged only in finishingExport.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import android.opengl.GLES20
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.ceil
import kotlin.math.roundToInt
import ly.img.android.opengl.EGLLogWrapper
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.programs.GlProgramShiftOrderAndConvertToYUV
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.encoder.Encoder
import ly.img.android.pesdk.backend.exif.Exify
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.ui.utils.MemoryUtility

class RoxSaverJPEG(saveOperation: RoxSaveOperation) :
    AbstractRoxSaver(saveOperation) {


    private val transformSettings by stateHandlerResolve<TransformSettings>()

    private val saveSettings by stateHandlerResolve<PhotoEditorSaveSettings>()

    private val saveState by stateHandlerResolve<EditorSaveState>()

    private val progressState by stateHandlerResolve<ProgressState>()

    private val showState by stateHandlerResolve<EditorShowState>()

    private val loadSettings: LoadSettings by stateHandlerResolve<LoadSettings>()

    /**
     * Render target for each export chunk; its framebuffer is what the native read takes pixels
     * from.
     */
    private val prepareTexture: GlFrameBufferTexture by SetupInit {
        GlFrameBufferTexture(GlFrameBufferTexture.FILTER_NEAREST, GlFrameBufferTexture.CLAMP_TO_EDGE)
    }

    private val previewChunkRect: GlRect by SetupInit { GlRect() }
    /**
     * Offscreen target sized to the stage, used only to show export progress in the preview.
     */
    private val previewTexture: GlFrameBufferTexture by SetupInit {
        GlFrameBufferTexture(
                GlFrameBufferTexture.FILTER_NEAREST, GlFrameBufferTexture.CLAMP_TO_EDGE, true)
    }
    private val colorShiftGlProgram: GlProgramShiftOrderAndConvertToYUV by SetupInit { GlProgramShiftOrderAndConvertToYUV() }

    private val shapeDraw: GlProgramShapeDraw by SetupInit { GlProgramShapeDraw() }

    /**
     * Set in startExport; it selects the Bitmap-compress branch in both processChunk and
     * finishingExport.
     */
    private var exportInOneChunk: Boolean = false

    private var exportWidth: Int = 0
    private var exportHeight: Int = 0
    private var chunkWidth: Int = 0
    private var chunkHeight: Int = 0

    private var chunksPerLine: Int = 0
    private var chunksLineCount: Int = 0

    private lateinit var cropRect: MultiRect
    private lateinit var outputStream: OutputStream
    /**
     * Source pixels per output pixel: with a crop 4000 wide and a fixed crop width of 1000 it is
     * 4, so each chunk covers four times its pixel size in source coordinates.
     */
    private var sampling: Float = 1f

    /**
     * Scratch buffer handed to every native call.
     */
    private val buffer = ByteArray(1024 * 8)

    private var exportQuality: Int = 0

    override fun interruptChunkBench() {
    }

    override fun startChunkBench() {
    }


    /**
     * Total number of chunks; reaching index stepCount - 1 ends processing.
     */
    private var stepCount: Int = 0
    /**
     * Used only in the single-chunk path, holding the compressed JPEG until finishingExport adds
     * EXIF.
     */
    private var nativeEncodeTempFile: File? = null


    override fun startExport() {
        // Reading the lazy value loads the native library, once per process, before any external
        // function can run.
        lazyLoadNativeLib

        cropRect = transformSettings.obtainFitRect(transformSettings.obtainImageTransformation())

        // Memory budget is a fifth of free memory, checked at four bytes per pixel when choosing
        // the number of chunk rows.
        val maxFreeMemory = MemoryUtility.getMaxFreeMemory() / 5
        val maxTextureSize = GlTexture.getMaxTextureSize()
        // Side of a square with half the area of the max texture, halved again: for a max texture
        // of 4096 this is floor(2896.3) / 2 = 1448.
        val maxTextureWithAlphaSize = Math.floor(Math.sqrt(maxTextureSize * maxTextureSize / 2.0)) / 2.0

        exportQuality = saveSettings.jpegQuality

        if (transformSettings.aspectConfig.isHasFixedSize) {
            exportWidth = transformSettings.aspectConfig.cropWidth
            exportHeight = transformSettings.aspectConfig.cropHeight
            sampling = (cropRect.width.roundToInt()) / exportWidth.toFloat()
        } else {
            exportWidth = cropRect.width.roundToInt()
            exportHeight = cropRect.height.roundToInt()
            sampling = 1f
        }

        // An image under 64 pixels on either side is never tiled.
        exportInOneChunk = exportWidth < 64 || exportHeight < 64
        if (exportInOneChunk) {
            chunksPerLine = 1
            chunksLineCount = 1
            chunkWidth = exportWidth
            chunkHeight = exportHeight
        } else {
            // Columns follow the texture limit and rows follow the memory budget, each passed
            // through butMin with 3.
            chunksPerLine = butMin(ceil(exportWidth / maxTextureWithAlphaSize).toInt(), 3)
            chunksLineCount = butMin(ceil(exportWidth * exportHeight * 4.0 / maxFreeMemory).toInt(), 3)

            chunkHeight = ceil(exportHeight.toFloat() / chunksLineCount).toInt()
            // Chunk height is padded up to a multiple of 8, or of 64 when the width is not a
            // multiple of 8: a height of 1000 stays 1000 in the first case and becomes 1024 in the
            // second, dropping back by 64 if that exceeds the texture limit.
            if (exportWidth % 8 == 0) {
                chunkWidth = ceil(exportWidth.toFloat() / chunksPerLine).toInt()
                val rest = (chunkHeight % 8)
                chunkHeight += if (rest == 0) 0 else 8 - rest
            } else {
                chunkWidth = ceil(exportWidth.toFloat() / chunksPerLine).toInt()
                val rest = (chunkHeight % 64)
                chunkHeight += if (rest == 0) 0 else 64 - rest
                if (chunkHeight > maxTextureWithAlphaSize) chunkHeight -= 64
            }
        }

        stepCount = chunksLineCount * chunksPerLine

        if (!exportInOneChunk) {
            // The header goes to a temp file so the EXIF writer can read it back, with the source
            // image supplying the EXIF.
            val tempFile = createTempFile()
            FileOutputStream(tempFile).use { fileOutputStream ->
                writeHeader(fileOutputStream, buffer, exportWidth, exportHeight, chunkWidth, chunkHeight, exportQuality)
            }
            try {
                FileInputStream(tempFile).use { tmpStream ->
                    val exifMode = saveSettings.exifMode
                    exifMode.setExifTagValue(Exify.TAG.ORIENTATION, 1.toShort())


                    val stream = Encoder.createOutputStream(saveState.outputUri!!) ?: throw IOException("Can't write ${saveState.outputUri}")
                    // Kept in a field so every processChunk call and the final EOF write append
                    // after the header and EXIF.
                    outputStream = stream
                    Decoder.getInputStream(loadSettings.source).use { inputStream ->
                        exifMode.writeExif(inputStream, tmpStream, outputStream, false)
                    }
                }
            } finally {
                // The header file is deleted even when opening the destination or writing EXIF
                // throws.
                tempFile.delete()
            }
        } else {
            nativeEncodeTempFile = createTempFile()
            outputStream = FileOutputStream(nativeEncodeTempFile)
        }
    }

    /**
     * Returns INIT_PHASE while the tile is not yet available, PROCESSING after each streamed chunk
     * and DONE after the last, for example index 8 of a 3x3 grid.
     */
    override fun processChunk(currentChunk: Int): ProcessResult {
        // get source chunk
        val sourceRect = obtainChunkSource(currentChunk)

        // request texture for chunk rect
        val texture = requestTile(sourceRect, sampling)

        // draw displayRect to preview
        val displayRect = previewChunkRect
        // The rect is flipped for the preview shape and recycled before the null check, so it is
        // released on every path.
        sourceRect.flipVertical()
        displayRect.setShape(sourceRect, null, cropRect)
        sourceRect.recycle()

        if (texture == null) return ProcessResult.INIT_PHASE

        if (exportInOneChunk) {
            // Single chunk: the tile is copied at export size and compressed by Bitmap straight
            // into the temp file.
            prepareTexture.copyFrom(texture, exportWidth, exportHeight)
            val bitmap = prepareTexture.copyToBitmap()
            bitmap.compress(Bitmap.CompressFormat.JPEG, exportQuality, outputStream)
            return ProcessResult.DONE
        } else {
            // draw resized chunk
            prepareTexture.changeSize(chunkHeight, chunkWidth)
            // Errors while drawing the export chunk are rethrown, while the preview draw below
            // only logs them, so a preview failure does not stop the export.
            try {
                prepareTexture.startRecord(true)
                val glProgram = colorShiftGlProgram
                glProgram.use()
                glProgram.setUniformImage(texture)
                glProgram.blitToViewPort()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                prepareTexture.stopRecord()
            }

            // preview draw
            previewTexture.changeSize(showState.stageWidth, showState.stageHeight)
            try {
                previewTexture.startRecord(false)
                val glProgram = shapeDraw
                displayRect.enable(glProgram)
                glProgram.setUniformImage(texture)
                displayRect.draw()
                displayRect.disable()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                previewTexture.stopRecord()
            }

            // Progress counts finished chunks, so chunk 0 reports 1 of stepCount.
            progressState.setExportProgress(0, stepCount, currentChunk + 1)
            updatePreviewTexture(previewTexture)

            //  process pixels
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prepareTexture.frameBufferId)
            // The framebuffer and viewport of prepareTexture must be bound while the native read
            // runs.
            prepareTexture.glViewport.enable(prepareTexture.textureWidth, prepareTexture.textureHeight)

            // wait for pixels
            GLES20.glFinish()
            // glFinish above makes the read wait until the chunk has been fully drawn.
            readChunkInSwappedOrder(outputStream, buffer)
            EGLLogWrapper.readGlError()

            // disable frameBuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            prepareTexture.glViewport.disable()

            return if (currentChunk >= stepCount - 1) ProcessResult.DONE else ProcessResult.PROCESSING
        }
    }

    /**
     * Chunks are numbered row by row: with 3 per line, index 4 is row 1, column 1. The chunk size
     * is scaled by sampling into source coordinates and offset from the crop rect's top-left
     * corner, so the last row or column can reach past the crop rect because sizes are rounded up.
     */
    private fun obtainChunkSource(currentChunk: Int): MultiRect {
        val chunkRow = currentChunk / chunksPerLine
        val chunkColumn = currentChunk % chunksPerLine

        val chunkWidth = chunkWidth * sampling
        val chunkHeight = chunkHeight * sampling

        val sourceLeft = cropRect.left + chunkWidth * chunkColumn
        val sourceTop = cropRect.top + chunkHeight * chunkRow
        val sourceRight = sourceLeft + chunkWidth
        val sourceBottom = sourceTop + chunkHeight

        return MultiRect.obtain(sourceLeft, sourceTop,
                sourceRight, sourceBottom)
    }

    override fun finishingExport() {
        // Closing the temp stream first completes the compressed file before it is read back and
        // merged with EXIF into the destination.
        if (exportInOneChunk) {
            outputStream.close()


            val exifMode = saveSettings.exifMode
            exifMode.setExifTagValue(Exify.TAG.ORIENTATION, 1.toShort())

            Encoder.createOutputStream(saveState.outputUri!!).use { stream ->
                FileInputStream(nativeEncodeTempFile).use { tmpStream ->
                    Decoder.getInputStream(loadSettings.source).use { inputStream ->
                        exifMode.writeExif(inputStream, tmpStream, stream, true)
                    }
                }
            }
            nativeEncodeTempFile?.delete()
        } else {
            // The EOF marker follows the last chunk, and the stream opened in startExport is
            // closed only here.
            writeEOF(outputStream, buffer)
            outputStream.flush()
            outputStream.close()
        }
    }

    private external fun readChunkInSwappedOrder(
            outputStream: OutputStream, buffer: ByteArray)

    /**
     * Takes the same sizes and quality that startExport computed, so the header matches the chunk
     * grid that processChunk later writes.
     */
    private external fun writeHeader(
            stream: OutputStream,
            buffer: ByteArray,
            exportWidth: Int,
            exportHeight: Int,
            chunkWidth: Int,
            chunkHeight: Int,
            exportQuality: Int
    )

    private external fun writeEOF(outputStream: OutputStream, buffer: ByteArray)

    companion object {
        private val lazyLoadNativeLib by lazy { NativeLib.loadLibs() }
    }
}
