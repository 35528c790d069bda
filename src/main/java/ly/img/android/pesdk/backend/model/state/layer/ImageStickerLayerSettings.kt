package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.Keep

import com.fullstory.instrumentation.InstrumentInjector

import java.lang.reflect.InvocationTargetException

import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.layer.StickerGlLayer
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.MultiImageStickerAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ColorMatrixUtils
import ly.img.android.pesdk.utils.MathUtils

/**
 * ImageStickerLayerSettings
 * Show different types of stickers on the image
 */
@Keep
open class ImageStickerLayerSettings : SpriteLayerSettings {

    companion object {

        /**
         * These limits are mutable globals and are read on every getStickerSize call, so changing
         * them affects all stickers.
         */
        @JvmField
        var MIN_STICKER_SCALING = 0.05
        @JvmField
        var MAX_STICKER_SCALING = 2.5

        /**
         * The Creator
         */
        @JvmField
        val CREATOR : Parcelable.Creator<ImageStickerLayerSettings> = object : Parcelable.Creator<ImageStickerLayerSettings> {
            override fun createFromParcel(source : Parcel): ImageStickerLayerSettings = ImageStickerLayerSettings(source)

            override fun newArray(size : Int): Array<ImageStickerLayerSettings?> = arrayOfNulls(size)

        }
    }

    private var stickerRotationValue by valueDescriptor(0f)
    private var normalizedX by valueDescriptor(0.5)
    private var normalizedY by valueDescriptor(0.5)
    private var stickerSizeValue by valueDescriptor(0.75)
    private var horizontalMirrored by valueDescriptor(false)
    protected open var stickerConfigValue by valueDescriptor<ImageStickerAsset?>(null, RevertStrategy.CLONE_REVERT)
    private val colorMatrixValue by valueDescriptor(ColorMatrix())
    private var tintColorValue by valueDescriptor(0)
    private var inkColorValue by valueDescriptor(0)
    private var contrastValue by valueDescriptor(0f)
    private var brightnessValue by valueDescriptor(0f)
    private var saturationValue by valueDescriptor(0f)
    private var opacityValue by valueDescriptor(1f)
    private var hasInitialPosition by valueDescriptor(false)
    var serializeAspect by valueDescriptor(1.0, RevertStrategy.NONE)

    /**
     * Variant index. This can be used to store different options/styles of a sticker.
     */
    private var variant by valueDescriptor(0)

    /**
     * This value contains that last known number of variants. It is used to reset the variant if the
     * number of variants of a sticker changes during a revert.
     * ie. If there were 3 variants and we are on "2" and revert to some state where this sticker has
     * only 2 variants. If this is not set the selected variant will be out of bounds and the sticker
     * will not be visible.
     */
    private var variantCount = 1

    val isHorizontalFlipped : Boolean
        get() = horizontalMirrored

    override fun layerCanvasMode(): Int? = 4

    /**
     * Standard constructor
     */
    protected constructor(parcel : Parcel) : super(parcel) {
        // The color matrix and the variant count are rebuilt from the values read from the parcel.
        stickerConfigValue?.let { variantCount = it.variantCount }
        updateColorMatrix()
    }

    /**
     * Constructor
     *
     * @param stickerConfig The config for your sticker
     */
    constructor(stickerConfig : ImageStickerAsset) : super() {
        // The variant count is taken from the asset as given, and createLayer may later replace
        // the asset with its parent.
        stickerConfigValue = stickerConfig
        variantCount = stickerConfig.variantCount
    }

    /**
     * Mirror the sticker on the horizontal Axis
     */
    override fun flipVertical(): ImageStickerLayerSettings {
        // A vertical flip is a 180-degree turn plus a horizontal mirror, for example rotation 270
        // becomes 90.
        stickerRotationValue = (stickerRotationValue + 180) % 360
        horizontalMirrored = !isHorizontalFlipped

        dispatchEvent("ImageStickerLayerSettings.FLIP_VERTICAL")
        dispatchEvent("ImageStickerLayerSettings.PLACEMENT_INVALID")

        return this
    }

