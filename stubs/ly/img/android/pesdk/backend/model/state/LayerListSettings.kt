// Stands in for the editor SDK's layer list (ly.img.android, outside code): the layer settings in drawing order,
// read under a lock and held by a Parcel; it takes only the layers that the licence allows.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.locks.ReentrantReadWriteLock
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

class LayerListSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    private val lock = ReentrantReadWriteLock()
    private val layers: ArrayList<AbsLayerSettings> by value(ArrayList(), RevertStrategy.NONE)

    /** The layers, bottom first; read it between acquireLayerReadLock and releaseLayerReadLock. */
    val layerSettingsList: List<AbsLayerSettings>
        get() = layers

    fun acquireLayerReadLock() {
        lock.readLock().lock()
    }

    fun releaseLayerReadLock() {
        lock.readLock().unlock()
    }

    var selectedLayer: AbsLayerSettings? = null
        private set

    /** Selects the layer; null selects none. */
    fun setSelected(layer: AbsLayerSettings?) {
        if (selectedLayer !== layer) {
            selectedLayer = layer
            dispatchEvent("LayerListSettings.SELECTED_LAYER")
        }
    }

    /** Binds the layers read from a Parcel too, keeping those that the licence allows. */
    override fun onBind(stateHandler: StateHandler) {
        super.onBind(stateHandler)
        layers.forEach { it.onBind(stateHandler) }
        layers.retainAll { it.isAllowedWithLicensed() }
    }

    /** Adds the layer on top, bound to this list's StateHandler; a layer that the licence does not allow is not added. */
    fun addLayer(layer: AbsLayerSettings) {
        layer.onBind(settingsHandler)
        if (!layer.isAllowedWithLicensed()) return
        lock.writeLock().lock()
        try {
            layers.add(layer)
        } finally {
            lock.writeLock().unlock()
        }
        dispatchEvent("LayerListSettings.LAYER_LIST")
    }

    /** True when a layer holds an edit. */
    override fun hasNonDefaults(): Boolean {
        acquireLayerReadLock()
        try {
            return layers.any { it.hasNonDefaults() }
        } finally {
            releaseLayerReadLock()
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
