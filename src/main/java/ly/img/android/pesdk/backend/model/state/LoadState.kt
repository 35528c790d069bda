package ly.img.android.pesdk.backend.model.state

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * State to save all the information about source and its serialisation.
 */
open class LoadState : ImglyState() {

    /** The type of the loaded source. */
    enum class SourceType {
        /**
         * The source type is currently not set.
         */
        UNKNOWN,

        /**
         * The source type is set, but the source is broken.
         */
        BROKEN,

        /**
         * The source is a supported image.
         */
        IMAGE,

        /**
         * The source is a supported video container.
         */
        VIDEO,

        /**
         * The source is a Motion Photo.
         */
        MOTION_PHOTO,
    }

    /** A simple struct which contains the load setting of [LoadState]. */
    private val loadSettings: LoadSettings by stateHandlerResolve()

    /**
     * The resource of the image which is loaded by [LoadState.imageSource] or [LoadState.videoSource].
     */
    val imageSource: ImageSource?
        get() = when (product) {
            // Only the PESDK product exposes an image source; any other product sees null here
            // even when one was stored.
            IMGLYProduct.PESDK -> {
                storedImageSource
            }
            else -> {
                null
            }
        }

    /**
     *  The resource of the video which is loaded by [LoadState.imageSource] or [LoadState.videoSource].
     */
    val videoSource: VideoSource?
        get() = when (product) {
            // Only the VESDK product exposes the stored video source; other products see null.
            IMGLYProduct.VESDK -> {
                storedVideoSource
            }
            else -> null
        }

    /**
     * Return the source size if available or [ImageSize.ZERO].
     */
    val sourceSize: ImageSize
        get() = imageSource?.size ?: videoSource?.size ?: ImageSize.ZERO

    private var storedImageSource: ImageSource? = null
    private var storedVideoSource: VideoSource? = null
    /**
     * Stops a second background load from being queued while one is still pending.
     */
    private var isSourceInfoLoading: Boolean = false

    var sourceType: SourceType = SourceType.UNKNOWN
        private set

    /**
     * Returns true if source was broken. False otherwise.
     */
    fun isSourceBroken(): Boolean {
        return sourceType == SourceType.BROKEN
    }

    /**
     * Returns true if the source type has been determined.
     */
    val isSourceInfoReady: Boolean
        get() = sourceType != SourceType.UNKNOWN

    /**
     * Starts loading the source info into the load state on a background thread, once the editor is ready.
     */
    protected fun loadSourceInfo(editorShowState: EditorShowState) {
        // Nothing is queued until the editor is ready, or while a load is already in flight.
        if (editorShowState.isReady() && !isSourceInfoLoading) {
            isSourceInfoLoading = true
            ThreadUtils.getWorker().addTask(object : ThreadUtils.ReplaceThreadRunnable("ImageSourcePathLoad") {
                override fun run() {
                    loadSourceInfo()
                    // Sent from the worker thread, after the load has finished.
                    dispatchEvent(EVENT_SOURCE_INFO_SET)
                }
            })
        }
    }

    /**
     * Intended to be called on a background thread for loading the source path from [LoadSettings.getSource]
     * into the load state.
     */
    fun loadSourceInfo() {
        val source = loadSettings.source
        if (source != null) {
            val imageSource = ImageSource.create(source)
            if (imageSource.isSupportedImage()) {
                storedImageSource = imageSource
                sourceType = SourceType.IMAGE
            }

            // Fall back to a video source if there is no image source for the current product.
            if (this.imageSource == null) {
                // Because [imageSource] is filtered by product, a supported image is still probed
                // as a video outside PESDK.
                val videoSource = VideoSource.create(source)
                if (videoSource.isSupportedVideoContainer()) {
                    storedVideoSource = videoSource
                    sourceType = SourceType.VIDEO
                }
                storedVideoSource = videoSource
            }
            isSourceInfoLoading = false

            if (sourceType == SourceType.UNKNOWN) {
                // No supported source was found.
                sourceType = SourceType.BROKEN
            }

            // Events go out only after the type is final, so listeners never see UNKNOWN here.
            dispatchEvent(LoadState.EVENT_IS_READY)
            notifyIfSourceIsBrokenOrUnsupported()
        } else {
            // A null source is marked BROKEN without dispatching any event.
            sourceType = SourceType.BROKEN
            isSourceInfoLoading = false
        }
    }

    private fun notifyIfSourceIsBrokenOrUnsupported() {
        if (isSourceBroken()) dispatchEvent(LoadState.EVENT_SOURCE_IS_BROKEN)
        if (isSourceTypeUnsupported()) dispatchEvent(LoadState.EVENT_SOURCE_IS_UNSUPPORTED)
    }

    /**
     * The type must match the product: PESDK needs IMAGE and VESDK needs VIDEO. A BROKEN source
     * therefore also counts as unsupported, so both events fire. For any other product this is
     * false.
     */
    private fun isSourceTypeUnsupported(): Boolean {
        return product == IMGLYProduct.PESDK && sourceType != LoadState.SourceType.IMAGE ||
            product == IMGLYProduct.VESDK && sourceType != LoadState.SourceType.VIDEO
    }

    companion object {

        /**
         * Dispatched when the source info has been loaded into the [LoadState].
         */
        const val EVENT_SOURCE_INFO_SET = "LoadState.SOURCE_INFO"
        const val EVENT_IS_READY = "LoadState.IS_READY"
        const val EVENT_SOURCE_IS_BROKEN = "LoadState.SOURCE_IS_BROKEN"
        const val EVENT_SOURCE_IS_UNSUPPORTED = "LoadState.SOURCE_IS_UNSUPPORTED"
    }
}
