// Stands in for the editor SDK's brush stamp shader (ly.img.android, outside code). OpenGL is a renderer: plain
// stand-in.
package ly.img.android.pesdk.backend.opengl.programs

import ly.img.android.opengl.canvas.GlProgram

class GlProgramBrushDraw : GlProgram() {
    fun setUniformColor(red: Float, green: Float, blue: Float, alpha: Float) {}

    fun setUniformBrushSize(size: Float) {}
}
