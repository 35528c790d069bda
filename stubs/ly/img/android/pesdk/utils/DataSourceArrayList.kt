// Stands in for the editor SDK's observable list (ly.img.android, outside code): an ArrayList that tells its callbacks
// about the changes its callers make (set, add, addAll, remove, removeAt, removeAll, retainAll, removeIf, clear), and
// that a Parcel holds with its items. Index ranges run from startIndex to endIndex, the end excluded.
package ly.img.android.pesdk.utils

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Predicate

open class DataSourceArrayList<T> : ArrayList<T>(), Parcelable {

    interface Callback {
        fun listInvalid(list: List<*>)
        fun beforeListItemRemoved(list: List<*>, index: Int)
        fun beforeListItemsRemoved(list: List<*>, startIndex: Int, endIndex: Int)
        fun listItemChanged(list: List<*>, index: Int)
        fun listItemAdded(list: List<*>, index: Int)
        fun listItemsAdded(list: List<*>, startIndex: Int, endIndex: Int)
        fun listItemRemoved(list: List<*>, index: Int)
        fun listItemsRemoved(list: List<*>, startIndex: Int, endIndex: Int)
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()

    fun addCallback(callback: Callback) {
        callbacks.addIfAbsent(callback)
    }

    /** Replaces the whole content with the items. */
    fun set(items: Collection<T>) {
        super.clear()
        super.addAll(items)
        callbacks.forEach { it.listInvalid(this) }
    }

    override fun set(index: Int, element: T): T = super.set(index, element).also {
        callbacks.forEach { it.listItemChanged(this, index) }
    }

    override fun add(element: T): Boolean = super.add(element).also {
        callbacks.forEach { it.listItemAdded(this, size - 1) }
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        callbacks.forEach { it.listItemAdded(this, index) }
    }

    override fun addAll(elements: Collection<T>): Boolean = addAll(size, elements)

    override fun addAll(index: Int, elements: Collection<T>): Boolean = super.addAll(index, elements).also { added ->
        if (added) callbacks.forEach { it.listItemsAdded(this, index, index + elements.size) }
    }

    override fun removeAt(index: Int): T {
        callbacks.forEach { it.beforeListItemRemoved(this, index) }
        return super.removeAt(index).also { callbacks.forEach { it.listItemRemoved(this, index) } }
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    override fun removeAll(elements: Collection<T>): Boolean = removeIf { it in elements }

    override fun retainAll(elements: Collection<T>): Boolean = removeIf { it !in elements }

    /** Removes the matching items one by one, the last first, each through removeAt. */
    override fun removeIf(filter: Predicate<in T>): Boolean {
        var removed = false
        for (index in lastIndex downTo 0) {
            if (filter.test(this[index])) {
                removeAt(index)
                removed = true
            }
        }
        return removed
    }

    override fun clear() {
        val count = size
        callbacks.forEach { it.beforeListItemsRemoved(this, 0, count) }
        super.clear()
        callbacks.forEach { it.listItemsRemoved(this, 0, count) }
    }

    override fun describeContents(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(this as List<Any?>)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataSourceArrayList<Any?>> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                DataSourceArrayList<Any?>().apply { source.readList(this, DataSourceArrayList::class.java.classLoader) }

            override fun newArray(size: Int): Array<DataSourceArrayList<Any?>?> = arrayOfNulls(size)
        }
    }
}
