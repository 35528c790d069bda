// Stands in for the editor SDK's progress state (ly.img.android, outside code): the start of an export.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class ProgressState : ImglyState() {

    fun notifyExportStart() {
        dispatchEvent("ProgressState.EXPORT_START")
    }
}