    /**
     * Mirror the sticker on the vertical Axis
     */
    override fun flipHorizontal(): ImageStickerLayerSettings {
        horizontalMirrored = !isHorizontalFlipped

        dispatchEvent("ImageStickerLayerSettings.FLIP_HORIZONTAL")
        dispatchEvent("ImageStickerLayerSettings.PLACEMENT_INVALID")

        return this
    }

    /**
     * Returns true if the the settings has an initial position
     */
    fun hasInitialPosition() : Boolean = hasInitialPosition

    /**
     * Set the colorize color for this sticker.
     * This will force the sticker to keep there form and the colors will be replaced
     * by a interpolation of the sticker and the given color. So is the color black then the result
     * will bee still colored so for a more greater effect use white and for a less use black
     *
     * @param inkColor to use
     */
    fun setStickerColorizeColor(@ColorInt inkColor : Int) {
        // Setting ink clears tint, since a nonzero tint would override ink in updateColorMatrix.
        inkColorValue = inkColor
        tintColorValue = 0

        dispatchEvent("ImageStickerLayerSettings.COLORIZE_COLOR")
        dispatchEvent("ImageStickerLayerSettings.COLORIZE_COLOR")

        updateColorMatrix()
    }


    /**
     * Set a solid color on a sticker that it will look around like a white sticker
     *
     * @param tintColor to use for solid
     */
    fun setStickerSolidColor(@ColorInt tintColor : Int) {
        // Setting tint clears ink, so only one color mode is stored at a time.
        tintColorValue = tintColor
        inkColorValue = 0

        dispatchEvent("ImageStickerLayerSettings.SOLID_COLOR")
        dispatchEvent("ImageStickerLayerSettings.SOLID_COLOR")

        updateColorMatrix()
    }

    /**
     * Set the opacity of the sticker
     *
     * @param opacity used by the sticker to layer with other elements
     */
    fun setOpacity(opacity : Float) {
        opacityValue = opacity
        updateColorMatrix()
    }

    open fun getTintColor() : Int = tintColorValue

    open fun getInkColor() : Int = inkColorValue

    fun getOpacity() : Float = opacityValue
    /**
     * The normalized x position of the sticker
     */
    open fun getStickerX() : Double = normalizedX


    /**
     * The normalized y position of the sticker
     */
    open fun getStickerY() : Double = normalizedY

    /**
     * Set the sticker rotation
     *
     * @param stickerRotation to set
     */
    fun setStickerRotation(stickerRotation : Float) : ImageStickerLayerSettings {
        stickerRotationValue = stickerRotation
        dispatchEvent("ImageStickerLayerSettings.POSITION")
        dispatchEvent("ImageStickerLayerSettings.PLACEMENT_INVALID")
        return this
    }

    /**
     * Get the rotation of the sticker
     */
    open fun getStickerRotation() : Float = stickerRotationValue


    /**
     * The current sticker size
     */
    fun getStickerSize() : Double = MathUtils.clamp(stickerSizeValue, MIN_STICKER_SCALING, MAX_STICKER_SCALING)

    /**
     * Set the initial position of the sticker, with position, rotation and size
     *
     * @param stickerXPosition The x position normalized
     * @param stickerYPosition The y position normalized
     * @param stickerRotation  The sticker rotation
     * @param stickerSize      The sticker size
     */
    open fun setPosition(stickerXPosition : Double, stickerYPosition : Double, stickerRotation : Float, stickerSize : Double) : ImageStickerLayerSettings {
        normalizedX = stickerXPosition
        normalizedY = stickerYPosition
        stickerSizeValue = stickerSize
        stickerRotationValue = stickerRotation
        // This marks that a position was set explicitly, as opposed to the 0.5/0.5 defaults.
        hasInitialPosition = true
        dispatchEvent("ImageStickerLayerSettings.POSITION")
        dispatchEvent("ImageStickerLayerSettings.PLACEMENT_INVALID")
        return this
    }

    /**
     * Get the config of this sticker
     */
    open fun getStickerConfig() : ImageStickerAsset = (stickerConfigValue as? MultiImageStickerAsset)?.getVariantAsset(variant) ?: stickerConfigValue!!

