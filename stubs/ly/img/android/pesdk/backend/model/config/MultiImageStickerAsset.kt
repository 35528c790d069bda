// Stands in for the editor SDK's sticker with variants (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

class MultiImageStickerAsset(id: String, private val variants: List<ImageStickerAsset>) :
    ImageStickerAsset(id, variants[0].stickerSource, variants[0].optionMode) {

    init {
        variants.forEach { it.parentId = id }
    }

    override val variantCount: Int
        get() = variants.size

    fun getVariantAsset(index: Int): ImageStickerAsset = variants[index]

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeTypedList(variants)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiImageStickerAsset> {
            override fun createFromParcel(source: Parcel) =
                MultiImageStickerAsset(source.readString()!!, source.createTypedArrayList(ImageStickerAsset.CREATOR)!!)

            override fun newArray(size: Int): Array<MultiImageStickerAsset?> = arrayOfNulls(size)
        }
    }
}
