// Stands in for the editor SDK's crop aspect configuration (ly.img.android, outside code): when the editor opens the
// transform tool by itself.
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class UiConfigAspect(parcel: Parcel? = null) : ImglySettings(parcel) {

    enum class ForceCrop {
        SHOW_TOOL_NEVER, SHOW_TOOL_ALWAYS, SHOW_TOOL_WHEN_CROP_UNMATCHED
    }

    var forceCropMode: ForceCrop by ValueImp(ForceCrop.SHOW_TOOL_NEVER)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiConfigAspect> {
            override fun createFromParcel(source: Parcel) = UiConfigAspect(source)
            override fun newArray(size: Int): Array<UiConfigAspect?> = arrayOfNulls(size)
        }
    }
}