    /**
     * Set the sticker config
     *
     * @param rawValue to set
     */
    open fun setStickerConfig(rawValue : ImageStickerAsset) {
        val newStickerConfig = unwrapChildToParent(rawValue)
        // A refresh is needed only when a config was already set and the GIF-ness changes between
        // old and new, because createLayer builds a different layer type for GIF stickers. The
        // comparison parses as (new is GIF) != (old is GIF).
        val layerRefreshNeeded = stickerConfigValue != null
                && newStickerConfig.stickerSource.imageFormat == ImageFileFormat.GIF != (stickerConfigValue?.stickerSource?.imageFormat == ImageFileFormat.GIF)

        // The old layer is detached and the creation lock held while the config is swapped, so no
        // layer is built from a half-updated config. The lock is released and the layer reattached
        // only after the config and variant are set.
        if (layerRefreshNeeded) {
            onDetached()
            layerCreationLock.lock()
            resetLayer()
        }

        stickerConfigValue = newStickerConfig

        variantCount = newStickerConfig.variantCount
        // Keeps the variant index inside the new variant range, for example variant 2 with 2
        // variants becomes 0. A variant already set by unwrapChildToParent is below the count and
        // stays unchanged.
        variant %= newStickerConfig.variantCount

        if (layerRefreshNeeded) {
            layerCreationLock.unlock()
            onAttached()
        }

        dispatchEvent("ImageStickerLayerSettings.CONFIG")
    }

    /**
     * Convert asset to parent if available.
     */
    private fun unwrapChildToParent(stickerConfig : ImageStickerAsset) : ImageStickerAsset {
        // If the asset names a parent that is a MultiImageStickerAsset containing it, the parent
        // is returned and variant is set to the child's index as a side effect. In every other
        // case the given asset is returned unchanged.
        stickerConfig.parentId?.let {
            val foundAsset = settingsHandler[AssetConfig::class].getAssetById(ImageStickerAsset::class.java, it)

            if (foundAsset is MultiImageStickerAsset) {
                for (i in 0 until foundAsset.variantCount) {
                    if (foundAsset.getVariantAsset(i).id == stickerConfig.id) {
                        variant = i

                        return foundAsset
                    }
                }
            }
        }

        return stickerConfig
    }

    /**
     * Whether the sticker has variants.
     */
    fun hasVariants(): Boolean = variantCount > 1

