// Stands in for the editor SDK's native JPEG library (ly.img.android, outside code), whose functions RoxSaverJPEG declares
// external. Robolectric, the host here, runs this shadow in their place (robolectric.properties registers it): it
// gathers the chunks into the image and encodes the image whole with Bitmap.compress at the end.
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import kotlin.math.min
import ly.img.android.opengl.textures.GlFrameBufferTexture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = RoxSaverJPEG::class, isInAndroidSdk = false)
class ShadowRoxSaverJPEG {

    private var width = 0
    private var height = 0
    private var chunkWidth = 0
    private var chunkHeight = 0
    private var quality = 0
    private var chunk = 0
    private var image = IntArray(0)

    /** Starts an image of the export size and writes its start: the start-of-image marker. */
    @Implementation
    fun writeHeader(
            stream: OutputStream,
            buffer: ByteArray,
            exportWidth: Int,
            exportHeight: Int,
            chunkWidth: Int,
            chunkHeight: Int,
            exportQuality: Int
    ) {
        width = exportWidth
        height = exportHeight
        this.chunkWidth = chunkWidth
        this.chunkHeight = chunkHeight
        quality = exportQuality
        chunk = 0
        image = IntArray(exportWidth * exportHeight)
        stream.write(byteArrayOf(0xFF.toByte(), 0xD8.toByte()))
    }

    /**
     * Reads the chunk that GL holds, its rows stored as columns, and puts it back at its place: chunks come row by row,
     * the last ones cut at the image's edge.
     */
    @Implementation
    fun readChunkInSwappedOrder(outputStream: OutputStream, buffer: ByteArray) {
        val turned = GlFrameBufferTexture.readTarget.get()!!.copyToRaw()
        val chunksPerLine = (width + chunkWidth - 1) / chunkWidth
        val left = chunk % chunksPerLine * chunkWidth
        val top = chunk / chunksPerLine * chunkHeight
        for (y in 0 until min(chunkHeight, height - top)) {
            for (x in 0 until min(chunkWidth, width - left)) {
                image[(top + y) * width + left + x] = turned.data[x * turned.width + y]
            }
        }
        chunk++
    }

    /** Writes the rest of the JPEG: the whole image encoded, after its start-of-image marker. */
    @Implementation
    fun writeEOF(outputStream: OutputStream, buffer: ByteArray) {
        val jpeg = ByteArrayOutputStream()
        Bitmap.createBitmap(image, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, jpeg)
        outputStream.write(jpeg.toByteArray(), 2, jpeg.size() - 2)
    }
}
