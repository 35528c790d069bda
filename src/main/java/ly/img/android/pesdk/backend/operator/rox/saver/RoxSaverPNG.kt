/*
 * Exports the edited image as one PNG: startExport sets the output size from the crop region,
 * capped at the largest framebuffer size, or from a fixed aspect size, and opens the stream for
 * the save URI. processChunk then renders the crop tile through the color program into an
 * offscreen texture of that size, reads the pixels into a bitmap and compresses it into the
 * stream. startExport must run first, because it sets exportWidth, exportHeight and outputStream.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import java.io.OutputStream
import kotlin.math.roundToInt
import ly.img.android.opengl.programs.GlProgramPreparePNGData
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.encoder.Encoder
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.kotlin_extension.butMax

/**
 * Saves an image as PNG to the provided [EditorSaveState.getOutputUri]
 *
 * @param saveOperation The operation that requested the saving
 *
 * @see AbstractRoxSaver
 */
class RoxSaverPNG(saveOperation: RoxSaveOperation) : AbstractRoxSaver(saveOperation) {
    private val showState: EditorShowState by lazy { stateHandlerResolve() }
    private val transformSettings: TransformSettings by lazy { stateHandlerResolve() }
    private val saveState: EditorSaveState by lazy { stateHandlerResolve() }
    private val prepareTexture: GlFrameBufferTexture by SetupInit { GlFrameBufferTexture() }
    private val colorShiftGlProgram: GlProgramPreparePNGData by SetupInit { GlProgramPreparePNGData() }

    private var exportWidth = 0
    private var exportHeight = 0

    private var outputStream: OutputStream? = null

    /**
     * Calculates the export image size and open the output stream where the pixel data should be written.
     */
    override fun startExport() {
        val crop = MultiRect.obtain()
        showState.getCropRegion(crop)
        // Each crop side is capped at the maximum framebuffer size before the centered rect is
        // built.
        val newTextureRect = MultiRect.generateCenteredRect(
                crop.width,
                crop.height,
                crop.width.toDouble().butMax(GlTexture.maxFrameBufferSize.toDouble()),
                crop.height.toDouble().butMax(GlTexture.maxFrameBufferSize.toDouble())
        )

        // A fixed-size aspect config overrides the computed size and is not capped.
        if (transformSettings.aspectConfig.isHasFixedSize) {
            exportWidth = transformSettings.aspectConfig.cropWidth
            exportHeight = transformSettings.aspectConfig.cropHeight
        } else {
            exportWidth = newTextureRect.width.roundToInt()
            exportHeight = newTextureRect.height.roundToInt()
        }

        // The pooled rects go back once their sizes have been copied into the export fields.
        newTextureRect.recycle()
        crop.recycle()

        saveState.outputUri?.let {
            outputStream = Encoder.createOutputStream(it)
        }
    }

    /**
     * Renders the requested tile through the color shift program into a texture of the export size.
     *
     * Than we create a bitmap from the pixel data and write it into the provided output stream
     */
    override fun processChunk(chunkIndex: Int): ProcessResult {
        val crop = MultiRect.obtain()
        transformSettings.getCropRect(crop)
        // requestTile can return null while the tile is not ready, which leads to INIT_PHASE so
        // the caller retries.
        val texture = requestTile(crop)
        crop.recycle()

        if (texture != null) {
            updatePreviewTexture(texture)
            // Sizing the target to the export size makes the blit scale the tile to exportWidth by
            // exportHeight.
            prepareTexture.changeSize(exportWidth, exportHeight)
            try {
                prepareTexture.startRecord(true)
                colorShiftGlProgram.use()
                colorShiftGlProgram.setUniformImage(texture)
                colorShiftGlProgram.blitToViewPort()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                // Ending the recording in finally unbinds the framebuffer even when rendering
                // throws.
                prepareTexture.stopRecord()
            }
            // The whole image is written and the stream closed in this one call, so the chunk
            // reports DONE.
            outputStream.use {
                val data = prepareTexture.copyToRaw().data
                val bitmap = Bitmap.createBitmap(data, exportWidth, exportHeight, Bitmap.Config.ARGB_8888)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                bitmap.recycle()
            }

            return ProcessResult.DONE
        } else {
            return ProcessResult.INIT_PHASE
        }
    }

    /**
     * Nullify the [outputStream]
     */
    override fun finishingExport() {
        // The stream was already closed by use in processChunk, so only the reference is cleared.
        outputStream = null
    }

    /**
     * The PNG export needs no setup or teardown per chunk bench.
     */
    override fun interruptChunkBench() {}

    override fun startChunkBench() {}
}
