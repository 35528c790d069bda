// Stands in for the editor SDK's text layer (ly.img.android, outside code). It draws with OpenGL, a renderer: plain stand-in.
package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class TextGlLayer(stateHandler: StateHandler, settings: TextLayerSettings) : LayerI {
    override fun onAttachedToUI(stateHandler: StateHandler) {}
    override fun onDetachedFromUI(stateHandler: StateHandler) {}
}
