// Stands in for the editor SDK's pooled rectangle (ly.img.android, outside code): a RectF taken from a pool and given back
// with recycle().
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.RectF

open class MultiRect : RectF() {

    /** Gives the rect back to the pool; the caller must not use it afterwards. */
    open fun recycle() {
        synchronized(pool) {
            if (pool.size < POOL_SIZE) pool.addLast(this)
        }
    }

    companion object {
        private const val POOL_SIZE = 64
        private val pool = ArrayDeque<MultiRect>()

        /** An empty rect. */
        @JvmStatic
        fun obtain(): MultiRect = (synchronized(pool) { pool.removeLastOrNull() } ?: MultiRect()).also { it.setEmpty() }

        @JvmStatic
        fun obtain(left: Int, top: Int, right: Int, bottom: Int): MultiRect =
            obtain().also { it.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()) }
    }
}
