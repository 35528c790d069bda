// Stands in for the editor SDK's main menu tool item (ly.img.android, outside code): the tool id it opens, title and icon.
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

class ToolItem(id: String, @StringRes private val nameRes: Int, private val icon: ImageSource) : AbstractIdItem(id), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(nameRes)
        dest.writeParcelable(icon, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToolItem> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                ToolItem(source.readString()!!, source.readInt(), source.readParcelable(ImageSource::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<ToolItem?> = arrayOfNulls(size)
        }
    }
}
