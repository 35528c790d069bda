// Stands in for the editor SDK's EXIF reader and writer (ly.img.android, outside code): finds the EXIF block (APP1)
// of a JPEG and sets short values in its first image directory.
package ly.img.android.pesdk.backend.exif

import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream

object Exify {

    enum class TAG(val id: Int) {
        ORIENTATION(0x0112)
    }

    private const val SOI = 0xD8
    private const val SOS = 0xDA
    private const val EOI = 0xD9
    private const val APP1 = 0xE1
    private const val TIFF_START = 10
    private const val TYPE_SHORT = 3

    /** A JPEG segment: its marker type and its bytes from the 0xFF on; type SOS holds only the marker. */
    class Segment(val type: Int, val bytes: ByteArray) {
        val isExif: Boolean
            get() = type == APP1 && bytes.size >= TIFF_START &&
                String(bytes, 4, 6, Charsets.ISO_8859_1) == "Exif\u0000\u0000"
    }

    /** Reads the SOI marker; false when the stream is no JPEG. */
    @JvmStatic
    fun readStart(input: DataInputStream): Boolean = try {
        input.readUnsignedByte() == 0xFF && input.readUnsignedByte() == SOI
    } catch (e: EOFException) {
        false
    }

    /** The next header segment, SOS (after which the image data follows), or null at the end or on a broken stream. */
    @JvmStatic
    fun readSegment(input: DataInputStream): Segment? = try {
        if (input.readUnsignedByte() != 0xFF) {
            null
        } else {
            var type = input.readUnsignedByte()
            while (type == 0xFF) type = input.readUnsignedByte()
            when (type) {
                EOI -> null
                SOS -> Segment(type, byteArrayOf(0xFF.toByte(), SOS.toByte()))
                else -> {
                    val length = input.readUnsignedShort()
                    val bytes = ByteArray(length + 2)
                    bytes[0] = 0xFF.toByte()
                    bytes[1] = type.toByte()
                    bytes[2] = (length shr 8).toByte()
                    bytes[3] = length.toByte()
                    input.readFully(bytes, 4, length - 2)
                    Segment(type, bytes)
                }
            }
        }
    } catch (e: EOFException) {
        null
    }

    /** The EXIF segment of the JPEG, or null when it has none. */
    @JvmStatic
    fun readExifSegment(jpeg: InputStream): Segment? {
        val input = DataInputStream(jpeg)
        if (!readStart(input)) return null
        while (true) {
            val segment = readSegment(input) ?: return null
            if (segment.type == SOS) return null
            if (segment.isExif) return segment
        }
    }

    /** Sets the value of a short tag that the first image directory of the EXIF segment holds, in place. */
    @JvmStatic
    fun setShortTag(exif: Segment, tag: TAG, value: Short) {
        val bytes = exif.bytes
        val littleEndian = bytes[TIFF_START] == 'I'.code.toByte()
        fun read(offset: Int, size: Int): Int {
            var result = 0
            for (i in 0 until size) {
                val byte = bytes[TIFF_START + offset + if (littleEndian) size - 1 - i else i].toInt() and 0xFF
                result = (result shl 8) or byte
            }
            return result
        }

        val directory = read(4, 4)
        if (directory + 2 > bytes.size - TIFF_START) return
        val count = read(directory, 2)
        for (i in 0 until count) {
            val entry = directory + 2 + i * 12
            if (entry + 12 > bytes.size - TIFF_START) return
            if (read(entry, 2) == tag.id && read(entry + 2, 2) == TYPE_SHORT) {
                val first = if (littleEndian) value.toInt() else value.toInt() shr 8
                val second = if (littleEndian) value.toInt() shr 8 else value.toInt()
                bytes[TIFF_START + entry + 8] = first.toByte()
                bytes[TIFF_START + entry + 9] = second.toByte()
            }
        }
    }
}
