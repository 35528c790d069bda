// Stands in for the editor SDK's observable list of id items (ly.img.android, outside code).
package ly.img.android.pesdk.ui.utils

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.utils.DataSourceArrayList

class DataSourceIdItemList<T : AbstractIdItem> : DataSourceArrayList<T>() {

    /** The first item with the id, or null. */
    fun findById(id: String?): T? = firstOrNull { it.id == id }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataSourceIdItemList<AbstractIdItem>> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel) = DataSourceIdItemList<AbstractIdItem>().apply {
                source.readList(this as MutableList<Any?>, DataSourceIdItemList::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<DataSourceIdItemList<AbstractIdItem>?> = arrayOfNulls(size)
        }
    }
}
