// Stands in for the editor SDK's OpenGL shader program (ly.img.android, outside code). OpenGL is a renderer: this
// plain stand-in has no shader effect; a blit copies its image into the buffer being recorded.
package ly.img.android.opengl.canvas

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture

abstract class GlProgram {

    internal var image: GlTexture? = null

    fun use() {}

    fun setUseDynamicInput(dynamic: Boolean) {}

    open fun setUniformImage(texture: GlTexture?) {
        image = texture
    }

    /** Copies the image, scaled, over the whole buffer being recorded. */
    open fun blitToViewPort() {
        val pixels = image?.bitmap ?: return
        GlFrameBufferTexture.currentTarget?.draw(pixels, null, null)
    }
}
