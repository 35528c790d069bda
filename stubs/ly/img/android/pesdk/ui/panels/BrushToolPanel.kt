// Stands in for the editor SDK's brush tool panel (ly.img.android, outside code).
// Its UI and tool are not in this fragment: only the members that its event accessor calls, on a panel that
// nothing here instantiates.
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu

abstract class BrushToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
    open fun saveHistoryOnTouchEnd(menuState: UiStateMenu) {}

    open fun onLayerOrderChange() {}

    open fun onHistoryButtonStateChanged(historyState: HistoryState) {}

    open fun updateColorItem() {}
}
