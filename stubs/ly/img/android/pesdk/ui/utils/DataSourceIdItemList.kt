// Stands in for the editor SDK's observable list of id items (ly.img.android, outside code).
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.utils.DataSourceArrayList

class DataSourceIdItemList<T : AbstractIdItem> : DataSourceArrayList<T>() {

    /** The first item with the id, or null. */
    fun findById(id: String?): T? = firstOrNull { it.id == id }
}
