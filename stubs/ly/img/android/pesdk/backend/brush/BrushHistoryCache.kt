// Stands in for the editor SDK's brush history cache (ly.img.android, outside code): the painted image after a chunk,
// kept while the chunk lives, so that redrawing can start there.
package ly.img.android.pesdk.backend.brush

import android.graphics.Bitmap
import java.util.Collections
import java.util.WeakHashMap
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.utils.ThreadUtils

object BrushHistoryCache {

    private val cache: MutableMap<PaintChunk, Bitmap> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun getCache(chunk: PaintChunk): Bitmap? = cache[chunk]

    @JvmStatic
    fun hasCache(chunk: PaintChunk): Boolean = cache.containsKey(chunk)

    /** Keeps the pixels as the image after the chunk; the bitmap is made on the worker. */
    @JvmStatic
    fun saveCacheAsync(chunk: PaintChunk, raw: GlFrameBufferTexture.RawData) {
        ThreadUtils.worker.addTask(object : ThreadUtils.SequencedThreadRunnable("BrushHistoryCache") {
            override fun run() {
                cache[chunk] = Bitmap.createBitmap(raw.data, raw.width, raw.height, Bitmap.Config.ARGB_8888)
            }
        })
    }
}
