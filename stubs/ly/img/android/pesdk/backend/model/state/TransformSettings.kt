// Stands in for the editor SDK's crop and transform settings (ly.img.android, outside code). This stand-in holds no
// crop aspect, so no crop is ever unmatched.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class TransformSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /** Whether the current crop has an aspect that the configuration does not allow. */
    fun needForceCrop(): Boolean = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransformSettings> {
            override fun createFromParcel(source: Parcel) = TransformSettings(source)
            override fun newArray(size: Int): Array<TransformSettings?> = arrayOfNulls(size)
        }
    }
}
