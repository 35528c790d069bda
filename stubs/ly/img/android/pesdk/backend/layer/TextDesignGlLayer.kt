// Stands in for the editor SDK's text design layer (ly.img.android, outside code). It draws with OpenGL, a renderer: plain stand-in.
package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class TextDesignGlLayer(stateHandler: StateHandler, settings: TextDesignLayerSettings) : LayerI {
    override fun onAttachedToUI(stateHandler: StateHandler) {}
    override fun onDetachedFromUI(stateHandler: StateHandler) {}
}
