// Stands in for the editor SDK's progress state (ly.img.android, outside code): how far the export has come. Nothing
// in this app shows the progress, so the stand-in keeps none; it sends an event when an export starts, and when the
// render service takes one over.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class ProgressState : ImglyState() {

    fun notifyExportStart() {
        dispatchEvent("ProgressState.EXPORT_START")
    }

    fun notifyExportStartInBackground() {
        dispatchEvent("ProgressState.EXPORT_START_IN_BACKGROUND")
    }

    fun setExportProgress(start: Int, end: Int, current: Int) {}

    fun setExportProgress(start: Long, end: Long, current: Long) {}
}
