// Stands in for the editor SDK's GL error logger (ly.img.android, outside code). OpenGL is a renderer: plain stand-in.
package ly.img.android.opengl

object EGLLogWrapper {
    @JvmStatic
    fun readGlError() {}
}
