// Stands in for the editor SDK's progress state (ly.img.android, outside code): how far the export has come. Nothing
// in this app shows or listens to the progress, so the stand-in keeps none.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class ProgressState : ImglyState() {

    fun notifyExportStart() {}

    fun setExportProgress(start: Int, end: Int, current: Int) {}

    fun setExportProgress(start: Long, end: Long, current: Long) {}
}
