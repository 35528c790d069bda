// Stands in for the editor SDK's encoder helpers (ly.img.android, outside code): opens an output Uri for writing.
package ly.img.android.pesdk.backend.encoder

import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import ly.img.android.IMGLY

object Encoder {
    @JvmStatic
    fun createOutputStream(uri: Uri): OutputStream = if (uri.scheme == "file") {
        val file = File(checkNotNull(uri.path))
        file.parentFile?.mkdirs()
        FileOutputStream(file)
    } else {
        IMGLY.appContext.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException("Can't write $uri")
    }
}
