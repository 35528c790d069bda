/*
 * Holds where and how an edited result is saved: the output folder, file name, URI, mode, export
 * format and output type, mostly as setting values built with value(). setOutputToGallery switches
 * the output type to gallery and clears any earlier URI. The shared convertFileName expands the
 * date placeholders that the default gallery names contain.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Environment
import android.os.Parcel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

abstract class SaveSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * RevertStrategy.NONE is passed here and on the next line, unlike outputUri, which takes its
     * default.
     */
    var outputFolder by value<String?>(revertStrategy = RevertStrategy.NONE, preset = null)
    var outputName by value<String?>(revertStrategy = RevertStrategy.NONE, preset = null)

    var outputUri by value<Uri?>(preset = null, keys = arrayOf("AbstractSaveSettings.OUTPUT_URI"))
        private set

    /**
     * A plain field, not built with value() like its neighbours.
     */
    var outputMode = OutputMode.EXPORT_ALWAYS
    var exportFormat by value(preset = ExportFormat.AUTO)
        protected set

    /**
     * Read-only to outside code through outputType; in this file only setOutputToGallery changes
     * it.
     */
    private var outputTypeValue by value(preset = OutputType.TEMP)

    val outputType: OutputType
        get() = outputTypeValue

    fun setOutputToGallery(folder: String = Environment.DIRECTORY_DCIM,
                           name: String? = null) {
        // The default name holds a date placeholder that convertFileName expands later.
        val outputName = name ?: if (product == IMGLYProduct.VESDK)
            "vid_<yyyy_MM_dd_HH_mm_ss>"
        else
            "img_<yyyy_MM_dd_HH_mm_ss>"

        this.outputFolder = folder
        this.outputName = outputName
        this.outputTypeValue = OutputType.GALLERY_URI
        // Clears any URI set earlier, so the gallery folder and name are used.
        outputUri = null
    }

    override fun hasNonDefaults(): Boolean = false

    companion object {

        val locale: Locale = Locale.US

        // Replaces each <pattern> in the name with the current date formatted by that pattern.
        val convertFileName: (String) -> String = { fileName ->
            fileName.replace("<(\\S+?)>".toRegex()) { matchResult ->
                val formatString = matchResult.groupValues[1]
                // Each placeholder gets its own formatter and its own Date(). A pattern
                // SimpleDateFormat rejects throws IllegalArgumentException. Example: "img_<yyyy>"
                // becomes "img_" followed by the four-digit current year.
                val format = SimpleDateFormat(formatString, locale)

                format.format(Date())
            }
        }
    }
}
