// Stands in for the editor SDK's storage helpers (ly.img.android, outside code): a new entry in the device gallery.
package ly.img.android.pesdk.utils

import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import ly.img.android.pesdk.backend.model.constant.ExportFormat

object StorageUtils {
    /** Inserts an image row named fileName in folder into the MediaStore and calls back with its Uri (null when refused). */
    fun generateGalleryUri(activity: Activity, format: ExportFormat, folder: String, fileName: String, callback: (Uri?) -> Unit) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, format.mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
        callback(activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
    }
}
