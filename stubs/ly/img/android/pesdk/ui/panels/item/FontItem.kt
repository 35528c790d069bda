// Stands in for the editor SDK's font list item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

class FontItem(id: String, val name: String) : AbstractIdItem(id), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FontItem> {
            override fun createFromParcel(source: Parcel) = FontItem(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<FontItem?> = arrayOfNulls(size)
        }
    }
}
