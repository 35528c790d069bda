// Stands in for the editor SDK's native video encoder (ly.img.android, outside code). Encoding needs the device's
// codecs and muxer: plain stand-in, it opens the output and encodes nothing into it.
package ly.img.android.pesdk.backend.encoder.video

import android.net.Uri
import java.io.IOException
import java.io.OutputStream
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.encoder.Encoder

class NativeVideoEncoder(
    source: Uri?,
    output: Uri,
    rotation: Int,
    width: Int,
    height: Int,
    fps: Int,
    bitRate: Int,
    mimeType: String?,
    startTimeInNanoseconds: Long,
    endTimeInNanoseconds: Long,
    iFrameIntervalInSeconds: Int,
    val fastTrimMode: Boolean
) {
    /** Throws IllegalStateException when the output can't be created. */
    private val outputStream: OutputStream = try {
        Encoder.createOutputStream(output)
    } catch (e: IOException) {
        throw IllegalStateException("Can't create $output", e)
    }

    fun enable() {}

    fun disable() {}

    /** The time of the next copied frame, or -1 when done: there are no source samples to copy here. */
    fun copyRemainingFramesFromSource(): Long = -1

    fun addFrame(texture: GlTexture) {}

    fun finalizeVideo() {
        outputStream.close()
    }
}
