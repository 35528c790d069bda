// Stands in for the editor SDK's "copy all EXIF of the source" mode (ly.img.android, outside code).
package ly.img.android.pesdk.backend.exif.modes

import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import ly.img.android.pesdk.backend.exif.Exify

/** The source JPEG's EXIF block, with the set tag values, replaces any EXIF of the written JPEG. */
class ExifModeCopyAll : ExifMode() {

    override fun writeExif(source: InputStream?, jpeg: InputStream, output: OutputStream, isCompleteJpeg: Boolean) {
        val exif = source?.let { Exify.readExifSegment(it) }?.also { segment ->
            tagValues.forEach { (tag, value) -> Exify.setShortTag(segment, tag, value) }
        }

        val input = DataInputStream(jpeg)
        if (!Exify.readStart(input)) return
        output.write(byteArrayOf(0xFF.toByte(), 0xD8.toByte()))
        exif?.let { output.write(it.bytes) }
        while (true) {
            val segment = Exify.readSegment(input) ?: break
            if (segment.isExif) continue
            output.write(segment.bytes)
            if (segment.type == 0xDA) {
                input.copyTo(output)
                break
            }
        }
        output.flush()
    }
}
