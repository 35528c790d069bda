// Stands in for the editor SDK's load settings (ly.img.android, outside code): the editor's source Uri.
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class LoadSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    var source: Uri? by value(preset = null, keys = arrayOf("LoadSettings.SOURCE"))

    /** The source is the editor's input, not an edit. */
    override fun hasNonDefaults(): Boolean = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadSettings> {
            override fun createFromParcel(source: Parcel) = LoadSettings(source)
            override fun newArray(size: Int): Array<LoadSettings?> = arrayOfNulls(size)
        }
    }
}
