// Stands in for the editor SDK's OpenGL texture (ly.img.android, outside code). OpenGL is a renderer: this plain
// stand-in keeps the texture's pixels in a Bitmap, so what leaves the render chain is the loaded image.
package ly.img.android.opengl.textures

import android.graphics.Bitmap
import android.graphics.RectF
import android.opengl.GLES20
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

abstract class GlTexture {

    /** The pixels of the texture; null while nothing was drawn or loaded. */
    internal var bitmap: Bitmap? = null

    open val isExternalTexture: Boolean
        get() = false

    open val textureWidth: Int
        get() = bitmap?.width ?: 0

    open val textureHeight: Int
        get() = bitmap?.height ?: 0

    /** Filtering and wrapping are GL sampling options; the stand-in copies nearest pixels. */
    fun setBehave(filter: Int, wrap: Int = GLES20.GL_CLAMP_TO_EDGE) {}

    companion object {
        /** A fixed limit: asking GL gives 0 where there is no GL context. */
        private const val MAX_SIZE = 4096

        @JvmStatic
        fun getMaxTextureSize(): Int = MAX_SIZE

        val maxFrameBufferSize: Int
            get() = MAX_SIZE

        /**
         * Copies the part [sourceRegion] (source pixels, whole source when null) of the source, scaled to the nearest
         * pixel, onto [destination] (target pixels, whole target when null) of the target. A reversed rect mirrors.
         */
        internal fun copyScaled(source: Bitmap, sourceRegion: RectF?, target: Bitmap, destination: RectF?) {
            val srcLeft = sourceRegion?.left ?: 0f
            val srcTop = sourceRegion?.top ?: 0f
            val srcWidth = sourceRegion?.width() ?: source.width.toFloat()
            val srcHeight = sourceRegion?.height() ?: source.height.toFloat()
            val dstLeft = destination?.left ?: 0f
            val dstTop = destination?.top ?: 0f
            val dstWidth = destination?.width() ?: target.width.toFloat()
            val dstHeight = destination?.height() ?: target.height.toFloat()
            if (dstWidth == 0f || dstHeight == 0f) return

            val x0 = max(0, ceil(min(dstLeft, dstLeft + dstWidth) - 0.5f).toInt())
            val x1 = min(target.width, ceil(max(dstLeft, dstLeft + dstWidth) - 0.5f).toInt())
            val y0 = max(0, ceil(min(dstTop, dstTop + dstHeight) - 0.5f).toInt())
            val y1 = min(target.height, ceil(max(dstTop, dstTop + dstHeight) - 0.5f).toInt())
            if (x0 >= x1 || y0 >= y1) return

            val pixels = IntArray(source.width * source.height)
            source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
            val line = IntArray(x1 - x0)
            for (y in y0 until y1) {
                val sourceY = (srcTop + (y + 0.5f - dstTop) / dstHeight * srcHeight).toInt().coerceIn(0, source.height - 1)
                for (x in x0 until x1) {
                    val sourceX = (srcLeft + (x + 0.5f - dstLeft) / dstWidth * srcWidth).toInt().coerceIn(0, source.width - 1)
                    line[x - x0] = pixels[sourceY * source.width + sourceX]
                }
                target.setPixels(line, 0, line.size, x0, y, line.size, 1)
            }
        }
    }
}
