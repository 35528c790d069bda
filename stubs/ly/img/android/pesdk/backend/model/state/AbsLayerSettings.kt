// Stands in for the editor SDK's base of layer settings (ly.img.android, outside code): it makes and holds the settings' layer.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class AbsLayerSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    @JvmField
    val layerCreationLock = ReentrantLock()

    private var layerValue: LayerI? = null

    /** The layer, made by createLayer on first read. */
    val layer: LayerI
        get() = layerCreationLock.withLock { layerValue ?: createLayer().also { layerValue = it } }

    var isInEditMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                dispatchEvent("${javaClass.simpleName}.EDIT_MODE")
            }
        }

    abstract fun createLayer(): LayerI

    abstract fun layerCanvasMode(): Int?

    open fun getLayerToolId(): String? = null

    open fun getScaleDownFactor(): Float = 1f

    open fun isSingleton(): Boolean = false

    open fun bringToFront() {}

    protected fun onAttached() {
        layer.onAttachedToUI(settingsHandler)
    }

    protected fun onDetached() {
        layerValue?.onDetachedFromUI(settingsHandler)
    }

    /** Drops the layer, so the next read makes a new one. */
    protected fun resetLayer() {
        layerValue = null
    }
}
