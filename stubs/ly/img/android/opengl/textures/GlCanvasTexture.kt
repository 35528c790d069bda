// Stands in for the editor SDK's OpenGL texture drawn through a Canvas (ly.img.android, outside code). OpenGL is a
// renderer: this plain stand-in hands out a Canvas on its Bitmap.
package ly.img.android.opengl.textures

import android.graphics.Bitmap
import android.graphics.Canvas

class GlCanvasTexture(private var width: Int, private var height: Int) : GlTexture() {

    override val textureWidth: Int
        get() = width

    override val textureHeight: Int
        get() = height

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun lockCanvas(): Canvas? {
        val current = bitmap
        val pixels = if (current != null && current.width == width && current.height == height) current
        else Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { bitmap = it }
        return Canvas(pixels)
    }

    fun unlock() {}
}
