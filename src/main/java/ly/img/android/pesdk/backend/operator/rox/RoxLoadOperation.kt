/*
 * Renders the editor's loaded image or video into a GL texture for each requested region, using a
 * GlSourceTileTexture as the decoder-backed source. glSetup creates the tile texture and a shared
 * square preview texture on its first call and returns false. On a later call, once source info is
 * ready, it uploads the source and, in export mode, switches to frame-by-frame decoding.
 * doOperation copies the region into a framebuffer texture and writes presentation time and
 * key-frame state back to VideoState. The protected hooks forward pause, resume, seek, playback
 * and export events to the tile texture, and export frame stepping travels through an atomic flag.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.net.Uri
import android.opengl.GLES20
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.math.roundToInt
import ly.img.android.R
import ly.img.android.opengl.canvas.GlObject
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlSourceTileTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.utils.clamp

open class RoxLoadOperation : RoxGlOperation() {

    companion object {
        /**
         * Shared by every instance and starts as null; glSetup assigns it, and doOperation
         * dereferences it with !!, so preview rendering relies on glSetup having run first.
         */
        var previewTexture: GlFrameBufferTexture? by GlObject.GlContextBound<GlFrameBufferTexture?>({
            null
        })
    }

    /**
     * Remembers the last source handed to the tile texture so repeated uploads can return early.
     * While both this and loadSettings.source are null, the early return also skips setting any
     * source.
     */
    private var sourceUri: Uri? = null

    private val loadState: LoadState by stateHandlerResolve()
    private val videoState: VideoState by stateHandlerResolve()
    private val trimSettings: TrimSettings by stateHandlerResolve()
    private val loadSettings: LoadSettings by stateHandlerResolve()
    private val saveState: EditorSaveState by stateHandlerResolve()
    private val showState: EditorShowState by stateHandlerResolve()

    /**
     * Reused as the result of every doOperation call and resized to each request.
     */
    private val requestedTexture: GlFrameBufferTexture by RoxOperation.SetupInit {
        GlFrameBufferTexture()
    }

    override val estimatedMemoryConsumptionFactor: Float = 1f

    /**
     * Every hook checks isInitialized because it may be called before glSetup creates this
     * texture.
     */
    private lateinit var sourceTileTexture: GlSourceTileTexture

    // Set when the export requests the next video frame, consumed in doOperation.
    private var waitForNextVideoFrame = AtomicBoolean(false)

    /**
     * Outside preview mode, compareAndSet clears the flag atomically, so each next-frame request
     * causes exactly one blocking wait.
     */
    override fun doOperation(requested: Requested): GlTexture {
        if (!requested.isPreviewMode) {
            if (!sourceTileTexture.hasSource()) {
                uploadImageToTexture()
            }

            if (waitForNextVideoFrame.compareAndSet(true, false)) {
                videoState.hasNextFrame = sourceTileTexture.waitForNextFrame()
            }
        }
        videoState.presentationTimeInNanoseconds = sourceTileTexture.presentationTimeInNanoseconds
        videoState.setKeyFrame(sourceTileTexture.isKeyFrame())

        requestedTexture.changeSize(requested.width, requested.height)
        // The third argument is true only outside preview mode. A false result marks the output
        // incomplete so the operation is run again.
        if (!sourceTileTexture.loadBufferedTexture(requested.region, requestedTexture, !requested.isPreviewMode)) {
            flagAsIncomplete()
        }

        if (requested.isPreviewMode) {
            // Takes a pooled copy of the region and shrinks it to a square of its shorter side,
            // e.g. 400x300 becomes 300x300. It is recycled after filling the preview texture.
            MultiRect.obtain(requested.region).also {
                val min = min(it.width, it.height)
                it.setSize(min, min, null)
                sourceTileTexture.loadBufferedTexture(it, previewTexture!!, false)
            }
                .recycle()
        }

        // canCache is false for video sources, so the operation stays dirty and re-renders on
        // later frames.
        if (!canCache) {
            flagAsDirty()
        }

        return requestedTexture
    }

    override fun glSetup(): Boolean {
        if (!::sourceTileTexture.isInitialized) {
            sourceTileTexture = GlSourceTileTexture().apply {
                // Outside export, each decoded update triggers a redraw; during export, frames
                // advance only through onVideoExportRequestNextFrame.
                setOnUpdate {
                    if (!saveState.isInExportMode) {
                        flagAsDirty()
                    }
                }
                setTimeRange(trimSettings.startTimeInNanoseconds, trimSettings.endTimeInNanoseconds)
                // Keeps the restored playback position inside the trim range, e.g. start 1s, end
                // 5s and position 7s resumes at 5s.
                setVideoAndAudioFrame(
                    presentationTimeInNanoseconds = clamp(
                        videoState.presentationTimeInNanoseconds,
                        trimSettings.startTimeInNanoseconds,
                        trimSettings.endTimeInNanoseconds
                    ),
                    startPlayback = videoState.isPlaying
                )
            }

            // A 72-unit square scaled by screen density, e.g. density 2.0 gives 144x144.
            previewTexture = GlFrameBufferTexture((uiDensity * 72).roundToInt(), (72 * uiDensity).roundToInt())
                .also {
                    it.setBehave(GLES20.GL_LINEAR)
                }

            // Returning false leaves setup unfinished, so the next call reaches the source-upload
            // branch.
            return false
        } else if (loadState.isSourceInfoReady) {
            uploadImageToTexture()

            // Export starts frame-by-frame decoding at the current presentation time.
            if (saveState.isInExportMode) {
                sourceTileTexture.startFrameByFrameMode(
                    videoState.presentationTimeInNanoseconds
                )
            }

            return true
        }

        return false
    }

    override fun onRelease() {
        super.onRelease()
        if (::sourceTileTexture.isInitialized) {
            sourceTileTexture.stopVideoAndAudioDecoding()
        }
    }

    protected fun editorPause() {
        // Decoding continues during export and during a pause for a permission request.
        if (::sourceTileTexture.isInitialized && !saveState.isInExportMode && !showState.isPausedForPermissionRequest) {
            sourceTileTexture.stopVideoAndAudioDecoding()
        }
    }

    protected fun editorResume() {
        if (::sourceTileTexture.isInitialized && !saveState.isInExportMode && !showState.isPausedForPermissionRequest) {
            sourceTileTexture.setVideoAndAudioFrame(
                presentationTimeInNanoseconds = videoState.presentationTimeInNanoseconds,
                startPlayback = videoState.isPlaying
            )
        }
    }

    /**
     * Does nothing until glSetup has created the tile texture.
     */
    protected fun uploadImageToTexture() {
        if (::sourceTileTexture.isInitialized) {
            val source: Uri? = loadSettings.source
            if (sourceUri == source) {
                return
            }
            // Video disables caching and records the URI. A broken source shows a bundled
            // placeholder and leaves canCache unchanged. Any other type is loaded as an image and
            // enables caching.
            when (loadState.sourceType) {
                LoadState.SourceType.VIDEO -> {
                    sourceTileTexture.setSource(
                        VideoSource.create(loadSettings.source!!),
                        saveState.isInExportMode
                    )
                    canCache = false
                    sourceUri = source
                }
                LoadState.SourceType.BROKEN -> {
                    sourceTileTexture.setSource(
                        ImageSource.create(R.drawable.imgly_broken_or_missing_file),
                        false
                    )
                }
                else -> {
                    sourceTileTexture.setSource(ImageSource.create(loadSettings.source), saveState.isInExportMode)
                    canCache = true
                }
            }
        }
    }

    /**
     * Reads the pending seek once; -1 means no seek is pending.
     */
    protected fun onVideoSeek() {
        val seekTimeInNanoseconds = videoState.seekTimeInNanoseconds
        if (seekTimeInNanoseconds > -1 && ::sourceTileTexture.isInitialized) {
            // Resets the field only if it is unchanged since it was read, so a newer seek set in
            // between stays pending.
            if (seekTimeInNanoseconds == videoState.seekTimeInNanoseconds) {
                videoState.seekTimeInNanoseconds = -1
            }
            sourceTileTexture.seekTo(seekTimeInNanoseconds)
        }
    }

    protected fun onVideoSeekStart() {
        if (::sourceTileTexture.isInitialized) {
            sourceTileTexture.seekStart()
        }
    }

    protected fun onVideoSeekStop() {
        if (::sourceTileTexture.isInitialized) {
            sourceTileTexture.seekStop()
        }
    }

    protected fun onVideoStart() {
        if (::sourceTileTexture.isInitialized) {
            sourceTileTexture.startVideo()
        }
    }

    protected fun onVideoStop() {
        if (::sourceTileTexture.isInitialized) {
            sourceTileTexture.stopVideo()
        }
    }

    /**
     * This overload only applies the new trim range to the tile texture.
     */
    protected fun onVideoSeekStop(trimSettings: TrimSettings) {
        if (::sourceTileTexture.isInitialized) {
            sourceTileTexture.setTimeRange(
                trimSettings.startTimeInNanoseconds,
                trimSettings.endTimeInNanoseconds
            )
        }
    }

    /**
     * Starts frame-by-frame decoding at the trim start passed through butMin(0L), then marks the
     * operation dirty so rendering begins.
     */
    protected fun onVideoExportStarts(trimSettings: TrimSettings) {
        if (::sourceTileTexture.isInitialized) {
            sourceTileTexture.startFrameByFrameMode(
                trimSettings.startTimeInNanoseconds.butMin(0L)
            )
        }
        flagAsDirty()
    }

    /**
     * Marking dirty makes doOperation run, and that call consumes the flag and waits for the
     * frame.
     */
    protected fun onVideoExportRequestNextFrame() {
        waitForNextVideoFrame.set(true)
        flagAsDirty()
    }
}
