// Stands in for the editor SDK's cancel button (ly.img.android, outside code): in the main menu it closes the
// editor, in a tool it cancels the tool. It hides where the current tool can't be canceled.
package ly.img.android.pesdk.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.MenuToolPanel

open class CancelButton(context: Context, attrs: AttributeSet?) :
    Button(context, attrs), View.OnClickListener {

    private val stateHandler: StateHandler
        get() = (context as ImgLyActivity).stateHandler

    init {
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stateHandler.registerSettingsEventListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateHandler.unregisterSettingsEventListener(this)
    }

    override fun onClick(v: View) {
        val menuState = stateHandler[UiStateMenu::class]
        if (menuState.currentTool is MenuToolPanel) menuState.notifyCloseClicked() else menuState.notifyCancelClicked()
    }

    fun onToolChanged() {
        visibility = if (stateHandler[UiStateMenu::class].currentTool.isCancelable) View.VISIBLE else View.INVISIBLE
    }
}
