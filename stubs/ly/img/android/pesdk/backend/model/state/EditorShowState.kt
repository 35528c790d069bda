// Stands in for the editor SDK's state of the shown editor (ly.img.android, outside code); only what the settings read.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class EditorShowState : ImglyState() {
    private var ready = false

    fun isReady(): Boolean = ready

    /** Pixels at the bottom of the stage that a tool panel covers; -1 for none. */
    private var stageBottomCut = -1

    fun setStageBottomCut(bottomCut: Int) {
        stageBottomCut = bottomCut
    }

    /** The editor is shown: listeners waiting for it (LoadState loads its source info) are told. */
    fun notifyReady() {
        ready = true
        dispatchEvent("EditorShowState.IS_READY")
    }

    companion object {
        const val DEFAULT_CANVAS_MODE = 0
    }
}