    /**
     * Set the sticker to the next variant. Will default to first variant after with the last one.
     */
    fun nextVariant() {
        // Wraps around, for example with 3 variants, 2 goes to 0.
        variant = (variant + 1) % variantCount
        dispatchEvent("ImageStickerLayerSettings.CONFIG")
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun createLayer(): LayerI {
        // Unwrapping to a parent asset also happens here, because the constructor stores the asset
        // as given. setStickerConfig is called only when unwrapping produced a different asset.
        stickerConfigValue?.let { stickerConfigValue ->
            val newStickerConfig = unwrapChildToParent(stickerConfigValue)

            if (newStickerConfig != stickerConfigValue) {
                setStickerConfig(newStickerConfig)
            }
        }

        // Animated GIF stickers are loaded by reflection only for VESDK. If the class is absent, a
        // warning is logged and the static StickerGlLayer is used. Other reflection failures
        // propagate.
        if (getStickerConfig().stickerSource.imageFormat == ImageFileFormat.GIF && product == IMGLYProduct.VESDK) {
            try {
                val animatedStickerGlLayerClass = Class.forName("ly.img.android.pesdk.backend.layer.AnimatedStickerGlLayer")
                val animatedStickerGlLayerConstructor = animatedStickerGlLayerClass.getConstructor(StateHandler::class.java, ImageStickerLayerSettings::class.java)

                return animatedStickerGlLayerConstructor.newInstance(settingsHandler, this) as LayerI
            } catch (e : ClassNotFoundException) {
                InstrumentInjector.log_w("IMGLY", "We have detected a GIF sticker but the module " +
                        "`backend:sticker-animated` is not included, the sticker will be displayed without animation.")
            }
        }

        return StickerGlLayer(settingsHandler, this)
    }

    /**
     * Pre and post concat color matrix
     */
    private var preConcatColorMatrix : ColorMatrix? = null

    private var postConcatColorMatrix : ColorMatrix? = null

    open fun getColorMatrix() : ColorMatrix = colorMatrixValue

    /**
     * Rebuilt from scratch on every change in a fixed order: reset, tint or ink, pre matrix,
     * saturation, contrast, brightness, opacity, post matrix. A color value of 0 means unset, so
     * fully transparent black cannot be chosen as tint or ink.
     */
    protected fun updateColorMatrix() {
        colorMatrixValue.reset()


        // Tint takes priority over ink. It desaturates the sticker and then replaces RGB with the
        // tint's channels as constant offsets (0..255), while alpha is scaled by the tint's alpha.
        // For example, tint ARGB (255, 32, 128, 255) turns every pixel into RGB (32, 128, 255)
        // with its alpha kept.
        if (tintColorValue != 0) {
            val red = Color.red(tintColorValue).toFloat()
            val green = Color.green(tintColorValue).toFloat()
            val blue = Color.blue(tintColorValue).toFloat()
            val alphaPercent = Color.alpha(tintColorValue) / 255f
            val tintColorMatrix = ColorMatrix()
            tintColorMatrix.setSaturation(0f)
            tintColorMatrix.postConcat(ColorMatrix(floatArrayOf(0f, 0f, 0f, 0f, red, 0f, 0f, 0f, 0f, green, 0f, 0f, 0f, 0f, blue, 0f, 0f, 0f, alphaPercent, 0f)))

            colorMatrixValue.postConcat(tintColorMatrix)
        } else if (inkColorValue != 0) {
            val inkColorMatrix = ColorMatrix()
            // Ink greys the sticker and then scales each channel by ink/255. For example, grey 200
            // with ink red 255, green 128 gives red 200 and green about 100.
            colorMatrixValue.setSaturation(0f)
            colorMatrixValue.postConcat(ColorMatrix(floatArrayOf(
                    Color.red(inkColorValue) / 255f, 0f, 0f, 0f, 0f,
                    0f, Color.green(inkColorValue) / 255f, 0f, 0f, 0f,
                    0f, 0f, Color.blue(inkColorValue) / 255f, 0f, 0f,
                    0f, 0f, 0f, Color.alpha(inkColorValue) / 255f, 0f)))

            colorMatrixValue.postConcat(inkColorMatrix)
        }

        preConcatColorMatrix?.let {
            colorMatrixValue.postConcat(it)
        }

        colorMatrixValue.postConcat(ColorMatrixUtils.generateSaturationMatrix(saturationValue))
        colorMatrixValue.postConcat(ColorMatrixUtils.generateContrastMatrix(contrastValue))
        colorMatrixValue.postConcat(ColorMatrixUtils.generateBrightnessMatrix(brightnessValue))
        colorMatrixValue.postConcat(ColorMatrixUtils.generateOpacityMatrix(opacityValue))

        postConcatColorMatrix?.let {
            colorMatrixValue.postConcat(it)
        }

        dispatchEvent("ImageStickerLayerSettings.COLOR_FILTER")
    }

    /**
     * The color matrix and the variant count are derived state, so they are recomputed after the
     * stored values are restored.
     */
    override fun revertState(saveState : Settings.SaveState) {
        super.revertState(saveState)
        stickerConfigValue?.let { variantCount = it.variantCount }
        updateColorMatrix()
    }

    fun setBrightness(value : Float) {
        brightnessValue = value

        updateColorMatrix()
    }


    fun setContrast(value : Float) {
        contrastValue = value

        updateColorMatrix()
    }

    fun setSaturation(value : Float) {
        saturationValue = value

        updateColorMatrix()
    }

    fun getSaturation() : Float = this.saturationValue
    fun getBrightness() : Float = this.brightnessValue
    fun getContrast() : Float = this.contrastValue


    /**
     * Only handle as sticker element if its allowed
     */
    @Keep
    override fun isAllowedWithLicensed() : Boolean = hasFeature(Feature.STICKER)

    override fun describeContents() = 0

    /**
     * Get the settings Dedicated tool id.
     */
    override fun getLayerToolId() : String = "imgly_tool_sticker_options"

    override fun getScaleDownFactor() : Float = 1f

    /**
     * Needs to return true if this setting needs to be stored inside the serialised settings list.
     * Create custom class non default instances of this class if needed
     * Override this get {@link #hasNonDefaults() } , should return if at current setting need to be serialised or not.
     *
     * @return true
     */
    override fun hasNonDefaults() = true

    override fun isSingleton() : Boolean = false
}
