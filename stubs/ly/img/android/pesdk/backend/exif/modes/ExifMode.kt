// Stands in for the editor SDK's EXIF handling mode (ly.img.android, outside code).
package ly.img.android.pesdk.backend.exif.modes

import java.io.InputStream
import java.io.OutputStream
import ly.img.android.pesdk.backend.exif.Exify

/** Which EXIF of the source goes into the exported JPEG, with some tag values set. */
abstract class ExifMode {

    protected val tagValues = LinkedHashMap<Exify.TAG, Short>()

    fun setExifTagValue(tag: Exify.TAG, value: Short) {
        tagValues[tag] = value
    }

    /**
     * Writes the JPEG (complete, or only its header when not [isCompleteJpeg]) to the output with the mode's EXIF. The
     * output stays open.
     */
    abstract fun writeExif(source: InputStream?, jpeg: InputStream, output: OutputStream, isCompleteJpeg: Boolean)
}
