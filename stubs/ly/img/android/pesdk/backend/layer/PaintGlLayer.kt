// TEMPORARY placeholder for the given src/main/java/.../backend/layer/PaintGlLayer.kt, which is not in the build yet
// (issue 9 brings backend/layer/** in and deletes this file). Lets the layer settings compile; draws nothing.
package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class PaintGlLayer(stateHandler: StateHandler, settings: BrushSettings) : LayerI {
    override fun onAttachedToUI(stateHandler: StateHandler) {}
    override fun onDetachedFromUI(stateHandler: StateHandler) {}
}
