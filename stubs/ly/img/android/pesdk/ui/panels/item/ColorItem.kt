// Stands in for the editor SDK's colour list item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.model.config.ColorAsset

open class ColorItem(@StringRes protected val nameRes: Int, val data: ColorAsset) : Parcelable {

    /** Equal by kind, name and colour, so a default list read from a Parcel is still the default. */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as ColorItem).nameRes == nameRes && other.data.color == data.color

    override fun hashCode(): Int = nameRes * 31 + data.color

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nameRes)
        dest.writeInt(data.color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorItem> {
            override fun createFromParcel(source: Parcel) = ColorItem(source.readInt(), ColorAsset(source.readInt()))
            override fun newArray(size: Int): Array<ColorItem?> = arrayOfNulls(size)
        }
    }
}
