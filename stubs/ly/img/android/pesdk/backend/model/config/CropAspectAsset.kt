// Stands in for the editor SDK's crop aspect asset (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.config

class CropAspectAsset(id: String, val width: Int, val height: Int, val isMaskedCrop: Boolean) : AbstractAsset(id) {

    override val configType: Class<out AbstractAsset>
        get() = CropAspectAsset::class.java

    /** A fixed export size in pixels; 0 × 0 when the aspect has none. */
    var cropWidth: Int = 0
    var cropHeight: Int = 0

    val isHasFixedSize: Boolean
        get() = cropWidth > 0 && cropHeight > 0

    /** A masked crop is masked in the export too. */
    fun shouldExportCropMask(): Boolean = isMaskedCrop

    companion object {
        /** No fixed aspect. */
        @JvmField
        val FREE_CROP = CropAspectAsset("imgly_crop_free", 0, 0, false)
    }
}
