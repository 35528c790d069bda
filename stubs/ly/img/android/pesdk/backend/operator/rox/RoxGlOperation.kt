// Stands in for the editor SDK's GL render operation base (ly.img.android, outside code).
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.operator.rox.models.Requested

abstract class RoxGlOperation : RoxOperation() {
    abstract fun doOperation(requested: Requested): GlTexture
}
