// Stands in for the editor SDK's image size (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model

import android.os.Parcel
import android.os.Parcelable

class ImageSize(val width: Int, val height: Int) : Parcelable {

    val isZero: Boolean
        get() = width == 0 || height == 0

    override fun equals(other: Any?) = other is ImageSize && other.width == width && other.height == height

    override fun hashCode() = width * 31 + height

    override fun toString() = "ImageSize(${width}x$height)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val ZERO = ImageSize(0, 0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSize> {
            override fun createFromParcel(source: Parcel) = ImageSize(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<ImageSize?> = arrayOfNulls(size)
        }
    }
}
