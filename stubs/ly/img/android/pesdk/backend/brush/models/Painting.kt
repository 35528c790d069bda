// Stands in for the editor SDK's painting (ly.img.android, outside code): the list of painted chunks, under a lock,
// saved and restored as a whole on revert.
package ly.img.android.pesdk.backend.brush.models

import ly.img.android.pesdk.backend.model.state.manager.RevertibleField
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

class Painting : RevertibleField {

    class PaintChunkList : ArrayList<PaintChunk>() {
        private val lock = ReentrantLock()
        fun lock() = lock.lock()
        fun unlock() = lock.unlock()
    }

    val paintChunks = PaintChunkList()

    /** Told when the painting changes. */
    interface Callback {
        fun paintingHasChanged(painting: Painting)
        fun paintingChunkCreate(painting: Painting, newChunk: PaintChunk)
        fun paintingChunkDestroy(painting: Painting, removedChunk: PaintChunk)
        fun paintingChunkListChanged(painting: Painting)
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()

    /** The chunk being painted; it is already the list's last one. */
    private var unfinishedChunk: PaintChunk? = null

    fun addCallback(callback: Callback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    /** Opens a new chunk, painted with the brush, at the end of the list. */
    fun startPaintChunk(brush: Brush) {
        val chunk = PaintChunk(brush)
        paintChunks.lock()
        try {
            paintChunks.add(chunk)
            unfinishedChunk = chunk
        } finally {
            paintChunks.unlock()
        }
        callbacks.forEach { it.paintingChunkCreate(this, chunk) }
    }

    /** Adds the point (relative to the image) to the unfinished chunk. */
    fun addPoint(point: FloatArray) {
        val chunk = unfinishedChunk ?: return
        chunk.addPoint(point[0], point[1])
        callbacks.forEach { it.paintingHasChanged(this) }
    }

    /** Finishes the unfinished chunk; false when there was none. */
    fun finalizePaintChunk(): Boolean {
        if (unfinishedChunk == null) return false
        unfinishedChunk = null
        callbacks.forEach { it.paintingChunkListChanged(this) }
        return true
    }

    /** Drops the unfinished chunk from the list; false when there was none. */
    fun removeUnfinishedChunk(): Boolean {
        val chunk = unfinishedChunk ?: return false
        paintChunks.lock()
        try {
            paintChunks.remove(chunk)
            unfinishedChunk = null
        } finally {
            paintChunks.unlock()
        }
        callbacks.forEach { it.paintingChunkDestroy(this, chunk) }
        return true
    }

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
            paintChunks.addAll(state as List<PaintChunk>)
        } finally {
            paintChunks.unlock()
        }
    }
}
