// Stands in for the editor SDK's image sticker asset (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ly.img.android.pesdk.backend.decoder.ImageSource

open class ImageStickerAsset(id: String, val stickerSource: ImageSource, val optionMode: OPTION_MODE) : AbstractAsset(id), Parcelable {

    /**
     * This stub declares only COLORIZED_STICKER, while the SDK's OPTION_MODE has further modes as
     * well.
     */
    enum class OPTION_MODE {
        COLORIZED_STICKER
    }

    constructor(id: String, @DrawableRes drawableRes: Int, optionMode: OPTION_MODE) : this(id, ImageSource.create(drawableRes), optionMode)

    /** The id of the MultiImageStickerAsset that holds this asset as a variant. */
    var parentId: String? = null

    open val variantCount: Int
        get() = 1

    override val configType: Class<out AbstractAsset>
        get() = ImageStickerAsset::class.java

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(stickerSource, flags)
        dest.writeString(optionMode.name)
        dest.writeString(parentId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageStickerAsset> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = ImageStickerAsset(
                source.readString()!!,
                source.readParcelable(ImageSource::class.java.classLoader)!!,
                OPTION_MODE.valueOf(source.readString()!!)
            ).apply { parentId = source.readString() }

            override fun newArray(size: Int): Array<ImageStickerAsset?> = arrayOfNulls(size)
        }
    }
}
