/*
 * Holds the editor's overlay layer settings: the chosen overlay asset, its blend mode and an
 * intensity, each kept through settingsScope under its own key with primitive revert. createLayer
 * builds an OverlayGlLayer bound to this object, so the layer reads these values. CREATOR restores
 * instances from a Parcel through the protected constructor.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.OverlayGlLayer
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.utils.MathUtils

open class OverlaySettings : AbsLayerSettings {

    /**
     * The selected type of an overlay asset.
     */
    var overlayAsset: OverlayAsset by settingsScope(OverlayAsset.NONE_BACKDROP, RevertStrategy.PRIMITIVE, "OverlaySettings.BACKDROP")

    /**
     * The current selected blendMode of the overlay.
     */
    var blendMode: BlendMode? by settingsScope(BlendMode.NORMAL, RevertStrategy.PRIMITIVE, "OverlaySettings.BLEND_MODE")

    var intensity: Float
        get() = overlayIntensity
        set(intensity) {
            // Out-of-range input is clamped rather than rejected, so 1.4 stores 1.0 and -0.2
            // stores 0.
            overlayIntensity = MathUtils.clamp(intensity, 0f, 1f)
        }
    /**
     * Private backing value with a default of 0.5; outside callers reach it only through
     * intensity, so their writes always pass the clamp.
     */
    private var overlayIntensity by settingsScope(0.5f, RevertStrategy.PRIMITIVE, "OverlaySettings.INTENSITY")

    constructor() : super()

    protected constructor(parcel: Parcel) : super(parcel)

    override fun layerCanvasMode() = EditorShowState.DEFAULT_CANVAS_MODE
    override fun createLayer() = OverlayGlLayer(settingsHandler, this)
    override fun getLayerToolId(): String? = null

    /**
     * Final, so subclasses cannot change the licence check; it is allowed only when
     * Feature.OVERLAY is present.
     */
    final override fun isAllowedWithLicensed() = hasFeature(Feature.OVERLAY)

    /**
     * Left empty, so calling bringToFront on this layer does not change the layer order.
     */
    override fun bringToFront() {
        // Do nothing
    }

    override fun isSingleton() = true

    override fun getScaleDownFactor() = 1f

    companion object {

        @JvmField
        val CREATOR =
        object : Parcelable.Creator<OverlaySettings> {
            override fun createFromParcel(source: Parcel): OverlaySettings {
                return OverlaySettings(source)
            }

            override fun newArray(size: Int): Array<OverlaySettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
