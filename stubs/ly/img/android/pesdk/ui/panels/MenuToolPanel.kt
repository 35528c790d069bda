// Stands in for the editor SDK's main menu panel (ly.img.android, outside code): the bottom of the tool stack. Its tool
// list and undo/redo bar are not in this fragment (no tool is licensed here), so it shows an empty panel.
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.all.R
import ly.img.android.pesdk.ui.model.state.UiStateMenu

open class MenuToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_menu

    override fun createShowAnimator(toolView: View): Animator =
        ObjectAnimator.ofFloat(toolView, View.ALPHA, 0f, 1f).setDuration(ANIMATION_DURATION.toLong())

    override fun createExitAnimator(toolView: View): Animator =
        ObjectAnimator.ofFloat(toolView, View.ALPHA, 1f, 0f).setDuration(ANIMATION_DURATION.toLong())

    override fun onDetached() {}

    /** The undo/redo bar shows only while the main menu is on top. */
    open fun changeQuickOptionVisibility(menuState: UiStateMenu) {}

    /** Enables undo and redo from the history. */
    open fun onHistoryChanged(historyState: HistoryState) {}
}
