// Stands in for the editor SDK's OpenGL source texture that loads image tiles or decodes video frames (ly.img.android,
// outside code). OpenGL and the video decoder are a renderer and a device: this plain stand-in loads image tiles
// from the decoded image and has no video frames.
package ly.img.android.opengl.textures

import android.graphics.Bitmap
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect

class GlSourceTileTexture : GlTexture() {

    private var imageSource: ImageSource? = null
    private var videoSource: VideoSource? = null
    private var image: Bitmap? = null

    var presentationTimeInNanoseconds: Long = 0
        private set

    fun setOnUpdate(listener: () -> Unit) {}

    fun setTimeRange(startTimeInNanoseconds: Long, endTimeInNanoseconds: Long) {}

    fun setVideoAndAudioFrame(presentationTimeInNanoseconds: Long, startPlayback: Boolean) {
        this.presentationTimeInNanoseconds = presentationTimeInNanoseconds
    }

    fun setSource(source: ImageSource, isExport: Boolean) {
        imageSource = source
        videoSource = null
        image = null
    }

    fun setSource(source: VideoSource, isExport: Boolean) {
        videoSource = source
        imageSource = null
        image = null
    }

    fun hasSource(): Boolean = imageSource != null || videoSource != null

    /**
     * Draws the region (source pixels) of the image into the target, scaled to the target's size. False while the
     * image can't be decoded. A video source has no frames here: the target stays as it is.
     */
    fun loadBufferedTexture(region: MultiRect, target: GlFrameBufferTexture, wait: Boolean): Boolean {
        val source = imageSource ?: return videoSource != null
        val decoded = image ?: source.size.let { source.getBitmap(it.width, it.height, true) }?.also { image = it } ?: return false
        target.draw(decoded, region, null)
        return true
    }

    fun isKeyFrame(): Boolean = false

    /** False: there is no next video frame. */
    fun waitForNextFrame(): Boolean = false

    fun startFrameByFrameMode(presentationTimeInNanoseconds: Long) {
        this.presentationTimeInNanoseconds = presentationTimeInNanoseconds
    }

    fun stopVideoAndAudioDecoding() {}

    fun seekTo(presentationTimeInNanoseconds: Long) {
        this.presentationTimeInNanoseconds = presentationTimeInNanoseconds
    }

    fun seekStart() {}

    fun seekStop() {}

    fun startVideo() {}

    fun stopVideo() {}
}
