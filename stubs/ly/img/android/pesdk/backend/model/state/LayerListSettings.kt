// Stands in for the editor SDK's layer list (ly.img.android, outside code): here only the selected layer.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class LayerListSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    var selectedLayer: AbsLayerSettings? = null
        private set

    /** Selects the layer; null selects none. */
    fun setSelected(layer: AbsLayerSettings?) {
        if (selectedLayer !== layer) {
            selectedLayer = layer
            dispatchEvent("LayerListSettings.SELECTED_LAYER")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LayerListSettings> {
            override fun createFromParcel(source: Parcel) = LayerListSettings(source)
            override fun newArray(size: Int): Array<LayerListSettings?> = arrayOfNulls(size)
        }
    }
}
