// Stands in for the editor SDK's crop aspect asset (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

class CropAspectAsset(id: String, val width: Int, val height: Int, val isMaskedCrop: Boolean) : AbstractAsset(id), Parcelable {

    override val configType: Class<out AbstractAsset>
        get() = CropAspectAsset::class.java

    /** A fixed export size in pixels; 0 × 0 when the aspect has none. */
    var cropWidth: Int = 0
    var cropHeight: Int = 0

    val isHasFixedSize: Boolean
        get() = cropWidth > 0 && cropHeight > 0

    /** A masked crop is masked in the export too. */
    fun shouldExportCropMask(): Boolean = isMaskedCrop

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(if (isMaskedCrop) 1 else 0)
        dest.writeInt(cropWidth)
        dest.writeInt(cropHeight)
    }

    companion object {
        /** No fixed aspect. */
        @JvmField
        val FREE_CROP = CropAspectAsset("imgly_crop_free", 0, 0, false)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CropAspectAsset> {
            override fun createFromParcel(source: Parcel) =
                CropAspectAsset(source.readString()!!, source.readInt(), source.readInt(), source.readInt() == 1).apply {
                    cropWidth = source.readInt()
                    cropHeight = source.readInt()
                }

            override fun newArray(size: Int): Array<CropAspectAsset?> = arrayOfNulls(size)
        }
    }
}
