// Stands in for the editor SDK's save state (ly.img.android, outside code). The render chain is not in this stand-in:
// it writes the source image as a PNG to the set output (or a file in the cache) and reports it.
package ly.img.android.pesdk.backend.model.state

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import java.io.File
import java.io.FileInputStream

open class EditorSaveState : ImglyState() {

    /** True when the settings hold an edit to render. */
    fun hasOperations(allowTrim: Boolean): Boolean = settingsHandler.hasChanges()

    /** Writes the result on the calling thread, then calls back with the source and the result Uri. */
    fun saveResult(context: Context, callback: (StateHandler, Uri?, Uri?) -> Unit) {
        val source = getStateModel(LoadSettings::class.java).source
        val bitmap = source?.let { uri ->
            val input = if (uri.scheme == "file") FileInputStream(uri.path) else context.contentResolver.openInputStream(uri)
            input?.use { BitmapFactory.decodeStream(it) }
        } ?: throw IllegalStateException("The source $source can't be read as an image")
        val output = getStateModel(SaveSettings::class.java).outputUri
            ?: Uri.fromFile(File.createTempFile("imgly_", ".png", context.cacheDir))
        context.contentResolver.openOutputStream(output)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        callback(settingsHandler, source, output)
    }
}
