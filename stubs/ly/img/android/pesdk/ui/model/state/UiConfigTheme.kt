// Stands in for the editor SDK's theme configuration (ly.img.android, outside code): the style the editor's screen
// is drawn in.
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class UiConfigTheme(parcel: Parcel? = null) : ImglySettings(parcel) {

    var theme: Int by value(android.R.style.Theme_Material_NoActionBar, RevertStrategy.NONE)

    /** The look of the editor is no edit. */
    override fun hasNonDefaults(): Boolean = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiConfigTheme> {
            override fun createFromParcel(source: Parcel) = UiConfigTheme(source)
            override fun newArray(size: Int): Array<UiConfigTheme?> = arrayOfNulls(size)
        }
    }
}
