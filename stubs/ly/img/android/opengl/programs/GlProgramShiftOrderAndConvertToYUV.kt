// Stands in for the editor SDK's GlProgramShiftOrderAndConvertToYUV shader (ly.img.android, outside code). OpenGL is a renderer: plain
// stand-in, the colours stay as they are (no YUV); it only shifts the order, writing the image's rows as the buffer's
// columns, which the JPEG saver's native reader (ShadowRoxSaverJPEG) turns back.
package ly.img.android.opengl.programs

import android.graphics.Bitmap
import ly.img.android.opengl.canvas.GlProgram
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture

class GlProgramShiftOrderAndConvertToYUV : GlProgram() {

    /** Pixel (x, y) of the image, scaled to the buffer turned on its diagonal, goes to (y, x) of the buffer. */
    override fun blitToViewPort() {
        val image = image?.bitmap ?: return
        val target = GlFrameBufferTexture.currentTarget ?: return
        val width = target.height
        val height = target.width
        val chunk = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        GlTexture.copyScaled(image, null, chunk, null)
        val pixels = IntArray(width * height)
        chunk.getPixels(pixels, 0, width, 0, 0, width, height)
        val turned = IntArray(width * height) { pixels[it % height * width + it / height] }
        target.draw(Bitmap.createBitmap(turned, height, width, Bitmap.Config.ARGB_8888), null, null)
    }
}
