// Stands in for the editor SDK's frame tool panel (ly.img.android, outside code).
// Its UI and tool are not in this fragment: only the members that its event accessor calls, on a panel that
// nothing here instantiates.
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu

abstract class FrameOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
    open fun changeQuickOptionVisibility(menuState: UiStateMenu) {}

    open fun onHistoryChanged(historyState: HistoryState) {}

    open fun onLayerOrderChange() {}

    open fun updateSeekBarView() {}
}
