// Stands in for the editor SDK's transform settings (ly.img.android, outside code): the crop aspect and the crop of
// the image. The crop is the largest centred rect of the aspect (the whole image for a free crop); the image is
// neither turned nor mirrored.
package ly.img.android.pesdk.backend.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class TransformSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    var aspectConfig: CropAspectAsset by value(preset = CropAspectAsset.FREE_CROP, keys = arrayOf("TransformSettings.ASPECT"))

    var cropMaskColor: Int by value(preset = Color.BLACK)

    /** True while the transform tool is open. */
    var isInEditMode: Boolean = false

    val isHorizontalFlipped: Boolean
        get() = false

    private val loadState: LoadState by stateHandlerResolve()

    /** Image to world: the identity, as the image is neither turned nor mirrored. */
    fun obtainImageTransformation(): Transformation = Transformation.obtain()

    /** The crop rect in image pixels, written into out. */
    fun getCropRect(out: MultiRect): MultiRect {
        val size = loadState.sourceSize
        val aspect = aspectConfig
        if (aspect.width > 0 && aspect.height > 0) {
            val rect = MultiRect.generateCenteredRect(aspect.width.toDouble(), aspect.height.toDouble(), size.width.toDouble(), size.height.toDouble())
            out.set(rect)
            rect.recycle()
        } else {
            out.set(0f, 0f, size.width.toFloat(), size.height.toFloat())
        }
        return out
    }

    /** Whether the crop's aspect is one the configuration does not allow; UiConfigAspect lists no aspects here, so never. */
    fun needForceCrop(): Boolean = false

    /** The crop rect mapped by the transformation. */
    fun obtainFitRect(transformation: Transformation): MultiRect = getCropRect(MultiRect.obtain()).apply { mapRectWith(transformation) }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransformSettings> {
            override fun createFromParcel(source: Parcel) = TransformSettings(source)
            override fun newArray(size: Int): Array<TransformSettings?> = arrayOfNulls(size)
        }
    }
}
