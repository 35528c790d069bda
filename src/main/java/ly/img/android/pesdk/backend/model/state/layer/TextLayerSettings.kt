/*
 * Holds the editable state of one text sticker layer: position, rotation, text size, bounding
 * width, mirror flag, colour values and its TextStickerConfig, each stored through an
 * ImglySettings.ValueImp delegate. Mutators write the backing values and then dispatch named
 * events, finishing with TextLayerSettings.PLACEMENT_INVALID so listeners learn the geometry
 * changed. Text size is kept between the companion's MIN_STICKER_SCALING and MAX_STICKER_SCALING,
 * clamped both when setPosition writes it and on every read. createLayer builds a TextGlLayer
 * bound to these settings, and CREATOR rebuilds instances from a Parcel.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.ColorMatrix
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.TextGlLayer
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.MathUtils

@Suppress("MemberVisibilityCanBePrivate")
open class TextLayerSettings : SpriteLayerSettings {

  override fun layerCanvasMode(): Int? {
    return 12
  }

  final override fun isAllowedWithLicensed(): Boolean {
    return hasFeature(Feature.TEXT)
  }

  private var stickerRotationValue: Float by ImglySettings.ValueImp<Float>(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  private var stickerXValue: Double by ImglySettings.ValueImp<Double>(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  private var stickerYValue: Double by ImglySettings.ValueImp<Double>(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  private var stickerTextSizeValue: Double by ImglySettings.ValueImp<Double>(0.05, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  /**
   * The width starts at -1.0 and keeps that value until setPosition or the stickerWidth setter
   * assigns one.
   */
  private var stickerWidthValue: Double by ImglySettings.ValueImp<Double>(-1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  private var horizontalMirrored: Boolean by ImglySettings.ValueImp<Boolean>(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())

  constructor(stickerConfig: TextStickerConfig) {
    this.stickerConfig = stickerConfig
  }

  override fun getLayerToolId(): String {
    return "imgly_tool_text_options"
  }

  private var stickerConfigValue: TextStickerConfig? by ImglySettings.ValueImp<TextStickerConfig?>(
    null, TextStickerConfig::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf("TextLayerSettings.CONFIG")
  )

  /**
   * The getter asserts non-null, so reading it throws until a config has been assigned, as the
   * TextStickerConfig constructor does.
   */
  var stickerConfig: TextStickerConfig
    get() = stickerConfigValue!!
    set(config) {
      this.stickerConfigValue = config
    }

  fun isHorizontalFlipped(): Boolean {
    return horizontalMirrored
  }

  override fun getScaleDownFactor(): Float = 1f

  // A vertical flip is a half turn combined with a horizontal mirror.
  override fun flipVertical(): TextLayerSettings {
    // Adding 180 and taking the remainder keeps the angle in step, e.g. 270 becomes 450 % 360 =
    // 90.
    stickerRotationValue = (stickerRotationValue + 180) % 360f
    horizontalMirrored = !isHorizontalFlipped()
    dispatchEvent("TextLayerSettings.FLIP_VERTICAL")
    dispatchEvent("TextLayerSettings.PLACEMENT_INVALID")
    return this
  }

  override fun flipHorizontal(): TextLayerSettings {
    horizontalMirrored = !isHorizontalFlipped()
    dispatchEvent("TextLayerSettings.FLIP_HORIZONTAL")
    dispatchEvent("TextLayerSettings.PLACEMENT_INVALID")
    return this
  }

  val stickerX: Double
    get() = stickerXValue

  val stickerY: Double
    get() = stickerYValue

  fun hasInitialPosition(): Boolean {
    return hasInitialPosition
  }

  /**
   * Clamping on read means a stored 2.0 is reported as 1.5 with the default limits.
   */
  val stickerTextSize: Double
    get() = MathUtils.clamp(stickerTextSizeValue, MIN_STICKER_SCALING, MAX_STICKER_SCALING)

  val stickerRotation: Float
    get() = stickerRotationValue

  fun setStickerRotation(rotation: Float): TextLayerSettings {
    stickerRotationValue = rotation
    dispatchEvent("TextLayerSettings.POSITION")
    dispatchEvent("TextLayerSettings.PLACEMENT_INVALID")
    return this
  }

  fun setPosition(x: Double, y: Double, rotation: Float, requestedStickerTextSize: Double, boundingWidth: Double): TextLayerSettings {
    // setPosition is the only place that marks the initial position as set, which
    // hasInitialPosition() then reports.
    hasInitialPosition = true
    stickerXValue = x
    stickerYValue = y
    stickerRotationValue = rotation
    // The size is re-clamped and TEXT_SIZE dispatched only when the request differs from the
    // stored value.
    if (stickerTextSizeValue != requestedStickerTextSize) {
      stickerTextSizeValue = MathUtils.clamp(requestedStickerTextSize, MIN_STICKER_SCALING, MAX_STICKER_SCALING)
      dispatchEvent("TextLayerSettings.TEXT_SIZE")
    }
    // Scale the bounding width by the ratio of the applied (clamped) to the requested text size.
    stickerWidthValue = boundingWidth * (stickerTextSizeValue / requestedStickerTextSize)
    dispatchEvent("TextLayerSettings.POSITION")
    dispatchEvent("TextLayerSettings.BOUNDING_BOX")
    dispatchEvent("TextLayerSettings.PLACEMENT_INVALID")
    return this
  }

  /**
   * Unlike setPosition, the setter stores the width as given, with no text-size scaling, and
   * dispatches no TEXT_SIZE or POSITION event.
   */
  var stickerWidth: Double
    get() = stickerWidthValue
    set(newWidth) {
      stickerWidthValue = newWidth
      dispatchEvent("TextLayerSettings.BOUNDING_BOX")
      dispatchEvent("TextLayerSettings.PLACEMENT_INVALID")
    }

  override fun isSingleton(): Boolean = false

  override fun hasNonDefaults(): Boolean {
    return true
  }

  fun refreshConfig() {
    dispatchEvent("TextLayerSettings.CONFIG")
  }

  override fun createLayer(): TextGlLayer {
    return TextGlLayer(settingsHandler, this)
  }

  private var colorMatrixValue: ColorMatrix? by ImglySettings.ValueImp<ColorMatrix?>(null, null, RevertStrategy.PRIMITIVE, true, arrayOf())

  val colorMatrix: ColorMatrix
    get() {
      // The matrix is created on first read as a new ColorMatrix, so the getter never returns null
      // and later reads share that same instance.
      if (colorMatrixValue == null) colorMatrixValue = ColorMatrix()
      return colorMatrixValue!!
    }

  private var tintColorValue: Int by ImglySettings.ValueImp<Int>(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())
  private var inkColorValue: Int by ImglySettings.ValueImp<Int>(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())

  private var hasInitialPosition: Boolean by ImglySettings.ValueImp<Boolean>(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf())

  protected constructor(parcel: Parcel) : super(parcel)

  companion object {
    // MIN_STICKER_SCALING and MAX_STICKER_SCALING are mutable vars, so changing them affects every
    // instance's stickerTextSize from its next read and every later setPosition.
    @JvmField
    var MIN_STICKER_SCALING = 0.05

    @JvmField
    var MAX_STICKER_SCALING = 1.5

    // Parcel restoration goes through the protected constructor, which passes the parcel to the
    // superclass and assigns no config itself.
    @JvmField
    val CREATOR: Parcelable.Creator<TextLayerSettings> = object : Parcelable.Creator<TextLayerSettings> {
      override fun createFromParcel(source: Parcel): TextLayerSettings {
        return TextLayerSettings(source)
      }

      override fun newArray(size: Int): Array<TextLayerSettings?> {
        return arrayOfNulls(size)
      }
    }
  }
}
