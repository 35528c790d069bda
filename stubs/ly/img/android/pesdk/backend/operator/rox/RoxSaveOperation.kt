// Stands in for the editor SDK's save operation (ly.img.android, outside code): the tail of the render chain. It
// picks the saver for the export format and drives it chunk by chunk, serving the tiles the saver asks for.
package ly.img.android.pesdk.backend.operator.rox

import android.os.Process
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.backend.operator.rox.saver.AbstractRoxSaver
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverJPEG
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverPNG

class RoxSaveOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1f

    private val saveState: EditorSaveState by stateHandlerResolve()
    private val transformSettings: TransformSettings by stateHandlerResolve()

    override fun doOperation(requested: Requested): GlTexture {
        val sourceRequest = Request.generateSourceRequest(requested)
        return requestSourceAsTexture(sourceRequest).also { sourceRequest.recycle() }
    }

    /**
     * Runs the saver: a chunk that is not ready is asked for again, at most [MAX_INIT_RETRIES] times in a row. While
     * the editor is in front, the export thread runs at background priority.
     */
    fun export() {
        val saver = createSaver()
        saver.startExport()
        var chunkIndex = 0
        var retries = 0
        while (true) {
            Process.setThreadPriority(if (lowPriorityEncodings.get() > 0) Process.THREAD_PRIORITY_BACKGROUND else Process.THREAD_PRIORITY_DEFAULT)
            saver.startChunkBench()
            val result = saver.processChunk(chunkIndex)
            saver.interruptChunkBench()
            when (result) {
                AbstractRoxSaver.ProcessResult.INIT_PHASE -> {
                    check(++retries <= MAX_INIT_RETRIES) { "The render chain stayed incomplete" }
                    Thread.sleep(RETRY_DELAY_IN_MILLISECONDS)
                }
                AbstractRoxSaver.ProcessResult.PROCESSING -> {
                    chunkIndex++
                    retries = 0
                }
                AbstractRoxSaver.ProcessResult.DONE -> break
            }
        }
        saver.finishingExport()
    }

    /** JPEG and PNG savers by type; the video saver by name, as it sits in the video module. */
    private fun createSaver(): AbstractRoxSaver = when (val mimeType = saveState.determineExportFormat().mimeType) {
        "image/jpeg" -> RoxSaverJPEG(this)
        "image/png" -> RoxSaverPNG(this)
        else -> {
            check(mimeType?.startsWith("video/") == true) { "No saver for $mimeType" }
            Class.forName("ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverVideo")
                .getConstructor(RoxSaveOperation::class.java).newInstance(this) as AbstractRoxSaver
        }
    }

    /**
     * Renders the region (world space) at its size divided by the sampling. Null while an operation of the chain is
     * not set up or could not render everything.
     */
    internal fun requestTile(region: MultiRect, sampling: Float): GlTexture? {
        var operation: RoxOperation? = this
        var ready = true
        while (operation != null) {
            ready = operation.setupIfNeeded() && ready
            operation = operation.sourceOperation
        }
        if (!ready) return null

        consumeIncomplete()
        val transformation = transformSettings.obtainImageTransformation()
        val request = Request(
            (region.width / sampling).roundToInt(),
            (region.height / sampling).roundToInt(),
            false,
            region,
            transformation
        )
        val texture = doOperation(request)
        request.recycle()
        transformation.recycle()
        return if (consumeIncomplete()) null else texture
    }

    /** The editor shows the export's progress on its GL surface, which has no stand-in. */
    internal fun updatePreviewTexture(texture: GlTexture) {}

    companion object {
        private const val MAX_INIT_RETRIES = 200
        private const val RETRY_DELAY_IN_MILLISECONDS = 5L

        private val lowPriorityEncodings = AtomicInteger()

        /** Counts the editor's resumes; paired with [releaseLowPriorityBackgroundEncoding]. */
        @JvmStatic
        fun acquireLowPriorityBackgroundEncoding() {
            lowPriorityEncodings.incrementAndGet()
        }

        @JvmStatic
        fun releaseLowPriorityBackgroundEncoding() {
            lowPriorityEncodings.decrementAndGet()
        }
    }
}
