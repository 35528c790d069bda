// Stands in for the editor SDK's overlay asset (ly.img.android, outside code); drawing it is the renderer's job.
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

class OverlayAsset(id: String) : AbstractAsset(id), Parcelable {

    override val configType: Class<out AbstractAsset>
        get() = OverlayAsset::class.java

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        /** No overlay. */
        @JvmField
        val NONE_BACKDROP = OverlayAsset("imgly_overlay_none")

        @JvmField
        val CREATOR = object : Parcelable.Creator<OverlayAsset> {
            override fun createFromParcel(source: Parcel) = OverlayAsset(source.readString()!!)
            override fun newArray(size: Int): Array<OverlayAsset?> = arrayOfNulls(size)
        }
    }
}
