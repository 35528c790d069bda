// Stands in for the editor SDK's pooled matrix (ly.img.android, outside code): an android.graphics.Matrix taken from a pool
// as identity and given back with recycle().
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Matrix

open class Transformation : Matrix() {

    /** Gives the matrix back to the pool; the caller must not use it afterwards. */
    open fun recycle() {
        synchronized(pool) {
            if (pool.size < POOL_SIZE) pool.addLast(this)
        }
    }

    companion object {
        private const val POOL_SIZE = 64
        private val pool = ArrayDeque<Transformation>()

        /** An identity matrix. */
        @JvmStatic
        fun obtain(): Transformation = (synchronized(pool) { pool.removeLastOrNull() } ?: Transformation()).also { it.reset() }
    }
}
