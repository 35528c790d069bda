// Stands in for the editor SDK's Rect pool (ly.img.android, outside code). Rects are left to the garbage collector.
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Rect

object RectRecycler {
    @JvmStatic
    fun obtain(left: Int, top: Int, right: Int, bottom: Int) = Rect(left, top, right, bottom)
}
