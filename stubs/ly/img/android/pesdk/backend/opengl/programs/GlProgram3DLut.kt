// Stands in for the editor SDK's lookup table filter shader (ly.img.android, outside code). OpenGL is a renderer: plain stand-in,
// a blit copies the image unfiltered.
package ly.img.android.pesdk.backend.opengl.programs

import ly.img.android.opengl.canvas.GlProgram
import ly.img.android.opengl.textures.GlTexture

class GlProgram3DLut : GlProgram() {
    fun setUniformLutTexture(texture: GlTexture) {}

    fun setUniformHTileCount(count: Int) {}

    fun setUniformVTileCount(count: Int) {}

    fun setUniformIntensity(intensity: Float) {}

    fun setUniformTexRes(resolution: Int) {}
}
