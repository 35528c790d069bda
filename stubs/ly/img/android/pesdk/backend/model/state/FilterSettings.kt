// Stands in for the editor SDK's filter settings (ly.img.android, outside code): the chosen filter and its strength.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class FilterSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    var filter: FilterAsset by value(preset = FilterAsset.NONE, keys = arrayOf("FilterSettings.FILTER"))

    var intensity: Float by value(preset = 1f, keys = arrayOf("FilterSettings.INTENSITY"))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterSettings> {
            override fun createFromParcel(source: Parcel) = FilterSettings(source)
            override fun newArray(size: Int): Array<FilterSettings?> = arrayOfNulls(size)
        }
    }
}
