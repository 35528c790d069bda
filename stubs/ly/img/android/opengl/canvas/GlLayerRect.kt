// Stands in for the editor SDK's OpenGL layer rect (ly.img.android, outside code). OpenGL is a renderer: plain
// stand-in, it draws nothing.
package ly.img.android.opengl.canvas

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation

class GlLayerRect {

    fun setShape(rect: MultiRect, matrix: Transformation, region: MultiRect) {}

    fun setBackgroundTexture(rect: MultiRect, matrix: Transformation, visibleRegion: MultiRect) {}

    fun enable(program: GlProgram) {}

    fun draw() {}

    fun disable() {}
}
