// Stands in for the editor SDK's crop mask shader (ly.img.android, outside code). OpenGL is a renderer: plain
// stand-in, a blit copies the image without the mask.
package ly.img.android.opengl.programs

import ly.img.android.opengl.canvas.GlProgram
import ly.img.android.pesdk.backend.model.chunk.MultiRect

class GlProgramCropMask : GlProgram() {
    fun setChunkWorldCords(region: MultiRect, imageRect: MultiRect, width: Int, height: Int) {}

    fun setUniformBgColor(color: Int) {}

    fun setUniformTexSize(width: Int, height: Int) {}

    fun setUniformSize(size: Float) {}

    fun setUniformGradientSize(size: Float) {}

    fun setUniformStartPosition(x: Float, y: Float) {}
}
