// Stands in for the editor SDK's OpenGL scissor (ly.img.android, outside code). OpenGL is a renderer: plain stand-in,
// it clips nothing.
package ly.img.android.opengl.canvas

import ly.img.android.pesdk.backend.model.chunk.MultiRect

class GlClearScissor {

    fun set(rect: MultiRect, region: MultiRect) {}

    fun enable() {}

    fun disable() {}
}
