// Stands in for the editor SDK's pipette colour item (ly.img.android, outside code): its colour is the one picked last,
// transparent until a colour is picked.
package ly.img.android.pesdk.ui.panels.item

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ly.img.android.pesdk.backend.model.config.ColorAsset

class ColorPipetteItem(@StringRes nameRes: Int) : ColorItem(nameRes, ColorAsset(Color.TRANSPARENT)) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nameRes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorPipetteItem> {
            override fun createFromParcel(source: Parcel) = ColorPipetteItem(source.readInt())
            override fun newArray(size: Int): Array<ColorPipetteItem?> = arrayOfNulls(size)
        }
    }
}
