// Stands in for the editor SDK's overlay layer (ly.img.android, outside code). It draws with OpenGL, a renderer: plain stand-in.
package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class OverlayGlLayer(stateHandler: StateHandler, settings: OverlaySettings) : LayerI {
    override fun onAttachedToUI(stateHandler: StateHandler) {}
    override fun onDetachedFromUI(stateHandler: StateHandler) {}
}
