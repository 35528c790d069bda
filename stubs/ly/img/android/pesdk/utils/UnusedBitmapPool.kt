// Stands in for the editor SDK's bitmap pool (ly.img.android, outside code). Bitmaps are made new and left to the
// garbage collector.
package ly.img.android.pesdk.utils

import android.graphics.Bitmap

class UnusedBitmapPool private constructor() {

    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    companion object {
        private val pool = UnusedBitmapPool()

        fun get() = pool
    }
}
