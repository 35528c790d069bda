// Stands in for the editor SDK's hatch filter shader (ly.img.android, outside code). OpenGL is a renderer: plain stand-in,
// a blit copies the image unfiltered.
package ly.img.android.pesdk.backend.opengl.programs

import ly.img.android.opengl.canvas.GlProgram

class GlProgramHatch : GlProgram() {
    fun setDelta(delta: Float) {}

    fun setWidth(width: Int) {}

    fun setHeight(height: Int) {}
}
