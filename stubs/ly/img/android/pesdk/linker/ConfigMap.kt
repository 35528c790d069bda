// Stands in for the editor SDK's asset map (ly.img.android, outside code): assets of one config type by id, in insertion order.
package ly.img.android.pesdk.linker

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AbstractAsset

/**
 * Holds assets by id under one lock; iteration walks a copy, and a parcel carries the type's class
 * name, then the assets, which are re-added on reading.
 */
class ConfigMap<T : AbstractAsset>(val configType: Class<out T>) : Iterable<T>, Parcelable {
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

    override fun describeContents(): Int = 0

    @Synchronized
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(configType.name)
        dest.writeList(items.values.toList())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigMap<AbstractAsset>> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ConfigMap<AbstractAsset> {
                val loader = ConfigMap::class.java.classLoader
                return ConfigMap(Class.forName(source.readString()!!, false, loader) as Class<out AbstractAsset>).apply {
                    source.readArrayList(loader)!!.forEach { add(it as AbstractAsset) }
                }
            }

            override fun newArray(size: Int): Array<ConfigMap<AbstractAsset>?> = arrayOfNulls(size)
        }
    }
}
