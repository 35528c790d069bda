// Stands in for the editor SDK's progress state (ly.img.android, outside code): how far the export has come.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class ProgressState : ImglyState() {

    /** 0 at the start of the export, 1 at its end. */
    var exportProgress: Float = 0f
        private set

    fun notifyExportStart() {
        exportProgress = 0f
        dispatchEvent("ProgressState.EXPORT_START")
    }

    fun setExportProgress(start: Int, end: Int, current: Int) {
        setExportProgress(start.toLong(), end.toLong(), current.toLong())
    }

    fun setExportProgress(start: Long, end: Long, current: Long) {
        exportProgress = ((current - start).toFloat() / (end - start).coerceAtLeast(1)).coerceIn(0f, 1f)
        dispatchEvent("ProgressState.EXPORT_PROGRESS")
    }
}
