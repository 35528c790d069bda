/*
 * Adds photo export options to SaveSettings: an EXIF mode that defaults to copying all EXIF data
 * and a JPEG quality of 80, both held in saveScope with no revert. The constructor takes a null
 * Parcel for a fresh instance, and CREATOR passes a real one when restoring.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.exif.modes.ExifMode
import ly.img.android.pesdk.backend.exif.modes.ExifModeCopyAll
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

@Suppress("ktlint")
class PhotoEditorSaveSettings @JvmOverloads constructor(
        parcel: Parcel? = null
) : SaveSettings(parcel) {

    val exifMode: ExifMode by saveScope(ExifModeCopyAll(), RevertStrategy.NONE)
    val jpegQuality: Int by saveScope(80, RevertStrategy.NONE, "AbstractSaveSettings.JPEG_QUALITY")

    fun setExportFormat(imageExportFormat: ImageExportFormat) {
        // Stores the enum's exportFormat value in the inherited field, not the enum itself.
        exportFormat = imageExportFormat.exportFormat
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoEditorSaveSettings> =
                object : Parcelable.Creator<PhotoEditorSaveSettings> {
                    override fun createFromParcel(source: Parcel): PhotoEditorSaveSettings = PhotoEditorSaveSettings(source)
                    override fun newArray(size: Int): Array<PhotoEditorSaveSettings?> = arrayOfNulls(size)
                }
    }
}
