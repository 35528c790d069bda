// Stands in for the editor SDK's OpenGL rect shape (ly.img.android, outside code). OpenGL is a renderer: this plain
// stand-in copies its program's image onto the rect's place in the buffer being recorded.
package ly.img.android.opengl.canvas

import android.graphics.RectF
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation

open class GlRect(flag: Boolean = true) : GlShape(flag) {

    private val shape = RectF()
    private val region = RectF()

    /** The rect, mapped by the transformation (none: as it is), shown within the region. */
    fun setShape(rect: MultiRect, transformation: Transformation?, region: MultiRect) {
        shape.set(rect)
        transformation?.mapRect(shape)
        this.region.set(region)
    }

    fun draw() {
        val target = GlFrameBufferTexture.currentTarget ?: return
        val pixels = program?.image?.bitmap ?: return
        val scaleX = target.width / region.width()
        val scaleY = target.height / region.height()
        val destination = RectF(
            (shape.left - region.left) * scaleX,
            (shape.top - region.top) * scaleY,
            (shape.right - region.left) * scaleX,
            (shape.bottom - region.top) * scaleY
        )
        target.draw(pixels, null, destination)
    }
}
