// Stands in for the editor SDK's menu state (ly.img.android, outside code): the stack of open tool panels on top of
// the main menu, whose views go into the screen's tool panel container, and the menu's click events.
package ly.img.android.pesdk.ui.model.state

import android.app.Activity
import android.view.ViewGroup
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.all.R
import ly.img.android.pesdk.ui.panels.AbstractToolPanel
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import java.lang.reflect.InvocationTargetException

class UiStateMenu : ImglyState() {

    private val toolStack = ArrayList<AbstractToolPanel>()

    /** The panel on top: an open tool, else the main menu. */
    val currentTool: AbstractToolPanel
        @Synchronized get() = toolStack.last()

    override fun onCreate() {
        super.onCreate()
        toolStack.add(MenuToolPanel(settingsHandler).also { attach(it) })
    }

    /** Opens the tool registered under the id on top of the main menu; the tools open above it close, keeping their changes. */
    @Synchronized
    fun openMainTool(toolId: String) {
        val panelClass = UiState.getPanelData(toolId)?.panelClass ?: return
        while (toolStack.size > 1) toolStack.removeAt(toolStack.lastIndex).detach(false)
        val panel = try {
            panelClass.getConstructor(StateHandler::class.java).newInstance(settingsHandler) as AbstractToolPanel
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
        toolStack.add(panel)
        attach(panel)
        dispatchEvent("UiStateMenu.ENTER_TOOL")
        dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED")
    }

    /** Closes the open tool, reverting its changes or keeping them; the main menu stays. */
    @Synchronized
    fun goBackwards(revert: Boolean) {
        if (toolStack.size <= 1) return
        toolStack.removeAt(toolStack.lastIndex).detach(revert)
        dispatchEvent(if (revert) "UiStateMenu.LEAVE_AND_REVERT_TOOL" else "UiStateMenu.LEAVE_TOOL")
        dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED")
        if (toolStack.size == 1) dispatchEvent("UiStateMenu.ENTER_MAIN_MENU")
    }

    fun notifyAcceptClicked() = dispatchEvent("UiStateMenu.ACCEPT_CLICKED")

    fun notifyCancelClicked() = dispatchEvent("UiStateMenu.CANCEL_CLICKED")

    fun notifyCloseClicked() = dispatchEvent("UiStateMenu.CLOSE_CLICKED")

    fun notifySaveClicked() = dispatchEvent("UiStateMenu.SAVE_CLICKED")

    /** Into the screen's tool panel container, when the editor's screen shows one. */
    private fun attach(panel: AbstractToolPanel) {
        val container = (settingsHandler.context as? Activity)?.findViewById<ViewGroup>(R.id.toolPanelContainer)
        if (container != null) panel.attach(container)
    }
}
