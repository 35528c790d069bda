// Stands in for the editor SDK's clarity shader (ly.img.android, outside code). OpenGL is a renderer: plain stand-in,
// a blit copies the image as it is.
package ly.img.android.pesdk.backend.opengl.programs

import android.graphics.ColorMatrix
import ly.img.android.opengl.canvas.GlProgram

class GlProgramClarity : GlProgram() {
    fun setUniformPixelDimension(x: Float, y: Float) {}

    fun setUniformClarity(value: Float) {}

    fun setAndroidColorMatrix(matrix: ColorMatrix) {}
}
