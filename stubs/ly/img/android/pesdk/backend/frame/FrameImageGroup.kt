// Stands in for the editor SDK's frame edge (ly.img.android, outside code): optional corners around a middle piece.
package ly.img.android.pesdk.backend.frame

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

class FrameImageGroup(val startImage: ImageSource?, val midImage: ImageSource, val midMode: FrameTileMode, val endImage: ImageSource?) :
    Parcelable {

    constructor(midImage: ImageSource, midMode: FrameTileMode) : this(null, midImage, midMode, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(startImage, flags)
        dest.writeParcelable(midImage, flags)
        dest.writeString(midMode.name)
        dest.writeParcelable(endImage, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrameImageGroup> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): FrameImageGroup {
                val loader = ImageSource::class.java.classLoader
                return FrameImageGroup(source.readParcelable(loader), source.readParcelable(loader)!!,
                    FrameTileMode.valueOf(source.readString()!!), source.readParcelable(loader))
            }

            override fun newArray(size: Int): Array<FrameImageGroup?> = arrayOfNulls(size)
        }
    }
}
