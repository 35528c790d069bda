// Stands in for the editor SDK's weak listener set (ly.img.android, outside code).
package ly.img.android.pesdk.utils

import java.lang.ref.WeakReference

open class WeakCallSet<T> {
    private val references = ArrayList<WeakReference<T>>()

    @Synchronized
    fun add(item: T) {
        references.removeAll { it.get() == null || it.get() == item }
        references.add(WeakReference(item))
    }

    @Synchronized
    fun remove(item: T) {
        references.removeAll { it.get() == null || it.get() == item }
    }
}
