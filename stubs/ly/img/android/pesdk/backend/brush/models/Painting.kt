// Stands in for the editor SDK's painting (ly.img.android, outside code): the list of painted chunks, under a lock,
// saved and restored as a whole on revert.
package ly.img.android.pesdk.backend.brush.models

import ly.img.android.pesdk.backend.model.state.manager.RevertibleField
import java.util.concurrent.locks.ReentrantLock

class Painting : RevertibleField {

    class PaintChunkList : ArrayList<Any>() {
        private val lock = ReentrantLock()
        fun lock() = lock.lock()
        fun unlock() = lock.unlock()
    }

    val paintChunks = PaintChunkList()

    override fun createSavedState(): Any? {
        paintChunks.lock()
        try {
            return ArrayList(paintChunks)
        } finally {
            paintChunks.unlock()
        }
    }

    override fun revertState(state: Any?) {
        paintChunks.lock()
        try {
            paintChunks.clear()
            @Suppress("UNCHECKED_CAST")
            paintChunks.addAll(state as List<Any>)
        } finally {
            paintChunks.unlock()
        }
    }
}
