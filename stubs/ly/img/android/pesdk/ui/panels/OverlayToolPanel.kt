// Stands in for the editor SDK's overlay tool panel (ly.img.android, outside code). Its UI is not in this fragment:
// a plain stand-in that the overlay module registers by class, a tool of the overlay feature, so that it opens only
// with that feature licensed (never here).
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.overlay.`R$layout`

class OverlayToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    override fun feature(): Feature = Feature.OVERLAY

    override fun getLayoutResource(): Int = `R$layout`.imgly_panel_tool_overlay

    override fun createShowAnimator(toolView: View): Animator = ObjectAnimator.ofFloat(toolView, View.ALPHA, 0f, 1f)

    override fun createExitAnimator(toolView: View): Animator = ObjectAnimator.ofFloat(toolView, View.ALPHA, 1f, 0f)

    override fun onDetached() {}
}
