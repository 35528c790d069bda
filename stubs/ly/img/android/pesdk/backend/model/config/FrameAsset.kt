// Stands in for the editor SDK's frame asset (ly.img.android, outside code); drawing a frame is the renderer's job.
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset

/** relativeScale: the frame's thickness relative to the image. */
class FrameAsset(id: String, val patch: CustomPatchFrameAsset, val relativeScale: Float) : AbstractAsset(id), Parcelable {

    override val configType: Class<out AbstractAsset>
        get() = FrameAsset::class.java

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(patch, flags)
        dest.writeFloat(relativeScale)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrameAsset> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                FrameAsset(source.readString()!!, source.readParcelable(CustomPatchFrameAsset::class.java.classLoader)!!, source.readFloat())

            override fun newArray(size: Int): Array<FrameAsset?> = arrayOfNulls(size)
        }
    }
}
