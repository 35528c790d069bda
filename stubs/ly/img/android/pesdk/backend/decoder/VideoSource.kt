// Stands in for the editor SDK's video source (ly.img.android, outside code). Probing a video needs the device's
// codecs, so this plain stand-in answers "not a supported video".
package ly.img.android.pesdk.backend.decoder

import android.net.Uri
import ly.img.android.pesdk.backend.model.ImageSize

class VideoSource private constructor() {

    val size: ImageSize
        get() = ImageSize.ZERO

    val durationInMicroseconds: Long
        get() = -1

    /** Not probed: 30 fps, no rotation, an unknown (0) bit rate. */
    val frameRate: Int
        get() = 30

    val rotation: Int
        get() = 0

    val bitRate: Int
        get() = 0

    fun isSupportedVideoContainer(): Boolean = false

    companion object {
        @JvmStatic
        fun create(uri: Uri) = VideoSource()
    }
}
