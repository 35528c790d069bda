/*
 * Holds video playback position, duration and play flags, and turns changes to presentation time,
 * seek requests and next-frame requests into named events that listeners receive through
 * dispatchEvent.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class VideoState : ImglyState() {
    var presentationTimeInNanoseconds: Long = 0
        set(value) {
            // Firing only on change means assigning the same time twice, such as 0 then 0, sends
            // PRESENTATION_TIME once.
            if (field != value) {
                field = value
                dispatchEvent("VideoState.PRESENTATION_TIME")
            }
        }

    var durationInMicroseconds: Long = -1
        get() {
            // Resolved lazily from the loaded video source; stays -1 while no source is available.
            if (field == -1L) {
                loadState.videoSource?.let { field = it.durationInMicroseconds }
            }
            return field
        }
        private set

    var isPlaying: Boolean = true
        private set

    @Volatile
    var hasNextFrame = true

    var seekTimeInNanoseconds: Long = -1L
        set(value) {
            // Every assignment dispatches REQUEST_SEEK, even an unchanged value, so seeking to the
            // same spot again still issues a request.
            field = value
            dispatchEvent("VideoState.REQUEST_SEEK")
        }

    fun wantNextFrame() {
        dispatchEvent("VideoState.REQUEST_NEXT_FRAME")
    }

    protected fun onStartExport() {
        // Goes through the setter, so an event fires only if the time was not already 0.
        presentationTimeInNanoseconds = 0
    }

    fun setKeyFrame(isKeyFrame: Boolean) {

    }

    private val loadState: LoadState by stateHandlerResolve<LoadState>()
}
