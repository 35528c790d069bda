// Stands in for the editor SDK's text sticker config (ly.img.android, outside code); only its type is used here, and
// a Parcel holds it.
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

open class TextStickerConfig : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextStickerConfig> {
            override fun createFromParcel(source: Parcel) = TextStickerConfig()
            override fun newArray(size: Int): Array<TextStickerConfig?> = arrayOfNulls(size)
        }
    }
}
