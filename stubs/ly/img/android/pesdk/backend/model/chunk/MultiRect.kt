// Stands in for the editor SDK's rectangle (ly.img.android, outside code): a RectF made through factory methods.
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.RectF

open class MultiRect private constructor() : RectF() {

    companion object {
        @JvmStatic
        fun obtain(left: Float, top: Float, right: Float, bottom: Float) = MultiRect().apply { set(left, top, right, bottom) }

        @JvmStatic
        fun obtainEmpty() = MultiRect()
    }
}
