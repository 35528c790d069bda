package ly.img.android.pesdk.backend.operator.rox.saver

import androidx.annotation.Keep
import kotlin.math.roundToInt
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.encoder.video.NativeVideoEncoder
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.kotlin_extension.butMin

/**
 * Saves a video to the provided [EditorSaveState.getOutputUri]
 *
 * @param saveOperation The operation that requested the saving
 *
 * @see AbstractRoxSaver
 */
@Keep
class RoxSaverVideo @Keep constructor(saveOperation: RoxSaveOperation) : AbstractRoxSaver(saveOperation) {

    private val transformSettings: TransformSettings by lazy { stateHandlerResolve() }
    private val showState: EditorShowState by lazy { stateHandlerResolve() }
    private val videoState: VideoState by lazy { stateHandlerResolve() }
    private val videoSaveSettings: VideoEditorSaveSettings by lazy { stateHandlerResolve() }
    private val trimSettings: TrimSettings by lazy { stateHandlerResolve() }
    private val loadState: LoadState by lazy { stateHandlerResolve() }
    private val loadSettings: LoadSettings by lazy { stateHandlerResolve() }
    private val progressState: ProgressState by lazy { stateHandlerResolve() }
    private val saveState: EditorSaveState by lazy { stateHandlerResolve() }

    private var previewTexture: GlTexture? = null
    private lateinit var videoEncoder: NativeVideoEncoder

    private var exportWidth = 0
    private var exportHeight = 0
    private var exportFPS = 0

    private var allowFastTrim = true

    /**
     * Determines the output size and initializes the [videoEncoder]
     *
     * The [videoEncoder] needs to know how many bits per second the video should have. This can be configured
     * by [VideoEditorSaveSettings.getBitRate].
     *
     * If that value is not given, we have to fallback to the original video bitrate. For that we take the bitrate from
     * [LoadState.getVideoSource].
     *
     * If the export has no operations that need processing, the fast trim mode is enabled.
     *
     * If the output can not be created with the current preferences, it throws an error so we can try again by removing
     * the fast trim option.
     */
    @Keep
    override fun startExport() {
        // Priority order: a fixed aspect size, then a non-zero exportSize, then the rounded crop
        // region.
        if (transformSettings.aspectConfig.isHasFixedSize) {
            exportWidth = transformSettings.aspectConfig.cropWidth
            exportHeight = transformSettings.aspectConfig.cropHeight
        } else {
            if (videoSaveSettings.exportSize.isZero) {
                val cropRect = MultiRect.obtain()
                showState.getCropRegion(cropRect)
                exportWidth = cropRect.width.roundToInt()
                exportHeight = cropRect.height.roundToInt()
                cropRect.recycle()
            } else {
                exportWidth = videoSaveSettings.exportSize.width
                exportHeight = videoSaveSettings.exportSize.height
            }

        }

        // 30 fps is used only when no video source is loaded.
        exportFPS = loadState.videoSource?.frameRate ?: 30

        try {
            // A bitrate of 0 or less falls back to the source bitrate. A trim end of 0 or less
            // means the full duration, converted from µs to ns, so 12_000_000 µs becomes
            // 12_000_000_000 ns. Fast trim applies only while still allowed and when no operations
            // need processing.
            videoEncoder = NativeVideoEncoder(
                    loadSettings.source,
                    checkNotNull(saveState.outputUri),
                    checkNotNull(loadState.videoSource).rotation,
                    exportWidth,
                    exportHeight,
                    exportFPS,
                    videoSaveSettings.bitRate.takeIf { it > 0 } ?: checkNotNull(loadState.videoSource).bitRate,
                    saveState.determineExportFormat().mimeType,
                    startTimeInNanoseconds = trimSettings.startTimeInNanoseconds,
                    endTimeInNanoseconds = trimSettings.endTimeInNanoseconds.takeIf { it > 0 } ?: (videoState.durationInMicroseconds * 1000),
                    iFrameIntervalInSeconds = videoSaveSettings.iFrameIntervalInSeconds,
                    fastTrimMode = allowFastTrim && !saveState.hasOperations(allowTrim = videoSaveSettings.allowFastTrim)
            )
        } catch (e: IllegalStateException) {
            // check if the fast trim optimization fails do the process without it
            if (allowFastTrim) {
                // Retry once without fast trim. The second call has allowFastTrim false, so it
                // cannot recurse again, and its failure is thrown.
                allowFastTrim = false
                startExport()
            } else throw e
        }
    }

    @Keep
    override fun startChunkBench() {
        // In fast trim mode frames are copied from the source, so the encoder is not enabled for
        // GL frames.
        if (!videoEncoder.fastTrimMode) {
            videoEncoder.enable()
        }
    }

    /**
     * When video fast trim is enabled, we only need to tell the [videoEncoder] to copy the video frames as they are.
     *
     * Otherwise we have to process every frame via OpenGL and add them to the [videoEncoder].
     */
    @Keep
    override fun processChunk(chunkIndex: Int): ProcessResult {
        // we need at least 1 nanosecond duration for correct progress reporting
        val duration = (trimSettings.endTimeInNanoseconds.takeIf { it > 0 }
                ?: (videoState.durationInMicroseconds * 1000)).butMin(1)

        if (videoEncoder.fastTrimMode) {
            try {
                // A timestamp of zero or more is reported for each copied frame; a negative value
                // means the source is exhausted.
                while (true) {
                    val time = videoEncoder.copyRemainingFramesFromSource()
                    if (time >= 0) {
                        progressState.setExportProgress(0, duration, time)
                    } else {
                        break
                    }
                }
            } catch (e: IllegalStateException) {
                // check if the fast trim optimization fails and process without it
                allowFastTrim = false
                // The encoder is rebuilt without fast trim. PROCESSING makes the next chunk take
                // the per-frame path.
                startExport()
                return ProcessResult.PROCESSING
            }

            return ProcessResult.DONE
        } else {
            // When no frames remain, the export is done.
            if (videoState.hasNextFrame) {
                val crop = MultiRect.obtain()
                showState.getCropRegion(crop)
                val texture = requestTile(crop)
                crop.recycle()

                if (texture != null) {
                    // The texture is kept so interruptChunkBench can show the last encoded frame
                    // as the preview.
                    previewTexture = texture
                    // The progress is measured from the trim start time, so we subtract it from the frame timestamp and the end
                    val timeStamp = videoState.presentationTimeInNanoseconds - trimSettings.startTimeInNanoseconds
                    progressState.setExportProgress(0, (duration - trimSettings.startTimeInNanoseconds).butMin(1), timeStamp)
                    videoEncoder.addFrame(texture)
                    // The next frame is requested only after the current one is encoded.
                    videoState.wantNextFrame()
                    return ProcessResult.PROCESSING
                }

                // The tile is not ready. The frame is not advanced, so the same frame is retried.
                return ProcessResult.INIT_PHASE
            } else {
                return ProcessResult.DONE
            }
        }
    }

    @Keep
    override fun interruptChunkBench() {
        // This mirrors startChunkBench: the encoder was only enabled outside fast trim mode.
        if (!videoEncoder.fastTrimMode) {
            videoEncoder.disable()
        }
        previewTexture?.let {
            updatePreviewTexture(it)
        }
        // The texture is cleared so a later interrupt does not show a stale frame.
        previewTexture = null
    }

    @Keep
    override fun finishingExport() {
        videoEncoder.finalizeVideo()
    }
}
