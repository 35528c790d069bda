// Stands in for the editor SDK's base of layers that draw over what is below them (ly.img.android, outside code).
package ly.img.android.pesdk.backend.layer.base

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.operator.rox.models.Requested

abstract class GlBackdropLayer : LayerI {

    /** Draws the layer; the backdrop holds what is below it, when the layer needs it. */
    abstract fun glDrawLayer(requested: Requested, backdrop: GlFrameBufferTexture?): Boolean

    open fun needBackdrop(): Boolean = true
}
