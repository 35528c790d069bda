// Stands in for the editor SDK's interface of textures that upload in the background (ly.img.android, outside code).
package ly.img.android.opengl.textures

interface AsyncTextureInterface {
    fun updateTexture(): Boolean
}
