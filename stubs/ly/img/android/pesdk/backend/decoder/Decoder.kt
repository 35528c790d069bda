// Stands in for the editor SDK's decoder helpers (ly.img.android, outside code): opens a source Uri for reading.
package ly.img.android.pesdk.backend.decoder

import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import ly.img.android.IMGLY

object Decoder {
    /** Null without a Uri or when it can't be opened. */
    @JvmStatic
    fun getInputStream(uri: Uri?): InputStream? = try {
        when {
            uri == null -> null
            uri.scheme == "file" -> FileInputStream(uri.path)
            else -> IMGLY.appContext.contentResolver.openInputStream(uri)
        }
    } catch (e: IOException) {
        null
    }
}
