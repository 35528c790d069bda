package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * The ColorAdjustmentSettings hold 12 different values that change the colors of an image.
 * It is just a settings container.
 */
open class ColorAdjustmentSettings : ImglySettings {

    /**
     * Final, so subclasses cannot bypass the ADJUSTMENTS feature check.
     */
    final override fun isAllowedWithLicensed() = hasFeature(Feature.ADJUSTMENTS)

    constructor() : super()

    /**
     * Used by CREATOR to restore an instance from a Parcel.
     */
    protected constructor(parcel: Parcel) : super(parcel)

    /**
     * Value of gamma, 1f by default.
     */
    var gamma: Float by ValueImp(1f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.GAMMA", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of blacks, 0f by default.
     */
    var blacks: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.BLACKS", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of whites, 0f by default.
     */
    var whites: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.WHITES", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of shadow, 0f by default.
     */
    var shadow: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.SHADOW", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of clarity, 0f by default.
     */
    var clarity: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.CLARITY", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of exposure, 0f by default.
     */
    var exposure: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.EXPOSURE", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of contrast, 0f by default.
     */
    var contrast: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.CONTRAST", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of highlight, 0f by default.
     */
    var highlight: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.HIGHLIGHT", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of sharpness, 0f by default.
     */
    var sharpness: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.SHARPNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of saturation, 0f by default.
     */
    var saturation: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.SATURATION", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of brightness, 0f by default.
     */
    var brightness: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.BRIGHTNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Value of temperature, 0f by default. Like the others, it is stored as a boxed Float and
     * passes two event names to ValueImp.
     */
    var temperature: Float by ValueImp(0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        "ColorAdjustmentSettings.TEMPERATURE", "ColorAdjustmentSettings.PREVIEW_DIRTY")

    /**
     * Resets all values to their defaults.
     */
    fun setDefaultValues() {
        // These must match the defaults given to each ValueImp. Gamma's default is 1f and every
        // other value's is 0f. Each assignment goes through its delegate setter, just like a
        // normal property change.
        gamma = 1f
        blacks = 0f
        whites = 0f
        shadow = 0f
        clarity = 0f
        exposure = 0f
        contrast = 0f
        highlight = 0f
        sharpness = 0f
        saturation = 0f
        brightness = 0f
        temperature = 0f
    }

    companion object {
        /**
         * Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ColorAdjustmentSettings> = object : Parcelable.Creator<ColorAdjustmentSettings> {
            override fun createFromParcel(parcel: Parcel): ColorAdjustmentSettings? {
                return ColorAdjustmentSettings(parcel)
            }

            override fun newArray(size: Int): Array<ColorAdjustmentSettings?> {
                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // expects.
                return Array(size) { null }
            }
        }
    }
}
