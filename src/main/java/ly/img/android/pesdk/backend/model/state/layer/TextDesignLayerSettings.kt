/*
 * Holds the editable state of one text-design layer: its text, seed and color, its normalized
 * position, size and rotation, its mirroring and inversion, and the TextDesign that lays it out.
 * Stored values go through ValueImp delegates with a revert strategy. The explicit setters
 * dispatch a named event after writing, and placement changes also dispatch PLACEMENT_INVALID.
 * Tint and ink colors feed updateColorMatrix, which rebuilds one shared ColorMatrix; it runs after
 * parceling and after revertState so the matrix follows the restored colors. createLayer passes
 * this object to a TextDesignGlLayer.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Parcel
import android.os.Parcelable
import androidx.core.math.MathUtils
import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.TextDesignGlLayer
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.text_design.layout.TextDesign

class TextDesignLayerSettings : SpriteLayerSettings {

    /**
     * Rotation in degrees. flipVertical keeps it in 0..360 by modulo, but setPosition stores any
     * value unchanged.
     */
    private var stickerRotationValue by ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true)

    /**
     * Center position as fractions, centered at 0.5 by default; setPosition writes them without a
     * range check.
     */
    private var normalizedX by ValueImp(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true)
    private var normalizedY by ValueImp(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true)

    private var stickerSizeValue by ValueImp(0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true)
    /**
     * Padding is stored relative to the sticker size, not the image; see
     * getPaddingRelativeToImageSmallerSide.
     */
    var padding by ValueImp(0.1, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        "TextDesignLayerSettings.PADDING")
    private var horizontalMirrored by ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true)

    private var isTextDesignInverted by ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true)

    private var stickerConfigValue
            by ValueImp<TextDesign?>(null, TextDesign::class.java, RevertStrategy.CLONE_REVERT, true)
    /**
     * Derived and never reassigned: updateColorMatrix resets and refills this same instance, so
     * holders of getColorMatrix see later rebuilds.
     */
    private val colorMatrixValue by ValueImp(ColorMatrix(), null, RevertStrategy.PRIMITIVE, true)


    /**
     * A value of 0 means no tint. updateColorMatrix tests tint before ink, so a nonzero tint
     * overrides any ink color.
     */
    private var tintColorValue by ValueImp(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        "TextDesignLayerSettings.COLOR_FILTER")
    private var inkColorValue by ValueImp(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        "TextDesignLayerSettings.COLOR_FILTER")


    // Text properties
    var text by ValueImp("", String::class.java, RevertStrategy.PRIMITIVE, true)
    /**
     * Defaults to the construction time in nanoseconds, so new layers differ unless setSeed
     * assigns a value.
     */
    var seed by ValueImp(System.nanoTime(), Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true)
        private set
    var color by ValueImp(Color.WHITE, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        "TextDesignLayerSettings.COLOR")


    private var hasInitialPosition by ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true)

    fun isInverted(): Boolean {
        return isTextDesignInverted
    }

    /**
     * Dispatches INVERT after the flag is written, so listeners read the new value.
     */
    fun setInverted(inverted: Boolean) {
        isTextDesignInverted = inverted
        dispatchEvent("TextDesignLayerSettings.INVERT")
    }

    /**
     * Negative means unset; hasStickerConstraintWidth reports true until setSerializeAspect stores
     * zero or more.
     */
    private var serializeAspect = -1.0
    private var preConcatColorMatrix: ColorMatrix? = null
    private var postConcatColorMatrix: ColorMatrix? = null

    /**
     * The matrix is derived from tint and ink, which the superclass constructor reads from the
     * parcel, so it is rebuilt here.
     */
    protected constructor(source: Parcel) : super(source) {
        updateColorMatrix()
    }

    constructor(stickerConfig: TextDesign) : super() {
        stickerConfigValue = stickerConfig
    }

    override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.TEXT_DESIGN)
    }

    fun getPaddingRelativeToImageSmallerSide(): Double {
        // Example: padding 0.1 times size 0.75 gives 0.075. This uses the raw stored size, not the
        // clamped getStickerSize value.
        return padding * stickerSizeValue
    }

    fun setPaddingRelativeToImageSmallerSide(relativePadding: Double) {
        // Inverse of the getter: 0.15 at size 0.75 stores 0.2. A size of 0 gives Infinity or NaN,
        // since double division does not throw.
        padding = relativePadding / stickerSizeValue
    }

    fun setSerializeAspect(aspect: Double) {
        this.serializeAspect = aspect
    }

    fun isHorizontalFlipped(): Boolean {
        return horizontalMirrored
    }

    fun setSeed(seed: Long?) {
        // A null seed throws NullPointerException here, before any event is dispatched.
        this.seed = seed!!
        dispatchEvent("TextDesignLayerSettings.SEED")
    }

    fun hasStickerConstraintWidth(): Boolean {
        return serializeAspect < 0
    }

    override fun layerCanvasMode(): Int? = 12

    /**
     * Flip the sticker on the vertical axes.
     *
     * @return this instance for call chaining
     */
    override fun flipVertical(): TextDesignLayerSettings {
        // Turning 180 degrees and mirroring horizontally together equal a vertical flip. Example:
        // 270 becomes 450 % 360 = 90.
        stickerRotationValue = (stickerRotationValue + 180) % 360
        horizontalMirrored = !isHorizontalFlipped()

        dispatchEvent("TextDesignLayerSettings.FLIP_VERTICAL")
        dispatchEvent("TextDesignLayerSettings.PLACEMENT_INVALID")
        return this
    }

    /**
     * Flip the sticker on the horizontal axes.
     *
     * @return this instance for call chaining
     */
    override fun flipHorizontal(): TextDesignLayerSettings {
        horizontalMirrored = !isHorizontalFlipped()

        dispatchEvent("TextDesignLayerSettings.FLIP_HORIZONTAL")

        dispatchEvent("TextDesignLayerSettings.PLACEMENT_INVALID")
        return this
    }

    fun hasInitialPosition(): Boolean {
        return hasInitialPosition
    }

    fun getStickerX() = normalizedX

    fun getStickerY() = normalizedY

    /**
     * Clamping happens only on read, because the setters store the raw value. Example: a stored
     * 3.0 reads as 2.5, and 0.01 reads as 0.05.
     */
    fun getStickerSize() = MathUtils.clamp(
        stickerSizeValue,
        MIN_STICKER_SCALING,
        MAX_STICKER_SCALING
    )

    fun setStickerSize(size: Double) {
        stickerSizeValue = size
        dispatchEvent("TextDesignLayerSettings.POSITION")
        dispatchEvent("TextDesignLayerSettings.PLACEMENT_INVALID")
    }

    fun getStickerRotation() = stickerRotationValue

    fun setPosition(
        x: Double,
        y: Double,
        rotation: Float,
        size: Double
    ): TextDesignLayerSettings {
        normalizedX = x
        normalizedY = y
        stickerSizeValue = size
        stickerRotationValue = rotation
        // Records that a placement was set explicitly, as reported by hasInitialPosition.
        hasInitialPosition = true

        dispatchEvent("TextDesignLayerSettings.POSITION")
        dispatchEvent("TextDesignLayerSettings.PLACEMENT_INVALID")
        return this
    }

    /**
     * Throws NullPointerException when no TextDesign is stored.
     */
    fun getStickerConfig() = stickerConfigValue!!

    /**
     * Dispatches CONFIG so listeners can react to the new layout.
     */
    fun setStickerConfig(configValue: TextDesign) {
        this.stickerConfigValue = configValue
        dispatchEvent("TextDesignLayerSettings.CONFIG")
    }

    override fun createLayer(): LayerI = TextDesignGlLayer(settingsHandler, this)

    fun getColorMatrix(): ColorMatrix {
        return colorMatrixValue
    }

    override fun getLayerToolId() = "imgly_tool_text_design_options"

    override fun getScaleDownFactor() = 1.0f

    override fun hasNonDefaults() = true

    override fun isSingleton() = false


    protected fun updateColorMatrix() {
        // Resetting first makes repeated calls rebuild from identity instead of stacking onto the
        // previous result.
        colorMatrixValue.reset()
        when {
            tintColorValue != 0 -> {
                val tr = Color.red(tintColorValue).toFloat()
                val tg = Color.green(tintColorValue).toFloat()
                val tb = Color.blue(tintColorValue).toFloat()
                val ta = Color.alpha(tintColorValue) / 255f

                // Desaturate, then replace RGB with the tint's channel values as constant offsets
                // on the 0..255 scale, and scale alpha by the tint's alpha. Example: tint
                // 0x80FF0000 makes every pixel pure red, with alpha multiplied by about 0.5.
                ColorMatrix().apply {
                    setSaturation(0f)
                    postConcat(
                        ColorMatrix(
                            floatArrayOf(
                                0f, 0f, 0f, 0f, tr,
                                0f, 0f, 0f, 0f, tg,
                                0f, 0f, 0f, 0f, tb,
                                0f, 0f, 0f, ta, 0f
                            )
                        )
                    )
                }.also { colorMatrixValue.postConcat(it) }
            }
            inkColorValue != 0 -> {

                // Grayscale the image, then multiply each channel by the ink's channel fraction.
                // Example: ink 0xFF808080 roughly halves the gray's brightness.
                ColorMatrix().apply {
                    colorMatrixValue.setSaturation(0f)
                    colorMatrixValue.postConcat(
                        ColorMatrix(
                            floatArrayOf(
                                Color.red(inkColorValue) / 255f, 0f, 0f, 0f, 0f,
                                0f, Color.green(inkColorValue) / 255f, 0f, 0f, 0f,
                                0f, 0f, Color.blue(inkColorValue) / 255f, 0f, 0f,
                                0f, 0f, 0f, Color.alpha(inkColorValue) / 255f, 0f
                            )
                        )
                    )
                }.also { colorMatrixValue.postConcat(it) }
            }
        }

        // Both optional matrices are applied after the tint or ink step, in this order.
        preConcatColorMatrix?.let { colorMatrixValue.postConcat(it) }
        postConcatColorMatrix?.let { colorMatrixValue.postConcat(it) }

        dispatchEvent("TextDesignLayerSettings.COLOR_FILTER")
    }

    /**
     * The matrix is rebuilt after the superclass restores stored values, so it matches the
     * reverted tint and ink colors.
     */
    override fun revertState(saveState: Settings.SaveState) {
        super.revertState(saveState)
        updateColorMatrix()
    }

    companion object {
        /**
         * These bounds are read by getStickerSize. As mutable JvmFields, changing them affects
         * reads on every instance.
         */
        @JvmField
        var MIN_STICKER_SCALING = 0.05
        @JvmField
        var MAX_STICKER_SCALING = 2.5

        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignLayerSettings> =
            object : Parcelable.Creator<TextDesignLayerSettings> {
                override fun newArray(size: Int) = arrayOfNulls<TextDesignLayerSettings>(size)
                // Delegates to the Parcel constructor, which also rebuilds the color matrix.
                override fun createFromParcel(source: Parcel) = TextDesignLayerSettings(source)
            }
    }
}
