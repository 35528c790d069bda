// Stands in for the editor SDK's save state (ly.img.android, outside code): it renders the edited source through the
// render chain into the output and reports the result.
package ly.img.android.pesdk.backend.model.state

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import java.io.File
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.layer.base.GlLayer
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation
import ly.img.android.pesdk.backend.operator.rox.RoxClarityOperation
import ly.img.android.pesdk.backend.operator.rox.RoxCropMaskOperation
import ly.img.android.pesdk.backend.operator.rox.RoxFilterOperation
import ly.img.android.pesdk.backend.operator.rox.RoxLayerCombineOperation
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation

open class EditorSaveState : ImglyState() {

    /** True while an export runs. */
    @Volatile
    var isInExportMode: Boolean = false
        private set

    /** Where the running or last export writes. */
    var outputUri: Uri? = null
        private set

    private val saveSettings: SaveSettings by stateHandlerResolve()
    private val loadSettings: LoadSettings by stateHandlerResolve()
    private val loadState: LoadState by stateHandlerResolve()

    /** True when an export would change the source: an adjustment, filter, crop or layer, or a trim not allowed. */
    fun hasOperations(allowTrim: Boolean): Boolean =
        getStateModel(ColorAdjustmentSettings::class.java).hasNonDefaults() ||
            getStateModel(FilterSettings::class.java).hasNonDefaults() ||
            getStateModel(TransformSettings::class.java).hasNonDefaults() ||
            getStateModel(LayerListSettings::class.java).hasNonDefaults() ||
            (!allowTrim && getStateModel(TrimSettings::class.java).hasNonDefaults())

    /** The set format; for AUTO, MP4 for video and otherwise PNG for a PNG source, else JPEG. */
    fun determineExportFormat(): ExportFormat = when {
        product == IMGLYProduct.VESDK -> ExportFormat.VIDEO_MP4
        saveSettings.exportFormat != ExportFormat.AUTO -> saveSettings.exportFormat
        loadState.imageSource?.imageFormat == ImageFileFormat.PNG -> ExportFormat.IMAGE_PNG
        else -> ExportFormat.IMAGE_JPEG
    }

    /**
     * Renders the source with its edits (load, adjust, clarity, filter, layers, crop mask) into the output and then
     * calls back with the source and output Uri. Runs on the calling thread.
     */
    fun saveResult(context: Context, callback: (StateHandler, Uri?, Uri?) -> Unit) {
        isInExportMode = true
        try {
            if (!loadState.isSourceInfoReady) loadState.loadSourceInfo()
            outputUri = createOutputUri(context)

            val size = loadState.sourceSize
            val layerList = getStateModel(LayerListSettings::class.java)
            layerList.acquireLayerReadLock()
            try {
                layerList.layerSettingsList.forEach { (it.layer as? GlLayer)?.setImageRect(Rect(0, 0, size.width, size.height)) }
            } finally {
                layerList.releaseLayerReadLock()
            }

            val saveOperation = RoxSaveOperation()
            val chain = listOf(
                RoxLoadOperation(), RoxAdjustOperation(), RoxClarityOperation(), RoxFilterOperation(),
                RoxLayerCombineOperation(), RoxCropMaskOperation(), saveOperation
            )
            chain.zipWithNext { source, operation -> operation.sourceOperation = source }
            chain.forEach { it.bind(settingsHandler) }
            try {
                saveOperation.export()
            } finally {
                chain.forEach { it.onRelease() }
            }
        } finally {
            isInExportMode = false
        }
        callback(settingsHandler, loadSettings.source, outputUri)
    }

    /** The set output Uri, else a dated file in the gallery folder, else a file in the cache. */
    private fun createOutputUri(context: Context): Uri {
        saveSettings.outputUri?.let { return it }
        val extension = when (determineExportFormat()) {
            ExportFormat.IMAGE_PNG -> ".png"
            ExportFormat.VIDEO_MP4 -> ".mp4"
            else -> ".jpg"
        }
        val name = saveSettings.outputName
        val folder = saveSettings.outputFolder
        return if (saveSettings.outputType == OutputType.GALLERY_URI && name != null && folder != null) {
            val directory = Environment.getExternalStoragePublicDirectory(folder).apply { mkdirs() }
            Uri.fromFile(File(directory, SaveSettings.convertFileName(name) + extension))
        } else {
            Uri.fromFile(File.createTempFile("imgly_", extension, context.cacheDir))
        }
    }
}
