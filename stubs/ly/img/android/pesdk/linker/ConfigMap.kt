// Stands in for the editor SDK's asset map (ly.img.android, outside code): assets of one config type by id, in insertion order.
package ly.img.android.pesdk.linker

import ly.img.android.pesdk.backend.model.config.AbstractAsset

class ConfigMap<T : AbstractAsset>(val configType: Class<out T>) : Iterable<T> {
    private val items = LinkedHashMap<String, T>()

    /** Keeps an asset already stored under the same id. */
    @Synchronized
    fun add(item: T) {
        items.putIfAbsent(item.id, item)
    }

    @Synchronized
    fun addOrReplace(item: T) {
        items[item.id] = item
    }

    @Synchronized
    operator fun get(id: String?): T? = items[id]

    @Synchronized
    override fun iterator(): Iterator<T> = items.values.toList().iterator()
}
