// Stands in for the editor SDK's layer interface (ly.img.android, outside code); only what the layer settings call.
package ly.img.android.pesdk.backend.layer.base

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

interface LayerI {
    fun onAttachedToUI(stateHandler: StateHandler)
    fun onDetachedFromUI(stateHandler: StateHandler)
}
