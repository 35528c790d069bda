// Stands in for the editor SDK's sticker shader (ly.img.android, outside code). OpenGL is a renderer: plain stand-in.
package ly.img.android.pesdk.backend.opengl.programs

import android.graphics.ColorMatrix
import ly.img.android.opengl.canvas.GlProgram

class GlProgramStickerDraw : GlProgram() {
    fun setProgramConfig(isExternalTexture: Boolean) {}

    fun setAndroidColorMatrix(matrix: ColorMatrix) {}

    fun setUniformOutsideLineColor(color: FloatArray) {}

    fun setUniformOutsideLineAspect(aspect: Float) {}

    fun setUniformOutsideRangeRect(centerX: Float, centerY: Float, width: Float, height: Float) {}
}
