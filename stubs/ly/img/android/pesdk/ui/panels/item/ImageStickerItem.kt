// Stands in for the editor SDK's sticker list item (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

class ImageStickerItem(id: String, val thumbnailSource: ImageSource) : AbstractIdItem(id), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(thumbnailSource, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageStickerItem> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                ImageStickerItem(source.readString()!!, source.readParcelable(ImageSource::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<ImageStickerItem?> = arrayOfNulls(size)
        }
    }
}
