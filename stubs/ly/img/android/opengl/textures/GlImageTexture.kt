// Stands in for the editor SDK's OpenGL bitmap texture (ly.img.android, outside code). OpenGL is a renderer: this
// plain stand-in keeps the bitmap.
package ly.img.android.opengl.textures

import android.graphics.Bitmap

class GlImageTexture : GlTexture() {

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    fun setWrapSTR(wrap: Int) {}
}
