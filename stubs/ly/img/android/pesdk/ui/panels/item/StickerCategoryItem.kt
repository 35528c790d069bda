// Stands in for the editor SDK's sticker category item (ly.img.android, outside code): a titled list of stickers.
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.decoder.ImageSource

class StickerCategoryItem(id: String, @StringRes private val nameRes: Int, val previewSource: ImageSource) : AbstractIdItem(id), Parcelable {
    val stickerList: MutableList<ImageStickerItem> = ArrayList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(nameRes)
        dest.writeParcelable(previewSource, flags)
        dest.writeTypedList(stickerList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerCategoryItem> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                StickerCategoryItem(source.readString()!!, source.readInt(), source.readParcelable(ImageSource::class.java.classLoader)!!)
                    .apply { source.readTypedList(stickerList, ImageStickerItem.CREATOR) }

            override fun newArray(size: Int): Array<StickerCategoryItem?> = arrayOfNulls(size)
        }
    }
}
