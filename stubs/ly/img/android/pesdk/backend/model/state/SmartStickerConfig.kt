// Stands in for the editor SDK's smart sticker configuration (ly.img.android, outside code): its weather and place
// provider is a device service, a plain stand-in here that provides nothing.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class SmartStickerConfig @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    fun startProvider() {}

    fun stopProvider() {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartStickerConfig> {
            override fun createFromParcel(source: Parcel) = SmartStickerConfig(source)
            override fun newArray(size: Int): Array<SmartStickerConfig?> = arrayOfNulls(size)
        }
    }
}
