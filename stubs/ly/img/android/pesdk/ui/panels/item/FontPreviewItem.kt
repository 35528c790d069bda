// Stands in for the editor SDK's font preview item, a font shown by its name (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

class FontPreviewItem(id: String, val name: String) : AbstractIdItem(id), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FontPreviewItem> {
            override fun createFromParcel(source: Parcel) = FontPreviewItem(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<FontPreviewItem?> = arrayOfNulls(size)
        }
    }
}
