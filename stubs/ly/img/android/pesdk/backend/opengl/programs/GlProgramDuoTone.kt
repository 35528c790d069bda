// Stands in for the editor SDK's duotone filter shader (ly.img.android, outside code). OpenGL is a renderer: plain stand-in,
// a blit copies the image unfiltered.
package ly.img.android.pesdk.backend.opengl.programs

import ly.img.android.opengl.canvas.GlProgram

class GlProgramDuoTone : GlProgram() {
    fun setUniformLight(color: Int) {}

    fun setUniformDark(color: Int) {}

    fun setUniformIntensity(intensity: Float) {}
}
