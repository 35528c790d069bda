// Stands in for the editor SDK's colour adjustment shader (ly.img.android, outside code). OpenGL is a renderer: plain stand-in,
// a blit copies the image unadjusted.
package ly.img.android.pesdk.backend.opengl.programs

import android.graphics.ColorMatrix
import ly.img.android.opengl.canvas.GlProgram

class GlProgramAdjust : GlProgram() {
    fun setUniformBlacks(value: Float) {}

    fun setUniformWhites(value: Float) {}

    fun setUniformTemperature(value: Float) {}

    fun setUniformGamma(value: Float) {}

    fun setUniformShadows(value: Float) {}

    fun setUniformHighlights(value: Float) {}

    fun setAndroidColorMatrix(matrix: ColorMatrix) {}
}
